/*
 * Holds the length argument that KotlinBitmapUtils passes to BitmapUtils.getCroppedBitmap.
 */
package com.belsavia.scanscanner.utils

const val REORDER_BITMAP_LENGTH = 800
