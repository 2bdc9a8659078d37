package com.ua.rensatix.search.data

import androidx.paging.PagingData
import androidx.paging.map
import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import io.reactivex.rxjava3.functions.BiFunction

internal class ConstructorBrowseDataDomainImplPagingDataObservableClosure2x1(
    private val domain: ConstructorBrowseDataDomainImpl
) : BiFunction<Customer, PagingData<Product>, PagingData<Product>> {
    override fun apply(
        customer: Customer,
        pageData: PagingData<Product>
    ): PagingData<Product> {
        // Runs for every emission, so a later customer without groups clears the stored groups.
        domain.customerGroups.set(customer.getOrNull()?.groups)
        return pageData.map { product ->
            val promotions = product.promotions.filter { !it.id.isNullOrEmpty() }
            if (promotions.isEmpty()) {
                product
            } else {
                val groups = customer.getOrNull()?.groups
                // A promotion qualifies only if it shares at least one group with the customer; no
                // customer or no groups means none qualify.
                val eligiblePromotions = promotions.filter { promotion ->
                    groups?.any { promotion.customerGroups.contains(it) } == true
                }

                // Only the first eligible promotion decides the group price.
                val promotionToApply = eligiblePromotions.firstOrNull()

                val saleGroups =
                    promotionToApply?.customerGroups?.filter { it.isNotEmpty() }?.ifEmpty { null }

                val price = saleGroups?.let {
                    // The first group price whose key is one of the promotion's non-empty groups
                    // is taken; with no match the original prices stay.
                    product.groupPricing.filterKeys { key -> key in it }.values.firstOrNull()
                }

                // Only the sale price is replaced by the group price.
                val pricing = if (price != null) product.prices.copy(
                    salePrices = price
                ) else {
                    product.prices
                }

                // Falls back to the unchanged product when the copy gives null.
                product.copyPromotionData(eligiblePromotions, pricing) ?: product
            }
        }
    }
}
