/*
 * Common sort keys that document and folder rows both provide, so history lists can order mixed
 * rows through one type.
 */
package com.belsavia.scanscanner.activities.history.items

import com.belsavia.scanscanner.activities.history.HistoryElementType

interface SortableHistoryItem {
    fun lastModified(): Long?

    fun itemType(): HistoryElementType

    fun fullName(): String?

    fun firstLetter(): String?

    fun hostFolderId(): Int
}
