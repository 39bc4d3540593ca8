/*
 * Sends named analytics events through Firebase Analytics. Each public static method picks a
 * FirebaseEvents constant and passes an optional string to sendEvent. sendEvent lazily creates the
 * single shared instance from the first Context it sees, then logs the constant's name with the
 * string, when given, under the ITEM_ID parameter. Callers need no setup step, because the first
 * event triggers it.
 */
package com.belsavia.scanscanner.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseEventsUtils {
    /**
     * Lazily created single instance shared by every static method. Once set it is never replaced,
     * so later Contexts are ignored.
     */
    private static FirebaseEventsUtils instance;
    /**
     * Firebase Analytics handle; events are logged only while it is non-null.
     */
    private FirebaseAnalytics firebaseEventsUtils;

    /**
     * FirebaseAnalytics.getInstance supplies the handle for the given Context, and only
     * createInstance calls this.
     */
    private FirebaseEventsUtils(Context context) {
        firebaseEventsUtils = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The error text travels as ITEM_ID, and a null error logs the event with an empty bundle.
     */
    public static void adZoneError(Context context, String error) {
        sendEvent(context, FirebaseEvents.ad_zone_error, error);
    }

    /**
     * The page number is logged as its decimal string, so 3 becomes "3".
     */
    public static void addPageToDocumentEvent(Context context, int page) {
        sendEvent(context, FirebaseEvents.add_page_to_doc, String.valueOf(page));
    }

    /**
     * A purchase here is logged under the filter success event name.
     */
    public static void bannerFilterPurchaseEvent(Context context, String productId) {
        sendEvent(context, FirebaseEvents.banner_subscription_filter_success, productId);
    }

    /**
     * Show and skip events carry no value, so their bundles are empty.
     */
    public static void bannerFilterShowEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_filter_show);
    }

    public static void bannerFilterSkipEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_filter_skip);
    }

    /**
     * Logs banner_history_purchase, a distinct event from the one bannerHistoryPurchaseEvent
     * sends.
     */
    public static void bannerHistoryPurchase(Context context, String productId) {
        sendEvent(context, FirebaseEvents.banner_history_purchase, productId);
    }

    public static void bannerHistoryPurchaseEvent(Context context, String productId) {
        sendEvent(context, FirebaseEvents.banner_subscription_history_purchase, productId);
    }

    public static void bannerHistoryShowEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_history_show);
    }

    public static void bannerHistorySkipEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_history_skip);
    }

    /**
     * The product id becomes ITEM_ID, and a null id just leaves the bundle empty.
     */
    public static void bannerMergePurchaseEvent(Context context, String productId) {
        sendEvent(context, FirebaseEvents.banner_subscription_merge_purchase, productId);
    }

    public static void bannerMergeShowEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_merge_show);
    }

    public static void bannerMergeSkipEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_merge_skip);
    }

    public static void bannerPagesLimitPurchaseEvent(Context context, String productId) {
        sendEvent(context, FirebaseEvents.banner_subscription_add_page_success, productId);
    }

    public static void bannerPagesLimitShowEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_add_page_show);
    }

    /**
     * A skip logs banner_subscription_add_skip, whose name differs from the add_page show and
     * success events.
     */
    public static void bannerPagesLimitSkipEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_add_skip);
    }

    /**
     * Camera permission results are logged as two separate events rather than one event with a
     * value.
     */
    public static void cameraPermissionAllowEvent(Context context) {
        sendEvent(context, FirebaseEvents.permissions_camera_allow);
    }

    public static void cameraPermissionNotAllowEvent(Context context) {
        sendEvent(context, FirebaseEvents.permissions_camera_not_allow);
    }

    /**
     * Both zone names go into one ITEM_ID string, so from A to B gives "From A to B".
     */
    public static void changeAdZoneType(Context context, String from, String to) {
        sendEvent(context, FirebaseEvents.change_ad_zone, String.format("From %s to %s", from, to));
    }

    /**
     * value.toString() throws on a null Boolean, so callers must pass true or false, which are
     * logged as "true" or "false".
     */
    public static void changePersonalDataSalesValue(Context context, Boolean value) {
        sendEvent(context, FirebaseEvents.change_pds, value.toString());
    }

    /**
     * Builds the instance on first use and reports whether logging can proceed. It checks the
     * handle, not whether the instance existed before.
     */
    private static boolean createInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseEventsUtils(context);
        }
        return instance.firebaseEventsUtils != null;
    }

    public static void freeUserMergeFilesEvent(Context context) {
        sendEvent(context, FirebaseEvents.free_user_merge_files);
    }

    public static void freeUserMultiPagingModeEvent(Context context) {
        sendEvent(context, FirebaseEvents.free_user_multi_mode);
    }

    /**
     * Showing the GDPR alert logs alert_gdpr, and the yes and no answers log their own events.
     */
    public static void gdprAlertWasShown(Context context) {
        sendEvent(context, FirebaseEvents.alert_gdpr);
    }

    public static void gdprOkEvent(Context context) {
        sendEvent(context, FirebaseEvents.gdpr_eu_ok);
    }

    public static void multiPageActivationEvent(Context context) {
        sendEvent(context, FirebaseEvents.multi_page_mode);
    }

    public static void ocrPurchaseEvent(Context context, String productId) {
        sendEvent(context, FirebaseEvents.banner_subscription_ocr_purchase, productId);
    }

    public static void ocrShowEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_ocr_show);
    }

    public static void ocrSkipEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_ocr_skip);
    }

    /**
     * Opening the personal data sales screen logs view_pds, while changes to the setting log
     * change_pds with the new value.
     */
    public static void openPersonalDataSalesScreen(Context context) {
        sendEvent(context, FirebaseEvents.view_pds);
    }

    public static void passwordPurchaseEvent(Context context, String productId) {
        sendEvent(context, FirebaseEvents.banner_subscription_password_purchase, productId);
    }

    public static void passwordShowEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_password_show);
    }

    public static void passwordSkipEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_password_skip);
    }

    /**
     * In the no-value form the bundle stays empty.
     */
    private static void sendEvent(Context context, FirebaseEvents event) {
        sendEvent(context, event, null);
    }

    /**
     * Skips logging entirely when createInstance reports no analytics handle. The event name sent
     * is the enum constant's exact name, for example ocr_language.
     */
    private static void sendEvent(Context context, FirebaseEvents event, String value) {
        if (createInstance(context)) {
            Bundle bundle = new Bundle();
            if (value != null) {
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, value);
            }
            instance.firebaseEventsUtils.logEvent(event.name(), bundle);
        }
    }

    /**
     * The language string is passed through unchanged as ITEM_ID.
     */
    public static void sendOcrEvent(Context context, String language) {
        sendEvent(context, FirebaseEvents.ocr_language, language);
    }

    public static void sendTranslateEvent(Context context, String language) {
        sendEvent(context, FirebaseEvents.translate_language, language);
    }

    /**
     * Settings purchases are logged under the settings success event.
     */
    public static void settingsBannerPurchasedEvent(Context context, String productId) {
        sendEvent(context, FirebaseEvents.banner_subscription_settings_success, productId);
    }

    public static void settingsBannerShowEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_settings_show);
    }

    public static void settingsBannerSkipEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_settings_skip);
    }

    /**
     * Share spend user purchase, logged with the product id under ITEM_ID.
     */
    public static void shareSpendUserPurchasedEvent(Context context, String productId) {
        sendEvent(context, FirebaseEvents.banner_subscription_share_spend_user_purchase, productId);
    }

    public static void shareSpendUserShowEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_share_spend_user_show);
    }

    public static void shareSpendUserSkipEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_share_spend_user_skip);
    }

    public static void startBannerShowEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_start_show);
    }

    public static void startBannerSkipEvent(Context context) {
        sendEvent(context, FirebaseEvents.banner_subscription_start_skip);
    }

    /**
     * The start banner uses success, not purchase, in its event name.
     */
    public static void startBannerSuccessEvent(Context context, String productId) {
        sendEvent(context, FirebaseEvents.banner_subscription_start_success, productId);
    }

    /**
     * Storage permission outcomes mirror the camera pair, with one event per outcome.
     */
    public static void storagePermissionAllowEvent(Context context) {
        sendEvent(context, FirebaseEvents.permissions_storage_allow);
    }

    public static void storagePermissionNotAllowEvent(Context context) {
        sendEvent(context, FirebaseEvents.permissions_storage_not_allow);
    }

    public static void userAgreedWithGdprAlert(Context context) {
        sendEvent(context, FirebaseEvents.alert_gdpr_yes);
    }

    /**
     * Logs alert_grpd_no, the constant's name as spelled in the enum.
     */
    public static void userDisagreedWithGdprAlert(Context context) {
        sendEvent(context, FirebaseEvents.alert_grpd_no);
    }

    /**
     * Constant names are sent verbatim as Firebase event names, so renaming one changes the logged
     * event while reordering does not.
     */
    enum FirebaseEvents {
        ocr_language,
        translate_language,
        banner_subscription_filter_show,
        banner_subscription_filter_success,
        banner_subscription_filter_skip,
        banner_subscription_add_page_show,
        banner_subscription_add_page_success,
        banner_subscription_add_skip,
        free_user_multi_mode,
        free_user_merge_files,
        banner_subscription_start_show,
        banner_subscription_start_success,
        banner_subscription_start_skip,
        gdpr_eu_ok,
        banner_subscription_gdpr_eu_show,
        banner_subscription_gdpr_eu_purchase,
        banner_subscription_gdpr_eu_skip,
        permissions_camera_allow,
        permissions_camera_not_allow,
        permissions_storage_allow,
        permissions_storage_not_allow,
        banner_subscription_settings_show,
        banner_subscription_settings_success,
        banner_subscription_settings_skip,
        add_page_to_doc,
        multi_page_mode,
        banner_subscription_history_show,
        banner_subscription_history_purchase,
        banner_subscription_history_skip,
        banner_subscription_share_spend_user_show,
        banner_subscription_share_spend_user_purchase,
        banner_subscription_share_spend_user_skip,
        banner_subscription_ocr_show,
        banner_subscription_ocr_purchase,
        banner_subscription_ocr_skip,
        banner_subscription_password_show,
        banner_subscription_password_purchase,
        banner_subscription_password_skip,
        banner_subscription_merge_show,
        banner_subscription_merge_purchase,
        banner_subscription_merge_skip,
        banner_history_purchase,
        change_ad_zone,
        alert_gdpr,
        alert_gdpr_yes,
        alert_grpd_no,
        view_pds,
        change_pds,
        ad_zone_error
    }
}
