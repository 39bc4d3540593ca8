/*
 * Shows the latest captured page as a small thumbnail with a page counter, and animates a
 * full-size copy of each new capture shrinking into it. animateTakePhoto cuts the template region
 * out of the frame, fits the thumbnail inside MAX_WIDTH by MAX_HEIGHT, updates the thumbnail, then
 * moves and scales the large image onto the thumbnail over 500 ms. When that ends it hides the
 * large image and calls cameraThumbnailCallBack. updateUI fills the thumbnail from a saved file
 * without animating. Every child view is looked up by id in the inflated layout.
 */
package com.belsavia.scanscanner.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.utils.BitmapUtils
import com.belsavia.scanscanner.utils.Utils
import kotlin.math.roundToInt

class CameraThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Receives animationEnd() once each capture animation finishes; while null, nobody is told.
     */
    var cameraThumbnailCallBack : CameraThumbnailCallBack? = null

    init {
        // Every later findViewById call expects this layout's ids, and the !! throws if one is
        // missing.
        LayoutInflater.from(context).inflate(R.layout.camera_thumbnail, this)
    }

    /**
     * Bottom-right corner of the thumbnail image in screen pixels; before layout its width and
     * height are still 0.
     */
    private fun getRightBottomPoint(): Point {
        val location = IntArray(2)
        findViewById<AppCompatImageView>(R.id.camera_thumbnail_image)!!.getLocationOnScreen(location)
        return Point(
            location[0] + findViewById<AppCompatImageView>(R.id.camera_thumbnail_image)!!.width,
            location[1] + findViewById<AppCompatImageView>(R.id.camera_thumbnail_image)!!.height
        )
    }

    private fun updateThumbnail(counter:Int, bitmap: Bitmap) {
        findViewById<ConstraintLayout>(R.id.camera_thumbnail_container)!!.visibility = View.VISIBLE
        val photoCount = findViewById<TextView>(R.id.camera_thumbnail_counter)!!
        // Counts of 100 or more show as "99+", so the badge never holds more than three
        // characters.
        photoCount.text = if (counter < 100) counter.toString()  else "99+"
        findViewById<AppCompatImageView>(R.id.camera_thumbnail_image)!!.setImageBitmap(bitmap)
        findViewById<AppCompatImageView>(R.id.camera_thumbnail_image)!!.invalidate()

    }

    fun animateTakePhoto(inputBitmap: Bitmap, imagesCount:Int, templateRect: RectF) {
        findViewById<AppCompatImageView>(R.id.camera_thumbnail_large_image)!!.visibility = View.VISIBLE

        val fixedW = templateRect.width().toInt()
        val fixedH = templateRect.height().toInt()
        findViewById<AppCompatImageView>(R.id.camera_thumbnail_large_image)!!.layoutParams.width = fixedW
        findViewById<AppCompatImageView>(R.id.camera_thumbnail_large_image)!!.layoutParams.height = fixedH

        // The cut bitmap, not inputBitmap, sets the size and content of both images.
        val bitmap = BitmapUtils.cutBitmap(inputBitmap, templateRect, Size(width, height))

        val rightBottomPoint = getRightBottomPoint()

        // Divides by the larger ratio so the bitmap fits inside the template rect, e.g. 1000x1400
        // into 500x500 gives factor 2.8 and about 357x500.
        val preScaleFactor = maxOf(bitmap.width / templateRect.width(), bitmap.height / templateRect.height())
        val newW = bitmap.width / preScaleFactor
        val newH = bitmap.height / preScaleFactor
        // A second fit into the thumbnail limits, e.g. 357x500 within 200x262 px gives factor
        // about 1.91 and 187x262.
        val scaleFactor = maxOf(newW / MAX_WIDTH, newH / MAX_HEIGHT)
        val secW = (newW / scaleFactor).roundToInt()
        val secH = (newH / scaleFactor).roundToInt()
        val origin = IntArray(2)
        getLocationOnScreen(origin)
        // Shift from this view's centre to the centre of a secW-wide box whose right edge meets
        // the thumbnail's right edge; the vertical offset does the same for bottoms.
        val adjustW = rightBottomPoint.x - origin[0] - (width + secW) / 2f
        val adjustH = rightBottomPoint.y - origin[1] - (height + secH) / 2f
        // Scaling acts about the view's pivot, so these ratios shrink the large image to the
        // thumbnail's final size around the centre the translation moves.
        val scaleX = secW / newW
        val scaleY = secH / newH
        findViewById<AppCompatImageView>(R.id.camera_thumbnail_image)!!.layoutParams.width = secW
        findViewById<AppCompatImageView>(R.id.camera_thumbnail_image)!!.layoutParams.height = secH

        findViewById<AppCompatImageView>(R.id.camera_thumbnail_large_image)!!.setImageBitmap(bitmap)
        updateThumbnail(imagesCount, bitmap)

        // A previous run leaves the large image moved and shrunk, so it is reset to full size in
        // place before animating again.
        findViewById<AppCompatImageView>(R.id.camera_thumbnail_large_image)!!.translationX = 0f
        findViewById<AppCompatImageView>(R.id.camera_thumbnail_large_image)!!.translationY = 0f
        findViewById<AppCompatImageView>(R.id.camera_thumbnail_large_image)!!.scaleY = 1f
        findViewById<AppCompatImageView>(R.id.camera_thumbnail_large_image)!!.scaleX = 1f

        // Only end values are given, so the animation starts from the values just reset.
        val animatorTranlateX = PropertyValuesHolder.ofFloat("translationX", adjustW)
        val animatorTranlateY = PropertyValuesHolder.ofFloat("translationY", adjustH)
        val animatorScaleX = PropertyValuesHolder.ofFloat("scaleX", scaleX)
        val animatorScaleY = PropertyValuesHolder.ofFloat("scaleY", scaleY)

        val animator = ObjectAnimator.ofPropertyValuesHolder(
            findViewById<AppCompatImageView>(R.id.camera_thumbnail_large_image)!!,
            animatorTranlateX, animatorTranlateY, animatorScaleX, animatorScaleY
        ).setDuration(500)

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // INVISIBLE keeps the large image's layout space for the next capture.
                findViewById<AppCompatImageView>(R.id.camera_thumbnail_large_image)!!.visibility = View.INVISIBLE
                cameraThumbnailCallBack?.animationEnd()
            }
        })
        animator.start()
    }


    fun hide() {
        findViewById<ConstraintLayout>(R.id.camera_thumbnail_container)!!.visibility = View.INVISIBLE
    }

    /**
     * GONE hides the counter badge and also frees its space.
     */
    fun multiPaging(visible: Boolean ) {
        findViewById<FrameLayout>(R.id.camera_thumbnail_counter_container)!!.visibility = if (visible) View.VISIBLE
        else View.GONE
    }

    // Clicks go to the thumbnail image rather than to this container
    override fun setOnClickListener(l: OnClickListener?) {
        findViewById<AppCompatImageView>(R.id.camera_thumbnail_image)!!.setOnClickListener(l)
    }

    fun updateUI(counter:Int, path: String) {
        val bitmap = BitmapUtils.getOnlyCroppedAndRotatedBitmap(path)
        val newW = bitmap.width.toFloat()
        val newH = bitmap.height.toFloat()
        // Same fit to MAX_WIDTH by MAX_HEIGHT as in animateTakePhoto, but with no template rect.
        val scaleFactor = maxOf(newW / MAX_WIDTH, newH / MAX_HEIGHT)
        val secW = (newW / scaleFactor).roundToInt()
        val secH = (newH / scaleFactor).roundToInt()
        findViewById<AppCompatImageView>(R.id.camera_thumbnail_image)!!.layoutParams.width = secW
        findViewById<AppCompatImageView>(R.id.camera_thumbnail_image)!!.layoutParams.height = secH

        updateThumbnail(counter, bitmap)
    }

    /**
     * Thumbnail limits in pixels, converted from dp once when the class loads.
     */
    companion object {
        @JvmStatic
        val MAX_WIDTH = Utils.dpToPx(80)
        @JvmStatic
        val MAX_HEIGHT = Utils.dpToPx(105)
    }
}
