/*
 * Keeps, in the INPUT_LANGUAGES preferences, a most-recent-first list of up to five language ints
 * in slots ONE to FIVE, plus a separate last-chosen value. A choice is recorded with
 * saveLastChosenLanguage, and a later saveLastUsedLanguage call moves that value to slot ONE and
 * shifts the slots that were ahead of it down by one. Unset slots read as NO_LANGUAGE.
 */
package com.belsavia.scanscanner.utils

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class RecognizeSharedPreferences @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * The order here is the list order, with index 0 being the most recent slot.
     */
    private val keys = listOf(KEY_ONE, KEY_TWO, KEY_THREE, KEY_FOUR, KEY_FIVE)

    /**
     * Mode 0 is private mode; NO_LANGUAGE is returned until a choice is saved.
     */
    fun getLastChosenLanguage() = context.getSharedPreferences(INPUT_LANGUAGES, 0).getInt(KEY_LAST_CHOSEN, NO_LANGUAGE)

    /**
     * Writes slot ONE directly without shifting the other slots, and sets the same value as the
     * last choice.
     */
    fun saveDefaultLanguage(defaultLanguage: Int) {
        context.getSharedPreferences(INPUT_LANGUAGES, 0).edit().apply {
            putInt(KEY_ONE, defaultLanguage)
            putInt(KEY_LAST_CHOSEN, defaultLanguage)
        }.apply()
    }

    fun saveLastChosenLanguage(defaultLanguage: Int) {
        context.getSharedPreferences(INPUT_LANGUAGES, 0).edit().apply {
            putInt(KEY_LAST_CHOSEN, defaultLanguage)
        }.apply()
    }

    fun getLastUsedLanguages(): List<Int> {
        val sharedPref = context.getSharedPreferences(INPUT_LANGUAGES, 0)
        val languages = arrayListOf(sharedPref.getInt(KEY_ONE, NO_LANGUAGE))
        languages.add(sharedPref.getInt(KEY_TWO, NO_LANGUAGE))
        languages.add(sharedPref.getInt(KEY_THREE, NO_LANGUAGE))
        languages.add(sharedPref.getInt(KEY_FOUR, NO_LANGUAGE))
        languages.add(sharedPref.getInt(KEY_FIVE, NO_LANGUAGE))
        return languages
    }

    fun saveLastUsedLanguage() {
        val languagesPref = context.getSharedPreferences(INPUT_LANGUAGES, 0)
        val languages = languagesPref.edit()
        val listOfLanguages = getLastUsedLanguages()
        val languageIndex = languagesPref.getInt(KEY_LAST_CHOSEN, NO_LANGUAGE)
        // With no last choice saved, nothing is put into the editor, so apply has nothing to
        // write.
        if (languageIndex != NO_LANGUAGE) {
            if(listOfLanguages.contains(languageIndex)) {
                // Only slots in front of the chosen one move down by one. For example,
                // [3,5,7,-1,-1] with 7 chosen becomes [7,3,5,-1,-1], and if the value is already
                // first, only slot ONE is rewritten.
                listOfLanguages.forEachIndexed { index, value ->
                    if (index < listOfLanguages.indexOf(languageIndex) && index < keys.size) {
                        languages.putInt(keys[index + 1], value)
                    }
                }
            } else {
                // A new value shifts slots ONE to FOUR down and drops slot FIVE. For example,
                // [3,5,7,8,4] with 9 chosen becomes [9,3,5,7,8].
                listOfLanguages.forEachIndexed { index, value ->
                    if (index < keys.size - 1) languages.putInt(keys[index + 1], value)
                }
            }
            languages.putInt(KEY_ONE, languageIndex)
        }
        // apply saves the edits asynchronously and reports no failure.
        languages.apply()
    }
}
