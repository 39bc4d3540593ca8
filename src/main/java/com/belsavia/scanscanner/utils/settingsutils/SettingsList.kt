/*
 * Builds the ordered rows of the settings screen and fills in their current values. Which
 * subscription rows appear depends on the billing repository's premium status, and one privacy row
 * depends on the user's ads zone. Value text comes from shared preferences. The list is assembled
 * once in the constructor. Each public update method finds one row by id, casts it to its expected
 * subtype and overwrites a field in place, so after changing a preference a caller must run the
 * matching update and then redraw whatever shows the list. A companion object caches one instance
 * until destroyInstance clears it.
 */
package com.belsavia.scanscanner.utils.settingsutils

import android.content.Context
import android.graphics.Color
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.ads.AdsRepository
import com.belsavia.scanscanner.billing.BillingRepository
import com.belsavia.scanscanner.billing.model.PremiumStatus
import com.belsavia.scanscanner.utils.SharedPreferencesUtils
import com.belsavia.scanscanner.utils.Utils
import com.belsavia.scanscanner.utils.settingsutils.SettingsItem.SettingsItemsIds
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues.Filter
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues.FrameColor
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues.PhotoQuality
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues.ShareQuality
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues.StoreType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The repositories are read only while the list is built, but the context is kept because every
 * update method reads preferences and strings through it.
 */
class SettingsList(
    val context: Context,
    val billingRepository: BillingRepository,
    val adsRepository: AdsRepository
) {

    /**
     * Insertion order is display order. Rows are never replaced after construction; the update
     * methods change fields on the existing objects, so anything holding a row sees the new value.
     */
    val settingsItems = ArrayList<SettingsItem>()

    init {
        // Running initList from init means the list and all its value texts are complete before
        // the constructor returns.
        initList()
    }

    /**
     * init list
     */
    private fun initList() {
        settingsItems.add(
            SettingsItem.Header(
                SettingsItemsIds.SUBSCRIPTION_HEADER,
                context.getString(R.string.subscription)
            )
        )
        // Exactly one of the Premium or Purchased rows is added, because both branches test
        // isPremiumVersion with opposite results.
        if (!billingRepository.isPremiumVersion()) {
            settingsItems.add(
                SettingsItem.Premium(
                    SettingsItemsIds.PREMIUM,
                    context.getString(R.string.become_a_premium),
                    R.drawable.ic_combined_shape,
                    context.getString(R.string.get_now)
                )
            )
        }
        val locale = Locale.getDefault()
        // The pattern is fixed as day/month/year and only the digits follow the default locale, so
        // a renewal date always reads like 05/03/2025.
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", locale)
        // The Purchased subtitle depends on the premium status. ActiveSubscription formats
        // nextBillingTime, while TemporaryPromotion, InGracePeriodSubscription and
        // CanceledSubscription format expireTime. Each of these is treated as epoch milliseconds
        // by Date. Any other status, including a null subject value, falls to the lifetime text.
        if (billingRepository.isPremiumVersion()) {
            settingsItems.add(
                SettingsItem.Purchased(
                    SettingsItemsIds.PURCHASED,
                    context.getString(R.string.purchased),
                    R.drawable.ic_combined_shape,
                    when (val subscription = billingRepository.premiumStatusSubject.value as PremiumStatus?) {
                        is PremiumStatus.ActiveSubscription -> String.format(
                            context.getString(R.string.subscription_renew),
                            simpleDateFormat.format(Date(subscription.nextBillingTime))
                        )
                        is PremiumStatus.TemporaryPromotion -> String.format(
                            context.getString(R.string.subscription_renew),
                            simpleDateFormat.format(Date(subscription.expireTime))
                        )
                        is PremiumStatus.InGracePeriodSubscription -> String.format(
                            context.getString(R.string.subscription_renew),
                            simpleDateFormat.format(Date(subscription.expireTime))
                        )
                        is PremiumStatus.CanceledSubscription -> String.format(
                            context.getString(R.string.subscription_renew),
                            simpleDateFormat.format(Date(subscription.expireTime))
                        )
                        else -> context.getString(R.string.lifetime)
                    }
                )
            )
        }
        // Restore is shown only to non-premium users and always sits after the Premium row.
        if (!billingRepository.isPremiumVersion()) {
            settingsItems.add(
                SettingsItem.Text(
                    SettingsItemsIds.RESTORE,
                    context.getString(R.string.restore)
                )
            )
        }
        // The login row starts with two empty strings; updateLoginRow fills both at the end of
        // initList.
        settingsItems.add(SettingsItem.TextText(SettingsItemsIds.LOGIN, "", ""))
        settingsItems.add(
            SettingsItem.Header(
                SettingsItemsIds.USER_SETTINGS_HEADER,
                context.getString(R.string.user_settings)
            )
        )
        // A switch is on when its preference key is absent, because of the true default. This row
        // uses the key "magnifier" and the next one uses "CONFIRM_DELETION_KEY".
        settingsItems.add(
            SettingsItem.Switch(
                SettingsItemsIds.MAGNIFIER,
                context.getString(R.string.magnifier),
                SharedPreferencesUtils.getInstance(context).getBoolean("magnifier", true)
            )
        )
        settingsItems.add(
            SettingsItem.Switch(
                SettingsItemsIds.CONFIRM_DELETION,
                context.getString(R.string.confirm_deletion),
                SharedPreferencesUtils.getInstance(context).getBoolean("CONFIRM_DELETION_KEY", true)
            )
        )
        // This row and the image quality, store location and share quality rows start with an
        // empty value. Their matching update method replaces it with the label of the stored enum.
        settingsItems.add(
            SettingsItem.TextText(
                SettingsItemsIds.FILTER,
                context.getString(R.string.filters_by_default),
                ""
            )
        )
        settingsItems.add(
            SettingsItem.Text(
                SettingsItemsIds.CACHE,
                context.getString(R.string.cache)
            )
        )
        settingsItems.add(
            SettingsItem.TextText(
                SettingsItemsIds.IMAGE_QUALITY,
                context.getString(R.string.image_quality),
                ""
            )
        )
        settingsItems.add(
            SettingsItem.TextText(
                SettingsItemsIds.STORE_LOCATION,
                context.getString(R.string.store_location),
                ""
            )
        )
        // Color.WHITE is only the starting icon value. updateFrameColorValue overwrites it with a
        // drawable of the chosen frame color before initList finishes.
        settingsItems.add(
            SettingsItem.Icon(
                SettingsItemsIds.FRAME_CROP_COLOR,
                context.getString(R.string.frame_color),
                Color.WHITE
            )
        )
        settingsItems.add(
            SettingsItem.Header(
                SettingsItemsIds.EXPORT_HEADER,
                context.getString(R.string.export_settings)
            )
        )
        settingsItems.add(
            SettingsItem.TextText(
                SettingsItemsIds.SHARE_QUALITY,
                context.getString(R.string.share_quality),
                ""
            )
        )
        settingsItems.add(
            SettingsItem.Header(
                SettingsItemsIds.OTHER_HEADER,
                context.getString(R.string.other)
            )
        )
        settingsItems.add(
            SettingsItem.Text(
                SettingsItemsIds.HELP,
                context.getString(R.string.help)
            )
        )
        settingsItems.add(
            SettingsItem.Text(
                SettingsItemsIds.FEEDBACK,
                context.getString(R.string.feedback)
            )
        )
        settingsItems.add(
            SettingsItem.Text(
                SettingsItemsIds.RATE,
                context.getString(R.string.rate)
            )
        )
        settingsItems.add(
            SettingsItem.Text(
                SettingsItemsIds.TELL,
                context.getString(R.string.tell)
            )
        )
        settingsItems.add(
            SettingsItem.Text(
                SettingsItemsIds.PRIVACY,
                context.getString(R.string.privacy_policy)
            )
        )
        settingsItems.add(
            SettingsItem.Text(
                SettingsItemsIds.EULA,
                context.getString(R.string.eula)
            )
        )
        settingsItems.add(
            SettingsItem.Text(
                SettingsItemsIds.MORE_APPS,
                context.getString(R.string.more_free_apps)
            )
        )
        // The CCPA row is added only for users in a CCPA or GDPR zone, so the version row's
        // position shifts by one between zones.
        if (adsRepository.getCurrentUserAdsZoneType().isCCPAOrGDPRZone()) {
            settingsItems.add(
                SettingsItem.Text(
                    SettingsItemsIds.CCPA,
                    context.getString(R.string.ccpa_settings)
                )
            )
        }
        // The label joins the application name with a fixed version suffix; a name of "Scan"
        // yields "Scan, v. 1.6.4".
        val version: String = Utils.getApplicationName(context).toString() + ", v. 1.6.4"
        settingsItems.add(
            SettingsItem.AppVersion(
                SettingsItemsIds.APP_VERSION,
                version
            )
        )
        // These calls must come after every row is added. Each one looks up its row with find and
        // casts the result, and a null or wrongly typed result makes the cast throw.
        updateStoreTypeValue()
        updateFilterValue()
        updateLoginRow()
        updateFrameColorValue()
        updatePhotoQualityValue()
        updateShareQualityValue()
    }

    /**
     * update login row
     */
    private fun updateLoginRow() {
        (settingsItems.find { it.id == SettingsItemsIds.LOGIN } as SettingsItem.TextText)
            .text2 = if (context.getSharedPreferences("signed_in_user", Context.MODE_PRIVATE)
                .getString("email", "").isNullOrEmpty()
        )
            // A missing or empty "email" in the "signed_in_user" preferences means nobody is
            // signed in, so the action label reads login; otherwise it reads logout.
            context.getString(R.string.login) else context.getString(R.string.logout)
        (settingsItems.find { it.id == SettingsItemsIds.LOGIN } as SettingsItem.TextText)
            .text = if (context.getSharedPreferences("signed_in_user", Context.MODE_PRIVATE)
                .getString("email", "").isNullOrEmpty()
        )
            // Signed out, the main text is a placeholder; signed in, it is the stored email. The
            // elvis turns a null result from getString into an empty string.
            context.getString(R.string.your_email)
        else context.getSharedPreferences(
            "signed_in_user",
            Context.MODE_PRIVATE
        ).getString("email", "") ?: ""
    }

    /**
     * update filter row
     */
    fun updateFilterValue() {
        (settingsItems.find { it.id == SettingsItemsIds.FILTER } as SettingsItem.TextText)
            .text2 =
            Filter.valueOf(
                SharedPreferencesUtils.getInstance(context)
                    .getString("filter", SharedPreferencesUtils.DEFAULT_FILTER_VALUE.name)
            ).getStringValue(context)
    }

    /**
     * update frame color value
     */
    fun updateFrameColorValue() {
        // The cast fails if the frame color row is missing or is not an Icon; initList always adds
        // it as an Icon.
        val iconItem = (settingsItems.find { it.id == SettingsItemsIds.FRAME_CROP_COLOR } as SettingsItem.Icon)
        // valueOf needs the stored string to match an enum constant name exactly, or it throws
        // IllegalArgumentException. When the key is absent, the default constant's name is used.
        // The other update methods convert their stored values the same way.
        iconItem.iconId = when (FrameColor.valueOf(
            SharedPreferencesUtils.getInstance(context)
                .getString("FRAME_COLOR_KEY", SharedPreferencesUtils.FRAME_COLOR_VALUE.name)
        )) {
            // Each color maps to its own drawable. The when is exhaustive, so a new FrameColor
            // constant stops this from compiling until a branch is added for it.
            FrameColor.WHITE -> FrameColor.WHITE.drawable
            FrameColor.ACCENT -> FrameColor.ACCENT.drawable
            FrameColor.BLUE -> FrameColor.BLUE.drawable
        }
    }

    /**
     * update photo quality value
     */
    fun updatePhotoQualityValue() {
        (settingsItems.find { it.id == SettingsItemsIds.IMAGE_QUALITY } as SettingsItem.TextText)
            .text2 =
            PhotoQuality.valueOf(
                SharedPreferencesUtils.getInstance(context)
                    .getString("IMAGE_QUALITY_KEY", SharedPreferencesUtils.IMAGE_QUALITY_VALUE.name)
            ).getStringValue(context)
    }

    /**
     * update share quality value
     */
    fun updateShareQualityValue() {
        (settingsItems.find { it.id == SettingsItemsIds.SHARE_QUALITY } as SettingsItem.TextText)
            .text2 =
            ShareQuality.valueOf(
                SharedPreferencesUtils.getInstance(context)
                    .getString("SHARE_QUALITY", SharedPreferencesUtils.SHARE_QUALITY_VALUE.name)
            ).getStringValue(context)
    }

    /**
     * update store type value
     */
    fun updateStoreTypeValue() {
        (settingsItems.find { it.id == SettingsItemsIds.STORE_LOCATION } as SettingsItem.TextText)
            .text2 =
            StoreType.valueOf(
                SharedPreferencesUtils.getInstance(context)
                    .getString("LOCATION_KEY", SharedPreferencesUtils.LOCATION_VALUE.name)
            ).getStringValue(context)
    }

    //singleton implementation
    companion object {
        /**
         * The cached instance keeps the context it was built with for as long as it stays cached.
         */
        private var settingsList: SettingsList? = null

        /**
         * destroy instance
         */
        fun destroyInstance() {
            // Clearing the cache makes the next getInstance rebuild the rows, which picks up
            // changes in premium status and ads zone that the update methods never refresh.
            settingsList = null
        }

        /**
         * get instance in java
         */
        @JvmStatic
        fun getInstance(
            context: Context,
            billingRepository: BillingRepository,
            adsRepository: AdsRepository
        ): SettingsList {
            // Only the first call's arguments are used; later calls return the cached list and
            // ignore the context and repositories they pass.
            if (settingsList == null)
                settingsList = SettingsList(context, billingRepository, adsRepository)
            // The value is non-null here because it either already existed or was assigned just
            // above.
            return settingsList!!
        }
    }
}
