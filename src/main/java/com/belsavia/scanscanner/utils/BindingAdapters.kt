/*
 * Data binding adapters, exposed as static companion functions, turn layout attributes into view
 * setup. They color a text range or a case-insensitive match, and load images from a bitmap, a
 * file path or a URI. They also wire text, keyboard, checkbox, switch and number picker events to
 * small callback interfaces, and fill RecyclerViews through a RecyclerViewAdapter. Each adapter
 * runs again whenever a bound attribute changes, so listeners are set again on every call rather
 * than kept as state here. The RecyclerView adapters reuse an installed RecyclerViewAdapter and
 * create one only when none is set.
 */
package com.belsavia.scanscanner.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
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
import com.belsavia.scanscanner.adapters.HistoryAdapter
import com.belsavia.scanscanner.adapters.PhotoPreviewHolder
import com.belsavia.scanscanner.adapters.RecyclerViewAdapter
import com.belsavia.scanscanner.adapters.RecyclerViewItem
import com.belsavia.scanscanner.customview.CustomEditText
import com.belsavia.scanscanner.customview.HistoryFilePathView
import com.squareup.picasso.Picasso
import java.io.File
import java.util.Locale

class BindingAdapters {

    companion object {

        /**
         * Recolors one range of the edit text. Every CharacterStyle span already on the buffer is
         * removed first, so an earlier highlight does not stay when the range moves or is cleared.
         * highlightColor is a color resource id resolved through ContextCompat, not a color value.
         */
        @BindingAdapter("highlight_index_start", "highlight_index_end", "highlight_color")
        @JvmStatic
        fun setTextHighlightedByIndex(
            editText: EditText,
            indexStart: Int,
            indexEnd: Int,
            highlightColor: Int
        ) {
            // The cast expects the EditText to hold a Spannable buffer, and old spans are removed
            // from that buffer directly.
            val spannable: Spannable = editText.text as Spannable

            spannable.getSpans(0, editText.text.length, Any::class.java).forEach {
                if (it is CharacterStyle)
                    spannable.removeSpan(it)
            }

            // An end index of 0 or less means no highlight: old spans are cleared and the text and
            // focus are left alone. For example, start 3 and end 7 color characters 3 to 6, since
            // the span excludes both ends.
            if (indexEnd > 0) {
                val stylesBuilder = SpannableStringBuilder(editText.text)
                stylesBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            editText.context,
                            highlightColor
                        )
                    ),
                    indexStart,
                    indexEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The whole content is replaced with the styled copy, and focus is then cleared
                // from the field.
                editText.setText(stylesBuilder)
                editText.clearFocus()
            }
        }

        @BindingAdapter("text_with_highlight_key", "highlight_key")
        @JvmStatic
        fun setTextWithHighlightKey(textView: TextView, text: String, key: String) {
            // case-insensitive search of the key, highlighted in black
            if (text.toLowerCase(Locale.ROOT).indexOf(key.toLowerCase(Locale.ROOT)) > -1) {
                // The span starts at the first match in the lowercased text and ends that many
                // characters plus the key length later. For example, text "Invoice A1" with key
                // "VOI" gives the span 2 to 5. Only the first occurrence is colored.
                val stylesBuilder = SpannableStringBuilder(text)
                stylesBuilder.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    text.toLowerCase(Locale.ROOT).indexOf(key.toLowerCase(Locale.ROOT)),
                    text.toLowerCase(Locale.ROOT).indexOf(key.toLowerCase(Locale.ROOT)) + key.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.text = stylesBuilder
            } else {
                // With no match the plain string is set, which also drops any span set by an
                // earlier call.
                textView.text = text
            }
        }

        /**
         * The pair carries the bitmap and an Int that is passed as the rotation to
         * PhotoPreviewHolder.setDefaultRotationAndScale after the bitmap is shown.
         */
        @BindingAdapter("image_bitmap")
        @JvmStatic
        fun setImageBitmap(imageView: ImageView, bitmapAndRotation: Pair<Bitmap, Int>?) {
            val bitmap = bitmapAndRotation?.first
            // When the pair or its bitmap is null, the elvis branch shows the no_file_ic drawable
            // instead.
            bitmap?.let {
                imageView.setImageBitmap(it)
                bitmapAndRotation?.let {
                    PhotoPreviewHolder.setDefaultRotationAndScale(imageView, bitmap, it.second)
                }
            } ?: imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.no_file_ic))
        }

        @BindingAdapter("image_from_path")
        @JvmStatic
        fun setImageFromPath(imageView: ImageView, path: String) {
            // Picasso loads the file asynchronously, and fit plus centerCrop scale it to the
            // view's measured size, so the request waits until the view is laid out.
            Picasso.get()
                .load(File(path))
                .fit()
                .centerCrop()
                .into(imageView)
        }

        @BindingAdapter("image_from_uri")
        @JvmStatic
        fun setImageFromUri(imageView: ImageView, uriAndRotation: Pair<Uri, Int>?) {
            // A null pair loads a null URI, for which Picasso shows the placeholder, and a missing
            // rotation becomes 0.
            Picasso.get()
                .load(uriAndRotation?.first)
                .placeholder(R.drawable.no_file_ic)
                .rotate(uriAndRotation?.second?.toFloat() ?: 0F)
                .fit()
                .centerCrop()
                .into(imageView)
        }

        /**
         * callback receiving the text after it has changed
         * */
        interface OnTextChangedCallback {
            fun afterTextChanged(afterText: String)
        }

        /**
         * Because requireAll is false, binding may run this with an attribute missing, but both
         * clearIcon and callback are non-null parameters, so layouts need to supply both.
         */
        @BindingAdapter(value = ["set_clear_icon", "on_text_changed"], requireAll = false)
        @JvmStatic
        fun onTextChanged(
            editText: EditText,
            clearIcon: ImageView,
            callback: OnTextChangedCallback
        ) {
            // Clearing the text fires the watcher below, which hides the icon and reports an empty
            // string.
            clearIcon.setOnClickListener {
                editText.text.clear()
            }
            editText.doAfterTextChanged {
                // The icon is shown only while the text is non-empty, and this is set only after a
                // change, not at bind time.
                clearIcon.visibility = if (editText.text.isNotEmpty()) View.VISIBLE else View.GONE
                callback.afterTextChanged(it.toString())
            }
        }

        interface OnKeyBoardChangedVisibility {
            fun onKeyBoardChangedVisibility(isVisible: Boolean)
        }

        /**
         * Keyboard events from CustomEditText toggle the bound view: it is hidden while the
         * keyboard is shown and visible again when it hides. The same state is passed to the
         * callback.
         */
        @BindingAdapter(
            value = ["binded_custom_edit_text", "on_keyboard_changed_state"],
            requireAll = false
        )
        @JvmStatic
        fun setBindedEditText(
            view: View,
            customEditText: CustomEditText,
            callback: OnKeyBoardChangedVisibility
        ) {
            customEditText.setKeyboardInterface(object : CustomEditText.KeyboardInterface {
                // A back press while the keyboard is up only drops focus from the field.
                override fun keyboardBackPressed() {
                    customEditText.clearFocus()
                }

                override fun keyboardChangeState(isVisible: Boolean) {
                    view.visibility = if (isVisible) View.GONE else View.VISIBLE
                    callback.onKeyBoardChangedVisibility(isVisible)
                }
            })
        }

        /**
         * The trigger value is not read; a change in it only makes data binding run this adapter
         * again.
         */
        @BindingAdapter(value = ["ccpa_body"])
        @JvmStatic
        fun setCcpaBody(textView: TextView, trigger: Boolean) {
            // LinkMovementMethod makes the anchor produced by Html.fromHtml clickable.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // The ccpa_body string takes one %s, which receives an HTML anchor whose text is the
            // privacy_policy string wrapped in quote marks.
            textView.text = Html.fromHtml(
                String.format(
                    textView.context.getString(R.string.ccpa_body),
                    String.format(
                        "<a href=\"%s\">”%s”</a>",
                        "https://privacy.example/api/PrivacyPolicy?bid=com.belsavia.scanscanner&p=android&loc=en_GB&lan=en",
                        textView.context.resources.getString(R.string.privacy_policy)
                    )
                )
            )
        }

        @BindingAdapter(
            value = ["decorator"]
        )
        @JvmStatic
        fun setRecyclerItemDecorator(recyclerView: RecyclerView, source: Int) {
            // Each call adds one more decoration, with the drawable loaded from the given resource
            // id stored in its mDivider field.
            val decorator = DarthkilerItemDecorator(recyclerView.context)
            decorator.mDivider = recyclerView.context.getDrawable(source)
            recyclerView.addItemDecoration(decorator)
        }

        interface OnCheckboxStateChanged {
            fun onCheckedStateChanged(isChecked: Boolean)
        }

        @BindingAdapter(
            value = ["checkbox_state", "on_checked_state_changed"],
            requireAll = false
        )
        @JvmStatic
        fun setCheckbox(
            checkBox: CheckBox,
            state: FilterItemViewModel.CheckboxState,
            onCheckedStateChanged: OnCheckboxStateChanged
        ) {
            // The five states map onto visibility, checked and enabled. INVISIBLE only hides the
            // box and keeps its previous checked and enabled values.
            when (state) {
                FilterItemViewModel.CheckboxState.INVISIBLE -> {
                    checkBox.visibility = View.INVISIBLE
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
            }
            // On the first binding no listener exists yet, so applying the state above is not
            // reported. On later bindings the listener from the previous call is still set while
            // isChecked changes.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                onCheckedStateChanged.onCheckedStateChanged(isChecked)
            }
        }

        interface OnPickerValueSelected {
            fun onPickerValueSelected(item: DatePickerItemViewModel.NumberPickerItem)
        }

        @BindingAdapter(
            value = ["number_picker_items", "default_picker_index", "update_pickers_trigger", "on_number_picker_value_changed"],
            requireAll = false
        )
        @JvmStatic
        fun setNumberPicker(
            numberPicker: NumberPicker,
            items: List<DatePickerItemViewModel.NumberPickerItem>,
            defaultPickerIndex: Int,
            updateTrigger: Boolean,
            onPickerValueSelected: OnPickerValueSelected
        ) {
            // The picker shows each item's value string, and position i in the picker is item i of
            // the list.
            val itemsArray = items.mapTo(ArrayList()) {
                it.value
            }.toTypedArray()

            numberPicker.apply {
                // lines need to reset data of number picker
                displayedValues = null
                // The range changes only while no displayed values are set. For example, going
                // from 12 items to 31 with the old 12-entry array still attached would give a
                // range longer than the array.
                minValue = 0
                maxValue = items.size - 1
                displayedValues = itemsArray
                // An out-of-range default index is skipped, and the picker keeps its current
                // value, which NumberPicker clamps into the new range.
                if (defaultPickerIndex < items.size) {
                    value = defaultPickerIndex
                }

                // The listener looks up the item whose index field equals the new position and
                // reports it. If no item matches, nothing is reported, and with duplicates the
                // last one wins.
                setOnValueChangedListener { picker, oldVal, newVal ->
                    items.findLast {
                        it.index == newVal
                    }?.also {
                        onPickerValueSelected.onPickerValueSelected(it)
                    }
                }
            }
        }

        @BindingAdapter("date_from_long")
        @JvmStatic
        fun setDateFromLong(textView: TextView, date: Long) {
            // Formatting of the timestamp is left to HistoryAdapter.getDateString with the view's
            // context.
            textView.text = HistoryAdapter.getDateString(textView.context, date)
        }

        @BindingAdapter(value = ["on_switch_checked"])
        @JvmStatic
        fun setOnSwitchChecked(switch: SwitchCompat, onCheckedStateChanged: OnCheckboxStateChanged) {
            // This replaces any earlier listener and does not set the switch's checked state.
            switch.setOnCheckedChangeListener { _, isChecked ->
                onCheckedStateChanged.onCheckedStateChanged(isChecked)
            }
        }

        interface OnItemMoved {
            fun onItemMoved(fromPosition: Int, toPosition: Int)
        }

        @BindingAdapter(value = ["reorder_items", "on_item_moved"], requireAll = false)
        @JvmStatic
        fun setReorderRecycler(
            recyclerView: RecyclerView,
            items: List<RecyclerViewItem>?,
            onItemMoved: OnItemMoved
        ) {
            // The grid is created only when no layout manager is set. It has two columns, and
            // position 0 spans both, so a header at 0 is followed by items 1 and 2 side by side.
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return when (position) {
                                0 -> 2
                                else -> 1
                            }
                        }
                    }
                }
            }
            // This is checked before the adapter is created. It is true only when this call
            // installs the adapter, which is also the only time the ItemTouchHelper is attached,
            // so repeated bindings don't stack helpers.
            val isNewAdapter = recyclerView.adapter !is RecyclerViewAdapter
            val adapter = recyclerView.adapter as? RecyclerViewAdapter ?: run {
                RecyclerViewAdapter().also {
                    recyclerView.adapter = it
                }
            }
            // Drag is allowed in all four directions. The swipe flags are 0, so onSwiped is never
            // reached. The touch helper is attached only together with a newly created adapter.
            if (isNewAdapter) ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP.or(ItemTouchHelper.DOWN).or(ItemTouchHelper.RIGHT)
                    .or(ItemTouchHelper.LEFT),
                0
            ) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    val from = viewHolder.adapterPosition
                    val fromPosition = viewHolder.adapterPosition
                    val toPosition = target.adapterPosition
                    // Position 0 can be neither moved nor a drop target. Other moves swap items in
                    // the adapter, notify the move, then report it. For example, dragging 3 onto 2
                    // calls onItemMoved(3, 2), while dragging onto 0 returns false and nothing
                    // changes.
                    if (fromPosition != 0 && toPosition != 0) {
                        adapter.swapItems(fromPosition, toPosition)
                        adapter.notifyItemMoved(fromPosition, toPosition)
                        onItemMoved.onItemMoved(fromPosition, toPosition)
                        return true
                    }
                    return false
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // Flags of 0 for position 0 keep it from being dragged at all.
                    return when (viewHolder.adapterPosition) {
                        0 -> 0
                        else -> super.getMovementFlags(recyclerView, viewHolder)
                    }
                }
            })
                .attachToRecyclerView(recyclerView)
            // Data is refreshed on every call, and a null list is shown as empty.
            adapter.updateData(items ?: listOf())
        }

        @BindingAdapter(
            value = ["items", "transition_animation"],
            requireAll = false
        )
        @JvmStatic
        fun setRecyclerViewItems(
            recyclerView: RecyclerView,
            items: List<RecyclerViewItem>?,
            transition: Boolean?
        ) {
            // This reuses the installed RecyclerViewAdapter or creates one. Unlike the reorder
            // adapter, no layout manager is set here.
            val recyclerViewAdapter = recyclerView.adapter as? RecyclerViewAdapter ?: run {
                RecyclerViewAdapter().also {
                    recyclerView.adapter = it
                }
            }
            // The transition flag, which may be null, is passed to
            // Utils.setRecyclerViewHorizontalAnimation before the data is updated.
            Utils.setRecyclerViewHorizontalAnimation(recyclerView, transition)
            recyclerViewAdapter.updateData(items ?: emptyList())
        }

        @BindingAdapter(
            value = ["folder_action", "on_folder_change"],
            requireAll = false
        )
        @JvmStatic
        fun setOnItemChange(
            view: HistoryFilePathView,
            action: HistoryFilePathView.InputNavigationAction,
            onFolderAction: HistoryFilePathView.OnFolderOpen
        ) {
            // InitAction wires the view's callbacks, while back and selected-folder actions act on
            // the view directly.
            when (action) {
                is HistoryFilePathView.InputNavigationAction.InitAction -> {
                    // Folder opens reported by the view are forwarded to the listener bound when
                    // the InitAction arrived. A later on_folder_change value is not used until
                    // another InitAction is bound.
                    view.setOnFolderOpen(object : HistoryFilePathView.OnFolderOpen {
                        override fun onFolderOpen(actionOutput: HistoryFilePathView.OutputNavigationAction) {
                            onFolderAction.onFolderOpen(actionOutput)
                        }
                    })
                    // A click on a folder in the path view opens that folder in the same view.
                    view.setOnFolderClick(object : HistoryFilePathView.OnFolderClick {
                        override fun onFolderClick(folderId: Int) {
                            view.openSelectedFolder(folderId)
                        }
                    })
                }
                is HistoryFilePathView.InputNavigationAction.BackAction -> {
                    view.closeFolder()
                }
                is HistoryFilePathView.InputNavigationAction.SelectedFolderAction -> {
                    view.openFolder(action.folderId)
                }
            }
        }
    }
}
