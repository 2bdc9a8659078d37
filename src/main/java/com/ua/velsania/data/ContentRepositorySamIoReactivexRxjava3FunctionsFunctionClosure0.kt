package com.ua.velsania.data

import io.reactivex.rxjava3.functions.Function

/**
 * Adapts a Kotlin lambda to the RxJava Function interface by delegating each call unchanged.
 */
internal class ContentRepositorySamIoReactivexRxjava3FunctionsFunctionClosure0<T : Any, V : Any>(private val function: (T) -> V) : Function<T, V> {
    override fun apply(t: T): V = function(t)
}
