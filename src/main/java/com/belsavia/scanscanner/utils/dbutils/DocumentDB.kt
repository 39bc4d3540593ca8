package com.belsavia.scanscanner.utils.dbutils

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved document. Its pages are the image rows whose docId is this id; a null folderId places
 * it at the root.
 */
@Entity(tableName = "document")
class DocumentDB(@PrimaryKey(autoGenerate = true) val id: Int) {

    var name: String? = null
    var folderId: Int? = null
    var lastModified: Long? = null
    var thumbnailPath: String? = null
    var cachePath: String? = null
}
