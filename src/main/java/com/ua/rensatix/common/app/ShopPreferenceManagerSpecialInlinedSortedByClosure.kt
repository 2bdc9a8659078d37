package com.ua.rensatix.common.app

import kotlin.comparisons.compareValues

/**
 * A special [Comparator] of [Pair] using the [Pair.first] as the comparison value
 */
class ShopPreferenceManagerSpecialInlinedSortedByClosure : Comparator<Pair<Int?, *>> {
    override fun compare(a: Pair<Int?, *>, b: Pair<Int?, *>): Int {
        // compareValues puts null first values before all non-null ones.
        return compareValues(a.first, b.first)
    }
}
