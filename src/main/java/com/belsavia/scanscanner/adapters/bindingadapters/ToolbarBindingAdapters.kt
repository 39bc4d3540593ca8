/*
 * Data-binding adapters that set up an androidx Toolbar from layout attributes. They control which
 * menu items show and with which icons, clicks on menu items and the navigation button, the title
 * from a string or a string resource, the navigation icon, the background and the title color.
 * Each adapter acts on its own toolbar, and the nullable ones leave the toolbar unchanged when
 * bound to null.
 */
package com.belsavia.scanscanner.adapters.bindingadapters

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object ToolbarBindingAdapters {

    @JvmStatic
    @BindingAdapter("toolbar_menu_items")
    fun Toolbar.setMenuItemsVisibility(items: List<Pair<Int, Int>>?) {
        // Each pair is (menu item id, drawable resource). An item whose id is in no pair is
        // hidden, so an empty list hides the whole menu, while a null list leaves it untouched.
        // Example: with menu items A, B and C and the list [(B, icon)], only B shows, with that
        // icon. If two pairs share an id, the later pair's icon wins.
        items?.let {
            menu.children.forEach { item ->   //check each page action
                var authorized = false
                items.forEach { pair -> //firstly, check if item is authorized
                    if (item.itemId == pair.first) {
                        authorized = true
                        item.icon = ContextCompat.getDrawable(context, pair.second)
                    }
                }
                item.isVisible = authorized //set item visibility
            }
        }
    }

    @JvmStatic
    @BindingAdapter("on_toolbar_menu_item_click")
    fun Toolbar.setOnMenuItemClick(onMenuItemClick: Toolbar.OnMenuItemClickListener) {
        // The wrapper always returns true, so every menu click counts as handled whatever the
        // bound handler does.
        setOnMenuItemClickListener {
            onMenuItemClick.onMenuItemClick(it)
            true
        }
    }

    @JvmStatic
    @BindingAdapter("on_home_button_click")
    fun Toolbar.setOnHomeButtonClick(onClick: View.OnClickListener) {
        setNavigationOnClickListener { onClick.onClick(it) }
    }

    @JvmStatic
    @BindingAdapter("toolbar_title_resource")
    fun Toolbar.setToolbarTitle(@StringRes stringRes: Int?) {
        stringRes?.let {
            title = context.getString(it)
        }
    }

    @JvmStatic
    @BindingAdapter("toolbar_title")
    fun Toolbar.setToolbarTitle(toolbarTitle: String?) {
        toolbarTitle?.let {
            title = it
        }
    }

    @JvmStatic
    @BindingAdapter("toolbar_home_button_drawable")
    fun Toolbar.setToolbarHomeButtonDrawable(@DrawableRes drawableRes: Int?) {
        drawableRes?.let { navigationIcon = ContextCompat.getDrawable(context, it) }
    }

    @JvmStatic
    @BindingAdapter("toolbar_background_drawable")
    fun Toolbar.setBackgroundDrawable(@DrawableRes drawableRes: Int) {
        background = ContextCompat.getDrawable(context, drawableRes)
    }

    @JvmStatic
    @BindingAdapter("toolbar_text_color")
    fun Toolbar.setTextColor(@ColorRes color: Int) {
        setTitleTextColor(ContextCompat.getColor(context, color))
    }
}
