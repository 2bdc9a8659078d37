package com.ua.rensatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.ua.zenvenix.ecomm.dto.search.SearchRefinementAttributeDTO
import com.ua.rensatix.R

/** A simple Filter Group View wrapper.  */
class FilterGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private var refinementAttribute: SearchRefinementAttributeDTO? = null
    private var title: TextView?
    private var subtitle: TextView?
    private var expandCollapseIcon: ImageView?

    init {
        // The layout is inflated into this view itself, so the lookups below find children of this
        // view and must run after this line.
        inflate(context, R.layout.filter_group, this)
        title = findViewById(R.id.group_title) as TextView
        subtitle = findViewById(R.id.group_subtitle) as TextView
        expandCollapseIcon = findViewById(R.id.group_expand_collapse_icon) as ImageView
    }

    /**
     * Stores the attribute and sets the title from its label. A null label leaves the title empty.
     */
    fun populateFilterGroup(refinementAttribute: SearchRefinementAttributeDTO) {
        this.refinementAttribute = refinementAttribute
        setTitleText()
    }

    /**
     * True shows the close drawable, because an expanded group is collapsed by the next tap. False
     * shows the open drawable.
     */
    fun setIconExpanded(showExpandedIcon: Boolean) {
        if (showExpandedIcon) {
            expandCollapseIcon?.setImageResource(R.drawable.accordion_close)
        } else {
            expandCollapseIcon?.setImageResource(R.drawable.accordion_open)
        }
    }

    private fun setTitleText() {
        title?.text = refinementAttribute?.label
    }
}
