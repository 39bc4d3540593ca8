/*
 * Holds bindable fields for one item on the reorder screen. It is built from an ImageDB, an image
 * number string and the reorder screen's state.
 */
package com.belsavia.scanscanner.activities.reorder.item

import android.graphics.Bitmap
import android.net.Uri
import androidx.databinding.ObservableField
import com.belsavia.scanscanner.activities.reorder.ReorderViewModel
import com.belsavia.scanscanner.utils.dbutils.ImageDB

class ReorderItemViewModel(
    val imageDB: ImageDB,
    val imagesNr: String,
    val state: ReorderViewModel.State
) {
    val imageBitmap = ObservableField<Pair<Bitmap, Int>>()
    val textValue = ObservableField<String>()
    val imageUri = ObservableField<Pair<Uri?, Int>>()

    fun setBitmap(bitmap: Bitmap?) {
    }

    fun setImageUri(uri: Uri?) {
        // Pairs the uri with the rotation read from imageDB at the moment of the call.
        imageUri.set(uri to imageDB.reorderedRotation)
    }
}
