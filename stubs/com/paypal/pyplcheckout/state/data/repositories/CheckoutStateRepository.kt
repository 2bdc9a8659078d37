// Stand-in for the PayPal checkout SDK's checkout state repository under the name that the in-tree
// CheckoutStateModule provides (the served SDK's implementation is internal to it); nothing in the tree calls a
// member of it.
package com.paypal.pyplcheckout.state.data.repositories

interface CheckoutStateRepository
