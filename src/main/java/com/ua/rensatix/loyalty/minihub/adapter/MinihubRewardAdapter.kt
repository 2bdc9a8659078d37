package com.ua.rensatix.loyalty.minihub.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.ItemRewardCardMiniHubBinding
import com.ua.rensatix.loyalty.data.RewardCardBindable
import com.ua.rensatix.loyalty.data.RewardCardViewData
import com.ua.rensatix.loyalty.locker.adapter.RewardCardDiffUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.subjects.PublishSubject

internal class MinihubRewardAdapter(
    scheduler: Scheduler = Schedulers.io()
) : ListAdapter<RewardCardViewData, MinihubRewardAdapter.MinihubRewardViewHolder>(RewardCardDiffUtil()) {

    private val clickSubject: Subject<RewardCardViewData> = PublishSubject.create()

    /**
     * subscribeOn only moves where subscription happens; onNext still runs on the thread that
     * clicked, usually the main thread.
     */
    val rewardClickEvents: Observable<RewardCardViewData> = clickSubject
        .subscribeOn(scheduler)

    override fun onBindViewHolder(holder: MinihubRewardViewHolder, position: Int) {
        // Does nothing when the item at this position is null.
        getItem(position)?.let(holder::bind)
    }

    /**
     * Passing false leaves attaching the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MinihubRewardViewHolder =
        ItemRewardCardMiniHubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run(this::MinihubRewardViewHolder)

    /**
     * Inner so each holder can push clicks into the adapter's clickSubject.
     */
    inner class MinihubRewardViewHolder(private val viewBinding: ItemRewardCardMiniHubBinding) :
        RecyclerView.ViewHolder(viewBinding.root),
        RewardCardBindable {

        fun bind(rewardCardViewData: RewardCardViewData) {
            with(viewBinding.rewardCard) {
                bind(rewardCardViewData)
                // The listener captures this item, so a rebind replaces it and a click always
                // emits the currently bound data.
                root.setOnClickListener { clickSubject.onNext(rewardCardViewData) }
            }
        }
    }
}
