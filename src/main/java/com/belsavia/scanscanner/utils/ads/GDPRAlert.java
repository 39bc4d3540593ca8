/*
 * Shows a one-time, non-cancelable ad-targeting consent dialog to non-premium users and starts the
 * ad singleton once consent is settled. show returns at once for premium users, goes straight to
 * ad initialisation when a stored flag says consent was already given, and otherwise builds and
 * shows the dialog. Pressing confirm stores that flag, while closing goes through hide, which
 * dismisses the dialog, initialises ads if asked and reports onCloseGDPR.
 */
package com.belsavia.scanscanner.utils.ads;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.billing.BillingRepository;
import com.belsavia.scanscanner.utils.ads.interfaces.GDPRAlertInterface;

/**
 * Utility class to manage gdpr alert
 */
public class GDPRAlert {

    /**
     * Created lazily by show and kept afterwards; the confirm handler reaches the preferences
     * through it.
     */
    private static GDPRAlert instance;
    private SharedPreferences sharedPreferences;
    private AlertDialog alertDialog;

    /**
     * Create a new instance of {@link GDPRAlert} bound to the app's shared preferences
     *
     * @param context any {@link Context}
     */
    private GDPRAlert(Context context) {
        // The preferences file is named after the package and is private to the app.
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Builds the dialog without showing it; each call replaces alertDialog with a new dialog bound
     * to the given listener.
     */
    private void createAlert(Context context, final GDPRAlertInterface gdprAlertInterface) {

        // Inflate the view with given context
        @SuppressLint("InflateParams") View alertView = View.inflate(context, R.layout.alert_dialog_gdpr, null);

        // Find the buttons and the body text
        TextView adsFreeButton = alertView.findViewById(R.id.adsFreeButton);
        TextView confirmButton = alertView.findViewById(R.id.confirmButton);
        TextView body = alertView.findViewById(R.id.body);

        // Without this the link inside the body text would not respond to taps.
        body.setMovementMethod(LinkMovementMethod.getInstance());
        final String urlPrivacy = "https://privacy.example/api/PrivacyPolicy?bid=com.belsavia.scanscanner&p=android&loc=en_GB&lan=en";
        // The anchor text is the localised privacy policy label between typographic quotes, and
        // the whole anchor is then substituted into the body string as its format argument.
        String aHref = String.format("<a href=\"%s\">”%s”</a>", urlPrivacy, context.getResources().getString(R.string.privacy_policy));
        String bodyText = String.format(context.getResources().getString(R.string.ad_targeting_body), aHref);
        body.setText(Html.fromHtml(bodyText));

        // Set onClickOkButton on confirm and set confirmed in shared preferences
        confirmButton.setOnClickListener(v -> {
            // Only confirm persists consent; the ad-free button stores nothing, so the dialog
            // appears again on the next show unless confirm was pressed.
            instance.sharedPreferences.edit().putBoolean("gdpr_was_shown", true).apply();
            if (gdprAlertInterface != null)
                gdprAlertInterface.onClickOkButton();
        });

        // Leaves the dialog open; the listener decides what follows.
        adsFreeButton.setOnClickListener(view -> {
            if (gdprAlertInterface != null)
                gdprAlertInterface.onClickAdFreeButton();
        });


        // Create the non cancelable dialog
        alertDialog = new AlertDialog.Builder(context)
                .setView(alertView)
                .setCancelable(false)
                .create();
    }

    /**
     * When adsUtilWasInitialized is false, ads are initialised with the application context, so
     * the loaders do not hold on to the activity.
     */
    public static void hide(Context context, GDPRAlertInterface gdprAlertInterface, boolean adsUtilWasInitialized) {
        try {
            // Any failure while dismissing is ignored so the cleanup and the close callback still
            // run.
            if (instance != null && instance.alertDialog != null && instance.alertDialog.isShowing())
                instance.alertDialog.dismiss();
        } catch (Exception ignore) {
        }
        // Dropping the dialog lets the next show build a fresh one with new listeners.
        if (instance != null)
            instance.alertDialog = null;
        if (!adsUtilWasInitialized)
            AdsUtils.initAdsUtils(context.getApplicationContext());
        if (gdprAlertInterface != null)
            gdprAlertInterface.onCloseGDPR();
    }

    /**
     * Call this method to show gdprAlertDialog, it is not shown if the user has already confirmed it
     *
     * @param context {@link Context}
     */
    public static void show(Context context, final GDPRAlertInterface gdprAlertInterface, BillingRepository billingRepository) {
        // Premium users never see the dialog and ads are not initialised; the listener is still
        // told the dialog closed.
        if (billingRepository.isPremiumVersion()) {
            if (gdprAlertInterface != null)
                gdprAlertInterface.onCloseGDPR();

            return;
        }
        // Later calls reuse this instance and only rebuild its dialog.
        if (instance == null)
            instance = new GDPRAlert(context);
        if (!instance.sharedPreferences.getBoolean("gdpr_was_shown", false)) {
            instance.createAlert(context, gdprAlertInterface);
            instance.alertDialog.show();
        } else {
            // Consent was already given, so ads are initialised only when no instance exists,
            // leaving an existing one in place.
            if (!AdsUtils.isEnable())
                AdsUtils.initAdsUtils(context.getApplicationContext());
            if (gdprAlertInterface != null)
                gdprAlertInterface.onCloseGDPR();
        }
    }
}
