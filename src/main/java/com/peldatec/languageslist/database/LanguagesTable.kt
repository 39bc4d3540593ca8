package com.peldatec.languageslist.database

/**
 * Table and column names of LanguageInfoDB, as AppDatabase_Impl creates them.
 */
const val TABLE_NAME = "LanguageInfoDB"
const val ID = "id"
const val ENG_NAME = "engName"
const val OLD_ICON = "oldIcon"
