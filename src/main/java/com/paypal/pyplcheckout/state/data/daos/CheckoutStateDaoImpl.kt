package com.paypal.pyplcheckout.state.data.daos

import com.paypal.pyplcheckout.data.model.state.CheckoutState
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class CheckoutStateDaoImpl @Inject constructor(): CheckoutStateDao {
    /**
     * Every new checkout begins in the pre-review state until something assigns a later one.
     */
    override var checkoutState: CheckoutState = CheckoutState.PreReview
}
