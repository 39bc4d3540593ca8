/*
 * Provides static file helpers used to check free storage, empty a directory and report its size
 * in megabytes. Each helper looks only at the direct children of a directory.
 */
package com.belsavia.scanscanner.utils

import android.content.Context

import com.belsavia.scanscanner.R

import java.io.File

import kotlin.jvm.JvmStatic

object MemoryUtils {
	@JvmStatic
	fun storageIsFill(file: File): Boolean = file.freeSpace < mb100

	private const val mb100: Long = 100 * 1024 * 1024

	@JvmStatic
	fun clearFolder(file: File?) {
		file ?: return
		if (!file.isDirectory) return
		file.listFiles()?.let {
			if (it.isEmpty()) return
			it.forEach { fileItem ->
				fileItem.delete()
			}
		}
	}

	@JvmStatic
	fun getMBString(context: Context, file: File?): String {
		file ?: return context.getString(R.string.empty)
		fun countFileSize(): Long {
			var size = 0L
			file.listFiles()?.let {
				if (it.isEmpty()) return size
				it.forEach { fileItem ->
					size += fileItem.length()
				}
			}
			return size
		}
		val filesInMb = (countFileSize() / 1024 / 1024)
		return String.format("%d MB", filesInMb)
	}
}
