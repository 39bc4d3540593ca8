/*
 * Coordinates ad loading with the user's privacy zone, consent answers and premium status. A zone
 * value arrives through the zone repository's subject and is stored in shared preferences. It then
 * decides whether loaders start at once, a GDPR consent alert appears first, and which privacy
 * extras go into the bundle handed to the ads handler. Consent answers from the alert come back
 * through this class's own publish subject and are saved before ads start. Subscriptions are built
 * in init and onResume and cleared in onPause, so those calls must follow the activity lifecycle.
 */
package com.belsavia.scanscanner.ads

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.belsavia.scanscanner.ads.cache.AdsSharedPreferences
import com.belsavia.scanscanner.ads.gdpr.GdprAlert
import com.belsavia.scanscanner.ads.gdpr.GdprAlertViewModel
import com.belsavia.scanscanner.ads.gdpr.UserGdprStatus
import com.belsavia.scanscanner.ads.loaders.AdsHandler
import com.belsavia.scanscanner.ads.loaders.interstitial.InterstitialStatus
import com.belsavia.scanscanner.ads.loaders.nativead.NativeAdType
import com.belsavia.scanscanner.ads.loaders.nativead.NativeLoaderStatus
import com.belsavia.scanscanner.ads.zonetype.AdsZoneTypeRepository
import com.belsavia.scanscanner.ads.zonetype.model.UserZoneAdsType
import com.belsavia.scanscanner.billing.BillingRepository
import com.belsavia.scanscanner.billing.model.isPremium
import com.belsavia.scanscanner.network.NetworkConnexionManager
import com.belsavia.scanscanner.utils.FirebaseEventsUtils
import com.belsavia.scanscanner.utils.FlurryEventUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AdsRepository @Inject constructor(
    private val activityContext: Context,
    private val billingRepository: BillingRepository,
    internal val adsZoneTypeRepository: AdsZoneTypeRepository,
    private val adsSharedPreferences: AdsSharedPreferences,
    private val gdprAlert: GdprAlert,
    private val flurryEventUtils: FlurryEventUtils,
    private val networkConnexionManager: NetworkConnexionManager,
    private val adsHandler: AdsHandler
) {
    /**
     * Carries events from the GDPR alert's view model back into subscribeObserver;
     * getPublishSubject exposes it, so other code can emit the same events.
     */
    private val publishSubject = PublishSubject.create<AdsRepositoryEvent>()
    /**
     * Holds every subscription made in subscribeObserver; it is cleared on pause and before each
     * resubscription.
     */
    private val disposable = CompositeDisposable()

    init {
        // Subscribing comes first so that zone, consent, network and premium updates are observed
        // even when none of the branches below runs.
        subscribeObserver()
        if (!billingRepository.isPremiumVersion) {
            // takeIf turns UNKNOWN into null, so nothing below runs until a zone is stored; for a
            // GDPR zone with no stored answer, the alert is shown instead of starting loaders.
            val userZoneAdsType = getCurrentUserAdsZoneType().takeIf { it != UserZoneAdsType.UNKNOWN }
            userZoneAdsType?.let {
                if (it.isGDPRZone()) {
                    if (userInteractedWithGdpr()) {
                        initAdsIfNeeded()
                    } else {
                        showGdprIfNeeded()
                    }
                } else {
                    initAdsIfNeeded()
                }
            }
        }
    }

    /**
     * Builds the loader extras from the stored zone: CCPA puts gad_rdp as 1 when the stored CCPA
     * status is true and 0 otherwise, GDPR puts npa as the string "0" when consent is accepted and
     * "1" otherwise, and any other zone yields an empty bundle.
     */
    private fun getAdsZoneLoaderBundle(): Bundle {
        val bundle = Bundle()
        val adsZoneType = getCurrentUserAdsZoneType()
        when (adsZoneType) {
            UserZoneAdsType.CCPA -> {
                if (adsSharedPreferences.CCPAStatus) {
                    bundle.putInt("gad_rdp", 1)
                } else {
                    bundle.putInt("gad_rdp", 0)
                }
            }
            UserZoneAdsType.GDPR -> {
                val gdprStatus = adsSharedPreferences.gdprStatus
                val npa = if(gdprStatus.isAccepted()) "0" else "1"
                bundle.putString("npa", npa)
            }

            else -> return bundle
        }
        return bundle
    }

    /**
     * A change event is sent only when a known previous zone differs from CCPA; loaders start here
     * only when the previous zone was UNKNOWN, meaning a zone is being learned for the first time.
     */
    private fun handleUserIsInCcpaZone(){
        val currentAdsZoneType = getCurrentUserAdsZoneType()
        if (currentAdsZoneType != UserZoneAdsType.UNKNOWN && currentAdsZoneType != UserZoneAdsType.CCPA) {
            flurryEventUtils.sendAdsZoneChangedEvent(currentAdsZoneType, UserZoneAdsType.CCPA)
            // firebase send
            FirebaseEventsUtils.changeAdZoneType(activityContext, currentAdsZoneType.toString(), UserZoneAdsType.CCPA.toString())
        }
        // Stored before initAdsIfNeeded so the bundle is built from the CCPA branch.
        adsSharedPreferences.storeUserAdsZoneType(UserZoneAdsType.CCPA)
        if (currentAdsZoneType == UserZoneAdsType.UNKNOWN) {
            initAdsIfNeeded()
        }
    }

    /**
     * GDPR is stored before showGdprIfNeeded because that method reads the stored zone; this
     * handler never starts loaders itself and leaves that to the consent answer.
     */
    private fun handleUserIsInGdprZone() {
        val currentAdsZoneType = getCurrentUserAdsZoneType()
        adsSharedPreferences.storeUserAdsZoneType(UserZoneAdsType.GDPR)
        showGdprIfNeeded()
        if (currentAdsZoneType != UserZoneAdsType.UNKNOWN && currentAdsZoneType != UserZoneAdsType.GDPR) {
            flurryEventUtils.sendAdsZoneChangedEvent(currentAdsZoneType, UserZoneAdsType.GDPR)
            // firebase send
            FirebaseEventsUtils.changeAdZoneType(activityContext, currentAdsZoneType.toString(), UserZoneAdsType.GDPR.toString())
        }
    }

    /**
     * Same pattern as the CCPA handler with NONE as the target, so the loader bundle it leads to
     * is empty.
     */
    private fun handleUserIsOutOfSpecialAdsZones() {
        val currentAdsZoneType = getCurrentUserAdsZoneType()
        if (currentAdsZoneType != UserZoneAdsType.UNKNOWN && currentAdsZoneType != UserZoneAdsType.NONE) {
            flurryEventUtils.sendAdsZoneChangedEvent(currentAdsZoneType, UserZoneAdsType.NONE)
            // firebase send
            FirebaseEventsUtils.changeAdZoneType(activityContext, currentAdsZoneType.toString(), UserZoneAdsType.NONE.toString())
        }
        adsSharedPreferences.storeUserAdsZoneType(UserZoneAdsType.NONE)
        if (currentAdsZoneType == UserZoneAdsType.UNKNOWN) {
            initAdsIfNeeded()
        }
    }

    /**
     * Every loader start passes through here, so premium users never get loaders; the bundle
     * reflects the zone stored at call time.
     */
    private fun initAdsIfNeeded() {
        if (!billingRepository.isPremiumVersion) {
            adsHandler.initLoaders(getAdsZoneLoaderBundle())
        }
    }

    /**
     * Shows the alert only for a stored GDPR zone with no stored answer and no pending start
     * banner; while the banner is pending, a later onResume or GDPR zone update calls this again.
     */
    private fun showGdprIfNeeded() {
        val currentAdsZoneType = adsSharedPreferences.getUserAdsZoneType()
        if (currentAdsZoneType == UserZoneAdsType.GDPR) {
            if (!userInteractedWithGdpr() && !requiresStartBanner()) {
                // The view model gets the publish subject, so the user's choice returns as an
                // OnGdprOptionSelected event.
                gdprAlert.show(GdprAlertViewModel(publishSubject))
                flurryEventUtils.gdprAlertWasShown()
                // firebase send
                FirebaseEventsUtils.gdprAlertWasShown(activityContext)
            }
        }
    }

    /**
     * Clearing first makes repeated calls from init and onResume replace the subscriptions rather
     * than add duplicates.
     */
    private fun subscribeObserver() {
        disposable.clear()
        disposable.add(
            adsZoneTypeRepository.getAdsZoneTypeSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The when ignores UNKNOWN, so only real zone values reach a handler.
                    it?.let {
                        when(it) {
                            UserZoneAdsType.NONE -> { handleUserIsOutOfSpecialAdsZones() }
                            UserZoneAdsType.GDPR -> { handleUserIsInGdprZone() }
                            UserZoneAdsType.CCPA -> { handleUserIsInCcpaZone() }
                            else -> {}
                        }
                    }
                    // After a real zone is handled, the subject is reset to UNKNOWN so that its
                    // replay to a later subscriber, such as after onResume, does not run the same
                    // handler again; that UNKNOWN emission falls into the empty branch and fails
                    // this check, which ends the chain.
                    if (it != UserZoneAdsType.UNKNOWN) {
                        adsZoneTypeRepository.getAdsZoneTypeSubject().onNext(UserZoneAdsType.UNKNOWN)
                    }
                }
        )

        disposable.add(
            publishSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Consent is saved before initAdsIfNeeded so the bundle carries the new npa or
                // gad_rdp value; only then is the alert dismissed.
                if (it is AdsRepositoryEvent.OnGdprOptionSelected) {
                    setSellUserPersonalInfoSaleAgreement(it.accepted)
                    initAdsIfNeeded()
                    gdprAlert.dismiss()
                    // flurry + firebase send
                    if (it.accepted) {
                        FirebaseEventsUtils.userAgreedWithGdprAlert(activityContext)
                        flurryEventUtils.userAgreedWithGdprAlert()
                    } else {
                        FirebaseEventsUtils.userDisagreedWithGdprAlert(activityContext)
                        flurryEventUtils.userDisagreedWithGdprAlert()
                    }
                }
            }
        )

        disposable.add(
            networkConnexionManager.connectedPublishSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                          if (it) {
                              // Each time connectivity reports true, the zone lookup runs again in
                              // a coroutine launched on a new MainScope, which uses the main
                              // dispatcher.
                              MainScope().launch {
                                  adsZoneTypeRepository.requestUserAdsZoneTypeIfNeeded()
                              }
                          }
                }
        )

        disposable.add(
            billingRepository
                .getPremiumStatusSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only a switch to premium acts here; other methods check isPremiumVersion on
                    // every call.
                    if (it.isPremium()) {
                        adsHandler.destroyAdsForPremiumUser()
                    }
                }
        )
    }

    private fun userInteractedWithGdpr(): Boolean {
        val userAgreementStatus = adsSharedPreferences.gdprStatus
        // Any stored status other than UNKNOWN counts as interaction, so a decline also keeps the
        // alert from showing again.
        return when(userAgreementStatus) {
            UserGdprStatus.UNKNOWN -> false
            else -> true
        }
    }

    fun getCurrentUserAdsZoneType(): UserZoneAdsType {
        return adsSharedPreferences.getUserAdsZoneType()
    }

    fun getInterstitialStatus(): BehaviorSubject<InterstitialStatus> {
        return adsHandler.getInterstitialStatusSubject()
    }

    fun getNativeAd(type: NativeAdType): View? {
        // Premium users always get null without the handler being asked.
        return if (billingRepository.isPremiumVersion) {
            null
        } else {
            adsHandler.getNativeAd(type)
        }
    }

    fun getNativeAdStatus(): BehaviorSubject<NativeLoaderStatus> {
        return adsHandler.getNativeStatusSubject()
    }

    fun getPublishSubject(): PublishSubject<AdsRepositoryEvent> {
        return publishSubject
    }

    /**
     * This is the same subject this class resets to UNKNOWN after each handled zone, so outside
     * observers also see those resets.
     */
    fun getZoneTypeBehaviourSubject(): BehaviorSubject<UserZoneAdsType> {
        return adsZoneTypeRepository.getAdsZoneTypeSubject()
    }

    fun loadInterstitial() {
        if (!billingRepository.isPremiumVersion) {
            adsHandler.loadInterstitial()
        }
    }

    fun onPause() {
        // Stops all four subscriptions, including network and premium updates, until onResume; the
        // alert is dismissed and onResume shows it again if it is still needed.
        disposable.clear()
        gdprAlert.dismiss()
    }

    fun onResume() {
        subscribeObserver()
        if (!billingRepository.isPremiumVersion) {
            showGdprIfNeeded()
        }
    }

    fun requiredNativeAd() {
        if (!billingRepository.isPremiumVersion) {
            adsHandler.loadNativeAd()
        }
    }

    /**
     * True until the start banner is recorded as shown, and always false for premium users; while
     * it is true, the GDPR alert is held back.
     */
    fun requiresStartBanner(): Boolean {
        return !adsSharedPreferences.startBannerWasShownValue && !billingRepository.isPremiumVersion
    }

    /**
     * Saves a consent answer for the stored zone: CCPA keeps both a boolean and a numeric copy
     * (agreed true gives true and 1), GDPR keeps ACCEPTED or DECLINED, and NONE and UNKNOWN save
     * nothing and only log an event.
     */
    fun setSellUserPersonalInfoSaleAgreement(agreed: Boolean) {
        val currentUserAdsZoneType = getCurrentUserAdsZoneType()
        when(currentUserAdsZoneType) {
            UserZoneAdsType.NONE, UserZoneAdsType.UNKNOWN -> {
                // no user consent required to show ads
                flurryEventUtils.setSellUserPersonalInfoSaleAgreementNone(currentUserAdsZoneType.name)
            }

            UserZoneAdsType.CCPA -> {
                // save CCPA status
                adsSharedPreferences.storeCCPAStatus(agreed)
                val ccpaNumberValue = if (agreed) 1 else 0
                adsSharedPreferences.storeCCPAGoogleStatus(ccpaNumberValue)
            }

            UserZoneAdsType.GDPR -> {
                // save GDPR status
                val status = if (agreed) UserGdprStatus.ACCEPTED else UserGdprStatus.DECLINED
                adsSharedPreferences.storeGdprStatus(status)
            }
        }
    }

    fun setStartBannerShown() {
        adsSharedPreferences.storeStartBannerWasShown()
    }

    fun showInterstitial() {
        // The cast requires the injected context to be an AppCompatActivity; any other context
        // throws ClassCastException here.
        adsHandler.showInterstitial(activityContext as AppCompatActivity)
    }

    /**
     * Answers from stored state only: NONE and UNKNOWN always return true, CCPA returns the stored
     * boolean, and GDPR returns true only for ACCEPTED.
     */
    fun userAgreedToSellPersonalInfo(): Boolean {
        // check user consent as a "flag" for its ads permission
        val currentUserAdsZoneType = getCurrentUserAdsZoneType()
        when (currentUserAdsZoneType) {
            UserZoneAdsType.NONE, UserZoneAdsType.UNKNOWN -> {
                // permission for ads always approved
                // flurry event
                flurryEventUtils.userAgreedToSellPersonalInfoNone(currentUserAdsZoneType.name)
                return true
            }

            UserZoneAdsType.CCPA -> {
                return adsSharedPreferences.CCPAStatus
            }

            UserZoneAdsType.GDPR -> {
                // check status
                when (adsSharedPreferences.gdprStatus) {
                    UserGdprStatus.UNKNOWN, UserGdprStatus.DECLINED -> {
                        return false
                    }

                    UserGdprStatus.ACCEPTED -> return true
                }
            }
        }
    }

    /**
     * Events sent on the publish subject; the only one here is OnGdprOptionSelected, which carries
     * whether the user accepted.
     */
    sealed class AdsRepositoryEvent {
        data class OnGdprOptionSelected(val accepted: Boolean): AdsRepositoryEvent()
    }

}
