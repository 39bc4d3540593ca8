/*
 * Room entity for the folder table. Folders form a tree through folderId pointing at another
 * folder's id, with null meaning top level.
 */
package com.belsavia.scanscanner.utils.dbutils

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a folder row makes SQLite delete every folder whose folderId points at it, recursively
 * down the tree.
 */
@Entity(
    tableName = "folder",
    foreignKeys = [ForeignKey(entity = FolderDB::class, parentColumns = ["id"], childColumns = ["folderId"], onDelete = ForeignKey.CASCADE)]
)
class FolderDB(@PrimaryKey(autoGenerate = true) val id: Int) {

    var name: String? = null
    @ColumnInfo(name = "folderId")
    var folderId: Int? = null
    @ColumnInfo(name = "password", defaultValue = "0")
    var havePassword: Boolean = false
    /**
     * Not read from a column here by any shown query; FolderRelocationRepository overwrites it in
     * memory.
     */
    var documentsCount: Int = 0
    var lastModified: Long? = null

    override fun toString(): String {
        return "${name?: "Equal to 'null' or not set"}, id = $id, ref = ${folderId?: "null"}"
    }
}
