/*
 * Provides data-binding attributes for EditText. One attribute moves focus and the soft keyboard
 * in and out. Another makes the field act as a search box, with a clear icon at the end that
 * appears only while there is text. Tapping that icon clears the text, which fires the text
 * watcher again, so the callback receives an empty string and the icon is removed.
 */
package com.belsavia.scanscanner.adapters.bindingadapters

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object EditTextBindingAdapters {

    @JvmStatic
    @BindingAdapter("is_edit_text_focused")
    fun changeFocused(editText: EditText, focused: Boolean) {
        if (focused) {
            // Posting defers the focus request until the current binding pass has finished on the
            // UI thread. The keyboard is then requested for a field that already holds focus.
            editText.post(object : Runnable {
                override fun run() {
                    editText.requestFocus()
                    val context = editText.context
                    editText.openKeyboard(context)
                }
            })
        } else {
            // Losing focus also wipes the typed text, so the field comes back empty the next time
            // focus is set.
            editText.text.clear()
            editText.clearFocus()
            editText.closeKeyboard()
        }
    }

    private fun EditText.closeKeyboard() {
        val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    }

    private fun EditText.openKeyboard(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["search_clear_icon", "search_callback"],
        requireAll = false
    )
    /**
     * With requireAll = false either attribute may be missing. A missing clearIcon arrives as 0,
     * which shows no end icon, and a missing callback is null and skipped.
     */
    fun setAsSearchView(editText: EditText, clearIcon: Int, searchCallback: OnSearch?) {
        editText.setOnDrawableEndClick {
            editText.text.clear()
        }
        editText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            // The callback runs on every change, including the change to an empty string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchCallback?.onSearchTextChanged(s.toString())
                if (!s.isNullOrEmpty()) {
                    editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, clearIcon, 0)
                } else {
                    editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        })
    }

    /**
     * Installs a touch listener that replaces any earlier one on this view. It reacts only to
     * finger-up events that land on the end icon.
     */
    fun EditText.setOnDrawableEndClick(onDrawableClickAction: () -> Unit) =
        this.setOnTouchListener(object : View.OnTouchListener {

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Index 2 of compoundDrawables is the right-hand drawable, so taps count only
                // while the clear icon is showing.
                if (event.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null) {
                    // Counts the touch as a tap on the icon when the view-relative x falls
                    // within the right-hand compound padding, which holds the icon.
                    if (event.x >= width - totalPaddingRight) {
                        onDrawableClickAction()
                        // Returning true consumes this up event, so the field does not also treat
                        // it as an ordinary tap. Every other touch returns false and goes through
                        // normal EditText handling.
                        return true
                    }
                }
                return false
            }

        })

    /**
     * Implemented by whatever supplies search_callback to receive the current text.
     */
    interface OnSearch {
        fun onSearchTextChanged(newText: String)
    }
}
