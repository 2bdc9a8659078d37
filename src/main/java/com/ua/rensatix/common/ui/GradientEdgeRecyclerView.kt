package com.ua.rensatix.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.ua.rensatix.R

/**
 * Fades the top and bottom edges over gradientHeight pixels by masking the children that are
 * already drawn.
 */
class GradientEdgeRecyclerView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val gradientPaintTop: Paint
    private val gradientHeight =
        context.resources.getDimensionPixelOffset(R.dimen.onboarding_gradient_height)

    private var currentHeight: Int = 0
    private var gradientPaintBottom: Paint? = null

    init {
        gradientPaintTop =
            getPaint(
                LinearGradient(
                    0f,
                    0f,
                    0f,
                    gradientHeight.toFloat(),
                    Color.TRANSPARENT,
                    Color.BLACK,
                    Shader.TileMode.CLAMP
                )
            )
    }

    private fun getPaint(shader: Shader): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        // DST_IN scales existing pixels by the paint alpha: the transparent end hides content, the
        // opaque black end leaves it unchanged.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        paint.shader = shader

        return paint
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Drawn after super.dispatchDraw so the mask covers the children just drawn.
        canvas.drawRect(0f, 0f, width.toFloat(), gradientHeight.toFloat(), gradientPaintTop)
        gradientPaintBottom?.let {
            canvas.drawRect(
                0f,
                (height - gradientHeight).toFloat(),
                width.toFloat(),
                height.toFloat(),
                it
            )
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        val newHeight = measuredHeight
        // The bottom gradient depends on height, so it is rebuilt only when the measured height
        // changes. With height 1000 and gradientHeight 100, it runs from y=900 to 1000.
        if (gradientPaintBottom == null || currentHeight != newHeight) {
            currentHeight = newHeight
            gradientPaintBottom =
                getPaint(
                    LinearGradient(
                        0f,
                        (currentHeight - gradientHeight).toFloat(),
                        0f,
                        currentHeight.toFloat(),
                        Color.BLACK,
                        Color.TRANSPARENT,
                        Shader.TileMode.CLAMP
                    )
                )
        }
    }
}
