package com.ua.rensatix.customer.ui

/**
 * Casts the producer's result; anything other than a ViewModelStoreOwner throws
 * ClassCastException.
 */
class OrderHistoryFragmentTabFragmentReturnsFragmentSpecialInlinedViewModelsDefaultClosure2 (private val ownerProducer: kotlin.jvm.functions.Function0<java.lang.Object>)
        : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStoreOwner> {
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner {
        return ownerProducer.invoke() as androidx.lifecycle.ViewModelStoreOwner
    }
}
