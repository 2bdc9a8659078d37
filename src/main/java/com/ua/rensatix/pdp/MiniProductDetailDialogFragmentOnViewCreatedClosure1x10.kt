package com.ua.rensatix.pdp

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.ua.rensatix.databinding.FragmentMiniProductDetailDialogBinding
import com.ua.rensatix.pdp.data.PriceViewData
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Binds each emitted price to the price, original-price and promotion views of the dialog.
 */
internal class MiniProductDetailDialogFragmentOnViewCreatedClosure1x10(private val binding: FragmentMiniProductDetailDialogBinding) : Consumer<PriceViewData> {
    override fun accept(priceViewData: PriceViewData) {
        Timber.d("MiniProductDetailDialogFragment.productInfoViewModel.priceObservable: $priceViewData ")

        binding.price.text = priceViewData.price
        // The original price is shown only while the item is on sale and is hidden (gone)
        // otherwise.
        binding.originalPrice.isVisible = priceViewData.isOnSale
        binding.originalPrice.text = priceViewData.originalPrice
        binding.promotion.text = priceViewData.productPromotion
        // An empty promotion makes the view invisible, not gone, so it still holds its space in
        // the layout.
        binding.promotion.isInvisible = priceViewData.productPromotion.isEmpty()
    }
}
