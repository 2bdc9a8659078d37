package com.ua.zenvenix.ecomm.components.common

/**
 * Constants of the library's views.
 */
object EcommUiConstants {

    /** The two-letter codes an address field accepts: the states, DC, the territories and the military codes. */
    @JvmField
    val STATE_ABBREVIATIONS: Set<String> = setOf(
        "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "FL", "GA", "HI", "ID", "IL", "IN", "IA", "KS", "KY",
        "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH", "NJ", "NM", "NY", "NC", "ND",
        "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA", "WV", "WI", "WY",
        "DC", "AS", "GU", "MP", "PR", "VI", "AA", "AE", "AP"
    )
}
