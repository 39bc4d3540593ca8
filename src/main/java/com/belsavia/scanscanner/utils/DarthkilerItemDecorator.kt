/*
 * RecyclerView decoration that draws the theme's list divider under each visible child, inset 8 dp
 * on both sides. getItemOffsets reserves the divider's intrinsic height below every item, and
 * onDraw paints the divider into that space at each child's decorated bottom. Children tagged
 * "no_decorator" keep the reserved space but get no divider.
 */
package com.belsavia.scanscanner.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class DarthkilerItemDecorator(val context: Context) : RecyclerView.ItemDecoration() {
    private val mBounds = Rect()
    var mDivider: Drawable? = null

    init {
        // The theme may define no list divider; then mDivider is null, no space is reserved and
        // nothing is drawn.
        val typedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        mDivider = typedArray.getDrawable(0)
        typedArray.recycle()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager != null && mDivider != null) {
            drawItem(c, parent)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (mDivider != null) {
            outRect.set(0, 0, 0, mDivider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    private fun drawItem(canvas: Canvas, recyclerView: RecyclerView) {
        // Saving here lets the restore at the end undo the clip, so later drawing on the canvas is
        // not clipped.
        canvas.save()
        var left: Int
        var right: Int
        // With clipToPadding, insets start inside the padding and drawing is clipped to it, e.g.
        // width 1080, padding 16, and 8 dp as 24 px at 3x density give left 40 and right 1040.
        if (recyclerView.clipToPadding) {
            left = recyclerView.paddingLeft + Utils.dpToPx(8)
            right = recyclerView.width - recyclerView.paddingRight - Utils.dpToPx(8)
            canvas.clipRect(
                left, recyclerView.paddingTop,
                right, recyclerView.height - recyclerView.paddingBottom
            )
        } else {
            left = 0 + Utils.dpToPx(8)
            right = recyclerView.width - Utils.dpToPx(8)
        }
        for (i in 0 until recyclerView.childCount) {
            val view = recyclerView.getChildAt(i)
            // Items tagged "no_decorator" get no divider
            if (view.tag == null || view.tag != "no_decorator") {
                recyclerView.getDecoratedBoundsWithMargins(view, this.mBounds)
                // Adding translationY keeps the divider attached to items while they animate; the
                // divider fills the last intrinsicHeight pixels above this bottom, which is the
                // space getItemOffsets reserved.
                val bottom = mBounds.bottom + view.translationY.roundToInt()
                mDivider!!.setBounds(
                    left,
                    bottom - mDivider!!.intrinsicHeight,
                    right,
                    bottom
                )
                mDivider!!.draw(canvas)
            }
        }
        canvas.restore()
    }
}
