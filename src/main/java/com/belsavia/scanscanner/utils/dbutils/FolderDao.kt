/*
 * Room data-access interface for the folder table, queried through DatabaseUtils. Parent-child
 * lookups compare folderId with SQL equality, so root folders must be found by loading all rows
 * and filtering, as DatabaseUtils does.
 */
package com.belsavia.scanscanner.utils.dbutils

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface FolderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(folderDB: FolderDB): Long

    /**
     * Returns the deleted row count; the foreign-key cascade on folderId also removes descendant
     * folders.
     */
    @Transaction
    @Query("DELETE FROM folder WHERE id = :id")
    fun delete(id: Int): Int

    @Transaction
    @Query("DELETE FROM folder")
    fun deleteAll()

    @Query("SELECT * FROM folder")
    fun getAllFolders(): List<FolderDB>

    /**
     * Cannot return root folders, because `folderId = NULL` is never true in SQL.
     */
    @Query("SELECT fl.* FROM folder AS fl WHERE fl.folderId = :id")
    fun getFoldersForFolder(id: Int): List<FolderDB>

    @Transaction
    @Query("SELECT * FROM folder WHERE id = :id")
    fun getFolderForId(id: Int): FolderDB?

    @Transaction
    @Query("SELECT * FROM folder WHERE id = :id")
    fun getFolderWithDocuments(id: Int): FolderWithDocuments

    /**
     * Matches the name in every folder; callers narrow the result by parent themselves.
     */
    @Query("SELECT * FROM folder WHERE name = :name")
    fun getFolderByName(name: String): List<FolderDB>

    /**
     * Like getFoldersForFolder, never matches root rows, so DatabaseUtils uses it only for
     * non-root parents.
     */
    @Query("SELECT * FROM folder WHERE name = :name AND folderId = :id")
    fun getFolderByName(name: String, id: Int): List<FolderDB>

    @Update
    fun update(folderDB: FolderDB?)
}
