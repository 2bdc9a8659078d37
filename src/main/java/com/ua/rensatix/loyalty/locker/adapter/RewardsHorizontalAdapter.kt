package com.ua.rensatix.loyalty.locker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.ItemRewardCardBinding
import com.ua.rensatix.loyalty.data.RewardCardBindable
import com.ua.rensatix.loyalty.data.RewardCardViewData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

/**
 * One carousel of reward cards; each click emits the card's data, not its position.
 */
class RewardsHorizontalAdapter : ListAdapter<RewardCardViewData, RewardsHorizontalAdapter.RewardViewHolder>(
    RewardCardDiffUtil()
) {
    /**
     * Replays the last clicked card to any new subscriber.
     */
    private val rewardCardClickSubject = BehaviorSubject.create<RewardCardViewData>()
    val rewardCardClicks = rewardCardClickSubject.subscribeOn(AndroidSchedulers.mainThread())

    init {
        Timber.d("RewardsHorizontalAdapter.init:")
    }

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        holder.bind(getItem(position) ?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val binding = ItemRewardCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RewardViewHolder(binding)
    }

    inner class RewardViewHolder(private val viewBinding: ItemRewardCardBinding) : RecyclerView.ViewHolder(viewBinding.root), RewardCardBindable {
        fun bind(rewardCardViewData: RewardCardViewData) {
            viewBinding.bind(rewardCardViewData)
            // Captures the data bound now; rebinding resets the listener to the new card.
            viewBinding.root.setOnClickListener { rewardCardClickSubject.onNext(rewardCardViewData) }
        }
    }
}
