/*
 * A bottom navigation bar that holds two separately inflated copies of the same layout, one for
 * the unselected state and one for the selected state, and shows one of them as its only child.
 * setSelected decides which copy is attached. When needShowAnimation is true, the swap is hidden
 * by a slide down and back up. Callers reach the five items of each copy through the public
 * fields.
 */
package com.belsavia.scanscanner.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.belsavia.scanscanner.R

class BottomBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    lateinit var first: TwoStatesView
    lateinit var second: TwoStatesView
    lateinit var third: TwoStatesView
    lateinit var fourth: TwoStatesView
    lateinit var fifth: TwoStatesView
    lateinit var thirdContainer: RelativeLayout

    lateinit var firstSelected: TwoStatesView
    lateinit var secondSelected: TwoStatesView
    lateinit var thirdSelected: TwoStatesView
    lateinit var fourthSelected: TwoStatesView
    lateinit var fifthSelected: TwoStatesView
    lateinit var thirdContainerSelected: RelativeLayout

    /**
     * Two inflations give independent view trees, so the plain fields and the Selected fields
     * point at different instances that share the same ids.
     */
    private var firstStateView: LinearLayout = inflate(context, R.layout.bottom_bar_layout, null) as LinearLayout
    private var secondStateView: LinearLayout = inflate(context, R.layout.bottom_bar_layout, null) as LinearLayout
    var needShowAnimation: Boolean = false

    init {
        firstStateView.run {
            first = findViewById(R.id.bottom_bar_first)
            second = findViewById(R.id.bottom_bar_second)
            third = findViewById(R.id.bottom_bar_third)
            fourth = findViewById(R.id.bottom_bar_fourth)
            fifth = findViewById(R.id.bottom_bar_fifth)
            thirdContainer = findViewById(R.id.third_container)
        }
        secondStateView.run {
            firstSelected = findViewById(R.id.bottom_bar_first)
            secondSelected = findViewById(R.id.bottom_bar_second)
            thirdSelected = findViewById(R.id.bottom_bar_third)
            fourthSelected = findViewById(R.id.bottom_bar_fourth)
            fifthSelected = findViewById(R.id.bottom_bar_fifth)
            thirdContainerSelected = findViewById(R.id.third_container)
        }
        // Setting the state here is what attaches the first child. needShowAnimation is still
        // false at this point, so firstStateView is added without animation.
        isSelected = false
    }

    private fun addNewView() {
        removeAllViews()
        addView(if (isSelected) secondStateView else firstStateView)
    }

    private fun getTranslationAnimator(translation: Int): Animator {
        val translationAnimator = ObjectAnimator.ofFloat(this, "translationY", translation.toFloat())
        translationAnimator.duration = 200
        return translationAnimator
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (needShowAnimation) {
            // Slides down by the measured height over 200ms, swaps the child when that ends, then
            // slides back to 0. If the view has not been measured yet, the height is 0 and no
            // visible slide occurs.
            val translationAnimator = getTranslationAnimator(measuredHeight)
            translationAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    addNewView()
                    getTranslationAnimator(0).start()
                }
            })
            translationAnimator.start()
        } else addNewView()
    }
}
