/*
 * Drives a screen where the user picks a destination folder for folders and documents already
 * chosen elsewhere, then moves them there. The saved-state handle supplies the selected ids, and
 * the repository supplies folder data, which is cached and filtered into the recycler list for the
 * current folder. Navigation runs in a loop: a folder click sets folderAction for the path view,
 * the view answers through onFolderNavigation, and changeFolder then updates currentFolderId, the
 * list and the observers. moveBtnClick first counts name clashes, then either asks for renaming
 * through an event or performs the move. Events travel on one PublishSubject, which the item view
 * models also receive.
 */
package com.belsavia.scanscanner.activities.relocation

import com.belsavia.scanscanner.BR
import androidx.databinding.ObservableField
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.recognize.ui.languages.item.TextListItemViewModel
import com.belsavia.scanscanner.activities.relocation.item.FolderItemViewModel
import com.belsavia.scanscanner.activities.relocation.item.NewFolderItemViewModel
import com.belsavia.scanscanner.adapters.RecyclerViewItem
import com.belsavia.scanscanner.customview.HistoryFilePathView
import com.belsavia.scanscanner.utils.dbutils.FolderDB
import com.belsavia.scanscanner.utils.dbutils.FolderRelocationRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import com.belsavia.scanscanner.utils.dbutils.ROOT_FOLDER_ID

class FolderRelocationViewModel @ViewModelInject internal constructor(
    private val folderRelocationRepository: FolderRelocationRepository,
    @Assisted savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing key yields an empty list, so that kind of item adds nothing to the clash count.
     */
    private val selectedFoldersId = savedStateHandle.get<List<Int>>("selected_folders") ?: listOf()
    private val selectedDocumentsId = savedStateHandle.get<List<Int>>("selected_documents") ?: listOf()

    /**
     * The init block subscribes to this subject only for OnFolderClick; the other events are
     * emitted here for whatever observes the screen.
     */
    internal val publishSubject: PublishSubject<Event> = PublishSubject.create()

    private val disposable = CompositeDisposable()
    val recyclerList = ObservableField<List<RecyclerViewItem>>()
    /**
     * ObservableField notifies only when the value changes, so changeFolder resets this to
     * NoAction. That lets a repeated SelectedFolderAction or BackAction notify the path view
     * again.
     */
    val folderAction = ObservableField<HistoryFilePathView.InputNavigationAction>(HistoryFilePathView.InputNavigationAction.InitAction)

    var currentFolderId: Int = ROOT_FOLDER_ID

    private val allFoldersList = ArrayList<FolderDB>()

    /**
     * Set to true when opening a folder and false when closing or clicking one. createNewFolder
     * sets it to null.
     */
    var animationTransition = ObservableField<Boolean>()

    /**
     * Only createNewFolder sets this to true, and nothing here resets it.
     */
    internal var listWasChanged = false

    init {
        // The subscription is made before the first list build, so the folder items created below
        // share an already-observed subject.
        disposable.add(publishSubject.subscribe{
            when(it){
                is Event.OnFolderClick -> handleFolderClick(it.folderId)
            }
        })

        // The repository is queried synchronously while the view model is constructed.
        allFoldersList.addAll(folderRelocationRepository.getAllFolders())
        updateFoldersUI()
    }

    private fun changeFolder(folderId: Int) {
        folderAction.set(HistoryFilePathView.InputNavigationAction.NoAction)
        currentFolderId = folderId
        updateFoldersUI()
        if (isRootFolder())
            // The root has no name. For other folders the name comes from the repository and is
            // null if the folder is not found.
            publishSubject.onNext(Event.OnFolderChanged(true, null))
        else
            publishSubject.onNext(Event.OnFolderChanged(false, folderRelocationRepository.getFolderById(folderId)?.name))
    }

    private fun handleFolderClick(id: Int) {
        // currentFolderId does not change here. The folder changes only when onFolderNavigation
        // receives the path view's response.
        folderAction.set(HistoryFilePathView.InputNavigationAction.SelectedFolderAction(id))
    }

    /**
     * Returns the number of clashes, not a flag. Example: two documents come from other folders,
     * and one of their names already exists in the destination, so the count is 1. An item whose
     * lookup fails is treated as an empty-named item in the root.
     */
    private fun isRenameRequired(): Int {
        var repeatCount = 0
        selectedFoldersId.forEach { id ->
            val folder = folderRelocationRepository.getFolderById(id)
            // An item already in the destination keeps its name, so it is not counted.
            if ((folder?.folderId ?: ROOT_FOLDER_ID) != currentFolderId && folderRelocationRepository.folderNameExistsInFolder(folder?.name ?: "", currentFolderId)) {
                repeatCount++
            }
        }
        selectedDocumentsId.forEach { id ->
            val document = folderRelocationRepository.getDocumentById(id)
            if ((document?.folderId ?: ROOT_FOLDER_ID) != currentFolderId && folderRelocationRepository.documentNameExistsInFolder(document?.name ?: "", currentFolderId)) {
                repeatCount++
            }
        }
        return repeatCount
    }

    /**
     * Each item type is paired with its own layout and binding variable.
     */
    private fun TextListItemViewModel.toRecyclerItem(): RecyclerViewItem = RecyclerViewItem(this, R.layout.item_folder_relocation_header, BR.viewModel)
    private fun FolderItemViewModel.toRecyclerItem(): RecyclerViewItem = RecyclerViewItem(this, R.layout.item_folder_relocation, BR.folderItem)
    private fun NewFolderItemViewModel.toRecyclerItem(): RecyclerViewItem = RecyclerViewItem(this, R.layout.item_relocation_create_new_folder, BR.viewModel)

    private fun updateFoldersUI() {
        val list = ArrayList<RecyclerViewItem>()
        list.add(TextListItemViewModel(R.string.relocation_header_text).toRecyclerItem())
        list.add(NewFolderItemViewModel(publishSubject).toRecyclerItem())

        // At the root, only folders with a null parent are listed. Selected folders are hidden, so
        // a folder being moved cannot be entered as its own destination. Newest folders are listed
        // first.
        if (currentFolderId == ROOT_FOLDER_ID) {
            list.addAll(allFoldersList
                .filter { it.folderId == null && !selectedFoldersId.contains(it.id) }
                .sortedByDescending { it.lastModified }
                .map { FolderItemViewModel(it, publishSubject).toRecyclerItem() })
        } else {
            list.addAll(allFoldersList
                .filter { it.folderId == currentFolderId && !selectedFoldersId.contains(it.id) }
                .sortedByDescending { it.lastModified }
                .map { FolderItemViewModel(it, publishSubject).toRecyclerItem() })
        }
        recyclerList.set(list)
    }

    sealed class Event {
        data class OnFolderClick(val folderId: Int) : Event()
        object OnCancelClick : Event()
        data class OnElementMoved(val currentFolderName: String?) : Event()
        object OnNewFolderCreateClick : Event()
        data class OnFolderChanged(val isRoot: Boolean, val folderName: String?) : Event()
        data class OnFileRenameRequired(val repeatCount: Int) : Event()
    }

    fun cancelBtnClick() {
        publishSubject.onNext(Event.OnCancelClick)
    }


    internal fun createNewFolder(folderName: String) {
        // The parent is assigned only below the root; a folder created at the root keeps
        // FolderDB's own default.
        val newFolder = FolderDB(0).apply {
            lastModified = System.currentTimeMillis()
            name = folderName
            if (currentFolderId != ROOT_FOLDER_ID) {
                folderId = currentFolderId
            }
        }
        folderRelocationRepository.createFolder(newFolder)
        // The whole cache is reloaded so that the new folder appears in the filtered list.
        allFoldersList.clear()
        allFoldersList.addAll(folderRelocationRepository.getAllFolders())
        updateFoldersUI()
        listWasChanged = true
        animationTransition.set(null)
    }


    internal fun executeRelocation() {
        if (isRootFolder()) {
            // The root is passed as null, the same parent value the root filter in updateFoldersUI
            // looks for.
            folderRelocationRepository.moveFoldersToDestination(selectedFoldersId, null)
            folderRelocationRepository.moveDocumentsToDestination(selectedDocumentsId, null)
        } else {
            folderRelocationRepository.moveFoldersToDestination(selectedFoldersId, currentFolderId)
            folderRelocationRepository.moveDocumentsToDestination(selectedDocumentsId, currentFolderId)
        }
        // After the move, the destination name is looked up by currentFolderId.
        publishSubject.onNext(Event.OnElementMoved(folderRelocationRepository.getFolderById(currentFolderId)?.name))
    }

    internal fun goToPreviousFolder() {
        // Going back is handled by the path view, which reports the resulting folder through
        // onFolderNavigation.
        folderAction.set(HistoryFilePathView.InputNavigationAction.BackAction)
    }

    internal fun isRootFolder(): Boolean {
        return currentFolderId == ROOT_FOLDER_ID
    }

    fun moveBtnClick() {
        // Example: one selected folder clashes, so OnFileRenameRequired(1) is emitted and nothing
        // moves until executeRelocation is called.
        val repeatCount = isRenameRequired()
        if (repeatCount != 0) {
            publishSubject.onNext(Event.OnFileRenameRequired(repeatCount))
        } else {
            executeRelocation()
        }
    }

    override fun onCleared() {
        // Disposes the subscription made in init, so this view model stops handling folder clicks.
        disposable.clear()
        super.onCleared()
    }

    fun onFolderNavigation(actionOutput: HistoryFilePathView.OutputNavigationAction) {
        when (actionOutput) {
            is HistoryFilePathView.OutputNavigationAction.FolderOpenAction -> {
                // Opening a folder animates forward (true); closing it or clicking a path entry
                // animates backward (false).
                animationTransition.set(true)
                changeFolder(actionOutput.currentFolderId)
            }

            is HistoryFilePathView.OutputNavigationAction.FolderCloseAction -> {
                animationTransition.set(false)
                changeFolder(actionOutput.currentFolderId)
            }
            is HistoryFilePathView.OutputNavigationAction.FolderClickAction ->{
                animationTransition.set(false)
                changeFolder(actionOutput.currentFolderId)
            }
        }
    }
}
