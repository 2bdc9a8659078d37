package com.ua.rensatix.pdp

import androidx.core.view.isVisible
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentQuickAddToBagDialogBinding
import com.ua.rensatix.pdp.data.ProductInfoViewData
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class QuickAddToBagDialogFragmentOnViewCreatedClosure1x11(
    private val binding: FragmentQuickAddToBagDialogBinding,
    private val fragment: QuickAddToBagDialogFragment
) : Consumer<ProductInfoViewData> {
    override fun accept(productViewData: ProductInfoViewData) {
        Timber.d("QuickAddToBagDialogFragment.productInfoViewModel.productInfoObservable: $productViewData ")
        binding.tag.text = productViewData.tag
        // The loyalty-exclusive flag hides both the flame badge and the tag, whatever the flame
        // flag or tag text says.
        binding.flameBadge.isVisible = !productViewData.isLoyaltyExclusive && productViewData.isFlameIconDisplayed
        // An empty tag string hides the tag, so no blank label takes up space.
        binding.tag.isVisible = !productViewData.isLoyaltyExclusive && productViewData.tag.isNotEmpty()
        binding.name.text = productViewData.name
        // The click listener is set again on each emission, so the newest view data replaces the
        // earlier handler.
        binding.productInfoClickLayout.setOnClickListener {
            // If no nav controller is found for this dialog, the navigation call is skipped, but
            // both analytics calls below still run.
            fragment.findSafeNavController(R.id.quick_add_to_bag_dialog)?.navigate(
                QuickAddToBagDialogFragmentDirections.toPdp(
                    fragment.navArgs.navArg
                )
            )
            fragment.productDetailsAnalyticsViewModel.userInteractedWithCTA()
            fragment.productDetailsAnalyticsViewModel.viewedDetailsFromQuickAddToBagDialogSendAnalytics()
        }
        binding.productLowStockLevel.isVisible = productViewData.isLowInventory
    }
}
