package com.ua.zenvenix.ecomm.components.checkout.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PaymentMethodActivitySamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)
    /**
     * Two wrappers are equal when they wrap the same function, so removing an observer with a
     * fresh wrapper of the same lambda still matches.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()
}
