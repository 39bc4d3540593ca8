/*
 * Draws a dashed, accent-colored underline beneath another view, pointerView, and forwards click
 * listeners to it, so pointerView must be set before the first draw.
 */
package com.belsavia.scanscanner.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.utils.Utils

class ActionBarTextViewDottedUnderline @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    var pointerView: View? = null

    private val paint = Paint()
    private val rectF = Rect()
    private val path = Path()

    init {
        paint.color = ContextCompat.getColor(context, R.color.colorAccent)
        paint.style = Paint.Style.STROKE
        // Each dash and each gap is 4dp long, and the stroke is 1dp wide.
        paint.pathEffect = DashPathEffect(floatArrayOf(Utils.dpToPx(4).toFloat(), Utils.dpToPx(4).toFloat()), 0f)
        paint.strokeWidth = Utils.dpToPx(1).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        // The global visible rect of pointerView is used directly as canvas coordinates, and the
        // line runs from its bottom-left corner to its bottom-right corner.
        pointerView!!.getGlobalVisibleRect(rectF)
        path.moveTo(
            rectF.left.toFloat(),
            rectF.bottom.toFloat()
        )
        path.lineTo(
            rectF.right.toFloat(),
            rectF.bottom.toFloat()
        )
        canvas.drawPath(path, paint)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // If pointerView is null, the listener is dropped.
        pointerView?.setOnClickListener(l)
    }

}
