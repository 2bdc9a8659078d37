package com.ua.rensatix.pdp

import androidx.core.view.isVisible
import com.ua.rensatix.databinding.FragmentQuickAddToBagDialogBinding
import com.ua.rensatix.pdp.data.PriceViewData
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Binds price, original price and promotion text from one price emission.
 */
internal class QuickAddToBagDialogFragmentOnViewCreatedClosure1x8(private val binding: FragmentQuickAddToBagDialogBinding) : Consumer<PriceViewData> {

    override fun accept(priceViewData: PriceViewData) {
        Timber.d("QuickAddToBagDialogFragment.productInfoViewModel.priceObservable: $priceViewData ")
        binding.price.text = priceViewData.price
        binding.originalPrice.isVisible = priceViewData.isOnSale
        // The original price text is set even when hidden, so it is already correct if a later
        // emission marks the item on sale.
        binding.originalPrice.text = priceViewData.originalPrice
        binding.promotion.text = priceViewData.productPromotion
        // An empty promotion string hides the promotion row.
        binding.promotion.isVisible = priceViewData.productPromotion.isNotEmpty()
    }

}
