/*
 * Room entity for one language row, with three columns named by shared constants.
 */
package com.peldatec.languageslist.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, a dbId of 0 is treated as unset, so Room assigns the key on insert.
 */
@Entity(tableName = TABLE_NAME)
data class LanguageInfoDB(
    @PrimaryKey(autoGenerate = true) val dbId: Int,
    val iso_639_1: String,
    val isGoogleOcr: Boolean,
    val isValidOffline: Boolean,
    val isHuawei: Boolean,
    val fullCode: String,
    @ColumnInfo(name = ENG_NAME) val engName: String,
    @ColumnInfo(name = ID) val id: Int,
    @ColumnInfo(name = OLD_ICON) val oldIcon: String
)
