package com.ua.rensatix.checkout.ui.payment

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Wraps a state flow's emit as a two-argument function reference, so the flow itself is the
 * receiver and each view state passed in gets emitted to it.
 */
@Suppress("UNCHECKED_CAST")
internal class PaymentMethodViewModelClosure2(private val receiver: Any?) :
    suspend (PaymentMethodViewModel.ViewState) -> Unit {

    override suspend fun invoke(p1: PaymentMethodViewModel.ViewState) {
        // The receiver must be a MutableStateFlow of ViewState; any other receiver fails this cast
        // at call time.
        return (this.receiver as MutableStateFlow<PaymentMethodViewModel.ViewState>).emit(p1)
    }
}
