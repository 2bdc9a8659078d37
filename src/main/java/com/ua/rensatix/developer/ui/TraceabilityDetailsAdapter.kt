package com.ua.rensatix.developer.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.ItemTraceabilityDetailsBinding
import com.ua.rensatix.developer.data.TraceabilityItem

/**
 * List adapter showing traceability items as key and value rows.
 */
class TraceabilityDetailsAdapter :
    ListAdapter<TraceabilityItem, TraceabilityDetailsAdapter.TraceabilityDetailsHolder>(
        TraceabilityItemDiff()
    ) {

    override fun onBindViewHolder(holder: TraceabilityDetailsHolder, position: Int) {
        // Binds the key and value text of the item at this position.
        with(getItem(position)) {
            holder.itemBinding.tracePropertyKey.text = this.key
            holder.itemBinding.tracePropertyValue.text = this.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TraceabilityDetailsHolder {
        return TraceabilityDetailsHolder(
            ItemTraceabilityDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class TraceabilityDetailsHolder(
        val itemBinding: ItemTraceabilityDetailsBinding
    ) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Diff callback comparing items by equality.
     */
    class TraceabilityItemDiff : DiffUtil.ItemCallback<TraceabilityItem>() {
        override fun areItemsTheSame(
            oldItem: TraceabilityItem,
            newItem: TraceabilityItem
        ): Boolean {
            // Identity uses full equality, so any changed field counts as a different item rather
            // than an update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TraceabilityItem,
            newItem: TraceabilityItem
        ): Boolean {
            return oldItem == newItem
        }
    }
}
