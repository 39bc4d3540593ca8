/*
 * Slides a view in from one full width away, starting right of its place when forward and left of
 * it otherwise, over the bound duration or 200 ms by default; a null direction does nothing.
 */
package com.belsavia.scanscanner.adapters.bindingadapters

import android.view.View
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object ViewBindingAdapters {

    @JvmStatic
    @BindingAdapter("animation_transition", "transition_animation_duration")
    fun View.setAnimationTransition(transitionForward: Boolean?, transitionAnimationDuration: Long?) {
        transitionForward?.let { isForward ->
            translationX = if (isForward) width.toFloat() else -width.toFloat()
            animate().translationX(0f).setDuration(transitionAnimationDuration ?: 200L)
        }
    }
}
