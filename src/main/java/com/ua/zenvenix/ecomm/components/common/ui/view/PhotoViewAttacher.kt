/*
 * update builds the base matrix from the drawable, the view size and the scale type. Gestures edit
 * the supplementary matrix, and checkAndDisplayMatrix combines both, clamps the result and hands
 * it to the view. onTouch feeds the drag and tap detectors, which call back onDrag, onFling and
 * onScale. Any update, including one caused by a drawable or layout change, drops the user's zoom.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Makes an [ImageView] zoomable: pinch and double tap scale it, a drag pans the zoomed image and a
 * fling keeps it moving. The image is shown through a base matrix (the photo scale type) followed by
 * the user's zoom and pan.
 */
@SuppressLint("ClickableViewAccessibility")
class PhotoViewAttacher(val imageView: ImageView) : View.OnTouchListener, OnGestureListener, View.OnLayoutChangeListener {

    interface OnMatrixChangedListener {
        fun onMatrixChanged(rect: RectF)
    }

    interface OnPhotoTapListener {
        fun onPhotoTap(view: View, x: Float, y: Float)
        fun onOutsidePhotoTap()
    }

    interface OnViewTapListener {
        fun onViewTap(view: View, x: Float, y: Float)
    }

    interface OnScaleChangeListener {
        fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float)
    }

    interface OnSingleFlingListener {
        fun onFling(velocityX: Float, velocityY: Float): Boolean
    }

    /**
     * base fits the drawable to the view, supp holds the user's zoom and pan, and draw is base
     * followed by supp and is what the view shows.
     */
    private val baseMatrix = Matrix()
    private val suppMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val matrixValues = FloatArray(9)
    /**
     * These scratch objects are reused on every call. displayRect hands out this same rect, so a
     * later call overwrites what it returned.
     */
    private val rect = RectF()
    private val dragDetector: GestureDetector = EcommUiGestureDetector(imageView.context).also { it.setOnGestureListener(this) }
    /**
     * The SimpleOnGestureListener handles nothing; taps are left to the double-tap listener set in
     * init.
     */
    private val tapDetector = android.view.GestureDetector(imageView.context, android.view.GestureDetector.SimpleOnGestureListener())
    /**
     * Kept so the next ACTION_DOWN can stop a running fling.
     */
    private var scroller: ScrollerProxy? = null
    private var zoomable = true

    var onPhotoTapListener: OnPhotoTapListener? = null
    var onViewTapListener: OnViewTapListener? = null
    val minimumStableScale = PhotoView.DEFAULT_MIN_STABLE_SCALE
    val maximumStableScale = PhotoView.DEFAULT_MAX_STABLE_SCALE

    var photoViewScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
        set(value) {
            // MATRIX is refused because the attacher drives the view's matrix itself. A new type
            // rebuilds the base matrix.
            if (value != ImageView.ScaleType.MATRIX && value != field) {
                field = value
                update()
            }
        }

    val scale: Float
        get() {
            suppMatrix.getValues(matrixValues)
            // Length of the first column of the user's matrix: scaleX 2 and skewY 0 give 2. The
            // base fit is not included.
            return sqrt(matrixValues[Matrix.MSCALE_X].pow(2) + matrixValues[Matrix.MSKEW_Y].pow(2))
        }

    /** The drawable's bounds as shown on screen, or null without a drawable. */
    val displayRect: RectF?
        get() {
            val drawable = imageView.drawable ?: return null
            rect.set(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            drawMatrix.mapRect(rect)
            return rect
        }

    init {
        // MATRIX makes the view draw through imageMatrix. The touch listener replaces any listener
        // set on the view before.
        imageView.scaleType = ImageView.ScaleType.MATRIX
        imageView.setOnTouchListener(this)
        imageView.addOnLayoutChangeListener(this)
        tapDetector.setOnDoubleTapListener(DefaultOnDoubleTapListener(this))
    }

    fun setZoomable(zoomable: Boolean) {
        this.zoomable = zoomable
        update()
    }

    /** Rebuilds the base matrix for the current drawable and view size and drops the user's zoom. */
    fun update() {
        val drawable = imageView.drawable
        // Padding is subtracted. Before the first layout these sizes are zero or less, so the base
        // matrix stays identity.
        val viewWidth = (imageView.width - imageView.paddingLeft - imageView.paddingRight).toFloat()
        val viewHeight = (imageView.height - imageView.paddingTop - imageView.paddingBottom).toFloat()
        baseMatrix.reset()
        if (drawable != null && viewWidth > 0 && viewHeight > 0) {
            val drawableWidth = drawable.intrinsicWidth.toFloat()
            val drawableHeight = drawable.intrinsicHeight.toFloat()
            when (photoViewScaleType) {
                // CENTER only centres: a 200x100 drawable in a 400x300 area is moved by (100, 100)
                // at its own size.
                ImageView.ScaleType.CENTER -> baseMatrix.postTranslate((viewWidth - drawableWidth) / 2f, (viewHeight - drawableHeight) / 2f)
                ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_INSIDE -> {
                    // For the same sizes, CENTER_CROP takes max(2, 3) = 3 and crops. CENTER_INSIDE
                    // takes min(1, min(2, 3)) = 1, so it never enlarges.
                    val fit = if (photoViewScaleType == ImageView.ScaleType.CENTER_CROP) {
                        max(viewWidth / drawableWidth, viewHeight / drawableHeight)
                    } else {
                        min(1f, min(viewWidth / drawableWidth, viewHeight / drawableHeight))
                    }
                    baseMatrix.postScale(fit, fit)
                    baseMatrix.postTranslate((viewWidth - drawableWidth * fit) / 2f, (viewHeight - drawableHeight * fit) / 2f)
                }
                else -> baseMatrix.setRectToRect(RectF(0f, 0f, drawableWidth, drawableHeight), RectF(0f, 0f, viewWidth, viewHeight),
                    when (photoViewScaleType) {
                        ImageView.ScaleType.FIT_START -> Matrix.ScaleToFit.START
                        ImageView.ScaleType.FIT_END -> Matrix.ScaleToFit.END
                        ImageView.ScaleType.FIT_XY -> Matrix.ScaleToFit.FILL
                        else -> Matrix.ScaleToFit.CENTER
                    })
            }
        }
        suppMatrix.reset()
        checkAndDisplayMatrix()
    }

    /** Scales to [scale] about the point ([focalX], [focalY]); animated over the default zoom duration. */
    fun setScale(scale: Float, focalX: Float, focalY: Float, animate: Boolean) {
        if (!animate) {
            // Replaces the whole user matrix, so any pan is lost.
            suppMatrix.setScale(scale, scale, focalX, focalY)
            checkAndDisplayMatrix()
            return
        }
        // Each frame turns the animated value into a factor against the current zoom: from 1, the
        // value 1.5 gives 1.5, then 2 gives 2 / 1.5, ending at 2. The qualified scale is needed
        // because the bare name is the parameter.
        ValueAnimator.ofFloat(this.scale, scale).apply {
            duration = PhotoView.DEFAULT_ZOOM_DURATION.toLong()
            addUpdateListener { onScale(it.animatedValue as Float / this@PhotoViewAttacher.scale, focalX, focalY) }
        }.start()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Returning false leaves the touch to the view's own handling.
        if (!zoomable || imageView.drawable == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps the parent from intercepting this gesture and halts any running fling.
                v.parent?.requestDisallowInterceptTouchEvent(true)
                scroller?.forceFinished(true)
            }
            // Released below the stable range, the image zooms back to it.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> displayRect?.takeIf { scale < minimumStableScale }?.let {
                setScale(minimumStableScale, it.centerX(), it.centerY(), true)
            }
        }
        // Both detectors see every event, and returning true claims the whole gesture.
        dragDetector.onTouchEvent(event)
        tapDetector.onTouchEvent(event)
        return true
    }

    override fun onDrag(dx: Float, dy: Float) {
        if (dragDetector.isScaling) return
        suppMatrix.postTranslate(dx, dy)
        // The clamp may undo the move; for example, a drag on an image narrower than the view is
        // centred back.
        checkAndDisplayMatrix()
        // An image that is not zoomed in lets the parent (a pager) take the gesture.
        if (scale <= minimumStableScale) imageView.parent?.requestDisallowInterceptTouchEvent(false)
    }

    override fun onFling(startX: Float, startY: Float, velocityX: Float, velocityY: Float) {
        val shown = displayRect ?: return
        val viewWidth = imageView.width
        val viewHeight = imageView.height
        // Scroller coordinates are how far the view sits inside the image: left -300 means x 300.
        val fromX = (-shown.left).roundToInt()
        val fromY = (-shown.top).roundToInt()
        // A wider image may scroll from 0 to its overflow, e.g. 1200 in a 400 view gives 0..800. A
        // narrower one is pinned to its start and does not move on that axis.
        val maxX = if (shown.width() > viewWidth) (shown.width() - viewWidth).roundToInt() else fromX
        val maxY = if (shown.height() > viewHeight) (shown.height() - viewHeight).roundToInt() else fromY
        val minX = if (shown.width() > viewWidth) 0 else fromX
        val minY = if (shown.height() > viewHeight) 0 else fromY
        val flingScroller = ScrollerProxy.getScroller(imageView.context).also { scroller = it }
        flingScroller.fling(fromX, fromY, velocityX.roundToInt(), velocityY.roundToInt(), minX, maxX, minY, maxY, 0, 0)
        var lastX = fromX
        var lastY = fromY
        imageView.postOnAnimation(object : Runnable {
            override fun run() {
                if (flingScroller.isFinished || !flingScroller.computeScrollOffset()) return
                // Applies only the step since the previous frame, as suppMatrix already holds the
                // earlier ones.
                suppMatrix.postTranslate((lastX - flingScroller.currX).toFloat(), (lastY - flingScroller.currY).toFloat())
                lastX = flingScroller.currX
                lastY = flingScroller.currY
                checkAndDisplayMatrix()
                imageView.postOnAnimation(this)
            }
        })
    }

    override fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
        // Applies only steps that head back inside the limits: at the maximum only a factor below
        // 1 passes, and at the minimum only one above 1.
        if ((scale < PhotoView.DEFAULT_MAX_SCALE || scaleFactor < 1f) && (scale > PhotoView.DEFAULT_MIN_SCALE || scaleFactor > 1f)) {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
            checkAndDisplayMatrix()
        }
    }

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Only a real size or position change rebuilds, since update drops the zoom.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) update()
    }

    /** Keeps the image on screen: an image smaller than the view is centred, a larger one keeps no gap at its edges. */
    private fun checkAndDisplayMatrix() {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        val shown = displayRect
        if (shown != null) {
            val viewWidth = imageView.width.toFloat()
            val viewHeight = imageView.height.toFloat()
            val dx = when {
                // A narrow image is centred: width 200 in 400 with left 30 gives dx 70, moving
                // left to 100. A wide image has any gap at its left or right closed.
                shown.width() <= viewWidth -> (viewWidth - shown.width()) / 2 - shown.left
                shown.left > 0 -> -shown.left
                shown.right < viewWidth -> viewWidth - shown.right
                else -> 0f
            }
            val dy = when {
                shown.height() <= viewHeight -> (viewHeight - shown.height()) / 2 - shown.top
                shown.top > 0 -> -shown.top
                shown.bottom < viewHeight -> viewHeight - shown.bottom
                else -> 0f
            }
            // The correction goes into suppMatrix, so later gestures start from the clamped
            // position; the draw matrix is then rebuilt with it.
            suppMatrix.postTranslate(dx, dy)
            drawMatrix.set(baseMatrix)
            drawMatrix.postConcat(suppMatrix)
        }
        imageView.imageMatrix = drawMatrix
    }
}
