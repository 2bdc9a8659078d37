package com.ua.zenvenix.ecomm.dto.product

data class ProductPricesDTO(
    val currency: String? = null,
    val listPrices: ProductListPricesDTO? = null,
    val salePrices: ProductSalePricesDTO? = null
) {
    /**
     * Compares each bound pair; a missing list or sale price (null) against a present one counts
     * as on sale.
     */
    val isOnSale: Boolean
        get() = listPrices?.listMax != salePrices?.saleMax || listPrices?.listMin != salePrices?.saleMin
}
