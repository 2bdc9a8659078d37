package com.ua.rensatix.returns

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ListItemReturnsHeaderBinding

/**
 * Adapter for a single header row showing the order number, for use ahead of the item list.
 */
class ReturnHeaderAdapter(
    private val orderNumber: String
) : RecyclerView.Adapter<ReturnHeaderViewHolder>() {

    /**
     * Always exactly one row, whatever the order holds.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnHeaderViewHolder {
        val viewBinding = ListItemReturnsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReturnHeaderViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ReturnHeaderViewHolder, position: Int) {
        with(holder) {
            // The order number is passed as the format argument of the order_number_pound string
            // resource.
            viewBinding.orderNumber.text = itemView.context.getString(R.string.order_number_pound, orderNumber)
        }
    }
}
