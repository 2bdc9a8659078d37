package com.ua.rensatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.ua.rensatix.R
import com.ua.rensatix.browse.ui.FilterSortGridListener
import com.ua.rensatix.common.ui.view.FilterExpandableListAdapter.FilterItem

abstract class FilterGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: FilterSortGridListener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    private var parentName: String? = null

    private fun addGridView(item: FilterItem?, view: View): Boolean {
        // Up to 5 views can be added; populateData adds 4 at most, unless gridList already held
        // more.
        if (childCount > 4) return false

        val layoutHeight = context.resources.getDimension(R.dimen.filter_color_layout_height).toInt()
        view.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            layoutHeight,
            1f
        )

        // Placeholder items have no attribute value, so clicking them does nothing.
        item?.let { filterItem ->
            view.setOnClickListener {
                filterItem.refinementAttributeValue?.filterState?.let { filterState ->
                    listener?.onFilterItemSelected(filterState)
                }
            }
        }

        addView(view)
        return true
    }

    fun populateData(filterItem: FilterItem) {
        // The view is recycled, so views from a previous bind are removed before new ones are
        // added.
        removeAllViews()
        parentName = filterItem.filterParentName
        filterItem.gridList?.let { listSize ->

            // grid views should always be inflated with 4 items
            // so add empty items if list is less than 4
            while (listSize.size < 4) {
                listSize.add(FilterItem())
            }

            for (index in listSize.indices) {
                val item = filterItem.gridList?.get(index)
                // Index 3 is the last cell of a 4-wide row.
                addGridView(item, getItemView(item, index == 3))
            }
        }
    }

    companion object {}

    protected abstract fun getItemView(filterItem: FilterItem?, isLastElement: Boolean): View
}
