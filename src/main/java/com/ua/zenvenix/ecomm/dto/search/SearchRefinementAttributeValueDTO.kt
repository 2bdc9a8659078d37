package com.ua.zenvenix.ecomm.dto.search

/**
 * Text fields are nullable while selected and hitCount are not, so those two always carry a value.
 */
data class SearchRefinementAttributeValueDTO(val filterState: String?,
                                             val label: String?,
                                             val description: String?,
                                             val selected: Boolean,
                                             val hitCount: Int)
