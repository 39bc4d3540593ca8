/*
 * Holds a filter title row's string resource and close-icon flag, and turns a close click into a
 * back event on the shared subject.
 */
package com.belsavia.scanscanner.activities.filter.items

import com.belsavia.scanscanner.activities.filter.FilterBottomSheetViewModel
import io.reactivex.subjects.PublishSubject

class TitleFilterItemViewModel(
    val stringResource: Int,
    val hasCloseIcon: Boolean,
    private val publishSubject: PublishSubject<FilterBottomSheetViewModel.Event>
) {
    fun onCloseClick() = publishSubject.onNext(FilterBottomSheetViewModel.Event.OnBackEvent)
}
