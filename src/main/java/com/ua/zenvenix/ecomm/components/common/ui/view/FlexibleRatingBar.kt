/*
 * Reads its colours and star size once at construction and measures exactly one row of numStars
 * cells. It draws every star itself from a single reused Path and Paint rather than through the
 * bar's own drawables. The inherited rating and star count drive both the measuring and the
 * drawing.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar
import com.ua.zenvenix.ecomm.components.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * A rating bar whose stars have the size (starWidth, starHeight) and the colours (colorFillOn for the
 * rated part, colorFillOff for the rest) its attributes give; a star is filled in proportion to the
 * rating, so 3.5 fills three stars and half of the fourth.
 */
class FlexibleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.ratingBarStyle,
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    private val fillOn: Int
    private val fillOff: Int
    private val starWidth: Int
    private val starHeight: Int
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val star = Path()

    init {
        val density = resources.displayMetrics.density
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FlexibleRatingBar, 0, 0)
        fillOn = ta.getColor(R.styleable.FlexibleRatingBar_colorFillOn, Color.BLACK)
        fillOff = ta.getColor(R.styleable.FlexibleRatingBar_colorFillOff, Color.LTGRAY)
        // Without the attributes, stars are 16 dp square, which is 48 px at density 3.
        starWidth = ta.getDimensionPixelSize(R.styleable.FlexibleRatingBar_starWidth, (16 * density).toInt())
        starHeight = ta.getDimensionPixelSize(R.styleable.FlexibleRatingBar_starHeight, (16 * density).toInt())
        ta.recycle()
    }

    /**
     * Width is the padding plus one cell per star, e.g. 5 stars of 48 px give 240 px. resolveSize
     * then lets an exact parent spec, or a smaller at-most spec, win.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(paddingLeft + paddingRight + numStars * starWidth, widthMeasureSpec),
            resolveSize(paddingTop + paddingBottom + starHeight, heightMeasureSpec)
        )
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        for (i in 0 until numStars) {
            val left = (paddingLeft + i * starWidth).toFloat()
            val top = paddingTop.toFloat()
            starPath(left, top)
            // Each star is first painted whole in the off colour, then painted again in the on
            // colour through a clip.
            paint.color = fillOff
            canvas.drawPath(star, paint)
            // This is the part of the star covered by the rating. With rating 3.5, star 3
            // (zero-based) gets 0.5, and star 4 gets 0 and is skipped.
            val filled = (rating - i).coerceIn(0f, 1f)
            if (filled > 0f) {
                // save and restore keep the clip from narrowing the following stars.
                canvas.save()
                canvas.clipRect(left, top, left + starWidth * filled, top + starHeight)
                paint.color = fillOn
                canvas.drawPath(star, paint)
                canvas.restore()
            }
        }
    }

    /** A five-pointed star inscribed in the star's cell at (left, top). */
    private fun starPath(left: Float, top: Float) {
        val cx = left + starWidth / 2f
        val cy = top + starHeight / 2f
        val outerX = starWidth / 2f
        val outerY = starHeight / 2f
        star.reset()
        for (point in 0 until 10) {
            // Even points lie on the outer ellipse and odd ones at 0.4 of it, giving five tips and
            // five inner corners.
            val radiusScale = if (point % 2 == 0) 1f else 0.4f
            // Steps of 36 degrees starting at -90, so the first tip points straight up.
            val angle = Math.PI / 5 * point - Math.PI / 2
            val x = cx + (outerX * radiusScale * cos(angle)).toFloat()
            val y = cy + (outerY * radiusScale * sin(angle)).toFloat()
            if (point == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
    }
}
