package com.ua.rensatix.loyalty.detail

import android.view.View
import com.ua.rensatix.databinding.FragmentRewardsDetailBinding
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Subscribe hook for the claim-offline-reward call: shows the loading indicator as soon as the
 * request is subscribed.
 */
internal class RewardsDetailFragmentClaimOfflineRewardClosure(private val binding: FragmentRewardsDetailBinding) :
    Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        binding.loadingIndicator.visibility = View.VISIBLE
    }
}
