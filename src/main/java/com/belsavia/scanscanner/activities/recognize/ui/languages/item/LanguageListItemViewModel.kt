/*
 * Represents one selectable language row. The selection starts from the language data and changes
 * only through update(). A click only pushes an OnLanguageItemClick event carrying the language id
 * into the shared subject, which the list view model is left to handle.
 */
package com.belsavia.scanscanner.activities.recognize.ui.languages.item

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.belsavia.scanscanner.activities.recognize.ui.languages.RecognizeLanguagesListViewModel
import com.peldatec.languageslist.database.LanguageInfoApp

import io.reactivex.subjects.PublishSubject

class LanguageListItemViewModel(
    val languageData: LanguageInfoApp,
    val searchKey: ObservableField<String>,
    val publishSubject: PublishSubject<RecognizeLanguagesListViewModel.Event>
) {

    val isSelected = ObservableBoolean(false)

    init {
        // The initial checked state is copied once from the data, so later changes to
        // languageData.isSelected are not reflected unless update() is called.
        isSelected.set(languageData.isSelected)
    }

    fun onItemClick() {
        publishSubject.onNext(RecognizeLanguagesListViewModel.Event.OnLanguageItemClick(languageData.id))
    }

    fun update(checked: Boolean) {
        isSelected.set(checked)
    }
}
