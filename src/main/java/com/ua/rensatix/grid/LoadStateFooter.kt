package com.ua.rensatix.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.ItemLoadingBinding

internal class LoadStateFooter : LoadStateAdapter<LoadStateFooter.LoadingIndicatorViewHolder>() {

  /**
   * Every load state shows the same indicator; the state is not inspected, so errors also look
   * like loading.
   */
  override fun onBindViewHolder(holder: LoadingIndicatorViewHolder, loadState: LoadState) =
    with(holder.binding) {
      listMoreLoadingIndicator.visibility = View.VISIBLE
    }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    loadState: LoadState,
  ): LoadingIndicatorViewHolder {
    // Not attached to the parent here; the RecyclerView adds the view itself.
    val binding = ItemLoadingBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return LoadingIndicatorViewHolder(binding)
  }

  class LoadingIndicatorViewHolder(
    val binding: ItemLoadingBinding,
  ) : RecyclerView.ViewHolder(binding.root)
}
