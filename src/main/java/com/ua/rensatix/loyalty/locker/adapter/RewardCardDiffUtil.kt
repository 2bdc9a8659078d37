/*
 * A DiffUtil callback for reward cards. A card keeps its row across updates while its rewardId
 * matches, and it is rebound when any other field of the data class differs.
 */
package com.ua.rensatix.loyalty.locker.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.ua.rensatix.loyalty.data.RewardCardViewData

/**
 * A card is the same item when its reward id matches; its content is unchanged when the card data is equal.
 */
class RewardCardDiffUtil : DiffUtil.ItemCallback<RewardCardViewData>() {
    override fun areItemsTheSame(oldItem: RewardCardViewData, newItem: RewardCardViewData): Boolean =
        oldItem.rewardId == newItem.rewardId

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: RewardCardViewData, newItem: RewardCardViewData): Boolean =
        oldItem == newItem
}
