/*
 * Holds the choices of several settings as enums that share the marker interface
 * SettingsEnumTypes. Each enum turns a constant into a localized label through Context string
 * resources. Where needed, it also turns the constant into a concrete value: a color int, a
 * drawable id, a storage directory or a duration in milliseconds. Every when is exhaustive over
 * its enum, so adding a constant fails compilation until each of its mappings covers it.
 */
package com.belsavia.scanscanner.utils.settingsutils

import android.content.Context
import androidx.core.content.ContextCompat
import com.belsavia.scanscanner.R
import java.io.File

abstract class SettingsValues {

    /**
     * Marker interface with no members, so these enums can be passed around through one common
     * type.
     */
    interface SettingsEnumTypes

    enum class Filter : SettingsEnumTypes {
        TYPE_ORIGINAL,
        TYPE_GRAY_SCALE,
        TYPE_SEPIA,
        TYPE_INVERT,
        TYPE_BLACK_AND_WHITE;

        fun getStringValue(context: Context) =
            when (this) {
                TYPE_ORIGINAL -> context.getString(R.string.no_filter)
                TYPE_GRAY_SCALE -> context.getString(R.string.grayscale)
                TYPE_SEPIA -> context.getString(R.string.sepia)
                TYPE_INVERT -> context.getString(R.string.invert)
                TYPE_BLACK_AND_WHITE -> context.getString(R.string.black_and_white)
            }


    }

    enum class PhotoQuality : SettingsEnumTypes {
        HIGH,
        LOW;

        fun getStringValue(context: Context) =
            when (this) {
                HIGH -> context.getString(R.string.high)
                LOW -> context.getString(R.string.low)
            }


    }

    enum class ShareQuality : SettingsEnumTypes {
        NORMAL, LOW;

        fun getStringValue(context: Context) =
            when (this) {
                NORMAL -> context.getString(R.string.normal)
                LOW -> context.getString(R.string.low)
            }

        val isNormalQuality: Boolean
            get() = this == NORMAL

    }

    enum class FrameColor : SettingsEnumTypes {
        BLUE, ACCENT, WHITE;

        /**
         * ContextCompat.getColor resolves the color resource to an ARGB int for the given Context.
         */
        fun getColor(context: Context): Int =
            when (this) {
                BLUE -> ContextCompat.getColor(
                    context,
                    R.color.frameColorBlue
                )

                ACCENT -> ContextCompat.getColor(context, R.color.colorAccent)
                WHITE -> ContextCompat.getColor(context, R.color.colorWhite)
            }

        /**
         * Yields a drawable resource id rather than a Drawable, so the caller still has to load
         * it.
         */
        val drawable: Int
            get() = when (this) {
                BLUE -> R.drawable.settings_blue_circle
                ACCENT -> R.drawable.settings_accent_circle
                WHITE -> R.drawable.settings_white_circle
            }

        fun getStringValue(context: Context): String =
            when (this) {
                BLUE -> context.getString(R.string.blue)
                ACCENT -> context.getString(R.string.accent)
                WHITE -> context.getString(R.string.white)
            }

    }

    enum class StoreType : SettingsEnumTypes {
        APP, PHONE, CARD;

        /**
         * getExternalFilesDirs(null) lists the primary external storage at index 0 and further
         * volumes, such as a removable card, after it. Entries can be null when a volume is
         * unavailable, which is why the result is nullable. CARD reads index 1 only after
         * supportSDCard confirms that more than one entry exists; otherwise it returns null.
         */
        fun getFile(context: Context): File? = when (this) {
            APP -> context.filesDir
            PHONE -> context.getExternalFilesDirs(null)[0]
            CARD -> if (supportSDCard(context)) context.getExternalFilesDirs(null)[1] else null
        }

        fun getStringValue(context: Context): String = when (this) {
            APP -> context.getString(R.string.inside_application)
            PHONE -> context.getString(R.string.inside_phone)
            CARD -> context.getString(R.string.sd_card)
        }

        companion object {
            @JvmStatic
            fun supportSDCard(context: Context): Boolean =
                context.getExternalFilesDirs(null).size > 1
        }

    }

    enum class CachePeriod : SettingsEnumTypes {
        ALWAYS,
        MONTH,
        WEEK;

        /**
         * Returns the period in milliseconds as Long?, with null for ALWAYS. For example, WEEK is
         * 7*24*60*60*1000 = 604,800,000, and MONTH is 2,592,000,000, which is beyond Int range;
         * the leading 30L keeps the whole product in Long arithmetic.
         */
        fun getLong() = when (this) {
            ALWAYS -> null
            MONTH -> 30L * 24 * 60 * 60 * 1000
            WEEK -> 7L * 24 * 60 * 60 * 1000
        }

        fun getStringValue(context: Context): String = when (this) {
            ALWAYS -> context.getString(R.string.always)
            MONTH -> context.getString(R.string.month)
            WEEK -> context.getString(R.string.week)
        }
    }

    enum class Share : SettingsEnumTypes {
        PNG, JPG, PDF, TEXT;

        fun getStringValue(context: Context): String = when (this) {
            PNG -> context.getString(R.string.png)
            JPG -> context.getString(R.string.jpg)
            PDF -> context.getString(R.string.pdf)
            TEXT -> context.getString(R.string.text)
        }
    }
}
