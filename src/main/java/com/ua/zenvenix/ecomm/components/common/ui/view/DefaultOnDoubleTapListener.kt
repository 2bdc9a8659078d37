package com.ua.zenvenix.ecomm.components.common.ui.view

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Maps a single tap to photo or view tap callbacks and a double tap to toggling between the stable
 * minimum and maximum scale.
 */
class DefaultOnDoubleTapListener(photoViewAttacher: PhotoViewAttacher) : GestureDetector.OnDoubleTapListener {
    private var photoViewAttacher: PhotoViewAttacher? = null

    init {
        setPhotoViewAttacher(photoViewAttacher)
    }

    fun setPhotoViewAttacher(newPhotoViewAttacher: PhotoViewAttacher) {
        photoViewAttacher = newPhotoViewAttacher
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (photoViewAttacher == null) return false
        val imageView = photoViewAttacher?.imageView

        if (photoViewAttacher?.onPhotoTapListener != null) {
            val displayRect = photoViewAttacher?.displayRect
            if (null != displayRect) {
                val x = e.x
                val y = e.y

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {
                    // Normalizes the tap to 0..1 within the displayed image, e.g. x=150 in a rect
                    // from 100 to 300 gives 0.25.
                    val xResult = (x - displayRect.left) / displayRect.width()
                    val yResult = (y - displayRect.top) / displayRect.height()

                    if (imageView != null) {
                        photoViewAttacher?.onPhotoTapListener?.onPhotoTap(imageView, xResult, yResult)
                    }
                    // A tap on the photo is consumed; a tap outside it still falls through to the
                    // view tap listener.
                    return true
                } else {
                    photoViewAttacher?.onPhotoTapListener?.onOutsidePhotoTap()
                }
            }
        }

        if (photoViewAttacher?.onViewTapListener != null && imageView != null) {
            photoViewAttacher?.onViewTapListener?.onViewTap(imageView, e.x, e.y)
        }
        return false
    }

    override fun onDoubleTap(ev: MotionEvent): Boolean {
        if (photoViewAttacher == null) return false
        try {
            val scale = photoViewAttacher?.scale ?: 0.0f
            val x = ev.x
            val y = ev.y
            // Below maximum, zooms to maximum at the tap point; at or above it, resets to minimum.
            if (scale < photoViewAttacher?.maximumStableScale ?: 0.00f) {
                photoViewAttacher?.maximumStableScale?.let {
                    photoViewAttacher?.setScale(it, x, y, true)
                }
            } else {
                photoViewAttacher?.minimumStableScale?.let {
                    photoViewAttacher?.setScale(it, x, y, true)
                }
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
        }
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

}
