package com.ua.rensatix.bag

import io.reactivex.rxjava3.core.Observable

/**
 * Emits (bag item count, saved item count) pairs, in that order.
 */
interface BadgeCountDomain {
    val badgeObservable: Observable<Pair<Int, Int>>
}
