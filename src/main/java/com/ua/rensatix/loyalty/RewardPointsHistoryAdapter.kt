package com.ua.rensatix.loyalty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.RewardPointsHistoryBinding
import com.ua.rensatix.loyalty.data.LoyaltyEventsData

class RewardPointsHistoryAdapter : RecyclerView.Adapter<RewardPointsHistoryViewHolder>() {
    private val loyaltyEventsDataList = ArrayList<LoyaltyEventsData>()

    /**
     * Append-only; an empty list is ignored so no zero-length insert is notified. Example: 10
     * existing rows plus 5 new notifies positions 10 to 14.
     */
    fun addItems(loyaltyEventsData: List<LoyaltyEventsData>) {
        if (loyaltyEventsData.isNotEmpty()) {
            val prevSize = loyaltyEventsDataList.size
            loyaltyEventsDataList.addAll(loyaltyEventsData)
            notifyItemRangeInserted(prevSize, loyaltyEventsData.size)
        }
    }
    override fun onBindViewHolder(holder: RewardPointsHistoryViewHolder, position: Int) {
        // getOrNull leaves the row unchanged instead of throwing if the position is past the list.
        loyaltyEventsDataList.getOrNull(position)?.let { data ->
            holder.binding.rewardName.text = data.displayDetail
            holder.binding.rewardDate.text = data.createdAt
            holder.binding.rewardPoints.text = data.loyaltyPoints
            holder.binding.rewardPoints.setTextColor(
                ContextCompat.getColor(
                    holder.binding.root.context,
                    data.pointsColor
                )
            )
            holder.binding.plusMinusPoints.apply {
                text = data.plusMinusLabel
                // A blank label hides the view entirely, with no space kept, rather than showing
                // empty text.
                visibility = if (data.plusMinusLabel.isNotBlank()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RewardPointsHistoryViewHolder {
        // Inflated without the parent, so the row's root layout params from XML are not applied.
        val rewardRowBinding =
            RewardPointsHistoryBinding.inflate(LayoutInflater.from(parent.context))
        return RewardPointsHistoryViewHolder(rewardRowBinding)
    }

    override fun getItemCount(): Int {
        return loyaltyEventsDataList.size
    }
}
