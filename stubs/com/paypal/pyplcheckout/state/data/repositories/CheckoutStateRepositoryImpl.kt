// Stand-in (see CheckoutStateRepository): keeps the state in the DAO and publishes each change.
package com.paypal.pyplcheckout.state.data.repositories

import com.paypal.pyplcheckout.data.model.state.CheckoutState
import com.paypal.pyplcheckout.state.data.daos.CheckoutStateDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CheckoutStateRepositoryImpl(private val dao: CheckoutStateDao, private val scope: CoroutineScope) : CheckoutStateRepository {
    private val state = MutableStateFlow(dao.checkoutState)
    override val checkoutState: StateFlow<CheckoutState> = state

    override fun setCheckoutState(state: CheckoutState) {
        dao.checkoutState = state
        scope.launch { this@CheckoutStateRepositoryImpl.state.emit(state) }
    }
}
