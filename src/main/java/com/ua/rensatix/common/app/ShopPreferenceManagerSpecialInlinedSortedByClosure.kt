package com.ua.rensatix.common.app

import kotlin.comparisons.compareValues

/**
 * A special [Comparator] of [Pair] using the [Pair.first] as the comparison value
 */
class ShopPreferenceManagerSpecialInlinedSortedByClosure : Comparator<Pair<Int?, *>> {
    override fun compare(p0: Pair<Int?, *>, p1: Pair<Int?, *>): Int {
        // compareValues puts null first values before all non-null ones.
        return compareValues(p0.first, p1.first)
    }
}
