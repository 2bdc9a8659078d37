package com.ua.zenvenix.ecomm.dto.search

import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.product.v2.Product

/**
 * Being sealed, a when over results needs only Results and None.
 */
sealed interface SearchResultV2 {
    data class Results(
        val totalCount: Int,
        val countInPage: Int,
        val pageInfo: PageInfoDTO?,
        val products: List<Product>
    ) : SearchResultV2 {
        /**
         * The empty companion object lets extension functions be declared on it from other files.
         */
        companion object
    }

    object None : SearchResultV2
}
