package com.belsavia.scanscanner.utils

const val INPUT_LANGUAGES = "INPUT_LANGUAGES"
const val KEY_LAST_CHOSEN = "LAST_CHOSEN"
const val KEY_FIVE = "FIVE"
const val KEY_FOUR = "FOUR"
const val KEY_THREE = "THREE"
const val KEY_TWO = "TWO"
const val KEY_ONE = "ONE"
/**
 * Marks an unset slot or no last choice.
 */
const val NO_LANGUAGE = -1
