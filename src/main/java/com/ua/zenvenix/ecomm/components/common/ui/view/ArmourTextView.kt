package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ua.zenvenix.ecomm.components.R

/**
 * Text view that loads a custom typeface from its styled attributes
 * and can draw a diagonal strike-through line.
 */
@Deprecated("Use AppCompatTextView instead")
open class ArmourTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private lateinit var strikeThruLine: Paint
    private var strikethrough = false

    init {
        // Styled attributes and font assets are not loaded in the layout editor preview.
        if (!isInEditMode) {
            val customView: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ArmourTextView,
                0,
                0,
            )
            val strikeThruLineColor: Int
            try {
                val typefaceAssetPath = customView.getString(R.styleable.ArmourTextView_typeface)
                if (typefaceAssetPath != null) {
                    // createFromAsset throws when the asset is missing. The finally block still
                    // recycles the array in that case.
                    val typeface = Typeface.createFromAsset(context.getAssets(), typefaceAssetPath)
                    typeface?.let {
                        setTypeface(it)
                    }
                }
                strikeThruLineColor = customView.getInt(R.styleable.ArmourTextView_strikeThruLineColor, PDP)
            } finally {
                customView.recycle()
            }
            val res = context.getResources()
            strikeThruLine = Paint()
            when (strikeThruLineColor) {
                PDP, PRODUCT_SUMMARY ->
                    strikeThruLine.setColor(ContextCompat.getColor(getContext(), R.color.armourtextview_strikethrough))
                OTHERS ->
                    strikeThruLine.setColor(ContextCompat.getColor(getContext(), R.color.common_strike_thru_color))
                else ->
                    strikeThruLine.setColor(ContextCompat.getColor(getContext(), R.color.accent_text))
            }

            strikeThruLine.setStrokeWidth(res.getDimension(R.dimen.armourtextview_strikethrough))
            strikeThruLine.setStyle(Paint.Style.STROKE)
            strikethrough = false
        }
    }

    companion object {
        /**
         * Values of the strikeThruLineColor attribute. Any other value gets the accent text color.
         */
        const val PDP = 0
        const val PRODUCT_SUMMARY = 1
        const val OTHERS = 2
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (strikethrough) {
            // The line runs from the top-left to the bottom-right corner of the whole view,
            // padding included. It is drawn after the text, so it lies on top.
            canvas.drawLine(
                0f,
                0f,
                getWidth().toFloat(),
                getHeight().toFloat(),
                strikeThruLine,
            )
        }
    }

    fun setStrikethrough(strikethrough: Boolean) {
        this.strikethrough = strikethrough
        // Redraws so the line appears or disappears at once.
        invalidate()
    }
}
