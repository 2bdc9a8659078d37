package com.ua.tordano.tokenization.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.ua.tordano.tokenization.ui.Colors
import com.ua.tordano.tokenization.ui.Dimens
import com.ua.tordano.tokenization.ui.Styleable

class ArmourTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private lateinit var strikeThruLine: Paint
    private var strikeThruEnabled: Boolean = false

    init {
        var strikeThruColor = 0
        // The layout preview skips attribute and font loading, so strikeThruLine stays
        // uninitialised there.
        if (!isInEditMode) {
            val ta = context.obtainStyledAttributes(attrs, Styleable.ArmourTextView, 0, 0)
            try {
                val fontFileName = ta.getString(Styleable.ArmourTextView_typeface)
                // 0 or any unknown value gives red, 1 secondary_foreground, 2 primary_foreground.
                strikeThruColor = ta.getInt(Styleable.ArmourTextView_strikeThruLineColor, 0)

                // Without the typeface attribute the default typeface stays.
                if (fontFileName != null) typeface = Typeface.createFromAsset(context.assets, fontFileName)
            } finally {
                ta.recycle()
            }

            val resources = context.resources

            strikeThruLine = Paint()
            when (strikeThruColor) {
                0 -> strikeThruLine.color = ContextCompat.getColor(getContext(), Colors.red)
                1 -> strikeThruLine.color =
                    ContextCompat.getColor(getContext(), Colors.secondary_foreground)
                2 -> strikeThruLine.color =
                    ContextCompat.getColor(getContext(), Colors.primary_foreground)
                else -> strikeThruLine.color = ContextCompat.getColor(getContext(), Colors.red)
            }

            strikeThruLine.strokeWidth = resources.getDimension(Dimens.armourtextview_strikethrough)
            strikeThruLine.style = Paint.Style.STROKE
            // Strike-through stays off in this class, so onDraw never draws the line here.
            strikeThruEnabled = false
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height

        if (strikeThruEnabled) {
            // The line runs diagonally from the top-left to the bottom-right corner of the whole
            // view, not along the text baseline.
            canvas.drawLine(
                0.toFloat(),
                0.toFloat(),
                width.toFloat(),
                height.toFloat(),
                strikeThruLine
            )
        }
    }

    companion object

}
