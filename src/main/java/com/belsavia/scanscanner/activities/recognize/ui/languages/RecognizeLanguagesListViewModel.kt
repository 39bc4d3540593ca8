/*
 * Builds the searchable list of OCR languages from OcrRepository. The full list and the recently
 * used list are loaded once in init. filterList turns them into recycler rows, adding section
 * headers only for an empty key. Every row shares one event subject and one key field, and a click
 * saves the language and re-marks the selected rows.
 */
package com.belsavia.scanscanner.activities.recognize.ui.languages

import com.belsavia.scanscanner.BR
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.recognize.ui.languages.item.LanguageListItemViewModel
import com.belsavia.scanscanner.activities.recognize.ui.languages.item.TextListItemViewModel
import com.belsavia.scanscanner.adapters.RecyclerViewItem
import com.belsavia.scanscanner.utils.ocr.OcrRepository
import com.peldatec.languageslist.database.LanguageInfoApp
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class RecognizeLanguagesListViewModel(
    private val ocrRepository: OcrRepository
) : ViewModel() {
    /**
     * Rows emit clicks here; both this ViewModel and the fragment subscribe to it.
     */
    internal val publishSubject = PublishSubject.create<Event>()
    private val disposable = CompositeDisposable()

    /**
     * Read once, on the first filterList call made from init; a later saved choice does not change
     * it.
     */
    val lastSelectedLanguageId: Int by lazy {
        ocrRepository.getLastChosenLanguageId()
    }
    private var originalLanguageList = listOf<LanguageInfoApp>()
    private var recentLanguagesList = listOf<LanguageInfoApp>()

    val recyclerList = ObservableField<List<RecyclerViewItem>>()
    val noLanguagesMatch = ObservableBoolean(false)
    val observableKey: ObservableField<String> = ObservableField()

    init {
        disposable.add(
            publishSubject.subscribe {
                when (it) {
                    is Event.OnLanguageItemClick -> handleLanguageClick(it.languageId)
                }
            }
        )
        originalLanguageList = ocrRepository.getAllLanguages()
        recentLanguagesList = ocrRepository.getRecentlyUsedLanguages()
        filterList("")
    }

    sealed class Event {
        data class OnLanguageItemClick(val languageId: Int) : Event()
    }

    private fun handleLanguageClick(clickedId: Int) {
        ocrRepository.saveLastChosenLanguage(clickedId)
        // Every row is cleared before the matching rows are selected. With an empty key a recent
        // language appears in both sections, so both copies end up selected.
        recyclerList.get()?.forEach {
            (it.data as? LanguageListItemViewModel)?.let { item ->
                item.update(false)
                if (item.languageData.id == clickedId) item.update(true)
            }
        }
    }

    // 3 is the data binding variable id the item layouts bind to
    private fun LanguageListItemViewModel.toRecyclerViewItem() =
        RecyclerViewItem(this, R.layout.item_recycler_language, BR.viewModel)

    private fun TextListItemViewModel.toRecyclerViewItem() =
        RecyclerViewItem(this, R.layout.item_recycler_text, BR.viewModel)

    fun filterList(key: String) {
        // Sets the flag on the language objects themselves, so rows built from them start
        // selected; flags set earlier are not reset here.
        originalLanguageList.firstOrNull { it.id == lastSelectedLanguageId }?.isSelected = true
        recentLanguagesList.firstOrNull { it.id == lastSelectedLanguageId }?.isSelected = true
        observableKey.set(key)

        val resultList = mutableListOf<RecyclerViewItem>()
        // An empty key gives the "recently used" header, the recent languages, the "all languages"
        // header, then every language. A key of "EN" matches case-insensitively, so "French"
        // passes and no headers are added.
        if (key.isEmpty()) {
            resultList.add(
                TextListItemViewModel(R.string.recently_used).toRecyclerViewItem()
            )
            resultList.addAll(
                recentLanguagesList.map { language ->
                    LanguageListItemViewModel(
                        language,
                        observableKey,
                        publishSubject
                    )
                }.map { it.toRecyclerViewItem() }
            )
            resultList.add(
                TextListItemViewModel(R.string.all_languages).toRecyclerViewItem()
            )
        }
        resultList.addAll(
            originalLanguageList.filter {
                it.name.lowercase().contains(key.lowercase())
            }.map { language ->
                LanguageListItemViewModel(
                    language,
                    observableKey,
                    publishSubject
                )
            }.map { it.toRecyclerViewItem() }
        )
        recyclerList.set(resultList)
        // True for an empty or null list; with an empty key the two headers keep it false.
        noLanguagesMatch.set(recyclerList.get()?.isEmpty() != false)
    }

    override fun onCleared() {
        // Ends the subscription made in init.
        disposable.clear()
        super.onCleared()
    }
}
