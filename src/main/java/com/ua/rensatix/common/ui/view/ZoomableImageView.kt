package com.ua.rensatix.common.ui.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.math.MathUtils
import com.ua.zenvenix.ecomm.components.common.ui.view.ScrollerProxy
import com.ua.rensatix.R
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Handles zooming within the imageView. The image will begin centered.
 */
@SuppressLint("ClickableViewAccessibility")
class ZoomableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Maps the drawable's intrinsic bounds into the padded view area according to
     * photoViewScaleType; rebuilt on layout, frame or drawable changes.
     */
    private val baseMatrix = Matrix()
    /**
     * Scratch result of baseMatrix then suppMatrix, rebuilt on every read of drawMatrix and also
     * returned by getImageMatrix.
     */
    private val imageMatrix = Matrix()
    /**
     * User zoom and pan applied on top of baseMatrix; reset whenever baseMatrix is rebuilt.
     */
    private val suppMatrix = Matrix()
    /**
     * Reused buffer for Matrix.getValues so reading the scale does not allocate.
     */
    private val matrixValues = FloatArray(9)

    /**
     * Reused by getDisplayRect, so each call overwrites the rect returned by the previous call.
     */
    private val _displayRect = RectF()

    /**
     * Stable range: double-tap toggles between these two values, and releasing outside them
     * animates back to the nearest bound. Pinching may go beyond them as far as minScale and
     * maxScale.
     */
    private val minimumStableScale = 1f
    private val maximumStableScale = 2f

    private var allowParentInterceptOnEdge = true
    /**
     * Records which horizontal edge the image touches after the last bounds check; drag uses it to
     * decide whether the parent may take the gesture.
     */
    private var scrollEdge = EDGE_BOTH

    private var shouldBlockParentIntercept = false
    private var flingRunnable: FlingRunnable? = null

    private var photoViewScaleType = ScaleType.FIT_CENTER

    private val tapDetector = GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                return this@ZoomableImageView.callOnClick()
            }

            override fun onDoubleTap(ev: MotionEvent): Boolean {
                // A scale below 2 zooms to 2; a scale of 2 or above returns to 1.
                val scale = scale
                val nextScale = if (scale < maximumStableScale) {
                    maximumStableScale
                } else {
                    minimumStableScale
                }
                setScale(nextScale, ev.x, ev.y, true)
                return true
            }
        }
    )
    private val scaleDetector = ScaleGestureDetector(
        context,
        object : ScaleGestureDetector.OnScaleGestureListener {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scaleFactor = detector.scaleFactor

                // A zero previous span can yield NaN or infinite factors, which would corrupt the
                // matrix permanently.
                if (scaleFactor.isNaN() || scaleFactor.isInfinite()) {
                    return false
                }

                this@ZoomableImageView.onScale(scaleFactor, detector.focusX, detector.focusY)

                return true
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {}
        }
    )
    private val dragDetector = DragDetector(context)
    /**
     * Only a real change of bounds rebuilds the base matrix, which also resets any zoom the user
     * applied.
     */
    private val onLayoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (top != oldTop || bottom != oldBottom || left != oldLeft || right != oldRight) {
            updateBaseMatrix()
        }
    }

    private val minScale: Float

    private val maxScale: Float

    init {
        // The view draws through its own matrix; the wanted fit mode is held in photoViewScaleType
        // instead.
        scaleType = ScaleType.MATRIX

        isDrawingCacheEnabled = true

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ZoomableImageView, defStyle, 0)
        // With the defaults, pinching can reach 0.7 to 3.3, a wider range than the stable 1 to 2.
        minScale = attributes.getFloat(R.styleable.ZoomableImageView_minScale, 0.7F)
        maxScale = attributes.getFloat(R.styleable.ZoomableImageView_maxScale, 3.3F)
        attributes.recycle()

        // Also called from onAttachedToWindow, so the listeners return after onDetachedFromWindow
        // removes them.
        setListeners()
    }

    companion object {
        private const val DURATION_DOUBLE_TAP_VOLUME = 200L
        private const val EDGE_BOTH = 2
        private const val EDGE_LEFT = 0
        private const val EDGE_NONE = -1
        private const val EDGE_RIGHT = 1
    }

    private fun animateScale(from: Float, to: Float, focalX: Float, focalY: Float) {
        val valueAnimator = ValueAnimator.ofFloat(from, to).apply {
            duration = DURATION_DOUBLE_TAP_VOLUME
        }

        valueAnimator.addUpdateListener { valueAnimator1 ->
            val targetScale = valueAnimator1.animatedValue as Float
            // onScale multiplies the current scale, so each frame passes the ratio between the
            // target and the current scale. For example, a frame that moves the scale from 1.5 to
            // 1.6 passes 1.6 / 1.5, about 1.067.
            onScale(targetScale / this@ZoomableImageView.scale, focalX, focalY)
        }
        valueAnimator.start()
    }

    private fun cancelFling() {
        flingRunnable?.cancelFling()
        flingRunnable = null
    }

    private fun checkAndDisplayMatrix() {
        if (checkMatrixBounds()) {
            // checkMatrixBounds always returns true, so the matrix is always applied here.
            setImageMatrix(this.drawMatrix)
        }
    }

    private fun checkMatrixBounds(): Boolean {
        // Computes the translation that keeps the image inside the view: it centers or aligns an
        // axis that fits, and removes any gap at an edge of an axis that overflows.
        val rect = getDisplayRect(this.drawMatrix)

        val height = rect.height()
        val width = rect.width()

        val viewHeight = innerHeight.toFloat()
        // Example: an image 400 high in a view 1000 high with FIT_CENTER gives startY = 300 -
        // rect.top.
        val startY = if (height <= viewHeight) {
            when (photoViewScaleType) {
                ScaleType.FIT_START -> -rect.top
                ScaleType.FIT_END -> viewHeight - height - rect.top
                else -> (viewHeight - height) / 2 - rect.top
            }
        } else {
            if (rect.top > 0) {
                -rect.top
            } else {
                if (rect.bottom < viewHeight) {
                    viewHeight - rect.bottom
                } else 0F
            }
        }
        val viewWidth = innerWidth.toFloat()
        val startX = if (width <= viewWidth) {
            scrollEdge = EDGE_BOTH

            when (photoViewScaleType) {
                ScaleType.FIT_START -> -rect.left
                ScaleType.FIT_END -> viewWidth - width - rect.left
                else -> (viewWidth - width) / 2 - rect.left
            }
        } else {
            if (rect.left > 0) {
                scrollEdge = EDGE_LEFT
                -rect.left
            } else {
                if (rect.right < viewWidth) {
                    scrollEdge = EDGE_RIGHT
                    viewWidth - rect.right
                } else {
                    scrollEdge = EDGE_NONE
                    0F
                }
            }
        }

        // The shift is applied to suppMatrix, so it persists across later gestures and is not
        // limited to this draw.
        suppMatrix.postTranslate(startX, startY)

        return true
    }

    private fun getDisplayRect(): RectF {
        // Need to update the matrix first in case it changes
        checkMatrixBounds()

        return getDisplayRect(drawMatrix)
    }

    private val drawMatrix: Matrix
        get() {
            imageMatrix.set(baseMatrix)
            imageMatrix.postConcat(suppMatrix)
            return imageMatrix
        }

    private fun getDisplayRect(matrix: Matrix): RectF {
        // Assumes a drawable is set; callers check hasDrawable first or are reached only through
        // touch handling, which is gated on it.
        _displayRect.set(0F, 0F, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        matrix.mapRect(_displayRect)
        return _displayRect
    }

    private fun getValue(matrix: Matrix, whichValue: Int): Float {
        matrix.getValues(matrixValues)
        return matrixValues[whichValue]
    }

    private val innerHeight: Int
        get() = height - paddingTop - paddingBottom

    private val innerWidth: Int
        get() = width - paddingLeft - paddingRight

    private val hasDrawable: Boolean
        get() = drawable != null

    /**
     * Tracks one active pointer for panning and fling velocity. Movement is ignored until the
     * touch slop is exceeded, so taps are not turned into drags.
     */
    private inner class DragDetector(context: Context) {
        private var lastTouchX = 0F
        private var lastTouchY = 0F
        private var touchSlop = 0F
        private var minVelocity = 0F
        private var mActivePointerId = MotionEvent.INVALID_POINTER_ID
        /**
         * Stays 0 and is never updated, so positions are read from pointer index 0; the fallbacks
         * cover a failed lookup.
         */
        private var mActivePointerIndex = 0
        private var velocityTracker: VelocityTracker? = null
        private var _isDragging = false

        init {
            context.let {
                ViewConfiguration.get(it)
            }.also {
                minVelocity = it.scaledMinimumFlingVelocity.toFloat()
                touchSlop = it.scaledTouchSlop.toFloat()
            }
        }

        @SuppressLint("Recycle")
        fun onTouchEvent(ev: MotionEvent): Boolean {
            try {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mActivePointerId = ev.getPointerId(0)

                        velocityTracker = VelocityTracker.obtain().also {
                            it.addMovement(ev)
                        }

                        lastTouchX = getActiveX(ev)
                        lastTouchY = getActiveY(ev)
                        _isDragging = false
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        mActivePointerId = MotionEvent.INVALID_POINTER_ID
                        // Recycle Velocity Tracker
                        recycle()
                    }
                    MotionEvent.ACTION_UP -> {
                        mActivePointerId = MotionEvent.INVALID_POINTER_ID

                        velocityTracker?.let {
                            if (_isDragging) {
                                lastTouchX = getActiveX(ev)
                                lastTouchY = getActiveY(ev)

                                // Compute velocity in pixels per second
                                it.addMovement(ev)
                                // Units of 1000 give velocity in pixels per second, matching
                                // scaledMinimumFlingVelocity.
                                it.computeCurrentVelocity(1000)

                                val vX = it.xVelocity
                                val vY = it.yVelocity

                                // If the velocity is greater than minVelocity, perform a fling
                                if (max(abs(vX), abs(vY)) >= minVelocity) {
                                    Timber.d("ZoomableImageView: fling")
                                    flingRunnable = flingRunnable ?: context?.let { FlingRunnable(it) }
                                    // The velocity is negated because the scroller's position is
                                    // the negative of the image offset. Dividing by 3 damps the
                                    // fling.
                                    flingRunnable?.fling(innerWidth, innerHeight, (-vX).toInt() / 3, (-vY).toInt() / 3)
                                    post(flingRunnable)
                                }
                            }
                        }

                        // Recycle Velocity Tracker
                        recycle()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val activeX = getActiveX(ev)
                        val activeY = getActiveY(ev)
                        val dX = activeX - lastTouchX
                        val dY = activeY - lastTouchY

                        if (!_isDragging) {
                            // Use Pythagoras to see if drag length is larger than
                            // touch slop
                            _isDragging = sqrt((dX * dX + dY * dY).toDouble()) >= touchSlop
                        }

                        if (_isDragging) {
                            if (!scaleDetector.isInProgress) {
                                Timber.d("ZoomableImageView: drag")
                                // Panning is skipped while pinching, because the scale detector
                                // moves the focus at the same time.
                                suppMatrix.postTranslate(dX, dY)
                                checkAndDisplayMatrix()

                                /**
                                 * Here we decide whether to let the ImageView's parent to start taking
                                 * over the touch event.
                                 *
                                 * First we check whether this function is enabled. We never want the
                                 * parent to take over if we're scaling. We then check the edge we're
                                 * on, and the direction of the scroll (i.e. if we're pulling against
                                 * the edge, aka 'overscrolling', let the parent take over).
                                 */
                                parent?.requestDisallowInterceptTouchEvent(
                                    !(
                                        allowParentInterceptOnEdge &&
                                            !shouldBlockParentIntercept && (
                                            scrollEdge == EDGE_BOTH || (scrollEdge == EDGE_LEFT && dX >= 1f) ||
                                                scrollEdge == EDGE_RIGHT && dX <= -1f
                                            )
                                        )
                                )

                                // The last position advances only once dragging has begun, so
                                // movement below the slop accumulates until the slop is crossed.
                                lastTouchX = activeX
                                lastTouchY = activeY
                                velocityTracker?.addMovement(ev)
                            } else {
                                lastTouchX = activeX
                                lastTouchY = activeY
                            }
                        }
                    }
                    MotionEvent.ACTION_POINTER_UP -> {
                        // The action is compared unmasked, so this branch matches only when the
                        // index bits are 0.
                        val pointerIndex = (ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                        val pointerId = ev.getPointerId(pointerIndex)
                        if (pointerId == mActivePointerId) {
                            // This was our active pointer going up. Choose a new
                            // active pointer and adjust accordingly.
                            val newPointerIndex = if (pointerIndex == 0) 1 else 0
                            mActivePointerId = ev.getPointerId(newPointerIndex)
                            lastTouchX = ev.getX(newPointerIndex)
                            lastTouchY = ev.getY(newPointerIndex)
                        }
                    }
                }
            } catch (e: IllegalArgumentException) {
            }
            return true
        }

        /**
         * Helper method to get the accurate activeX
         *
         * @param ev MotionEvent
         */
        private fun getActiveX(ev: MotionEvent): Float {
            return try {
                ev.getX(mActivePointerIndex)
            } catch (e: Throwable) {
                ev.x
            }
        }

        /**
         * Helper method to get the accurate activeY
         *
         * @param ev MotionEvent
         */
        private fun getActiveY(ev: MotionEvent): Float {
            return try {
                ev.getY(mActivePointerIndex)
            } catch (e: Throwable) {
                ev.y
            }
        }

        val isDragging: Boolean
            get() = _isDragging

        fun recycle() {
            velocityTracker?.recycle()
            velocityTracker = null
        }
    }

    private var scale: Float
        get() = sqrt(getValue(suppMatrix, Matrix.MSCALE_X).pow(2) + getValue(suppMatrix, Matrix.MSKEW_Y).pow(2))
        set(scale) {
            // Zooms about the view's center, derived from right and bottom.
            setScale(scale, (right / 2).toFloat(), (bottom / 2).toFloat(), false)
        }

    private fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
        // The scale is blocked from growing past maxScale or shrinking past minScale, but a
        // gesture moving back toward range is always allowed. The last step can overshoot a bound
        // by up to one factor.
        if (scale < maxScale || scaleFactor < 1f) {
            if (scale > minScale || scaleFactor > 1f) {
                suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
                checkAndDisplayMatrix()
            }
        }
    }

    /**
     * Reset the supplementary Matrix, and then display.
     */
    private fun resetMatrix() {
        suppMatrix.reset()
        setImageMatrix(this.drawMatrix)
        // Re-centers the image under the new base matrix. It runs after setImageMatrix, so its
        // correction reaches the screen on the next matrix update.
        checkMatrixBounds()
    }

    private fun setListeners() {
        setOnTouchListener { v, event ->
            if (!hasDrawable) {
                return@setOnTouchListener false
            }

            var handled = false

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Holds the gesture at first; drag handling may release it to the parent once
                    // the image reaches an edge.
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                    cancelFling()
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // If the user has zoomed outside the stable range, zoom back
                    // into it
                    getDisplayRect()?.takeIf {
                        // Check if the scale is outside the stable range
                        scale < minimumStableScale || scale > maximumStableScale
                    }?.let { rect ->
                        val newMinimumScale = MathUtils.clamp(scale, minimumStableScale, maximumStableScale)

                        animateScale(scale, newMinimumScale, rect.centerX(), rect.centerY())
                        handled = true
                    }
                }
            }

            if (!handled) {
                val wasScaling = scaleDetector.isInProgress
                val wasDragging = dragDetector.isDragging

                scaleDetector.onTouchEvent(event)
                handled = dragDetector.onTouchEvent(event)

                val didntScale = !wasScaling && !scaleDetector.isInProgress
                val didntDrag = !(wasDragging && dragDetector.isDragging)

                // Bound checks: precedence makes this (didntScale && didntDrag) || scale > 1, so
                // any zoom above 1 blocks the parent.
                shouldBlockParentIntercept = didntScale && didntDrag || scale > minimumStableScale
            }

            // The tap detector sees every event, including those consumed by the snap-back above.
            tapDetector.onTouchEvent(event) || handled
        }

        addOnLayoutChangeListener(onLayoutChangeListener)
    }

    override fun getImageMatrix(): Matrix {
        return imageMatrix
    }

    override fun onAttachedToWindow() {
        setListeners()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        removeOnLayoutChangeListener(onLayoutChangeListener)
        setOnTouchListener(null)

        dragDetector.recycle()
        cancelFling()

        super.onDetachedFromWindow()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Rebuilds the base after layout has set new bounds, which also discards the user zoom.
        return super.setFrame(l, t, r, b).also {
            updateBaseMatrix()
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateBaseMatrix()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        updateBaseMatrix()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        updateBaseMatrix()
    }

    private fun setPhotoViewScaleType(scaleType: ScaleType) {
        if (scaleType == ScaleType.MATRIX || scaleType == photoViewScaleType) {
            return
        }

        photoViewScaleType = scaleType

        updateBaseMatrix()
    }

    private fun setScale(scale: Float, focalX: Float, focalY: Float, animate: Boolean) {
        when {
            // Unlike pinching, explicit scale requests outside 1 to 2 are only logged and ignored.
            scale < minimumStableScale -> {
                Timber.d("Scale must be within the range of minScale and maxScale")
            }
            scale > maximumStableScale -> {
                Timber.d("Scale must be within the range of minScale and maxScale")
            }
            animate -> {
                animateScale(this.scale, scale, focalX, focalY)
            }
            else -> {
                // setScale replaces suppMatrix, dropping any pan; checkAndDisplayMatrix then
                // re-clamps it.
                suppMatrix.setScale(scale, scale, focalX, focalY)
                checkAndDisplayMatrix()
            }
        }
    }

    private fun updateBaseMatrix() {
        // Without a drawable there are no intrinsic sizes to fit. Intrinsic sizes of -1 or 0 would
        // produce negative or infinite scales.
        drawable ?: return

        val viewWidth = innerWidth.toFloat()
        val viewHeight = innerHeight.toFloat()
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        baseMatrix.reset()

        val widthScale = viewWidth / drawableWidth.toFloat()
        val heightScale = viewHeight / drawableHeight.toFloat()

        if (photoViewScaleType == ScaleType.CENTER) {
            // CENTER keeps the drawable at its natural size, centered in the view, and may crop
            // it.
            baseMatrix.postTranslate((
                viewWidth - drawableWidth
            ) / 2F, (
                viewHeight - drawableHeight
            ) / 2F)
        } else if (photoViewScaleType == ScaleType.CENTER_CROP) {
            val scale = max(widthScale, heightScale)
            baseMatrix.postScale(scale, scale)
            baseMatrix.postTranslate((
                viewWidth - drawableWidth * scale
            ) / 2F,
                (viewHeight - drawableHeight * scale) / 2F
            )
        } else if (photoViewScaleType == ScaleType.CENTER_INSIDE) {
            // CENTER_INSIDE never enlarges the image; it only shrinks it to fit.
            val scale = min(1.0f, min(widthScale, heightScale))
            baseMatrix.postScale(scale, scale)
            baseMatrix.postTranslate((
                viewWidth - drawableWidth * scale
            ) / 2F,
                (viewHeight - drawableHeight * scale) / 2F
            )
        } else {
            val mTempSrc = RectF(
                0F,
                0F,
                drawableWidth.toFloat(),
                drawableHeight.toFloat()
            )
            val mTempDst = RectF(0F, 0F, viewWidth, viewHeight)

            when (photoViewScaleType) {
                ScaleType.FIT_CENTER -> {
                    baseMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.CENTER)
                }
                ScaleType.FIT_START -> {
                    baseMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.START)
                }
                ScaleType.FIT_END -> {
                    baseMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.END)
                }
                ScaleType.FIT_XY -> {
                    baseMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.FILL)
                }
                else -> {}
            }
        }
        resetMatrix()
    }

    /**
     * Drives a fling by feeding scroller deltas into suppMatrix once per animation frame.
     */
    private inner class FlingRunnable(context: Context) : Runnable {

        private val scroller: ScrollerProxy = ScrollerProxy.getScroller(context)
        private var currentX = 0
        private var currentY = 0

        fun cancelFling() {
            scroller.forceFinished(true)
        }

        fun fling(viewWidth: Int, viewHeight: Int, velocityX: Int, velocityY: Int) {
            val rect = getDisplayRect()

            // Scroll position is the distance the image's left edge sits left of the view, so 0
            // shows the left edge.
            val startX = (-rect.left).roundToInt()
            val minX: Int
            val maxX: Int
            val minY: Int
            val maxY: Int

            if (viewWidth < rect.width()) {
                minX = 0
                // Example: a 1500-wide image in a 1000-wide view can scroll from 0 to 500.
                maxX = (rect.width() - viewWidth).roundToInt()
            } else {
                // An axis that fits is pinned at its current position so the fling cannot move it.
                minX = startX
                maxX = startX
            }

            val startY = (-rect.top).roundToInt()

            if (viewHeight < rect.height()) {
                minY = 0
                maxY = (rect.height() - viewHeight).roundToInt()
            } else {
                minY = startY
                maxY = startY
            }

            currentX = startX
            currentY = startY

            // If we actually can move, fling the scroller
            if (startX != maxX || startY != maxY) {
                scroller.fling(
                    startX, startY, velocityX, velocityY, minX,
                    maxX, minY, maxY, 0, 0
                )
            }
        }

        override fun run() {
            if (scroller.isFinished) {
                return  // remaining post that should not be handled
            }

            if (scroller.computeScrollOffset()) {
                val newX = scroller.currX
                val newY = scroller.currY

                // Applies only the delta since the last frame, because suppMatrix accumulates.
                // Bounds are not rechecked, because the scroller limits already keep the image in
                // range.
                suppMatrix.postTranslate((currentX - newX).toFloat(), (currentY - newY).toFloat())
                setImageMatrix(drawMatrix)

                currentX = newX
                currentY = newY

                // Post On animation
                postOnAnimation(this)
            }
        }
    }
}
