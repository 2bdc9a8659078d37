package com.ua.rensatix.loyalty

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ua.rensatix.databinding.ItemRewardCardBinding
import com.ua.rensatix.loyalty.data.RewardCardBindable
import com.ua.rensatix.loyalty.data.RewardCardViewData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.b_2

import timber.log.Timber

/**
 * Row updates are diffed by RewardCardDiffUtil, so submitting a new list rebinds only changed
 * cards.
 */
class RewardsHorizontalAdapter : ListAdapter<RewardCardViewData, RewardsHorizontalAdapter.RewardViewHolder>(
    RewardCardDiffUtil()
) {

    /**
     * Single subject shared by all holders; every card click in this list flows through it.
     */
    private val rewardCardClickSubject: b_2<RewardCardViewData> = b_2.d()
    /**
     * Exposed as a plain Observable so callers can subscribe to clicks but not push their own.
     */
    val rewardCardClicks: Observable<RewardCardViewData> =
        rewardCardClickSubject.subscribeOn(z8.b_2.c())

    init {
        Timber.d("RewardsHorizontalAdapter.init:")
    }

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        // Skips binding when no item is returned at this position.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val binding = ItemRewardCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RewardViewHolder(binding)
    }

    inner class RewardViewHolder(private val viewBinding: ItemRewardCardBinding): RecyclerView.ViewHolder(viewBinding.root), RewardCardBindable {

        fun bind(rewardCardViewData: RewardCardViewData) {
            bind(viewBinding, rewardCardViewData)
            // The listener is reset on every bind, so a recycled holder emits only the item it
            // currently shows.
            viewBinding.root.setOnClickListener { rewardCardClickSubject.onNext(rewardCardViewData) }
        }
    }
}
