/*
 * Room data-access interface for the document table, used through DatabaseUtils for inserts,
 * updates, deletes, lookups by id or name, and the document-with-images relation load.
 */
package com.belsavia.scanscanner.utils.dbutils

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface DocumentDao {

    /**
     * A row whose id already exists is replaced rather than rejected; the returned Long is the row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE )
    fun insert(documentDB: DocumentDB?): Long

    @Update
    fun update(documentDB: DocumentDB?)

    @Transaction
    @Query("DELETE FROM document WHERE id = :id")
    fun deleteDocument(id: Int)

    @Transaction
    @Query("DELETE FROM document")
    fun deleteAll()

    @Query("SELECT * FROM document")
    fun getAllDocuments(): List<DocumentDB>

    @Transaction
    @Query("SELECT * FROM document WHERE id = :id")
    fun getDocumentById(id: Int): DocumentDB?

    @Transaction
    @Query("SELECT * FROM document WHERE id = :id")
    fun getDocumentWithImages(id: Int): DocumentWithImages?

    @Query("SELECT * FROM document WHERE name = :name")
    fun getDocumentByName(name: String): List<DocumentDB>
}
