package com.belsavia.scanscanner.utils.dbutils

/**
 * Builds an unsaved copy of an image for another document. Edits, corners and text carry over,
 * while a new file path and owner are set.
 */
object ImageDbHelper {

    fun copyFrom(oldImage: ImageDB, newDocId: Long, newFilePath: String): ImageDB {
        // An id of 0 on an autoGenerate key lets Room assign a fresh id when the copy is inserted.
        return ImageDB(0).apply {
            name = oldImage.name
            filePath = newFilePath
            // The Long row id from the document insert is narrowed to Int to match docId.
            docId = newDocId.toInt()
            maskPath = oldImage.maskPath
            brightness = oldImage.brightness
            contrast = oldImage.contrast
            saturation = oldImage.saturation
            inputLanguageId = oldImage.inputLanguageId
            outputLanguageId = oldImage.outputLanguageId
            inputText = oldImage.inputText
            outputText = oldImage.outputText
            p1x = oldImage.p1x
            p1y = oldImage.p1y
            p2x = oldImage.p2x
            p2y = oldImage.p2y
            p3x = oldImage.p3x
            p3y = oldImage.p3y
            p4x = oldImage.p4x
            p4y = oldImage.p4y
            // orderInDocument is not copied, so the copy starts at the default 99999.
            type = oldImage.type
        }
    }
}
