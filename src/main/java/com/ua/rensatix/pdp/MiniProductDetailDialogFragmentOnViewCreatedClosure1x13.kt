package com.ua.rensatix.pdp

import androidx.core.view.isVisible
import com.ua.rensatix.databinding.FragmentMiniProductDetailDialogBinding
import com.ua.rensatix.pdp.data.ProductInfoViewData
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Binds each emitted product info to the badge, tag, name and stock views of the dialog.
 */
internal class MiniProductDetailDialogFragmentOnViewCreatedClosure1x13(val binding: FragmentMiniProductDetailDialogBinding) : Consumer<ProductInfoViewData> {
    override fun accept(productViewData: ProductInfoViewData) {
        Timber.d("MiniProductDetailDialogFragment.productInfoViewModel.productInfoObservable: $productViewData ")

        binding.productInfoTopDivider.isVisible = true
        binding.tag.text = productViewData.tag
        binding.memberAccess.isVisible = productViewData.isLoyaltyExclusive
        // A loyalty-exclusive item shows only the member-access badge, so the flame badge and tag
        // stay hidden even when set.
        binding.flameBadge.isVisible = !productViewData.isLoyaltyExclusive && productViewData.isFlameIconDisplayed
        // The tag is also hidden when its text is empty.
        binding.tag.isVisible = !productViewData.isLoyaltyExclusive && productViewData.tag.isNotEmpty()
        binding.name.text = productViewData.name
        binding.productLowStockLevel.isVisible = productViewData.isLowInventory
    }
}
