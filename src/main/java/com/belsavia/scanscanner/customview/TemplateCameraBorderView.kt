/*
 * Dims the area around a centered frame, which is either the full view, an A4-proportioned page or
 * a card shape. The frame rectangle is recomputed on every layout pass and whenever selectBorder
 * is called. dispatchDraw paints four translucent bands outside the rectangle on top of the child
 * views.
 */
package com.belsavia.scanscanner.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.belsavia.scanscanner.utils.Utils

class TemplateCameraBorderView : FrameLayout {

    val paint = Paint()
    var rect = RectF(0F, 0F, 0F, 0F)
    /**
     * The last selected type, reapplied on each layout.
     */
    private var currentType: Int = 0


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.color = Color.parseColor("#8020325A")
    }

    fun getBorderType() = currentType

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The frame depends on width and height, which are known only after layout.
        selectBorder(currentType)
    }

    // 0 - no border, 1 - A4 page, 2 - card
    fun selectBorder(selectedBorderType: Int) {
        this.currentType = selectedBorderType
        when (selectedBorderType) {
            // A full-size frame makes all four bands zero-sized, so nothing is dimmed. Type values
            // other than 0, 1 and 2 are still stored, but they leave the rectangle as it was.
            0 -> rect.set(0F, 0F, width.toFloat(), height.toFloat())
            1 -> rect.set(calculateMarginForA4()[0], calculateMarginForA4()[1], width.toFloat() - calculateMarginForA4()[0], height.toFloat() - calculateMarginForA4()[1])
            2 -> rect.set(calculateMarginForCard()[0], calculateMarginForCard()[1], width.toFloat() - calculateMarginForCard()[0], height.toFloat() - calculateMarginForCard()[1])
        }
        invalidate()
    }

    /**
     * Uses a 32 dp side margin, sets the inner height from the 297:210 ratio and splits the
     * leftover height evenly. With a 100 px margin on a 1080×1920 view, the inner width is 880,
     * the inner height is about 1244.6 and the top margin is about 337.7. A view shorter than that
     * height gives a negative margin.
     */
    private fun calculateMarginForA4(): FloatArray {
        val margin = FloatArray(2)
        margin[0] = Utils.dpToPx(32).toFloat()
        margin[1] = (height.toFloat() - (width.toFloat() - 2 * margin[0]) * 297 / 210) / 2
        return margin
    }

    /**
     * Works like the A4 case but uses the 54:85.6 ratio. With the same 1080×1920 view and 100 px
     * margin, the inner height is about 555.1 and the top margin is about 682.4.
     */
    private fun calculateMarginForCard(): FloatArray {
        val margin = FloatArray(2)
        margin[0] = Utils.dpToPx(32).toFloat()
        margin[1] = (height.toFloat() - (width.toFloat() - 2 * margin[0]) * 54 / 85.6F) / 2
        return margin
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        canvas?.let {
           // The left and right bands cover the full height, and the top and bottom bands fill
           // only the space between them, so no area is painted twice.
           canvas.drawRect(0F, 0F, rect.left, height.toFloat(), paint)
           canvas.drawRect(rect.right, 0F, width.toFloat(), height.toFloat(), paint)
           canvas.drawRect(rect.left, 0F, rect.right, rect.top, paint)
           canvas.drawRect(rect.left, rect.bottom, rect.right, height.toFloat(), paint)
        }
    }
}
