package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.functions.Function

// Adapts a Kotlin function to an RxJava Function.
internal class ProductDetailsViewModelSamIoReactivexRxjava3FunctionsFunctionClosure0<T : Any, R : Any>(private val function: (T) -> R) : Function<T, R> {
    /**
     * Calls the wrapped lambda unchanged, so its result and exceptions pass through.
     */
    override fun apply(t: T): R = function(t)
}
