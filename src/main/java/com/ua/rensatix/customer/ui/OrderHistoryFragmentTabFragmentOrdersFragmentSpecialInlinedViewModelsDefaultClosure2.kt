package com.ua.rensatix.customer.ui

/**
 * Casts the produced owner; a non-ViewModelStoreOwner result fails with ClassCastException.
 */
class OrderHistoryFragmentTabFragmentOrdersFragmentSpecialInlinedViewModelsDefaultClosure2 (private val ownerProducer: kotlin.jvm.functions.Function0<java.lang.Object>)
        : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStoreOwner> {
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner {
        return ownerProducer.invoke() as androidx.lifecycle.ViewModelStoreOwner
    }
}
