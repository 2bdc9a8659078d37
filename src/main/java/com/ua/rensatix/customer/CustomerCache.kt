package com.ua.rensatix.customer

import com.ua.zenvenix.ecomm.dto.common.Customer

/**
 * Keeps customer view data in the shared cache after customer changes.
 */
interface CustomerCache {
    fun cacheCustomerViewData(customer: Customer)
}
