/*
 * Holds one document's eleven values as a Kotlin data class, so equals, hashCode, copy and
 * toString cover all of them.
 */
package com.belsavia.scanscanner.utils.dbutils.model

/**
 * Only name and lastModified are var, so changing either one changes the results of equals and
 * hashCode.
 */
data class DocumentApp(
    val id: Int,
    var name: String?,
    val hostFolderId: Int,
    var lastModified: Long?,
    val thumbnailPath: String?,
    val cachePath: String?,
    val hasRecognizedText: Boolean,
    val documentImagesCount: Int,
    val displayedDate: String,
    val uppercaseFirstLetter: String?,
    val uppercaseFullName: String?
)
