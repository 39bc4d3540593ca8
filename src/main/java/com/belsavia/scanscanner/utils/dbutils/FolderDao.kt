package com.belsavia.scanscanner.utils.dbutils

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface FolderDao {

    /**
     * REPLACE overwrites an existing id. Returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(folderDB: FolderDB): Long

    /**
     * Returns the number of deleted rows.
     */
    @Transaction
    @Query("DELETE FROM folders WHERE id = :id")
    fun delete(id: Int): Int

    @Transaction
    @Query("DELETE FROM folders")
    fun deleteAll()

    @Query("SELECT * FROM folders")
    fun getAllFolders(): List<FolderDB>

    /**
     * Cannot return root folders, because `folder_id = NULL` is never true in SQL.
     */
    @Query("SELECT fl.* FROM folders AS fl WHERE fl.folder_id = :id")
    fun getFoldersForFolder(id: Int): List<FolderDB>

    @Transaction
    @Query("SELECT * FROM folders WHERE id = :id")
    fun getFolderForId(id: Int): FolderDB?

    @Transaction
    @Query("SELECT * FROM folders WHERE id = :id")
    fun getFolderWithDocuments(id: Int): FolderWithDocuments

    /**
     * Matches names in every folder. Callers filter by parent themselves.
     */
    @Query("SELECT * FROM folders WHERE name = :name")
    fun getFolderByName(name: String): List<FolderDB>

    /**
     * Only matches folders with a non-null parent, because of SQL NULL comparison.
     */
    @Query("SELECT * FROM folders WHERE name = :name AND folder_id = :id")
    fun getFolderByName(name: String, id: Int): List<FolderDB>

    @Update
    fun update(folderDB: FolderDB?)
}
