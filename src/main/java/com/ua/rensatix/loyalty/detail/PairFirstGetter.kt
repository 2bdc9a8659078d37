package com.ua.rensatix.loyalty.detail

import kotlin.Pair

/**
 * Returns the first element untyped; callers cast it to the expected type.
 */
object PairFirstGetter : (Pair<*, *>) -> Any? {
    override fun invoke(p1: Pair<*, *>): Any? {
        return p1.first
    }
}
