/*
 * Wraps one string resource id, with no state or behaviour.
 */
package com.belsavia.scanscanner.activities.recognize.ui.languages.item

class TextListItemViewModel(val stringResource: Int)
