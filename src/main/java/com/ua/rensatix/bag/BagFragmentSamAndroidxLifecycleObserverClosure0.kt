package com.ua.rensatix.bag

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/*
 * Wrapper to allow us to use kotlin function instead of Observer directly
 */
internal class BagFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality compares the wrapped function so the same lambda matches an existing observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
