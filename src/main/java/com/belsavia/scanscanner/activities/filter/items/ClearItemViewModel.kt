/*
 * Backs the clear button in the filter sheet: onClick pushes OnClearClick onto the publishSubject
 * shared with the sheet's view model, and the label defaults to R.string.clear.
 */
package com.belsavia.scanscanner.activities.filter.items

import androidx.annotation.StringRes

import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.filter.FilterBottomSheetViewModel

import io.reactivex.subjects.PublishSubject

class ClearItemViewModel (
    @StringRes val stringResource: Int = R.string.clear,
    private val publishSubject: PublishSubject<FilterBottomSheetViewModel.Event>
) {

    fun onClick() {
        publishSubject.onNext(FilterBottomSheetViewModel.Event.OnClearClick)
    }
}
