/*
 * Offers static helpers that flatten a folder's subfolder tree through repeated database lookups,
 * plus small list utilities for sorting, picking a random number, swapping and splitting into
 * groups.
 */
package com.belsavia.scanscanner.utils

import android.content.Context

import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils
import com.belsavia.scanscanner.utils.dbutils.FolderDB
import com.belsavia.scanscanner.utils.dbutils.ImageDB

import kotlin.jvm.JvmStatic

object KotlinUtils {
	@JvmStatic
	private fun getFoldersForFolder(folders: List<FolderDB>, context: Context): List<FolderDB> {
		val foldersList = ArrayList<FolderDB>()
		// Builds the list in depth-first pre-order, with each folder placed right before its own
		// descendants, and makes one database query per folder visited.
		folders.forEach {
			val newFolder = DatabaseUtils.getAllFoldersForFolder(context, it.id)
			foldersList.add(it)
			foldersList.addAll(getFoldersForFolder(newFolder, context))
		}
		return foldersList
	}

	@JvmStatic
	fun getList(context: Context, folderDB: FolderDB): List<FolderDB> {
		// The result holds every descendant of folderDB but not folderDB itself.
		return getFoldersForFolder(DatabaseUtils.getAllFoldersForFolder(context, folderDB.id), context)
	}

	@JvmStatic
	fun List<ImageDB>.getSortedByPositionInDoc() = sortedBy { it.orderInDocument }

	@JvmStatic
	fun random(from: Int, to: Int) = (from..to).shuffled()[0]

	@JvmStatic
	fun <T> MutableList<T>.swap(index1: Int, index2: Int) {
		val tmp = this[index1]
		this[index1] = this[index2]
		this[index2] = tmp
	}

	@JvmStatic
	fun <T> ArrayList<T>.trim(predicate: (T) -> Boolean): List<List<T>> {
		val listOfLists = ArrayList<ArrayList<T>>()
		val tmpList = ArrayList<T>()

		this.forEach {
			if (predicate.invoke(it)) {
				tmpList.add(it)
			}
		}

		var i = 0
		tmpList.forEach {
			// indexOf returns the first equal element, so matches are located by equality, not by
			// position.
			val index = this.indexOf(it)
			val newList = ArrayList<T>(this.subList(i, index))
			newList.add(0, this[index])
			listOfLists.add(newList)
			i = index + 1
		}
		return listOfLists.filter { it.isNotEmpty() }
	}
}
