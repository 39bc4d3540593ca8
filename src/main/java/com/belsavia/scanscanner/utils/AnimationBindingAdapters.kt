/*
 * Data-binding adapters that play a hide-then-show slide whenever a new history bottom bar or
 * toolbar state is bound. Each adapter slides its view off screen along translationY. Only when
 * that slide ends does it pass the new state to the optional callback and then slide the view back
 * to zero, so the state changes while the view is hidden. A null state starts no animation, and
 * both adapters build their animators through getTranslationYAnimator.
 */
package com.belsavia.scanscanner.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter
import com.belsavia.scanscanner.activities.history.HistoryBottomBarViewModel
import com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel

/**
 * Durations are in milliseconds, as ObjectAnimator expects.
 */
const val TOOLBAR_ANIMATION_DURATION = 200L
const val BOTTOM_BAR_ANIMATION_DURATION = 200L
/**
 * Property name that ObjectAnimator resolves against View, so it drives View.setTranslationY.
 */
const val TRANSLATION_Y = "translationY"

object AnimationBindingAdapters {

    @JvmStatic
    @BindingAdapter(
        value = ["new_history_bottom_bar_state", "on_hide_animation_end"],
        requireAll = false
    )
    /**
     * With requireAll false the adapter also runs when only one attribute is bound, and the
     * missing one arrives as null, so the callback is optional.
     */
    fun setBottomBarStateChangeAnimation(
        view: View,
        newState: HistoryBottomBarViewModel.BottomBarState?,
        onHideAnimationEnd: OnHistoryBottomBarHideAnimationEnd?
    ) {
        newState?.let { newBottomBarState ->
            getTranslationYAnimator(
                view,
                view.measuredHeight.toFloat(),
                BOTTOM_BAR_ANIMATION_DURATION
            ).apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The state is delivered only after the hide finishes, then a second
                        // animator brings the bar back to translationY 0.
                        onHideAnimationEnd?.changeState(newBottomBarState)
                        getTranslationYAnimator(
                            view,
                            0f,
                            BOTTOM_BAR_ANIMATION_DURATION
                        ).start()
                    }
                })
                start()
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["new_history_toolbar_state", "on_history_toolbar_hide_animation_end"],
        requireAll = false
    )
    fun setHistoryToolbarStateChangeAnimation(
        toolbar: Toolbar,
        newState: HistoryToolbarViewModel.HistoryToolbarState?,
        onHideAnimationEnd: OnHistoryToolbarHideAnimationEnd?
    ) {
        if (newState != null) {
            val toolbarParent = toolbar.parent
            // When the parent is not a View, nothing animates and the callback never receives the
            // new state.
            if (toolbarParent is View) {
                getTranslationYAnimator(
                    toolbar,
                    -toolbar.measuredHeight.toFloat(),
                    TOOLBAR_ANIMATION_DURATION
                ).apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            onHideAnimationEnd?.changeState(newState)
                            getTranslationYAnimator(
                                toolbar,
                                0f,
                                TOOLBAR_ANIMATION_DURATION
                            ).start()
                        }
                    })
                    start()
                }
            }
        }
    }

    /**
     * Returns an unstarted animator from the view's current translationY to toValue; callers
     * attach listeners and then call start.
     */
    fun getTranslationYAnimator(
        view: View,
        toValue: Float,
        animationDuration: Long
    ): Animator = ObjectAnimator.ofFloat(view, TRANSLATION_Y, toValue).apply {
        duration = animationDuration
    }


    /**
     * Receives the bound bottom bar state once the hide slide has ended.
     */
    interface OnHistoryBottomBarHideAnimationEnd {
        fun changeState(newState: HistoryBottomBarViewModel.BottomBarState?)

    }

    interface OnHistoryToolbarHideAnimationEnd {
        fun changeState(newState: HistoryToolbarViewModel.HistoryToolbarState?)
    }

}
