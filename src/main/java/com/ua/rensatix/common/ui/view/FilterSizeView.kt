package com.ua.rensatix.common.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.Bind
import butterknife.ButterKnife

import com.ua.rensatix.R
import com.ua.rensatix.browse.ui.FilterSortGridListener

/** A Filter View wrapper for FilterGrid views.  */
class FilterSizeView(context: Context, val listener:FilterSortGridListener?) : FilterGridView(context,null,0, listener) {

    @Bind(R.id.filter_size_content)
    lateinit var filterSizeRoot: View

    @Bind(R.id.filter_size_text)
    lateinit var sizeText: TextView

    @Bind(R.id.filter_divider_right)
    lateinit var dividerRight: View

    protected override fun getItemView(filterItem: FilterExpandableListAdapter.FilterItem?, isLastElement: Boolean): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.filter_size, null) as ViewGroup

        // Bindings are rebound on every call, so the bound fields always point at the newest
        // inflated item. Read them only before the next call.
        ButterKnife.bind(this, view)

        // A null item still returns an inflated view, made invisible, so it keeps its cell in the
        // grid.
        if (filterItem != null) {
            sizeText.text = filterItem.refinementAttributeValue?.label
            // The last element hides its right divider. It is only ever hidden here, never shown
            // again.
            if (isLastElement) {
                dividerRight.visibility = View.INVISIBLE
            }

            // A null value or null selected flag counts as unselected.
            if (filterItem.refinementAttributeValue?.selected == true) {
                filterSizeRoot.setBackgroundResource(R.color.quarternary_background)
            } else {
                filterSizeRoot.setBackgroundResource(R.color.secondary_background)
            }
        } else {
            view.visibility = View.INVISIBLE
        }
        return view
    }

}
