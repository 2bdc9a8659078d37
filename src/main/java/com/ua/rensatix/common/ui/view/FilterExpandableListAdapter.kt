package com.ua.rensatix.common.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.dto.search.SearchRefinementAttributeDTO
import com.ua.zenvenix.ecomm.dto.search.SearchRefinementAttributeValueDTO
import com.ua.rensatix.R
import com.ua.rensatix.browse.ui.FilterSortGridListener

import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import recipe.models.ImageRequest

import androidx.recyclerview.widget.RecyclerView.ViewHolder

class FilterExpandableListAdapter (
    filters: List<SearchRefinementAttributeDTO>?,
    private val context: Context,
    private val scene7UrlBuilder: ImageRequestFactory,
    private val picasso: Picasso,
    private var filterSortGridListener: FilterSortGridListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val filterTypeChild = 1
    private var filterTypeGroup = 0
    private val filterTypeColor = 2
    private val filterTypeSize = 3
    private val data = ArrayList<FilterItem>()
    private var lastExpandedGroupViewHolder: GroupViewHolder? = null
    private var lastExpandedFilterItem: FilterItem? = null
    private var lastExpandedGroupTitleId = ""
    private var gridFilterItem: FilterItem? = null
    private var oneOrMoreFiltersSelected = false

    init {
        buildFilterItems(filters)
    }

    private fun addGridItemToGroup(groupFilter: FilterItem, childFilter: FilterItem, type: Int) {
        if (groupFilter.invisibleChildren == null) {
            groupFilter.invisibleChildren = mutableListOf()
        }
        // The first value of a group creates the row it joins, so this branch never adds the value
        // itself.
        if (gridFilterItem == null) {
            gridFilterItem = FilterItem()
            gridFilterItem?.setType(type)
            gridFilterItem?.gridList = mutableListOf()
            addItemToGroup(groupFilter, gridFilterItem!!)
        }

        // A grid row holds at most 4 values; the fifth value starts a new row. For example, 9
        // sizes make rows of 4, 4 and 1.
        if (gridFilterItem?.gridList != null && gridFilterItem != null && gridFilterItem?.gridList!!.size < 4) {
            gridFilterItem?.gridList?.add(childFilter)
        } else {
            gridFilterItem = FilterItem()
            gridFilterItem?.setType(type)
            gridFilterItem?.gridList = mutableListOf()
            gridFilterItem?.gridList?.add(childFilter)
            addItemToGroup(groupFilter, gridFilterItem!!)
        }
    }

    private fun addItemToGroup(groupFilterItem: FilterItem, filterItem: FilterItem) {
        if (filterItem.refinementAttributeValue != null && filterItem.refinementAttributeValue!!.selected) {
            oneOrMoreFiltersSelected = true
        }
        // Children of the remembered expanded group go straight into data after their group row;
        // other groups keep them hidden until they are expanded.
        if (groupFilterItem.filterAttributeId == lastExpandedGroupTitleId) {
            data.add(filterItem)
        } else {
            groupFilterItem.invisibleChildren?.add(filterItem)
        }
    }

    private fun buildFilterItems(filters: List<SearchRefinementAttributeDTO>?) {
        // The flag is reset on every rebuild and set again while items are added.
        oneOrMoreFiltersSelected = false
        filters?.let {
            for (filter in it) {
                val filterItem = FilterItem(null, filter).apply {
                    setType(filterTypeGroup)
                }
                data.add(filterItem)
                filterItem.invisibleChildren = mutableListOf()

                // Grid rows must not carry over between groups, so each group starts a new row.
                gridFilterItem = null
                var valueIndex = 0
                filter.values.forEach {
                    when {
                        "c_size" == filter.attributeId -> {
                            FilterItem(it.label, it).apply {
                                setType(filterTypeSize)
                                addGridItemToGroup(filterItem, this, filterTypeSize)
                                // Every size row is marked last child, whichever row it is in the
                                // group.
                                setIsLastChild(true)
                            }
                        }

                        "c_colorgroup" == filter.attributeId -> {
                            FilterItem(it.label, it).apply {
                                // A swatch URL is built only when the value description is a valid
                                // URL; otherwise url stays null.
                                if (URLUtil.isValidUrl(refinementAttributeValue?.description)) {
                                    val swatchSize = context.resources.getDimension(R.dimen.filter_color_image_height).toInt()
                                    url = getSwatchImageScene7Url(this, swatchSize)
                                }

                                addGridItemToGroup(filterItem, this, filterTypeColor)
                            }
                        }

                        else -> {
                            // Only plain child values are counted, so the last one in the list is
                            // marked last child.
                            valueIndex++
                            FilterItem(it.label, it).apply {
                                setType(filterTypeChild)
                                addItemToGroup(filterItem, this)
                                if (valueIndex == filter.values.size) {
                                    setIsLastChild(true)
                                }
                            }

                        }
                    }

                }
            }
        }
        // The whole list is rebuilt, so a full refresh is sent rather than range notifications.
        notifyDataSetChanged()
    }

    private fun collapseGroup(filterItem: FilterItem?, groupViewHolder: GroupViewHolder?) {
        if (filterItem == null || groupViewHolder == null) return
        // Collapsed children are moved back into invisibleChildren, which marks the group as
        // collapsed again.
        filterItem.invisibleChildren = mutableListOf()
        // The position is looked up by identity at click time because earlier collapses and
        // expands move rows, so the adapter position from bind time can be out of date.
        val index = data.indexOf(filterItem)
        // children always sit right after the group, so keep removing at the same position
        val i = index + 1
        var numItemsRemoved = 0

        // Any non-group type counts as a child, so the loop stops at the next group row or at the
        // end of the list.
        while (data.size > i && (data[i].filterType == filterTypeChild || data[i].filterType == filterTypeColor || data[i].filterType == filterTypeSize)) {
            filterItem.invisibleChildren?.add(data.removeAt(i))
            numItemsRemoved++
        }

        // Children were all removed at index + 1, so they form one contiguous range starting right
        // after the group row.
        notifyItemRangeRemoved(index + 1, numItemsRemoved)
        groupViewHolder.filterGroupView.setIconExpanded(false)
    }

    private fun expandGroup(filterItem: FilterItem?, groupViewHolder: GroupViewHolder?) {
        if (filterItem == null || groupViewHolder == null) return

        val index = data.indexOf(groupViewHolder.referralFilterItem)
        var i = index + 1
        filterItem.invisibleChildren?.forEach {
            data.add(i++, it)
        }

        // i ends one past the last inserted position; for example, a group at index 2 with 3
        // children leaves i at 6, so 6 - 2 - 1 = 3 rows were inserted.
        notifyItemRangeInserted(index + 1, i - index - 1)
        groupViewHolder.filterGroupView.setIconExpanded(true)
        // A null invisibleChildren is what marks a group as expanded; the click listener and
        // GroupViewHolder.setData both check it.
        filterItem.invisibleChildren = null
    }

    private fun getSwatchImageScene7Url(filterItem: FilterItem, swatchSize: Int): String {
        val filterAsset = ImageRequest.ImageRequestSpec(
            filterItem.refinementAttributeValue?.description.orEmpty(),
            "filter-swatch-image",
            swatchSize,
            swatchSize,
            listOf(ImageOption.FormatOption.Jpeg)
        )
        return scene7UrlBuilder.buildRecipe(filterAsset).toUrl()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filterItem = data[position]
        val viewType = filterItem.filterType

        if (viewType == filterTypeGroup) {
            (holder as GroupViewHolder).setData(filterItem)
            // After a rebuild, the group whose id matches lastExpandedGroupTitleId already has its
            // children in data, so here it is only marked as expanded.
            if (filterItem.filterAttributeId == lastExpandedGroupTitleId) {
                lastExpandedGroupViewHolder = holder
                lastExpandedFilterItem = filterItem
                holder.filterGroupView.setIconExpanded(true)
                filterItem.invisibleChildren = null
            }
            holder.filterGroupView.setOnClickListener {
                when {
                    filterItem.invisibleChildren == null -> { // collapsing group
                        collapseGroup(filterItem, holder)
                        lastExpandedGroupViewHolder = null
                        lastExpandedFilterItem = null
                        lastExpandedGroupTitleId = ""
                    }

                    else -> {
                        // Only one group stays open at a time: the previous one is collapsed
                        // first, and that shifts positions before this group's index is looked up
                        // in expandGroup.
                        collapseGroup(lastExpandedFilterItem, lastExpandedGroupViewHolder)
                        expandGroup(filterItem, holder)
                        lastExpandedGroupViewHolder = holder
                        lastExpandedFilterItem = filterItem

                        filterItem.filterAttributeId?.let {
                            lastExpandedGroupTitleId = it
                        }
                    }
                }
            }
        }
        else {
            when (viewType) {
                filterTypeChild -> (holder as ChildViewHolder).setData(filterItem)
                filterTypeColor -> (holder as GridViewHolder).setData(filterItem)
                filterTypeSize -> (holder as GridViewHolder).setData(filterItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            // Unknown view types are not handled, so the lateinit holder would throw when it is
            // returned.
            filterTypeGroup -> viewHolder = GroupViewHolder(FilterGroupView(parent.context))
            filterTypeChild -> viewHolder = ChildViewHolder(FilterChildView(parent.context, null, 0, filterSortGridListener))
            filterTypeColor -> viewHolder = GridViewHolder(FilterColorView(parent.context, picasso = picasso, filterSortGridListener = filterSortGridListener))
            filterTypeSize -> viewHolder = GridViewHolder(FilterSizeView(parent.context, listener = filterSortGridListener))
        }

        return viewHolder
    }

    fun refreshFilters(filters: List<SearchRefinementAttributeDTO>, resetFilter: Boolean) {
        if (resetFilter) {
            // Keeping the id lets the same group reopen after the filters are refreshed; a reset
            // closes every group.
            lastExpandedGroupTitleId = ""
        }
        // Rows are cleared first because buildFilterItems only ever appends.
        data.clear()
        buildFilterItems(filters)
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        return data[position].filterType
    }

    /**
     * A single row in the list: a group, a child value, or a grid row of up to 4 values in
     * gridList.
     */
    class FilterItem {
        var filterType = 0
            private set
        var gridList: MutableList<FilterItem>? = null
        /**
         * Holds a group's children while it is collapsed; it is null while the group is expanded.
         */
        var invisibleChildren: MutableList<FilterItem>? = null
        var isLastChild = false
            private set
        var url: String? = null
        var filterParentName: String = ""
            private set
        var filterAttributeId: String? = null
            private set
        var refinementAttribute: SearchRefinementAttributeDTO? = null
            private set
        var refinementAttributeValue: SearchRefinementAttributeValueDTO? = null
            private set

        constructor()

        constructor(parentName: String?, refinementAttributeValue: SearchRefinementAttributeValueDTO) {
            this.refinementAttributeValue = refinementAttributeValue
            if (parentName != null) {
                filterParentName = parentName
            }
        }

        constructor(parentName: String?, refinementAttribute: SearchRefinementAttributeDTO) {
            filterAttributeId = refinementAttribute.attributeId
            this.refinementAttribute = refinementAttribute
            if (parentName != null) {
                filterParentName = parentName
            }
        }

        fun setType(type: Int) {
            filterType = type
        }

        fun setIsLastChild(lastChild: Boolean) {
            isLastChild = lastChild
        }
    }

    private inner class GroupViewHolder internal constructor(v: View) : ViewHolder(v) {
        lateinit var referralFilterItem: FilterItem
        internal val filterGroupView: FilterGroupView = v as FilterGroupView

        /**
         * Bound items are reused, and the referral item is used later to find the group's current
         * index.
         */
        fun setData(filterItem: FilterItem) {
            referralFilterItem = filterItem
            filterItem.refinementAttribute?.let {
                filterGroupView.populateFilterGroup(it)
            }

            if (filterItem.invisibleChildren == null) {
                filterGroupView.setIconExpanded(true)
            } else {
                filterGroupView.setIconExpanded(false)
            }
        }
    }

    private inner class ChildViewHolder internal constructor(v: View) : ViewHolder(v) {
        private val filterChildView: FilterChildView = v as FilterChildView

        fun setData(filterItem: FilterItem) {
            filterItem.refinementAttributeValue?.let {
                filterChildView.populateFilterChild(
                    parentName = filterItem.filterParentName,
                    refinementAttributeValue = it,
                    isLastChild = filterItem.isLastChild
                )
            }
        }
    }

    private inner class GridViewHolder internal constructor(v: View) : ViewHolder(v) {
        private val filterGridView: FilterGridView = v as FilterGridView

        fun setData(filterItem: FilterItem) {
            filterGridView.populateData(filterItem)
        }
    }
}
