package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.dto.product.ProductDTO

class ProductDetailFitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var fitAction: TextView? = null
    private var fitCategory: LinearLayout? = null
    private var fitDivider: View? = null
    private var fitBar: View? = null
    private var fitMessage: TextView? = null
    private var title: View? = null
    private var mediumTypeface: Typeface? = null

    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
    }

    /**
     * Returns the first exact, case-sensitive match, or -1 if fit is not in fits.
     */
    private fun getFitIndex(fits: Array<String>, fit: String): Int {
        var index = -1

        for ((i, f) in fits.withIndex()) {
            if (f == fit) {
                index = i
                break
            }
        }

        return index
    }

    private fun hideFit() {
        title?.visibility = View.GONE
        fitBar?.visibility = View.GONE
        fitCategory?.visibility = View.GONE
        fitMessage?.visibility = View.GONE

        // The divider stays visible while the fit action is still shown, because it also separates
        // that action.
        if (fitAction?.visibility == View.GONE) {
            fitDivider?.visibility = View.GONE
        }
    }

    private fun init(attrs: AttributeSet?) {
        // The views must be looked up after inflating, or findViewById returns null for them.
        inflate(context, R.layout.product_detail_card_fit, this)

        title = findViewById(R.id.product_detail_fit_name)
        fitBar = findViewById(R.id.fit_bar)
        fitCategory = findViewById(R.id.fit_category)
        fitMessage = findViewById(R.id.product_detail_fit_message)
        fitAction = findViewById(R.id.fit_action)
        fitDivider = findViewById(R.id.product_detail_fit_divider)
        val fitSelectionBar = findViewById(R.id.product_detail_card_fit_selection_bar) as ImageView

        this.fitSelectionBar = fitSelectionBar

        mediumTypeface = Typeface.createFromAsset(context.assets, context.getString(R.string.neue_plak_ua_text_sm_bd))
    }

    private fun showFit(fits: Array<String>, messages: Array<String>, fit: String) {
        title?.visibility = View.VISIBLE
        fitBar?.visibility = View.VISIBLE
        fitCategory?.visibility = View.VISIBLE
        fitMessage?.visibility = View.VISIBLE
        fitDivider?.visibility = View.VISIBLE

        val index = getFitIndex(fits, fit)

        // A fit type not in the list for this gender hides the whole section rather than showing a
        // bar with nothing selected.
        if (index < 0) {
            hideFit()
        } else {
            // Until the bar has been laid out its width is 0, so drawing waits for the next layout.
            if (fitBar?.width == 0) {
                fitBar?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int,
                                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v?.removeOnLayoutChangeListener(this)
                        showFit(fits, messages, fit)
                    }
                })
                return
            }
            // Fit bar
            fitCategory?.let {
                // Each fit gets an equal slice of the bar's current width, so 300 px with 3 fits
                // gives 100 px per slice.
                val iconWidth = fitBar?.width?.div(fits.size) ?: 0
                val numFits = it.childCount

                for (i in 0 until numFits) {
                    // Every child of the category row must be an ArmourTextView, or the cast
                    // throws.
                    val categoryView = it.getChildAt(i) as ArmourTextView

                    if (i < fits.size) {
                        categoryView.text = fits[i]
                        categoryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        categoryView.typeface = mediumTypeface

                        if (fits[i] == fit) {
                            fitBar?.let { _ ->
                                bitmap = Bitmap.createBitmap(fitBar!!.width, dpToPx(2), Bitmap.Config.RGB_565)
                            }

                            canvas = Canvas(bitmap)
                            canvas.drawColor(resources.getColor(R.color.product_detail_fit_bar))

                            paint = Paint()
                            paint.style = Paint.Style.FILL
                            paint.color = ContextCompat.getColor(context, R.color.product_detail_fit_bar_selected)
                            // The selected slice runs from i * iconWidth to (i + 1) * iconWidth.
                            // With 100 px slices and i = 1 that is 100..200. The rectangle is 4 dp
                            // tall, but the bitmap is only 2 dp, so only the top 2 dp are drawn.
                            rectangleShape = Rect(i * iconWidth, 0, (i + 1) * iconWidth, dpToPx(4))
                            canvas.drawRect(rectangleShape, paint)

                            fitSelectionBar!!.setImageBitmap(bitmap);

                            categoryView.setTextColor(resources.getColor(R.color.primary_foreground))
                        } else {
                            categoryView.setTextColor(resources.getColor(R.color.secondary_foreground))
                        }
                    } else {
                        // Children beyond the number of fits are hidden, so the row shows only as
                        // many labels as the chosen array has.
                        categoryView.visibility = View.GONE
                    }
                }

                // messages must be at least as long as fits, because the same index selects both
                // the label and its message.
                fitMessage?.text = messages[index]
            }
        }

        invalidate()
    }

    fun populateProductFit(product: ProductDTO) {
        if (product.fitType == null) {
            hideFit()
        } else {
            val resources = resources
            var fits: Array<String>? = null
            var messages: Array<String>? = null

            // Genders other than these leave both arrays null, which hides the fit section.
            when (product.gender) {
                "Womens" -> {
                    fits = resources.getStringArray(R.array.fit_women)
                    messages = resources.getStringArray(R.array.fit_message_women)
                }
                "Mens" -> {
                    fits = resources.getStringArray(R.array.fit_men)
                    messages = resources.getStringArray(R.array.fit_message_men)
                }
                "Girls", "Boys" -> {
                    fits = resources.getStringArray(R.array.fit_kids)
                    messages = resources.getStringArray(R.array.fit_message_kids)
                }
            }

            if (fits != null && messages != null) {
                // fitType was checked for null above, so the non-null assertion holds here.
                showFit(fits, messages, product.fitType!!)
            } else {
                hideFit()
            }
        }
    }

    fun hideFitAction() {
        fitAction?.visibility = View.GONE
    }

    fun setFitActionListener(fitActionListener: OnClickListener?) {
        fitAction?.setOnClickListener(fitActionListener)
    }
    /****************************************Swatch Selection Bar Bitmap ************************************************/

    internal lateinit var bitmap: Bitmap
    internal lateinit var canvas: Canvas
    internal lateinit var paint: Paint
    internal lateinit var rectangleShape: Rect
    lateinit var fitSelectionBar: ImageView

    /**
     * Runs after the property initializers above it, so fitSelectionBar is assigned here before
     * any call to populateProductFit.
     */
    init {
        // inflate the layout for this view
        init(attrs)
    }
}
