package com.belsavia.scanscanner.utils.dbutils

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The documents database: folders, documents and their pages. ApplicationClass opens it and holds
 * the migrations from version 1 to 4.
 */
@Database(entities = [FolderDB::class, DocumentDB::class, ImageDB::class], version = 4, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun folderDao(): FolderDao

    abstract fun documentDao(): DocumentDao

    abstract fun imageDao(): ImageDao
}
