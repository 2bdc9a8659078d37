package com.ua.rensatix.loyalty.locker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.RewardPointsHistoryBinding
import com.ua.rensatix.loyalty.data.LoyaltyEventsData

/**
 * Append-only list of points-history rows; nothing here removes or replaces entries.
 */
class RewardPointsHistoryAdapter : RecyclerView.Adapter<RewardPointsHistoryViewHolder>() {

    private val loyaltyEventsDataList = mutableListOf<LoyaltyEventsData>()

    /**
     * An empty batch is ignored so no zero-length insert is notified. Example: 10 rows held plus 5
     * new notifies insertion at 10, count 5.
     */
    fun addItems(loyaltyEventsData: List<LoyaltyEventsData>) {
        if (loyaltyEventsData.isNotEmpty()) {
            val oldIndex = loyaltyEventsDataList.size
            loyaltyEventsDataList.addAll(loyaltyEventsData)
            notifyItemRangeInserted(oldIndex, loyaltyEventsData.size)
        }
    }

    override fun getItemCount(): Int = loyaltyEventsDataList.size

    override fun onBindViewHolder(holder: RewardPointsHistoryViewHolder, position: Int) {
        loyaltyEventsDataList.getOrNull(position)?.let {
            with(holder.binding) {
                rewardName.text = it.displayDetail
                rewardDate.text = it.createdAt
                rewardPoints.text = it.loyaltyPoints
                // pointsColor is a color resource id, resolved against the row's context.
                rewardPoints.setTextColor(ContextCompat.getColor(root.context, it.pointsColor))
                plusMinusPoints.text = it.plusMinusLabel
                // The plus/minus label is hidden when blank so it takes no space.
                plusMinusPoints.isVisible = it.plusMinusLabel.isNotBlank()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardPointsHistoryViewHolder {
        // Inflated against the list, so the row takes the full width its XML gives it.
        return RewardPointsHistoryViewHolder(RewardPointsHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
