/*
 * Shows the app's modal alerts through one shared AlertDialog slot. Each public entry point picks
 * a preset by AlertType, and the preset supplies the title, body view and button labels.
 * createAlert then inflates the common frame, wires the buttons and shows the dialog. Building a
 * new alert first dismisses any alert still showing and detaches its lifecycle observer, so
 * simpleAlertDialog holds at most one dialog. After building, showAlert registers an observer that
 * dismisses the alert on the activity's ON_PAUSE. The rename, new-folder and merge helpers build
 * their own body views, validate input in a positive action that keeps the dialog open, and close
 * it themselves on success.
 */
package com.belsavia.scanscanner.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.customview.CustomEditText
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues

/**
 * Because this is an object, its three fields are process-wide and shared by every activity that
 * shows an alert through it.
 */
object AlertUtilsKotlin {
    /**
     * Lifecycle that the current observer is attached to. setLifecycleOwner sets it and
     * dismissLifeCycle clears it to null, so it is null between a dismissal and the next
     * showAlert.
     */
    private var mLifecycle: Lifecycle? = null
    /**
     * Replaced with a fresh observer on each showAlert. dismissLifeCycle removes it from
     * mLifecycle but keeps the reference.
     */
    private var lifecycleObserver: LifecycleObserver? = null
    /**
     * Public, mutable slot for the single current dialog. createView overwrites it, while button
     * taps, dismissAlert and the rename, folder and merge runnables dismiss whatever it refers to
     * at the moment they run.
     */
    var simpleAlertDialog: AlertDialog? = null

    /**
     * Chooses one preset in showAlert's when, and each constant maps to one private builder. Five
     * presets need a body view passed in: DELETE_WITH_CONFIRM, RENAME_DOCUMENT, RATE_APP,
     * CREATE_NEW_FOLDER and MERGE_DOCUMENTS.
     */
    enum class AlertType {
        ALERT_RECOGNITION_ERROR_TYPE,
        ALERT_FEEDBACK_TYPE,
        ALERT_NO_INTERNET_TYPE,
        ALERT_SOMETHING_WENT_WRONG_TYPE,
        ALERT_RESTORE_SUCCESSFULLY_TYPE,
        ALERT_NO_MEMORY,
        ALERT_INVALID_CROP_FRAME,
        ALERT_DELETE_ITEMS,
        ALERT_DISCARD_CHANGES,
        ALERT_DELETE_WITH_CONFIRM,
        ALERT_SHARE_NO_DOCUMENT_ERROR,
        ALERT_LAST_PAGE,
        ALERT_RENAME_DOCUMENT,
        ALERT_CREATE_NEW_FOLDER,
        ALERT_RATE_APP,
        ALERT_CLEAR_CACHE,
        ALERT_NO_SD_CARD,
        ALERT_DISCARD_RECOGNIZED_TEXT,
        ALERT_TTS_LANGUAGE_NOT_SUPPORTED,
        ALERT_RECOGNIZE_SAVE_CHANGES,
        ALERT_SET_PHONE_PASSWORD,
        ALERT_RENAME_FILE_ON_RELOCATION,
        ALERT_MERGE_DOCUMENTS,
        ALERT_UPDATE_APP
    }

    private fun getString(context: AppCompatActivity, id: Int): String {
        return context.getString(id)
    }

    /**
     * Returns the inflated custom_alert_layout root, while the dialog built around it goes into
     * simpleAlertDialog. Calling dismissAlerts first closes any open alert and detaches its
     * observer before the slot is overwritten, so the old dialog is not left showing with nothing
     * referring to it.
     */
    private fun createView(context: Context): View? {
        dismissAlerts()
        val builder = AlertDialog.Builder(context)
        // A null parent is passed because the dialog becomes the view's parent once setView
        // attaches it.
        @SuppressLint("InflateParams") val view = View.inflate(context, R.layout.custom_alert_layout, null)
        builder.setView(view)
        simpleAlertDialog = builder.create()
        return view
    }

    /**
     * Fills the frame from createView: the title is hidden when null, the body goes into the
     * container, and the negative button is hidden when null. context must be an Activity, because
     * it is cast before showing and any other Context throws ClassCastException.
     */
    private fun createAlert(
        context: Context,
        title: String?,
        view: View,
        positive: AlertButton,
        negative: AlertButton?,
        cancelable: Boolean,
        dismissRunnable: Runnable?
    ) {
        val alert = createView(context)
        val tvTtl = alert?.findViewById<TextView>(R.id.custom_alert_title)
        val container = alert?.findViewById<FrameLayout>(R.id.custom_alert_container)
        val btnPos = alert?.findViewById<TextView>(R.id.custom_alert_positive)
        val btnNeg = alert?.findViewById<TextView>(R.id.custom_alert_negative)
        if (title != null) {
            tvTtl?.text = title
        } else {
            tvTtl?.visibility = View.GONE
        }
        container?.addView(view)
        btnPos?.text = positive.text
        // The dialog is dismissed before the action runs, so an action that opens a new alert
        // replaces a dialog that is already closed. With needDismiss false the dialog stays up and
        // the action must dismiss it, as the rename, folder and merge runnables do.
        btnPos?.setOnClickListener {
            if (positive.needDismiss) {
                simpleAlertDialog?.dismiss()
            }
            positive.action?.run()
        }
        if (negative != null) {
            btnNeg?.text = negative.text
            btnNeg?.setOnClickListener { v: View? ->
                if (negative.needDismiss) {
                    simpleAlertDialog?.dismiss()
                }
                negative.action?.run()
            }
        } else {
            btnNeg?.visibility = View.GONE
        }
        // The listener fires on every dismissal, including button taps and the ON_PAUSE observer,
        // not only on back or outside taps. It is installed only for cancelable alerts.
        if (cancelable) {
            simpleAlertDialog?.setOnDismissListener { dialog: DialogInterface? ->
                dismissRunnable?.run()
            }
        }
        simpleAlertDialog?.setCancelable(cancelable)
        // A finishing activity gets no show call, yet simpleAlertDialog still holds the built
        // dialog and showAlert still registers the lifecycle observer afterwards.
        if (!(context as Activity).isFinishing) {
            simpleAlertDialog?.show()
        }
    }

    /**
     * Assumes the root of custom_alert_text_view is a TextView; the cast throws otherwise.
     */
    private fun createTextView(context: AppCompatActivity, text: String): View {
        @SuppressLint("InflateParams") val view = View.inflate(context, R.layout.custom_alert_text_view, null)
        (view as TextView).text = text
        return view
    }

    private fun restoreSuccess(context: AppCompatActivity) {
        showInfoAlert(
            context,
            getString(context, R.string.alert_restore_successfully),
            getString(context, R.string.ok)
        )
    }

    private fun feedBack(context: AppCompatActivity) {
        val view = createTextView(
            context,
            getString(context, R.string.thanks_for_your_feedback)
        )
        createAlert(
            context,
            getString(context, R.string.you_are_the_best),
            view,
            AlertButton(
                getString(context, R.string.got_it),
                null
            ),
            null,
            true,
           /* dismissRunnable =*/ null
                       )
    }

    private fun recognitionError(context: AppCompatActivity) {
        val view = createTextView(context, context.getString(R.string.recognition_error))
        createAlert(
            context,
            getString(context, R.string.warning),
            view,
            AlertButton(context.getString(R.string.ok), null),
            null,
            true,
           /* dismissRunnable =*/ null
        )
    }

    private fun clearCache(context: AppCompatActivity, positiveAction: Runnable?) {
        val view = createTextView(
            context,
            getString(context, R.string.clear_cache)
        )
        createAlert(
            context,
            getString(context, R.string.cache),
            view,
            AlertButton(getString(context, R.string.confirm), positiveAction),
            AlertButton(getString(context, R.string.cancel), null),
            true,
           /* dismissRunnable =*/ null
        )
    }

    /**
     * The body view comes from the caller and the alert has no title. Rate now closes the dialog
     * and then runs positiveAction, while Later only closes it.
     */
    private fun rateApp(context: AppCompatActivity, view: View, positiveAction: Runnable?) {
        createAlert(
            context,
            null,
            view,
            AlertButton(
                getString(context, R.string.rate_now),
                positiveAction
            ),
            AlertButton(getString(context, R.string.later), null),
            true,
           /* dismissRunnable =*/ null
                       )
    }

    private fun updateApp(context: AppCompatActivity, positiveAction: Runnable?) {
        val view = createTextView(context, getString(context, R.string.update_available_text))
        createAlert(
            context,
            getString(context, R.string.update_available),
            view,
            AlertButton(getString(context, R.string.update), positiveAction),
            AlertButton(getString(context, R.string.later), null),
            true,
            /* dismissRunnable = */null
        )
    }

    private fun oops(context: AppCompatActivity) {
        showInfoAlert(
            context,
            getString(context, R.string.alert_something_went_wrong_error_text),
            getString(context, R.string.got_it)
                     )
    }

    private fun noInternet(context: AppCompatActivity) {
        showInfoAlert(
            context,
            getString(context, R.string.no_internet_connection),
            getString(context, R.string.ok)
        )
    }

    /**
     * Shared shape for one-button notices: no title, a text body and a button that only closes the
     * dialog.
     */
    private fun showInfoAlert(context: AppCompatActivity, text: String, positive: String) {
        val view = createTextView(context, text)
        createAlert(
            context,
            null,
            view,
            AlertButton(positive, null),
            null,
            true,
            null
        )
    }

    /**
     * Same single-button shape as showInfoAlert, but with a warning title added.
     */
    private fun noSdCard(context: AppCompatActivity) {
        val view = createTextView(context, context.getString(R.string.sd_card_not_available))
        createAlert(
            context,
            getString(context, R.string.warning),
            view,
            AlertButton(context.getString(R.string.ok), null),
            null,
            true,
            null
        )
    }

    private fun shareNoDocument(context: AppCompatActivity) {
        showInfoAlert(
            context,
            context.getString(R.string.share_document_not_found),
            context.getString(R.string.ok)
        )
    }

    private fun noMemory(context: AppCompatActivity) {
        showInfoAlert(
            context,
            getString(context, R.string.storage_full),
            getString(context, R.string.ok)
        )
    }

    private fun invalidCropFrame(context: AppCompatActivity) {
        showInfoAlert(
            context,
            getString(context, R.string.invalid_crop_frame),
            getString(context, R.string.ok)
        )
    }

    /**
     * Delete closes the dialog before running positiveAction, and Cancel only closes it.
     */
    private fun deleteItems(context: AppCompatActivity, positiveAction: Runnable?) {
        val view = createTextView(
            context,
            getString(context, R.string.delete_items)
        )
        createAlert(
            context,
            getString(context, R.string.delete),
            view,
            AlertButton(getString(context, R.string.delete), positiveAction),
            AlertButton(getString(context, R.string.cancel), null),
            true,
           /* dismissRunnable =*/ null
        )
    }

    private fun discardChanges(context: AppCompatActivity, positiveAction: Runnable?) {
        val view = createTextView(
            context,
            getString(context, R.string.all_unsaved_changes)
        )
        createAlert(
            context,
            null,
            view,
            AlertButton(getString(context, R.string.contin), positiveAction),
            AlertButton(getString(context, R.string.cancel), null),
            true,
           /* dismissRunnable =*/ null
        )
    }

    /**
     * The caller supplies the body view, and this preset adds the title and the Delete and Cancel
     * buttons.
     */
    private fun deleteWithConfirm(context: AppCompatActivity, view: View, positiveAction: Runnable?) {
        createAlert(
            context,
            getString(context, R.string.delete_permanently),
            view,
            AlertButton(getString(context, R.string.delete), positiveAction),
            AlertButton(getString(context, R.string.cancel), null),
            true,
           /* dismissRunnable =*/ null
        )
    }

    private fun deleteLastPage(context: AppCompatActivity, positiveAction: Runnable?) {
        val view = createTextView(
            context,
            getString(context, R.string.delete_document_permanently)
        )
        createAlert(
            context,
            getString(context, R.string.warning),
            view,
            AlertButton(getString(context, R.string.delete), positiveAction),
            AlertButton(getString(context, R.string.cancel), null),
            true,
           /* dismissRunnable =*/ null
        )
    }

    /**
     * OK keeps the dialog open (needDismiss false), so showRenameAlert's runnable can report a
     * taken name inline and dismiss only on success. Cancel closes the dialog.
     */
    private fun rename(context: AppCompatActivity, view: View, positiveAction: Runnable?) {
        createAlert(
            context,
            getString(context, R.string.do_you_want_to_rename),
            view,
            AlertButton(
                getString(context, R.string.ok),
                positiveAction,
                false
            ),
            AlertButton(
                getString(context, R.string.cancel),
                null
            ),
            true,
            /* dismissRunnable = */null
        )
    }

    /**
     * newName fills the placeholder of alert_document_rename_warning through String.format. This
     * is the only preset that uses showAlert's text argument.
     */
    private fun renameFileOnRelocation(
        context: AppCompatActivity,
        positiveAction: Runnable?,
        newName: String
    ) {
        val view = createTextView(
            context,
            String.format(
                context.getString(R.string.alert_document_rename_warning),
                newName
            )
        )
        createAlert(
            context,
            getString(context, R.string.warning),
            view,
            AlertButton(
                context.getString(R.string.ok),
                positiveAction
            ),
            AlertButton(
                context.getString(R.string.cancel),
                null
            ),
            true,
            /* dismissRunnable = */null
        )
    }

    /**
     * Delete runs runnable after the dialog has closed.
     */
    private fun discardRecognizedText(context: AppCompatActivity, runnable: Runnable?) {
        val view = createTextView(
            context,
            context.getString(R.string.delete_text)
        )
        createAlert(
            context,
            getString(context, R.string.warning),
            view,
            AlertButton(context.getString(R.string.delete), runnable),
            AlertButton(
                context.getString(R.string.cancel),
                null
            ),
            true,
            /* dismissRunnable = */null
        )
    }

    /**
     * Create keeps the dialog open, so createNewFolderAlert's runnable decides whether to close
     * it.
     */
    private fun createNewFolder(context: AppCompatActivity, view: View, runnable: Runnable?) {
        val title = context.getString(R.string.new_folder)
        val createButton = context.getString(R.string.create)
        val cancelButton = getString(context, R.string.cancel)
        createAlert(
            context,
            title,
            view,
            AlertButton(createButton, runnable, false),
            AlertButton(cancelButton, null),
            true,
            /* dismissRunnable = */null
        )
    }

    private fun ttsLanguageNotSupported(context: AppCompatActivity) {
        val view = createTextView(
            context,
            context.getString(R.string.language_not_supported)
        )
        createAlert(
            context,
            getString(context, R.string.warning),
            view,
            AlertButton(context.getString(R.string.ok), null),
            null,
            true,
            null
        )
    }

    private fun setPhonePassword(context: AppCompatActivity, positiveAction: Runnable?) {
        val view = createTextView(
            context,
            context.getString(R.string.require_device_password_message)
        )
        createAlert(
            context,
            getString(context, R.string.warning),
            view,
            AlertButton(
                context.getString(R.string.go_to_settings_action),
                positiveAction
            ),
            AlertButton(context.getString(R.string.cancel), null),
            true,
           /* dismissRunnable =*/ null
        )
    }

    /**
     * The only preset with a negative action: Don't save closes the dialog and then runs
     * negativeAction.
     */
    private fun recognizeSaveChanges(context: AppCompatActivity, positiveAction: Runnable?, negativeAction: Runnable?) {
        val view = createTextView(
            context,
            context.getString(R.string.save_alert_message)
        )
        createAlert(
            context,
            getString(context, R.string.warning),
            view,
            AlertButton(
                context.getString(R.string.save),
                positiveAction
            ),
            AlertButton(
                context.getString(R.string.dont_save),
                negativeAction
            ),
            true,
           /* dismissRunnable =*/ null
        )
    }

    /**
     * Confirm keeps the dialog open, and mergeDocumentsAlert's runnable reports the checkbox state
     * and then dismisses it.
     */
    private fun mergeDocuments(context: AppCompatActivity, view: View, runnable: Runnable?) {
        val title = context.getString(R.string.merge_documents_alert_title)
        val mergeButton = context.getString(R.string.confirm)
        val cancelButton = getString(context, R.string.cancel)
        createAlert(
            context,
            title,
            view,
            AlertButton(mergeButton, runnable, false),
            AlertButton(cancelButton, null),
            true,
            null
        )
    }

    /**
     * Shorthand for presets that need no action, view or text; it passes nulls through to the full
     * overload.
     */
    @JvmStatic
    fun showAlert(context: AppCompatActivity, alertType: AlertType) {
        showAlert(context, alertType, null, null, null, null, null)
    }

    /**
     * A Runnable third argument cannot match the View? parameter of the other overloads, so this
     * call resolves to the positive/negative/dismiss overload and runnable becomes positiveAction.
     */
    @JvmStatic
    fun showAlert(context: AppCompatActivity, alertType: AlertType, runnable: Runnable?) {
        showAlert(context, alertType, runnable, null, null)
    }

    @JvmStatic
    fun showAlert(
        context: AppCompatActivity,
        alertType: AlertType,
        positiveAction: Runnable?,
        negativeAction: Runnable?
    ) {
        showAlert(context, alertType, null, positiveAction, negativeAction, null, null)
    }

    @JvmStatic
    fun showAlert(
        context: AppCompatActivity,
        alertType: AlertType,
        positiveAction: Runnable?,
        negativeAction: Runnable?,
        dismissRunnable: Runnable?
    ) {
        showAlert(
            context,
            alertType,
            null,
            positiveAction,
            negativeAction,
            dismissRunnable,
            null
        )
    }

    /**
     * text is needed only by ALERT_RENAME_FILE_ON_RELOCATION, and view only by the five
     * view-taking presets.
     */
    @JvmStatic
    fun showAlert(
        context: AppCompatActivity,
        alertType: AlertType,
        view: View?,
        positiveAction: Runnable?,
        text: String? = null
    ) {
        showAlert(context, alertType, view, positiveAction, null, null, text)
    }

    /**
     * Every overload ends here. negativeAction is used only by ALERT_RECOGNIZE_SAVE_CHANGES. view
     * must be non-null for the five view-taking presets, and text for RENAME_FILE_ON_RELOCATION,
     * or the !! in that branch throws NullPointerException.
     */
    @JvmStatic
    fun showAlert(
        context: AppCompatActivity,
        alertType: AlertType,
        view: View?,
        positiveAction: Runnable?,
        negativeAction: Runnable?,
        dismissRunnable: Runnable?,
        text: String? = null
    ) {
        // The lifecycle owner is set after the alert is built, so the builder's dismissAlerts
        // removes only the previous observer, and the one added here dismisses the alert on ON_PAUSE.
        when (alertType) {
            AlertType.ALERT_RECOGNITION_ERROR_TYPE -> recognitionError(context)
            AlertType.ALERT_FEEDBACK_TYPE -> feedBack(context)
            AlertType.ALERT_NO_INTERNET_TYPE -> noInternet(context)
            AlertType.ALERT_SOMETHING_WENT_WRONG_TYPE -> oops(context)
            AlertType.ALERT_RESTORE_SUCCESSFULLY_TYPE -> restoreSuccess(context)
            AlertType.ALERT_NO_MEMORY -> noMemory(context)
            AlertType.ALERT_INVALID_CROP_FRAME -> invalidCropFrame(context)
            AlertType.ALERT_DELETE_ITEMS -> deleteItems(context, positiveAction)
            AlertType.ALERT_DISCARD_CHANGES -> discardChanges(context, positiveAction)
            AlertType.ALERT_DELETE_WITH_CONFIRM -> deleteWithConfirm(context, view!!, positiveAction)
            AlertType.ALERT_SHARE_NO_DOCUMENT_ERROR -> shareNoDocument(context)
            AlertType.ALERT_LAST_PAGE -> deleteLastPage(context, positiveAction)
            AlertType.ALERT_RENAME_DOCUMENT -> rename(context, view!!, positiveAction)
            AlertType.ALERT_RATE_APP -> rateApp(context, view!!, positiveAction)
            AlertType.ALERT_CLEAR_CACHE -> clearCache(context, positiveAction)
            AlertType.ALERT_NO_SD_CARD -> noSdCard(context)
            AlertType.ALERT_DISCARD_RECOGNIZED_TEXT -> discardRecognizedText(context, positiveAction)
            AlertType.ALERT_TTS_LANGUAGE_NOT_SUPPORTED -> ttsLanguageNotSupported(context)
            AlertType.ALERT_CREATE_NEW_FOLDER -> createNewFolder(context, view!!, positiveAction)
            AlertType.ALERT_RECOGNIZE_SAVE_CHANGES -> recognizeSaveChanges(context, positiveAction, negativeAction)
            AlertType.ALERT_SET_PHONE_PASSWORD -> setPhonePassword(context, positiveAction)
            AlertType.ALERT_RENAME_FILE_ON_RELOCATION -> renameFileOnRelocation(
                context,
                positiveAction,
                text!!
            )
            AlertType.ALERT_MERGE_DOCUMENTS -> mergeDocuments(context, view!!, positiveAction)
            AlertType.ALERT_UPDATE_APP -> updateApp(context, positiveAction)
            else -> {
            }
        }
        setLifecycleOwner(context)
    }

    /**
     * Detaches the observer from the previously recorded lifecycle, if any, then creates a fresh
     * observer and attaches it to the owner's lifecycle. createView's dismissAlerts has already
     * set mLifecycle to null, so the first removal usually finds nothing. A null owner leaves
     * mLifecycle as it was.
     */
    private fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        if (mLifecycle != null) {
            if (lifecycleObserver != null) {
                mLifecycle!!.removeObserver(lifecycleObserver!!)
            }
        }
        if (lifecycleOwner != null) {
            mLifecycle = lifecycleOwner.lifecycle
        }
        lifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Only ON_PAUSE acts. The upward events that addObserver replays to bring a new
                // observer up to the current state are ignored, so registering on a resumed
                // activity does not close the new alert.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    dismissAlerts()
                }
            }
        }
        if (mLifecycle != null) {
            mLifecycle!!.addObserver(lifecycleObserver!!)
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun dismissAlerts() {
        // Any exception from isShowing or dismiss is swallowed, so dismissLifeCycle still runs.
        try {
            if (simpleAlertDialog != null && simpleAlertDialog!!.isShowing) {
                simpleAlertDialog!!.dismiss()
            }
        } catch (ignored: Exception) {
        }
        dismissLifeCycle()
    }

    /**
     * Removes the observer but keeps the reference to it. Clearing mLifecycle makes the next
     * setLifecycleOwner skip its own removal step.
     */
    private fun dismissLifeCycle() {
        lifecycleObserver?.let { mLifecycle?.removeObserver(it) }
        mLifecycle = null
    }

    /**
     * needDismiss defaults to true. false leaves the dialog open after the action runs, for
     * actions that validate input first.
     */
    class AlertButton(
        val text: String,
        val action: Runnable?,
        val needDismiss: Boolean = true
    )

    /**
     * Builds the rename body, wires a validating OK runnable and live error text, shows
     * ALERT_RENAME_DOCUMENT, then focuses the field and raises the keyboard. The watcher is
     * attached before setText(oldName), so a blank or slash-containing oldName shows its error as
     * soon as the dialog opens.
     */
    @JvmStatic
    fun showRenameAlert(
        context: AppCompatActivity,
        onRenameCallback: RenameCallback,
        oldName: String,
        folderId: Int,
        isFolder: Boolean
    ) {
        @SuppressLint("InflateParams") val view = View.inflate(context, R.layout.alert_rename_layout, null)
        val input = view.findViewById<CustomEditText>(R.id.alert_rename_edit_text)
        val error = view.findViewById<TextView>(R.id.alert_rename_error)
        /**
         * Runs on OK while the dialog is still open. Only a unique, non-blank, slash-free name
         * closes it.
         */
        val runnable = Runnable {
            // The document-name query runs even for folders, where the test below ignores its
            // result.
            val isNameNotExist: Boolean =
                DatabaseUtils.docNameIsUnique(context, input.text.toString(), folderId)
            // && binds tighter than ||, so this reads as (unique document name and not a folder)
            // or (unique folder name and a folder). Example: isFolder false with a taken name
            // makes the first part false, the folder query then runs, and isFolder false makes the
            // whole test false, so the error is shown.
            if (isNameNotExist && !isFolder || DatabaseUtils.folderNameIsUnique(
                    context,
                    input.text.toString(),
                    folderId
                ) && isFolder
            ) {
                // A blank name or one containing a slash can pass the uniqueness test but is
                // ignored here. The dialog stays open because the OK button has needDismiss false,
                // and the watcher already shows the matching error. Uniqueness is tested on the untrimmed text, and the
                // callback receives it untrimmed.
                if (input.text!!.trim().isNotEmpty() && !input.text.toString().contains("/")) {
                    // Dismissal comes last, so the toast and callback run while the dialog is
                    // still open.
                    CustomToast.showToast(context, context.getString(R.string.items_renamed_success), Toast.LENGTH_LONG)
                    onRenameCallback.onRenamedSuccess(input.text.toString())
                    simpleAlertDialog?.dismiss()
                }
            } else {
                // The dialog stays open for another try, and the watcher replaces or hides this
                // message on the next edit.
                error.text = context.getString(R.string.this_name_exist)
                error.visibility = View.VISIBLE
            }
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Checks run in order: blank first, then slash, otherwise the error is hidden.
            // Example: "  " shows the empty-name error, "a/b" shows the slash error with "/" in
            // its placeholder, and "ab" hides the error line while INVISIBLE keeps its space.
            override fun afterTextChanged(s: Editable) {
                if (s.trim().isEmpty()) {
                    error.text = context.getString(R.string.name_not_be_empty)
                    error.visibility = View.VISIBLE
                } else if (s.toString().contains("/")) {
                    error.text = String.format(
                        context.getString(R.string.name_cannot_contain_slash),
                        "/"
                    )
                    error.visibility = View.VISIBLE
                } else {
                    error.visibility = View.INVISIBLE
                }
            }
        })
        /**
         * Triggers afterTextChanged, so the error line starts in the state that matches oldName.
         */
        input.setText(oldName)
        /**
         * Six arguments resolve to the full overload with text defaulting to null.
         */
        showAlert(context, AlertType.ALERT_RENAME_DOCUMENT, view, runnable, null, null)
        /**
         * Set after the dialog is shown and before requestFocus, so the focus change below fires
         * it. Posting runs the keyboard request on a later pass of the UI thread's message loop
         * instead of inside the focus callback.
         */
        input.onFocusChangeListener = View.OnFocusChangeListener { _: View?, _: Boolean ->
            input.post {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        /**
         * This focus request is what fires the listener above.
         */
        input.requestFocus()
    }

    /**
     * Like showRenameAlert but for a new folder. suggestedName is set only as the hint, and blank
     * input falls back to it. No text watcher is attached, so the error line changes only when the
     * name is taken.
     */
    @JvmStatic
    fun createNewFolderAlert(
        context: AppCompatActivity,
        onRenameCallback: RenameCallback,
        suggestedName: String,
        folderId: Int
    ) {
        @SuppressLint("InflateParams") val view = View.inflate(context, R.layout.alert_rename_layout, null)
        val input = view.findViewById<CustomEditText>(R.id.alert_rename_edit_text)
        val error = view.findViewById<TextView>(R.id.alert_rename_error)
        input.hint = suggestedName
        // Branches are tried in order. Example: a typed "Work" that is unique creates "Work". A
        // typed "   " goes past the first test only if the raw text is unique, then trims to empty
        // and falls to the else, which creates suggestedName. A taken name keeps the dialog open
        // with the error shown.
        val runnable = Runnable {
            when {
                !DatabaseUtils.folderNameIsUnique(context, input.text.toString(), folderId) -> {
                    error.text = context.getString(R.string.this_name_exist)
                    error.visibility = View.VISIBLE
                }
                input.text!!.trim().isNotEmpty() -> {
                    // The callback runs before the toast and before dismissal.
                    onRenameCallback.onRenamedSuccess(input.text.toString())
                    CustomToast.showToast(context, context.getString(R.string.created_success), Toast.LENGTH_LONG)
                    simpleAlertDialog?.dismiss()
                }
                else -> {
                    onRenameCallback.onRenamedSuccess(suggestedName)
                    CustomToast.showToast(context, context.getString(R.string.created_success), Toast.LENGTH_LONG)
                    simpleAlertDialog?.dismiss()
                }
            }
        }
        // The preset's Create button has needDismiss false, so only the two success branches above
        // close the dialog.
        showAlert(context, AlertType.ALERT_CREATE_NEW_FOLDER, view, runnable, null, null)
        input.onFocusChangeListener = View.OnFocusChangeListener { _: View?, _: Boolean ->
            input.post {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        input.requestFocus()
    }

    /**
     * Closes the current dialog without detaching the lifecycle observer. Unlike dismissAlerts, it
     * does not check isShowing and does not catch exceptions.
     */
    fun dismissAlert() {
        simpleAlertDialog?.dismiss()
    }

    /**
     * Implemented by callers of showRenameAlert and createNewFolderAlert. onRenamedSuccess
     * receives the accepted name, or suggestedName for a blank new-folder name.
     */
    abstract class RenameCallback {
        abstract fun onRenamedSuccess(newName: String)
    }

    /**@param context app compat activity
     * @param requiredDocumentsCopyStorage summarized documents size in bytes
     * @param mergeDocumentsCallback callback returns keepChanges state*/
    @JvmStatic
    fun mergeDocumentsAlert(
        context: AppCompatActivity,
        requiredDocumentsCopyStorage: Long,
        mergeDocumentsCallback: (keepChanges: Boolean) -> Unit
    ) {
        @SuppressLint("InflateParams") val view = View.inflate(context, R.layout.alert_merge_confirm, null)
        val keepChangesCheckbox = view.findViewById<CheckBox>(R.id.keep_checkbox)
        val longerOperationWarning = view.findViewById<TextView>(R.id.longer_operation_warning)
        // Reads the saved storage choice under LOCATION_KEY, defaulting to the name of
        // LOCATION_VALUE. valueOf throws IllegalArgumentException if the stored string names no
        // StoreType constant.
        val savedStore: String = SharedPreferencesUtils.getInstance(context).getString(
            "LOCATION_KEY",
            SharedPreferencesUtils.LOCATION_VALUE.name
        )
        val storeType: SettingsValues.StoreType = SettingsValues.StoreType.valueOf(savedStore)
        // freeSpace is in bytes. A null file leaves storePath null, which the test below treats as
        // 0 free bytes, so the checkbox gets disabled.
        val storePath = storeType.getFile(context)?.freeSpace
        // keeping the originals needs room for the copy plus a 100 MB reserve
        if ((storePath ?: 0L) <= requiredDocumentsCopyStorage + (100 * 1024 * 1024)) {
            // Disabling does not change isChecked, so the runnable still reports whatever state
            // the box already had. The warning text is replaced with the storage-full message.
            keepChangesCheckbox.isEnabled = false
            longerOperationWarning.visibility = View.VISIBLE
            longerOperationWarning.text = context.getString(R.string.storage_full)
        }

        // Passes isChecked as keepChanges, then closes the dialog itself, because the merge
        // preset's Confirm button has needDismiss false.
        val runnable = Runnable {
            if (keepChangesCheckbox.isChecked) {
                mergeDocumentsCallback.invoke(true)
            } else {
                mergeDocumentsCallback.invoke(false)
            }
            simpleAlertDialog?.dismiss()
        }

        // Shows the warning only while keep is checked. When the box was disabled above, the user
        // cannot toggle it, so the storage warning stays visible.
        keepChangesCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                longerOperationWarning.visibility = View.VISIBLE
            } else {
                longerOperationWarning.visibility = View.INVISIBLE
            }
        }
        // Seven arguments select the full overload directly, and ALERT_MERGE_DOCUMENTS requires
        // the view.
        showAlert(context, AlertType.ALERT_MERGE_DOCUMENTS, view, runnable, null, null, null)
    }
}
