/*
 * Hosts the document and folder history list that HistoryViewModel drives, and turns the view
 * model's outerPublishSubject events into dialogs, toasts, sign-in and launches of other screens.
 * onCreate binds the layout, registers the view model as a lifecycle observer and subscribes to
 * the same subject twice. One subscription handles alerts, auth, purchase and delete results on
 * the main thread. The other passes navigation and editing events through a 400 ms throttle.
 * Merge, details and relocation screens report back through result launchers that reload the list
 * or switch between edit and default states, while back presses and returns from the background
 * also go through the view model.
 */
package com.belsavia.scanscanner.activities.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.MainActivity
import com.belsavia.scanscanner.activities.PreviewActivity
import com.belsavia.scanscanner.activities.SettingsActivity
import com.belsavia.scanscanner.activities.banner.OpenTypes
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerActivity
import com.belsavia.scanscanner.activities.filter.FilterBottomSheetFragment
import com.belsavia.scanscanner.activities.history.HistoryViewModel.HistoryState.DEFAULT_STATE
import com.belsavia.scanscanner.activities.history.HistoryViewModel.HistoryState.EDIT_STATE
import com.belsavia.scanscanner.activities.history.HistoryViewModel.OuterEvent
import com.belsavia.scanscanner.activities.history.items.DocumentHistoryItemViewModel
import com.belsavia.scanscanner.activities.relocation.RESULT_CANCEL_WITH_CHANGES
import com.belsavia.scanscanner.activities.history.items.FolderHistoryItemViewModel
import com.belsavia.scanscanner.activities.relocation.DocumentRelocationActivity
import com.belsavia.scanscanner.activities.reorder.ReorderActivity
import com.belsavia.scanscanner.databinding.ActivityHistoryBinding
import com.belsavia.scanscanner.signin.SignInHandler
import com.belsavia.scanscanner.utils.AlertUtilsKotlin
import com.belsavia.scanscanner.utils.AlertUtilsKotlin.AlertType
import com.belsavia.scanscanner.utils.BiometricPhoneAuthClient.BiometricAlertType
import com.belsavia.scanscanner.utils.CustomToast
import com.belsavia.scanscanner.utils.FirebaseEventsUtils
import com.belsavia.scanscanner.utils.ShareUtils
import com.belsavia.scanscanner.utils.TmpDocument
import com.belsavia.scanscanner.utils.Utils
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils
import com.belsavia.scanscanner.utils.dbutils.DocumentDB
import com.belsavia.scanscanner.utils.dbutils.DocumentWithImages
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity() {

    /**
     * Set in onPause only when Utils.isApplicationInBackground reports true. Opening this app's
     * own screens, such as preview or settings, therefore does not trigger the secure-folder check
     * on return.
     */
    private var appWasMinimized = false

    @Inject
    lateinit var shareUtils: ShareUtils

    @Inject
    lateinit var signInHandler: SignInHandler

    /**
     * The view model is created lazily on first access and is scoped to this activity, so it
     * outlives configuration changes.
     */
    private val viewModel: HistoryViewModel by viewModels()

    /**
     * The launchers are registered as property initializers, so registration happens before the
     * activity reaches STARTED, as registerForActivityResult requires. The merge screen reports
     * success with RESULT_OK.
     */
    val startMerge: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onMergeResult(result.resultCode)
    }
    /**
     * Any result other than RESULT_OK leaves the list as it is.
     */
    val startDetails: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onDetailsResult(result.resultCode)
    }
    /**
     * Holds the subscription to non-throttled events; onDestroy disposes it.
     */
    private val disposable = CompositeDisposable()
    /**
     * A separate container for the throttled subscription, also disposed in onDestroy.
     */
    private val throttledDisposable = CompositeDisposable()

    val startRelocate: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onRelocateResult(result.resultCode)
    }

    /**
     * The banner's result is ignored; this launcher is only used to start the screen.
     */
    val startSubscriptionBanner: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * On success, edit mode is left before the database reload, so the refreshed list is shown
     * without the old selection. Other codes keep the current state and selection.
     */
    private fun onMergeResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            viewModel.changeHistoryState(DEFAULT_STATE)
            viewModel.listViewModel.updateDatabaseList()
        }
    }

    /**
     * Reloads from the database only when the details screen reports RESULT_OK.
     */
    private fun onDetailsResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            viewModel.listViewModel.updateDatabaseList()
        }
    }

    /**
     * Three outcomes are possible: RESULT_OK ends editing and reloads from the database.
     * RESULT_CANCEL_WITH_CHANGES keeps edit mode and calls updateHistoryList instead. Any other
     * code, such as a plain cancel, changes nothing.
     */
    private fun onRelocateResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                viewModel.changeHistoryState(DEFAULT_STATE)
                viewModel.listViewModel.updateDatabaseList()
            }
            // custom result code returned by the relocation screen
            RESULT_CANCEL_WITH_CHANGES -> {
                viewModel.changeHistoryState(EDIT_STATE)
                viewModel.listViewModel.updateHistoryList()
            }
        }
    }

    /**
     * Each press undoes only one layer, in a fixed priority. Example: in edit mode inside a
     * subfolder with no search open, the first press leaves edit mode, the second goes to the
     * parent folder, and at the root the third finishes the screen through super.
     */
    override fun onBackPressed() {
        when {
            viewModel.getCurrentHistoryStateValue() == EDIT_STATE -> viewModel.changeHistoryState(DEFAULT_STATE)
            viewModel.toolbarViewModel.toolbarIsInSearchState() -> viewModel.toolbarViewModel.closeSearchState()
            !viewModel.filePathViewModel.isRootFolder -> viewModel.filePathViewModel.goToPreviousFolder()
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding =
            DataBindingUtil.setContentView<ActivityHistoryBinding>(this, R.layout.activity_history)

        // Registered before the binding gets the view model, so the view model receives this
        // activity's lifecycle callbacks from creation onward.
        lifecycle.addObserver(viewModel)

        binding.viewModel = viewModel

        // Every event reaches both subscriptions. Each when is a statement, so an event handled by
        // the other subscription simply falls through here.
        disposable.add(viewModel.outerPublishSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                when (event) {
                    is OuterEvent.DeleteEvent -> handleDeleteEvent(
                        documentViewModels = event.documentViewModels,
                        folderViewModels = event.foldersViewModels,
                        hasAskAgainCheckbox = event.hasAskAgainCheckbox
                    )
                    is OuterEvent.RequireBiometricAuthEvent -> handleRequireBiometricAuthEvent(
                        alertType = event.alertType
                    )
                    is OuterEvent.ShowUnsecureDeviceAlert -> handleShowUnsecuredDeviceAlert()
                    is OuterEvent.OnUserUnauth -> handleUnauthenticatedUser(onSignInSuccessAction = event.authAction)
                    is OuterEvent.OnNoConnexionError -> handleNoInternetConnexion()
                    is OuterEvent.OnSuccessfulPurchase -> handlePurchaseSuccess(productId = event.productId)
                    is OuterEvent.OnPendingPurchase -> handlePendingPurchase()
                    is OuterEvent.OnUnknownError -> handleUnknownError()
                    is OuterEvent.TryAgainLaterError -> handleTryAgainLater()
                    is OuterEvent.OnDeleteSuccess -> handleOnDeleteSuccess()
                }
            })

        // throttleFirst passes an event and then drops everything for the next 400 ms. The window
        // counts every event on the subject, including ones only the first subscription handles.
        // Example: a DeleteEvent followed 100 ms later by OpenSettingsEvent leaves settings
        // unopened.
        throttledDisposable.add(
            viewModel.outerPublishSubject
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    when (event) {
                        is OuterEvent.OpenSettingsEvent -> handleOpenSettingsEvent()
                        is OuterEvent.OpenDocumentDetails -> handleOpenDocumentDetails(event.documentId)
                        is OuterEvent.OpenCamera -> handleOpenCamera()
                        is OuterEvent.MergeSelectedDocumentsEvent -> handleMergeDocuments(event.selectedDocumentsId)
                        is OuterEvent.OpenFilterBottomSheet -> handleOpenFilterBottomSheetEvent()
                        is OuterEvent.ShowInactiveButtonToast -> handleShowInactiveButtonToast(event.stringResource)
                        is OuterEvent.ShareEvent -> handleShareEvent(event.document)
                        is OuterEvent.CreateNewFolderEvent -> handleCreateNewFolderEvent(event.currentFolderId)
                        is OuterEvent.RelocateEvent -> handleRelocateEvent(
                            event.foldersId,
                            event.documentsId
                        )
                        is OuterEvent.RenameDocumentEvent -> handleRenameDocumentEvent(event.documentViewModel)
                        is OuterEvent.RenameFolderEvent -> handleRenameFolderEvent(event.folderViewModel)
                        is OuterEvent.OnPurchaseRequired -> viewModel.startPurchase(
                            productId = event.productId,
                            activity = this
                        )
                        is OuterEvent.OpenSubscriptionBanner -> handleOpenSubscriptionBanner(openedType = event.openedType)
                    }
                })
    }

    /**
     * The open type is passed under the "openedType" extra.
     */
    private fun handleOpenSubscriptionBanner(openedType: OpenTypes) {
        val intent = Intent(this, SubscriptionBannerActivity::class.java)
        intent.putExtra("openedType", openedType)
        startSubscriptionBanner.launch(intent)
    }

    /**
     * The dialog is prefilled with Utils.getNextFolderName for the current folder. A folder is
     * only created when the dialog calls onRenamedSuccess with the entered name.
     */
    private fun handleCreateNewFolderEvent(currentFolderId: Int) {
        val callback = object : AlertUtilsKotlin.RenameCallback() {
            override fun onRenamedSuccess(newName: String) {
                viewModel.createNewFolder(newName)
            }
        }
        val title = Utils.getNextFolderName(this, currentFolderId)
        AlertUtilsKotlin.createNewFolderAlert(this, callback, title, currentFolderId)
    }

    /**
     * Without the checkbox, a plain confirmation deletes the items. With it, the inflated custom
     * view's root is cast to CheckBox inside the confirm action.
     */
    private fun handleDeleteEvent(
        documentViewModels: List<DocumentHistoryItemViewModel>,
        folderViewModels: List<FolderHistoryItemViewModel>,
        hasAskAgainCheckbox: Boolean
    ) {
        if (!hasAskAgainCheckbox) {
            AlertUtilsKotlin.showAlert(
                this, AlertType.ALERT_DELETE_ITEMS
            ) { viewModel.deleteElements(folderViewModels, documentViewModels) }
        } else {
            val view = View.inflate(this, R.layout.custom_alert_checkbox, null)
            AlertUtilsKotlin.showAlert(
                this, AlertType.ALERT_DELETE_WITH_CONFIRM, view, Runnable {
                // The value is inverted: a checked box means askAgain is false.
                val askAgain = !(view as CheckBox).isChecked
                viewModel.deleteElements(folderViewModels, documentViewModels, askAgain)
            })
        }
    }

    private fun handleMergeDocuments(selectedDocumentsId: List<Int>) {
        val intent = Intent(this, ReorderActivity::class.java)
        // The cast needs the list to actually be an ArrayList; any other List throws
        // ClassCastException here.
        intent.putExtra("documents_id", selectedDocumentsId as ArrayList<Int>)
        // The fixed string "documents_state" is sent under the "state" extra, next to the ids.
        intent.putExtra("state", "documents_state")
        startMerge.launch(intent)
    }

    private fun handleNoInternetConnexion() {
        AlertUtilsKotlin.showAlert(this, AlertType.ALERT_NO_INTERNET_TYPE)
    }

    private fun handleOnDeleteSuccess() {
        val message = getString(R.string.items_removed_success)
        CustomToast.showToast(this, message, Toast.LENGTH_LONG)
    }

    /**
     * NEW_TASK together with CLEAR_TASK finishes every activity in the task, this one included.
     * Back from MainActivity therefore does not return here.
     */
    private fun handleOpenCamera() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        Utils.startActivity(this, intent)
    }

    /**
     * The intent carries no document id, so loading through TmpDocument before the launch is the
     * only hand-off of the document this code makes.
     */
    private fun handleOpenDocumentDetails(documentId: Int) {
        TmpDocument.loadFromDatabase(this, documentId)
        val intent = Intent(this, PreviewActivity::class.java)
        startDetails.launch(intent)
    }

    private fun handleOpenFilterBottomSheetEvent() {
        // The current filter is serialized to JSON under "filtered_data" so the sheet can show it.
        // The chosen filter comes back through the lambda to onFilteredDataChanged.
        val bundle = Bundle().apply {
            putString(
                "filtered_data",
                viewModel.listViewModel.filteredData.toJson()
            )
        }
        val bottomSheetDialog = FilterBottomSheetFragment.newInstance(bundle) { filteredData ->
            viewModel.onFilteredDataChanged(filteredData)
        }
        bottomSheetDialog.show(supportFragmentManager, bottomSheetDialog.tag)
    }

    private fun handleOpenSettingsEvent() {
        val intent = Intent(this, SettingsActivity::class.java)
        Utils.startActivity(this, intent)
    }

    private fun handlePendingPurchase() {
        Toast.makeText(
            this, this.getString(R.string.purchase_is_processing), Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Only logs an analytics event; no UI changes.
     */
    private fun handlePurchaseSuccess(productId: String) {
        FirebaseEventsUtils.bannerHistoryPurchase(
            this,
            productId
        )
    }

    /**
     * Both lists are cast to ArrayList, so the same ClassCastException rule as in
     * handleMergeDocuments applies to each.
     */
    private fun handleRelocateEvent(
        selectedFoldersId: List<Int>,
        selectedDocumentsId: List<Int>
    ) {
        val intent = Intent(this, DocumentRelocationActivity::class.java)
        intent.putExtra("selected_folders", selectedFoldersId as ArrayList<Int>)
        intent.putExtra("selected_documents", selectedDocumentsId as ArrayList<Int>)
        startRelocate.launch(intent)
    }

    /**
     * When the document name is null, no dialog is shown. The current name becomes the dialog
     * title, and isFolder is false.
     */
    private fun handleRenameDocumentEvent(documentViewModel: DocumentHistoryItemViewModel) {
        documentViewModel.document.name?.let {
            val callback = object : AlertUtilsKotlin.RenameCallback() {
                override fun onRenamedSuccess(newName: String) {
                    viewModel.renameDocument(documentViewModel, newName)
                }
            }

            showRenameAlert(callback, it, documentViewModel.document.hostFolderId, false)
        }
    }

    /**
     * Same flow as renaming a document, but reads the folder's name and host folder and passes
     * isFolder as true.
     */
    private fun handleRenameFolderEvent(folderViewModel: FolderHistoryItemViewModel) {
        folderViewModel.folder.name?.let {
            val callback = object : AlertUtilsKotlin.RenameCallback() {
                override fun onRenamedSuccess(newName: String) {
                    viewModel.renameFolder(folderViewModel, newName)
                }
            }

            showRenameAlert(callback, it, folderViewModel.folder.hostFolderId, true)
        }
    }

    private fun handleRequireBiometricAuthEvent(alertType: BiometricAlertType) {
        viewModel.auth(this, alertType)
    }

    /**
     * A null document is ignored without feedback. After the PDF is cached, the previous cache
     * file is deleted (File.delete returns false if it is missing) before the new path is stored
     * and written to the database.
     */
    private fun handleShareEvent(document: DocumentWithImages?) {
        if (document != null) {
            shareUtils.sharePDF(this, document, object : ShareUtils.CacheInterface {
                override fun cacheWasSaved(documentDB: DocumentDB, cachePath: String) {
                    val oldCachePath = documentDB.cachePath
                    if (oldCachePath != null) {
                        File(oldCachePath).delete()
                    }
                    documentDB.cachePath = cachePath
                    DatabaseUtils.updateDocument(this@HistoryActivity, documentDB)
                }
            })
        }
    }

    private fun handleShowInactiveButtonToast(messageRes: Int) {
        val message = getString(messageRes)
        CustomToast.showToast(this, message, Toast.LENGTH_LONG)
    }

    /**
     * The alert's action opens the system security settings, where a screen lock can be set.
     */
    private fun handleShowUnsecuredDeviceAlert() {
        AlertUtilsKotlin.showAlert(
            this, AlertType.ALERT_SET_PHONE_PASSWORD
        ) { startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS)) }
    }

    /**
     * Shows the same alert as handleUnknownError.
     */
    private fun handleTryAgainLater() {
        AlertUtilsKotlin.showAlert(this, AlertType.ALERT_SOMETHING_WENT_WRONG_TYPE)
    }

    /**
     * The action runs only after a successful sign-in, and only when it is not null.
     */
    private fun handleUnauthenticatedUser(onSignInSuccessAction: (() -> Unit)?) {
        signInHandler.signIn {
            onSignInSuccessAction?.invoke()
        }
    }

    private fun handleUnknownError() {
        AlertUtilsKotlin.showAlert(this, AlertType.ALERT_SOMETHING_WENT_WRONG_TYPE)
    }

    /**
     * ShareUtils sees every request code first. super must still be called, because androidx
     * ComponentActivity routes launcher results from here; without it, the startMerge,
     * startDetails and startRelocate callbacks would not run.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        shareUtils.onActivityResult(this, requestCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Disposing first stops both subscriptions, so no event can open dialogs or screens from a
     * destroyed activity.
     */
    override fun onDestroy() {
        disposable.dispose()
        throttledDisposable.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        if (Utils.isApplicationInBackground(this)) appWasMinimized = true
        super.onPause()
    }

    /**
     * The flag is cleared before authIfSecureFolder, so the check runs once for each return from
     * the background.
     */
    override fun onResume() {
        super.onResume()

        if (appWasMinimized) {
            appWasMinimized = false

            viewModel.authIfSecureFolder()
        }
    }

    /**
     * Forwards to AlertUtilsKotlin with this activity as the context; the title is the item's
     * current name.
     */
    private fun showRenameAlert(callback: AlertUtilsKotlin.RenameCallback, title: String, hostFolderId: Int, isFolder: Boolean) {
        AlertUtilsKotlin.showRenameAlert(this, callback, title, hostFolderId, isFolder)
    }
}
