/*
 * Gives injected classes access to string resources through the application context.
 */
package com.belsavia.scanscanner.utils

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class StringResourceProvider @Inject constructor(@ApplicationContext private val context: Context) {

    fun getString(resource: Int): String = context.getString(resource)
}
