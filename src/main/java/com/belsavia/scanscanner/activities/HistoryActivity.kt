/*
 * Shows the documents and folders of one folder at a time in a list, and lets the user open
 * folders, select items in an edit mode and act on them. Bottom-bar buttons, menu items, search
 * text and results from other screens all lead to HistoryAdapter.refresh with the current folder
 * id and the shared filteredData. Then updateUI sets the title, home icon, bottom-bar states and
 * menu items from the adapter's edit state and selection counts. Folders with a password go
 * through startAuth, and the answer comes back on biometricPhoneAuthClient's status stream to
 * handlePhoneAuthSuccess. The inner HistoryBannerAd chooses between a native ad, a subscription
 * banner or an empty-history card, and starts purchases.
 */
package com.belsavia.scanscanner.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.filter.FilterBottomSheetFragment
import com.belsavia.scanscanner.activities.filter.model.FilteredData
import com.belsavia.scanscanner.activities.relocation.DocumentRelocationActivity
import com.belsavia.scanscanner.activities.relocation.RESULT_CANCEL_WITH_CHANGES
import com.belsavia.scanscanner.activities.reorder.ReorderActivity
import com.belsavia.scanscanner.adapters.HistoryAdapter
import com.belsavia.scanscanner.adapters.HistoryAdapterList
import com.belsavia.scanscanner.adapters.SubscriptionBannerAdapter
import com.belsavia.scanscanner.ads.AdsRepository
import com.belsavia.scanscanner.ads.legacy.AdsUtils
import com.belsavia.scanscanner.billing.BillingRepository
import com.belsavia.scanscanner.billing.PremiumFeaturesVerifier
import com.belsavia.scanscanner.customview.BottomBarView
import com.belsavia.scanscanner.customview.HistoryFilePathView
import com.belsavia.scanscanner.fragments.SubscriptionBannerFragment
import com.belsavia.scanscanner.signin.SignInHandler
import com.belsavia.scanscanner.utils.AlertUtilsKotlin
import com.belsavia.scanscanner.utils.BiometricPhoneAuthClient
import com.belsavia.scanscanner.utils.CustomToast
import com.belsavia.scanscanner.utils.DarthkilerItemDecorator
import com.belsavia.scanscanner.utils.ShareUtils
import com.belsavia.scanscanner.utils.Swipe
import com.belsavia.scanscanner.utils.Utils
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils
import com.belsavia.scanscanner.utils.dbutils.DocumentDB
import com.belsavia.scanscanner.utils.dbutils.FolderDB

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.util.Currency

import javax.inject.Inject

private const val TOOLBAR_ANIMATION_DURATION = 200L

@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity() {

    /**
     * Request codes passed to Utils.startActivityForResult by openRelocation and openMerge, and
     * matched again in onActivityResult to pick the follow-up refresh.
     */
    companion object {
        @JvmStatic
        val RELOCATE_CODE = 401

        @JvmStatic
        val REORDER_CODE = 402
    }

    @Inject
    lateinit var biometricPhoneAuthClient: BiometricPhoneAuthClient

    @Inject
    lateinit var signInHandler: SignInHandler

    @Inject
    lateinit var premiumFeaturesVerifier: PremiumFeaturesVerifier

    @Inject
    lateinit var adsRepository: AdsRepository

    @Inject
    lateinit var billingRepository: BillingRepository

    /**
     * Holds the phone-auth subscription made in onCreate and also the banner's own
     * CompositeDisposable, so clearing it in onDestroy disposes both.
     */
    private val disposable = CompositeDisposable()
    /**
     * Kept as a field so onDestroy can remove the same decoration instance that onCreate added.
     */
    private lateinit var darthkilerItemDecorator: DarthkilerItemDecorator
    /**
     * Debounce stamp for startAuth: a request is only honoured more than 1000 ms after the
     * previous one. Because it starts at construction time, requests within the first second after
     * the activity is created are ignored as well.
     */
    private var lastPasswordRequestTime = System.currentTimeMillis()
    private lateinit var shareUtils: ShareUtils
    /**
     * Id of the folder being opened or shown; changeFolderPassword and openFolder act on this
     * value, not on historyFilePathView.currentFolderId.
     */
    private var selectedFolderId = 0
    /**
     * Starts at -1, so the search item is hidden only when this is exactly 0.
     */
    private var currentItemCount = -1
    /**
     * Set in onPause when the whole app goes to the background; onResume then asks for the
     * password again inside a secure folder. Opening or leaving a folder resets it, so in-app
     * navigation does not cause a prompt.
     */
    private var appWasMinimized = false
    /**
     * Null until onCreateOptionsMenu runs, so every menu update before that is skipped through the
     * safe calls.
     */
    private var optionsMenu: Menu? = null

    private lateinit var adapter: HistoryAdapter
    private lateinit var bottomBarView: BottomBarView
    private lateinit var historyFilePathView: HistoryFilePathView
    private lateinit var recyclerView: RecyclerView
    private lateinit var filteredData: FilteredData
    private lateinit var banner: HistoryBannerAd


    /**
     * Slides the toolbar's parent up by its own measured height, and swaps the title, icons and
     * menu only once it is hidden. For example, a 56 px bar goes to translationY -56 over 200 ms,
     * updateUI runs, and a second animator brings it back to 0. The update is therefore delayed
     * until the first animation ends.
     */
    private fun animateActionBar(editMode: Boolean) {
        val bar = findViewById<Toolbar>(R.id.action_bar)
        if (bar != null) {
            val animator = getTranslationAnimator(
                bar.parent as View,
                -(bar.parent as View).measuredHeight
            )
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    updateUI(editMode)
                    getTranslationAnimator(bar.parent as View, 0).start()
                }
            })
            animator.start()
        }
    }


    /**
     * The cant* helpers below are the inactive click listeners of bottom-bar buttons and only show
     * a long toast explaining why the action is not available.
     */
    private fun cantDelete() {
        CustomToast.showToast(
            this@HistoryActivity,
            getString(R.string.no_items_selected),
            Toast.LENGTH_LONG
        )
    }


    private fun cantMerge() {
        CustomToast.showToast(
            this@HistoryActivity,
            getString(R.string.cant_merge_toast_text),
            Toast.LENGTH_LONG
        )
    }


    private fun cantOpenEdit() {
        CustomToast.showToast(
            this@HistoryActivity,
            getString(R.string.not_enough_items),
            Toast.LENGTH_LONG
        )
    }


    private fun cantOpenRelocate() {
        CustomToast.showToast(
            this@HistoryActivity,
            getString(R.string.no_items_selected),
            Toast.LENGTH_LONG
        )
    }


    private fun cantRename() {
        CustomToast.showToast(
            this@HistoryActivity,
            getString(R.string.select_only_one_item),
            Toast.LENGTH_LONG
        )
    }


    private fun cantShare() {
        CustomToast.showToast(
            this@HistoryActivity,
            getString(R.string.select_only_one_item),
            Toast.LENGTH_LONG
        )
    }


    /**
     * Stores the new password flag for selectedFolderId and swaps the lock icon to match: a folder
     * with a password shows ic_unlock, which offers removal, and a folder without one shows
     * ic_lock. The !! throws if no folder has that id.
     */
    private fun changeFolderPassword(changeType: Boolean) {
        val folderDB = DatabaseUtils.getFolderForId(this, selectedFolderId)!!
        folderDB.havePassword = changeType
        DatabaseUtils.updateFolder(this, folderDB)
        if (changeType) {
            optionsMenu?.findItem(R.id.lock_menu_lock)?.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_unlock)
        } else {
            optionsMenu?.findItem(R.id.lock_menu_lock)?.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_lock)
        }
    }

    /**
     * Reads the flag from the database on every call. It is only reached outside the root folder
     * (the lock item is hidden at root), and the !! throws if the current folder id has no row.
     */
    private fun currentFolderHasPassword(): Boolean {
        val folderDB = DatabaseUtils.getFolderForId(this, historyFilePathView.currentFolderId)!!
        return folderDB.havePassword
    }

    private fun getTranslationAnimator(view: View, to: Int): Animator {
        val anim: Animator = ObjectAnimator.ofFloat(view, "translationY", to.toFloat())
        anim.duration = 200
        return anim
    }


    /**
     * Routes a successful or failed phone authentication to its action. A failed verify goes to
     * openSelectedFolder(-1), which also leaves edit mode and sets selectedFolderId to -1. Any
     * other type, such as a successful VERIFY_PASSWORD, needs no action.
     */
    private fun handlePhoneAuthSuccess(type: BiometricPhoneAuthClient.BiometricAlertType) {
        when (type) {
            BiometricPhoneAuthClient.BiometricAlertType.OPEN_FOLDER -> {
                openFolder()
            }
            BiometricPhoneAuthClient.BiometricAlertType.ADD_FOLDER_PASSWORD -> {
                changeFolderPassword(true)
            }
            BiometricPhoneAuthClient.BiometricAlertType.REMOVE_FOLDER_PASSWORD -> {
                changeFolderPassword(false)
            }
            BiometricPhoneAuthClient.BiometricAlertType.AUTH_ERROR_ON_VERIFY -> {
                openSelectedFolder(-1)
            }
            else -> {
            }
        }
    }

    /**
     * Outside edit mode the home button acts as back. Inside edit mode it toggles selection: if
     * everything is selected it clears the selection, otherwise it selects all.
     */
    private fun homeButtonClick() {
        if (!adapter.needToCloseEdit()) {
            onBackPressed()
        } else {
            if (adapter.isAllSelected) {
                adapter.deselectAll()
            } else {
                adapter.selectAll()
            }
        }
    }

    /**
     * Wires ten buttons: first to fifth form the normal bar (edit, new folder, camera, sort,
     * settings), and the *Selected set forms the edit-mode bar (share, relocate, done, merge,
     * delete). Buttons with an inactive listener show a toast instead of acting; updateUI sets
     * their isSelected flags from the selection counts.
     */
    private fun initBottomBar() {
        bottomBarView = findViewById(R.id.history_bottom_bar)
        bottomBarView.first.setImageResource(R.drawable.ic_edit_ic)
        bottomBarView.first.setActiveOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                changeEditMode(true)
            }
        })
        bottomBarView.first.setInactiveOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                cantOpenEdit()
            }
        })
        bottomBarView.first.isSelected = true

        bottomBarView.second.setImageResource(R.drawable.ic_folder_ic1)
        bottomBarView.second.setActiveOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openCreateFolder()
            }
        })
        bottomBarView.second.isSelected = true

        bottomBarView.third.setImageResource(R.drawable.ic_add_ic)
        bottomBarView.third.setActiveOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openCamera()
            }
        })
        bottomBarView.third.isSelected = true
        bottomBarView.fourth.setImageResource(R.drawable.ic_sort_ic)
        bottomBarView.fourth.setActiveOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openSort()
            }
        })
        bottomBarView.fourth.isSelected = true
        bottomBarView.fifth.setImageResource(R.drawable.ic_settings_ic)
        bottomBarView.fifth.setActiveOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openSettings()
            }
        })
        bottomBarView.fifth.isSelected = true
        bottomBarView.firstSelected.setImageResource(R.drawable.ic_share_ic)
        bottomBarView.firstSelected.setActiveOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openShare()
            }
        })
        bottomBarView.firstSelected.setInactiveOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                cantShare()
            }
        })
        bottomBarView.secondSelected.setImageResource(R.drawable.ic_relocate)
        bottomBarView.secondSelected.setActiveOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openRelocation()
            }
        })
        bottomBarView.secondSelected.setInactiveOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                cantOpenRelocate()
            }
        })
        bottomBarView.secondSelected.isSelected = true
        bottomBarView.thirdSelected.setImageResource(R.drawable.ic_done_ic)
        bottomBarView.thirdSelected.setActiveOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                changeEditMode(false)
            }
        })
        bottomBarView.thirdSelected.isSelected = true

        bottomBarView.fourthSelected.setImageResource(R.drawable.ic_merge)
        bottomBarView.fourthSelected.setActiveOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openMerge()
            }
        })
        bottomBarView.fourthSelected.setInactiveOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                cantMerge()
            }
        })
        bottomBarView.fifthSelected.setImageResource(R.drawable.ic_delete_ic)
        bottomBarView.fifthSelected.setActiveOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openDelete()
            }
        })
        bottomBarView.fifthSelected.setInactiveOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                cantDelete()
            }
        })
    }


    /**
     * NEW_TASK with CLEAR_TASK finishes this activity and everything under it, so MainActivity
     * becomes the only screen in its task.
     */
    private fun openCamera() {
        val intent = Intent(
            this@HistoryActivity,
            MainActivity::class.java
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        Utils.startActivity(this@HistoryActivity, intent)
    }


    /**
     * Offers a suggested name from Utils.getNextFolderName. On confirmation it inserts a new
     * FolderDB with id 0 stamped with the current time. The parent folderId is set only below the
     * root, so root-level folders keep FolderDB's default parent.
     */
    private fun openCreateFolder() {
        AlertUtilsKotlin.createNewFolderAlert(this@HistoryActivity,
            object : AlertUtilsKotlin.RenameCallback {
                override fun onRenamedSuccess(newName: String) {
                    val folder = FolderDB(0)
                    folder.lastModified = System.currentTimeMillis()
                    folder.name = newName
                    if (!historyFilePathView.isRootFolder) {
                        folder.folderId = historyFilePathView.currentFolderId
                    }
                    DatabaseUtils.addFolder(this@HistoryActivity, folder)
                    // Closing edit mode before refresh drops any selection that the new list would
                    // otherwise carry over.
                    changeEditMode(false)
                    adapter.refresh(
                        historyFilePathView.currentFolderId,
                        null,
                        filteredData
                    )
                }
            }, Utils.getNextFolderName(
                this,
                historyFilePathView.currentFolderId
            ),
            historyFilePathView.currentFolderId
        )
    }


    /**
     * Deletion runs only when the user confirms the alert. The adapter is read from the
     * RecyclerView, which holds the same instance as the adapter field set in onCreate.
     */
    private fun openDelete() {
        AlertUtilsKotlin.showAlert(
            this@HistoryActivity,
            AlertUtilsKotlin.AlertType.ALERT_DELETE_ITEMS,
            object : Runnable {
                override fun run() {
                    val adapter = findViewById<RecyclerView>(R.id.history_recyclerview).adapter as HistoryAdapter
                    adapter.deleteSelectedItems()
                    changeEditMode(false)
                }
            }
        )
    }

    /**
     * Second half of selectFolder, reached directly or after OPEN_FOLDER authentication succeeds.
     * It pushes selectedFolderId onto the path view and reloads the list. updateUI runs afterwards
     * so the title reads the new folder's name.
     */
    private fun openFolder() {
        appWasMinimized = false
        historyFilePathView.openFolder(selectedFolderId)
        adapter.refresh(selectedFolderId, true, filteredData)
        adapter.notifyDataSetChanged()
        updateUI(adapter.needToCloseEdit())
    }


    /**
     * Sends the selected document ids to ReorderActivity in documents_state; a RESULT_OK with
     * REORDER_CODE closes edit mode and reloads. The casts need the adapter to return ArrayList
     * instances, or they throw ClassCastException.
     */
    private fun openMerge() {
        val intent = Intent(
            this@HistoryActivity,
            ReorderActivity::class.java
        )
        intent.putExtra("documents_id", adapter.selectedDocumentsId as ArrayList<Int>)
        intent.putExtra("state", "documents_state")
        Utils.startActivityForResult(this@HistoryActivity, intent, REORDER_CODE)
    }


    /**
     * Passes both selected folder ids and document ids. onActivityResult tells apart RESULT_OK
     * (leave edit mode) from RESULT_CANCEL_WITH_CHANGES (stay in edit mode but reload).
     */
    private fun openRelocation() {
        val intent = Intent(this, DocumentRelocationActivity::class.java)
        intent.putExtra("selected_folders", adapter.selectedFoldersId as ArrayList<Int>)
        intent.putExtra("selected_documents", adapter.selectedDocumentsId as ArrayList<Int>)
        Utils.startActivityForResult(this@HistoryActivity, intent, RELOCATE_CODE)
    }


    /**
     * adapter.selectedId yields the single selected FolderDB or DocumentDB, or null, in which case
     * nothing happens. The parent folder id goes to the rename alert, with -1 when it is null,
     * together with whether the item is a folder.
     */
    private fun openRename() {
        val item = adapter.selectedId
        if (item != null) {
            val isFolder = item is FolderDB
            val name = (if (isFolder) (item as FolderDB).name else (item as DocumentDB).name) as String
            AlertUtilsKotlin.showRenameAlert(
                this@HistoryActivity,
                OpenRenameCallback(this, item),
                name,
                (if (isFolder) (item as FolderDB).folderId else (item as DocumentDB).folderId) ?: -1,
                isFolder
            )
        }
    }


    private fun openSearch() {}


    private fun openSettings() {
        Utils.startActivity(
            this@HistoryActivity,
            Intent(this@HistoryActivity, SettingsActivity::class.java)
        )
    }


    /**
     * Only a single selected document is shared; a folder selection is ignored here. updateUI also
     * activates the share button only for exactly one document and no folders.
     */
    private fun openShare() {
        val item = adapter.selectedId
        if (item != null && item is DocumentDB) {
            openShare(item.id)
        }
    }


    /**
     * Hands the current filter to the sheet as JSON. When the sheet returns a new FilteredData, it
     * is saved, it replaces the field so later refreshes and searches use it, and the list
     * reloads.
     */
    private fun openSort() {
        val dialog = FilterBottomSheetFragment.newInstance(Bundle().apply {
            putString("filtered_data", filteredData.toJson())
        }) {
            FilteredData.save(this, it)
            filteredData = it
            adapter.refresh(historyFilePathView.currentFolderId, null, filteredData)
            adapter.notifyDataSetChanged()
        }
        dialog.show(supportFragmentManager, dialog.tag)
    }


    /**
     * Debounced to one request per second through lastPasswordRequestTime. If the device has a
     * lock screen, the phone-auth prompt starts and its result arrives on getPhoneAuthStatus. If
     * it has none, an alert offers to open the security settings. A null answer from
     * isDeviceSecured does nothing.
     */
    private fun startAuth(type: BiometricPhoneAuthClient.BiometricAlertType) {
        if (System.currentTimeMillis() - lastPasswordRequestTime > 1000) {
            lastPasswordRequestTime = System.currentTimeMillis()
            val isDeviceSecured = biometricPhoneAuthClient.isDeviceSecured(this)
            if (isDeviceSecured != null) {
                if (isDeviceSecured) {
                    biometricPhoneAuthClient.startPhoneAuth(this@HistoryActivity, type)
                } else {
                    AlertUtilsKotlin.showAlert(
                        this,
                        AlertUtilsKotlin.AlertType.ALERT_SET_PHONE_PASSWORD,
                        object : Runnable {
                            override fun run() {
                                startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Recomputes the lock, rename and search menu items from the folder and selection state; runs
     * at the end of every updateUI and on each resume.
     */
    private fun updateOptionsMenu() {
        val isRootFolder = historyFilePathView.isRootFolder
        if (!isRootFolder) {
            optionsMenu?.findItem(R.id.lock_menu_lock)?.isVisible = true
            if (currentFolderHasPassword()) {
                optionsMenu?.findItem(R.id.lock_menu_lock)?.icon =
                    ContextCompat.getDrawable(this, R.drawable.ic_unlock)
            } else {
                optionsMenu?.findItem(R.id.lock_menu_lock)?.icon =
                    ContextCompat.getDrawable(this, R.drawable.ic_lock)
            }
        } else {
            optionsMenu?.findItem(R.id.lock_menu_lock)?.isVisible = false
        }
        // Rename is visible only in edit mode with exactly one item selected: 1 document and 0
        // folders shows it, 1 document and 1 folder hides it.
        if (adapter.needToCloseEdit()) optionsMenu?.findItem(R.id.lock_menu_rename)
            ?.apply {
                isVisible =
                    adapter.selectedCount.getDocumentsCount() + adapter.selectedCount.foldersCount == 1
            }
        else optionsMenu?.findItem(R.id.lock_menu_rename)?.isVisible = false

        // Search is hidden in edit mode and when currentItemCount is 0.
        optionsMenu?.findItem(R.id.search)?.isVisible =
            !(adapter.needToCloseEdit() || currentItemCount == 0)
    }

    /**
     * Single place that turns adapter state into the screen chrome; needCloseEdit means the
     * adapter is in edit mode.
     */
    private fun updateUI(needCloseEdit: Boolean) {
        bottomBarView.first.isSelected = adapter.itemCount != 0
        // With 2 documents and 1 folder selected: share is off (it needs exactly one document and
        // no folders), relocate is on, merge is on (more than one document), and delete is on (any
        // selection).
        if (needCloseEdit) {
            val selectedCount = adapter.selectedCount
            findViewById<BottomBarView>(R.id.history_bottom_bar).firstSelected.isSelected =
                selectedCount.getDocumentsCount() == 1 && selectedCount.foldersCount == 0
            findViewById<BottomBarView>(R.id.history_bottom_bar).secondSelected.isSelected =
                selectedCount.getDocumentsCount() > 0 || selectedCount.foldersCount > 0
            findViewById<BottomBarView>(R.id.history_bottom_bar).fourthSelected.isSelected =
                selectedCount.getDocumentsCount() > 1
            findViewById<BottomBarView>(R.id.history_bottom_bar).fifthSelected.isSelected =
                selectedCount.getDocumentsCount() + selectedCount.foldersCount != 0
            supportActionBar?.setTitle(this@HistoryActivity.getString(R.string.history_edit))
            // ic_choose_1 marks "select all" as the next action of homeButtonClick and ic_choose_2
            // marks "deselect all".
            supportActionBar?.setHomeAsUpIndicator(if (!adapter.isAllSelected) R.drawable.ic_choose_1 else R.drawable.ic_choose_2)
        } else {
            // Outside edit mode the title is the folder's name from the database (the !! throws if
            // it is missing). The home icon is a cancel mark at root and a back arrow inside a
            // folder, matching what onBackPressed does.
            supportActionBar?.setTitle(
                if (historyFilePathView.isRootFolder)
                    this@HistoryActivity.getString(R.string.history)
                else
                    DatabaseUtils.getFolderForId(
                        this,
                        historyFilePathView.currentFolderId
                    )!!.name
            )
            supportActionBar?.setHomeAsUpIndicator(if (historyFilePathView.isRootFolder) R.drawable.ic_cancel_ic else R.drawable.ic_arrow_back_white)
        }
        updateOptionsMenu()
    }

    /**
     * Switches the adapter first so that the animated updateUI, which runs when the slide-out
     * ends, reads the new mode. Leaving edit mode also clears the selection, which is skipped when
     * the list is empty.
     */
    fun changeEditMode(needOpen: Boolean) {
        adapter.changeEditMode(needOpen)
        bottomBarView.isSelected = needOpen
        animateActionBar(needOpen)
        if (!needOpen) {
            if (adapter.itemCount != 0) {
                adapter.deselectAll()
            }
        }
        adapter.notifyDataSetChanged()
    }


    /**
     * shareUtils sees every result first, whatever the request code. The numeric codes 1123 and
     * 409 are compared as they stand. super is called last.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        shareUtils.onActivityResult(this, requestCode)

        if (requestCode == 1123) {
            signInHandler.onActivityResult(data, SignInResultCallback)
        }

        // The refresh is posted to the main looper so it runs after this callback returns.
        // clearCache makes the adapter drop its cached data before the rebind.
        if (requestCode == 409 && resultCode == RESULT_OK) {
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    adapter.refresh(historyFilePathView.currentFolderId, null, filteredData)
                    adapter.clearCache()
                    adapter.notifyDataSetChanged()
                }
            })
        }
        if (requestCode == RELOCATE_CODE) {
            if (resultCode == RESULT_OK) {
                adapter.changeEditMode(false)
                updateUI(false)
                bottomBarView.isSelected = false
                adapter.refresh(historyFilePathView.currentFolderId, null, filteredData)
                adapter.notifyDataSetChanged()
            } else if (resultCode == RESULT_CANCEL_WITH_CHANGES) {
                adapter.changeEditMode(true)
                updateUI(true)
                bottomBarView.isSelected = true
                adapter.refresh(
                    historyFilePathView.currentFolderId,
                    null,
                    filteredData,
                    false
                )
                adapter.notifyDataSetChanged()
            }
        }
        if (requestCode == REORDER_CODE && resultCode == RESULT_OK) {
            changeEditMode(false)
            adapter.refresh(historyFilePathView.currentFolderId, null, filteredData)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Order of back handling: edit mode is closed first; then a subfolder is left for its parent;
     * only at the root does the activity itself go back. selectedFolderId follows the path view so
     * later password changes act on the folder now shown.
     */
    override fun onBackPressed() {
        if (!findViewById<RecyclerView>(R.id.history_recyclerview).adapter.let { it as HistoryAdapter }
                .needToCloseEdit()) {
            if (historyFilePathView.isRootFolder) {
                super.onBackPressed()
            } else {
                appWasMinimized = false
                historyFilePathView.closeFolder()
                selectedFolderId = historyFilePathView.currentFolderId
                adapter.refresh(historyFilePathView.currentFolderId, false, filteredData)
                adapter.notifyDataSetChanged()
                updateUI(adapter.needToCloseEdit())
            }
        } else {
            changeEditMode(false)
        }
    }

    /**
     * Setup order matters: filteredData and historyFilePathView must exist before the adapter is
     * refreshed, and the bottom bar before updateUI runs. HistoryBannerAd is built after adapter
     * and recyclerView because its init calls into the adapter and looks up views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        supportActionBar?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this@HistoryActivity,
                R.drawable.top_base
            )
        )
        supportActionBar?.setHomeAsUpIndicator(
            R.drawable.ic_cancel_ic
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.history)

        filteredData = FilteredData.load(this)

        historyFilePathView = findViewById(R.id.history_file_path_view)
        historyFilePathView.setOnFolderClick(object : HistoryFilePathView.OnFolderClick {
            override fun onFolderClick(folderId: Int) {
                openSelectedFolder(folderId)
            }
        })

        initBottomBar()
        bottomBarView.setNeedShowAnimation(true)
        shareUtils = ShareUtils(this@HistoryActivity, premiumFeaturesVerifier)
        adapter = HistoryAdapter(this@HistoryActivity, billingRepository)
        recyclerView = findViewById(R.id.history_recyclerview)
        recyclerView.adapter = adapter
        // Every selection change in the adapter recomputes the bottom bar, title and menu.
        adapter.setOnSelectedChangedCallback(object : HistoryAdapterList.SelectionChangedCallBack() {
            override fun selectionChanged() {
                super.selectionChanged()
                updateUI(adapter.needToCloseEdit())
            }
        })

        val callback: ItemTouchHelper.Callback = Swipe(this)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(findViewById(R.id.history_recyclerview))
        darthkilerItemDecorator = DarthkilerItemDecorator(this@HistoryActivity)
        darthkilerItemDecorator.setMDivider(
            ContextCompat.getDrawable(
                this@HistoryActivity,
                R.drawable.history_divider
            )
        )
        recyclerView.addItemDecoration(darthkilerItemDecorator)
        val defaultItemAnimator =
            recyclerView.itemAnimator as SimpleItemAnimator
        defaultItemAnimator.setSupportsChangeAnimations(true)
        // Software layer rendering is set for the whole list.
        recyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        banner =
            HistoryBannerAd(
                this@HistoryActivity,
                adapter,
                !premiumFeaturesVerifier.isSpend,
                adsRepository
            )
        banner.updatePrices()

        // Auth results arrive here for the lifetime of the activity; the subscription sits in
        // disposable and is cleared in onDestroy.
        disposable.add(
            biometricPhoneAuthClient.getPhoneAuthStatus()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { type ->
                    handlePhoneAuthSuccess(type)
                })

        // Registering adsRepository as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        lifecycle.addObserver(adsRepository)
    }

    /**
     * Stores the menu in optionsMenu so other methods can update it later. The cast of the search
     * action view throws if R.menu.lock_menu has no SearchView on R.id.search.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.lock_menu, menu)
        menu?.findItem(R.id.lock_menu_lock)?.isVisible = !historyFilePathView.isRootFolder
        optionsMenu = menu
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        val searchItem: MenuItem? = menu?.findItem(R.id.search)
        val searchView = searchItem?.actionView as SearchView
        searchView.apply {
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
        }.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Each keystroke closes edit mode, writes the text into filteredData.filterString in
            // place, so later refreshes keep the filter, and reloads. A null text becomes an empty
            // filter string. Returning false keeps SearchView's default handling.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (adapter.needToCloseEdit()) {
                    changeEditMode(false)
                }
                adapter.refresh(
                    historyFilePathView.currentFolderId,
                    null,
                    filteredData.apply {
                        this.filterString = newText.orEmpty()
                    }
                )
                adapter.notifyDataSetChanged()
                return false
            }
        })
        menu?.findItem(R.id.search)?.setOnActionExpandListener(object :
            MenuItem.OnActionExpandListener {
            // The bottom bar is hidden while the search field is expanded and shown again on
            // collapse; both return true so the expand and collapse take place.
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                bottomBarView.visibility = View.GONE
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                bottomBarView.visibility = View.VISIBLE
                return true
            }

        })
        if (currentItemCount == 0) {
            menu?.findItem(R.id.search)?.isVisible = false
        }
        return true
    }

    /**
     * Removes the decoration and disposes all subscriptions, including the banner's, before the
     * activity is torn down.
     */
    override fun onDestroy() {
        findViewById<RecyclerView>(R.id.history_recyclerview).removeItemDecoration(
            darthkilerItemDecorator
        )
        disposable.clear()
        super.onDestroy()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                homeButtonClick()
            }
            // A folder that has a password always asks for authentication to remove it. Adding one
            // also needs premiumFeaturesVerifier.canSetPassword; if it refuses, this handler does
            // nothing further.
            R.id.lock_menu_lock -> {
                if (currentFolderHasPassword()) startAuth(BiometricPhoneAuthClient.BiometricAlertType.REMOVE_FOLDER_PASSWORD)
                else if (premiumFeaturesVerifier.canSetPassword(this@HistoryActivity))
                    startAuth(BiometricPhoneAuthClient.BiometricAlertType.ADD_FOLDER_PASSWORD)
            }
            R.id.lock_menu_rename -> {
                openRename()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only a real move to the background marks the app minimized; switching to another activity of
     * the app does not.
     */
    override fun onPause() {
        super.onPause()
        if (Utils.isApplicationInBackground(this)) appWasMinimized = true
    }

    override fun onResume() {
        super.onResume()
        // Password check on return: only inside a folder that the path view reports as secure, and
        // only once per minimize, since the flag is reset first.
        if (appWasMinimized && !historyFilePathView.isRootFolder && historyFilePathView.isInSecureDirectory) {
            appWasMinimized = false
            startAuth(BiometricPhoneAuthClient.BiometricAlertType.VERIFY_PASSWORD)
        }
        updateOptionsMenu()
    }


    /**
     * Jumps to any folder on the path view (also used with -1 after a failed verify). Search is
     * collapsed and the chrome updated before the list is reloaded for the new folder.
     */
    fun openSelectedFolder(folderId: Int) {
        optionsMenu?.findItem(R.id.search)?.collapseActionView()
        historyFilePathView.openSelectedFolder(folderId)
        updateUI(false)
        selectedFolderId = folderId
        adapter.refresh(selectedFolderId, false, filteredData)
        adapter.notifyDataSetChanged()
    }


    /**
     * Builds and shares a PDF of the document with its images. When ShareUtils stores a new cache
     * file, the previous cached file is deleted from disk before the new path is saved to the
     * database.
     */
    fun openShare(documentId: Int) {
        shareUtils.sharePDF(
            this@HistoryActivity,
            DatabaseUtils.getDocumentWithImages(this, documentId),
            object : ShareUtils.CacheInterface {
                override fun cacheWasSaved(documentDB: DocumentDB, cachePath: String?) {
                    val oldCachePath = documentDB.cachePath
                    if (oldCachePath != null) {
                        File(oldCachePath).delete()
                    }
                    documentDB.setCachePath(cachePath)
                    DatabaseUtils.updateDocument(this@HistoryActivity, documentDB)
                }
            }
        )
    }

    /**
     * Entry point for opening a folder. A folder with a password goes through startAuth with
     * OPEN_FOLDER and opens only on success; otherwise it opens at once.
     */
    fun selectFolder(selectedFolderId: Int, havePassword: Boolean) {
        optionsMenu?.findItem(R.id.search)?.collapseActionView()
        this.selectedFolderId = selectedFolderId
        if (havePassword) startAuth(BiometricPhoneAuthClient.BiometricAlertType.OPEN_FOLDER)
        else openFolder()
    }


    /**
     * Manages what fills the space above an empty or non-empty list: a native ad when isAd is
     * true, otherwise a subscription banner for non-premium users, and an empty-history card. The
     * adapter constructor parameter is used only in init; the methods use the activity's adapter
     * field, which is the same instance here.
     */
    inner class HistoryBannerAd(
        val context: AppCompatActivity,
        adapter: HistoryAdapter,
        private val isAd: Boolean,
        private val adsRepository: AdsRepository
    ) : SubscriptionLickListener {

        /**
         * Kept separate so detachBanner can drop only the banner's purchase and ad subscriptions;
         * it is also added to the activity's disposable for teardown.
         */
        private val disposable = CompositeDisposable()
        private var subscriptionBannerFragment: SubscriptionBannerFragment

        /**
         * Guards showLoading and hideLoading so each only changes the fragment when the state
         * really flips.
         */
        private var isLoading = false

        /**
         * Creates the subscription fragment and listens for its clicks, lets item-count changes
         * reach this class, and sets the first banner state without animation. It then subscribes
         * to purchase status and ad events, both delivered through the two consumer classes.
         */
        init {
            subscriptionBannerFragment = SubscriptionBannerFragment.newInstance(1)
            subscriptionBannerFragment.setSubscriptionLickListener(this)

            adapter.setOnItemsCountChangeListener(ItemsCountListener(this))
            switchBannerType(false)
            adapter.setNeedShowAd(isAd)

            disposable.add(
                billingRepository.subscribeToPurchaseStatus()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(PurchaseStatusConsumer(this))
            )
            disposable.add(adsRepository.publishSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(PublishSubjectConsumer(this))
            )
            this@HistoryActivity.disposable.add(disposable)
        }

        /**
         * Removes the banner: stops its subscriptions and clears the recycled view pool so no old
         * banner views get reused. It then reloads the list, ends any loading state and removes
         * the fragment unless the activity is finishing.
         */
        internal fun detachBanner() {
            disposable.clear()
            recyclerView.recycledViewPool.clear()
            adapter.refresh(historyFilePathView.currentFolderId, null, filteredData)
            adapter.notifyDataSetChanged()
            hideLoading()
            if (!isFinishing) supportFragmentManager.beginTransaction()
                .remove(subscriptionBannerFragment).commit()
        }

        internal fun handleNoConnexionError() {
            AlertUtilsKotlin.showAlert(
                this.context,
                AlertUtilsKotlin.AlertType.ALERT_NO_INTERNET_TYPE
            )
        }

        internal fun handleTryAgainLaterError() {
            AlertUtilsKotlin.showAlert(
                this.context,
                AlertUtilsKotlin.AlertType.ALERT_SOMETHING_WENT_WRONG_TYPE
            )
        }

        /**
         * Signs the user in and runs the given action only after sign-in succeeds.
         */
        internal fun handleUnauthenticatedUserError(onSignInSuccessAction: () -> Unit) {
            signInHandler.signIn(this.context, SignInSuccessAction(onSignInSuccessAction))
        }

        internal fun handleUnknownError() {
            AlertUtilsKotlin.showAlert(
                this.context,
                AlertUtilsKotlin.AlertType.ALERT_SOMETHING_WENT_WRONG_TYPE
            )
        }

        /**
         * Reacts only when an ad was added and ads are allowed. With an empty list, the native
         * view goes into the banner frame if that frame is empty; in every other case the adapter
         * is rebound. The ad instance is then resumed.
         */
        fun adWasInitializedOrRemoved(add: Boolean) {
            if (add) {
                val instance = AdsUtils.getInstance()
                if (isAd) {
                    if (adapter.itemCount == 0) {
                        if (findViewById<FrameLayout>(R.id.history_banner).childCount == 0) {
                            findViewById<FrameLayout>(R.id.history_banner).addView(instance.nativeView)
                        } else adapter.notifyDataSetChanged()
                    } else adapter.notifyDataSetChanged()
                    instance.onResume(applicationContext)
                }
            }
        }

        /**
         * Maps the banner position to a product id: 0 is monthly, 1 is yearly, 2 is lifetime; any
         * other position does nothing.
         */
        override fun click(position: Int) {
            when (position) {
                0 -> purchase("1.month")
                1 -> purchase("1.year")
                2 -> purchase("lifetime_full_access")
            }
        }

        /**
         * Synchronized together with showLoading so the isLoading check and its update happen as
         * one step.
         */
        @Synchronized
        fun hideLoading() {
            if (isLoading) {
                isLoading = false
                subscriptionBannerFragment.changeLoadingState(false)
                subscriptionBannerFragment.updateLoading()
            }
        }

        /**
         * Shows the loading state before the purchase flow starts; hideLoading turns it off again.
         */
        fun purchase(prod: String) {
            showLoading()
            billingRepository.purchaseProduct(prod, this@HistoryActivity)
        }

        @Synchronized
        fun showLoading() {
            if (!isLoading) {
                isLoading = true
                subscriptionBannerFragment.changeLoadingState(true)
                subscriptionBannerFragment.updateLoading()
            }
        }

        /**
         * Non-empty list: hide the empty card and remove whatever banner fits the mode (native
         * type 0 for ads). Empty list: with ads enabled, a wrap-content native view (type 1) is
         * centered in the banner frame; with ads off, the empty card shows. Without ads,
         * non-premium users get the subscription fragment and premium users the card. Only animate
         * == true slides the view in; null and false do not.
         */
        fun switchBannerType(animate: Boolean?) {
            if (!(this@HistoryActivity.adapter.run {
                    itemCount == 0
                })) {
                findViewById<CardView>(R.id.historyIsEmptyCardView).visibility = View.GONE
                if (isAd) {
                    if (AdsUtils.isEnable()) {
                        AdsUtils.getInstance().setNativeType(0)
                    }
                    findViewById<FrameLayout>(R.id.history_banner).removeAllViews()
                } else if (!isFinishing) {
                    supportFragmentManager.beginTransaction().remove(subscriptionBannerFragment)
                        .commitAllowingStateLoss()
                }
            } else {
                if (isAd) {
                    if (AdsUtils.isEnable()) {
                        AdsUtils.getInstance().setNativeType(1)
                        findViewById<FrameLayout>(R.id.history_banner).addView(
                            AdsUtils.getInstance().nativeView,
                            FrameLayout.LayoutParams(-2, -2, Gravity.CENTER)
                        )
                        // The slide starts one frame width to the right and moves to 0 over 200
                        // ms, e.g. a 1080 px frame moves from translationX 1080 to 0.
                        if (animate == true) {
                            findViewById<FrameLayout>(R.id.history_banner).translationX =
                                findViewById<FrameLayout>(
                                    R.id.history_banner
                                ).width.toFloat()
                            findViewById<FrameLayout>(R.id.history_banner).animate().translationX(0f)
                                .setDuration(200)
                        }
                    } else {
                        findViewById<CardView>(R.id.historyIsEmptyCardView).visibility = View.VISIBLE
                        if (animate == true) {
                            findViewById<CardView>(R.id.historyIsEmptyCardView).translationX =
                                findViewById<FrameLayout>(
                                    R.id.history_banner
                                ).width.toFloat()
                            findViewById<CardView>(R.id.historyIsEmptyCardView).animate()
                                .translationX(0f).setDuration(200)
                        }
                    }
                } else if (!billingRepository.isPremiumVersion) {
                    supportFragmentManager.beginTransaction().replace(
                        R.id.history_subscribe_banner,
                        subscriptionBannerFragment
                    )
                        .commit()
                } else {
                    findViewById<CardView>(R.id.historyIsEmptyCardView).visibility = View.VISIBLE
                }
            }
        }

        fun updatePrices() {
            // Yearly price divided by 12,000,000 gives units per month: 23,880,000 micros becomes
            // 1.99, shown as "1.99 <symbol> / m (<store price>)". Without cached data the price
            // stays null.
            var price: String? = null
            val cachedProductData =
                billingRepository.getCachedProductData("1.year")

            if (cachedProductData != null) {
                // yearly price in micros shown as a monthly amount
                price = String.format(
                    "%.2f %s / m (%s)",
                    cachedProductData.priceAmountMicros / 12000000f,
                    Currency.getInstance(cachedProductData.priceCurrencyCode).symbol,
                    cachedProductData.price
                )
            }

            // The trial flag is true only when the cached product has a non-empty freeTrialPeriod;
            // with no cached data it is false.
            subscriptionBannerFragment.setPrice(
                SubscriptionBannerAdapter.PriceInfo(
                    price,
                    !cachedProductData?.freeTrialPeriod.isNullOrEmpty()
                )
            )
            subscriptionBannerFragment.updatePriceUI()
        }
    }
}
