package com.ua.rensatix.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.ItemLoadingBinding

class LoadStateFooter : LoadStateAdapter<LoadStateFooter.LoadingIndicatorViewHolder>() {

    class LoadingIndicatorViewHolder(val binding: ItemLoadingBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: LoadingIndicatorViewHolder, loadState: LoadState) {
        /**
         * The indicator is always set visible whatever the load state; LoadStateAdapter itself
         * shows this footer only while loading or on error, and removes it otherwise.
         */
        holder.binding.listMoreLoadingIndicator.visibility = View.VISIBLE
    }

    /**
     * Passing false to inflate leaves attaching the row to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        LoadingIndicatorViewHolder(
            ItemLoadingBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
}
