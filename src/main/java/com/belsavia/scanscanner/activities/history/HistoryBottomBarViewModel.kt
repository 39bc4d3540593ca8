/*
 * Drives the five-slot bottom bar of the history screen, which switches between a default set of
 * actions and an edit-mode set that act on the current selection. Each slot is an observable pair
 * of drawable and alpha, recomputed from the current state, the selected documents and folders,
 * and the count of selectable list items; an alpha of 0.3 marks an action as unavailable. Clicks
 * arrive as a slot index, are routed by state and sent as events on the shared subject. A state
 * change requested with animation only sets a trigger field, and the state itself switches when
 * onStateAnimationChanged is called.
 */
package com.belsavia.scanscanner.activities.history

import androidx.databinding.ObservableField
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.history.items.DocumentHistoryItemViewModel
import com.belsavia.scanscanner.activities.history.items.FolderHistoryItemViewModel
import io.reactivex.subjects.PublishSubject

private val CREATE_NEW_FOLDER_BUTTON_RESOURCE = R.drawable.ic_folder_ic1
private val DELETE_BUTTON_RESOURCE = R.drawable.ic_delete_ic
private val ENTER_EDIT_BUTTON_RESOURCE = R.drawable.ic_edit_ic
private val EXIT_EDIT_MODE_BUTTON_RESOURCE = R.drawable.ic_done_ic
private val MERGE_BUTTON_RESOURCE = R.drawable.ic_merge
private val RELOCATE_BUTTON_RESOURCE = R.drawable.ic_relocate
private val RETURN_TO_CAMERA_BUTTON_RESOURCE = R.drawable.ic_add_ic
private val SETTINGS_BUTTON_RESOURCE = R.drawable.ic_settings_ic
private val SHARE_BUTTON_RESOURCE = R.drawable.ic_share_ic
private val SORT_BUTTON_RESOURCE = R.drawable.ic_sort_ic

private const val ACTIVE_ALPHA = 1f
private const val INACTIVE_ALPHA = 0.3f

class HistoryBottomBarViewModel(
    val publishSubject: PublishSubject<HistoryViewModel.InnerEvent>
) {

    /**
     * Set only by setCurrentBottomBarState with animated true and never read here; currentState
     * keeps its old value until onStateAnimationChanged applies the new one.
     */
    val animatedCurrentStateChangeTrigger = ObservableField<BottomBarState>()

    /**
     * Must stay declared above the button fields: they are built while this holds DEFAULT_STATE,
     * so only the default branches run at construction, and those read no selection list.
     */
    val currentState = ObservableField(BottomBarState.DEFAULT_STATE)

    val firstButtonResource = ObservableField(setFirstButton())

    val secondButtonResource = ObservableField(setSecondButton())

    val thirdButtonResource = ObservableField(setThirdButton())

    val fourthButtonResource = ObservableField(setFourthButton())

    val fifthButtonResource = ObservableField(setFifthButton())

    private var selectedHistoryDocuments: List<DocumentHistoryItemViewModel> = emptyList()
    private var selectedHistoryFolders: List<FolderHistoryItemViewModel> = emptyList()

    /**
     * Set only by onHistoryListChanged and read only for the first slot in the default state.
     */
    private var historyListTotalSelectableElementsCount = 0


    /**
     * Every slot's icon depends on the state, so all five are rebuilt after the state is set, not
     * just the ones whose alpha changed.
     */
    private fun changeBottomBarState(newBottomBarState: BottomBarState) {
        currentState.set(newBottomBarState)
        updateAllButtons()
    }

    /**
     * Falls back to DEFAULT_STATE if the field was ever set to null.
     */
    private fun getCurrentBottomBarState(): BottomBarState = currentState.get() ?: BottomBarState.DEFAULT_STATE

    private fun getTotalSelectedDocumentsCount() = selectedHistoryDocuments.size

    private fun getTotalSelectedElementsCount() = getTotalSelectedFoldersCount() + getTotalSelectedDocumentsCount()

    private fun getTotalSelectedFoldersCount() = selectedHistoryFolders.size


    private fun handleCreateNewFolderClick() {
        publishSubject.onNext(HistoryViewModel.InnerEvent.OnCreateNewFolderClick)
    }

    private fun handleDeleteClick() {
        publishSubject.onNext(HistoryViewModel.InnerEvent.ClickDeleteEvent(selectedHistoryDocuments, selectedHistoryFolders))
    }

    private fun handleEnterEditModeClick() {
        // Sends whether the first slot is drawn at full alpha, that is whether the list had any
        // selectable items; the click itself is never blocked.
        publishSubject.onNext(HistoryViewModel.InnerEvent.OnOpenEditModeClick(isButtonActive(firstButtonResource.get())))
    }

    private fun handleExitEditModeClick() {
        publishSubject.onNext(HistoryViewModel.InnerEvent.OnCloseEditModeClick)
    }

    private fun handleFilterAndSortClick() {
        publishSubject.onNext(HistoryViewModel.InnerEvent.OnOpenSortAndFilterClick)
    }

    private fun handleMergeClick() {
        // Folders are ignored; the list is sent only for two or more documents, so one selected
        // document sends null.
        publishSubject.onNext(HistoryViewModel.InnerEvent.OnItemsMergeClick(selectedHistoryDocuments.takeIf { getTotalSelectedDocumentsCount() > 1 }))
    }

    private fun handleRelocateSelectedItemsClick() {
        publishSubject.onNext(HistoryViewModel.InnerEvent.OnItemRelocateClick(selectedHistoryDocuments, selectedHistoryFolders))
    }

    private fun handleSettingsClick() {
        publishSubject.onNext(HistoryViewModel.InnerEvent.OnSettingsClick)
    }

    private fun handleShareClick() {
        // Sends the single document only when exactly one is selected; zero or two documents send
        // null, and selected folders do not matter.
        publishSubject.onNext(HistoryViewModel.InnerEvent.OnShareClick(selectedHistoryDocuments.takeIf { getTotalSelectedDocumentsCount() == 1 }?.first()))
    }

    private fun handleTakeNewPhotoClick() {
        publishSubject.onNext(HistoryViewModel.InnerEvent.OnTakeNewPhotoCLick)
    }


    // A button counts as active when it is drawn at full alpha
    private fun isButtonActive(button: Pair<Int, Float>?): Boolean {
        // A null slot value compares false here, so it counts as inactive.
        return button?.second == ACTIVE_ALPHA
    }

    private fun setFifthButton(): Pair<Int, Float> {
        return when (getCurrentBottomBarState()) {
            BottomBarState.DEFAULT_STATE -> Pair(SETTINGS_BUTTON_RESOURCE, ACTIVE_ALPHA)
            // Delete is active when any document or folder is selected, e.g. zero documents and
            // one folder gives 1f.
            BottomBarState.EDIT_STATE -> Pair(DELETE_BUTTON_RESOURCE, if (getTotalSelectedElementsCount() > 0) ACTIVE_ALPHA else INACTIVE_ALPHA)
        }
    }

    private fun setFirstButton(): Pair<Int, Float> {
        return when (getCurrentBottomBarState()) {
            // With 0 selectable items the edit button is dimmed to 0.3, yet clicking it still
            // sends OnOpenEditModeClick carrying false.
            BottomBarState.DEFAULT_STATE -> Pair(ENTER_EDIT_BUTTON_RESOURCE, if (historyListTotalSelectableElementsCount > 0) ACTIVE_ALPHA else INACTIVE_ALPHA)
            // Counts documents only: one document plus one folder is still active, two documents
            // are not.
            BottomBarState.EDIT_STATE -> Pair(SHARE_BUTTON_RESOURCE, if (getTotalSelectedDocumentsCount() == 1) ACTIVE_ALPHA else INACTIVE_ALPHA)
        }
    }

    private fun setFourthButton(): Pair<Int, Float> {
        return when (getCurrentBottomBarState()) {
            BottomBarState.DEFAULT_STATE -> Pair(SORT_BUTTON_RESOURCE, ACTIVE_ALPHA)
            // Merge needs at least two documents, matching the check in handleMergeClick.
            BottomBarState.EDIT_STATE -> Pair(MERGE_BUTTON_RESOURCE, if (getTotalSelectedDocumentsCount() > 1) ACTIVE_ALPHA else INACTIVE_ALPHA)
        }
    }

    private fun setSecondButton(): Pair<Int, Float> {
        return when (getCurrentBottomBarState()) {
            BottomBarState.DEFAULT_STATE -> Pair(CREATE_NEW_FOLDER_BUTTON_RESOURCE, ACTIVE_ALPHA)
            // Relocate, like delete, becomes active once anything at all is selected.
            BottomBarState.EDIT_STATE -> Pair(RELOCATE_BUTTON_RESOURCE, if (getTotalSelectedElementsCount() > 0) ACTIVE_ALPHA else INACTIVE_ALPHA)
        }
    }

    private fun setThirdButton(): Pair<Int, Float> {
        return when (getCurrentBottomBarState()) {
            BottomBarState.DEFAULT_STATE -> Pair(RETURN_TO_CAMERA_BUTTON_RESOURCE, ACTIVE_ALPHA)
            // The third slot ignores the selection, so only state changes refresh it.
            BottomBarState.EDIT_STATE -> Pair(EXIT_EDIT_MODE_BUTTON_RESOURCE, ACTIVE_ALPHA)
        }
    }

    /**
     * Used on state changes; the selection and list callbacks below refresh only the slots their
     * input affects.
     */
    private fun updateAllButtons() {
        firstButtonResource.set(setFirstButton())
        secondButtonResource.set(setSecondButton())
        thirdButtonResource.set(setThirdButton())
        fourthButtonResource.set(setFourthButton())
        fifthButtonResource.set(setFifthButton())
    }


    /**
     * The index is 1-based and matches firstButtonResource through fifthButtonResource; other
     * values do nothing. The alpha is not checked, so a dimmed slot still emits its event.
     */
    fun onBottomBarItemClick(itemIndex: Int) {
        when (itemIndex) {
            1 -> when (getCurrentBottomBarState()) {
                BottomBarState.DEFAULT_STATE -> handleEnterEditModeClick()
                BottomBarState.EDIT_STATE -> handleShareClick()
            }
            2 -> when (getCurrentBottomBarState()) {
                BottomBarState.DEFAULT_STATE -> handleCreateNewFolderClick()
                BottomBarState.EDIT_STATE -> handleRelocateSelectedItemsClick()
            }
            3 -> when (getCurrentBottomBarState()) {
                BottomBarState.DEFAULT_STATE -> handleTakeNewPhotoClick()
                BottomBarState.EDIT_STATE -> handleExitEditModeClick()
            }
            4 -> when (getCurrentBottomBarState()) {
                BottomBarState.DEFAULT_STATE -> handleFilterAndSortClick()
                BottomBarState.EDIT_STATE -> handleMergeClick()
            }
            5 -> when (getCurrentBottomBarState()) {
                BottomBarState.DEFAULT_STATE -> handleSettingsClick()
                BottomBarState.EDIT_STATE -> handleDeleteClick()
            }
        }
    }

    /**
     * Only the first slot reads this count, so the others are left untouched.
     */
    fun onHistoryListChanged(selectableElementsCount: Int) {
        historyListTotalSelectableElementsCount = selectableElementsCount
        firstButtonResource.set(setFirstButton())
    }

    /**
     * The third slot is skipped because it never depends on the selection.
     */
    fun onSelectedHistoryDocumentsChanged(newSelectedList: List<DocumentHistoryItemViewModel>) {
        selectedHistoryDocuments = newSelectedList
        firstButtonResource.set(setFirstButton())
        secondButtonResource.set(setSecondButton())
        fourthButtonResource.set(setFourthButton())
        fifthButtonResource.set(setFifthButton())
    }

    /**
     * Folders affect only relocate and delete; share and merge count documents alone.
     */
    fun onSelectedHistoryFoldersChanged(newSelectedList: List<FolderHistoryItemViewModel>) {
        selectedHistoryFolders = newSelectedList
        secondButtonResource.set(setSecondButton())
        fifthButtonResource.set(setFifthButton())
    }

    /**
     * Applies the state that was requested with animation and rebuilds every slot.
     */
    fun onStateAnimationChanged(newBottomBarState: BottomBarState) {
        changeBottomBarState(newBottomBarState)
    }

    /**
     * Animated is the default, so callers that want an immediate switch and an instant refresh
     * must pass false.
     */
    fun setCurrentBottomBarState(newBottomBarState: BottomBarState, animated: Boolean = true) {
        if(animated) animatedCurrentStateChangeTrigger.set(newBottomBarState) else changeBottomBarState(newBottomBarState)
    }


    enum class BottomBarState {
        DEFAULT_STATE,
        EDIT_STATE
    }
}
