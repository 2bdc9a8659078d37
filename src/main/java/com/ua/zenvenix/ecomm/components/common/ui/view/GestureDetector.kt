/*
 * PhotoViewAttacher feeds every touch event to an implementation through onTouchEvent and gets the
 * gestures back as an OnGestureListener. It reads isScaling to ignore drags during a pinch.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

import android.view.MotionEvent

/**
 * Reports drags, flings and pinches of a zoomable photo to its [OnGestureListener].
 */
interface GestureDetector {
    val isScaling: Boolean
    val isDragging: Boolean
    fun onTouchEvent(event: MotionEvent): Boolean
    fun setOnGestureListener(listener: OnGestureListener)
}

interface OnGestureListener {
    fun onDrag(dx: Float, dy: Float)
    fun onFling(startX: Float, startY: Float, velocityX: Float, velocityY: Float)
    fun onScale(scaleFactor: Float, focusX: Float, focusY: Float)
}
