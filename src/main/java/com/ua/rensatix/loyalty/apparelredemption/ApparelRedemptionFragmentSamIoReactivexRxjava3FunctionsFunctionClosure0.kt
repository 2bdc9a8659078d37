package com.ua.rensatix.loyalty.apparelredemption

import io.reactivex.rxjava3.functions.Function

/**
 * Adapts an in-line Kotlin lambda function for use with
 * Rx methods.
 */
internal class ApparelRedemptionFragmentSamIoReactivexRxjava3FunctionsFunctionClosure0(private val function: kotlin.Function1<Any, Any>) : Function<Any, Any> {

    /**
     * Applies the [function] passed in to its constructor to [it].
     * @return Result of the operation on [it].
     */
    override fun apply(it: Any) = function.invoke(it)
}
