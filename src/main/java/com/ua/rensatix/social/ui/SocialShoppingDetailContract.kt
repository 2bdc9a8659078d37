package com.ua.rensatix.social.ui

import com.ua.zenvenix.ecomm.dto.product.ProductDTO

interface SocialShoppingDetailContract {
    interface View {
        /**
         * Receives filtered products; an empty list also stands for a failed search.
         */
        fun onSearchProducts(products: List<ProductDTO>)
    }
}
