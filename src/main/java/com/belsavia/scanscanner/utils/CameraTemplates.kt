/*
 * Drives the camera template picker, a SpeedDialView whose main button shows the chosen template
 * and whose menu lists the other two. The choice is an index from 0 to 2, persisted under
 * CAMERA_TEMPLATES_CURRENT_KEY. setList rebuilds the menu from it and tells the border view which
 * frame to draw. The views are looked up in field initializers, so construction must come after
 * the activity's layout is set.
 */
package com.belsavia.scanscanner.utils

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.customview.TemplateCameraBorderView
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView

class CameraTemplates(
    val context: AppCompatActivity
) {

    companion object {
        const val CAMERA_TEMPLATES_CURRENT_KEY = "camera_templates_key"
    }

    private val generalButton = context.findViewById<SpeedDialView>(R.id.speedDial)
    /**
     * Each item's position in this list is the index saved to preferences and passed to
     * selectBorder, so reordering changes what stored values mean.
     */
    private val states = arrayListOf(
        SpeedDialActionItem.Builder(R.id.spin_kit, R.drawable.ic_auto_ic_thumb)
            .setFabBackgroundColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.cameraWhiteTransparent,
                    context.theme
                )
            )
            .create(),
        SpeedDialActionItem.Builder(R.id.split_action_bar, R.drawable.ic_a4_ic)
            .setFabBackgroundColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.cameraWhiteTransparent,
                    context.theme
                )
            )
            .create(),
        SpeedDialActionItem.Builder(R.id.spread, R.drawable.ic_card_ic)
            .setFabBackgroundColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.cameraWhiteTransparent,
                    context.theme
                )
            )
            .create()
    )
    private val border =
        context.findViewById<TemplateCameraBorderView>(R.id.template_camera_border)

    init {
        setList()

        // While the lock container is visible, selections are ignored and the stored template
        // stays unchanged.
        generalButton.setOnActionSelectedListener(SpeedDialView.OnActionSelectedListener { actionItem ->
            if (context.findViewById<View>(R.id.lock_container).visibility == View.VISIBLE) {
                return@OnActionSelectedListener false
            } else if (actionItem.id == states[0].id) {
                saveState(0)
                setList()
                return@OnActionSelectedListener true
            } else if (actionItem.id == states[1].id) {
                saveState(1)
                setList()
                return@OnActionSelectedListener true
            } else if (actionItem.id == states[2].id) {
                saveState(2)
                setList()
                return@OnActionSelectedListener true
            }
            false
        })
    }

    /**
     * Defaults to 0 when nothing is stored. A stored value outside 0..2 matches no index, so all
     * three items are listed and the border is not updated.
     */
    private fun loadState(): Int {
        return SharedPreferencesUtils.getInstance(context)
            .getInt(CAMERA_TEMPLATES_CURRENT_KEY, 0)
    }

    private fun saveState(i: Int) {
        SharedPreferencesUtils.getInstance(context).putInt(CAMERA_TEMPLATES_CURRENT_KEY, i)
            .apply()
    }

    private fun setList() {
        // Clearing first keeps repeated calls from piling up duplicate action items.
        generalButton.clearActionItems()
        val i = loadState()
        for (index in 0 until states.size) {

            if (index == i) {
                generalButton.setMainFabClosedDrawable(states[index].getFabImageDrawable(context))
                generalButton.setMainFabOpenedDrawable(states[index].getFabImageDrawable(context))
                // Open and closed drawables are the same icon, so zero rotation keeps it upright
                // when the menu toggles.
                generalButton.mainFabAnimationRotateAngle = 0F
                border.selectBorder(index)
            } else {
                generalButton.addActionItem(states[index])
            }
        }
    }

    fun closeMenu() {
        generalButton.close()
    }

}
