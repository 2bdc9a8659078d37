package com.ua.rensatix.loyalty.minihub

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.toSpannable
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentLoyaltyMinihubBinding
import com.ua.rensatix.loyalty.data.FreeProduct
import com.ua.rensatix.loyalty.data.RewardDetailOriginator
import com.ua.rensatix.loyalty.minihub.adapter.MinihubRewardAdapter
import com.ua.rensatix.loyalty.minihub.viewmodel.LoyaltyMinihubViewModel
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Shows the points balance and the available rewards, and routes a tapped reward to its detail
 * screen. Subscriptions live from onViewCreated until onDestroyView.
 */
class LoyaltyMinihubFragment : Fragment(R.layout.fragment_loyalty_minihub) {

    private val compositeDisposable = CompositeDisposable()

    private val navArgs by navArgs<LoyaltyMinihubFragmentArgs>()

    private val viewModel by viewModels<LoyaltyMinihubViewModel>()

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout is inflated by the Fragment constructor, so the binding only binds to the
        // existing view.
        val binding = FragmentLoyaltyMinihubBinding.bind(view)
        NavigationUI.setupWithNavController(binding.toolbar, findNavController())

        with(binding.recyclerView) {
            val dividerItemDecoration = MaterialDividerItemDecoration(context, RecyclerView.VERTICAL)
            // The divider is transparent, so it acts only as 16dp vertical spacing between reward
            // cards.
            dividerItemDecoration.setDividerThicknessResource(context, R.dimen.margin_16)
            dividerItemDecoration.setDividerColor(ContextCompat.getColor(context, R.color.transparent))
            addItemDecoration(dividerItemDecoration)

            val loyaltyMinihubRewardAdapter = MinihubRewardAdapter()
            val rewardsDisposable = viewModel.minihubViewData
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { binding.loadingIndicator.isVisible = true }
                .subscribe(
                    {
                        Timber.d("LoyaltyMinihubFragment:onViewCreate:minihubViewData: $it")
                        binding.loadingIndicator.isVisible = false
                        binding.availablePoints.text = it.availablePointsLabel(view.context)
                        binding.availableUaRewards.setText(
                            if (it.rewards.isNotEmpty()) R.string.available_ua_rewards else R.string.no_ua_rewards_available
                        )
                        binding.availableUaRewards.isVisible = true
                        loyaltyMinihubRewardAdapter.submitList(it.rewards)
                    },
                    {
                        Timber.e(it, "LoyaltyMinihubFragment:onViewCreate:minihubViewData:")
                        binding.loadingIndicator.isVisible = false
                    }
                )
            compositeDisposable.add(rewardsDisposable)

            val rewardClickDisposable = loyaltyMinihubRewardAdapter.rewardClickEvents
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("LoyaltyMinihubFragment:onViewCreate:rewardClickEvents: $it")
                        // Free products go to apparel redemption, which takes no checkout flag.
                        // Every other reward goes to reward detail with isFromCheckout passed
                        // through from this screen's arguments.
                        val rewardDetailNavDirections = when (it) {
                            is FreeProduct -> LoyaltyMinihubFragmentDirections.toApparelRedemption(it, RewardDetailOriginator.Minihub())
                            else -> {
                                LoyaltyMinihubFragmentDirections.toRewardDetail(
                                    isFromCheckout = navArgs.isFromCheckout,
                                    rewards = it,
                                    originator = RewardDetailOriginator.Minihub()
                                )
                            }
                        }
                        // Navigation happens only when a controller is found for minihub_home.
                        // Otherwise the click is dropped.
                        val rewardsDestinationNavController = findSafeNavController(R.id.minihub_home)
                        rewardsDestinationNavController?.navigate(rewardDetailNavDirections)
                    },
                    {
                        Timber.e(it, "LoyaltyMinihubFragment:onViewCreate:rewardClickEvents:")
                    }
                )
            compositeDisposable.add(rewardClickDisposable)

            // The adapter is attached after both subscriptions exist, so click events have a
            // subscriber before any item can be shown.
            adapter = loyaltyMinihubRewardAdapter
        }
    }

    override fun onDestroyView() {
        // clear() keeps the CompositeDisposable usable, so a recreated view can add new
        // subscriptions to it.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun LoyaltyMinihubViewModel.MinihubViewData.availablePointsLabel(context: Context): Spannable {
        return SpannableStringBuilder()
            .apply {
                // The bold span covers only the number. For example, 1250 points gives "1250" in
                // bold followed by the unstyled label.
                val availablePointsStartIndex = this.length
                append(availablePoints.toString())
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    availablePointsStartIndex,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append(" ${context.getString(R.string.available_points)}")
            }
            .let {
                // The result is copied into an immutable SpannedString, so later edits to the
                // builder cannot change the text shown.
                SpannedString(it).toSpannable()
            }
    }
}
