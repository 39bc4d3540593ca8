/*
 * Builds bottom-sheet pickers for the app's settings and reports which option the user tapped. For
 * a chosen SnackTypes value, create reads the stored preference string, turns it into the matching
 * enum constant and builds a vertical list. The list holds a header row and one row for each
 * constant of that settings enum, with a check view shown on the stored value's row. The list is
 * wrapped in a SnackBottomSheet with a dismiss callback; show then displays it and records the
 * listener, and a row tap reports its enum value and closes the sheet. The companion's instance
 * and isShow form one global slot shared by all SnackUtils objects, create must run before show or
 * close, and an ON_PAUSE of the given lifecycle closes the sheet.
 */
package com.belsavia.scanscanner.utils

import android.graphics.Color
import android.view.View
import android.view.View.inflate
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.fragments.SnackBottomSheet
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues
import kotlin.jvm.JvmStatic

/**
 * Holds one picker sheet for one activity. The constructor registers this object as a lifecycle
 * observer so that ON_PAUSE runs close, and it makes this object the companion's instance right
 * away, even before anything is shown.
 */
class SnackUtils(val context: AppCompatActivity, lifecycleOwner: LifecycleOwner) :
    LifecycleObserver {

    /**
     * Set only by show, so until show runs a row tap notifies nobody but still closes the sheet.
     */
    private var onSettingsSnackRowClickListener: OnSettingsSnackRowClickListener? = null
    private var haveSelectedValue = false
    /**
     * Assigned only by the private create(ViewGroup), so calling show or close before any create
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var snackBottomSheet: SnackBottomSheet

    /**
     * Receives the enum constant bound to the tapped row, for example
     * SettingsValues.Filter.TYPE_SEPIA from the filter picker.
     */
    interface OnSettingsSnackRowClickListener {
        fun onClick(settingsEnumTypes: SettingsValues.SettingsEnumTypes)
    }

    /**
     * Kept so close can remove this observer; it becomes null after close, and the safe call there
     * makes a second close skip removal.
     */
    private var lifecycle: Lifecycle? = null

    /**
     * The lifecycle field is declared above this block, so it is already initialized when the
     * block runs; the last SnackUtils constructed replaces any earlier instance.
     */
    init {
        lifecycle?.removeObserver(this)
        this.lifecycle = lifecycleOwner.lifecycle
        this.lifecycle!!.addObserver(this)
        instance = this
    }

    /**
     * Picks which list create builds. Share is the only type not backed by a stored preference,
     * and it is the only type that uses the Boolean argument.
     */
    enum class SnackTypes {
        Filter,
        ImageQuality,
        ShareQuality,
        FrameColor,
        Store,
        Period,
        Share
    }

    /**
     * Passes false, so a Share picker built through this overload leaves out the TEXT row.
     */
    fun create(type: SnackTypes): SnackUtils {
        return create(type, false)
    }

    /**
     * Each preference branch reads a stored enum name, falling back to the name of the matching
     * SharedPreferencesUtils default, and converts it with valueOf. A stored string that is not a
     * constant name makes valueOf throw IllegalArgumentException. For example, a stored
     * "TYPE_SEPIA" yields Filter.TYPE_SEPIA, and only that row shows its check view. The method
     * returns this, so a caller can chain create(type).show(listener).
     */
    fun create(type: SnackTypes, booleanParam: Boolean): SnackUtils {
        when (type) {
            SnackTypes.Filter -> {
                val s = SharedPreferencesUtils.getInstance(context)
                    .getString("filter", SharedPreferencesUtils.DEFAULT_FILTER_VALUE.name)
                create(filterView(SettingsValues.Filter.valueOf(s!!)))
            }
            SnackTypes.ImageQuality -> {
                val s = SharedPreferencesUtils.getInstance(context).getString(
                    "IMAGE_QUALITY_KEY",
                    SharedPreferencesUtils.IMAGE_QUALITY_VALUE.name
                )
                create(imageQualityView(SettingsValues.PhotoQuality.valueOf(s!!)))
            }
            SnackTypes.ShareQuality -> {
                val s = SharedPreferencesUtils.getInstance(context).getString(
                    "SHARE_QUALITY",
                    SharedPreferencesUtils.SHARE_QUALITY_VALUE.name
                )
                create(shareQualityView(SettingsValues.ShareQuality.valueOf(s!!)))
            }
            SnackTypes.FrameColor -> {
                val s = SharedPreferencesUtils.getInstance(context)
                    .getString("FRAME_COLOR_KEY", SharedPreferencesUtils.FRAME_COLOR_VALUE.name)
                create(frameColorView(SettingsValues.FrameColor.valueOf(s!!)))
            }
            SnackTypes.Store -> {
                val s = SharedPreferencesUtils.getInstance(context)
                    .getString("LOCATION_KEY", SharedPreferencesUtils.LOCATION_VALUE.name)
                create(storeView(SettingsValues.StoreType.valueOf(s!!)))
            }
            SnackTypes.Period -> {
                val s = SharedPreferencesUtils.getInstance(context)
                    .getString("PERIOD_KEY", SharedPreferencesUtils.PERIOD_VALUE.name)
                create(periodView(SettingsValues.CachePeriod.valueOf(s!!)))
            }
            SnackTypes.Share -> {
                create(shareView(booleanParam))
            }
        }
        // Must follow the branch above, because it writes the callback onto the sheet that the
        // branch has just assigned.
        addCallBack()
        return this
    }

    /**
     * On dismiss, clears the global isShow flag. It clears instance only if instance still points
     * at this object, so dismissing an older sheet does not wipe a newer SnackUtils that has since
     * taken the slot.
     */
    private fun addCallBack() {
        snackBottomSheet.snackBottomSheetCallBack = object :
            SnackBottomSheet.SnackBottomSheetCallBack() {
            override fun onDismiss() {
                isShow = false
                if (instance != null && instance == this@SnackUtils) {
                    instance = null
                }
            }

        }
    }

    /**
     * Guarded by the global isShow, so while any SnackUtils' sheet is showing, this call returns
     * without showing anything and without storing the listener. The listener is stored after show
     * is requested, which still comes before any row can be tapped.
     */
    fun show(snackRowClickListener: OnSettingsSnackRowClickListener) {
        if (isShow) {
            return
        }
        snackBottomSheet.show(context.supportFragmentManager, "snack")
        onSettingsSnackRowClickListener = snackRowClickListener
        isShow = true
        instance = this
    }

    /**
     * The root container for every picker: a vertical LinearLayout that fills its parent, so the
     * header and rows stack in the order they are added.
     */
    private fun basicLinearLayoutView(): LinearLayout {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        linearLayout.layoutParams = layoutParams
        return linearLayout
    }

    /**
     * Each call replaces the previous sheet reference. The old sheet is then no longer reachable
     * through this object, including by close.
     */
    private fun create(viewGroup: ViewGroup) {
        snackBottomSheet = SnackBottomSheet.newInstance(viewGroup)
    }

    /**
     * Adds a header and then one row per CachePeriod in declaration order, each with its icon
     * hidden. Only the row whose constant equals currentSelected shows the done view; the equality
     * check works across the interface type because enum constants compare by identity.
     */
    private fun periodView(currentSelected: SettingsValues.SettingsEnumTypes): LinearLayout {
        val linearLayout = basicLinearLayoutView()
        val headerView =
            inflate(linearLayout.context, R.layout.settings_snackbar_header_row, null)
        headerView.setBackgroundColor(Color.parseColor("#FAFAFA"))
        val headerText: TextView = headerView.findViewById(R.id.settings_snack_bar_text)
        headerText.text = headerView.context.getString(R.string.period)
        linearLayout.addView(headerView)
        for (cachePeriod: SettingsValues.CachePeriod in SettingsValues.CachePeriod.values()) {
            val rowView = inflate(linearLayout.context, R.layout.settings_snackbar_row, null)
            rowView.setBackgroundColor(Color.parseColor("#FAFAFA"))
            when (cachePeriod) {
                SettingsValues.CachePeriod.ALWAYS -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text = SettingsValues.CachePeriod.ALWAYS.getStringValue(linearLayout.context)
                }
                SettingsValues.CachePeriod.MONTH -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text = SettingsValues.CachePeriod.MONTH.getStringValue(linearLayout.context)
                }
                SettingsValues.CachePeriod.WEEK -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text = SettingsValues.CachePeriod.WEEK.getStringValue(linearLayout.context)
                }
            }
            val rowIcon: AppCompatImageView = rowView.findViewById(R.id.settings_snack_bar_icon)
            rowIcon.visibility = View.GONE
            // The row is added before the done view's visibility is set. The order does not
            // matter, because both steps work on the same view object.
            setListenerAndAddView(rowView, linearLayout, cachePeriod)
            val done: View = rowView.findViewById(R.id.settings_snack_bar_done)
            done.visibility = if (cachePeriod == currentSelected) View.VISIBLE else View.GONE
        }
        return linearLayout
    }

    /**
     * Works the same way as periodView over PhotoQuality, with the image-quality header; the done
     * visibility is set before the row is added.
     */
    private fun imageQualityView(currentSelected: SettingsValues.SettingsEnumTypes): LinearLayout {
        val linearLayout = basicLinearLayoutView()
        val headerView =
            inflate(linearLayout.context, R.layout.settings_snackbar_header_row, null)
        headerView.setBackgroundColor(Color.parseColor("#FAFAFA"))
        val headerText: TextView = headerView.findViewById(R.id.settings_snack_bar_text)
        headerText.text = headerView.context.getString(R.string.image_quality)
        linearLayout.addView(headerView)
        for (photoQuality in SettingsValues.PhotoQuality.values()) {
            val rowView = inflate(linearLayout.context, R.layout.settings_snackbar_row, null)
            rowView.setBackgroundColor(Color.parseColor("#FAFAFA"))
            when (photoQuality) {
                SettingsValues.PhotoQuality.HIGH -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text =
                        SettingsValues.PhotoQuality.HIGH.getStringValue(linearLayout.context)
                }
                SettingsValues.PhotoQuality.LOW -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text =
                        SettingsValues.PhotoQuality.LOW.getStringValue(linearLayout.context)
                }
            }
            val done: View = rowView.findViewById(R.id.settings_snack_bar_done)
            done.visibility = if (photoQuality == currentSelected) View.VISIBLE else View.GONE
            val rowIcon: AppCompatImageView = rowView.findViewById(R.id.settings_snack_bar_icon)
            rowIcon.visibility = View.GONE
            setListenerAndAddView(rowView, linearLayout, photoQuality)
        }
        return linearLayout
    }

    /**
     * Works the same way as periodView over ShareQuality, so the stored share quality is the only
     * row that shows its done view.
     */
    private fun shareQualityView(currentSelected: SettingsValues.SettingsEnumTypes): LinearLayout {
        val linearLayout = basicLinearLayoutView()
        val headerView =
            inflate(linearLayout.context, R.layout.settings_snackbar_header_row, null)
        headerView.setBackgroundColor(Color.parseColor("#FAFAFA"))
        val headerText: TextView = headerView.findViewById(R.id.settings_snack_bar_text)
        headerText.text = headerView.context.getString(R.string.share_quality)
        linearLayout.addView(headerView)
        for (photoQuality in SettingsValues.ShareQuality.values()) {
            val rowView = inflate(linearLayout.context, R.layout.settings_snackbar_row, null)
            rowView.setBackgroundColor(Color.parseColor("#FAFAFA"))
            when (photoQuality) {
                SettingsValues.ShareQuality.NORMAL -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text =
                        SettingsValues.ShareQuality.NORMAL.getStringValue(linearLayout.context)
                }
                SettingsValues.ShareQuality.LOW -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text =
                        SettingsValues.ShareQuality.LOW.getStringValue(linearLayout.context)
                }
            }
            val rowIcon: AppCompatImageView = rowView.findViewById(R.id.settings_snack_bar_icon)
            rowIcon.visibility = View.GONE
            setListenerAndAddView(rowView, linearLayout, photoQuality)
            val done: View = rowView.findViewById(R.id.settings_snack_bar_done)
            done.visibility = if (photoQuality == currentSelected) View.VISIBLE else View.GONE
        }
        return linearLayout
    }

    /**
     * The only picker whose rows keep their icon, which is set to each FrameColor's drawable so
     * every option shows a sample of its color next to its label.
     */
    private fun frameColorView(currentSelected: SettingsValues.SettingsEnumTypes): LinearLayout {
        val linearLayout = basicLinearLayoutView()
        val headerView =
            inflate(linearLayout.context, R.layout.settings_snackbar_header_row, null)
        headerView.setBackgroundColor(Color.parseColor("#FAFAFA"))
        val headerText: TextView = headerView.findViewById(R.id.settings_snack_bar_text)
        headerText.text = headerView.context.getString(R.string.frame_color)
        linearLayout.addView(headerView)
        for (frameColor in SettingsValues.FrameColor.values()) {
            val rowView = inflate(linearLayout.context, R.layout.settings_snackbar_row, null)
            rowView.setBackgroundColor(Color.parseColor("#FAFAFA"))
            when (frameColor) {
                SettingsValues.FrameColor.BLUE -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text =
                        SettingsValues.FrameColor.BLUE.getStringValue(linearLayout.context)
                    val rowIcon: AppCompatImageView =
                        rowView.findViewById(R.id.settings_snack_bar_icon)
                    rowIcon.setImageResource(
                        SettingsValues.FrameColor.BLUE.drawable
                    )
                }
                SettingsValues.FrameColor.ACCENT -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text =
                        SettingsValues.FrameColor.ACCENT.getStringValue(linearLayout.context)
                    val rowIcon: AppCompatImageView =
                        rowView.findViewById(R.id.settings_snack_bar_icon)
                    rowIcon.setImageResource(
                        SettingsValues.FrameColor.ACCENT.drawable
                    )
                }
                SettingsValues.FrameColor.WHITE -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text =
                        SettingsValues.FrameColor.WHITE.getStringValue(linearLayout.context)
                    val rowIcon: AppCompatImageView =
                        rowView.findViewById(R.id.settings_snack_bar_icon)
                    rowIcon.setImageResource(
                        SettingsValues.FrameColor.WHITE.drawable
                    )
                }
            }
            setListenerAndAddView(rowView, linearLayout, frameColor)
            val done: View = rowView.findViewById(R.id.settings_snack_bar_done)
            done.visibility = if (frameColor == currentSelected) View.VISIBLE else View.GONE
        }
        return linearLayout
    }

    /**
     * Works the same way as periodView over StoreType, listing the APP, PHONE and CARD locations
     * under the store-location header.
     */
    private fun storeView(currentSelected: SettingsValues.SettingsEnumTypes): LinearLayout {
        val linearLayout = basicLinearLayoutView()
        val headerView =
            inflate(linearLayout.context, R.layout.settings_snackbar_header_row, null)
        headerView.setBackgroundColor(Color.parseColor("#FAFAFA"))
        val headerText: TextView = headerView.findViewById(R.id.settings_snack_bar_text)
        headerText.text = headerView.context.getString(R.string.store_location)
        linearLayout.addView(headerView)
        for (storeType: SettingsValues.StoreType in SettingsValues.StoreType.values()) {
            val rowView = inflate(linearLayout.context, R.layout.settings_snackbar_row, null)
            rowView.setBackgroundColor(Color.parseColor("#FAFAFA"))
            when (storeType) {
                SettingsValues.StoreType.APP -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text = SettingsValues.StoreType.APP.getStringValue(linearLayout.context)
                }
                SettingsValues.StoreType.PHONE -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text =
                        SettingsValues.StoreType.PHONE.getStringValue(linearLayout.context)
                }
                SettingsValues.StoreType.CARD -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text =
                        SettingsValues.StoreType.CARD.getStringValue(linearLayout.context)
                }
            }
            val rowIcon: AppCompatImageView = rowView.findViewById(R.id.settings_snack_bar_icon)
            rowIcon.visibility = View.GONE
            setListenerAndAddView(rowView, linearLayout, storeType)
            val done: View = rowView.findViewById(R.id.settings_snack_bar_done)
            done.visibility = if (storeType == currentSelected) View.VISIBLE else View.GONE
        }
        return linearLayout
    }

    /**
     * Works the same way as periodView over Filter, listing five filter options; the stored
     * default filter gets the done view.
     */
    private fun filterView(currentSelected: SettingsValues.SettingsEnumTypes): LinearLayout {
        val linearLayout = basicLinearLayoutView()
        val headerView =
            inflate(linearLayout.context, R.layout.settings_snackbar_header_row, null)
        headerView.setBackgroundColor(Color.parseColor("#FAFAFA"))
        val headerText: TextView = headerView.findViewById(R.id.settings_snack_bar_text)
        headerText.text = headerView.context.getString(R.string.filters_by_default)
        linearLayout.addView(headerView)
        for (filter: SettingsValues.Filter in SettingsValues.Filter.values()) {
            val rowView = inflate(linearLayout.context, R.layout.settings_snackbar_row, null)
            rowView.setBackgroundColor(Color.parseColor("#FAFAFA"))
            when (filter) {
                SettingsValues.Filter.TYPE_ORIGINAL -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text =
                        SettingsValues.Filter.TYPE_ORIGINAL.getStringValue(linearLayout.context)
                }
                SettingsValues.Filter.TYPE_GRAY_SCALE -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text =
                        SettingsValues.Filter.TYPE_GRAY_SCALE.getStringValue(linearLayout.context)
                }
                SettingsValues.Filter.TYPE_SEPIA -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text =
                        SettingsValues.Filter.TYPE_SEPIA.getStringValue(linearLayout.context)
                }
                SettingsValues.Filter.TYPE_BLACK_AND_WHITE -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text =
                        SettingsValues.Filter.TYPE_BLACK_AND_WHITE.getStringValue(linearLayout.context)
                }
                SettingsValues.Filter.TYPE_INVERT -> {
                    val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
                    rowText.text =
                        SettingsValues.Filter.TYPE_INVERT.getStringValue(linearLayout.context)
                }
            }
            val done: View = rowView.findViewById(R.id.settings_snack_bar_done)
            done.visibility = if (filter == currentSelected) View.VISIBLE else View.GONE
            val rowIcon: AppCompatImageView = rowView.findViewById(R.id.settings_snack_bar_icon)
            rowIcon.visibility = View.GONE
            setListenerAndAddView(rowView, linearLayout, filter)
        }
        return linearLayout
    }

    /**
     * Wires a row to its enum constant and appends it, so rows appear under the header in the
     * order of values(). A tap sets the flag, passes the constant to the listener if one was
     * given, then closes. Because close also removes the lifecycle observer, this object no longer
     * reacts to ON_PAUSE after a pick.
     */
    private fun setListenerAndAddView(
        view: View, viewGroup: ViewGroup,
        settingsEnumTypes: SettingsValues.SettingsEnumTypes
    ) {
        view.setOnClickListener {
            haveSelectedValue = true

            if (onSettingsSnackRowClickListener != null) {
                onSettingsSnackRowClickListener!!.onClick(settingsEnumTypes)
            }
            close()
        }
        viewGroup.addView(view)
    }

    /**
     * Has no stored selection, so every row's done view stays hidden. With needShowText false, the
     * TEXT constant is skipped before any row is inflated, and only the PNG, JPG and PDF rows are
     * listed.
     */
    private fun shareView(needShowText: Boolean): LinearLayout {
        val linearLayout = basicLinearLayoutView()
        val headerView =
            inflate(linearLayout.context, R.layout.settings_snackbar_header_row, null)
        headerView.setBackgroundColor(Color.parseColor("#FAFAFA"))
        val headerText: TextView = headerView.findViewById(R.id.settings_snack_bar_text)
        headerText.text = headerView.context.getString(R.string.share)
        linearLayout.addView(headerView)
        for (photoQuality in SettingsValues.Share.values()) {
            // Every branch except the skipped TEXT case assigns this value, and that assignment is
            // what lets the when statement compile without an else branch.
            val value: String
            when (photoQuality) {
                SettingsValues.Share.PNG -> {
                    value = SettingsValues.Share.PNG.getStringValue(linearLayout.context)
                }
                SettingsValues.Share.JPG -> value =
                    SettingsValues.Share.JPG.getStringValue(linearLayout.context)
                SettingsValues.Share.PDF -> value =
                    SettingsValues.Share.PDF.getStringValue(linearLayout.context)
                SettingsValues.Share.TEXT -> {
                    // The text option is only listed when requested
                    if (needShowText) {
                        value =
                            SettingsValues.Share.TEXT.getStringValue(linearLayout.context)
                    } else {
                        continue
                    }
                }
            }
            val rowView = inflate(linearLayout.context, R.layout.settings_snackbar_row, null)
            rowView.setBackgroundColor(Color.parseColor("#FAFAFA"))
            val rowText: TextView = rowView.findViewById(R.id.settings_snack_bar_text)
            rowText.text = value
            val rowIcon: AppCompatImageView = rowView.findViewById(R.id.settings_snack_bar_icon)
            rowIcon.visibility = View.GONE
            setListenerAndAddView(rowView, linearLayout, photoQuality)
            val done: View = rowView.findViewById(R.id.settings_snack_bar_done)
            done.visibility = View.GONE
        }
        return linearLayout
    }

    /**
     * Runs on the observed lifecycle's ON_PAUSE as well as after a row tap or through
     * closeIfExist. Resetting isShow and instance is left to the sheet's onDismiss callback, which
     * this method does not call itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun close() {
        // Dismisses only when activity is non-null. Otherwise only lifecycle is
        // cleared.
        if (snackBottomSheet.activity != null) {
            snackBottomSheet.dismiss()
        }
        // Detaching here stops later pause events from calling close again on a sheet that has
        // already been handled.
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    /**
     * Process-wide state shared by all SnackUtils objects, so at most one sheet can be shown
     * through show at a time.
     */
    companion object {
        /**
         * Set on construction and on show, and cleared by a dismiss only while it still refers to
         * the object whose sheet was dismissed.
         */
        @JvmStatic
        var instance: SnackUtils? = null

        /**
         * Gate read by show; it becomes true after a sheet is shown and false in the onDismiss
         * callback.
         */
        @JvmStatic
        var isShow = false

        /**
         * Closes the most recently registered SnackUtils, if there is one, and does nothing when
         * instance is null.
         */
        @JvmStatic
        fun closeIfExist() {
            instance?.close()
        }

    }
}
