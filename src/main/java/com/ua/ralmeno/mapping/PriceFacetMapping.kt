package com.ua.ralmeno.mapping

/**
 * Matches only the range string, ignoring case; an unknown or label-style value gives null rather
 * than throwing.
 */
fun PriceFacet.Companion.getFromPriceLowValueOrNull(facetValue: String) : PriceFacet? =
    PriceFacet
        .values()
        .firstOrNull { it.getSalePriceLowFacetValue().equals(other = facetValue, ignoreCase = true) }
