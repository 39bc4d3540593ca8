/*
 * An ItemTouchHelper callback for the history list that turns off dragging, allows swipes per row
 * type and hands finished swipes to HistoryHolder: START deletes and END shares. While a row
 * moves, onChildDraw paints a translucent strip over the uncovered area with a white share or
 * delete icon. It then clears the canvas under the shifted row so the strip shows only in the gap.
 * The icons are loaded and tinted once in init, and both paints are reused on every frame.
 */
package com.belsavia.scanscanner.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.END
import androidx.recyclerview.widget.ItemTouchHelper.START
import androidx.recyclerview.widget.RecyclerView
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.adapters.HistoryAdapter
import com.belsavia.scanscanner.adapters.HistoryAdapter.HistoryHolder


/**
 * Drag flags are 0 and swipe flags are START or END, and getSwipeDirs narrows these per row.
 */
class Swipe(val context: Context) : ItemTouchHelper.SimpleCallback(0, START or END) {
    private val paint = Paint()
    private val clearPaint = Paint()
    private var icon1: Drawable? = null
    private var icon2: Drawable? = null



    init {
        icon1 = ContextCompat.getDrawable(context, R.drawable.ic_share_swipe)
        icon2 = ContextCompat.getDrawable(context, R.drawable.ic_delete_swipe)

        icon1?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        icon2?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        // CLEAR erases the pixels wherever clearPaint draws.
        clearPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))
    }

    override fun onMove(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ): Boolean {
        // This is never reached for a drag because the drag flags are 0.
        return false
    }

    /**
     * Nothing can swipe while needToCloseEdit() is true. View type 0 keeps START or END, type 3
     * gets START only (delete), and other types get none. The casts throw for another adapter or
     * holder class.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val adapter = recyclerView.adapter as HistoryAdapter
        if (adapter.needToCloseEdit()) return 0


        when ((viewHolder as HistoryHolder).getViewType()) {
            0 -> return super.getSwipeDirs(recyclerView, viewHolder)
            3 -> return START
        }
        return 0
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }


    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (direction == START) {
            (viewHolder as HistoryHolder).swipeDelete()

        } else if (direction == END) {
            (viewHolder as HistoryHolder).swipeShare()
        }
    }

    override fun onChildDraw(
            c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // super shifts the item view by dX, and the drawing below goes on the RecyclerView canvas
        // behind it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val itemView = viewHolder.itemView
        // A positive dX is a swipe toward the right, exposing the row's left side.
        if (dX > 0) {
            val iconMarginDp = Utils.dpToPx(27)
            // This centres the icon vertically: with top 100, height 80 and an icon 24 high, the
            // icon spans 128 to 152.
            val iconTop = itemView.top + (itemView.height - icon1!!.intrinsicHeight) / 2
            val iconBottom = iconTop + icon1!!.intrinsicHeight

            val iconRight = itemView.left + iconMarginDp + icon1!!.intrinsicWidth
            val iconLeftFull = itemView.left + iconMarginDp
            icon1!!.setBounds(iconLeftFull, iconTop, iconRight, iconBottom)

            // The strip runs from x 0 to dX, which is exactly the exposed gap.
            val clipBounds = Rect(0, itemView.top, dX.toInt(), itemView.bottom)
            paint.setColor(Color.parseColor("#8020325A"))
            // setAlpha after setColor replaces the colour's own alpha with 127.
            paint.setAlpha(127)



            c.drawRect(clipBounds, paint)

            icon1!!.draw(c)
            // This erases the strip and icon from dX to the right edge, where the shifted row
            // lies.
            c.drawRect(dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), clearPaint)
        } else if (dX < 0) {
            val iconMarginDp = Utils.dpToPx(27)
            val iconTop = itemView.top + (itemView.height - icon2!!.intrinsicHeight) / 2
            val iconBottom = iconTop + icon2!!.intrinsicHeight

            val iconLeft = itemView.right - iconMarginDp - icon2!!.intrinsicWidth
            val iconRight = itemView.right - iconMarginDp
            icon2!!.setBounds(iconLeft, iconTop, iconRight, iconBottom)

            // Example: with width 1080 and dX -200, the strip spans x 880 to 1080.
            val clipBounds = Rect(itemView.width + dX.toInt(), itemView.top, itemView.width, itemView.bottom)
            paint.setColor(Color.parseColor("#80FF4875"))
            paint.setAlpha(127)



            c.drawRect(clipBounds, paint)

            icon2!!.draw(c)
            // This clears from the left edge to right + dX, leaving only the exposed gap on the
            // right painted.
            c.drawRect(itemView.left.toFloat(), itemView.top.toFloat(), itemView.right + dX, itemView.bottom.toFloat(), clearPaint)
        }
    }
}
