/*
 * Describes settings entries as an enum of identifiers plus a family of SettingsItem subclasses.
 * Each subclass carries the shared id and a mutable text label, together with the extra fields its
 * kind of row needs. The id says which setting an entry stands for, and the subclass says which
 * fields exist. Code that reads an item therefore has to check its runtime type before reading
 * fields such as progress, state or iconId.
 */
package com.belsavia.scanscanner.utils.settingsutils

abstract class SettingsItem(val id: SettingsItemsIds, var text: String) {

    /**
     * Identifiers for single settings; the *_HEADER constants name section headings and the *_HINT
     * constants name hint lines. Ordinals follow declaration order, so inserting a constant shifts
     * the ordinal of every later one.
     */
    enum class SettingsItemsIds {
        SUBSCRIPTION_HEADER,
        PREMIUM,
        PURCHASED,
        RESTORE,
        LOGIN,
        USER_SETTINGS_HEADER,
        MAGNIFIER,
        CONFIRM_DELETION,
        FILTER,
        CACHE,
        IMAGE_QUALITY,
        FRAME_CROP_COLOR,
        DEFAULT_DOCUMENT_NAME,
        SPEECH_RATE,
        EXPORT_HEADER,
        SHARE_QUALITY,
        OTHER_HEADER,
        HELP,
        FEEDBACK,
        RATE,
        TELL,
        PRIVACY,
        EULA,
        MORE_APPS,
        APP_VERSION,
        CACHE_PERIOD,
        PERIOD_HINT,
        STORE_LOCATION,
        CLEAR_CACHE,
        CLEAR_HINT,
        CCPA,

    }

    class Header(id: SettingsItemsIds, text: String) : SettingsItem(id, text)
    class Text(id: SettingsItemsIds, text: String) : SettingsItem(id, text)
    class TextText(id: SettingsItemsIds, text: String, var text2: String) :
        SettingsItem(id, text)

    class Slider(id: SettingsItemsIds, text: String, val progress: Int) :
        SettingsItem(id, text)

    class Premium(id: SettingsItemsIds, text: String, val iconId: Int, val text2: String) :
        SettingsItem(id, text)

    class Purchased(
        id: SettingsItemsIds,
        text: String,
        val iconId: Int,
        val renew: String
    ) : SettingsItem(id, text)

    class Switch(id: SettingsItemsIds, text: String, var state: Boolean) :
        SettingsItem(id, text)

    class Icon(id: SettingsItemsIds, text: String, var iconId: Int) : SettingsItem(id, text)

    class AppVersion(id: SettingsItemsIds, text: String) : SettingsItem(id, text)
}
