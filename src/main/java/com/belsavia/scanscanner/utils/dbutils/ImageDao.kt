/*
 * Room data-access interface for the image table: replace-on-conflict inserts, updates, deletes
 * and lookups by id or by owning document.
 */
package com.belsavia.scanscanner.utils.dbutils

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ImageDao {

    /**
     * Returns nothing, so the id generated for a new image is not passed back to
     * DatabaseUtils.addImage.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(imageDB: ImageDB)

    @Update
    fun update(imageDB: ImageDB)

    @Query("DELETE FROM image")
    fun deleteAll()

    @Query("DELETE FROM image WHERE id = :id")
    fun delete(id: Int)

    @Query("SELECT * FROM image")
    fun getAllImages(): List<ImageDB>

    @Query("SELECT * FROM image WHERE id = :id")
    fun get(id: Int): ImageDB?

    @Query("SELECT * FROM image WHERE docId = :id")
    fun getImagesForDocument(id: Int): List<ImageDB>
}
