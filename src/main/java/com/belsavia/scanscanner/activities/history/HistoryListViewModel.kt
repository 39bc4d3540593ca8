/*
 * Builds the sectioned history list for the current folder and tracks which items are selected.
 * Folders and documents are read from the repository at construction and again on
 * updateDatabaseList. updateHistoryList wraps them in fresh item view models and filters them with
 * filterRecyclerList. It then arranges them into header-led sections by filteredData.sortType,
 * sets historyList and reports the item count on behaviorSubject. Selection is kept in two lists,
 * and each change is published on publishSubject. Setting currentFolderId or filteredData does not
 * rebuild the list; callers must then call updateHistoryList.
 */
package com.belsavia.scanscanner.activities.history

import androidx.databinding.ObservableField
import com.belsavia.scanscanner.activities.filter.model.FilteredData
import com.belsavia.scanscanner.activities.filter.model.SortType
import com.belsavia.scanscanner.activities.history.items.DocumentHistoryItemViewModel
import com.belsavia.scanscanner.activities.history.items.FolderHistoryItemViewModel
import com.belsavia.scanscanner.activities.history.items.HeaderHistoryItemViewModel
import com.belsavia.scanscanner.activities.history.items.SortableHistoryItem
import com.belsavia.scanscanner.activities.history.items.toRecyclerViewItem
import com.belsavia.scanscanner.adapters.RecyclerViewItem
import com.belsavia.scanscanner.utils.StringResourceProvider
import com.belsavia.scanscanner.utils.dbutils.DatabaseRepository
import com.belsavia.scanscanner.utils.dbutils.model.DocumentApp
import com.belsavia.scanscanner.utils.dbutils.model.FolderApp
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.belsavia.scanscanner.utils.dbutils.ROOT_FOLDER_ID

// String resource ids of the history list section headers
private const val TODAY_HEADER_STRING_RES = 2131886546

private const val YESTERDAY_HEADER_STRING_RES = 2131886554

private const val SEVEN_DAYS_HEADER_STRING_RES = 2131886329

private const val RECENTLY_HEADER_STRING_RES = 2131886487

private const val FOLDERS_HEADER_STRING_RES = 2131886365

private const val DOCUMENTS_HEADER_STRING_RES = 2131886344

class HistoryListViewModel(
    val databaseRepository: DatabaseRepository,
    val observableCurrentHistoryState: ObservableField<HistoryViewModel.HistoryState>,
    val stringResourceProvider: StringResourceProvider,
    val historyCache: HistoryCache,
    val publishSubject: PublishSubject<HistoryViewModel.InnerEvent>,
    val behaviorSubject: BehaviorSubject<HistoryViewModel.InnerEvent>
) {

    val historyList = ObservableField<List<RecyclerViewItem>>()

    /**
     * Snapshots of the database; they change only in updateDatabaseList.
     */
    private var databaseFolders: List<FolderApp> = databaseRepository.getAllAppFolders()
    private var databaseDocuments: List<DocumentApp> = databaseRepository.getAllAppDocuments()
    /**
     * These hold the item view model instances that were selected; updateHistoryList creates new
     * instances on each call and leaves these lists untouched.
     */
    private val selectedDocuments: MutableList<DocumentHistoryItemViewModel> = ArrayList()
    private val selectedFolders: MutableList<FolderHistoryItemViewModel> = ArrayList()

    var currentFolderId = ROOT_FOLDER_ID
    /**
     * Starts from the cached filter; this class never writes it back to historyCache.
     */
    var filteredData: FilteredData = historyCache.getCachedFilteredData()

    // Must run after all properties above are initialized
    init {
        updateHistoryList()
    }

    private fun createHistoryList(
        sortType: SortType,
        elementsList: List<RecyclerViewItem>
    ): List<RecyclerViewItem> {
        val historyList = when (sortType) {
            SortType.DOCUMENT -> {
                createHistoryListByDocument(elementsList)
            }
            SortType.FOLDER -> {
                createHistoryListByFolder(elementsList)
            }
            SortType.NAME_ASCENDING -> {
                createHistoryListByNameAscending(elementsList)
            }
            SortType.NAME_DESCENDING -> {
                createHistoryListByNameDescending(elementsList)
            }
            SortType.DATE_ASCENDING -> {
                createHistoryListByDateAscending(elementsList)
            }
            SortType.DATE_DESCENDING -> {
                createHistoryListByDateDescending(elementsList)
            }
        }
        return historyList
    }

    /**
     * Orders items newest first, with null timestamps last, then groups them by age category.
     * groupBy keeps sections in the order their categories first appear and items in sorted order
     * inside each. So ages of 0.5 and 1.5 × MS_IN_DAY plus a null timestamp give TODAY, YESTERDAY,
     * then RECENTLY.
     */
    private fun createHistoryListByDateAscending(elementsList: List<RecyclerViewItem>): List<RecyclerViewItem> {
        return elementsList
            .sortedByDescending { (it.data as? SortableHistoryItem)?.lastModified() }
            .groupBy { (it.data as? SortableHistoryItem)?.lastModified().toHistoryDateCategory() }
            .flatMap { it: Map.Entry<HistoryDateCategory, List<RecyclerViewItem>> ->
                createSectionViewModels(it.value, stringResourceProvider.getString(it.key.getHeaderStringRes()))
            }

    }

    /**
     * Same grouping, but oldest first with null timestamps first, so a RECENTLY section, if any,
     * opens the list.
     */
    private fun createHistoryListByDateDescending(elementsList: List<RecyclerViewItem>): List<RecyclerViewItem> {
        return elementsList
            .sortedBy { (it.data as? SortableHistoryItem)?.lastModified() }
            .groupBy { (it.data as? SortableHistoryItem)?.lastModified().toHistoryDateCategory() }
            .flatMap { it: Map.Entry<HistoryDateCategory, List<RecyclerViewItem>> ->
                createSectionViewModels(it.value, stringResourceProvider.getString(it.key.getHeaderStringRes()))
            }

    }

    private fun createHistoryListByDocument(elementsList: List<RecyclerViewItem>): List<RecyclerViewItem> {
        return elementsList
            .groupBy { (it.data as? SortableHistoryItem)?.itemType() }
            .toSortedMap(compareByDescending { h: HistoryElementType? -> h == HistoryElementType.DOCUMENT })
            .flatMap {
                // Within each section items run oldest first; the !! requires every item to have a
                // non-null itemType.
                createSectionViewModels(
                    sectionElements = it.value.sortedBy { recyclerViewItem -> (recyclerViewItem.data as? SortableHistoryItem)?.lastModified() },
                    sectionName = stringResourceProvider.getString(it.key!!.getHeaderStringRes())
                )
            }
    }

    private fun createHistoryListByFolder(elementsList: List<RecyclerViewItem>): List<RecyclerViewItem> {
        return elementsList
            .groupBy { (it.data as? SortableHistoryItem)?.itemType() }
            .toSortedMap(compareByDescending { h: HistoryElementType? -> h == HistoryElementType.FOLDER })
            .flatMap {
                createSectionViewModels(
                    sectionElements = it.value.sortedBy { recyclerViewItem -> (recyclerViewItem.data as? SortableHistoryItem)?.lastModified() },
                    sectionName = stringResourceProvider.getString(it.key!!.getHeaderStringRes())
                )
            }
    }

    /**
     * Sorts by fullName in String's case-sensitive natural order, nulls first, then groups by
     * firstLetter and uses the letter itself as header text; the !! requires firstLetter to be
     * non-null. Items sharing a firstLetter are merged into one section, placed where the first of
     * them falls.
     */
    private fun createHistoryListByNameAscending(elementsList: List<RecyclerViewItem>): List<RecyclerViewItem> {
        return elementsList
            .sortedBy { (it.data as? SortableHistoryItem)?.fullName() }
            .groupBy { (it.data as? SortableHistoryItem)?.firstLetter() }
            .flatMap { createSectionViewModels(it.value, it.key!!) }
    }

    /**
     * Same as above in reverse order, nulls last.
     */
    private fun createHistoryListByNameDescending(elementsList: List<RecyclerViewItem>): List<RecyclerViewItem> {
        return elementsList
            .sortedByDescending { (it.data as? SortableHistoryItem)?.fullName() }
            .groupBy { (it.data as? SortableHistoryItem)?.firstLetter() }
            .flatMap { createSectionViewModels(it.value, it.key!!) }
    }

    private fun createSectionViewModels(
        sectionElements: List<RecyclerViewItem>,
        sectionName: String
    ): List<RecyclerViewItem> {

        // An empty section yields nothing, so no header appears without items.
        if (sectionElements.isEmpty()) return emptyList()

        // The header comes first and also receives the section's elements; three elements give
        // four rows.
        return listOf(
            HeaderHistoryItemViewModel(
                sectionName,
                stringResourceProvider,
                observableCurrentHistoryState,
                sectionElements,
                publishSubject
            ).toRecyclerViewItem()
        ) + sectionElements
    }

    /**
     * Walks the rows currently shown, skipping headers; each row triggers its own selection event,
     * so five rows give five events.
     */
    fun selectAll(selected: Boolean) {
        historyList.get()?.forEach {
            if (it.data is FolderHistoryItemViewModel) {
                selectFolder(it.data, selected)
            }
            if (it.data is DocumentHistoryItemViewModel) {
                selectDocument(it.data, selected)
            }
        }
    }

    fun selectDocument(documentViewModel: DocumentHistoryItemViewModel, selected: Boolean) {
        // Selecting an already selected item changes nothing, while deselecting always clears the
        // flag; either way the event below is sent.
        if (selected) {
            if (!selectedDocuments.contains(documentViewModel)) {
                selectedDocuments.add(documentViewModel)
                documentViewModel.isSelectedValue = true
            }
        } else {
            selectedDocuments.remove(documentViewModel)
            documentViewModel.isSelectedValue = false
        }
        publishSubject.onNext(
            HistoryViewModel.InnerEvent.OnSelectedDocumentsChanged(
                selectedDocuments
            )
        )
    }

    /**
     * Publishes one event per document.
     */
    fun selectDocuments(documents: List<DocumentHistoryItemViewModel>, selected: Boolean) {
        documents.forEach {
            selectDocument(it, selected)
        }
    }

    fun selectFolder(folderViewModel: FolderHistoryItemViewModel, selected: Boolean) {
        if (selected) {
            if (!selectedFolders.contains(folderViewModel)) {
                selectedFolders.add(folderViewModel)
                folderViewModel.isSelectedValue = true
            }
        } else {
            selectedFolders.remove(folderViewModel)
            folderViewModel.isSelectedValue = false
        }
        publishSubject.onNext(
            HistoryViewModel.InnerEvent.OnSelectedFoldersChanged(
                selectedFolders
            )
        )
    }

    fun selectFolders(folders: List<FolderHistoryItemViewModel>, selected: Boolean) {
        folders.forEach {
            selectFolder(it, selected)
        }
    }

    /**
     * Call after the database changes; updateHistoryList alone reuses the stored snapshots.
     */
    fun updateDatabaseList() {
        databaseFolders = databaseRepository.getAllAppFolders()
        databaseDocuments = databaseRepository.getAllAppDocuments()
        updateHistoryList()
    }

    fun updateHistoryList() {
        // The filter and folder are read once into locals for the filtering step.
        val filteredData = filteredData
        val currentFolderId = currentFolderId

        // Documents are placed before folders; the sorts are stable, so items with equal sort keys
        // keep this order.
        val documentViewModels = databaseDocuments.map {
            DocumentHistoryItemViewModel(
                it,
                observableCurrentHistoryState,
                stringResourceProvider,
                publishSubject
            )
        }.map(DocumentHistoryItemViewModel::toRecyclerViewItem)
        val folderViewModels =
            databaseFolders.map {
                FolderHistoryItemViewModel(
                    it,
                    observableCurrentHistoryState,
                    publishSubject
                )
            }.map(FolderHistoryItemViewModel::toRecyclerViewItem)

        val filteredList = filterRecyclerList(
            filteredData,
            currentFolderId,
            documentViewModels + folderViewModels
        )
        historyList.set(createHistoryList(this.filteredData.sortType, filteredList))

        // The count excludes headers: three documents and two folders in the current folder report
        // 5, though historyList under the DOCUMENT sort holds 7 rows. BehaviorSubject keeps this
        // last count for later subscribers.
        behaviorSubject.onNext(
            HistoryViewModel.InnerEvent.OnHistoryListChanged(
                filteredList.size
            )
        )
    }
}
