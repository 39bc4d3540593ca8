package com.belsavia.scanscanner.utils.dbutils

import androidx.room.Embedded
import androidx.room.Relation

class FolderWithDocuments {

    @Embedded
    var folder: FolderDB? = null
    /**
     * Direct documents only, matched where document.folderId equals this folder's id.
     */
    @Relation(parentColumn = "id", entityColumn = "folderId", entity = DocumentDB::class)
    var documents: List<DocumentDB>? = null
}
