/*
 * Drives the settings screen: a recycler list built by SettingsAdapter, whose row taps arrive in
 * click and whose snack-picker choices arrive in onClick. A tap opens another screen, a browser or
 * a chooser; flips a switch item in the shared SettingsList and saves it to preferences; or shows
 * a SnackUtils picker. A picker choice is stored under a preference key and copied back into
 * SettingsList before the adapter is refreshed. Premium restore collects a billing flow in a
 * coroutine and sends each error type to an alert, a toast or sign-in. Login changes, restore
 * success, onResume and zone-type emissions all drop the SettingsList singleton and notify the
 * adapter, while the ad and zone subscriptions share one CompositeDisposable cleared in onDestroy.
 */
package com.belsavia.scanscanner.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.banner.OpenTypes
import com.belsavia.scanscanner.activities.banner.SUBSCRIPTION_BANNER_REQUEST_CODE
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerActivity
import com.belsavia.scanscanner.activities.ccpa.CcpaActivity
import com.belsavia.scanscanner.adapters.SettingsAdapter
import com.belsavia.scanscanner.ads.AdsRepository
import com.belsavia.scanscanner.ads.loaders.nativead.NativeAdType
import com.belsavia.scanscanner.ads.loaders.nativead.NativeLoaderStatus
import com.belsavia.scanscanner.billing.BillingRepository
import com.belsavia.scanscanner.listeners.SettingsClickListener
import com.belsavia.scanscanner.network.ResourceError
import com.belsavia.scanscanner.network.Status
import com.belsavia.scanscanner.signin.SignInHandler
import com.belsavia.scanscanner.utils.AlertUtilsKotlin
import com.belsavia.scanscanner.utils.DarthkilerItemDecorator
import com.belsavia.scanscanner.utils.SharedPreferencesUtils
import com.belsavia.scanscanner.utils.SnackUtils
import com.belsavia.scanscanner.utils.Utils
import com.belsavia.scanscanner.utils.settingsutils.SettingsItem
import com.belsavia.scanscanner.utils.settingsutils.SettingsList
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_settings.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import qyma.app.Dialog

/**
 * Serves as the list's SettingsClickListener (click, progressChanged) and as the snack row
 * listener (onClick); the injected repositories are passed on to SettingsAdapter and to every
 * SettingsList.getInstance call.
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity(), SettingsClickListener,
    SnackUtils.OnSettingsSnackRowClickListener {

    @Inject
    lateinit var adsRepository: AdsRepository

    @Inject
    lateinit var billingRepository: BillingRepository

    @Inject
    lateinit var signInHandler: SignInHandler

    /**
     * Holds the native-ad and zone-type subscriptions made in onCreate; clearing it in onDestroy
     * stops their callbacks from touching the recycler view after the activity is gone.
     */
    private val disposable = CompositeDisposable()

    /**
     * Only the SPEECH_RATE slider is persisted, with the raw progress value stored under
     * SPEECH_RATE_KEY; other ids are ignored, and apply writes asynchronously.
     */
    override fun progressChanged(id: SettingsItem.SettingsItemsIds, progress: Int) {
        when (id) {
            SettingsItem.SettingsItemsIds.SPEECH_RATE -> SharedPreferencesUtils.getInstance(this)
                .putInt("SPEECH_RATE_KEY", progress).apply()
            else -> Unit
        }
    }

    private fun openSettings() {}

    private fun feedBack() {
        // Used as the selector, the mailto intent limits the chooser to email clients, while
        // sendIntent carries the recipient, subject and body as extras.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.support_mail)))
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bug_report))
        // The body leaves blank lines for the user's own text above a dashed separator, then
        // appends the device model, the Android release, the app name and a fixed version string.
        sendIntent.putExtra(Intent.EXTRA_TEXT,
            getString(R.string.describe_your_problem)
                    + "\n\n\n\n\n\n\n\n------------------------------------\n"
                    + getString(R.string.bug_report)
                    + "\n" + getString(R.string.model) + Build.MODEL + "\n"
                    + getString(R.string.system_version) + Build.VERSION.RELEASE + "\n"
                    + getString(R.string.application) + Utils.getApplicationName(this) + "\n"
                    + getString(R.string.version) + "1.6.4\n")
        sendIntent.selector = emailIntent
        // Started with request code 845, so onActivityResult shows the feedback alert once the
        // chooser returns.
        Utils.startActivityIfPossible(
            this,
            Intent.createChooser(sendIntent, getString(R.string.send_bug_chooser_title)),
            845
        )
    }

    private fun moreApps() {
        Utils.openDeveloper(this, getString(R.string.dev_id))
    }

    private fun rate() {
        // Uses the same request code 845 as feedBack, so coming back from the store or browser
        // also raises the feedback alert.
        Utils.openAppInPlayMarketOrBrowser(this, packageName, 845)
    }

    private fun tell() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.tell_friend_subject))
        // The shared text is the market link prefix followed by this app's package name; no
        // request code is passed, so nothing runs on return.
        sharingIntent.putExtra(Intent.EXTRA_TEXT,
            getString(R.string.market_link) + packageName)
        Utils.startActivityIfPossible(
            this,
            Intent.createChooser(sharingIntent, getString(R.string.tell_friend_title))
        )
    }

    private fun privacy() {
        Utils.openPrivacyPolicyURL(this)
    }

    private fun eula() {
        Utils.openEulaURL(this)
    }

    private fun openDefaultDocumentName() {
        Utils.startActivity(this, Intent(this, DefaultFileNameActivity::class.java))
    }

    private fun openCache() {
        Utils.startActivity(this, Intent(this, CacheActivity::class.java))
    }

    private fun openPremium() {
        val intent = Intent(this, SubscriptionBannerActivity::class.java)
        // The openedType extra tells the banner screen that it was opened from settings.
        intent.putExtra("openedType", OpenTypes.SETTINGS)
        Utils.startActivityForResult(this, intent, SUBSCRIPTION_BANNER_REQUEST_CODE)
    }

    private fun openHelp() {
        Utils.startActivity(this, Intent(this, HelpActivity::class.java))
    }

    private fun openCcpaActivity() {
        Utils.startActivityIfPossible(this, Intent(this, CcpaActivity::class.java))
    }

    private fun changeFilter() {
        // Each picker gets this activity as both context and row listener, so the choice the user
        // makes comes back through onClick.
        SnackUtils(this, this)
            .create(SnackUtils.SnackTypes.Filter)
            .show(this)
    }

    private fun changeFrameColor() {
        SnackUtils(this, this)
            .create(SnackUtils.SnackTypes.FrameColor)
            .show(this)
    }

    private fun changeImageQuality() {
        SnackUtils(this, this)
            .create(SnackUtils.SnackTypes.ImageQuality)
            .show(this)
    }

    private fun changeMagnifier() {
        // Finds the MAGNIFIER item in the cached SettingsList; if find returns null or the item is
        // not a Switch, the cast throws.
        val magnifier = this.let {
            SettingsList.getInstance(it, billingRepository, adsRepository).settingsItems
                .find { it.id == SettingsItem.SettingsItemsIds.MAGNIFIER }
        } as SettingsItem.Switch
        // The in-memory switch is flipped first and its new value is then written to "magnifier",
        // keeping the row and the preference in step without rebuilding the list.
        magnifier.state = !magnifier.state
        SharedPreferencesUtils.getInstance(this)
            .putBoolean("magnifier", magnifier.state).apply()
    }

    private fun changeShareQuality() {
        SnackUtils(this, this)
            .create(SnackUtils.SnackTypes.ShareQuality)
            .show(this)
    }

    private fun changeStoreLocation() {
        SnackUtils(this, this)
            .create(SnackUtils.SnackTypes.Store)
            .show(this)
    }

    private fun confirmDeletion() {
        // Same pattern as changeMagnifier, applied to the CONFIRM_DELETION item and
        // CONFIRM_DELETION_KEY.
        val confirmDeletion = this.let {
            SettingsList.getInstance(it, billingRepository, adsRepository).settingsItems
                .find { it.id == SettingsItem.SettingsItemsIds.CONFIRM_DELETION }
        } as SettingsItem.Switch
        confirmDeletion.state = !confirmDeletion.state
        SharedPreferencesUtils.getInstance(this)
            .putBoolean("CONFIRM_DELETION_KEY", confirmDeletion.state).apply()
    }

    private fun login() {
        // The list is rebuilt only when the callback reports true.
        signInHandler.signInOut {
            if (it) updateUserLoginStatus()
        }
    }

    private fun restore() {
        // The flow is collected on the IO dispatcher, so each handler is posted with runOnUiThread
        // and only while the activity is at least STARTED; results that arrive while it is stopped
        // are dropped.
        MainScope().launch(Dispatchers.IO) {
            val flow = billingRepository.restorePremiumStatus()
            flow.collect {
                when (it.status) {
                    // A successful restore is handled by handleRestoreSuccess, which rebuilds the
                    // list.
                    Status.SUCCESS -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) runOnUiThread {
                        handleRestoreSuccess()
                    }
                    Status.ERROR -> {
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) this@SettingsActivity.runOnUiThread {
                            // Each ResourceError maps to one handler: no connection and
                            // try-again-later show alerts, an unauthenticated user goes to
                            // sign-in, no entitlements or only pending ones show toasts, and any
                            // other error shows the generic alert.
                            when (val error = it.error) {
                                is ResourceError.NoConnexionError -> handleNoConnexionError()
                                is ResourceError.PleaseTryAgainLaterError -> handleTryAgainLaterError()
                                is ResourceError.UserUnauthenticatedError -> handleUnauthenticatedUserError {
                                    error.retryAction
                                }
                                is ResourceError.NoEntitlementsReceived -> handleNothingToRestoreError()
                                is ResourceError.OnlyPendingEntitlementsReceived -> handlePendingPurchasesError()
                                else -> handleUnknownError()
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Premium status changes the items SettingsList builds, so success rebuilds the list.
     */
    fun handleRestoreSuccess() {
        updateUserLoginStatus()
    }

    /**
     * The passed action runs only from signIn's success callback.
     */
    fun handleUnauthenticatedUserError(onSignInSuccessAction: () -> Unit) {
        signInHandler.signIn {
            onSignInSuccessAction()
        }
    }

    /**
     * Shows the generic something-went-wrong alert.
     */
    fun handleTryAgainLaterError() {
        AlertUtilsKotlin.showAlert(
            context = this,
            alertType = AlertUtilsKotlin.AlertType.ALERT_SOMETHING_WENT_WRONG_TYPE
        )
    }

    /**
     * Shows the no-internet alert.
     */
    fun handleNoConnexionError() {
        AlertUtilsKotlin.showAlert(
            context = this,
            alertType = AlertUtilsKotlin.AlertType.ALERT_NO_INTERNET_TYPE
        )
    }

    /**
     * Shows a long toast saying the purchase is still being processed.
     */
    fun handlePendingPurchasesError() {
        Toast.makeText(this, getString(R.string.purchase_is_processing), Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the same alert as handleTryAgainLaterError.
     */
    fun handleUnknownError() {
        AlertUtilsKotlin.showAlert(
            context = this,
            alertType = AlertUtilsKotlin.AlertType.ALERT_SOMETHING_WENT_WRONG_TYPE
        )
    }

    /**
     * Shows a long toast saying the restore failed.
     */
    fun handleNothingToRestoreError() {
        Toast.makeText(this, getString(R.string.restore_failed), Toast.LENGTH_LONG).show()
    }

    /**
     * An open snack picker is closed first; back leaves the screen only when none is showing.
     */
    override fun onBackPressed() {
        if (SnackUtils.isShow) {
            SnackUtils.closeIfExist()
        } else {
            super.onBackPressed()
        }
    }

    override fun click(id: SettingsItem.SettingsItemsIds) {
        // RESULT_OK is set on every row tap before dispatch, so the caller gets an OK result even
        // from rows that do nothing here.
        setResult(Activity.RESULT_OK)
        when (id) {
            SettingsItem.SettingsItemsIds.PREMIUM -> openPremium()
            SettingsItem.SettingsItemsIds.RESTORE -> restore()
            SettingsItem.SettingsItemsIds.LOGIN -> login()
            SettingsItem.SettingsItemsIds.MAGNIFIER -> changeMagnifier()
            SettingsItem.SettingsItemsIds.FILTER -> changeFilter()
            SettingsItem.SettingsItemsIds.CACHE -> openCache()
            SettingsItem.SettingsItemsIds.IMAGE_QUALITY -> changeImageQuality()
            SettingsItem.SettingsItemsIds.FRAME_CROP_COLOR -> changeFrameColor()
            SettingsItem.SettingsItemsIds.DEFAULT_DOCUMENT_NAME -> openDefaultDocumentName()
            SettingsItem.SettingsItemsIds.SHARE_QUALITY -> changeShareQuality()
            SettingsItem.SettingsItemsIds.HELP -> openHelp()
            SettingsItem.SettingsItemsIds.FEEDBACK -> feedBack()
            SettingsItem.SettingsItemsIds.RATE -> rate()
            SettingsItem.SettingsItemsIds.TELL -> tell()
            SettingsItem.SettingsItemsIds.PRIVACY -> privacy()
            SettingsItem.SettingsItemsIds.EULA -> eula()
            SettingsItem.SettingsItemsIds.APP_VERSION -> openSettings()
            SettingsItem.SettingsItemsIds.MORE_APPS -> moreApps()
            SettingsItem.SettingsItemsIds.STORE_LOCATION -> changeStoreLocation()
            SettingsItem.SettingsItemsIds.CONFIRM_DELETION -> confirmDeletion()
            SettingsItem.SettingsItemsIds.CCPA -> openCcpaActivity()
            else -> Unit
        }
    }

    /**
     * Only request code 845, which feedBack and rate both use, is handled here; every other code
     * goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            845 -> AlertUtilsKotlin.showAlert(this,
                AlertUtilsKotlin.AlertType.ALERT_FEEDBACK_TYPE)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Dialog.ShowDialog(this, this)
        setContentView(R.layout.activity_settings)

        supportActionBar?.setBackgroundDrawable(this.getDrawable(R.drawable.top_base))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_cancel_ic)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.settings)
        // The adapter gets this activity as its click listener, plus the repositories it needs to
        // build SettingsList.
        settings_recycler_view.adapter = SettingsAdapter(this, this, billingRepository, adsRepository)

        // Rows are separated by a divider decoration that draws the history_divider drawable.
        val decorator = DarthkilerItemDecorator(this)
        decorator.mDivider = getDrawable(R.drawable.history_divider)
        settings_recycler_view.addItemDecoration(decorator)

        // Asks for a native ad before subscribing, so the status stream can report Available.
        adsRepository.requiredNativeAd()
        disposable.add(adsRepository.getNativeAdStatus().subscribe {
            when (it) {
                is NativeLoaderStatus.Available -> {
                    val ad = adsRepository.getNativeAd(NativeAdType.LANDSCAPE)
                    if (ad != null) {
                        (ad.parent as? ViewGroup)?.removeAllViews()
                        findViewById<FrameLayout>(R.id.ad_container).addView(ad)
                    }
                }
                is NativeLoaderStatus.PremiumUser -> Unit
                is NativeLoaderStatus.Unavailable -> Unit
            }
        })

        // Any zone-type emission drops the cached SettingsList and refreshes the adapter, so the
        // rows are rebuilt for the new zone.
        disposable.add(
            adsRepository.getZoneTypeBehaviourSubject().subscribeOn(AndroidSchedulers.mainThread()).subscribe {
                SettingsList.destroyInstance()
                settings_recycler_view.adapter?.notifyDataSetChanged()
            }
        )
    }

    override fun onDestroy() {
        // Disposes the current subscriptions before the activity is torn down.
        disposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home (cancel) button closes the screen; the super result is still returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the list on every resume, picking up changes made while another screen was in
        // front.
        updateUserLoginStatus()
        settings_recycler_view.adapter?.notifyDataSetChanged()
    }

    override fun onClick(settingsEnumTypes: SettingsValues.SettingsEnumTypes) {
        when (settingsEnumTypes) {
            is SettingsValues.StoreType -> {
                // Choosing CARD when SD cards are not supported shows an alert and saves nothing.
                if (settingsEnumTypes == SettingsValues.StoreType.CARD && !SettingsValues.StoreType.supportSDCard(
                        this)) {
                    AlertUtilsKotlin.showAlert(this, AlertUtilsKotlin.AlertType.ALERT_NO_SD_CARD)
                } else {
                    // The enum name is stored so it can be read back by name; updateStoreTypeValue
                    // then refreshes the cached item's shown value.
                    SharedPreferencesUtils.getInstance(this)
                        .putString("LOCATION_KEY", settingsEnumTypes.name)
                        .apply()
                    SettingsList.getInstance(this, billingRepository, adsRepository)
                        .updateStoreTypeValue()
                }
            }
            is SettingsValues.Filter -> {
                // Same save-then-update pattern for the filter choice, under "filter".
                SharedPreferencesUtils.getInstance(this)
                    .putString("filter", settingsEnumTypes.name).apply()
                SettingsList.getInstance(this, billingRepository, adsRepository)
                    .updateFilterValue()
            }
            is SettingsValues.PhotoQuality -> {
                // Saves the photo quality name under IMAGE_QUALITY_KEY, then updates the cached
                // item.
                SharedPreferencesUtils.getInstance(this)
                    .putString("IMAGE_QUALITY_KEY", settingsEnumTypes.name)
                    .apply()
                SettingsList.getInstance(this, billingRepository, adsRepository)
                    .updatePhotoQualityValue()
            }
            is SettingsValues.FrameColor -> {
                // Saves the frame color name under FRAME_COLOR_KEY, then updates the cached item.
                SharedPreferencesUtils.getInstance(this)
                    .putString("FRAME_COLOR_KEY", settingsEnumTypes.name)
                    .apply()
                SettingsList.getInstance(this, billingRepository, adsRepository)
                    .updateFrameColorValue()
            }
            is SettingsValues.ShareQuality -> {
                // Saves the share quality name under SHARE_QUALITY, then updates the cached item.
                SharedPreferencesUtils.getInstance(this)
                    .putString("SHARE_QUALITY", settingsEnumTypes.name)
                    .apply()
                SettingsList.getInstance(this, billingRepository, adsRepository)
                    .updateShareQualityValue()
            }
        }
        // Runs after every branch, including the no-SD-card alert.
        settings_recycler_view.adapter?.notifyDataSetChanged()
    }

    /**
     * Counts the user as signed in when the "signed_in_user" preferences hold a non-empty email; a
     * missing key yields the default and so false.
     */
    private fun isUserAuthorized(): Boolean {
        val email = getSharedPreferences("signed_in_user", MODE_PRIVATE)
            .getString("email", "")
        return !email.isNullOrEmpty()
    }

    private fun updateUserLoginStatus() {
        // Posted to the UI thread because it is also called from sign-in and restore callbacks;
        // the cached SettingsList is dropped before the adapter is notified.
        runOnUiThread {
            SettingsList.destroyInstance()
            settings_recycler_view.adapter?.notifyDataSetChanged()
        }
    }
}
