/*
 * Maps schema strings to enum constants and back through rawValue. An unrecognised string falls
 * back to UNKNOWN__ instead of throwing.
 */
package com.ua.solsavo.type

/**
 * What a placement's CTA or hotspot points at, as the CoreMedia schema's enum. A value this client
 * doesn't know becomes UNKNOWN__.
 */
enum class TargetType(val rawValue: String) {
    Category("Category"),
    Product("Product"),
    Experience("Experience"),
    Story("Story"),
    Url("Url"),
    Qatb("Qatb"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Matching scans every constant and is exact and case-sensitive, so "product" gives
         * UNKNOWN__ while "Product" gives Product.
         */
        fun fromRawValue(rawValue: String): TargetType =
            values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
