package com.ua.ralmeno.mapping

/**
 * Each entry pairs a display label with the range string matched against incoming facet values; an
 * open end is written as "-inf" or "inf", e.g. "25"-"50" for the second band.
 */
enum class PriceFacet(private val priceFacetValue: String, private val salePriceLowFacetValue: String) {
    PRICE_FACET_VALUE_25_OR_LESS("$25 or less", "\"-inf\"-\"25\""),
    PRICE_FACET_VALUE_25_TO_50("$25 - $50", "\"25\"-\"50\""),
    PRICE_FACET_VALUE_50_TO_75("$50 - $75", "\"50\"-\"75\""),
    PRICE_FACET_VALUE_75_TO_100("$75 - $100", "\"75\"-\"100\""),
    PRICE_FACET_VALUE_100_TO_200("$100 - $200", "\"100\"-\"200\""),
    /**
     * Adjacent bands share their bounds, e.g. 25 ends the first and starts the second band.
     */
    PRICE_FACET_VALUE_200_PLUS("$200 +", "\"200\"-\"inf\"");

    fun getPriceFacetValue(): String = priceFacetValue
    fun getSalePriceLowFacetValue(): String = salePriceLowFacetValue

    companion object
}
