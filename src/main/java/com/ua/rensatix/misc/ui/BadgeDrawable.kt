package com.ua.rensatix.misc.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.ua.rensatix.R

class BadgeDrawable(context: Context) : Drawable() {

    private val badgeRadius: Float
    private val textRect = Rect()
    private val badgePaint: Paint
    private val badgePaint1: Paint
    private val textPaint: Paint
    private var willDraw = false
    private var count = ""


    init {
        val textSize = context.resources.getDimension(R.dimen.badge_text_size)
        badgeRadius = context.resources.getDimension(R.dimen.badge_radius)
        badgePaint = Paint()
        badgePaint.color = Color.RED
        badgePaint.isAntiAlias = true
        badgePaint.style = android.graphics.Paint.Style.FILL
        badgePaint1 = Paint()
        badgePaint1.color = ContextCompat.getColor(context.applicationContext, R.color.white)
        badgePaint1.isAntiAlias = true
        badgePaint1.style = android.graphics.Paint.Style.FILL
        textPaint = Paint()
        textPaint.color = Color.WHITE
        textPaint.typeface = Typeface.DEFAULT
        textPaint.textSize = textSize
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
    }


    /**
     * The badge is centered 2px in from the top-right corner of the bounds, so callers should set
     * bounds so that corner is where the badge goes.
     */
    override fun draw(canvas: Canvas) {
        if (!willDraw) {
            return
        }
        val bounds = bounds
        val width = bounds.right
        val height = bounds.top
        val centerX = width - 2f
        val centerY = height + 2f
        // Counts longer than two characters get a radius 1px larger to make room for the "99+"
        // label drawn below.
        if (count.length <= 2) {
            canvas.drawCircle(centerX, centerY, badgeRadius, badgePaint)
        } else {
            canvas.drawCircle(centerX, centerY, badgeRadius + 1, badgePaint)
        }
        // Measuring the text and adding half its height to centerY puts the text's vertical middle
        // at the circle center, because drawText takes a baseline, not a center.
        textPaint.getTextBounds(count, 0, count.length, textRect)
        val textHeight = centerY + (textRect.bottom - textRect.top) / 2f
        // Any count of three or more characters is shown as "99+", e.g. "150" and "1000" both
        // render "99+". Only length is checked, so a three-character non-numeric string also
        // becomes "99+".
        if (count.length > 2) {
            canvas.drawText("99+", centerX, textHeight, textPaint)
        } else {
            canvas.drawText(count, centerX, textHeight, textPaint)
        }
    }


    override fun setAlpha(alpha: Int) {
        // do nothing
    }


    override fun setColorFilter(colorFilter: ColorFilter?) {
        // do nothing
    }


    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }


    /**
     * Only exactly "0" hides the badge; an empty string still draws an empty red circle.
     */
    fun setCount(count: String) {
        this.count = count
        willDraw = !count.equals("0", ignoreCase = true)
        invalidateSelf()
    }
}
