package com.ua.rensatix.loyalty.detail

import kotlin.Pair

/**
 * Returns the second element untyped; callers cast it to the expected type.
 */
object PairSecondGetter : (Pair<*, *>) -> Any? {
    override fun invoke(p1: Pair<*, *>): Any? {
        return p1.second
    }
}
