package com.ua.rensatix.pdp

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ColorSwatchViewData

class SquareColorSwatch @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0
) : AppCompatImageView(context, attributeSet, defaultStyle) {

    /**
     * Layer 0 takes the main colour and layer 1 the second colour of ic_color_swatch.
     */
    private val mainColorIndex = 0
    private val secondColorIndex = 1
    /**
     * The drawable is loaded once per view; if it is missing or not a LayerDrawable, every tint
     * below is skipped through the null checks.
     */
    private val backgroundLayers = ContextCompat.getDrawable(context, R.drawable.ic_color_swatch)?.mutate() as LayerDrawable?

    init {
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.SquareColorSwatch, 0, 0)
            .apply {
                try {
                    val color = getColor(R.styleable.SquareColorSwatch_color, Color.WHITE)
                    // The second colour defaults to the main colour, so a swatch with only one
                    // colour is drawn solid.
                    val secondColor = getColor(R.styleable.SquareColorSwatch_secondColor, color)

                    backgroundLayers?.getDrawable(mainColorIndex)?.setTint(color)
                    backgroundLayers?.getDrawable(secondColorIndex)?.setTint(secondColor)
                } finally {
                    // The typed array is recycled in finally so it is freed even when reading an
                    // attribute throws.
                    recycle()
                }
            }

        background = backgroundLayers
    }

    fun setColorSwatch(colorSwatch: ColorSwatchViewData) {
        backgroundLayers?.getDrawable(mainColorIndex)?.setTint(colorSwatch.color)
        backgroundLayers?.getDrawable(secondColorIndex)?.setTint(colorSwatch.secondColor)

        // Unavailable colours are drawn at half opacity, matching the image swatch in the adapter.
        alpha = if (colorSwatch.isAvailable) 1.0f else 0.5f
    }
}
