/*
 * Receives settings events keyed by item id: progress changes carrying an integer value, and
 * clicks.
 */
package com.belsavia.scanscanner.listeners

import com.belsavia.scanscanner.utils.settingsutils.SettingsItem

interface SettingsClickListener {
    fun progressChanged(
        id: SettingsItem.SettingsItemsIds,
        progress: Int
    )

    fun click(id: SettingsItem.SettingsItemsIds)
}
