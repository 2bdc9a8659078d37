package com.ua.zenvenix.ecomm.dto.search

/**
 * Data Transfer Object defining refinement result by attribute.
 * @property[attributeId] id of the attribute
 * @property[label] localized label describing the refinement attribute
 * @property[values] list of possible values of the result for this attribute refinement
 */
data class SearchRefinement(val attributeId: String,
                            val label: String,
                            val values: List<SearchRefinementValue>){
    /**
     * The empty companion object gives callers a receiver for extension functions, such as
     * factories, declared outside this file.
     */
    companion object
}
