/*
 * Crops an image record and writes it as a temporary JPEG in the app cache. The result is returned
 * as a flow that emits exactly one value: the file's Uri, or null if any step fails.
 */
package com.belsavia.scanscanner.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.belsavia.scanscanner.utils.dbutils.ImageDB

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.flow

class KotlinBitmapUtils @Inject constructor(@ApplicationContext private val context: Context){

    /**
     * The flow is cold, so cropping and writing run only when it is collected, and they run again
     * on each collection.
     */
    suspend fun getBitmapAsTmpFile(imageDB: ImageDB) = flow<Uri?> {
        val result: Uri? = try {
            val croppedBitmap = BitmapUtils.getCroppedBitmap(imageDB, REORDER_BITMAP_LENGTH)
            // createTempFile adds a unique part to the name, so each run creates a new cache file;
            // nothing here deletes it.
            val tmpFileUri: Uri = Uri.fromFile(File.createTempFile("temp_file_name", ".jpg", context.cacheDir))
            val outputStream = context.contentResolver.openOutputStream(tmpFileUri)

            // Quality 100 is the highest JPEG setting.
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream?.close()

            tmpFileUri
        } catch (e: Exception) {
            // Any exception, from cropping, file creation or writing, is turned into a null
            // emission instead of a flow error.
            null
        }
        emit(result)
    }
}
