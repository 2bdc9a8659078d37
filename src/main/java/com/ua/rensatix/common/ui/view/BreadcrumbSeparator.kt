/*
 * Measures to a 12 dp square unless the parent imposes a size. It draws two 1.5 dp stroked lines
 * in a fixed grey, forming a right-pointing chevron that scales to whatever size the view ends up.
 */
package com.ua.rensatix.common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The chevron drawn between two crumbs of the browse breadcrumb trail, in the text colour.
 */
class BreadcrumbSeparator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * 1.5f
        color = 0xFF5F5F5F.toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (resources.displayMetrics.density * 12).toInt()
        // resolveSize uses an EXACTLY spec as given and caps the 12 dp size at an AT_MOST limit.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // Example: at 36x36 px the lines run from (12.6, 7.2) to (23.4, 18) and back to (12.6,
        // 28.8), so the tip sits at mid-height.
        canvas.drawLine(w * 0.35f, h * 0.2f, w * 0.65f, h * 0.5f, paint)
        canvas.drawLine(w * 0.65f, h * 0.5f, w * 0.35f, h * 0.8f, paint)
    }
}
