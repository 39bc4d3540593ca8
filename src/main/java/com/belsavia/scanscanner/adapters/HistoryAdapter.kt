/*
 * Feeds a RecyclerView with the history list built by HistoryAdapterList: headers, folders and
 * documents, with banner slots mixed in for users without the premium version. Adapter positions
 * and list positions are converted by arithmetic on two values derived from the screen height in
 * init, and the item count, view types, binding and header selection all go through that
 * conversion. Holders bind rows and route taps: outside edit mode they open a folder or a document
 * preview in the hosting activity, and inside edit mode they toggle selection in
 * HistoryAdapterList and rebind every row. Deletion callbacks registered in init gather file paths
 * from the database, remove the records and delete the files on a background thread.
 */
package com.belsavia.scanscanner.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.HistoryActivity
import com.belsavia.scanscanner.activities.PreviewActivity
import com.belsavia.scanscanner.activities.SubscriptionBannerActivity
import com.belsavia.scanscanner.activities.filter.model.FilteredData
import com.belsavia.scanscanner.ads.legacy.AdsUtils
import com.belsavia.scanscanner.billing.BillingRepository
import com.belsavia.scanscanner.utils.AlertUtilsKotlin
import com.belsavia.scanscanner.utils.CustomToast
import com.belsavia.scanscanner.utils.KotlinUtils
import com.belsavia.scanscanner.utils.SharedPreferencesUtils
import com.belsavia.scanscanner.utils.TmpDocument
import com.belsavia.scanscanner.utils.Utils
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils
import com.belsavia.scanscanner.utils.dbutils.DocumentDB
import com.belsavia.scanscanner.utils.dbutils.FolderDB
import com.squareup.picasso.Picasso
import peldatec.com.roundbackground.RoundBackgroundLayout
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The context must be an Activity, because init casts it. Several actions further cast it to
 * HistoryActivity or AppCompatActivity.
 */
class HistoryAdapter(val context: Context, val billingRepository: BillingRepository) : RecyclerView.Adapter<HistoryAdapter.HistoryHolder>() {
    /**
     * Every bind reads this flag. It controls checkbox visibility and the header counter text, and
     * decides whether a tap opens an item or toggles its selection. changeEditMode sets it and
     * rebinds all rows.
     */
    internal var editMode = false

    /**
     * When false, banner slots keep the inflated promo and open the subscription screen on tap.
     * When true and AdsUtils is enabled, they show the native ad instead.
     */
    var needShowAd = false

    var onItemsCountChangeListener: OnItemsCountChangeListener? = null
        set(value) {
            field = value
            value!!.onItemsCountChangeListener(itemCount, false)
        }

    /**
     * Set only while the adapter is attached, so that refresh can pass it to the horizontal
     * animation helper.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Appended to each thumbnail's Picasso stable key. clearCache replaces it with the current
     * time, so every thumbnail gets a new cache key and is loaded from disk again.
     */
    var current: Long = 0

    // For non-premium users a banner slot is inserted at firstBannerPosition and then after every bannerPas items
    private fun getAdapterPosition(listPosition: Int): Int {
        // Example with firstBannerPosition 4 and bannerPas 10: a list size of 15 gives 15 +
        // (15-4-1)/10 + 1 = 17 rows, with banners at 4 and 15. The test is strict, so a list of
        // exactly firstBannerPosition items gets no trailing banner.
        return if (listPosition > firstBannerPosition && !billingRepository.isPremiumVersion) {
            listPosition + (listPosition - firstBannerPosition - 1) / bannerPas + 1
        } else listPosition
    }

    /**
     * Reverses getAdapterPosition for non-banner rows by subtracting one per banner slot at or
     * before the position. With 4 and 10, position 5 maps to 5 - 1/11 - 1 = 4 and position 16 maps
     * to 16 - 12/11 - 1 = 14. Banner positions also yield a number here, so callers test the view
     * type first.
     */
    private fun getListPosition(adapterPosition: Int): Int {
        return if (adapterPosition > firstBannerPosition && !billingRepository.isPremiumVersion) {
            adapterPosition - (adapterPosition - firstBannerPosition) / (bannerPas + 1) - 1
        } else adapterPosition
    }

    /**
     * One holder class serves all four layouts. listId holds the HistoryAdapterList id of the
     * bound folder or document, and it is reset to -1 for headers and banners.
     */
    inner class HistoryHolder(val context: Context, var viewType: Int, itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        var listId: Int = -1

        fun bindFolder(adapterFolder: HistoryAdapterList.AdapterFolder) {
            itemView.findViewById<AppCompatTextView>(R.id.history_adapter_folder_name).text = adapterFolder.name
            listId = adapterFolder.id
            val selected = adapterFolder.selected

            // Folders with a password show the lock icon.
            itemView.findViewById<AppCompatImageView>(R.id.history_adapter_folder_icon).setImageResource(
                    if (adapterFolder.havePassword) R.drawable.ic_folder_lock_ic else R.drawable.ic_folder)

            itemView.findViewById<AppCompatTextView>(R.id.history_adapter_folder_date).text =
                    getDateString(context, adapterFolder.lastModify)
            val checkBox = itemView.findViewById<CheckBox>(R.id.history_adapter_folder_checkbox)
            checkBox.isChecked = selected
            val items = "${adapterFolder.count} items"
            itemView.findViewById<AppCompatTextView>(R.id.history_adapter_folder_count).text = items
            // Checkbox visibility is reapplied on every bind, because a recycled view may still
            // carry the state of the row it showed before.
            refresh(editMode)
            // `selected` is captured at bind time. It stays current because each selection change
            // ends in notifyDataSetChanged, which rebinds the row. Outside edit mode, listId is
            // turned into the folder's database id and opened along with its password flag.
            itemView.setOnClickListener {
                if (!editMode) {
                    openFolder(historyAdapterList.getFolderIdByListId(listId), adapterFolder.havePassword)
                } else {
                    selectItemForId(this@HistoryHolder, !selected)
                    notifyDataSetChanged()
                }
            }
            // A long press always selects the row. It switches to edit mode through the activity
            // if not already in it, otherwise it only rebinds. Returning true consumes the press,
            // so no click follows.
            itemView.setOnLongClickListener {
                selectItemForId(this@HistoryHolder, true)
                if (!editMode) {
                    contextActivateEditMode()
                } else {
                    notifyDataSetChanged()
                }
                true
            }
        }

        fun bindDocument(adapterDocument: HistoryAdapterList.AdapterDocument) {
            listId = adapterDocument.id
            itemView.findViewById<AppCompatTextView>(R.id.history_adapter_row_text).text = adapterDocument.name
            val selected = adapterDocument.selected
            val thumbnailPath = adapterDocument.thumbnailPath
            // Both image views load the same thumbnail to give a stacked look. The second image,
            // the counter and the shadow are hidden below when the document has exactly one image.
            if (thumbnailPath != null) {
                val fullRequest = Picasso.get()
                        .load(File(thumbnailPath))
                        .fit()
                        .centerCrop()
                        .stableKey(adapterDocument.name + current)
                fullRequest.into(itemView.findViewById<AppCompatImageView>(R.id.history_adapter_row_image2))
                Picasso.get()
                        .load(File(thumbnailPath))
                        .fit()
                        .centerCrop()
                        .stableKey(adapterDocument.name + current)
                        .into(itemView.findViewById<AppCompatImageView>(R.id.history_adapter_row_image))
            } else {
                // Without a thumbnail, pending loads are cancelled and both images are cleared.
                // This keeps a recycled view from showing another document's picture, or from
                // receiving one late.
                val frontImage = itemView.findViewById<AppCompatImageView>(R.id.history_adapter_row_image2)
                val backImage = itemView.findViewById<AppCompatImageView>(R.id.history_adapter_row_image)
                Picasso.get().cancelRequest(frontImage)
                Picasso.get().cancelRequest(backImage)
                frontImage.setImageDrawable(null)
                backImage.setImageDrawable(null)
            }

            // Counts of 100 or more are capped: 250 images shows "99+", while 99 shows "99".
            itemView.findViewById<TextView>(R.id.history_adapter_row_counter).text = if (adapterDocument.imagesSize < 100)
                "${adapterDocument.imagesSize}"
            else "99+"

            itemView.findViewById<AppCompatTextView>(R.id.history_adapter_row_date).text =
                    getDateString(context, adapterDocument.lastModify)
            // INVISIBLE keeps the space of these stack decorations, whereas the text badge below
            // uses GONE and frees its space.
            itemView.findViewById<AppCompatImageView>(R.id.history_adapter_row_image2).visibility =
                    if (adapterDocument.imagesSize == 1) View.INVISIBLE else View.VISIBLE
            itemView.findViewById<FrameLayout>(R.id.history_adapter_row_counter_container).visibility =
                    if (adapterDocument.imagesSize == 1) View.INVISIBLE else View.VISIBLE
            itemView.findViewById<View>(R.id.history_adapter_row_shadow).visibility =
                    if (adapterDocument.imagesSize == 1) View.INVISIBLE else View.VISIBLE
            itemView.findViewById<RoundBackgroundLayout>(R.id.history_adapter_row_have_text_container).visibility =
                    if (adapterDocument.haveText) View.VISIBLE else View.GONE
            val checkBox = itemView.findViewById<CheckBox>(R.id.history_adapter_row_checkbox)
            checkBox.isChecked = selected
            refresh(editMode)
            itemView.setOnClickListener {
                if (!editMode) {
                    openPreview(historyAdapterList.getDocumentIdByListId(listId))
                } else {
                    selectItemForId(this@HistoryHolder, !selected)
                    notifyDataSetChanged()
                }
            }
            itemView.setOnLongClickListener {
                selectItemForId(this@HistoryHolder, true)
                if (!editMode) {
                    contextActivateEditMode()
                } else {
                    notifyDataSetChanged()
                }
                true
            }
        }

        fun swipeDelete() {
            this@HistoryAdapter.swipeDelete(this)
        }

        fun swipeShare() {
            this@HistoryAdapter.swipeShare(this)
        }

        /**
         * The adapterPosition check skips holders that are no longer bound to a row. The document
         * is loaded into TmpDocument before PreviewActivity starts with request code 409, so the
         * preview opens on that document.
         */
        internal fun openPreview(documentId: Int) {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                TmpDocument.loadFromDatabase(context, documentId)
                val intent = Intent(context, PreviewActivity::class.java)
                Utils.startActivityForResult(context as Activity, intent, 409)
            }
        }

        internal fun openFolder(folderId: Int, havePassword: Boolean) {
            // The folder is opened by HistoryActivity, so the context must be that activity.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                (context as HistoryActivity).selectFolder(folderId, havePassword)
            }
        }

        /**
         * In edit mode the counter area shows the header's select text instead of its count. A tap
         * passes the current adapter position to trySelectHeader, which converts it to a list
         * position.
         */
        fun bindHeader(headerType: HistoryAdapterList.HeaderType) {
            listId = -1
            itemView.findViewById<TextView>(R.id.history_adapter_header_text).text = headerType.getDisplayText(context)
            itemView.findViewById<TextView>(R.id.history_adapter_header_counter).text =
                    if (editMode) headerType.getSelectText(context)
                    else "${headerType.count}"
            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    trySelectHeader(adapterPosition)
                }
            }
        }

        /**
         * Starts the subscription screen with open type FILTER and the screen's own request code,
         * so the result is delivered to the hosting Activity.
         */
        internal fun openSubscriptionBanner() {
            val intent = Intent(context, SubscriptionBannerActivity::class.java)
            intent.putExtra("banner_open_type",
                    SubscriptionBannerActivity.OpenTypes.FILTER)
            Utils.startActivityForResult(context as Activity, intent, SubscriptionBannerActivity.SUBSCRIPTION_BANNER_REQUEST_CODE)
        }

        /**
         * Each row layout contains only one of the two checkboxes. The other lookup returns null,
         * and the safe call skips it.
         */
        private fun refresh(editMode: Boolean) {
            itemView.findViewById<CheckBox>(R.id.history_adapter_row_checkbox)?.isVisible = editMode
            itemView.findViewById<CheckBox>(R.id.history_adapter_folder_checkbox)?.isVisible = editMode
        }

        /**
         * If ads are wanted and AdsUtils is enabled, the slot's children are replaced by the
         * native view from the AdsUtils instance, with 8 dp padding. If ads are wanted but
         * disabled, this method changes nothing.
         */
        fun bindBanner() {
            listId = -1
            val container = itemView as ViewGroup
            if (!needShowAd) {
                itemView.setOnClickListener { openSubscriptionBanner() }
            } else if (AdsUtils.isEnable()) {
                container.removeAllViews()
                val nativeView = AdsUtils.getInstance().nativeView
                val padding = Utils.dpToPx(8)
                nativeView.setPadding(padding, padding, padding, padding)
                container.addView(nativeView)
            }
        }
    }

    /**
     * Adapter position of the first banner slot. It is set once in init.
     */
    private val firstBannerPosition: Int
    /**
     * Number of list rows placed between two banner slots.
     */
    private val bannerPas: Int
    /**
     * Holds the rows, the ids and the selection state. The adapter itself only maps positions and
     * rebinds views.
     */
    internal val historyAdapterList: HistoryAdapterList

    init {
        current = System.currentTimeMillis()
        // firstBannerPosition is half the real display height divided by the pixel size of 90 dp,
        // in whole rows. For example, a height of 2400 with dpToPx(90) = 270 gives 1200 / 270 = 4.
        val point = Point()
        (context as Activity).windowManager.defaultDisplay.getRealSize(point)
        firstBannerPosition = point.y / 2 / Utils.dpToPx(90)
        val point1 = Point()
        (context as Activity).windowManager.defaultDisplay.getRealSize(point1)
        // A full screen of 90 dp rows plus two. With the same numbers, 2400 / 270 + 2 = 10, so the
        // banner after the one at 4 sits at 15.
        bannerPas = point1.y / Utils.dpToPx(90) + 1 + 1

        // Both banner fields are set above this line. They must be, because the refresh call at
        // the end of init reads itemCount, which depends on them.
        historyAdapterList = HistoryAdapterList()
        historyAdapterList.setNeedDeleteFolder(object : HistoryAdapterList.NeedDeleteFolder {
            // Collects the folder plus the folders returned by KotlinUtils.getList, and gathers
            // every file path of their documents while the records still exist. It then starts
            // file deletion and removes the folder records.
            override fun needDelete(folderDB: FolderDB) {
                val folders = KotlinUtils.getList(context, folderDB)
                val documents = ArrayList<DocumentDB>()
                DatabaseUtils.getFolderWithDocuments(context, folderDB.id)
                        .documents?.let { documents.addAll(it) }
                folders.forEach { db ->
                    DatabaseUtils.getFolderWithDocuments(context, db.id)
                            .documents?.let {
                                documents.addAll(it)
                            }
                }
                // The collected paths are the cache file, the thumbnail, and every image file with
                // its mask, if any.
                val paths = ArrayList<String>()
                for (doc in documents.filterNotNull()) {
                    val documentWithImages =
                            DatabaseUtils.getDocumentWithImages(context, doc.id)
                    if (documentWithImages != null) {
                        val document = documentWithImages.document
                        val images = documentWithImages.images
                        if (document != null) {
                            document.cachePath?.let { paths.add(it) }
                            document.thumbnailPath?.let { paths.add(it) }
                        }
                        if (images != null) {
                            for (image in images) {
                                paths.add(image.filePath)
                                image.maskPath?.let { paths.add(it) }
                            }
                        }
                    }
                }
                // Files are deleted on a new thread, which may run at the same time as the
                // database deletes below. File.delete on a missing path just returns false.
                Thread {
                    for (s in paths) {
                        File(s).delete()
                    }
                }.start()
                DatabaseUtils.deleteFolder(context, folderDB)
                folders.forEach { db -> DatabaseUtils.deleteFolder(context, db) }
            }
        })
        historyAdapterList.setNeedDeleteDocument(object : HistoryAdapterList.NeedDeleteDocument {
            override fun needDelete(documentDB: DocumentDB) {
                val paths = ArrayList<String>()
                // The paths are read before deleteDocument removes the record, because the lookup
                // needs the record to exist.
                val documentWithImages = DatabaseUtils.getDocumentWithImages(context, documentDB.id)
                if (documentWithImages != null) {
                    val document = documentWithImages.document
                    val images = documentWithImages.images
                    if (document != null) {
                        document.cachePath?.let { paths.add(it) }
                        document.thumbnailPath?.let { paths.add(it) }
                    }
                    if (images != null) {
                        for (image in images) {
                            paths.add(image.filePath)
                            image.maskPath?.let { paths.add(it) }
                        }
                    }
                }
                DatabaseUtils.deleteDocument(context, documentDB.id)
                Thread {
                    for (s in paths) {
                        File(s).delete()
                    }
                }.start()
            }
        })
        // Builds the first list for folder id -1 with the stored filter. No listener is assigned
        // yet at this point, so no count is reported.
        refresh(-1, null, FilteredData.load(context))
    }

    /**
     * Only asks the activity to switch. The adapter's editMode field changes through
     * changeEditMode.
     */
    internal fun contextActivateEditMode() {
        (context as HistoryActivity).changeEditMode(true)
    }

    /**
     * Shows the success toast, deletes the selection through HistoryAdapterList, and then reports
     * the new itemCount with needAnimate false.
     */
    fun deleteSelectedItems() {
        val toast = context.getString(R.string.items_removed_success)
        CustomToast.showToast(context, toast, Toast.LENGTH_LONG)
        historyAdapterList.deleteSelectedItems()
        onItemsCountChangeListener?.onItemsCountChangeListener(itemCount, false)
    }

    /**
     * Rebuilds the list for the folder and filter, clearing the selection unless told otherwise.
     * `from` is passed on as needAnimate and to the animation helper, and the reported count
     * includes banner slots.
     */
    fun refresh(folderId: Int, from: Boolean?, filter: FilteredData, needClearSelected: Boolean = true) {
        historyAdapterList.initList(context, folderId, needClearSelected, filter)
        onItemsCountChangeListener?.onItemsCountChangeListener(itemCount, from)
        Utils.setRecyclerViewHorizontalAnimation(recyclerView, from)
    }

    fun setOnSelectedChangedCallback(selectionChangedCallBack: HistoryAdapterList.SelectionChangedCallBack) {
        historyAdapterList.setSelectionChangedCallBack(selectionChangedCallBack)
    }

    fun selectAll() {
        historyAdapterList.selectAll()
        notifyDataSetChanged()
    }

    fun deselectAll() {
        historyAdapterList.deselectAll()
        notifyDataSetChanged()
    }

    /**
     * Uses the holder's listId, so a header or banner holder passes -1.
     */
    internal fun selectItemForId(holder: HistoryHolder, select: Boolean) {
        if (select) {
            historyAdapterList.selectItem(holder.listId)
        } else {
            historyAdapterList.deselectItem(holder.listId)
        }
        notifyDataSetChanged()
    }

    fun swipeDelete(historyHolder: HistoryHolder) {
        // The confirmation preference defaults to true. notifyItemChanged redraws the swiped row
        // before the dialog appears.
        if (SharedPreferencesUtils.getInstance(context).getBoolean("CONFIRM_DELETION_KEY", true)) {
            val checkBoxView = View.inflate(context, R.layout.custom_alert_checkbox, null)

            notifyItemChanged(historyHolder.adapterPosition)
            AlertUtilsKotlin.showAlert(context as AppCompatActivity,
                    AlertUtilsKotlin.AlertType.ALERT_DELETE_WITH_CONFIRM, checkBoxView, Runnable {
                // Ticking the box stores false, so later swipes delete without asking. The root of
                // the inflated layout must be a CheckBox for this cast.
                SharedPreferencesUtils.getInstance(context).putBoolean("CONFIRM_DELETION_KEY",
                        !(checkBoxView as CheckBox).isChecked).apply()
                historyAdapterList.deleteItemForId(historyHolder.listId)
                val toastText = context.getString(R.string.items_removed_success)
                CustomToast.showToast(context, toastText, Toast.LENGTH_LONG)
                notifyDataSetChanged()
                onItemsCountChangeListener?.onItemsCountChangeListener(itemCount, false)
            })
        } else {
            // Without confirmation, the same delete, toast, rebind and count report run
            // immediately.
            historyAdapterList.deleteItemForId(historyHolder.listId)
            val toastText = context.getString(R.string.items_removed_success)
            CustomToast.showToast(context, toastText, Toast.LENGTH_LONG)
            notifyDataSetChanged()
            onItemsCountChangeListener?.onItemsCountChangeListener(itemCount, false)
        }
    }

    fun swipeShare(historyHolder: HistoryHolder) {
        shareItem(historyHolder)
    }

    private fun shareItem(historyHolder: HistoryHolder) {
        // The row is redrawn before and after the share request so it returns to place. listId is
        // resolved as a document id.
        notifyItemChanged(historyHolder.adapterPosition)
        (context as HistoryActivity).openShare(historyAdapterList.getDocumentIdByListId(historyHolder.listId))
        notifyItemChanged(historyHolder.adapterPosition)
    }

    /**
     * Read-only views of the selection held by HistoryAdapterList.
     */
    val selectedDocumentsId get() = historyAdapterList.selectedDocumentsId
    val selectedFoldersId get() = historyAdapterList.selectedFoldersId
    val selectedId get() = historyAdapterList.currentFirstSelectedItem

    /**
     * Counts banner slots as well, so 15 list rows give 17, as traced above.
     */
    override fun getItemCount(): Int {
        return getAdapterPosition(historyAdapterList.listSize)
    }

    override fun getItemViewType(adapterPosition: Int): Int {
        return when {
            // The banner test runs first and only for non-premium users, matching positions
            // firstBannerPosition + k × (bannerPas + 1); with 4 and 10 that is 4, 15, 26.
            // isPremiumVersion is read on each call, so a change shows only once rows rebind.
            !billingRepository.isPremiumVersion &&
                    adapterPosition >= firstBannerPosition &&
                    (adapterPosition - firstBannerPosition) % (bannerPas + 1) == 0 ->
                HISTORY_BANNER
            else -> historyAdapterList.getItemType(getListPosition(adapterPosition))
        }
    }

    /**
     * Rebinding with a new `current` makes every bound thumbnail request use a fresh cache key.
     */
    fun clearCache() {
        current = System.currentTimeMillis()
        notifyDataSetChanged()
    }

    /**
     * Builds a new snapshot on every read.
     */
    val selectedCount: SelectedCount
        get() {
            return SelectedCount(historyAdapterList.selectedFoldersCount(), historyAdapterList.selectedDocsCount())
        }

    fun trySelectHeader(adapterPosition: Int) {
        // Converts the position first, because HistoryAdapterList works with list positions, not
        // adapter positions.
        historyAdapterList.selectItemsForHeader(getListPosition(adapterPosition))
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(historyHolder: HistoryHolder, adapterPosition: Int) {
        // Each branch casts the list item to the class that matches the view type, so the two must
        // agree for the mapped position. The view type is computed again in each branch test.
        if (getItemViewType(adapterPosition) == HISTORY_ITEM) {
            val document: HistoryAdapterList.AdapterDocument =
                    historyAdapterList.getAdapterItem(getListPosition(adapterPosition)) as HistoryAdapterList.AdapterDocument
            historyHolder.bindDocument(document)
        } else if (getItemViewType(adapterPosition) == HISTORY_HEADER) {
            val document: HistoryAdapterList.HeaderType =
                    historyAdapterList.getAdapterItem(getListPosition(adapterPosition)) as HistoryAdapterList.HeaderType
            historyHolder.bindHeader(document)
        } else if (getItemViewType(adapterPosition) == HISTORY_BANNER) {
            historyHolder.bindBanner()
        } else if (getItemViewType(adapterPosition) == HISTORY_FOLDER) {
            val document: HistoryAdapterList.AdapterFolder =
                    historyAdapterList.getAdapterItem(getListPosition(adapterPosition)) as HistoryAdapterList.AdapterFolder
            historyHolder.bindFolder(document)
        }
    }

    fun isAllSelected(): Boolean {
        return historyAdapterList.isAllSelected
    }

    /**
     * True while in edit mode, which the caller uses to know an edit session is still open.
     */
    fun needToCloseEdit(): Boolean {
        return editMode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryHolder {
        // The layout follows the view type, so a recycled holder only ever binds rows of its own
        // kind.
        val layoutRes = when (viewType) {
            HISTORY_ITEM -> R.layout.history_adapter_row

            HISTORY_HEADER -> R.layout.history_adapter_header

            HISTORY_BANNER -> R.layout.history_adapter_premium

            HISTORY_FOLDER -> R.layout.history_adapter_folder
            else -> -1
        }
        return HistoryHolder(context, viewType, LayoutInflater.from(context).inflate(layoutRes, parent, false))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so that refresh can animate the attached list.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun changeEditMode(enable: Boolean) {
        // Leaving edit mode clears the selection before all rows rebind, so checkboxes and header
        // texts update together.
        if (!enable) {
            historyAdapterList.deselectAll()
        }
        editMode = enable
        notifyDataSetChanged()
    }

    /**
     * Counts of selected folders and documents, both 0 by default.
     */
    class SelectedCount(val foldersCount: Int = 0, val documentsCount: Int = 0)

    interface OnItemsCountChangeListener {
        /**
         * count includes banner slots, and needAnimate is whatever `from` refresh was given,
         * possibly null.
         */
        fun onItemsCountChangeListener(count: Int, needAnimate: Boolean?)
    }

    companion object {
        /**
         * onCreateViewHolder and onBindViewHolder compare the values from getItemType against
         * these, so rows only bind when HistoryAdapterList returns one of them.
         */
        const val HISTORY_ITEM = 0
        const val HISTORY_HEADER = 1
        const val HISTORY_BANNER = 2
        const val HISTORY_FOLDER = 3

        /**
         * 24 × 60 × 60 × 1000 milliseconds.
         */
        const val MS_IN_DAY = 86400000L
        const val MS_IN_2DAYS = 2L * MS_IN_DAY
        const val MS_IN_7DAYS = 7L * MS_IN_DAY

        /**
         * date must be non-null. A gap of 0 to 24 hours gives "today, " plus hh_mm, and a gap of
         * 24 to 48 hours gives "yesterday, " plus hh_mm. Future dates and older dates use
         * history_format with no prefix. For example, 30 hours ago is 108,000,000 ms, which falls
         * in the yesterday range.
         */
        fun getDateString(context: Context, date: Long?): String {
            val current = System.currentTimeMillis()
            var format = context.getString(R.string.history_format)
            var dateP = ""
            val difference = current - date!!
            if (0 > difference || MS_IN_DAY < difference) {
                if (MS_IN_DAY > difference || MS_IN_2DAYS < difference) {
                    dateP = ""
                } else {
                    format = context.getString(R.string.hh_mm)
                    dateP = context.getString(R.string.yesterday) + ", "
                }
            } else {
                format = context.getString(R.string.hh_mm)
                dateP = context.getString(R.string.today) + ", "
            }
            // Formatting always uses Locale.ENGLISH, while the today and yesterday prefixes come
            // from string resources.
            val dateFormat = SimpleDateFormat(format, Locale.ENGLISH)
            return dateP + dateFormat.format(date)
        }
    }
}
