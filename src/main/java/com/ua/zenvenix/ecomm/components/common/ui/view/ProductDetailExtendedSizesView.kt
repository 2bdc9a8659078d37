package com.ua.zenvenix.ecomm.components.common.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.product.detail.ui.ExtendedSizeSwatch
import com.ua.zenvenix.ecomm.dto.product.ExtendedSizeDTO

/**
 * Only a Context constructor exists, so this view can't be inflated from XML, which needs a
 * Context and AttributeSet constructor.
 */
internal class ProductDetailExtendedSizesView(context: Context) : RelativeLayout(context) {

    private var extendedSizeSwatchAnimatorView: RelativeLayout? = null
    private var extendedSizeSwatchRecyclerView: SnappingRecyclerView? = null
    private var shortTag: ArmourTextView? = null
    private var tallTag: ArmourTextView? = null
    private var extendedSizeUnderLine: View? = null
    private var animBounceInFromRight: Animation? = null
    private var animBounceInFromLeft: Animation? = null
    private var animShrinkToRight: Animation? = null
    private var animShrinkToLeft: Animation? = null
    private var extendedSizeSwatchAdapter: ExtendedSizeSwatchAdapter? = null

    init {
        inflate(context, R.layout.product_detail_extended_sizes, this)
        extendedSizeSwatchAnimatorView = findViewById(R.id.product_extended_size_swatches_initial)
        shortTag = findViewById(R.id.short_tag)
        extendedSizeSwatchRecyclerView = findViewById(R.id.product_extended_size_swatch)
        tallTag = findViewById(R.id.tall_tag)
        extendedSizeUnderLine = findViewById(R.id.product_extended_size_underline)
        animBounceInFromRight = AnimationUtils.loadAnimation(context, R.anim.bounce_in_from_right)
        animBounceInFromLeft = AnimationUtils.loadAnimation(context, R.anim.bounce_in_from_left)
        animShrinkToRight = AnimationUtils.loadAnimation(context, R.anim.shrink_to_right)
        animShrinkToLeft = AnimationUtils.loadAnimation(context, R.anim.shrink_to_left)
    }

    /**
     * Animation for extended size swatch
     * @param selectedPosition the position from where the animation should start
     * @param extendedSizeSwatches the collection of extended sizes
     */
    private fun createExtendedSizeSwatchAnimation(extendedSizeSwatches: List<ExtendedSizeSwatch>?,
                                                  selectedPosition: Int) {
        //If swatch is empty then return
        if (extendedSizeSwatches.isNullOrEmpty()) {
            return
        }

        // The list is made INVISIBLE, not GONE, so it keeps its layout space while the fan-out
        // plays. onAnimationEnd swaps the two back.
        extendedSizeSwatchAnimatorView?.visibility = View.VISIBLE
        extendedSizeSwatchRecyclerView?.visibility = View.INVISIBLE

        val items = createExtendedSizeSwatchList(extendedSizeSwatches, selectedPosition)
        val animator = SwatchAnimator(context).animateFanOut(items, selectedPosition)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                extendedSizeSwatchAnimatorView?.visibility = View.GONE
                extendedSizeSwatchRecyclerView?.visibility = View.VISIBLE
            }
        })
        animator.start()
    }

    /**
     * Create swatch item for the extended sizes
     * @param extendedSizeSwatches the collection of the extended sizes
     * @param initialPosition the initial position i.e. the selected position
     * @param offset the swatches greater than or less than the selected position i.e. +1 or -1
     */
    private fun createExtendedSizeSwatchItem(extendedSizeSwatches: List<ExtendedSizeSwatch>,
                                             initialPosition: Int,
                                             offset: Int): SwatchAnimator.SwatchItem {
        // initialPosition + offset must be a valid index. createExtendedSizeSwatchList checks
        // bounds before each call.
        val size = extendedSizeSwatches[initialPosition + offset]
        // Inflated without attaching. The view is added below with its own centered params.
        val view = LayoutInflater.from(context).inflate(R.layout.size_swatch_product_detail, extendedSizeSwatchAnimatorView, false)
        val label = view.findViewById<TextView>(R.id.size_swatch_product_detail_label)!!

        label.text = size.extendedSizeName
        label.setTextColor(ContextCompat.getColor(context, if (size.available) R.color.primary_foreground else R.color.quarternary_foreground))

        // If the animator container is missing, the item is still returned but its view is never
        // added.
        extendedSizeSwatchAnimatorView?.let {
            val parms = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            parms.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            it.addView(view, parms)
        }

        // The item width is the text width plus one side margin on each side. For example, 40px of
        // text with an 8px margin gives 56px.
        val textWidth = label.paint.measureText(size.extendedSizeName) + 2 * context.resources.getDimension(R.dimen.size_swatch_side_margin)
        return SwatchAnimator.SwatchItem(view, offset, textWidth)
    }

    /**
     * Creates the collection of extended size items
     */
    private fun createExtendedSizeSwatchList(extendedSizeSwatches: List<ExtendedSizeSwatch>,
                                             initialPosition: Int): MutableList<SwatchAnimator.SwatchItem> {
        var position = initialPosition
        val extendedSizeSwatchItems = mutableListOf<SwatchAnimator.SwatchItem>()
        // A start index at or past the end falls back to the first swatch.
        if (extendedSizeSwatches.size <= position) {
            position = 0
        }
        // sides is the larger distance from position to either end. For example, with 5 swatches
        // and position 1, 5 - 1 - 1 = 3, so sides is 3. With position 3 the first value is 1, so
        // sides becomes 3.
        var sides = extendedSizeSwatches.size - position - 1
        if (sides <= position) {
            sides = position
        }

        // Items are added from the outermost inward, left before right at each distance, and the
        // selected item last. Its view is added last, so it draws on top. For example, with 5
        // swatches and position 1 the offsets come out as 3, 2, -1, 1, 0.
        for (i in sides downTo 1) {
            if (position - i >= 0) {
                val item = createExtendedSizeSwatchItem(extendedSizeSwatches, position, -i)
                extendedSizeSwatchItems.add(item)
            }
            if (position + i < extendedSizeSwatches.size) {
                val item = createExtendedSizeSwatchItem(extendedSizeSwatches, position, i)
                extendedSizeSwatchItems.add(item)
            }
        }
        val item = createExtendedSizeSwatchItem(extendedSizeSwatches, position, 0)
        extendedSizeSwatchItems.add(item)
        return extendedSizeSwatchItems
    }

    fun populateExtendedSizesView(sizeGroups: List<ExtendedSizeDTO?>,
                                  extendedSizeSwatchChangeListener: SnappingRecyclerView.IndexListener,
                                  startIndex: Int,
                                  extendedSizes: List<ExtendedSizeSwatch?>, preferredExtendedSize: String?) {

        extendedSizeSwatchRecyclerView?.apply {
            // The horizontal list doesn't take part in nested scrolling with its scrolling parent.
            this.isNestedScrollingEnabled = false

            this.setSnapEnabled(true, startIndex)

            this.layoutManager = LinearLayoutManager(this@ProductDetailExtendedSizesView.context, LinearLayoutManager.HORIZONTAL, false)
        }

        extendedSizeSwatchAdapter =
                ExtendedSizeSwatchAdapter(
                        context = context,
                        sizeGroups = sizeGroups,
                        swatches = extendedSizes,
                        preferredCode = preferredExtendedSize
                )

        extendedSizeSwatchRecyclerView?.adapter = extendedSizeSwatchAdapter
        extendedSizeSwatchRecyclerView?.setIndexListener(extendedSizeSwatchChangeListener)

        // A startIndex equal to the list size passes this check, and the animation then starts
        // from index 0.
        if (extendedSizes.size >= startIndex) {
            createExtendedSizeSwatchAnimation(extendedSizes.filterNotNull(), startIndex)
        }
    }

    /**
     * Shows the tag for the selected extended size code and updates its label and underline
     */
    fun toggleExtendedSizeTags(selectedExtendedSizeCode: String) {
        // The matches are exact and case-sensitive. Any other code hides both tags.
        when {
            selectedExtendedSizeCode == "SHORT" -> {
                // Only one of the short and tall tags is visible at a time.
                if (tallTag != null && tallTag!!.visibility == View.VISIBLE) {
                    tallTag!!.visibility = View.GONE
                }
                shortTag?.apply {
                    startAnimation(animBounceInFromLeft)
                    bringToFront()
                    visibility = View.VISIBLE
                }
            }
            selectedExtendedSizeCode == "TALL" -> {
                if (shortTag != null && shortTag!!.visibility == View.VISIBLE) {
                    shortTag!!.visibility = View.GONE
                }
                tallTag?.apply {
                    startAnimation(animBounceInFromRight)
                    visibility = View.VISIBLE
                }
            }
            else -> {
                // The shrink animation runs only for a tag that is showing.
                shortTag?.apply {
                    if (visibility == View.VISIBLE) {
                        startAnimation(animShrinkToLeft)
                    }
                }
                tallTag?.apply {
                    if (visibility == View.VISIBLE) {
                        startAnimation(animShrinkToRight)
                    }
                }
                tallTag?.visibility = View.GONE
                shortTag?.visibility = View.GONE
            }
        }
        val label = findViewById<ArmourTextView>(R.id.extended_size_swatch_label)
        label.apply {
            text = selectedExtendedSizeCode
            // The label's width is only known after layout, so the underline is sized in a global
            // layout callback rather than here.
            viewTreeObserver.addOnGlobalLayoutListener {
                extendedSizeUnderLine?.visibility = View.VISIBLE
                // This converts 8dp to pixels. At density 2.0 the underline becomes the label
                // width plus 16px.
                val margin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    this@ProductDetailExtendedSizesView.resources.displayMetrics
                )
                extendedSizeUnderLine?.let {
                    EcommUiUtils.setViewWidth(
                        it,
                            width + margin.toInt()
                    )
                }
            }
        }
    }

    /**
     * Updates the extended size swatch selection and data
     */
    fun updateExtendedSizeSwatch(extendedSizes: List<ExtendedSizeSwatch?>,
                                 extendedSizeSwatchIndex: Int) {
        extendedSizeSwatchRecyclerView?.setSnapEnabled(true, extendedSizeSwatchIndex)
        extendedSizeSwatchAdapter?.updateData(
                extendedSizeSwatches = extendedSizes
        )
    }
}
