/*
 * Drives the history screen's toolbar by holding observable fields (state, title, home icon, menu
 * items, search focus) and recomputing them from the current folder, the count of selectable
 * elements and the selected documents and folders. Callers push changes in through the on...
 * methods, and each of these rebuilds the menu items, the home icon, or both. Toolbar clicks are
 * not acted on here; they are published as InnerEvent values on the shared publishSubject. A state
 * change either runs at once or, when animated, is only posted to
 * animatedCurrentStateChangeTrigger and applied later through onStateAnimationChanged.
 */
package com.belsavia.scanscanner.activities.history

import android.view.MenuItem
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.belsavia.scanscanner.activities.history.items.DocumentHistoryItemViewModel
import com.belsavia.scanscanner.activities.history.items.FolderHistoryItemViewModel
import com.belsavia.scanscanner.utils.StringResourceProvider
import com.belsavia.scanscanner.utils.dbutils.model.FolderApp
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class HistoryToolbarViewModel(val publishSubject: PublishSubject<HistoryViewModel.InnerEvent>,
                              val stringResourceProvider: StringResourceProvider) {

    /**
     * Replaced as whole lists by the on...Changed methods; only their sizes and first elements are
     * read here.
     */
    private var selectedHistoryDocuments = emptyList<DocumentHistoryItemViewModel>()
    private var selectedHistoryFolders = emptyList<FolderHistoryItemViewModel>()
    /**
     * Compared with the summed selection size, so with 0 elements and nothing selected,
     * allElementsAreSelected is true and EDIT shows the cancel-selection icon.
     */
    private var totalElementsCount = 0

    /**
     * Set by onFolderChanged before it redraws; currentFolderName keeps the last folder's name
     * after returning to root, but the root title ignores it.
     */
    var currentFolderIsRootFolder = true
    var currentFolderName = ""
    var currentFolderHasPassword = false

    /**
     * Setting this leaves currentState unchanged; the state only switches when
     * onStateAnimationChanged is called.
     */
    val animatedCurrentStateChangeTrigger = ObservableField<HistoryToolbarState>()
    var currentState = ObservableField(HistoryToolbarState.DEFAULT)
    val toolbarTitle = ObservableField(stringResourceProvider.getString(HISTORY_STRING_RES))
    val toolbarHomeButtonIcon = ObservableField(CLOSE_ICON_RES)
    /**
     * Each pair is (menu item id, icon drawable res); the list is rebuilt from scratch on every
     * update.
     */
    val toolbarMenuItems = ObservableField<List<Pair<Int, Int>>>()
    val isSearchViewFocused = ObservableBoolean(false)

    /**
     * The state is stored first because updateHomeButtonIcon and updateMenuItems read it back
     * through getCurrentToolbarState. SEARCH keeps the previous title and only focuses the search
     * view and reports that search opened.
     */
    private fun changeToolbarState(newToolbarState: HistoryToolbarState) {
        currentState.set(newToolbarState)

        when (newToolbarState) {
            HistoryToolbarState.DEFAULT -> {
                if (currentFolderIsRootFolder)
                    toolbarTitle.set(stringResourceProvider.getString(HISTORY_STRING_RES))
                else
                    toolbarTitle.set(currentFolderName)
            }

            HistoryToolbarState.EDIT -> {
                toolbarTitle.set(stringResourceProvider.getString(HISTORY_EDIT_STRING_RES))
            }

            HistoryToolbarState.SEARCH -> {
                isSearchViewFocused.set(true)
                publishSubject.onNext(HistoryViewModel.InnerEvent.OnToolbarSearchStateChanged(true))
            }
        }

        updateHomeButtonIcon()
        updateMenuItems()
    }

    /**
     * Example: 2 documents and 1 folder selected out of 3 elements gives true.
     */
    private fun allElementsAreSelected() = getTotalSelectedElementsCount() == totalElementsCount

    /**
     * Falls back to DEFAULT if the field was ever set to null.
     */
    private fun getCurrentToolbarState() = currentState.get() ?: HistoryToolbarState.DEFAULT

    private fun getTotalSelectedElementsCount() = selectedHistoryDocuments.size + selectedHistoryFolders.size

    private fun handleLockPressed() {
        publishSubject.onNext(HistoryViewModel.InnerEvent.OnLockMenuItemClick)
    }

    /**
     * Documents win over folders and only the first selected item is renamed; the rename item is
     * only offered when exactly one element is selected.
     */
    private fun handleRenamePressed() {
        if (selectedHistoryDocuments.isNotEmpty()) {
            publishSubject.onNext(HistoryViewModel.InnerEvent.OnRenameDocument(selectedHistoryDocuments[0]))
        } else if (selectedHistoryFolders.isNotEmpty()) {
            publishSubject.onNext(HistoryViewModel.InnerEvent.OnRenameFolder(selectedHistoryFolders[0]))
        }
    }

    private fun onElementsSelectedCountChanged() {
        updateHomeButtonIcon()
        updateMenuItems()
    }

    /**
     * Animated by default, in which case nothing but the trigger field changes here.
     */
    fun setCurrentToolbarState(newToolbarState: HistoryToolbarState, animated: Boolean = true) {
        if (animated)
            animatedCurrentStateChangeTrigger.set(newToolbarState)
        else
            changeToolbarState(newToolbarState)
    }

    private fun updateHomeButtonIcon() {
        when (getCurrentToolbarState()) {
            HistoryToolbarState.DEFAULT -> {
                if (currentFolderIsRootFolder)
                    toolbarHomeButtonIcon.set(CLOSE_ICON_RES)
                else
                    toolbarHomeButtonIcon.set(BACK_ARROW_RES)
            }

            HistoryToolbarState.EDIT -> {
                if (allElementsAreSelected())
                    toolbarHomeButtonIcon.set(CANCEL_SELECTION_ICON_RES)
                else
                    toolbarHomeButtonIcon.set(SELECT_ALL_ICON_RES)
            }

            HistoryToolbarState.SEARCH -> {
                toolbarHomeButtonIcon.set(BACK_ARROW_RES)
            }
        }
    }

    /**
     * Items are added in the order search, rename, lock. The two rename checks need exactly one
     * selection of either kind, so at most one rename item appears. Example: a non-root folder
     * with a password and 5 elements in DEFAULT gives search plus lock with the unlock icon.
     */
    private fun updateMenuItems() {
        val menuItems = arrayListOf<Pair<Int, Int>>()

        if (totalElementsCount > 0 && getCurrentToolbarState() == HistoryToolbarState.DEFAULT) {
            menuItems.add(Pair(SEARCH_MENU_ITEM_ID, SEARCH_MENU_ICON_RES))
        }

        if (selectedHistoryDocuments.isEmpty() && selectedHistoryFolders.size == 1 && getCurrentToolbarState() == HistoryToolbarState.EDIT) {
            menuItems.add(Pair(RENAME_MENU_ITEM_ID, RENAME_MENU_ICON_RES))
        }

        if (selectedHistoryDocuments.size == 1 && selectedHistoryFolders.isEmpty() && getCurrentToolbarState() == HistoryToolbarState.EDIT) {
            menuItems.add(Pair(RENAME_MENU_ITEM_ID, RENAME_MENU_ICON_RES))
        }

        // The lock item applies to the open folder, so it never appears at root.
        if (!currentFolderIsRootFolder && getCurrentToolbarState() == HistoryToolbarState.DEFAULT) {
            menuItems.add(Pair(LOCK_MENU_ITEM_ID, if (currentFolderHasPassword) UNLOCK_MENU_ICON_RES else LOCK_MENU_ICON_RES))
        }

        toolbarMenuItems.set(menuItems)
    }

    /**
     * Publishes false even when the toolbar was not in SEARCH, because onFolderChanged calls this
     * on every folder change.
     */
    fun closeSearchState() {
        changeToolbarState(HistoryToolbarState.DEFAULT)
        isSearchViewFocused.set(false)
        publishSubject.onNext(HistoryViewModel.InnerEvent.OnToolbarSearchStateChanged(false))
    }

    /**
     * A null folder means the root folder.
     */
    fun onFolderChanged(folder: FolderApp?) {
        if (folder == null) {
            currentFolderIsRootFolder = true
            currentFolderHasPassword = false
        } else {
            currentFolderIsRootFolder = false
            currentFolderHasPassword = folder.havePassword
            currentFolderName = folder.name ?: ""
        }

        // Runs after the folder fields are set, since the DEFAULT title and home icon depend on
        // them.
        closeSearchState()
        updateMenuItems()
    }

    fun onFolderPasswordChanged(hasPassword: Boolean) {
        currentFolderHasPassword = hasPassword
        updateMenuItems()
    }

    fun onHistoryListChanged(selectableElementsCount: Int) {
        totalElementsCount = selectableElementsCount
        updateMenuItems()
    }

    /**
     * In EDIT, the event carries true to select everything, or false to clear the selection once
     * all elements are already selected.
     */
    fun onHomeMenuItemClick() {
        when (getCurrentToolbarState()) {
            HistoryToolbarState.DEFAULT -> {
                publishSubject.onNext(HistoryViewModel.InnerEvent.OnToolbarCloseButtonClick)
            }

            HistoryToolbarState.EDIT -> {
                if (allElementsAreSelected()) {
                    publishSubject.onNext(HistoryViewModel.InnerEvent.OnToolbarSelectAllButtonClick(false))
                } else {
                    publishSubject.onNext(HistoryViewModel.InnerEvent.OnToolbarSelectAllButtonClick(true))
                }
            }

            HistoryToolbarState.SEARCH -> {
                closeSearchState()
            }
        }
    }

    /**
     * Reports the click as handled for any item id, including ones not matched here.
     */
    fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            LOCK_MENU_ITEM_ID -> {
                handleLockPressed()
            }

            RENAME_MENU_ITEM_ID -> {
                handleRenamePressed()
            }

            SEARCH_MENU_ITEM_ID -> {
                changeToolbarState(HistoryToolbarState.SEARCH)
            }
        }

        return true
    }

    /**
     * The query is lowercased with the default locale before it is published.
     */
    fun onSearchTextChanged(newText: String) {
        publishSubject.onNext(HistoryViewModel.InnerEvent.OnSearchQuery(newText.toLowerCase(Locale.getDefault())))
    }

    fun onSelectedHistoryDocumentsChanged(newSelectedList: List<DocumentHistoryItemViewModel>) {
        selectedHistoryDocuments = newSelectedList
        onElementsSelectedCountChanged()
    }

    fun onSelectedHistoryFoldersChanged(newSelectedList: List<FolderHistoryItemViewModel>) {
        selectedHistoryFolders = newSelectedList
        onElementsSelectedCountChanged()
    }

    /**
     * Applies a state posted earlier through animatedCurrentStateChangeTrigger.
     */
    fun onStateAnimationChanged(newToolbarState: HistoryToolbarState) {
        changeToolbarState(newToolbarState)
    }

    fun toolbarIsInSearchState() = getCurrentToolbarState() == HistoryToolbarState.SEARCH

    enum class HistoryToolbarState { DEFAULT, EDIT, SEARCH }
}
