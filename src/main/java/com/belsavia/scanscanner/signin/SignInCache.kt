/*
 * Keeps the signed-in user's email and id as strings in one private SharedPreferences file. Null
 * input is stored as an empty string, and readers return an empty string when nothing is stored,
 * so an empty value means no user. SignInHandler relies on this for the email.
 */
package com.belsavia.scanscanner.signin

import android.content.Context
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

const val SIGNED_IN_USER = "signed_in_user"
const val USER_EMAIL = "email"
const val USER_ID = "user_id"

class SignInCache @Inject constructor(@ApplicationContext private val context: Context) {

    fun storeUserEmail(email: String?) {
        // edit from core-ktx applies the change without waiting for the disk write.
        context.getSharedPreferences(SIGNED_IN_USER, Context.MODE_PRIVATE).edit {
            putString(USER_EMAIL, email ?: "")
        }
    }

    fun storeUserId(userId: String?) {
        context.getSharedPreferences(SIGNED_IN_USER, Context.MODE_PRIVATE).edit {
            putString(USER_ID, userId ?: "")
        }
    }

    fun getUserEmail(): String {
        return context.getSharedPreferences(SIGNED_IN_USER, Context.MODE_PRIVATE)
            .getString(USER_EMAIL, "") ?: ""
    }

    fun getUserId(): String {
        return context.getSharedPreferences(SIGNED_IN_USER, Context.MODE_PRIVATE)
            .getString(USER_ID, "") ?: ""
    }
}
