/*
 * Maps the toolbar's named constants to generated R values: strings for the titles, drawables for
 * the home and menu icons, and ids for menu items, which onMenuItemClick matches against itemId.
 */
package com.belsavia.scanscanner.activities.history

import com.belsavia.scanscanner.R

internal const val HISTORY_STRING_RES = R.string.history

internal const val HISTORY_EDIT_STRING_RES = R.string.history_edit

internal const val BACK_ARROW_RES = R.drawable.ic_arrow_back_white

/**
 * Shown in EDIT when all elements are selected; SELECT_ALL_ICON_RES is shown otherwise.
 */
internal const val CANCEL_SELECTION_ICON_RES = R.drawable.ic_choose_2

internal const val CLOSE_ICON_RES = R.drawable.ic_cancel_ic

internal const val LOCK_MENU_ICON_RES = R.drawable.ic_lock

internal const val LOCK_MENU_ITEM_ID = R.id.lock_menu_lock

internal const val RENAME_MENU_ICON_RES = R.drawable.ic_rename_ic

internal const val RENAME_MENU_ITEM_ID = R.id.lock_menu_rename

internal const val SEARCH_MENU_ICON_RES = R.drawable.ic_search_ic

internal const val SEARCH_MENU_ITEM_ID = R.id.search

internal const val SELECT_ALL_ICON_RES = R.drawable.ic_choose_1

internal const val UNLOCK_MENU_ICON_RES = R.drawable.ic_unlock
