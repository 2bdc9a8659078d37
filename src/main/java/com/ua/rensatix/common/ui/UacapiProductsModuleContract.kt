package com.ua.rensatix.common.ui

import com.ua.zenvenix.ecomm.dto.product.ProductDTO

interface UacapiProductsModuleContract {
    interface View {
        /**
         * Either list may be null, so implementations must handle a missing result.
         */
        fun onSearch(products: List<ProductDTO>?, requestedMaterialCodes: List<String>?)

        fun onError(throwable: Throwable)
    }
}
