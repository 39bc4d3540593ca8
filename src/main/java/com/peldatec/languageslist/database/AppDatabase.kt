/*
 * Room database that exposes the DAO for language info records.
 */
package com.peldatec.languageslist.database

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun languageInfoDao(): LanguageInfoDAO
}
