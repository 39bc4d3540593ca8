package com.belsavia.scanscanner.utils.dbutils

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "folders")
class FolderDB(@PrimaryKey(autoGenerate = true) val id: Int) {

    var name: String? = null
    /**
     * Parent folder id. A null value places the folder at the root.
     */
    @ColumnInfo(name = "folder_id")
    var folderId: Int? = null
    var havePassword: Boolean = false
    /**
     * Stored as a column. FolderRelocationRepository.getAllFolders recomputes it.
     */
    var documentsCount: Int = 0
    var lastModified: Long? = null

    override fun toString(): String {
        return "${name?: "Equal to 'null' or not set"}, id = $id, ref = ${folderId?: "null"}"
    }
}
