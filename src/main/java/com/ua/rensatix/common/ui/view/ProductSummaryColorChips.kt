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

class ProductSummaryColorChips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var colorChipContainer1: View? = null
    private var colorChipContainer2: View? = null
    private var colorChipContainer3: View? = null
    private var colorChipImageView1: ImageView? = null
    private var colorChipImageView2: ImageView? = null
    private var colorChipImageView3: ImageView? = null
    private var colorChipStrikeThruImageView1: ImageView? = null
    private var colorChipStrikeThruImageView2: ImageView? = null
    private var colorChipStrikeThruImageView3: ImageView? = null
    private var additionalColors: TextView? = null
    var imageWidth: Int = 0
    var imageHeight: Int = 0
    var defaultColorForChip: String? = null

    private var picasso: Picasso? = null

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.product_summary_color_chips, this)

        imageHeight = context.resources.getDimensionPixelSize(R.dimen.color_chip_diameter)
        imageWidth = context.resources.getDimensionPixelSize(R.dimen.color_chip_diameter)

        // Stored as hex without a leading "#", so it can be prefixed with "#" exactly like
        // incoming color codes. It includes the alpha byte, giving eight hex digits.
        defaultColorForChip = Integer.toHexString(
            ContextCompat.getColor(
                context,
                R.color.tertiary_background
        ))
    }

    // Weighted luma of the color, compared against the configured threshold
    private fun checkIfLumaHigh(pixel: Int): Boolean {
        val redBucket = (pixel shr 16) and 0xFF
        val greenBucket = (pixel shr 8) and 0xFF
        val blueBucket = pixel and 0xFF

        // Fixed-point luma: the weights sum to 16384 (2^14), so shifting right by 14 divides by
        // 16384. Pure white (255,255,255) gives 255, black gives 0, and alpha bits above 24 are
        // masked off.
        val lumaValue = ((redBucket * 3483)
        + (greenBucket * 11717)
        + (blueBucket * 1182)) shr 14
        val highLumaValue = resources.getInteger(R.integer.color_chip_luma)

        return (lumaValue > highLumaValue)
    }

    private fun setChipColor(chip: View?, colorCode: String?, strikeThruChip: View?, isStrikeThru: Boolean) {
        val backgroundDrawable = chip?.background

        chip?.visibility = View.VISIBLE

        // We generally get what we want - but sometimes not. So here we
        // use the default color if all else fails
        //
        val tempColorCode = if (colorCode.isNullOrEmpty()) {
            defaultColorForChip
        } else {
            colorCode
        }
        // Incoming codes may or may not carry a "#"; stripping it first keeps the later "#" prefix
        // from doubling up.
        val unhashedColorCode = if (tempColorCode?.startsWith("#") == true) {
            tempColorCode.substring(1, tempColorCode.length)
        } else {
            tempColorCode
        }
        // If the code still fails to parse, the chip falls back to the default color. That
        // fallback parse is not guarded, so it must always stay a valid hex string.
        val colorOfChip = try {
            Color.parseColor("#$unhashedColorCode")
        } catch (e: Exception) {
            Color.parseColor("#$defaultColorForChip")
        }
        // Only shape and gradient backgrounds are recolored. Any other background keeps its
        // existing look, but the chip is still made visible.
        when(backgroundDrawable) {
            is ShapeDrawable -> {
                val paint = backgroundDrawable.paint
                paint.color = colorOfChip
            }
            is GradientDrawable -> {
                // light colors get an accent border
                val borderColor = if (checkIfLumaHigh(colorOfChip)) {
                    ContextCompat.getColor(context, com.ua.zenvenix.ecomm.components.R.color.common_background_accent)
                } else {
                    colorOfChip
                }
                backgroundDrawable.setStroke(
                    resources.getDimension(R.dimen.color_chip_stroke_width).toInt(),
                    borderColor
                )
                backgroundDrawable.setColor(colorOfChip)
            }
        }

        if (isStrikeThru) {
            strikeThruChip?.visibility = View.VISIBLE
        } else {
            // Uses INVISIBLE rather than GONE so the overlay keeps its space and the chip layout
            // does not shift.
            strikeThruChip?.visibility = View.INVISIBLE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // These views exist only after the layout is inflated. The lookups may return null, and
        // every use is null-safe to match.
        colorChipImageView1 = findViewById(R.id.color_chip_1) as ImageView?
        colorChipImageView2 = findViewById(R.id.color_chip_2) as ImageView?
        colorChipImageView3 = findViewById(R.id.color_chip_3) as ImageView?
        colorChipStrikeThruImageView1 = findViewById(R.id.color_chip_1_strike_thru) as ImageView?
        colorChipStrikeThruImageView2 = findViewById(R.id.color_chip_2_strike_thru) as ImageView?
        colorChipStrikeThruImageView3 = findViewById(R.id.color_chip_3_strike_thru) as ImageView?
        colorChipContainer1 = findViewById(R.id.color_chip_1_container) as View?
        colorChipContainer2 = findViewById(R.id.color_chip_2_container) as View?
        colorChipContainer3 = findViewById(R.id.color_chip_3_container) as View?
        additionalColors = findViewById(R.id.color_chip_additional_colors) as TextView?
    }

    fun showNumberAdditionalColors(numColors: Int) {
        // Shows a "+N" label, for example "+4". No check is made for zero or negative counts.
        additionalColors?.setText("+$numColors")
        additionalColors?.visibility = View.VISIBLE
    }

    fun showTwoColorChips(
        color1: String,
        strikeThruColorChip1: Boolean,
        color2: String,
        strikeThruColorChip2: Boolean,
        picasso: Picasso
    ) {
        this.picasso = picasso
        setChipColor(colorChipImageView1, color1, colorChipStrikeThruImageView1, strikeThruColorChip1)
        setChipColor(colorChipImageView2, color2, colorChipStrikeThruImageView2, strikeThruColorChip2)
        // When this view is reused, the third chip and the "+N" label from an earlier bind are
        // hidden here.
        colorChipContainer3?.visibility = View.GONE
        additionalColors?.visibility = View.GONE
    }

    fun showThreeColorChips(
        color1: String,
        strikeThruColorChip1: Boolean,
        color2: String,
        strikeThruColorChip2: Boolean,
        color3: String,
        strikeThruColorChip3: Boolean,
        picasso: Picasso
    ) {
        this.picasso = picasso
        // Container 3 may have been hidden by an earlier two-chip call, so it is shown again
        // before it is colored.
        colorChipContainer3?.visibility = View.VISIBLE
        setChipColor(colorChipImageView1, color1, colorChipStrikeThruImageView1, strikeThruColorChip1)
        setChipColor(colorChipImageView2, color2, colorChipStrikeThruImageView2, strikeThruColorChip2)
        setChipColor(colorChipImageView3, color3, colorChipStrikeThruImageView3, strikeThruColorChip3)
        additionalColors?.visibility = View.GONE

    }
}
