/*
 * Builds the flat, sectioned list behind a history screen of documents and folders, and tracks
 * which entries are selected. initList reads documents and folders through DatabaseUtils and
 * filters them by parent folder, name text and date. It fills in their child counts, then places
 * header objects according to the chosen SortType and drops headers left with no entries.
 * Selection lives in the inner Selected map keyed by listId; select, deselect and their bulk forms
 * fire a callback that notifies the outer selectionChangedCallBack and then refreshes each
 * header's isAllSelected flag. Position helpers treat the entries between one header and the next
 * as that header's section, and the delete methods shrink the list, recount sections and pass
 * removed entities to the needDelete listeners.
 */
package com.belsavia.scanscanner.adapters

import android.content.Context
import android.util.SparseBooleanArray
import androidx.core.util.keyIterator
import androidx.core.util.valueIterator
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.filter.items.DateListsHolder
import com.belsavia.scanscanner.activities.filter.model.FilteredData
import com.belsavia.scanscanner.activities.filter.model.SortType
import com.belsavia.scanscanner.utils.KotlinUtils
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils
import com.belsavia.scanscanner.utils.dbutils.DocumentDB
import com.belsavia.scanscanner.utils.dbutils.FolderDB

class HistoryAdapterList {

    /**
     * Display order: header objects mixed with DocumentDB and FolderDB entries, where a header
     * owns the entries after it up to the next header. Positions passed in by callers index this
     * list.
     */
    private val arrayList = ArrayList<SortInterface>()
    /**
     * Selection state that outlives a reload when initList is called with needClearSelected false.
     */
    private val selected = Selected()

    /**
     * Listener outside this class. Selected reaches it on every select or deselect through the
     * object set in initList, and initList also calls it once at the end.
     */
    var selectionChangedCallBack: SelectionChangedCallBack? = null

    /**
     * A document and a folder with the same listId would share one flag, because both kinds go
     * into this one map.
     */
    private inner class Selected {

        /**
         * Replaced on each initList. clear, initList and removeKey change the map without firing
         * it.
         */
        var selectionChangedCallBack: SelectionChangedCallBack? = null

        /**
         * One flag per listId. Keys are added by initList and select, and are removed only by
         * clear and removeKey.
         */
        private val array = SparseBooleanArray()

        fun clear() {
            array.clear()
        }

        /**
         * Only flips keys already in the map, so an entry that was never registered stays
         * unselected.
         */
        fun selectAll() {
            array.keyIterator().forEach {
                array.put(it, true)
            }
            selectionChangedCallBack?.selectionChanged()
        }

        /**
         * Registers each id as unselected only when it is not yet a key, so flags kept from a
         * previous load survive; keys of entries no longer listed are not removed here.
         */
        fun initList(arrayList: Collection<SelectedUtils>) {
            arrayList.forEach {
                if (array.indexOfKey(it.listId) < 0) array.put(it.listId, false)
            }

        }

        /**
         * An empty map answers true here, and the empty map also answers true in isAllDeselected.
         */
        fun isAllSelected(): Boolean {
            array.valueIterator().forEach {
                if (!it) return false
            }
            return true
        }

        fun isAllDeselected(): Boolean {
            array.valueIterator().forEach {
                if (it) return false
            }
            return true
        }

        /**
         * Each call fires the callback, so loops such as selectElementsForHeader fire it once per
         * entry.
         */
        fun select(key: Int) {
            array.put(key, true)
            selectionChangedCallBack?.selectionChanged()
        }

        fun selectedCount(): Int {
            var count = 0
            array.valueIterator().forEach {
                if (it) count++
            }
            return count
        }

        fun deselect(key: Int) {
            array.put(key, false)
            selectionChangedCallBack?.selectionChanged()
        }

        fun deselectAll() {
            array.keyIterator().forEach {
                array.put(it, false)
            }
            selectionChangedCallBack?.selectionChanged()
        }

        /**
         * SparseBooleanArray.get returns false for a key that was never put, so unknown ids read
         * as unselected.
         */
        fun isSelected(key: Int) = array[key]

        /**
         * Fires no callback; the delete methods call this right after taking the entry out of the
         * list.
         */
        fun removeKey(key: Int) {
            array.delete(key)
        }
    }

    /**
     * Walks from the end, counting non-header entries until it meets a header; that header then
     * gets the count, or is removed when the count is zero. For [H1, a, b, H2, H3, c] the pass
     * sets H3 to 1, removes H2 and sets H1 to 2. Removing at i is harmless while walking down,
     * because only later indices shift. Entries before the first header are counted but given to
     * no header.
     */
    private fun calculateElementForHeaders() {
        var elementCount = 0
        for (i in arrayList.size - 1 downTo 0) {
            if (arrayList[i] !is HeaderType) {
                elementCount++
            } else {
                if (elementCount == 0) {
                    arrayList.removeAt(i)
                } else {
                    (arrayList[i] as HeaderType).count = elementCount
                }
                elementCount = 0
            }
        }
    }

    /**
     * Rebuilds the whole list from the database, with folderId -1 meaning the top level. The
     * filter picks which kinds load, the name text and date to match, and the header layout.
     */
    fun initList(
        context: Context,
        folderId: Int = -1,
        needClearSelected: Boolean = true,
        filter: FilteredData
    ) {
        arrayList.clear()
        // Keeping the flags lets a reload preserve earlier selections, since Selected.initList
        // only adds missing keys.
        if (needClearSelected) selected.clear()
        val documentList = mutableListOf<DocumentDB>()
        val folderList = mutableListOf<FolderDB>()
        if (filter.isFilterDocumentSelected) {
            DatabaseUtils.getAllDocument(context).filter {
                // At the top level only documents whose folderId is null match; otherwise folderId
                // must equal the one passed in.
                it.folderId == if (folderId == -1) null else folderId
            }.filter {
                // An empty filter string passes every entry. Otherwise the name must contain it,
                // ignoring case, and a null name never matches.
                if (filter.filterString.isEmpty()) true else it.name
                    ?.contains(filter.filterString, true) ?: false
            }.filter {
                // With a date set, lastModified must be non-null or the !! throws; DateListsHolder
                // decides whether the timestamp falls in that date.
                if (filter.filteredDate != null) {
                    DateListsHolder.timestampIsPartOfDate(it.lastModified!!, filter.filteredDate!!)
                } else true
            }
                .let { documentList.addAll(it) }
        }
        if (filter.isFilterFolderSelected) {
            // Folders come from getAllFoldersForFolder with the same folderId, -1 included, and
            // then pass the same name and date tests as documents.
            DatabaseUtils.getAllFoldersForFolder(context, folderId).filter {
                if (filter.filterString.isEmpty()) true else it.name
                    ?.contains(filter.filterString, true) ?: false
            }.filter {
                if (filter.filteredDate != null) {
                    DateListsHolder.timestampIsPartOfDate(it.lastModified!!, filter.filteredDate!!)
                } else true
            }.let {
                folderList.addAll(it)
            }
        }
        // Every branch fills the counts the rows show: a folder's documentsCount is its subfolders
        // plus its documents, and a document's imagesCount is its images. The !! there requires
        // each document to have a row with a non-null image list. The branches differ only in
        // where headers go and how entries are ordered.
        when (filter.sortType) {
            SortType.NAME_DESCENDING -> {
                folderList.forEach {
                    val folderCount = DatabaseUtils.getAllFoldersForFolder(context, it.id).size
                    it.documentsCount =
                        folderCount + (DatabaseUtils.getFolderWithDocuments(
                            context,
                            it.id
                        ).documents?.size ?: 0)
                }
                arrayList.addAll(folderList)
                documentList.forEach {
                    it.imagesCount =
                        DatabaseUtils.getDocumentWithImages(context, it.id)!!.images!!.size
                }
                arrayList.addAll(documentList)

                // One LetterHeader per distinct first letter among entries; every entry must have
                // a non-null firstLetter or the !! throws.
                val listOfFirst = arrayList.map { it.firstLetter() }.distinct()
                arrayList.addAll(listOfFirst.map { HeaderType.LetterHeader(it!!) })
                // Letters run Z to A. Within one letter, entries sort before their header, because
                // false orders before true and sortWith is stable.
                arrayList.sortWith(compareByDescending<SortInterface> { it.firstLetter() }.thenBy { it is HeaderType })
                // The result is read as a list of groups: each group's first element is added back
                // as is, and the rest of the group is re-sorted.
                val headerList = KotlinUtils.trim(arrayList) { it is HeaderType }
                arrayList.clear()
                headerList.forEach {
                    arrayList.add(it[0])
                    // Subtraction removes only the first element equal to it[0]. The rest are
                    // ordered by fullName, descending here and ascending in NAME_ASCENDING.
                    arrayList.addAll((it - it[0]).sortedByDescending { it.fullName })
                }
            }
            SortType.NAME_ASCENDING -> {
                folderList.forEach {
                    val folderCount = DatabaseUtils.getAllFoldersForFolder(context, it.id).size
                    it.documentsCount =
                        folderCount + (DatabaseUtils.getFolderWithDocuments(
                            context,
                            it.id
                        ).documents?.size ?: 0)
                }
                arrayList.addAll(folderList)
                documentList.forEach {
                    it.imagesCount =
                        DatabaseUtils.getDocumentWithImages(context, it.id)!!.images!!.size
                }
                arrayList.addAll(documentList)
                val listOfFirst = arrayList.map { it.firstLetter() }.distinct()
                arrayList.addAll(listOfFirst.map { HeaderType.LetterHeader(it!!) })
                // Same arrangement as NAME_DESCENDING, with letters A to Z.
                arrayList.sortWith(compareBy<SortInterface> { it.firstLetter() }.thenBy { it is HeaderType })
                val headerList = KotlinUtils.trim(arrayList) { it is HeaderType }
                arrayList.clear()
                headerList.forEach {
                    arrayList.add(it[0])
                    arrayList.addAll((it - it[0]).sortedBy { it.fullName })
                }
            }
            SortType.DATE_ASCENDING -> {
                folderList.forEach {
                    val folderCount = DatabaseUtils.getAllFoldersForFolder(context, it.id).size
                    it.documentsCount =
                        folderCount + (DatabaseUtils.getFolderWithDocuments(
                            context,
                            it.id
                        ).documents?.size ?: 0)
                }
                arrayList.addAll(folderList)
                documentList.forEach {
                    it.imagesCount =
                        DatabaseUtils.getDocumentWithImages(context, it.id)!!.images!!.size
                }
                arrayList.addAll(documentList)

                // Date buckets as fixed headers whose lastModified is now minus 0, 1, 2 and 7 days
                // of 86400000 ms each; 172800000 is 2 days and 604800000 is 7 days.
                arrayList.addAll(
                    listOf(
                        HeaderType.SimpleHeaderType.Today,
                        HeaderType.SimpleHeaderType.Yesterday,
                        HeaderType.SimpleHeaderType.Days7,
                        HeaderType.SimpleHeaderType.Recently
                    )
                )
                if (arrayList.size > 1) {
                    // Oldest first; for Kotlin's sortBy a null lastModified orders before any
                    // number.
                    arrayList.sortBy { it.lastModified() }
                }

                // Grouped and re-sorted by lastModified inside each group, as in the name
                // branches.
                val headerList = KotlinUtils.trim(arrayList) { it is HeaderType }
                arrayList.clear()
                headerList.forEach {
                    arrayList.add(it[0])
                    arrayList.addAll((it - it[0]).sortedBy { it.lastModified() })
                }
            }
            SortType.DATE_DESCENDING -> {
                folderList.forEach {
                    val folderCount = DatabaseUtils.getAllFoldersForFolder(context, it.id).size
                    it.documentsCount =
                        folderCount + (DatabaseUtils.getFolderWithDocuments(
                            context,
                            it.id
                        ).documents?.size ?: 0)
                }
                arrayList.addAll(folderList)
                documentList.forEach {
                    it.imagesCount =
                        DatabaseUtils.getDocumentWithImages(context, it.id)!!.images!!.size
                }
                arrayList.addAll(documentList)

                arrayList.addAll(
                    listOf(
                        HeaderType.SimpleHeaderType.Today,
                        HeaderType.SimpleHeaderType.Yesterday,
                        HeaderType.SimpleHeaderType.Days7,
                        HeaderType.SimpleHeaderType.Recently
                    )
                )
                // Newest first. An entry modified 3 days ago lands after Days7 (2 days back) and
                // before Recently (7 days back), so it is counted under Days7. On equal times a
                // header sorts before entries, since false orders first in thenBy.
                arrayList.sortWith(compareByDescending<SortInterface> { it.lastModified() }.thenBy { it !is HeaderType })
            }
            SortType.DOCUMENT -> {
                //at first documents and then folders
                arrayList.add(HeaderType.SimpleHeaderType.Document)
                documentList.forEach {
                    it.imagesCount =
                        DatabaseUtils.getDocumentWithImages(context, it.id)!!.images!!.size
                }
                // Newest first. If a section is empty, calculateElementForHeaders removes its
                // header afterwards.
                arrayList.addAll(documentList.sortedByDescending { it.lastModified })
                arrayList.add(HeaderType.SimpleHeaderType.Folder)
                folderList.forEach {
                    val folderCount = DatabaseUtils.getAllFoldersForFolder(context, it.id).size
                    it.documentsCount =
                        folderCount + (DatabaseUtils.getFolderWithDocuments(
                            context,
                            it.id
                        ).documents?.size ?: 0)
                }
                arrayList.addAll(folderList.sortedByDescending { it.lastModified })

            }
            SortType.FOLDER -> {
                //at first folders and then documents
                arrayList.add(HeaderType.SimpleHeaderType.Folder)
                folderList.forEach {
                    val folderCount = DatabaseUtils.getAllFoldersForFolder(context, it.id).size
                    it.documentsCount =
                        folderCount + (DatabaseUtils.getFolderWithDocuments(
                            context,
                            it.id
                        ).documents?.size ?: 0)
                }
                arrayList.addAll(folderList.sortedByDescending { it.lastModified })
                arrayList.add(HeaderType.SimpleHeaderType.Document)
                documentList.forEach {
                    it.imagesCount =
                        DatabaseUtils.getDocumentWithImages(context, it.id)!!.images!!.size
                }
                arrayList.addAll(documentList.sortedByDescending { it.lastModified })
            }
        }
        // Sets each header's count and removes headers left with no entries, for every sort type.
        calculateElementForHeaders()
        // Every non-header entry must implement SelectedUtils for this cast; their listIds become
        // keys in the selection map.
        selected.initList(arrayList.filter { it !is HeaderType }.map { it as SelectedUtils })
        // Fired by Selected: it calls the outer listener, then recomputes isAllSelected for every
        // header from the entries in its section.
        selected.selectionChangedCallBack = object : SelectionChangedCallBack() {
            override fun selectionChanged() {
                super.selectionChanged()
                selectionChangedCallBack?.selectionChanged()
                for (i in 0 until arrayList.size) {
                    if (arrayList[i] is HeaderType) {
                        (arrayList[i] as HeaderType).isAllSelected =
                            isAllSelectedForHeader(i)
                    }
                }
            }
        }
        // Calls the outer listener directly, without the header refresh that the Selected callback
        // performs.
        selectionChangedCallBack?.selectionChanged()
    }

    fun selectAll() {
        selected.selectAll()
    }

    fun isAllSelected() = selected.isAllSelected()

    fun selectItem(id: Int) {
        selected.select(id)
    }

    /**
     * Toggles a whole section. The position maps to the nearest header at or above it; the section
     * is then deselected if every entry in it is selected, otherwise selected.
     */
    fun selectItemsForHeader(position: Int) {
        val header = getHeaderForPosition(position)
        if (isAllSelectedForHeader(header)) {
            deselectElementsForHeader(header)
        } else {
            selectElementsForHeader(header)
        }
    }

    /**
     * Returns -1 when no header lies at or above the position, and callers then start their scan
     * at index 0.
     */
    private fun getHeaderForPosition(listPosition: Int): Int {
        var i = listPosition
        while (i >= 0) {
            if (arrayList[i] is HeaderType) {
                return i
            }
            i--
        }
        return -1
    }

    /**
     * Scans from the entry after the header until the next header or the end; an empty section
     * counts as all selected.
     */
    private fun isAllSelectedForHeader(listPosition: Int): Boolean {
        var i = listPosition + 1
        while (i < arrayList.size) {
            if (arrayList[i] is HeaderType) return true
            if (!selected.isSelected((arrayList[i] as SelectedUtils).listId)) return false
            i++
        }
        return true
    }

    private fun selectElementsForHeader(listPosition: Int) {
        var i = listPosition + 1
        while (i < arrayList.size) {
            if (arrayList[i] is HeaderType) return
            selected.select((arrayList[i] as SelectedUtils).listId)
            i++
        }
    }

    private fun deselectElementsForHeader(listPosition: Int) {
        var i = listPosition + 1
        while (i < arrayList.size) {
            if (arrayList[i] is HeaderType) return
            selected.deselect((arrayList[i] as SelectedUtils).listId)
            i++
        }
    }

    /**
     * The id must be listed: with no match findLast yields null and the cast to SortInterface
     * throws. With duplicates, the last match in list order is taken.
     */
    fun deleteItemForId(id: Int) {
        val si = arrayList.filterIsInstance<SelectedUtils>().findLast {
            it.listId == id
        }
        val index = arrayList.indexOf(si as SortInterface)
        when (arrayList[index]) {
            is DocumentDB -> {
                deleteDocument(index)
            }
            is FolderDB -> {
                deleteFolder(index)
            }
            else -> {
            }
        }
    }

    /**
     * The entry is removed first, so calculateElementForHeaders sees the shorter list and drops a
     * header it emptied; the listener is told last.
     */
    private fun deleteFolder(index: Int) {
        val folder = arrayList.removeAt(index)
        selected.removeKey((folder as FolderDB).listId)
        calculateElementForHeaders()
        needDeleteFolder?.needDelete(folder)
    }

    private fun deleteDocument(index: Int) {
        val document = arrayList.removeAt(index)
        selected.removeKey((document as DocumentDB).listId)
        calculateElementForHeaders()
        needDeleteDocument?.needDelete(document)
    }

    /**
     * Walks down from the end so removals do not shift indices still to be visited. One deletion
     * can also remove its emptied header just above it, making the list two shorter, and the size
     * check skips indices that no longer exist. Each deleted entity is reported to its needDelete
     * listener.
     */
    fun deleteSelectedItems() {
        for (i in arrayList.size - 1 downTo 0) {
            if (i < arrayList.size) {
                if (arrayList[i] is SelectedUtils && selected.isSelected((arrayList[i] as SelectedUtils).listId)
                    || arrayList[i] is HeaderType
                ) {
                    when (arrayList[i]) {
                        is DocumentDB -> {
                            deleteDocument(i)
                        }
                        is FolderDB -> {
                            deleteFolder(i)
                        }
                        is HeaderType -> {
                            deleteHeaderIfNeed(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the header when it is the last element or is directly followed by another header,
     * that is, when its section is empty.
     */
    private fun deleteHeaderIfNeed(listPosition: Int) {
        val i = listPosition + 1
        if (i == arrayList.size || arrayList[i] is HeaderType) {
            arrayList.removeAt(listPosition)
        }
    }

    /**
     * Returns database ids of FolderDB entries, not listIds, in list order.
     */
    fun getSelectedFoldersId() = arrayList
        .filter { it is SelectedUtils && selected.isSelected(it.listId) && it is FolderDB }
        .map { (it as FolderDB).id }

    fun getSelectedDocumentsId() = arrayList
        .filter { it is SelectedUtils && selected.isSelected(it.listId) && it is DocumentDB }
        .map { (it as DocumentDB).id }

    /**
     * Counts only entries in the current list, so flags left for unlisted ids do not add to it.
     */
    fun selectedDocsCount() = arrayList.filterIsInstance<DocumentDB>()
        .filter { selected.isSelected(it.listId) }.size

    fun selectedFoldersCount() = arrayList.filterIsInstance<FolderDB>()
        .filter { selected.isSelected(it.listId) }.size

    fun deselectAll() {
        selected.deselectAll()
    }

    fun deselectItem(id: Int) {
        selected.deselect(id)

    }

    /**
     * Scans from the end, so it returns the selected entry nearest the bottom of the list, or null
     * when none is selected.
     */
    fun getCurrentFirstSelectedItem(): SortInterface? {
        for (i in arrayList.size - 1 downTo 0) {
            if (arrayList[i] is SelectedUtils) {
                if (selected.isSelected((arrayList[i] as SelectedUtils).listId)) {
                    return arrayList[i]
                }
            }
        }
        return null
    }

    /**
     * View type codes: 1 for a header, 0 for a document, 3 for a folder and -1 for anything else.
     */
    fun getItemType(position: Int): Int {
        return when (arrayList[position]) {
            is HeaderType -> {
                1
            }
            is DocumentDB -> {
                0
            }
            is FolderDB -> {
                3
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Headers are returned unchanged. Documents and folders are copied into new row objects
     * holding the selection flag as it is now, so a row keeps that value when the selection later
     * changes. name, lastModified and, for documents, imagesCount (filled by initList) must be
     * non-null; haveText is always false here.
     */
    fun getAdapterItem(position: Int): HistoryItem {
        val item = arrayList[position]
        return when (item) {
            is HeaderType -> {
                item
            }
            is DocumentDB -> {
                AdapterDocument(
                    item.listId,
                    item.name!!,
                    item.thumbnailPath,
                    item.imagesCount!!,
                    false,
                    item.lastModified!!
                ).apply {
                    selected = this@HistoryAdapterList.selected.isSelected(item.listId)
                }
            }
            is FolderDB -> {
                AdapterFolder(
                    item.listId,
                    item.name!!,
                    item.lastModified!!,
                    item.havePassword,
                    item.documentsCount
                ).apply {
                    selected = this@HistoryAdapterList.selected.isSelected(item.listId)
                }
            }
            else -> {
                item as HeaderType
            }
        }
    }

    /**
     * Maps a listId to the database id of the last matching entry; that entry must exist and be a
     * FolderDB or the cast throws.
     */
    fun getFolderIdByListId(id: Int): Int {
        return arrayList.filterIsInstance<SelectedUtils>().findLast { it.listId == id }
            .let { (it as FolderDB).id }
    }

    /**
     * Same lookup as getFolderIdByListId, for an entry that must be a DocumentDB.
     */
    fun getDocumentIdByListId(id: Int): Int {
        return arrayList.filterIsInstance<SelectedUtils>().findLast { it.listId == id }
            .let { (it as DocumentDB).id }
    }

    /**
     * Told about each folder that deleteItemForId or deleteSelectedItems removes, after the list
     * and header counts are updated.
     */
    var needDeleteFolder: NeedDeleteFolder? = null

    var needDeleteDocument: NeedDeleteDocument? = null

    val listSize get() = arrayList.size

    interface NeedDeleteFolder {
        fun needDelete(folderDB: FolderDB)
    }

    interface NeedDeleteDocument {
        fun needDelete(documentDB: DocumentDB)
    }

    /**
     * Header entries in the list. count holds the section size, and isAllSelected picks the text
     * from getSelectText.
     */
    sealed class HeaderType : SortInterface, HistoryItem {
        abstract fun getDisplayText(context: Context): String
        fun getSelectText(context: Context) = context.getString(
            if (isAllSelected) R.string.deselect_all else R.string.select_all
        )

        /**
         * Written by calculateElementForHeaders as the number of entries up to the next header.
         */
        var count: Int = 0

        /**
         * Set by the selection callback from the section's entries.
         */
        var isAllSelected = false

        /**
         * As a data class it is equal by letter, and list subtraction and indexOf compare with
         * that equality.
         */
        data class LetterHeader(val letter: String) : HeaderType() {
            override fun getDisplayText(context: Context) = letter
            override fun firstLetter() = letter
            override val fullName: String
                get() = letter

            override fun lastModified() = -1L
        }

        /**
         * These objects are singletons shared by every load, so their count and isAllSelected
         * carry over between calls until written again.
         */
        sealed class SimpleHeaderType : HeaderType() {
            object Today : SimpleHeaderType() {
                override fun firstLetter() = null

                override val fullName: String?
                    get() = null

                /**
                 * Computed at each call, so the bucket edges move with the clock.
                 */
                override fun lastModified() = System.currentTimeMillis()
            }

            object Yesterday : SimpleHeaderType() {
                override fun firstLetter() = null

                override val fullName: String?
                    get() = null

                override fun lastModified() = System.currentTimeMillis() - 86400000L
            }

            object Days7 : SimpleHeaderType() {
                override fun firstLetter() = null

                override val fullName: String?
                    get() = null

                override fun lastModified() = System.currentTimeMillis() - 172800000L
            }

            object Recently : SimpleHeaderType() {
                override fun firstLetter() = null

                override val fullName: String?
                    get() = null

                override fun lastModified() = System.currentTimeMillis() - 604800000L
            }

            object Folder : SimpleHeaderType() {
                override fun firstLetter() = null

                override val fullName: String?
                    get() = null

                /**
                 * Folder and Document headers have no time; only the DOCUMENT and FOLDER layouts
                 * place them, by position alone.
                 */
                override fun lastModified() = null
            }

            object Document : SimpleHeaderType() {
                override fun firstLetter() = null

                override val fullName: String?
                    get() = null

                override fun lastModified() = null
            }

            /**
             * The when covers all six objects; a new subtype needs a string here.
             */
            override fun getDisplayText(context: Context) = context.getString(
                when (this) {
                    Folder -> R.string.folder
                    Document -> R.string.document
                    Today -> R.string.today
                    Yesterday -> R.string.yesterday
                    Days7 -> R.string.days_7
                    Recently -> R.string.recently
                }
            )
        }


    }

    /**
     * An open class, so overriders can call super; the base does nothing.
     */
    open class SelectionChangedCallBack {
        open fun selectionChanged() {
            //nothing
        }
    }

    /**
     * Sort keys: firstLetter for letter headers, fullName within a letter, and lastModified for
     * date order and date headers.
     */
    interface SortInterface {

        fun firstLetter(): String?

        val fullName: String?

        fun lastModified(): Long?
    }

    /**
     * Marker for what getAdapterItem returns: a header, or an AdapterDocument or AdapterFolder
     * row.
     */
    interface HistoryItem

    /**
     * Row snapshot. getAdapterItem fills id with the listId, not the database id, and sets
     * selected once at creation.
     */
    abstract class AdapterElementItem(val id: Int, val name: String, val lastModify: Long) {
        var selected: Boolean = false
    }

    class AdapterDocument(
        id: Int,
        name: String,
        val thumbnailPath: String?,
        val imagesSize: Int,
        val haveText: Boolean,
        lastModify: Long
    ) : AdapterElementItem(id, name, lastModify), HistoryItem

    class AdapterFolder(
        id: Int,
        name: String,
        lastModify: Long,
        val havePassword: Boolean,
        val count: Int
    ) : AdapterElementItem(id, name, lastModify), HistoryItem

    /**
     * Key for selection and for lookups by id; the database id is separate and is reached through
     * getFolderIdByListId or getDocumentIdByListId.
     */
    interface SelectedUtils {
        val listId: Int
    }
}
