package com.ua.rensatix.customer.ui

/**
 * Casts whatever the producer returns; a producer yielding something that is not a
 * ViewModelStoreOwner throws ClassCastException here.
 */
class OrderHistoryFragmentSpecialInlinedViewModelsDefaultClosure2 (private val ownerProducer: kotlin.jvm.functions.Function0<java.lang.Object>) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStoreOwner> {
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner {
        return ownerProducer.invoke() as androidx.lifecycle.ViewModelStoreOwner
    }
}
