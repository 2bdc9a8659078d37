package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets through only true values, dropping every false.
 */
internal object BagFragmentOnViewCreatedClosure1x8 : Predicate<Boolean> {
    override fun test(it: Boolean) = it
}
