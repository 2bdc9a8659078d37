package com.ua.rensatix.customer.viewmodel

import com.ua.zenvenix.ecomm.dto.order.FulfillmentDTO
import kotlin.comparisons.compareValues

// Orders BOPIS fulfillments before the others.
class OrderDetailViewModelOrderDetailToOrderDetailItemsLambdaInlinedSortedByClosure21x1 : Comparator<FulfillmentDTO> {
    override fun compare(o1: FulfillmentDTO, o2: FulfillmentDTO): Int {
        // false sorts before true, so BOPIS (negated to false) comes first; equal flags compare as
        // 0, keeping a stable sort's order.
        return compareValues(!o1.isBopis, !o2.isBopis)
    }
}
