package com.ua.zenvenix.ecomm.components.product.detail.data

import com.ua.zenvenix.ecomm.components.product.detail.ui.SizeSwatch
import com.ua.zenvenix.ecomm.dto.product.ProductDTO

/**
 * Reports an add-to-bag action; every product detail may be null.
 */
interface EcommPdpAnalyticsHelper {
    fun addToBag(
        product: ProductDTO?,
        materialCode: String?,
        sizeSwatch: SizeSwatch?,
        addingPreferredSizeToBag: Boolean,
    )
}
