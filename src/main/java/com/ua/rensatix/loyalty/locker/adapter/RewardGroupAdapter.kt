package com.ua.rensatix.loyalty.locker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.ua.rensatix.R
import com.ua.rensatix.databinding.RewardCategoryViewBinding
import com.ua.rensatix.loyalty.data.RewardCardViewData
import com.ua.rensatix.loyalty.locker.viewmodel.RewardViewData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

/**
 * Outer list of reward groups, each row holding its own horizontal carousel whose card clicks are
 * forwarded as RewardDetail events.
 */
class RewardGroupAdapter(
    private val showAllRewardsButton: Boolean = true,
    scheduler: Scheduler = AndroidSchedulers.mainThread()
) : ListAdapter<RewardViewData, RewardGroupAdapter.RewardGroupViewHolder>(RewardGroupDiffUtil()) {

    /**
     * Holds every holder's subscription to its carousel; they live until clearSubscriptions is
     * called, not until a holder is recycled.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Internal and not replaying: a screen that subscribes again (its view created anew on return)
     * gets only the clicks made after, not the one that led away from it.
     */
    internal val rewardCardClickSubject = PublishSubject.create<ClickEvent>()
    val rewardCardClicks = rewardCardClickSubject.subscribeOn(scheduler)

    sealed interface ClickEvent {
        object AllRewards : ClickEvent
        data class RewardDetail(val rewardsCardViewData: RewardCardViewData) : ClickEvent
    }

    /**
     * Clears rather than disposes, so the container can still accept subscriptions from holders
     * created later.
     */
    fun clearSubscriptions() {
        compositeDisposable.clear()
    }

    override fun onBindViewHolder(holder: RewardGroupViewHolder, position: Int) {
        // Position 0 is flagged so its group hides the all-rewards button.
        holder.bind(getItem(position) ?: return, position == 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardGroupViewHolder {
        val binding = RewardCategoryViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RewardGroupViewHolder(binding)
    }

    inner class RewardGroupViewHolder(private val viewBinding: RewardCategoryViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Each holder owns one horizontal adapter that it reuses across rebinds; only the list is
         * swapped in bind.
         */
        private val horizontalAdapter = RewardsHorizontalAdapter()

        init {
            viewBinding.rewardRecyclerView.apply {
                // Subscribed once per holder in init, not in bind, so recycling does not add
                // another subscription.
                compositeDisposable.add(
                    horizontalAdapter.rewardCardClicks.observeOn(AndroidSchedulers.mainThread()).subscribe(
                        {
                            Timber.d("RewardGroupViewHolder.init.rewardCardClicks: $it")
                            rewardCardClickSubject.onNext(ClickEvent.RewardDetail(it))
                        },
                        {
                            Timber.e(it, "RewardGroupViewHolder.init.rewardCardClicks:")
                        }
                    )
                )
                adapter = horizontalAdapter
                addItemDecoration(
                    MaterialDividerItemDecoration(context, LinearLayout.HORIZONTAL).apply {
                        // A transparent 16-margin divider acts purely as spacing between cards.
                        setDividerThicknessResource(context, R.dimen.margin_16)
                        setDividerColor(ContextCompat.getColor(context, R.color.transparent))
                    }
                )
            }
        }

        fun bind(rewardViewData: RewardViewData, isFirst: Boolean) {
            viewBinding.apply {
                rewardGroupTitle.setText(rewardViewData.rewardGroupName)
                // Shown only when enabled for this adapter and the group is not the first.
                allRewards.isVisible = showAllRewardsButton && !isFirst
                allRewards.setOnClickListener {
                    rewardCardClickSubject.onNext(ClickEvent.AllRewards)
                }
                // ListAdapter diffs against the previous group's cards when a holder is recycled
                // for another group.
                horizontalAdapter.submitList(rewardViewData.rewards)
            }
        }
    }
}

/**
 * A group is the same item when its name matches; its content is unchanged when its cards are equal.
 */
class RewardGroupDiffUtil : DiffUtil.ItemCallback<RewardViewData>() {
    override fun areItemsTheSame(oldItem: RewardViewData, newItem: RewardViewData): Boolean =
        oldItem.rewardGroupName == newItem.rewardGroupName

    override fun areContentsTheSame(oldItem: RewardViewData, newItem: RewardViewData): Boolean =
        oldItem == newItem
}
