package com.ua.zenvenix.ecomm.dto.search

/**
 * Unlike SearchRefinement, attributeId and label may be null here, so mapping must handle missing
 * values.
 */
data class SearchRefinementAttributeDTO(val attributeId: String?,
                                        val label: String?,
                                        val values: List<SearchRefinementAttributeValueDTO>)
