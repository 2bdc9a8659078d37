package com.ua.zenvenix.ecomm.dto.search

import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO

/**
 * products defaults to an empty list when omitted, while pageInfo may be null, so callers must
 * handle a missing page.
 */
data class SearchResultsDTO(
        val totalCount: Int,
        val countInPage: Int,
        val products: List<ProductDTO> = emptyList(),
        val pageInfo: PageInfoDTO?,
        val searchRefinements: List<SearchRefinementAttributeDTO>,
        val sortOptions: List<SearchSortOptionDTO>
) : SearchResult()
