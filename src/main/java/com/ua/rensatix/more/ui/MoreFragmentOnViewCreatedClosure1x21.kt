package com.ua.rensatix.more.ui

import android.view.View
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentMoreBinding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class MoreFragmentOnViewCreatedClosure1x21(
    private val binding: FragmentMoreBinding,
    private val fragment: MoreFragment
) : Consumer<UaRewardsItemState?> {
    override fun accept(state: UaRewardsItemState?) {
        Timber.d("MoreFragment.rewardsItemState: $state")

        // Shown first so a later non-hidden state undoes an earlier Hidden; only Hidden hides it
        // again.
        binding.moreRewardsLocker.visibility = View.VISIBLE

        // A null state matches no branch: the item stays visible with its previous text and click
        // listener.
        if (state == UaRewardsItemState.RewardsLocker) {
            binding.moreRewardsLocker.setText(R.string.ua_rewards)
            binding.moreRewardsLocker.setOnClickListener {
                // A null controller skips navigation instead of throwing, for example when the
                // fragment is no longer at this destination.
                fragment.findSafeNavController(R.id.more_home)?.navigate(
                    MoreFragmentDirections.moreToRewardsLocker()
                )
            }
        } else if (state is UaRewardsItemState.EarlyAccess) {
            binding.moreRewardsLocker.setText(com.ua.zenvenix.ecomm.components.R.string.join_ua_reward)
            binding.moreRewardsLocker.setOnClickListener {
                fragment.findSafeNavController(R.id.more_home)?.navigate(
                    MoreFragmentDirections.toLoyaltySignup("MoreMenuJoinUaRewardsItem", state.isGuestCustomer)
                )
            }
        } else if (state == UaRewardsItemState.Hidden) {
            binding.moreRewardsLocker.visibility = View.GONE
        }
    }
}
