package com.ua.rensatix.customer.viewmodel

import com.ua.rensatix.common.data.OrderDetailItem
import io.reactivex.rxjava3.functions.Function

// Collects the style codes of the product items of an order detail.
internal object OrderDetailViewModelClosure : Function<List<OrderDetailItem>, List<String>> {
    /**
     * Non-product items are skipped, so an order with no products yields an empty list; duplicate
     * style codes are kept.
     */
    override fun apply(orderDetailItems: List<OrderDetailItem>): List<String> =
        orderDetailItems.filterIsInstance<OrderDetailItem.Product>().map {
            it.styleColorSizeCode.styleCode
        }
}
