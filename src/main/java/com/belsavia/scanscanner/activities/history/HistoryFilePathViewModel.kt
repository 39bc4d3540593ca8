/*
 * Tracks which history folder is shown and relays navigation between a HistoryFilePathView and the
 * rest of the history screen. Requests to the view go out through folderAction. The view's results
 * come back through onFolderNavigation, which sets the transition direction and then calls
 * changeFolder. changeFolder is the one place that updates currentFolderId and publishes
 * OnCurrentFolderChange, so goToPreviousFolder and openFolder leave currentFolderId unchanged.
 */
package com.belsavia.scanscanner.activities.history

import androidx.databinding.ObservableField
import com.belsavia.scanscanner.customview.HistoryFilePathView
import io.reactivex.subjects.PublishSubject
import com.belsavia.scanscanner.utils.dbutils.ROOT_FOLDER_ID

class HistoryFilePathViewModel(
        private val publishSubject: PublishSubject<HistoryViewModel.InnerEvent>
) {
  // -1 marks the root folder
  var currentFolderId: Int = ROOT_FOLDER_ID

  val folderAction: ObservableField<HistoryFilePathView.InputNavigationAction> =
          ObservableField(HistoryFilePathView.InputNavigationAction.InitAction)

  var animationTransition: ObservableField<Boolean> = ObservableField()


  /**
   * notifyChange fires even when the new direction equals the old one, which set alone would not
   * report.
   */
  private fun animateFolderTransition(forward: Boolean) =
          animationTransition.also { it.set(forward) }.notifyChange()

  private fun changeFolder(folderId: Int) {
    // Resetting to NoAction lets a later request equal to the last one, such as BackAction again,
    // count as a change.
    folderAction.set(HistoryFilePathView.InputNavigationAction.NoAction)
    currentFolderId = folderId
    publishSubject.onNext(HistoryViewModel.InnerEvent.OnCurrentFolderChange(currentFolderId))
  }

  fun goToPreviousFolder() {
    folderAction.set(HistoryFilePathView.InputNavigationAction.BackAction)
  }

  val isRootFolder: Boolean
    get() = currentFolderId == ROOT_FOLDER_ID

  fun onFolderNavigation(actionOutput: HistoryFilePathView.OutputNavigationAction) {
    when (actionOutput) {
      is HistoryFilePathView.OutputNavigationAction.FolderOpenAction -> {
        // Only opening a folder animates forward; the other two outputs animate backward.
        animateFolderTransition(true)
        changeFolder(actionOutput.currentFolderId)
      }
      is HistoryFilePathView.OutputNavigationAction.FolderClickAction -> {
        animateFolderTransition(false)
        changeFolder(actionOutput.currentFolderId)
      }
      is HistoryFilePathView.OutputNavigationAction.FolderCloseAction -> {
        animateFolderTransition(false)
        changeFolder(actionOutput.currentFolderId)
      }
    }
  }

  fun openFolder(folderId: Int) =
          folderAction.set(HistoryFilePathView.InputNavigationAction.SelectedFolderAction(folderId))

}
