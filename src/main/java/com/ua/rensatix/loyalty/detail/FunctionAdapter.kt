package com.ua.rensatix.loyalty.detail

import io.reactivex.rxjava3.functions.Function

/**
 * Bridges a Kotlin lambda to RxJava's Function; input and output stay untyped.
 */
internal class FunctionAdapter(private val function: (Any?) -> Any?) :
    Function<Any, Any> {
    override fun apply(t: Any): Any {
        return function.invoke(t)!!
    }
}
