package com.ua.rensatix.review

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a Kotlin lambda as a LiveData Observer; equality follows the wrapped function, so two
 * wrappers around the same lambda compare equal.
 */
internal class WriteAReviewFormFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Both sides must be Observer and FunctionAdapter, otherwise they are never equal.
        return (other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = getFunctionDelegate().hashCode()
}
