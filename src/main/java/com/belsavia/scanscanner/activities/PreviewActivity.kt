/*
 * Shows the temporary document's pages in a ViewPager2 and routes every change through
 * TmpDocument, the store that all handlers here read and write. Changes made in place (rotate,
 * page delete, rename) are checkpointed at once. Editors started for a result get a checkpoint
 * before they open, and onActivityResult keeps or rolls back their work by result code, then
 * rebuilds the pager. While a save runs, the visible loading view makes menu items, bottom-bar
 * edits and Back do nothing until the background save finishes the activity. deleteMode drives the
 * bottom bar's selected state, the menu's visibility and whether the current page can zoom.
 */
package com.belsavia.scanscanner.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.viewpager2.widget.ViewPager2

import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.recognize.RecognizeActivity
import com.belsavia.scanscanner.activities.reorder.IMAGES_STATE
import com.belsavia.scanscanner.activities.reorder.RELOCATION_STATE
import com.belsavia.scanscanner.activities.reorder.ReorderActivity
import com.belsavia.scanscanner.adapters.PhotoPreviewAdapter
import com.belsavia.scanscanner.billing.PremiumFeaturesVerifier
import com.belsavia.scanscanner.databinding.ActivityPreviewBinding
import com.belsavia.scanscanner.utils.AlertUtilsKotlin
import com.belsavia.scanscanner.utils.AlertUtilsKotlin.AlertType
import com.belsavia.scanscanner.utils.CustomToast
import com.belsavia.scanscanner.utils.FirebaseEventsUtils
import com.belsavia.scanscanner.utils.ShareUtils
import com.belsavia.scanscanner.utils.TmpDocument
import com.belsavia.scanscanner.utils.Utils
import com.belsavia.scanscanner.utils.dbutils.DocumentDB

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject
import com.belsavia.scanscanner.utils.dbutils.ROOT_FOLDER_ID

/**
 * The pages of the temporary document (TmpDocument), one per pager page. Each accepted change is
 * checkpointed into the interim copy (saveIntermediateState), so that the operations that write
 * through the interim copy (markup, recognized text, added pages, share cache) keep it; an editor
 * that returns without a result rolls the edit copy back to that checkpoint. Pages of a saved
 * document can be changed by premium users only. Save writes the document to the database; Back
 * leaves a new document's pages to the camera and asks before dropping changes to a saved one.
 */
@AndroidEntryPoint
class PreviewActivity : Hilt_PreviewActivity() {

    /**
     * The request codes differ so that onActivityResult can tell which editor returned.
     * CURRENT_IMAGE_POSITION is the extra each editor gets, holding the page index.
     */
    companion object {
        const val CURRENT_IMAGE_POSITION = "current_image_position"
        private const val CROP_REQUEST_CODE = 21
        private const val FILTER_REQUEST_CODE = 22
        private const val MARKUP_REQUEST_CODE = 23
        private const val RECOGNIZE_REQUEST_CODE = 24
        private const val REORDER_REQUEST_CODE = 25
    }

    @Inject
    lateinit var premiumFeaturesVerifier: PremiumFeaturesVerifier

    @Inject
    lateinit var shareUtils: ShareUtils

    private lateinit var binding: ActivityPreviewBinding
    private lateinit var adapter: PhotoPreviewAdapter
    /**
     * True while pages show delete buttons: menu items are hidden, and zoom and long click are off
     * on the current page.
     */
    private var deleteMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no pages there is nothing to show, so the activity closes before the bars and
        // adapter are set up.
        if (TmpDocument.getImages(this).isEmpty()) {
            finish()
            return
        }
        setActionBar()
        setBottomBar()
        // The adapter gets a count, not the pages. Whenever the number of pages changes, the count
        // is passed again, as setDeleteMode(false) and refreshPages do.
        adapter = PhotoPreviewAdapter(this, binding.container, TmpDocument.getImages(this).size)
        adapter.setImageLongClickListener(View.OnLongClickListener {
            // Delete mode is entered only where editing is allowed. Returning true consumes the
            // long press in either case.
            if (canEdit()) setDeleteMode(true)
            true
        })
        binding.container.adapter = adapter
        binding.container.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updatePageIndicator()
                // The page's holder may be bound only in the coming layout pass.
                binding.container.post { adapter.setCanZoomAndLongClickCurrent(!deleteMode) }
            }
        })
        // Opened from the camera: the last page is the one just taken.
        if (intent.hasExtra("needScroll")) {
            // With 4 pages this selects index 3, the last one; false skips the smooth-scroll
            // animation.
            binding.container.setCurrentItem(adapter.itemCount - 1, false)
        }
        binding.container.post { adapter.setCanZoomAndLongClickCurrent(!deleteMode) }
        updatePageIndicator()
    }

    private fun setActionBar() {
        supportActionBar?.run {
            title = TmpDocument.getDocumentDB(this@PreviewActivity).name
            setBackgroundDrawable(getDrawable(R.drawable.top_base))
            setHomeAsUpIndicator(R.drawable.ic_cancel_ic)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setBottomBar() {
        binding.bottomBarView.run {
            first.setImageResource(R.drawable.ic_rotate_ic)
            first.activeOnClickListener = View.OnClickListener { rotate() }
            first.isSelected = true
            second.setImageResource(R.drawable.ic_crop_ic)
            second.activeOnClickListener = View.OnClickListener { openEditor(CropActivity::class.java, CROP_REQUEST_CODE) }
            second.isSelected = true
            third.setImageResource(R.drawable.ic_add_ic)
            third.activeOnClickListener = View.OnClickListener { addPage() }
            third.isSelected = true
            fourth.setImageResource(R.drawable.ic_filter_ic)
            fourth.activeOnClickListener = View.OnClickListener { openEditor(FilterActivity::class.java, FILTER_REQUEST_CODE) }
            fourth.isSelected = true
            fifth.setImageResource(R.drawable.ic_markup_ic)
            fifth.activeOnClickListener = View.OnClickListener { openEditor(MarkupActivity::class.java, MARKUP_REQUEST_CODE) }
            fifth.isSelected = true
            // Delete mode keeps only the button that ends it.
            firstSelected.visibility = View.INVISIBLE
            secondSelected.visibility = View.INVISIBLE
            thirdSelected.setImageResource(R.drawable.ic_done_ic)
            thirdSelected.activeOnClickListener = View.OnClickListener { setDeleteMode(false) }
            thirdSelected.isSelected = true
            fourthSelected.visibility = View.INVISIBLE
            fifthSelected.visibility = View.INVISIBLE
            needShowAnimation = true
        }
    }

    private fun updatePageIndicator() {
        // Shown 1-based: on the first of 3 pages, currentItem 0 gives "1/3".
        binding.pageIndicator.text = "${binding.container.currentItem + 1}/${adapter.itemCount}"
    }

    private fun currentPosition(): Int = binding.container.currentItem

    /**
     * Indexes TmpDocument's list by pager position, so the pager's count and the list's size must
     * stay equal.
     */
    private fun currentPageExists(): Boolean =
        File(TmpDocument.getImages(this)[currentPosition()].filePath).exists()

    /**
     * Changing a saved document's pages is a premium feature.
     */
    private fun canEdit(): Boolean =
        premiumFeaturesVerifier.canEditDocument(this, TmpDocument.getDocumentDB(this).id)

    private fun isBusy(): Boolean = binding.loading.visibility == View.VISIBLE

    private fun rotate() {
        if (isBusy() || !currentPageExists() || !canEdit()) return
        val position = currentPosition()
        // adapter.onRotate(90) turns the shown page and returns the value stored as that page's
        // rotation. The checkpoint after it keeps the rotation through a later rollback.
        TmpDocument.setRotationForPosition(this, position, adapter.onRotate(90))
        TmpDocument.saveIntermediateState(this)
    }

    private fun openEditor(editor: Class<out Activity>, requestCode: Int) {
        if (isBusy() || !currentPageExists() || !canEdit()) return
        // The checkpoint comes before the editor opens. A cancelled edit rolls back to this point,
        // so changes made earlier on this screen survive.
        TmpDocument.saveIntermediateState(this)
        Utils.startActivityForResult(
            this,
            Intent(this, editor).putExtra(CURRENT_IMAGE_POSITION, currentPosition()),
            requestCode
        )
    }

    private fun recognize() {
        if (!currentPageExists()) return
        val text = TmpDocument.getImages(this)[currentPosition()].inputText
        // Whether the page already has recognized text goes to the verifier, which decides;
        // nothing happens when it refuses.
        if (premiumFeaturesVerifier.canRecognize(this, !text.isNullOrEmpty())) {
            TmpDocument.saveIntermediateState(this)
            Utils.startActivityForResult(
                this,
                Intent(this, RecognizeActivity::class.java).putExtra(CURRENT_IMAGE_POSITION, currentPosition()),
                RECOGNIZE_REQUEST_CODE
            )
        }
    }

    private fun reorder() {
        // The page count is checked before canEdit, so even a user who cannot edit sees the toast
        // when there is only one page.
        if (TmpDocument.getImages(this).size < 2) {
            CustomToast.showToast(this, getString(R.string.not_enough_items), Toast.LENGTH_LONG)
            return
        }
        if (!canEdit()) return
        TmpDocument.saveIntermediateState(this)
        Utils.startActivityForResult(
            this,
            Intent(this, ReorderActivity::class.java).putExtra(RELOCATION_STATE, IMAGES_STATE),
            REORDER_REQUEST_CODE
        )
    }

    /**
     * The camera adds the pages; its Back brings this screen back.
     */
    private fun addPage() {
        if (isBusy() || !canEdit()) return
        // This screen finishes below, so the current state is checkpointed first.
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MainActivity and clears the activities
        // above it.
        TmpDocument.saveIntermediateState(this)
        FirebaseEventsUtils.addPageToDocumentEvent(this, TmpDocument.getImages(this).size)
        val intent = Intent(this, MainActivity::class.java)
            .putExtra(MainActivity.OPEN_FROM_PREVIEW_ACTIVITY, true)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        Utils.startActivity(this, intent)
        finish()
    }

    private fun share() {
        // The share reads the checkpointed pages along with each page's rotation.
        TmpDocument.saveIntermediateState(this)
        shareUtils.setRotations(TmpDocument.getRotations(this))
            .sharePDF(this, TmpDocument.getDocumentWithImages(this), object : ShareUtils.CacheInterface {
                override fun cacheWasSaved(documentDB: DocumentDB, cachePath: String) {
                    // A new cache file's path is stored only when it differs from the one the
                    // document already has.
                    if (cachePath != TmpDocument.getDocumentDB(this@PreviewActivity).cachePath) {
                        TmpDocument.setCachePath(this@PreviewActivity, cachePath)
                    }
                }
            })
    }

    private fun rename() {
        val documentDB = TmpDocument.getDocumentDB(this)
        // The dialog starts from the current name and folder, and uses the root folder when the
        // document has none.
        AlertUtilsKotlin.showRenameAlert(this, object : AlertUtilsKotlin.RenameCallback() {
            override fun onRenamedSuccess(newName: String) {
                TmpDocument.rename(this@PreviewActivity, newName)
                TmpDocument.saveIntermediateState(this@PreviewActivity)
                supportActionBar?.title = newName
            }
        }, documentDB.name ?: "", documentDB.folderId ?: ROOT_FOLDER_ID, false)
    }

    private fun setDeleteMode(deleteMode: Boolean) {
        this.deleteMode = deleteMode
        // The selected state switches the bottom bar to its delete-mode set, where only Done is
        // visible.
        binding.bottomBarView.isSelected = deleteMode
        // invalidateOptionsMenu makes onPrepareOptionsMenu run again, and it hides every item
        // while deleteMode is true.
        invalidateOptionsMenu()
        if (deleteMode) {
            adapter.showDeleteButton(PhotoPreviewAdapter.DeleteListener { deletePage(it) })
        } else {
            // Leaving delete mode rebinds all pages with the current count, which picks up
            // deletions made in the meantime.
            adapter.updateAllDataAndHideDeleteButton(TmpDocument.getImages(this).size)
        }
        adapter.setCanZoomAndLongClickCurrent(!deleteMode)
    }

    /**
     * The last page goes only with the whole document, after asking.
     */
    private fun deletePage(position: Int) {
        // With one page left, the document is deleted as a whole, and only once the alert is
        // confirmed; with 2 or more pages, the page at this position goes at once.
        if (TmpDocument.getImages(this).size == 1) {
            AlertUtilsKotlin.showAlert(this, AlertType.ALERT_LAST_PAGE, Runnable { deleteDocument() })
            return
        }
        // TmpDocument changes before the adapter does. The indicator is refreshed in a post, so it
        // reads the pager after its layout pass.
        TmpDocument.deleteImage(this, position)
        TmpDocument.saveIntermediateState(this)
        adapter.deletePage(position)
        binding.container.post { updatePageIndicator() }
    }

    private fun deleteDocument() {
        TmpDocument.saveIntermediateState(this)
        TmpDocument.removeFilesAndDocumentFromDatabase(this)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun save() {
        if (isBusy()) return
        binding.loading.visibility = View.VISIBLE
        // The save runs off the main thread, and the result and finish go back to it through
        // runOnUiThread. The loading view stays visible until then, so isBusy() blocks other
        // actions.
        Thread {
            val saved = TmpDocument.saveToDatabaseAndRemoveFiles(this)
            runOnUiThread {
                // RESULT_CANCELED reports that saveToDatabaseAndRemoveFiles returned false.
                setResult(if (saved) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                finish()
            }
        }.start()
    }

    private fun refreshPages() {
        // Every page is rebound because an editor may have changed any page or their order. Delete
        // mode is reset directly, without setDeleteMode's adapter calls.
        adapter.updateAllDataAndHideDeleteButton(TmpDocument.getImages(this).size)
        deleteMode = false
        binding.bottomBarView.isSelected = false
        invalidateOptionsMenu()
        updatePageIndicator()
        binding.container.post { adapter.setCanZoomAndLongClickCurrent(true) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that belong to the share flow are handled by shareUtils and stop here.
        if (shareUtils.onActivityResult(this, requestCode)) {
            return
        }
        when (requestCode) {
            CROP_REQUEST_CODE, FILTER_REQUEST_CODE, MARKUP_REQUEST_CODE, RECOGNIZE_REQUEST_CODE, REORDER_REQUEST_CODE -> {
                // RESULT_OK makes the editor's work the new checkpoint. Any other code, including
                // the canceled result that Back in the editor gives, restores the copy taken
                // before the editor opened.
                if (resultCode == Activity.RESULT_OK) {
                    TmpDocument.saveIntermediateState(this)
                } else {
                    TmpDocument.resetToIntermediateState(this)
                }
                refreshPages()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.preview_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        for (i in 0 until menu.size()) {
            // Every item hides in delete mode, so only the bottom bar's Done button and Back leave
            // it.
            menu.getItem(i).isVisible = !deleteMode
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // During a save, items are ignored, but the call still goes to super.
        if (!isBusy()) {
            when (item.itemId) {
                android.R.id.home -> onBackPressed()
                R.id.preview_menu_save -> save()
                R.id.preview_menu_share -> share()
                R.id.preview_menu_recognize -> recognize()
                R.id.preview_menu_reorder -> reorder()
                R.id.preview_menu_delete -> if (canEdit()) setDeleteMode(true)
                R.id.preview_menu_rename -> rename()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Zoom and delete mode are left first. A new document keeps its pages for the camera; a saved
     * one is reloaded from the database next time, so its temporary copy goes.
     */
    override fun onBackPressed() {
        // false from adapter.onBack() means the adapter used the press itself, so nothing else
        // happens.
        if (isBusy() || !adapter.onBack()) return
        if (deleteMode) {
            setDeleteMode(false)
            return
        }
        when {
            // id 0 marks a document not yet in the database; it is closed without removing its
            // files.
            TmpDocument.getDocumentDB(this).id == 0 -> finish()
            // Changes are dropped, and the screen closed, only inside the alert's action.
            TmpDocument.checkForChanges(this) -> AlertUtilsKotlin.showAlert(
                this,
                AlertType.ALERT_DISCARD_CHANGES,
                Runnable {
                    TmpDocument.discardChangesAndRemoveFiles(this)
                    finish()
                }
            )
            else -> {
                TmpDocument.removeFiles(this)
                finish()
            }
        }
    }
}
