package com.belsavia.scanscanner.utils

import android.content.Context
import com.belsavia.scanscanner.utils.dbutils.ImageDB
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The page list of the temporary document for the reorder screen.
 */
class TmpDocumentRepository @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Copies of the pages, so that moves made on them change nothing until reorderImages. Each
     * copy carries its page's pending rotation in reorderedRotation.
     */
    fun getTmpDocumentImages(): List<ImageDB> {
        val gson = Gson()
        val images: List<ImageDB> = gson.fromJson(
            gson.toJson(TmpDocument.getImages(context)),
            object : TypeToken<List<ImageDB>>() {}.type
        )
        val rotations = TmpDocument.getRotations(context)
        images.forEachIndexed { index, image -> image.reorderedRotation = rotations[index] }
        return images
    }

    /**
     * Puts the pages in the given order into the edit copy and stores it. Renaming the document
     * to its own name is TmpDocument's public way to write the edit copy.
     */
    suspend fun reorderImages(images: List<ImageDB>) {
        TmpDocument.replaceImages(images, context)
        TmpDocument.rename(context, TmpDocument.getDocumentDB(context).name)
    }
}
