package com.ua.rensatix.loyalty.detail

import android.view.View
import com.ua.rensatix.databinding.FragmentRewardsDetailBinding
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hides the loading indicator; the throwable may be null and is not read.
 */
internal class RewardsDetailFragmentOnViewCreatedClosure1x1x2x2(private val binding: FragmentRewardsDetailBinding) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        binding.loadingIndicator.visibility = View.GONE
    }
}
