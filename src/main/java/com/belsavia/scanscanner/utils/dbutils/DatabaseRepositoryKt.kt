/*
 * Holds the root-folder marker that stands for a null parent, plus day lengths in milliseconds.
 */
@file:JvmName("DatabaseRepositoryKt")

package com.belsavia.scanscanner.utils.dbutils

const val ROOT_FOLDER_ID = -1

const val MS_IN_DAY = 24 * 60 * 60 * 1000L

const val MS_IN_2DAYS = 24 * 60 * 60 * 1000 * 2L

const val MS_IN_7DAYS = 24 * 60 * 60 * 1000 * 7L
