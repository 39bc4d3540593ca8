/*
 * Data-binding adapters that let layout XML push view-model values into Android views and send
 * view events back through the small callback interfaces declared in the companion. The binding
 * library calls each adapter whenever a bound attribute changes, so the adapters overwrite view
 * state and reinstall listeners on each call instead of keeping state of their own. Image adapters
 * load files or URIs through Picasso or set a bitmap with rotation, while text adapters format
 * dates and apply color spans. The reorder adapter builds a two-column grid whose full-width first
 * row can neither be dragged nor dropped onto. Adapters declared with requireAll = false can be
 * called when only some of their attributes are set in the layout.
 */
package com.belsavia.scanscanner.adapters.bindingadapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel
import com.belsavia.scanscanner.activities.filter.items.FilterItemViewModel
import com.belsavia.scanscanner.adapters.PhotoPreviewHolder
import com.belsavia.scanscanner.adapters.RecyclerViewAdapter
import com.belsavia.scanscanner.adapters.RecyclerViewItem
import com.belsavia.scanscanner.customview.CustomEditText
import com.belsavia.scanscanner.customview.HistoryFilePathView
import com.belsavia.scanscanner.utils.DarthkilerItemDecorator
import com.squareup.picasso.Picasso
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class BindingAdapters {
    companion object {
        /**
         * Receives the whole field text after each edit in the EditText wired by onTextChanged,
         * including the empty text left by the clear icon.
         */
        interface OnTextChangedCallback {
            fun afterTextChanged(text: String)
        }

        /**
         * Gets true when the CustomEditText reports that the keyboard opened and false when it
         * closed.
         */
        interface OnKeyBoardChangedVisibility {
            fun onKeyBoardChangedVisibility(visible: Boolean)
        }

        /**
         * Receives the NumberPickerItem whose index field equals the picker's new value.
         */
        interface OnPickerValueSelected {
            fun onPickerValueSelected(item: DatePickerItemViewModel.NumberPickerItem)
        }

        /**
         * Shared by setCheckbox and setOnSwitchChecked, and called with the new checked state.
         */
        interface OnCheckboxStateChanged {
            fun onCheckedStateChanged(checked: Boolean)
        }

        /**
         * Positions are adapter positions and are never 0, because the first row is locked in
         * setReorderRecycler.
         */
        interface OnItemMoved {
            fun onItemMoved(fromPosition: Int, toPosition: Int)
        }

        @JvmStatic
        @BindingAdapter("native_child_view")
        fun FrameLayout.addFromViewModel(view: View?) {
            // A View can belong to only one parent, and addView throws if it still has one. So the
            // view's old parent is emptied first, which also drops any siblings the view had
            // there.
            if (view != null) {
                (view.parent as? ViewGroup)?.removeAllViews()
                // Children already in this FrameLayout stay, unless this FrameLayout was the old
                // parent and was cleared above.
                addView(view)
            } else {
                removeAllViews()
            }
        }

        @JvmStatic
        @BindingAdapter("nullable_text")
        fun TextView.bindNullableText(nullableResource: Int?) {
            // A null resource id leaves the current text unchanged.
            nullableResource?.let {
                text = context.getString(it)
            }
        }

        @JvmStatic
        @BindingAdapter("bind_text_size")
        fun TextView.bindTextSize(textSize: Int?) {
            textSize?.let {
                // The value is read as sp, so 14 becomes 14sp and follows the user's font scale.
                // Null keeps the current size.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
            }
        }

        // Dates within the last two days are shown as "today"/"yesterday" with the time only
        fun getDateString(context: Context, date: Long?): String {
            val current = System.currentTimeMillis()
            var format = context.getString(R.string.history_format)
            var dateString = ""
            // A date in the future gives a negative difference, so it skips both branches and uses
            // the full history format.
            val difference = current - date!!
            // Example: 3 hours ago gives 10,800,000 ms, which is at most DAY_IN_MILLIS
            // (86,400,000), so the result is "today, " plus the hh_mm time. 30 hours ago gives
            // 108,000,000 ms and falls in the yesterday branch. Exactly one day matches this first
            // branch, because it is checked first.
            if (0 <= difference && DateUtils.DAY_IN_MILLIS >= difference) {
                format = context.getString(R.string.hh_mm)
                dateString = context.getString(R.string.today) + ", "
            } else if (DateUtils.DAY_IN_MILLIS <= difference && DateUtils.DAY_IN_MILLIS * 2 >= difference) {
                format = context.getString(R.string.hh_mm)
                dateString = context.getString(R.string.yesterday) + ", "
            }
            // Locale.ENGLISH keeps month and day names the same on every device locale. The Long
            // is formatted as epoch milliseconds.
            return dateString + SimpleDateFormat(format, Locale.ENGLISH).format(date)
        }

        @JvmStatic
        @BindingAdapter("set_clear_icon", "on_text_changed", requireAll = false)
        fun onTextChanged(
            editText: EditText,
            clearIcon: ImageView,
            callback: OnTextChangedCallback
        ) {
            // Clearing the text fires the watcher below, which hides the icon and reports the
            // empty text.
            clearIcon.setOnClickListener {
                editText.text.clear()
            }
            editText.doAfterTextChanged {
                // The icon shows only while the field has text.
                clearIcon.visibility = if (editText.text.isNotEmpty()) View.VISIBLE else View.GONE
                callback.afterTextChanged(it.toString())
            }
        }

        @JvmStatic
        @BindingAdapter("binded_custom_edit_text", "on_keyboard_changed_state", requireAll = false)
        fun setBindedEditText(
            view: View,
            customEditText: CustomEditText,
            callback: OnKeyBoardChangedVisibility
        ) {
            // The keyboard state comes from CustomEditText's own interface, not from this adapter.
            customEditText.setKeyboardInterface(object :
                CustomEditText.KeyboardInterface {
                // A back press with the keyboard open drops focus from the field without changing
                // its text.
                override fun keyboardBackPressed() {
                    customEditText.clearFocus()
                }

                override fun keyboardChangeState(isOpen: Boolean) {
                    // The bound view is visible only while the keyboard is closed.
                    view.visibility = if (!isOpen) View.VISIBLE else View.GONE
                    callback.onKeyBoardChangedVisibility(isOpen)
                }

            })
        }

        @JvmStatic
        @BindingAdapter("ccpa_body")
        fun setCcpaBody(textView: TextView, trigger: Boolean) {
            // Without LinkMovementMethod the anchor built below would render but not respond to
            // taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // The ccpa_body string must hold a %s placeholder. It receives an HTML anchor whose
            // visible text is the privacy-policy string in quotes.
            val body =
                String.format(
                    textView.context.getString(R.string.ccpa_body),
                    String.format(
                        "<a href=\"%s\">”%s”</a>",
                        "https://privacy.example/api/PrivacyPolicy?bid=com.belsavia.scanscanner&p=android&loc=en_GB&lan=en",
                        textView.context.resources.getString(R.string.privacy_policy)
                    )
                )
            // The HTML is parsed into spans so the anchor becomes a clickable URLSpan.
            val htmlAsSpanned = Html.fromHtml(body)
            textView.text = htmlAsSpanned
        }

        @JvmStatic
        @BindingAdapter("checkbox_state", "on_checked_state_changed", requireAll = false)
        fun setCheckbox(
            checkBox: CheckBox,
            state: FilterItemViewModel.CheckboxState,
            onCheckedStateChanged: OnCheckboxStateChanged
        ) {
            // The four active and inactive states set checked and enabled together. INVISIBLE
            // changes only visibility, so the box keeps its layout space and its previous checked
            // and enabled values.
            when (state) {
                FilterItemViewModel.CheckboxState.ACTIVE_CHECKED -> {
                    checkBox.visibility = View.VISIBLE
                    checkBox.isChecked = true
                    checkBox.isEnabled = true
                }
                FilterItemViewModel.CheckboxState.ACTIVE_UNCHECKED -> {
                    checkBox.visibility = View.VISIBLE
                    checkBox.isChecked = false
                    checkBox.isEnabled = true
                }
                FilterItemViewModel.CheckboxState.INACTIVE_CHECKED -> {
                    checkBox.visibility = View.VISIBLE
                    checkBox.isChecked = true
                    checkBox.isEnabled = false
                }
                FilterItemViewModel.CheckboxState.INACTIVE_UNCHECKED -> {
                    checkBox.visibility = View.VISIBLE
                    checkBox.isChecked = false
                    checkBox.isEnabled = false
                }
                FilterItemViewModel.CheckboxState.INVISIBLE -> {
                    checkBox.visibility = View.INVISIBLE
                }
            }
            // Attached after the state is applied. On a rebind the earlier listener is still
            // attached while isChecked changes above, so the callback can also see those
            // programmatic changes.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                onCheckedStateChanged.onCheckedStateChanged(isChecked)
            }
        }

        @JvmStatic
        @BindingAdapter("date_from_long")
        fun setDateFromLong(
            textView: TextView,
            date: Long
        ) {
            textView.text = getDateString(textView.context, date)
        }

        @JvmStatic
        @BindingAdapter("image_bitmap")
        fun setImageBitmap(
            imageView: ImageView,
            bitmapAndRotation: Pair<Bitmap, Int>?
        ) {
            // A null pair falls through to the no_file_ic placeholder drawable.
            if (bitmapAndRotation?.first != null) {
                val bitmap = bitmapAndRotation.first
                imageView.setImageBitmap(bitmap)
                // The pair's Int goes to PhotoPreviewHolder as the rotation, together with the
                // bitmap it uses for scaling.
                PhotoPreviewHolder.setDefaultRotationAndScale(
                    imageView,
                    bitmapAndRotation.first,
                    bitmapAndRotation.second
                )
            } else {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.no_file_ic
                    )
                )
            }
        }

        @JvmStatic
        @BindingAdapter("image_from_path")
        fun setImageFromPath(
            imageView: ImageView,
            path: String
        ) {
            // fit() waits until the ImageView is measured and resizes to its bounds. centerCrop
            // fills those bounds and crops the overflow.
            Picasso.get()
                .load(File(path))
                .fit()
                .centerCrop()
                .into(imageView)
        }

        @JvmStatic
        @BindingAdapter("image_from_path_with_key", "stable_key", requireAll = false)
        fun ImageView.setImageFromPathWithStableKey(
            filePath: String?,
            stableKey: String?
        ) {
            if (filePath == null) {
                // A recycled row keeps no earlier document's thumbnail.
                Picasso.get().cancelRequest(this)
                setImageDrawable(null)
                return
            }
            // With a stable key, Picasso caches by that key instead of the file path. The same key
            // reuses the cached image, and a new key forces a reload of the same file.
            if (stableKey == null) {
                Picasso.get()
                    .load(File(filePath))
                    .fit()
                    .centerCrop()
                    .into(this)
            } else {
                Picasso.get()
                    .load(File(filePath))
                    .stableKey(stableKey)
                    .fit()
                    .centerCrop()
                    .into(this)
            }
        }

        @JvmStatic
        @BindingAdapter("image_from_uri")
        fun setImageFromUri(
            imageView: ImageView,
            uriAndRotation: Pair<Uri, Int>?
        ) {
            // A null pair loads a null Uri, which in Picasso shows only the placeholder. Rotation
            // defaults to 0 degrees.
            Picasso.get()
                .load(uriAndRotation?.first)
                .placeholder(R.drawable.no_file_ic)
                .rotate(uriAndRotation?.second?.toFloat() ?: 0f)
                .fit()
                .centerCrop()
                .into(imageView)
        }

        @JvmStatic
        @BindingAdapter(
            "number_picker_items",
            "default_picker_index",
            "update_pickers_trigger",
            "on_number_picker_value_changed",
            requireAll = false
        )
        fun setNumberPicker(
            numberPicker: NumberPicker,
            items: List<DatePickerItemViewModel.NumberPickerItem>,
            defaultPickerIndex: Int,
            updateTrigger: Boolean,
            onPickerValueSelected: OnPickerValueSelected
        ) {
            val displayedValues = mutableListOf<String>()
            items.forEach {
                displayedValues.add(it.value)
            }
            // Clearing the labels first keeps the picker from pairing the old labels with the new
            // range while min and max change. The new labels are set only once the range matches
            // their count.
            numberPicker.displayedValues = null
            numberPicker.minValue = 0
            // For example, 12 items give the value range 0..11, one position per label.
            numberPicker.maxValue = items.size - 1
            numberPicker.displayedValues = displayedValues.toTypedArray()

            // An index past the end leaves the picker on its current value.
            if (defaultPickerIndex < items.size) {
                numberPicker.value = defaultPickerIndex
            }
            // newVal is a picker position, and the item is chosen by its own index field. With
            // indices 0..11, position 3 reports the item whose index is 3. If no item has a
            // matching index, nothing is reported.
            numberPicker.setOnValueChangedListener { _, _, newVal ->
                val item =
                    items.lastOrNull { it.index == newVal }
                item?.let {
                    onPickerValueSelected.onPickerValueSelected(it)
                }
            }
        }

        @JvmStatic
        @BindingAdapter("folder_action", "on_folder_change", requireAll = false)
        fun setOnItemChange(
            view: HistoryFilePathView,
            action: HistoryFilePathView.InputNavigationAction,
            onFolderAction: HistoryFilePathView.OnFolderOpen
        ) {
            // InitAction connects the view both ways. Folder-open results go to the bound
            // callback, and folder clicks go back into the view's openSelectedFolder. Back and
            // selection actions then drive the view directly.
            when (action) {
                is HistoryFilePathView.InputNavigationAction.InitAction -> {
                    view.onFolderOpen = object : HistoryFilePathView.OnFolderOpen {
                        override fun onFolderOpen(actionOutput: HistoryFilePathView.OutputNavigationAction) {
                            onFolderAction.onFolderOpen(actionOutput)
                        }
                    }
                    view.onFolderClick = object : HistoryFilePathView.OnFolderClick {
                        override fun onFolderClick(id: Int) {
                            view.openSelectedFolder(id)
                        }
                    }
                }
                is HistoryFilePathView.InputNavigationAction.BackAction -> {
                    view.closeFolder()
                }
                is HistoryFilePathView.InputNavigationAction.SelectedFolderAction -> {
                    view.openFolder(action.folderId)
                }
            }
        }

        @JvmStatic
        @BindingAdapter("on_long_pressed")
        fun setOnLongPressedListener(view: View, onPressed: View.OnClickListener) {
            view.setOnLongClickListener {
                onPressed.onClick(it)
                // Returning true consumes the long press, so the view does not also handle it as a
                // normal long click.
                true
            }
        }

        @JvmStatic
        @BindingAdapter("on_switch_checked")
        fun setOnSwitchChecked(switchCompat: SwitchCompat, onCheckedStateChanged: OnCheckboxStateChanged) {
            switchCompat.setOnCheckedChangeListener { _, isChecked ->
                onCheckedStateChanged.onCheckedStateChanged(isChecked)
            }
        }

        @JvmStatic
        @BindingAdapter("decorator")
        fun setRecyclerItemDecorator(recyclerView: RecyclerView, source: Int) {
            // source is a drawable resource used as the divider that DarthkilerItemDecorator
            // draws.
            val divider = DarthkilerItemDecorator(recyclerView.context)
            divider.mDivider = recyclerView.context.getDrawable(source)
            recyclerView.addItemDecoration(divider)
        }

        @JvmStatic
        @BindingAdapter("reorder_items", "on_item_moved", requireAll = false)
        fun setReorderRecycler(recycler: RecyclerView, items: List<RecyclerViewItem>?, onItemMoved: OnItemMoved) {
            // A layout manager is created only when none exists. The lookup gives position 0 both
            // of the 2 spans and every other position one span.
            if (recycler.layoutManager == null) {
                recycler.layoutManager = GridLayoutManager(recycler.context, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (position == 0) 2 else 1
                        }
                    }
                }
            }
            // An existing RecyclerViewAdapter is reused so that rebinding only replaces its data.
            var adapter = recycler.adapter as? RecyclerViewAdapter
            if (adapter == null) {
                adapter = RecyclerViewAdapter()
                recycler.adapter = adapter
            }
            // Drag is allowed in all four directions. Swipe flags are 0, so onSwiped never runs.
            ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
            ) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }

                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // Zero flags make the first, full-width row impossible to drag.
                    return if (viewHolder.adapterPosition == 0) 0 else
                        super.getMovementFlags(recyclerView, viewHolder)
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    viewHolder.adapterPosition
                    val from = viewHolder.adapterPosition
                    val to = target.adapterPosition
                    // Drops onto position 0 are refused as well. Example: dragging item 3 onto
                    // item 1 swaps them in the adapter, animates the move and reports (3, 1).
                    if (from != 0 && to != 0 && adapter != null) {
                        adapter.swapItems(from, to)
                        adapter.notifyItemMoved(from, to)
                        onItemMoved.onItemMoved(from, to)
                        return true
                    }
                    return false
                }
            }).attachToRecyclerView(recycler)
            // Null items become an empty list, which clears the grid.
            adapter.updateData(items ?: listOf())
        }

        @JvmStatic
        @BindingAdapter("is_selected")
        fun View.setSelected(isViewSelected: Boolean?) {
            // Null leaves the selection state unchanged. The state drives selector drawables and
            // colors.
            isViewSelected?.let {
                isSelected = it
            }
        }

        @JvmStatic
        @BindingAdapter(
            "highlight_index_start",
            "highlight_index_end",
            "highlight_color"
        )
        fun setTextHighlightedByIndex(
            editText: EditText,
            indexStart: Int,
            indexEnd: Int,
            highlightColor: Int
        ) {
            // Every CharacterStyle span is removed, ForegroundColorSpan included, so a previous
            // highlight disappears before a new one is applied.
            val spannable: Spannable = editText.text as Spannable
            val spans: Array<Any> =
                spannable.getSpans(0, editText.text.length, Any::class.java)
            for (span in spans) {
                if (span is CharacterStyle) spannable.removeSpan(span)
            }
            // An end index of 0 or less only clears highlights. highlightColor is a color resource
            // id resolved through ContextCompat.
            if (indexEnd > 0) {
                val spannableStringBuilder = SpannableStringBuilder(editText.text)
                val color = ForegroundColorSpan(
                    ContextCompat.getColor(
                        editText.context,
                        highlightColor
                    )
                )
                // Exclusive bounds color characters indexStart up to indexEnd minus 1. For
                // example, 2 and 5 color characters 2, 3 and 4.
                spannableStringBuilder.setSpan(
                    color,
                    indexStart,
                    indexEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Replacing the text makes the new span show, and clearing focus afterwards leaves
                // the field unfocused.
                editText.setText(spannableStringBuilder)
                editText.clearFocus()
            }
        }

        @JvmStatic
        @BindingAdapter(
            "text_with_highlight_key",
            "highlight_key"
        )
        fun setTextWithHighlightKey(
            textView: TextView,
            text: String,
            key: String
        ) {
            // The match ignores case, and only the first occurrence is colored black. For example,
            // text "Invoice March" with key "march" colors characters 8..12.
            if (text.lowercase().indexOf(key.lowercase()) > -1) {
                val spannableStringBuilder = SpannableStringBuilder(text)
                val highlight = ForegroundColorSpan(
                    Color.BLACK
                )
                spannableStringBuilder.setSpan(
                    highlight,
                    text.lowercase()
                        .indexOf(key.lowercase()),
                    text.lowercase().indexOf(
                        key.lowercase()
                    ) + key.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.text = spannableStringBuilder
            } else {
                textView.text = text
            }
        }

        @JvmStatic
        @BindingAdapter("view_background")
        fun View.setViewBackground(backgroundRes: Int?) {
            // AppCompatResources inflates vector drawables on older API levels as well. A null id
            // keeps the current background.
            backgroundRes?.let { background = AppCompatResources.getDrawable(context, it) }
        }
    }

}
