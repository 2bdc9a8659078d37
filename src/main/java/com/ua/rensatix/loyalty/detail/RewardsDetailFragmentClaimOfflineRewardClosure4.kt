package com.ua.rensatix.loyalty.detail

import android.view.View
import android.widget.Toast
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentRewardsDetailBinding
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error handler for the claim: logs, hides the loading indicator and asks the user to try again.
 */
internal class RewardsDetailFragmentClaimOfflineRewardClosure4(private val binding: FragmentRewardsDetailBinding) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "RewardsDetailFragment.claimOfflineReward:")
        // Hidden before the toast so the spinner never stays up after a failed claim.
        binding.loadingIndicator.visibility = View.GONE
        Toast.makeText(
            binding.root.context,
            binding.root.context.getString(R.string.please_try_again),
            Toast.LENGTH_SHORT
        ).show()
    }
}
