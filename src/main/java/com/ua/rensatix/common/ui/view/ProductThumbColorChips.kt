package com.ua.rensatix.common.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import com.ua.rensatix.R

/*
 *
 * A semi-smart view for displaying color chips for product summaries
 *
 */
class ProductThumbColorChips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private var additionalColors: TextView? = null
    private var colorChip1: ImageView? = null
    private var colorChip2: ImageView? = null
    private var colorChip3: ImageView? = null
    private var picasso: Picasso? = null
    var imageHeight: Int = 0
    var imageWidth: Int = 0
    private var defaultColorForChip: String? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.product_thumbnails_color_chips, this)
        imageHeight =
            context.resources.getDimensionPixelSize(R.dimen.product_thumbnail_color_chip_diameter)
        imageWidth =
            context.resources.getDimensionPixelSize(R.dimen.product_thumbnail_color_chip_diameter)
        // Stored as hex without '#'. toHexString of an opaque color gives eight digits (AARRGGBB),
        // which parseColor accepts.
        defaultColorForChip = Integer.toHexString(
            ContextCompat.getColor(context, R.color.tertiary_background)
        )
    }

    private fun checkIfLumaHigh(colorHex: Int): Boolean {
        // Takes the RGB channels only. Alpha is ignored, so a translucent white still counts as
        // bright.
        val r = colorHex and 0x00ff0000 shr 16
        val g = colorHex and 0x0000ff00 shr 8
        val b = colorHex and 0x000000ff

        // Weights sum to 16382, about 2^14, so shr 14 gives 0–255. Example: white gives
        // (255*16382) shr 14 = 254.
        val luma = r * 3483 + g * 11717 + b * 1182 shr 14

        return luma > resources.getInteger(R.integer.color_chip_luma).toLong()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        colorChip1 = findViewById(R.id.color_chip_1)
        colorChip2 = findViewById(R.id.color_chip_2)
        colorChip3 = findViewById(R.id.color_chip_3)
        additionalColors = findViewById(R.id.color_chip_additional_colors)
    }

    fun setChipColor(chip: View?, hexColor: String?) {
        val background = chip?.background
        chip?.visibility = View.VISIBLE
        var localHex = hexColor
        // A null or empty color falls back to the theme's tertiary background.
        if (localHex.isNullOrEmpty()) {
            localHex = defaultColorForChip
        }
        // Strips one leading '#' so both "#ffffff" and "ffffff" inputs work.
        if (localHex != null && localHex.startsWith("#")) {
            localHex = localHex.substring(1, localHex.length)
        }
        val androidColor: Int = try {
            Color.parseColor("#$localHex")
        } catch (exception: Exception) {
            // Any parse failure, such as bad hex or a wrong length, uses the default color. This
            // call itself throws if the default is null.
            Color.parseColor("#$defaultColorForChip")
        }
        // Chip backgrounds can be either drawable type. Only GradientDrawable gets the outline.
        if (background is ShapeDrawable) {
            background.paint.color = androidColor
        } else if (background is GradientDrawable) {

            /* Show an outline over bright colors, based on their rough
             *  perceived luminance.
             */

            val androidColorStroke = if (checkIfLumaHigh(androidColor)) {
                ContextCompat.getColor(
                    context, com.ua.zenvenix.ecomm.components.R.color.common_background_accent
                )
            } else {
                androidColor
            }
            background.setStroke(
                resources.getDimension(R.dimen.color_chip_stroke_width).toInt(),
                androidColorStroke
            )
            background.setColor(androidColor)
        }
    }

    /**
     * Shows the number of additional colors.
     */
    fun showNumberAdditionalColors(numColors: Int) {
        // Example: 4 gives "+4". The count is shown exactly as passed.
        additionalColors?.text = "+$numColors"
        additionalColors?.visibility = View.VISIBLE
    }

    /**
     * Shows three color chips from hex values
     */
    fun showThreeColorChips(
        color1: String?,
        color2: String?,
        color3: String?,
        picasso: Picasso
    ) {
        // Stored but not used for the chips, which are only tinted.
        this@ProductThumbColorChips.picasso = picasso
        setChipColor(colorChip1, color1)
        setChipColor(colorChip2, color2)
        setChipColor(colorChip3, color3)
        additionalColors?.visibility = View.GONE
    }

    /**
     * Shows two color chips from hex values
     */
    fun showTwoColorChips(
        color1: String?,
        color2: String?,
        picasso: Picasso
    ) {
        this@ProductThumbColorChips.picasso = picasso

        setChipColor(colorChip1, color1)
        setChipColor(colorChip2, color2)
        // The third chip is GONE, not INVISIBLE, so the row shrinks to two chips.
        colorChip3?.visibility = View.GONE
        additionalColors?.visibility = View.GONE
    }
}
