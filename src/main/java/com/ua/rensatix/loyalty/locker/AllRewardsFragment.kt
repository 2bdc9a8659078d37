package com.ua.rensatix.loyalty.locker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AllRewardFragmentViewed
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentAllRewardsBinding
import com.ua.rensatix.loyalty.data.RewardDetailOriginator
import com.ua.rensatix.loyalty.locker.adapter.RewardGroupAdapter
import com.ua.rensatix.loyalty.locker.viewmodel.AllRewardsFragmentViewModel
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AllRewardsFragment : Fragment(R.layout.fragment_all_rewards) {


    // ViewModel
    private val viewModel: AllRewardsFragmentViewModel by viewModels()

    // UI
    private val rewardGroupAdapter = RewardGroupAdapter(false)

    // Rx
    private val compositeDisposable = CompositeDisposable()

    /**
     * The subscriptions below are added in each onViewCreated and hold this view's binding, so
     * they are released here, before super, when the view goes away but the fragment may stay.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        // The adapter is a fragment field that outlives the view, so its own subscriptions are
        // cleared along with the view.
        rewardGroupAdapter.clearSubscriptions()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not once per creation, so returning to this screen logs the
        // event again.
        AnalyticEvent.logEvent(AllRewardFragmentViewed())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentAllRewardsBinding.bind(view)

        // The toolbar's title and up button follow the nav controller's current destination.
        NavigationUI.setupWithNavController(binding.toolbar, findNavController())

        compositeDisposable.add(
            viewModel.availablePointsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("AllRewardsFragment.availablePointsObservable: $it")
                        binding.availablePointsValue.text = it
                    },
                    { Timber.e(it, "AllRewardsFragment.availablePointsObservable:") }
                )
        )


        with(rewardGroupAdapter) {
            compositeDisposable.add(
                viewModel.viewDataObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            Timber.d("AllRewardsFragment.viewDataObservable: $it")
                            submitList(it)
                        },
                        { Timber.e(it, "AllRewardsFragment.viewDataObservable:") }
                    )
            )

            compositeDisposable.add(
                rewardCardClicks
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            Timber.d("AllRewardsFragment.rewardCardClickSubject: $it")
                            when (it) {
                                is RewardGroupAdapter.ClickEvent.RewardDetail -> {
                                    // The controller is looked up against this fragment's
                                    // destination id. A null result skips navigation, so a click
                                    // has no effect then.
                                    findSafeNavController(R.id.all_rewards_fragment)
                                        ?.navigate(
                                            it.rewardsCardViewData.navigationDestination(
                                                RewardDetailOriginator.AllRewards()
                                            )
                                        )
                                }
                                // This screen builds its adapter with false and only logs an
                                // all-rewards click, without navigating.
                                RewardGroupAdapter.ClickEvent.AllRewards -> {
                                    Timber.w("AllRewardsFragment:rewardCardClickSubject: $it")
                                }
                            }
                        },
                        { Timber.e(it, "AllRewardsFragment.rewardCardClickSubject:") })
            )
        }
        binding.rewardCategoriesRecyclerView.adapter = rewardGroupAdapter
    }
}
