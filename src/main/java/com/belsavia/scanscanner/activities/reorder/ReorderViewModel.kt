/*
 * Backs a reorder screen that runs in one of two modes read from saved state: reordering the pages
 * of the temporary document, or ordering stored documents before a merge. Init fills a working
 * list from the repositories and publishes a header plus one item view model per entry in
 * recyclerList. It then starts an IO coroutine that loads each item's thumbnail URI. onItemMoved
 * keeps the working list in step with drag moves, and reorderImagesInDocument or mergeDocuments
 * persists that order and sets isSaved.
 */
package com.belsavia.scanscanner.activities.reorder

import com.belsavia.scanscanner.BR
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.recognize.ui.languages.item.TextListItemViewModel
import com.belsavia.scanscanner.activities.reorder.item.ReorderItemViewModel
import com.belsavia.scanscanner.adapters.RecyclerViewItem
import com.belsavia.scanscanner.utils.KotlinBitmapUtils
import com.belsavia.scanscanner.utils.TmpDocumentRepository
import com.belsavia.scanscanner.utils.dbutils.DatabaseRepository
import com.belsavia.scanscanner.utils.dbutils.DocumentDB
import com.belsavia.scanscanner.utils.dbutils.ImageDB

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ReorderViewModel @ViewModelInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val tmpDocumentRepository: TmpDocumentRepository,
    private val databaseRepository: DatabaseRepository,
    private val bitmapUtils: KotlinBitmapUtils
) : ViewModel() {

    /**
     * Any value other than "images_state", including a missing key, selects DOCUMENTS.
     */
    private val viewModelState = when (savedStateHandle.get<String>("state")) {
        "images_state" -> State.IMAGES
        else -> State.DOCUMENTS
    }

    /**
     * Set to true when a save or merge starts; nothing here resets it.
     */
    val isLoading = ObservableBoolean(false)

    /**
     * Set when the save or merge has ended. The work runs in viewModelScope, so it outlives a
     * rotation, and the activity alive at that moment closes.
     */
    val isSaved = ObservableBoolean(false)

    /**
     * Position 0 is always a header row, and the items follow in the working list's order at init
     * time.
     */
    val recyclerList = ObservableField<List<RecyclerViewItem>>()

    /**
     * A missing key gives an empty list, so documents mode then shows only the header.
     */
    private val documentsIdList = savedStateHandle.get<List<Int>>("documents_id") ?: listOf()
    /**
     * Only the list matching viewModelState is filled, and onItemMoved reorders only that list.
     */
    private val reorderedImagesList = mutableListOf<ImageDB>()
    private val reorderedDocumentsList = mutableListOf<DocumentDB>()

    private lateinit var job: Job

    init {
        when (viewModelState) {
            State.IMAGES -> {
                initImagesReorder()
            }
            State.DOCUMENTS -> {
                initDocumentsReorder()
            }
        }
    }

    private fun initDocumentsReorder() {
        // Ids whose lookup returns null are skipped, so this list can be shorter than
        // documentsIdList.
        documentsIdList.forEach { id ->
            val document = databaseRepository.getDocumentById(id)
            document?.let { reorderedDocumentsList.add(it) }
        }


        recyclerList.set(mutableListOf<RecyclerViewItem>().apply {
            add(TextListItemViewModel(R.string.merge_documents_page_header).toRecyclerViewItem())
            addAll(reorderedDocumentsList.map { document ->
                val imageDB = databaseRepository.getImagesByDocument(document.id).first()
                // For example, 1 page gives "", 5 gives "5" and 120 gives "99+".
                val pagesAmount = when (val size = databaseRepository.getImagesByDocument(document.id).size) {
                    in 0..1 -> ""
                    in 2..99 -> size.toString()
                    else -> "99+"
                }
                ReorderItemViewModel(
                    imageDB,
                    pagesAmount,
                    viewModelState
                ).apply {
                    textValue.set(document.name)
                }.toRecyclerViewItem()
            })
        })

        // Items are handled in sequence, so each item's flow must finish before the next thumbnail
        // starts loading.
        job = viewModelScope.launch(Dispatchers.IO) {
            recyclerList.get()?.forEach { listItem ->
                if (listItem.data is ReorderItemViewModel) {

                    bitmapUtils.getBitmapAsTmpFile(listItem.data.imageDB)
                        .collect { uri ->
                            listItem.data.setImageUri(uri)
                        }
                }
            }
        }
    }

    private fun initImagesReorder() {
        reorderedImagesList.addAll(tmpDocumentRepository.getTmpDocumentImages())

        recyclerList.set(mutableListOf<RecyclerViewItem>().apply {
            add(TextListItemViewModel(R.string.reorder_images_page_header).toRecyclerViewItem())
            addAll(reorderedImagesList.map { imageDB ->
                ReorderItemViewModel(imageDB, "", viewModelState).toRecyclerViewItem()
            })
        })

        // Labels come from list positions, so the first image reads "1" because the header holds
        // index 0; onItemMoved uses index + 1 for the same numbering.
        recyclerList.get()?.onEachIndexed { index, listItem ->
            if (listItem.data is ReorderItemViewModel) {
                listItem.data.textValue.set(index.toString())
            }
        }

        job = viewModelScope.launch(Dispatchers.IO) {
            recyclerList.get()?.forEach { listItem ->
                if (listItem.data is ReorderItemViewModel) {

                    bitmapUtils.getBitmapAsTmpFile(listItem.data.imageDB)
                        .collect { uri ->
                            listItem.data.setImageUri(uri)
                        }
                }
            }
        }

        job.start()
    }

    private fun TextListItemViewModel.toRecyclerViewItem(): RecyclerViewItem {
        return RecyclerViewItem(this, R.layout.item_reorder_header, BR.viewModel)
    }

    private fun ReorderItemViewModel.toRecyclerViewItem(): RecyclerViewItem {
        return RecyclerViewItem(this, R.layout.item_reorder, BR.viewModel)
    }

    /**
     * The size is computed over the documents in their current order.
     */
    fun getRequiredMergeStorage() = databaseRepository.getDocumentsFilesSize(reorderedDocumentsList)

    /**
     * isSaved is set only after the repository merge returns; if the merge throws, isLoading stays
     * true and isSaved stays false.
     */
    suspend fun mergeDocuments(shouldKeepOriginal: Boolean) {
        isLoading.set(true)
        databaseRepository.mergeDocuments(shouldKeepOriginal, reorderedDocumentsList)
        isSaved.set(true)
    }

    /**
     * Stops any thumbnail loading that is still running.
     */
    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    fun onItemMoved(oldIndex: Int, newIndex: Int) {
        // The cast lets both element types be shifted by one code path.
        @Suppress("UNCHECKED_CAST")
        val mutableList = when (viewModelState) {
            State.IMAGES -> {
                reorderedImagesList
            }
            State.DOCUMENTS -> {
                reorderedDocumentsList
            }
        } as MutableList<Any>

        // Adapter positions include the header item at position 0
        val from = oldIndex - 1
        // For example, a drag from adapter position 1 to 3 gives from 0 and to 2.
        val to = newIndex - 1

        // Shifts the elements in between by one place: [A,B,C] with from 0 and to 2 gives [B,C,A],
        // and the else branch with from 2 and to 0 gives [C,A,B]. When from equals to, the list is
        // unchanged.
        if (from < to) {
            val fromElement = mutableList[from]
            for (i in from until to) {
                mutableList[i] = mutableList[i + 1]
            }
            mutableList[to] = fromElement
        } else {
            val fromElement = mutableList[from]
            for (i in from downTo to + 1) {
                mutableList[i] = mutableList[i - 1]
            }
            mutableList[to] = fromElement
        }

        // recyclerList itself is not reordered here. In images mode, every image gets its new
        // index as orderInDocument, and the row with the same image id is relabelled with index +
        // 1.
        if (viewModelState == State.IMAGES) {
            reorderedImagesList.onEachIndexed { index, imageDB ->
                imageDB.orderInDocument = index
                recyclerList.get()
                    ?.filter { it.data is ReorderItemViewModel && it.data.imageDB.id == imageDB.id }
                    ?.forEach { view ->
                        (view.data as ReorderItemViewModel).textValue.set((index + 1).toString())
                    }
            }
        }

    }

    /**
     * Passes the images with the orderInDocument values that onItemMoved last wrote.
     */
    suspend fun reorderImagesInDocument() {
        isLoading.set(true)
        tmpDocumentRepository.reorderImages(reorderedImagesList)
        isSaved.set(true)
    }

    enum class State {
        IMAGES, DOCUMENTS
    }
}
