// Stand-in for the PayPal checkout SDK's checkout state DAO under the name the in-tree
// CheckoutStateDaoImpl implements (the served SDK's own DAO has another shape).
package com.paypal.pyplcheckout.state.data.daos

import com.paypal.pyplcheckout.data.model.state.CheckoutState

interface CheckoutStateDao {
    var checkoutState: CheckoutState
}
