/*
 * Lets the user choose a target folder for moving items, driven by FolderRelocationViewModel. The
 * activity binds the view model to the layout and reacts to the events it emits through
 * publishSubject: cancel, new-folder creation, a finished move, folder changes and a rename
 * warning. Back navigation moves up one folder at a time through the view model and updates the
 * toolbar, and only leaves the screen at the root. The activity ends with RESULT_OK after a move,
 * RESULT_CANCEL_WITH_CHANGES if the view model reports listWasChanged, and RESULT_CANCELED
 * otherwise.
 */
package com.belsavia.scanscanner.activities.relocation

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.activity.viewModels
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.databinding.ActivityFolderRelocationBinding
import com.belsavia.scanscanner.utils.AlertUtilsKotlin
import com.belsavia.scanscanner.utils.CustomToast
import com.belsavia.scanscanner.utils.Utils
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class DocumentRelocationActivity : Hilt_DocumentRelocationActivity() {
    /**
     * Holds the event subscription made in onCreate and is cleared in onDestroy, so the
     * subscription does not outlive the activity.
     */
    private val disposable = CompositeDisposable()
    val viewModel by viewModels<FolderRelocationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityFolderRelocationBinding>(this, R.layout.activity_folder_relocation)
        binding.viewModel = viewModel
        // Each event type maps to one handler, and OnFolderChanged passes its folder name and root
        // flag straight to the toolbar.
        disposable.add(viewModel.publishSubject.subscribeOn(AndroidSchedulers.mainThread()).subscribe { event ->
            when (event) {
                FolderRelocationViewModel.Event.OnCancelClick -> handleOnCancel()
                FolderRelocationViewModel.Event.OnNewFolderCreateClick -> handleNewFolderCreateClick()
                is FolderRelocationViewModel.Event.OnElementMoved -> handleOnDocumentMoved(event.currentFolderName)
                is FolderRelocationViewModel.Event.OnFolderChanged -> updateToolbar(event.folderName, event.isRoot)
                is FolderRelocationViewModel.Event.OnFileRenameRequired -> showRenameWarning(event.repeatCount)
            }
        })
        setToolbar()
    }

    /**
     * At the root, back leaves the screen. Anywhere else it moves one folder up and then redraws
     * the toolbar from the new currentFolderId.
     */
    override fun onBackPressed() {
        if (viewModel.isRootFolder()) {
            handleOnCancel()
        } else {
            viewModel.goToPreviousFolder()

            // This is checked again after goToPreviousFolder because moving up may reach the root,
            // which uses the default title and the cancel icon.
            if (viewModel.isRootFolder()) {
                updateToolbar(null, true)
            } else {
                // The name is read from the database by id, so if no folder is found the title
                // becomes null.
                val folderForId = DatabaseUtils.getFolderForId(this, viewModel.currentFolderId)
                updateToolbar(folderForId?.name, false)
            }
        }
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button runs the same back logic, so it cancels at the root and moves
        // up a level elsewhere.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun handleNewFolderCreateClick() {
        AlertUtilsKotlin.createNewFolderAlert(
            this,
            object : AlertUtilsKotlin.RenameCallback() {
                override fun onRenamedSuccess(newName: String) {
                    viewModel.createNewFolder(newName)
                }
            },
            Utils.getNextFolderName(this, viewModel.currentFolderId),
            viewModel.currentFolderId
        )
    }

    private fun handleOnCancel() {
        // listWasChanged lets the caller tell a plain cancel apart from one made after the view
        // model changed the list.
        if (viewModel.listWasChanged) {
            setResult(RESULT_CANCEL_WITH_CHANGES)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    private fun handleOnDocumentMoved(folderName: String?) {
        // When there is no folder name, the history string is used, which matches the root title
        // in the toolbar.
        val message = String.format(getString(R.string.items_moved_success), folderName
            ?: getString(R.string.history))
        CustomToast.showToast(this, message, Toast.LENGTH_LONG)
        // A finished move closes the screen at once with RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun setToolbar() {
        supportActionBar?.also {
            it.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.top_base))
            it.setHomeAsUpIndicator(R.drawable.ic_cancel_ic)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.history)
        }
    }

    @Suppress("SameParameterValue")
    private fun showRenameWarning(repeatCount: Int) {
        AlertUtilsKotlin.showAlert(
            this,
            AlertUtilsKotlin.AlertType.ALERT_RENAME_FILE_ON_RELOCATION,
            null,
            Runnable {
                viewModel.executeRelocation()
            }, null, null, repeatCount.toString())
    }

    private fun updateToolbar(title: String?, isRoot: Boolean) {
        supportActionBar?.also {
            // The root shows the cancel icon because back closes the screen there. Inside a
            // folder, the back arrow shows that back moves up a level.
            if (isRoot) {
                it.title = getString(R.string.history)
                it.setHomeAsUpIndicator(R.drawable.ic_cancel_ic)
            } else {
                it.title = title
                it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white)
            }
        }
    }
}
