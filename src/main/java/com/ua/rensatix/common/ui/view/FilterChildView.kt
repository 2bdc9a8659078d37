package com.ua.rensatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.zenvenix.ecomm.dto.search.SearchRefinementAttributeValueDTO
import com.ua.rensatix.R
import com.ua.rensatix.browse.ui.FilterSortGridListener
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * The listener parameter comes last, so the standard inflation constructors leave it null and
 * clicks then notify nobody.
 */
class FilterChildView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, private val listener: FilterSortGridListener? = null) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var childText: TextView? = null
    private var parentName: String? = null
    private var refinementAttributeValue: SearchRefinementAttributeValueDTO? = null
    private var checkIcon: ImageView? = null
    private var deselectIcon: ImageView? = null
    private var dividerLine: View? = null

    init {
        inflate(context, R.layout.filter_child, this)
        childText = findViewById<View>(R.id.filter_child_text) as TextView
        checkIcon = findViewById<View>(R.id.filter_child_check_icon) as ImageView
        deselectIcon = findViewById<View>(R.id.filter_child_deselect_icon) as ImageView
        dividerLine = findViewById(R.id.filter_child_divider_line)
        setOnClickListener(this)
        setBackgroundResource(R.color.secondary_background)
    }

    /**
     * Selected shows both icons and the darker background; INVISIBLE rather than GONE keeps the
     * row layout steady when toggling.
     */
    private fun filterOptionSelected(bool: Boolean) {
        if (bool) {
            checkIcon?.visibility = View.VISIBLE
            deselectIcon?.visibility = View.VISIBLE
            setBackgroundResource(R.color.quarternary_background)
        } else {
            checkIcon?.visibility = View.INVISIBLE
            deselectIcon?.visibility = View.INVISIBLE
            setBackgroundResource(R.color.secondary_background)
        }
    }

    /**
     * Converts the dp value to pixels and rounds to whole pixels, with the other three margins set
     * to zero; the view must already have MarginLayoutParams or the cast throws.
     */
    private fun setLeftMargin(view: View?, leftDp: Float) {
        val params = view?.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(ViewUtils.convertDpToPixel(leftDp, getContext()).roundToInt(),
                ViewUtils.convertDpToPixel(0f, getContext()).roundToInt(),
                ViewUtils.convertDpToPixel(0f, getContext()).roundToInt(),
                ViewUtils.convertDpToPixel(0f, getContext()).roundToInt())
        // Layout params are assigned back so the view picks up the new margin.
        view.layoutParams = params
    }

    override fun onClick(v: View) {
        // Rows without a filterState are ignored on click, so nothing reaches the listener.
        refinementAttributeValue?.filterState?.let { filterState ->
            listener?.onFilterItemSelected(filterState)
            Timber.i("Filter Name: %s", refinementAttributeValue?.label)
        }
    }

    fun populateFilterChild(parentName: String?, refinementAttributeValue: SearchRefinementAttributeValueDTO, isLastChild: Boolean) {
        this.refinementAttributeValue = refinementAttributeValue
        this.parentName = parentName
        // A null or empty label leaves whatever text was shown before, so a reused view can show a
        // stale label.
        if (!refinementAttributeValue.label.isNullOrEmpty()) {
            setChildText(refinementAttributeValue.label)
            childText?.isAllCaps = false
        }

        filterOptionSelected(refinementAttributeValue.selected)

        // The last child's divider runs full width; the others start 72dp in, for example about
        // 216px at a density of 3.
        if (isLastChild) {
            setLeftMargin(dividerLine, 0f)
        } else {
            setLeftMargin(dividerLine, 72f)
        }
    }

    private fun setChildText(text: String?) {
        childText?.text = text
    }
}
