/*
 * Holds one folder's eight values as a data class, and changing the var fields name, havePassword
 * or lastModified changes the results of equals and hashCode.
 */
package com.belsavia.scanscanner.utils.dbutils.model

data class FolderApp(
    val id: Int,
    var name: String?,
    var havePassword: Boolean,
    val hostFolderId: Int,
    var lastModified: Long?,
    val displayedDate: String,
    val uppercaseFirstLetter: String?,
    val uppercaseFullName: String?
)
