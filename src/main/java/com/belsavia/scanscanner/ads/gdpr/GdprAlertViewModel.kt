/*
 * Turns the user's GDPR choice into an OnGdprOptionSelected event on the shared subject, which its
 * subscribers receive.
 */
package com.belsavia.scanscanner.ads.gdpr

import com.belsavia.scanscanner.ads.AdsRepository
import io.reactivex.subjects.PublishSubject

class GdprAlertViewModel constructor(
        private val publishSubject: PublishSubject<AdsRepository.AdsRepositoryEvent>) {

    fun onGdprOptionSelected(acceptedGdpr: Boolean) {
        publishSubject.onNext(AdsRepository.AdsRepositoryEvent.OnGdprOptionSelected(acceptedGdpr))
    }
}
