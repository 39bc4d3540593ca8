/*
 * Feeds a settings screen from the items returned by SettingsList.getInstance, reading that list
 * anew for the count, for the view type and for each bind. Each item's subclass maps to one of
 * nine view-type constants, and each constant maps to a row layout. The holder then branches on
 * the subclass again to fill in icons, second texts, the slider or the switch. User actions go
 * back through SettingsClickListener: a row tap reports the item id, a slider release reports id
 * and progress, and a switch row also flips its switch and stores the new state in the item.
 */
package com.belsavia.scanscanner.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.ads.AdsRepository
import com.belsavia.scanscanner.billing.BillingRepository
import com.belsavia.scanscanner.listeners.SettingsClickListener
import com.belsavia.scanscanner.utils.settingsutils.SettingsItem
import com.belsavia.scanscanner.utils.settingsutils.SettingsList
import peldatec.com.darthkilerslider.DarthkilerSlider

open class SettingsAdapter(val context: Context, val settingsClickListener: SettingsClickListener,
                      val billingRepository: BillingRepository,
                      val adsRepository: AdsRepository) : RecyclerView.Adapter<SettingsAdapter.SettingsHolder>() {

    /**
     * View-type codes; getItemViewType and onCreateViewHolder must agree on them, so a new item
     * kind needs an entry in both.
     */
    companion object{
        @JvmStatic val HEADER = 0
        @JvmStatic val TEXT = 1
        @JvmStatic val TEXT_TEXT = 2
        @JvmStatic val SLIDER = 3
        @JvmStatic val SWITCH = 4
        @JvmStatic val ICON = 5
        @JvmStatic val VERSION = 6
        @JvmStatic val PREMIUM = 7
        @JvmStatic val PURCHASED = 8
    }

    override fun getItemCount(): Int {
        return SettingsList.getInstance(context, billingRepository, adsRepository).settingsItems.size
    }

    override fun onBindViewHolder(holder: SettingsHolder, position: Int) {
        val settingsItem = SettingsList.getInstance(context, billingRepository, adsRepository).settingsItems[position]
        holder.bind(settingsItem)
    }

    /**
     * Turns a view-type code back into its layout; for example a Switch item gives SWITCH (4),
     * which inflates settings_switch_row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsHolder {
        val layoutId = when(viewType){
            TEXT_TEXT -> R.layout.settings_text_text_row
            ICON -> R.layout.settings_icon_row
            TEXT -> R.layout.settings_text_row
            SLIDER -> R.layout.settings_slider_row
            SWITCH -> R.layout.settings_switch_row
            PREMIUM -> R.layout.settings_premium_row
            PURCHASED -> R.layout.settings_purchased_row
            VERSION -> R.layout.settings_version_row
            HEADER -> R.layout.settings_header_row
            else -> -1
        }
        return SettingsHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
    }


    /**
     * Chooses the code by the item's subclass at this position, so the row's layout follows the
     * item kind rather than the position.
     */
    override fun getItemViewType(position: Int): Int {
        return when (SettingsList.getInstance(context, billingRepository, adsRepository).settingsItems[position]){
            is SettingsItem.TextText -> TEXT_TEXT
            is SettingsItem.Icon -> ICON
            is SettingsItem.Text -> TEXT
            is SettingsItem.Slider -> SLIDER
            is SettingsItem.Switch -> SWITCH
            is SettingsItem.Premium -> PREMIUM
            is SettingsItem.Purchased -> PURCHASED
            is SettingsItem.AppVersion -> VERSION
            is SettingsItem.Header -> HEADER
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Inner so it can reach the adapter's context and listener. Views are looked up once per
     * inflated row and reused on every rebind.
     */
    inner class SettingsHolder(view: View): RecyclerView.ViewHolder(view){

        // Row layouts differ, so some of these views may be missing in a given row
        private val text: TextView? = itemView.findViewById(R.id.settings_text)
        /**
         * Unlike text, these are platform-typed, so using one that the row's layout lacks throws
         * rather than being skipped.
         */
        private val secondText = itemView.findViewById<TextView>(R.id.settings_second_text)
        private val icon = itemView.findViewById<ImageView>(R.id.settings_icon)
        val switch = itemView.findViewById<SwitchCompat>(R.id.settings_switch)
        private val slider = itemView.findViewById<DarthkilerSlider>(R.id.settings_slider)

        fun bind(settingsItem: SettingsItem){
            text?.text = settingsItem.text
            // Set on every bind so a recycled holder reports the current item's id; the
            // NO_POSITION check drops taps on a row that is being removed or not yet laid out.
            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION)
                    settingsClickListener.click(settingsItem.id)
            }
            // Text items need nothing beyond the first text set above.
            when (settingsItem){
                is SettingsItem.TextText -> bindTextText(settingsItem)
                is SettingsItem.Icon -> bindIcon(settingsItem)
                is SettingsItem.Switch -> bindSwitch(settingsItem)
                is SettingsItem.Premium -> bindPremium(settingsItem)
                is SettingsItem.Purchased -> bindPurchased(settingsItem)
                is SettingsItem.Slider -> bindSlider(settingsItem)
                is SettingsItem.AppVersion -> bindVersion()
                is SettingsItem.Header -> bindHeader()
            }
        }

        /**
         * Header and version rows only get a tag string on their view; their text is already set
         * above.
         */
        private fun bindHeader() {
            itemView.tag = "no_decorator"
        }

        private fun bindVersion() {
            itemView.tag = "no_decorator"
        }

        /**
         * Purchased rows show the renewal text where premium rows show text2.
         */
        private fun bindPurchased(s: SettingsItem.Purchased) {
            icon.setImageResource(s.iconId)
            secondText.text = s.renew
        }

        private fun bindPremium(s: SettingsItem.Premium) {
            icon.setImageResource(s.iconId)
            secondText.text = s.text2
        }

        private fun bindIcon(i: SettingsItem.Icon) {
            icon.setImageResource(i.iconId)
        }

        private fun bindTextText(s: SettingsItem.TextText) {
            secondText.text = s.text2
        }

        /**
         * The parameter shadows the slider view, hence this.slider for the view. Only the final
         * value is reported, on touch release, not every step while dragging.
         */
        private fun bindSlider(slider: SettingsItem.Slider) {
            this.slider.progress = slider.progress
            this.slider.setDarthkilerSliderCallback(object: DarthkilerSlider.DarthkilerSliderCallback(){
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    super.onStopTrackingTouch(seekBar)
                    settingsClickListener.progressChanged(slider.id, seekBar!!.progress)
                }
            })
        }


        /**
         * Tints are rebuilt on each bind. Index 0 of states matches unchecked and index 1 checked,
         * so the thumb is colorWhite off and colorAccent on, and the track is switchActiveTrack
         * off and switchInactiveTrack on.
         */
        private fun bindSwitch(i: SettingsItem.Switch) {
            val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
            val thumbColors = intArrayOf(ContextCompat.getColor(context, R.color.colorWhite), ContextCompat.getColor(context, R.color.colorAccent))
            val trackColors = intArrayOf(ContextCompat.getColor(context, R.color.switchActiveTrack), ContextCompat.getColor(context, R.color.switchInactiveTrack))
            val trackDrawable: Drawable = DrawableCompat.wrap(switch.trackDrawable)
            val thumbDrawable: Drawable = DrawableCompat.wrap(switch.thumbDrawable)
            DrawableCompat.setTintList(thumbDrawable, ColorStateList(states, thumbColors))
            DrawableCompat.setTintList(trackDrawable, ColorStateList(states, trackColors))
            switch.isChecked = i.state
            // Replaces the row listener set in bind, so for switch rows this is the only tap
            // handler.
            itemView.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    // The listener hears the id before the toggle; the new checked value is then
                    // written into the item so a later rebind shows it, e.g. state false becomes
                    // true after one tap.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        settingsClickListener.click(i.id)
                        switch.isChecked = !switch.isChecked
                        i.state = switch.isChecked
                    }
                }
            })
        }
    }
}
