package com.ua.rensatix.common.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.util.SortOrderEnum
import timber.log.Timber

class SortOrderAdapter(
    private val context: Activity,
    private val sortOrderList: List<SearchSortOptionDTO>,
    private val selectedSortOrderId: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var sortOrderOnClickListener: SortOrderOnClickListener? = null

    private fun highlightSelectedSortOrder(viewHolder: SortOrderViewHolder, selectedSortOrder: String?) {
        // Only the row whose id equals the preselected id is tinted; a null on either side leaves
        // every row untinted.
        if (selectedSortOrder != null && selectedSortOrderId != null && selectedSortOrderId == selectedSortOrder) {
            // The background is set only for the match and never reset, so a recycled holder that
            // was once tinted keeps the highlight colour.
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.quarternary_background))
        }
    }

    interface SortOrderOnClickListener {
        fun onSortOrderClick(selectedSortOrder: SortOrderEnum)
    }

    private class SortOrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var sortOrderName: ArmourTextView = view.findViewById(R.id.sort_option_name)
            private set

        var sortIcon: ImageView = view.findViewById(R.id.sort_option_icon)
            private set
    }

    override fun getItemCount(): Int {
        return sortOrderList.size
    }

    private fun setupView(viewHolder: SortOrderViewHolder, position: Int) {
        val currentSortOrder: SortOrderEnum?
        val id: String? = sortOrderList[position].id
        val label: String? = sortOrderList[position].label

        // Server ids map to SortOrderEnum values here; any other id, including null, falls to the
        // else branch and only logs the label.
        when (id) {
            "newest" -> {
                currentSortOrder = SortOrderEnum.NEWEST
                viewHolder.sortOrderName.text = currentSortOrder.dialogDisplayString
                viewHolder.sortIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        currentSortOrder.iconResourceId))
            }
            "price-high-low" -> {
                currentSortOrder =
                    SortOrderEnum.PRICE_HIGH_TO_LOW
                viewHolder.sortOrderName.text = currentSortOrder.dialogDisplayString
                viewHolder.sortIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        currentSortOrder.iconResourceId))
            }
            "price-low-high" -> {
                currentSortOrder =
                    SortOrderEnum.PRICE_LOW_TO_HIGH
                viewHolder.sortOrderName.text = currentSortOrder.dialogDisplayString
                viewHolder.sortIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        currentSortOrder.iconResourceId))
            }
            "top-rated" -> {
                currentSortOrder =
                    SortOrderEnum.HIGHEST_RATED
                viewHolder.sortOrderName.text = currentSortOrder.dialogDisplayString
                viewHolder.sortIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        currentSortOrder.iconResourceId))
            }
            "top-sellers" -> {
                currentSortOrder =
                    SortOrderEnum.BEST_SELLING
                viewHolder.sortOrderName.text = currentSortOrder.dialogDisplayString
                viewHolder.sortIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        currentSortOrder.iconResourceId))
            }
            else -> {
                currentSortOrder = null
                Timber.w("Unrecognized sort option %s", label)
            }
        }

        // A null id gets neither highlight nor click handling; an unknown but non-null id can
        // still be highlighted yet never gets a click listener.
        id?.let {
            highlightSelectedSortOrder(viewHolder, id)
            // Unrecognized sort options get no click handling
            currentSortOrder?.let { setSortOrderClickListener(viewHolder, it) }
        }
        }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns SortOrderViewHolder.
        setupView(viewHolder as SortOrderViewHolder, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.sort_order_item, viewGroup, false)
        return SortOrderViewHolder(view)
    }

    fun setSortOrderOnClickListener(listener: SortOrderOnClickListener) {
        sortOrderOnClickListener = listener
    }

    private fun setSortOrderClickListener(viewHolder: SortOrderViewHolder, selectedSortOrder: SortOrderEnum) {
        // The listener field is read at click time, so a listener registered after binding still
        // receives clicks.
        viewHolder.itemView.setOnClickListener { v: View? -> sortOrderOnClickListener?.onSortOrderClick(selectedSortOrder) }
    }
}
