package com.ua.rensatix.checkout.ui

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the ViewModelStoreOwner supplied by ownerProducer.
 */
class CheckoutFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner by ownerProducer
