package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Transformation

import androidx.core.content.ContextCompat

import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils

/**
 * Draws a round swatch in one of two modes: a flat color (optionally crossed out when unavailable)
 * or a bitmap clipped to a circle that can fade in.
 */
class ColorSwatchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val swatchBrush: Paint = Paint()
    private val strokeWidth: Int
    private val strokeBrush: Paint
    private val imageBrush: Paint
    private val fadeBrush: Paint
    private var diameter: Float = 0.toFloat()
    private var chipImage: Bitmap? = null
    private val whiteXBitmap: Bitmap
    private val blackXBitmap: Bitmap
    private var chipType = 0
    private var isLumaHigh = false
    private var paintStroke = false
    private var isAvailable = true
    private val animTransformation: Transformation
    private val animFadeOut: AlphaAnimation

    init {
        val resources = context.resources
        swatchBrush.apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            color = resources.getColor(R.color.transparent)
        }

        // The stroke is drawn at (diameter - strokeWidth) / 2 so the full stroke width stays
        // inside the swatch edge.
        strokeWidth = resources.getDimension(R.dimen.color_chip_stroke_width).toInt()
        strokeBrush = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = this@ColorSwatchView.strokeWidth.toFloat()
            isAntiAlias = true
        }

        imageBrush = Paint().apply { isAntiAlias = true }

        fadeBrush = Paint().apply {
            isAntiAlias = true
            alpha = 0
            // SRC_ATOP keeps only the image pixels that land on the circle already drawn on the
            // temporary canvas, which clips the bitmap to a circle.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        }

        diameter = resources.getDimension(R.dimen.large_color_swatch_diameter)
        whiteXBitmap = BitmapFactory.decodeResource(resources, R.drawable.pdp_color_unavail_x_white)
        blackXBitmap = BitmapFactory.decodeResource(resources, R.drawable.pdp_color_unavail_x_blk)
        animTransformation = Transformation()
        // Alpha runs from 0 to 1 over 750 ms, so the image fades in despite the name.
        animFadeOut = AlphaAnimation(0f, 1f)
        animFadeOut.duration = 750
    }

    private fun drawColorChip(canvas: Canvas) {
        val width = width
        val height = height
        val centerX = (width / 2).toFloat()
        val centerY = (height / 2).toFloat()
        canvas.drawCircle(centerX, centerY, diameter / 2, swatchBrush)

        if (!isAvailable) {
            // Light colors get the black X and dark colors the white X so the mark stays visible.
            val unAvailableBitmap = if (isLumaHigh) blackXBitmap else whiteXBitmap
            val left = ((width - unAvailableBitmap.width) / 2).toFloat()
            val top = ((height - unAvailableBitmap.height) / 2).toFloat()
            canvas.drawBitmap(unAvailableBitmap, left, top, null)
        }

        // A stroke outlines colors too close to the background; in dark UI mode it is always
        // drawn.
        if (paintStroke || EcommUiUtils.isInDarkUIMode(context)) {
            strokeBrush.color = ContextCompat.getColor(context, R.color.product_detail_color_chip_stroke_color)
            canvas.drawCircle(centerX, centerY, (diameter - strokeWidth) / 2, strokeBrush)
        }
    }

    private fun drawImageChip(canvas: Canvas) {

        //create an empty bitmap with size/config of the local bitmap
        val tempBitmap = Bitmap.createBitmap(chipImage?.width ?: 0, chipImage?.height ?: 0, Bitmap.Config.ARGB_8888)

        // Create a temporary canvas and use the bitmap we created above
        val tempCanvas = Canvas(tempBitmap)

        // Define a bound rectangle for drawing the circle onto the temporary canvas
        val dest = Rect(0, 0, chipImage?.width ?: 0, chipImage?.height ?: 0)

        // While the fade is running, alpha follows the animation and invalidate() asks for another
        // frame; once finished, the image is drawn fully opaque.
        if (animFadeOut.hasStarted() && !animFadeOut.hasEnded()) {
            animFadeOut.getTransformation(System.currentTimeMillis(), animTransformation)
            fadeBrush.alpha = (255 * animTransformation.alpha).toInt()
            invalidate()
        } else {
            fadeBrush.alpha = 255
        }

        // Draw the bitmap onto the temporary canvas to create the circle img
        tempCanvas.drawCircle(
                chipImage?.width?.div(2)?.toFloat() ?: 0f,
                chipImage?.height?.div(2)?.toFloat() ?: 0f,
                chipImage?.width?.div(2)?.toFloat() ?: 0f,
                swatchBrush
        )
        // The source and destination rects are equal, so the image is drawn unscaled at the top
        // left of the view, not centered like the color chip.
        chipImage?.let { tempCanvas.drawBitmap(it, dest, dest, fadeBrush) }

        canvas.drawBitmap(tempBitmap, dest, dest, imageBrush)

        val width = width
        val height = height
        strokeBrush.color = ContextCompat.getColor(context, R.color.product_detail_color_chip_stroke_color)
        canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), ((diameter - strokeWidth) / 2), strokeBrush)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (chipType == CHIP_TYPE_IMAGE) {
            drawImageChip(canvas)
        } else {
            drawColorChip(canvas)
        }
    }

    fun setColor(color: Int, isAvailable: Boolean) {
        chipType = CHIP_TYPE_COLOR
        swatchBrush.color = color
        this.isAvailable = isAvailable

        if (!isAvailable) {
            // 128 is the midpoint of the 0..255 luma range and picks which X bitmap is drawn.
            isLumaHigh = checkIfLumaHigh(color, 128)
        }

        paintStroke = checkIfLumaHigh(color, resources.getInteger(R.integer.color_chip_luma))
        invalidate()
    }

    /**
     * Overrides the diameter from the dimension resource before applying the color.
     */
    fun setColor(color: Int, isAvailable: Boolean, diameter: Float) {
        this.diameter = diameter
        setColor(color, isAvailable)
    }

    fun setImage(image: Bitmap) {
        chipType = CHIP_TYPE_IMAGE
        chipImage = image
        animFadeOut.reset()
        animFadeOut.start()
        // Samples the animation once so the first frame starts at the fade's beginning rather than
        // at full opacity.
        animFadeOut.getTransformation(System.currentTimeMillis(), animTransformation)
        invalidate()
    }

    fun setImageNoAnimation(image: Bitmap) {
        chipType = CHIP_TYPE_IMAGE
        chipImage = image
        invalidate()
    }

    /**
     * Determines if the color luma is "light" or "dark"
     *
     * @param color to consider
     * @param luma threshold to compare against
     * @return if the color's luma is above the threshold
     */
    private fun checkIfLumaHigh(color: Int, luma: Int): Boolean {

        // The weights 3483, 11717 and 1182 sum to 16382, close to 2^14, so the right shift by 14
        // maps the weighted sum back to 0..255. White gives 255*16382 >> 14 = 254. Long arithmetic
        // leaves headroom for the sums.
        val r = (0x00FF0000 and color shr 16).toLong() * 3483 // ITU-R BT.709
        val g = (0x0000FF00 and color shr 8).toLong() * 11717
        val b = (0x000000FF and color).toLong() * 1182

        return ((r + g + b) shr 14) > luma
    }

    companion object {
        private const val CHIP_TYPE_COLOR = 1
        private const val CHIP_TYPE_IMAGE = 2
    }
}
