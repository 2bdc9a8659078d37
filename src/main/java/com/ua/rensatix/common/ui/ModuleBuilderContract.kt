package com.ua.rensatix.common.ui

import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO

/**
 * Groups the contract a search-driven module view must fulfil; it has no members of its own, only
 * the nested View interface.
 */
interface ModuleBuilderContract {
    /** Defines the expected contract of a View instance.  */
    interface View {
        /** Responds to an error event and the given argument is corresponding to it.  */
        fun onError(e: Throwable)

        /** Invokes when a product search is being performed.  */
        fun onSearch(action: Int, searchResultsDTO: SearchResultsDTO?)

        /** Invokes when search is executed and successfully produces a list of products.  */
        fun onSearch(products: List<ProductDTO>)
    }
}
