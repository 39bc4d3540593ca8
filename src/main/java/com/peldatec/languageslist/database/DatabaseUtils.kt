/*
 * Reads language rows through LanguageInfoDAO and turns them into LanguageInfoApp objects. Each
 * row's stored ":string/..." and ":drawable/..." fragments become real resource values of this
 * app.
 */
package com.peldatec.languageslist.database

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DatabaseUtils @Inject constructor(
    private val languageInfoDAO: LanguageInfoDAO,
    @ApplicationContext private val context: Context,
) {

    // Resolves a ":string/..." reference within this package; "" if no such resource exists.
    private fun toAppString(name: String): String {
        // Adding the package name makes a full name such as "<package>:string/AfrikaansName".
        // getIdentifier returns 0 when no resource matches.
        val id = context.resources.getIdentifier(context.packageName + name, "string", context.packageName)
        return if (id > 0) {
            context.getString(id)
        } else {
            ""
        }
    }

    /**
     * A drawable that does not exist gives 0, and that 0 is passed on as icon.
     */
    private fun toDrawableRes(name: String): Int {
        return context.resources.getIdentifier(context.packageName + name, "drawable", context.packageName)
    }

    /**
     * isSelected always starts false, because the row stores no selection.
     */
    private fun toLanguageInfoApp(db: LanguageInfoDB): LanguageInfoApp {
        return LanguageInfoApp(
            dbId = db.dbId,
            iso_639_1 = db.iso_639_1,
            isGoogleOcr = db.isGoogleOcr,
            isValidOffline = db.isValidOffline,
            isHuawei = db.isHuawei,
            fullCode = db.fullCode,
            name = toAppString(db.engName),
            id = db.id,
            icon = toDrawableRes(db.oldIcon),
            isSelected = false,

        )
    }

    fun getAll(): List<LanguageInfoApp> {
        return languageInfoDAO.getAll().filterNotNull().map {
            toLanguageInfoApp(it)
        }.filter {
            // A string resource that cannot be found gives "", so its language is left out of the
            // list.
            it.name != ""
        }
    }

    fun getLanguageById(id: Int): LanguageInfoApp {
        // Throws when no row has this id. Unlike getAll, this path keeps rows whose name is empty.
        return languageInfoDAO.getLanguageBy(id)!!.let {
            toLanguageInfoApp(it)
        }
    }
}
