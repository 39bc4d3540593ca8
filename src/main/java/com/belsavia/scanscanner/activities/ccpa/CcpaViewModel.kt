/*
 * Reads the stored personal-data sale consent from AdsRepository and writes switch changes back to
 * it.
 */
package com.belsavia.scanscanner.activities.ccpa

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import com.belsavia.scanscanner.ads.AdsRepository

class CcpaViewModel @ViewModelInject constructor(private val adsRepository: AdsRepository) : ViewModel() {

    /**
     * Read once per view model, so this value does not reflect later switch changes.
     */
    val userSalePersonalDataStatus: Boolean by lazy {
        adsRepository.userAgreedToSellPersonalInfo()
    }

    fun onPersonalDataAgreementSwitch(isSelected: Boolean) {
        adsRepository.setSellUserPersonalInfoSaleAgreement(isSelected)
    }
}
