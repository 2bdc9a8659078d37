package com.ua.rensatix.loyalty.locker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.PointHistoryViewed
import com.ua.rensatix.databinding.FragmentRewardPointsHistoryBinding
import com.ua.rensatix.loyalty.locker.adapter.RewardPointsHistoryAdapter
import com.ua.rensatix.loyalty.locker.viewmodel.RewardPointsHistoryViewModel
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class RewardPointsHistoryFragment :
    Fragment(R.layout.fragment_reward_points_history) {
    /**
     * Assigned only in onViewCreated; reading it before then throws.
     */
    lateinit var rewardPointsHistoryAdapter: RewardPointsHistoryAdapter
    private val rewardPointsHistoryFragmentViewModel: RewardPointsHistoryViewModel by viewModels()
    private lateinit var layoutManager: LinearLayoutManager
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Subscriptions are made per view, so this container is cleared when each view is
        // destroyed as well as when the fragment itself is destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returning to this screen, not just the first time it
        // is shown.
        AnalyticEvent.logEvent(PointHistoryViewed())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val binding = FragmentRewardPointsHistoryBinding.bind(view)
        NavigationUI.setupWithNavController(binding.toolbar, findNavController())

        // Shown before the subscriptions below are made, so the first emission or an error is what
        // hides it.
        binding.loadingIndicator.visible(true)
        rewardPointsHistoryAdapter = RewardPointsHistoryAdapter()
        layoutManager = LinearLayoutManager(view.context)
        binding.rewardPointsHistoryRecyclerView.layoutManager = layoutManager
        binding.rewardPointsHistoryRecyclerView.adapter = rewardPointsHistoryAdapter

        binding.rewardPointsHistoryRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                if (dy > 0) { // only when scrolling down
                    // Called on every downward scroll event; the view model gets the item count
                    // and the last visible position and decides whether a next page is needed.
                    rewardPointsHistoryFragmentViewModel.fetchNextPage(layoutManager.itemCount, layoutManager.findLastVisibleItemPosition())
                    // Read right after fetchNextPage, so the footer spinner reflects whatever load
                    // state that call just set.
                    binding.moreRewardPointsLoading.visible(
                        rewardPointsHistoryFragmentViewModel.isLoadMoreRewardPoints,
                    )
                }
            }
        })

        compositeDisposable.add(
            rewardPointsHistoryFragmentViewModel.loyaltyPointsDataObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loyaltyPoints ->
                    Timber.d("RewardPointsHistoryFragment.loyaltyPointsDataObservable:$loyaltyPoints")
                    // hide loading if it's still visible
                    binding.loadingIndicator.visible(false)
                    // The same handler serves the first page and later pages, so both indicators
                    // are hidden on every emission.
                    binding.moreRewardPointsLoading.visible(false)

                    rewardPointsHistoryAdapter.addItems(loyaltyPoints)
                }, { throwable ->
                    Timber.e(throwable, "RewardPointsHistoryFragment.loyaltyPointsDataObservable:")
                    // hide loading if it's still visible
                    binding.loadingIndicator.visible(false)
                    // Without this, a failed load would leave either spinner showing with no way
                    // to clear it.
                    binding.moreRewardPointsLoading.visible(false)
                }),
        )

        compositeDisposable.add(
            rewardPointsHistoryFragmentViewModel.availablePointsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ points ->
                    Timber.d("RewardPointsHistoryFragment.availablePointsObservable:$points")
                    binding.points.text = points
                }, { throwable ->
                    Timber.e(throwable, "RewardPointsHistoryFragment.availablePointsObservable:")
                }),

        )
    }
}
