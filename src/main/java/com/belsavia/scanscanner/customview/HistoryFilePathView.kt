/*
 * A breadcrumb bar for folder navigation that keeps the path of opened folder ids and shows one
 * crumb per id in a horizontal list. openFolder adds to the path, closeFolder removes the last
 * entry, and openSelectedFolder cuts the path back to a chosen folder. After each change the
 * onFolderOpen listener gets an action carrying the folder that is now current, and then the
 * adapter is notified and the list scrolls to the last crumb. Taps on the home button or on a
 * crumb never change the path; they only report the folder id through onFolderClick, so the owner
 * has to call back into the open methods.
 */
package com.belsavia.scanscanner.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils
import kotlinx.android.synthetic.main.history_file_path_layout.view.*
import kotlinx.android.synthetic.main.history_file_path_row.view.*
import com.belsavia.scanscanner.utils.dbutils.ROOT_FOLDER_ID

class HistoryFilePathView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnFolderClick {
        fun onFolderClick(id: Int)
    }

    sealed class OutputNavigationAction {
        data class FolderOpenAction(val currentFolderId: Int) : OutputNavigationAction()
        data class FolderClickAction(val currentFolderId: Int) : OutputNavigationAction()
        data class FolderCloseAction(val currentFolderId: Int) : OutputNavigationAction()
    }

    interface OnFolderOpen {
        fun onFolderOpen(actionOutput: OutputNavigationAction)
    }

    sealed class InputNavigationAction {
        object InitAction : InputNavigationAction()
        object NoAction : InputNavigationAction()
        object BackAction : InputNavigationAction()
        data class SelectedFolderAction(val folderId: Int) : InputNavigationAction()
    }

    /**
     * Folder ids from outermost to innermost, with an empty list meaning the root. The adapter
     * reads this list directly, so every change must be followed by an adapter notification.
     */
    private val currentListPosition = mutableListOf<Int>()
    var onFolderClick: OnFolderClick? = null
    var onFolderOpen: OnFolderOpen? = null

    init {
        inflate(context, R.layout.history_file_path_layout, this)
        history_file_path_row_recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        history_file_path_row_recyclerview.adapter = HistoryFilePathAdapter()

        // Requests the root only when some folder is open, so a tap while already at the root does
        // nothing.
        home.setOnClickListener {
            if (!isRootFolder()) {
                onFolderClick?.onFolderClick(ROOT_FOLDER_ID)
            }
        }
        currentListPosition.clear()
    }


    /**
     * The root id is never added to the path and is only reported through onFolderClick. Any other
     * id is appended: with a path of [5, 8], openFolder(12) gives [5, 8, 12], a
     * FolderOpenAction(12), notifyItemInserted(2) and a scroll to position 2.
     */
    fun openFolder(id: Int) {
        if (id == ROOT_FOLDER_ID) {
            if (!isRootFolder()) {
                onFolderClick?.onFolderClick(ROOT_FOLDER_ID)
            }
        } else {
            currentListPosition.add(id)
            onFolderOpen?.onFolderOpen(OutputNavigationAction.FolderOpenAction(id))
            history_file_path_row_recyclerview.adapter?.notifyItemInserted(currentListPosition.size - 1)
            history_file_path_row_recyclerview.scrollToPosition(currentListPosition.size - 1)
        }
    }

    /**
     * The path must not be empty, because removeAt(-1) throws. The listener gets the id left on
     * top after the removal, or the root id. For example, [5, 8] becomes [5], gives
     * FolderCloseAction(5) and notifyItemRemoved(1), which is the old last index.
     */
    fun closeFolder() {
        currentListPosition.removeAt(currentListPosition.size - 1)
        onFolderOpen?.onFolderOpen(OutputNavigationAction.FolderCloseAction(getCurrentFolderId()))
        history_file_path_row_recyclerview.adapter?.notifyItemRemoved(currentListPosition.size)
        history_file_path_row_recyclerview.scrollToPosition(currentListPosition.size - 1)
    }

    /**
     * Keeps the entries up to and including id: [5, 8, 12] with id 8 becomes [5, 8] and gives
     * FolderClickAction(8). An id that is not in the path makes indexOf return -1, so the whole
     * list is cleared and the root becomes current.
     */
    fun openSelectedFolder(id: Int) {
        val indexOfSelected = currentListPosition.indexOf(id)
        currentListPosition.subList(indexOfSelected + 1, currentListPosition.size).clear()
        onFolderOpen?.onFolderOpen(OutputNavigationAction.FolderClickAction(getCurrentFolderId()))
        history_file_path_row_recyclerview.adapter?.notifyDataSetChanged()
        history_file_path_row_recyclerview.scrollToPosition(currentListPosition.size - 1)
    }

    fun getCurrentFolderId(): Int {
        return currentListPosition.lastOrNull() ?: ROOT_FOLDER_ID
    }

    /**
     * Returns true if any folder on the path has a password. The !! requires every stored id to
     * still resolve to a folder.
     */
    fun isInSecureDirectory(): Boolean {
        currentListPosition.forEach {
            val folder = DatabaseUtils.getFolderForId(context, it)!!
            if (folder.havePassword) {
                return true
            }
        }
        return false
    }

    fun isRootFolder() = currentListPosition.isEmpty()

    private inner class HistoryFilePathAdapter : RecyclerView.Adapter<HistoryFilePathHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryFilePathHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.history_file_path_row, parent, false)
            return HistoryFilePathHolder(view)
        }

        override fun onBindViewHolder(holder: HistoryFilePathHolder, position: Int) {
            holder.bind(currentListPosition[position])
        }

        override fun getItemCount(): Int {
            return currentListPosition.size
        }

    }

    inner class HistoryFilePathHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(folderId: Int) {
            val folder = DatabaseUtils.getFolderForId(context, folderId)
            // Ids with no matching folder are labelled with the history string.
            itemView.history_file_path_row_text.text = folder?.name ?: context.getString(R.string.history)

            itemView.history_file_path_row_text.setOnClickListener {
                // Ignores taps on a holder no longer in the adapter and taps on the crumb that is
                // already current.
                if (adapterPosition != RecyclerView.NO_POSITION && folderId != getCurrentFolderId()) {
                    onFolderClick?.onFolderClick(folderId)
                }
            }
        }
    }

}
