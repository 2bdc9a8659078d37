package com.ua.rensatix.loyalty.detail

import android.view.View
import com.ua.rensatix.databinding.FragmentRewardsDetailBinding
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Subscribe hook that shows the loading indicator for the request started in onViewCreated.
 */
internal class RewardsDetailFragmentOnViewCreatedClosure1x1x2x1(private val binding: FragmentRewardsDetailBinding) :
    Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        binding.loadingIndicator.visibility = View.VISIBLE
    }
}
