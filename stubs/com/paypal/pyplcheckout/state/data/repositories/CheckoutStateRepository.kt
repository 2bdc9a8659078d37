// Stand-in for the PayPal checkout SDK's checkout state repository under the names that the in-tree
// CheckoutStateModule provides (the served SDK's implementation is internal to it).
package com.paypal.pyplcheckout.state.data.repositories

import com.paypal.pyplcheckout.data.model.state.CheckoutState
import kotlinx.coroutines.flow.StateFlow

interface CheckoutStateRepository {
    val checkoutState: StateFlow<CheckoutState>

    fun setCheckoutState(state: CheckoutState)
}
