/*
 * Holds one language's details for use in the app, with an integer icon and a mutable isSelected
 * flag.
 */
package com.peldatec.languageslist.database

data class LanguageInfoApp(
    val dbId: Int,
    val iso_639_1: String,
    val isGoogleOcr: Boolean,
    val isValidOffline: Boolean,
    val isHuawei: Boolean,
    val fullCode: String,
    val name: String,
    val id: Int,
    val icon: Int,
    var isSelected: Boolean
)
