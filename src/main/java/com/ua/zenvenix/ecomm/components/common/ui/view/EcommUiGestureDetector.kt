package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.ViewConfiguration
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Turns touch events into drag, fling and scale callbacks. setOnGestureListener must be called
 * before the first gesture, since reading mListener before then throws.
 */
internal class EcommUiGestureDetector(context: Context) : GestureDetector {

    override var isDragging: Boolean = false

    /**
     * Active pointer is the id for generality.
     * Primary "active" if it is the first unassociated pointer to go down
     * (synonymous with finger 1 config)
     */
    private var mActivePointerId = INVALID_POINTER_ID
    private var mActivePointerIndex = 0

    /**
     * For disambiguating _gesture_ (not pointer) events by remembering previous position
     */
    internal var mLastTouchX: Float = 0.toFloat()
    internal var mLastTouchY: Float = 0.toFloat()

    internal val mTouchSlop: Float
    internal val mMinimumVelocity: Float

    protected lateinit var mListener: OnGestureListener

    private var mVelocityTracker: VelocityTracker? = null

    protected val mDetector: ScaleGestureDetector

    override val isScaling: Boolean
        get() = mDetector.isInProgress

    init {
        val configuration = ViewConfiguration.get(context)
        mMinimumVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
        mTouchSlop = configuration.scaledTouchSlop.toFloat()

        val listener = object : ScaleGestureDetector.OnScaleGestureListener {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scaleFactor = detector.scaleFactor

                // A NaN or infinite factor is not passed on; returning false lets the scale
                // detector keep accumulating.
                if (scaleFactor.isNaN() || scaleFactor.isInfinite()) {
                    return false
                }

                mListener.onScale(scaleFactor, detector.focusX, detector.focusY)
                return true
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                // NO-OP
            }
        }
        mDetector = ScaleGestureDetector(context, listener)
    }

    /**
     * If the pointer index is invalid, ev.x (the first pointer) is used.
     */
    internal fun getActiveX(ev: MotionEvent): Float {
        return try {
            ev.getX(mActivePointerIndex)
        } catch (e: Exception) {
            ev.x
        }

    }

    internal fun getActiveY(ev: MotionEvent): Float {
        return try {
            ev.getY(mActivePointerIndex)
        } catch (e: Exception) {
            ev.y
        }

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {
            // The scale detector sees every event, including those that reach the else branch.
            mDetector.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mActivePointerId = event.getPointerId(0)
                    // A new tracker for each gesture; it is recycled on ACTION_UP or
                    // ACTION_CANCEL.
                    mVelocityTracker = VelocityTracker.obtain()
                    mVelocityTracker?.addMovement(event) ?: Timber.d("Velocity tracker is null")

                    mLastTouchX = getActiveX(event)
                    mLastTouchY = getActiveY(event)
                    isDragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val x = getActiveX(event)
                    val y = getActiveY(event)
                    val dx = x - mLastTouchX
                    val dy = y - mLastTouchY

                    if (!isDragging) {
                        // Slop is checked only until dragging starts. With a slop of 8, a move of
                        // (6, 8) is 10 away and starts a drag.
                        isDragging = sqrt((dx * dx + dy * dy).toDouble()) >= mTouchSlop
                    }

                    if (isDragging) {
                        mListener.onDrag(dx, dy)
                        // The last position moves only while dragging, so small moves add up until
                        // they pass the slop.
                        mLastTouchX = x
                        mLastTouchY = y
                        if (mVelocityTracker != null && mVelocityTracker != null) {
                            mVelocityTracker?.addMovement(event)
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    mActivePointerId = INVALID_POINTER_ID
                    if (isDragging && mVelocityTracker != null) {
                        mLastTouchX = getActiveX(event)
                        mLastTouchY = getActiveY(event)

                        mVelocityTracker?.addMovement(event)
                        // 1000 gives velocities in pixels per second.
                        mVelocityTracker?.computeCurrentVelocity(1000)

                        val vX = mVelocityTracker?.xVelocity ?: 0f
                        val vY = mVelocityTracker?.yVelocity ?: 0f

                        // A fling needs the faster axis to reach the minimum fling velocity; both
                        // velocities are passed negated.
                        if (max(abs(vX), abs(vY)) >= mMinimumVelocity) {
                            mListener.onFling(mLastTouchX, mLastTouchY, -vX, -vY)
                        }
                    }

                    // The tracker is set to null after recycling so it is not used again.
                    if (mVelocityTracker != null) {
                        mVelocityTracker?.recycle()
                        mVelocityTracker = null
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    mActivePointerId = INVALID_POINTER_ID
                    if (mVelocityTracker != null) {
                        mVelocityTracker?.recycle()
                        mVelocityTracker = null
                    }
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    // Index of the pointer that went up, taken from the action bits.
                    val pointerIndex =
                        event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                    val pointerId = event.getPointerId(pointerIndex)
                    if (pointerId == mActivePointerId) {
                        // The other pointer becomes active, and the last touch resets to its
                        // position so the next drag delta does not jump.
                        val newPointerIndex = if (pointerIndex == 0) 1 else 0
                        mActivePointerId = event.getPointerId(newPointerIndex)
                        mLastTouchX = event.getX(newPointerIndex)
                        mLastTouchY = event.getY(newPointerIndex)
                    }
                }
                else -> return true
            }

        } catch (e: IllegalArgumentException) {
            return true
        }

        return true
    }

    override fun setOnGestureListener(listener: OnGestureListener) {
        this.mListener = listener
    }

    companion object {
        private const val INVALID_POINTER_ID = -1
    }
}
