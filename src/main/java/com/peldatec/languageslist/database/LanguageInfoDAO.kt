/*
 * Room access to the language table: read every row, insert rows, or look one up by its ID column.
 */
package com.peldatec.languageslist.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface LanguageInfoDAO {
    @Query("SELECT * FROM ${TABLE_NAME}")
    fun getAll(): List<LanguageInfoDB>

    @Insert()
    fun insertAll(vararg languageInfoDB: LanguageInfoDB)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM ${TABLE_NAME} WHERE ${ID} = :id")
    fun getLanguageBy(id: Int): LanguageInfoDB?
}
