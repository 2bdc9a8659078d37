package com.ua.rensatix.loyalty.detail

import android.view.View
import android.widget.Toast
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentRewardsDetailBinding
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error handler paired with the animated image: logs, shows a retry toast, then hides the
 * animation.
 */
internal class RewardsDetailFragmentClaimOfflineRewardClosure9(private val binding: FragmentRewardsDetailBinding) :
    Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error, "RewardsDetailFragment.claimOfflineReward:")
        Toast.makeText(
            binding.root.context,
            binding.root.context.getString(R.string.please_try_again),
            Toast.LENGTH_SHORT
        ).show()
        binding.animatedImage.visibility = View.GONE
    }
}
