/*
 * Room entity for the image table: one page image tied to a document by docId, with its file,
 * mask, four corner points, colour adjustments and recognized text. Identity is the id alone.
 */
package com.belsavia.scanscanner.utils.dbutils

import android.graphics.Point
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "image")
data class ImageDB(
        @PrimaryKey(autoGenerate = true) val id: Int
) {
    lateinit var filePath: String
    /**
     * Both the Kotlin initializer and the column default are 99999, so rows and objects without an
     * explicit order agree.
     */
    @ColumnInfo(name = "order_in_document", defaultValue = "99999")
    var orderInDocument: Int = 99999
    var name: String? = null
    var docId: Int? = null
    var maskPath: String? = null
    /**
     * Every corner coordinate starts at -1 until setPoints fills all eight.
     */
    var p1x = -1
    var p1y = -1
    var p2x = -1
    var p2y = -1
    var p3x = -1
    var p3y = -1
    var p4x = -1
    var p4y = -1
    var brightness: Int = 0
    var contrast: Float = 1f
    var saturation: Float = 1f
    /**
     * Not stored in the table, so it is 0 on every image Room loads.
     */
    @Ignore
    var reorderedRotation: Int = 0
    var inputLanguageId: Int = -1
    var outputLanguageId: Int = -1
    var inputText: String? = null
    var outputText: String? = null
    var type: Int = 0

    /**
     * Replaces the data-class equality: two images with the same id are equal even if other fields
     * differ, and hashCode stays consistent by returning the id.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is ImageDB && id == other.id
    }

    override fun hashCode(): Int {
        return id
    }

    /**
     * Reads indexes 0 to 3 into p1 to p4 and throws if the array has fewer than four points.
     */
    fun setPoints(points: Array<Point>) {
        p1x = points[0].x
        p1y = points[0].y
        p2x = points[1].x
        p2y = points[1].y
        p3x = points[2].x
        p3y = points[2].y
        p4x = points[3].x
        p4y = points[3].y
    }
}
