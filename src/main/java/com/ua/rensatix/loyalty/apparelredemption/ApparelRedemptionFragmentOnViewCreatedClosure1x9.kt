package com.ua.rensatix.loyalty.apparelredemption


import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes the product title.
 */
internal class ApparelRedemptionFragmentOnViewCreatedClosure1x9(private val binding: FragmentApparelRedemptionBinding) : Consumer<Any> {

    /**
     * Showing the product title.
     */
    override fun accept(it: Any?) { accept(it as String) }

    /**
     * Showing the product title.
     */
    fun accept(title: String) = Timber.d("ApparelRedemptionFragment.titleSingle: $title").run {
        // A title arriving means loading is done, so the indicator shown when loading started is
        // hidden here.
        binding.loadingIndicator.visible(false)
        binding.productTitle.text = title
        binding.productGroup.visible(true)
        // Show the product and hide the error views together, so the two groups never appear at
        // once.
        binding.productErrorGroup.visible(false)
    }
}
