package com.ua.zenvenix.ecomm.components.common.ui.view

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.view.GestureDetector
import android.view.View
import android.widget.ImageView

/**
 * Abstraction over a zoomable photo view implementation.
 * */
interface PhotoView {

    /**
     * DEFAULT_MIN_SCALE and DEFAULT_MAX_SCALE (0.7 and 3.3) lie outside the stable range of 1 to
     * 2, so the allowed scale reaches below and above the stable bounds.
     */
    companion object {
        val DEFAULT_ZOOM_DURATION = 200
        val DEFAULT_MIN_SCALE = 0.7f
        val DEFAULT_MAX_SCALE = 3.3f
        val DEFAULT_MIN_STABLE_SCALE = 1f
        val DEFAULT_MAX_STABLE_SCALE = 2f
    }

    val iPhotoViewImplementation: PhotoView?
    fun setPhotoViewOnLongClickListener(listener: View.OnLongClickListener?)
    var scale: Float
    val minimumStableScale: Float
    fun setScale(scale: Float, animate: Boolean)
    fun setScale(scale: Float, focalX: Float, focalY: Float, animate: Boolean)
    /**
     * Returns nothing: the caller passes the Matrix that receives the current display matrix.
     */
    fun getDisplayMatrix(matrix: Matrix?)
    fun setDisplayMatrix(finalMatrix: Matrix?): Boolean
    val displayRect: RectF?
    fun setZoomable(zoomable: Boolean)
    var photoViewScaleType: ImageView.ScaleType?
    var minimumScale: Float
    var maximumScale: Float
    fun setScaleLevels(minimumScale: Float, mediumScale: Float, maximumScale: Float)
    fun setOnMatrixChangeListener(listener: PhotoViewAttacher.OnMatrixChangedListener?)
    fun setOnPhotoTapListener(listener: PhotoViewAttacher.OnPhotoTapListener?)
    fun setOnViewTapListener(listener: PhotoViewAttacher.OnViewTapListener?)
    val maximumStableScale: Float
    fun setOnScaleChangeListener(onScaleChangeListener: PhotoViewAttacher.OnScaleChangeListener?)
    fun setOnSingleFlingListener(onSingleFlingListener: PhotoViewAttacher.OnSingleFlingListener?)
    val visibleRectangleBitmap: Bitmap?
    fun setZoomTransitionDuration(milliseconds: Int)
    fun setOnDoubleTapListener(newOnDoubleTapListener: GestureDetector.OnDoubleTapListener?)
    fun setAllowParentInterceptOnEdge(allow: Boolean)
    fun canZoom(): Boolean
    fun setRotationTo(rotationDegree: Float)
    fun setRotationBy(rotationDegree: Float)
}
