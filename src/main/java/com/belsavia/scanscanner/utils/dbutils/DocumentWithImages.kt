package com.belsavia.scanscanner.utils.dbutils

import androidx.room.Embedded
import androidx.room.Relation

open class DocumentWithImages {

    @Embedded
    var document: DocumentDB? = null
    /**
     * Loads the images whose docId equals this document's id. Room fills this in a second query.
     */
    @Relation(parentColumn = "id", entityColumn = "docId", entity = ImageDB::class)
    var images: List<ImageDB>? = null
}
