package com.ua.rensatix.pdp.viewmodel

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType
import io.reactivex.rxjava3.functions.Function
import kotlin.math.min

object ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure4 :
    Function<ProductDetailsAnalyticsViewModel.AnalyticsFullData, BranchEvent> {
    override fun apply(analyticsFullData: ProductDetailsAnalyticsViewModel.AnalyticsFullData): BranchEvent {
        val (productDetails, variant) = analyticsFullData
        // Metadata repeats the lower of sale and list price, with the style code and SKU, and
        // passes 1.0 as a fixed value.
        val universalObject = BranchUniversalObject()
            .setContentMetadata(
                ContentMetadata()
                    .addCustomMetadata("product_class", productDetails.categoryName)
                    .addCustomMetadata("event_type", "Product Detail")
                    .setPrice(
                        min(variant.salePrice, variant.listPrice),
                        CurrencyType.getValue(productDetails.currency)
                    )
                    .setProductName(variant.styleCode)
                    .setQuantity(1.0)
                    .setSku(variant.sku)
            )
        // Sent as the add-to-cart standard event, matching the other add-to-cart event.
        return BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_CART).addContentItems(universalObject)
    }
}
