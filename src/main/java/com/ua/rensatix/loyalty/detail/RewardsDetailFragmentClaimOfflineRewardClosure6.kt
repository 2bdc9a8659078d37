package com.ua.rensatix.loyalty.detail

import android.view.View
import com.bumptech.glide.Glide
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentRewardsDetailBinding
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Subscribe hook that shows the animated image while the claim runs.
 */
internal class RewardsDetailFragmentClaimOfflineRewardClosure6(private val binding: FragmentRewardsDetailBinding) :
    Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        binding.animatedImage.visibility = View.VISIBLE

        // Falls back to a logo drawable when the model is null, while loading, or if the animation
        // fails to load.
        Glide.with(binding.animatedImage.context)
            .load(R.drawable.ua_anim)
            .fallback(R.drawable.ua_logo_blue)
            .placeholder(R.drawable.ua_logo)
            .error(R.drawable.ua_logo_red)
            .into(binding.animatedImage)
    }
}
