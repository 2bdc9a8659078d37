package com.ua.rensatix.loyalty.locker.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.RewardPointsHistoryBinding

/**
 * Exposes the binding so the adapter fills the views directly.
 */
data class RewardPointsHistoryViewHolder(val binding: RewardPointsHistoryBinding) : RecyclerView.ViewHolder(binding.root)
