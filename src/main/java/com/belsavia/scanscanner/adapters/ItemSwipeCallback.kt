/*
 * Adds swipe gestures to a RecyclerViewAdapter's rows. A row may be swiped right or left only if
 * its RecyclerViewItem has the matching action, and only while isSwipeEnabled returns true. While
 * the row moves, onChildDraw draws a tinted strip and the item's background icon in the uncovered
 * area and erases the rest. A finished swipe runs the item's action and rebinds the row; dragging
 * to reorder is turned off.
 */
package com.belsavia.scanscanner.adapters

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.belsavia.scanscanner.utils.Utils

class ItemSwipeCallback(
    val adapter: RecyclerViewAdapter,
    val isSwipeEnabled: () -> Boolean
) : ItemTouchHelper.SimpleCallback(0, 0) {

    private val paint = Paint()
    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * Builds ItemTouchHelper direction flags for an item. Both actions give RIGHT or LEFT, one
     * action gives just its flag, and none gives 0, so the row cannot be swiped.
     */
    private fun getSwipeDirs(item: RecyclerViewItem): Int {
        val dirs = mutableListOf<Int>()

        if (item.swipeRightAction != null) {
            dirs.add(ItemTouchHelper.RIGHT)
        }

        if (item.swipeLeftAction != null) {
            dirs.add(ItemTouchHelper.LEFT)
        }

        // Merge together dirs
        return dirs.fold(0) { acc, i ->
            acc or i
        }
    }

    private fun setSwipeBackgroundDrawable(
        itemView: View,
        backgroundDrawable: Drawable,
        swipedDistance: Float,
        canvas: Canvas
    ) {
        // A positive distance means the row moved right, so the icon sits at the left edge;
        // otherwise it sits at the right edge.
        val fromLeftToRight = swipedDistance > 0
        // The 27 dp gap is converted to pixels and kept between the icon and the row's edge; the
        // icon is centred vertically in the row.
        val padding = Utils.dpToPx(27)
        val top = itemView.top + (itemView.height - backgroundDrawable.intrinsicHeight) / 2
        val bottom = top + backgroundDrawable.intrinsicHeight
        val right =
            if (fromLeftToRight) itemView.left + padding + backgroundDrawable.intrinsicWidth else itemView.right - padding - backgroundDrawable.intrinsicWidth
        val left = if (fromLeftToRight) itemView.left + padding else itemView.right - padding

        // For a left swipe, right is smaller than left, so the arguments are passed swapped to
        // keep the bounds ordered. For example, row right 1000, padding 80 and icon width 48 give
        // bounds 872 to 920.
        if (fromLeftToRight) backgroundDrawable.setBounds(
            left,
            top,
            right,
            bottom
        ) else backgroundDrawable.setBounds(right, top, left, bottom)

        // The strip covers only the distance swiped so far: 0 to dX on the left, or width + dX to
        // width on the right, since dX is negative there.
        val backgroundRect = if (fromLeftToRight) Rect(
            0,
            itemView.top,
            swipedDistance.toInt(),
            itemView.bottom
        ) else Rect(
            itemView.width + swipedDistance.toInt(), itemView.top, itemView.width, itemView.bottom
        )
        paint.color = if (fromLeftToRight) Color.parseColor("#8020325A") else Color.parseColor("#80FF4875")
        // The alpha set here replaces the alpha given in the colour string.
        paint.alpha = 127
        canvas.drawRect(backgroundRect, paint)
        backgroundDrawable.draw(canvas)
        // Clearing from the swiped edge onward erases any part of the icon beyond the uncovered
        // strip, so the icon shows gradually as the row moves.
        if (fromLeftToRight) canvas.drawRect(
            swipedDistance,
            itemView.top.toFloat(),
            itemView.right.toFloat(),
            itemView.bottom.toFloat(),
            clearPaint
        ) else canvas.drawRect(
            itemView.left.toFloat(),
            itemView.top.toFloat(),
            itemView.right + swipedDistance,
            itemView.bottom.toFloat(),
            clearPaint
        )
    }

    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Checked each time a swipe may start, so turning swiping off takes effect without
        // recreating the callback.
        if (!isSwipeEnabled()) return 0
        // The adapter position counts banner rows, and getItem maps it to either the banner or a
        // list item.
        return getSwipeDirs(adapter.getItem(viewHolder.adapterPosition))
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val itemView = viewHolder.itemView
        val item = adapter.getItem(viewHolder.adapterPosition)

        // The sign of dX picks one side per frame. At dX of 0 nothing extra is drawn, and a
        // missing resource or drawable is skipped.
        if (dX > 0) item.swipeRightBackgroundResource?.let { backgroundRes ->
            ContextCompat.getDrawable(recyclerView.context, backgroundRes)?.let { backgroundDrawable ->
                setSwipeBackgroundDrawable(itemView, backgroundDrawable, dX, c)
            }
        }

        if (dX < 0) item.swipeLeftBackgroundResource?.let { backgroundRes ->
            ContextCompat.getDrawable(recyclerView.context, backgroundRes)?.let { backgroundDrawable ->
                setSwipeBackgroundDrawable(itemView, backgroundDrawable, dX, c)
            }
        }
    }

    /**
     * Returning false leaves the list unchanged on any drag; the constructor also passes 0 drag
     * directions.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val item = adapter.getItem(viewHolder.adapterPosition)
        when (direction) {
            ItemTouchHelper.RIGHT -> item.swipeRightAction?.invoke()
            ItemTouchHelper.LEFT -> item.swipeLeftAction?.invoke()
        }

        // Rebinding the row after the action lets it be drawn in place again rather than left
        // swiped away.
        adapter.notifyItemChanged(viewHolder.adapterPosition)
    }
}
