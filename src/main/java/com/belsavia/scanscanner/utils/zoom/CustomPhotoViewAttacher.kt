/*
 * Lets the parent view take over horizontal swipes from the PhotoView attacher only when the image
 * is unzoomed, or when a drag longer than the threshold has left the shown image where it was. A
 * down event records the start X and the image centre, and an up event clears that centre. Move
 * events compare both with the current values, then every event goes on to the base handler.
 */
package com.belsavia.scanscanner.utils.zoom

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.github.chrisbanes.photoview.PhotoViewAttacher
import kotlin.math.abs

class CustomPhotoViewAttacher(imageView: ImageView) : PhotoViewAttacher(imageView) {

    private var downX = 0f
    private var initialRectPosition: Float? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            downX = event.rawX
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The image centre at touch start; if it is still the same later, the image did
                // not pan during this drag.
                initialRectPosition = displayRect.centerX()
            } else {
                initialRectPosition = null
            }
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            val delta = event.rawX - downX //movementAxisRelativeDelta
            // At scale 1 there is nothing to pan, so the parent may take the swipe.
            if (scale == 1f) {
                super.setAllowParentInterceptOnEdge(true)
                return super.onTouch(v, event)
            }
            initialRectPosition?.let { rectPosition ->
                val transitionDetected = abs(delta) > dragThreshold
                // Let the parent take over only after a long drag while the image rect hasn't moved
                val canSwipe = when {
                    // Example: a 250 px drag with the centre unchanged lets the parent swipe,
                    // while a 150 px drag does not.
                    delta > 0 && !transitionDetected -> false
                    delta > 0 && transitionDetected -> {
                        rectPosition - displayRect.centerX() == 0f
                    }
                    delta <= 0 && !transitionDetected -> false
                    delta <= 0 && transitionDetected -> {
                        rectPosition - displayRect.centerX() == 0f
                    }
                    else -> false
                }
                if (canSwipe) {
                    super.setAllowParentInterceptOnEdge(true)
                } else {
                    super.setAllowParentInterceptOnEdge(false)
                }
            } ?: throw RuntimeException("Aaaaaaaaaaaaaaaaaaaaaa…!")
        }

        return super.onTouch(v, event)
    }

    companion object {
        private const val dragThreshold = 200
    }
}
