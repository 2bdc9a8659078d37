package com.ua.rensatix.loyalty

import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.RewardPointsHistoryBinding

/**
 * Holds the row binding so binding reaches the row's views directly.
 */
data class RewardPointsHistoryViewHolder (val binding: RewardPointsHistoryBinding) : RecyclerView.ViewHolder(binding.root)
