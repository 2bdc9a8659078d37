// Stand-in (see CheckoutStateRepository): holds the DAO and the scope that CheckoutStateModule hands it.
package com.paypal.pyplcheckout.state.data.repositories

import com.paypal.pyplcheckout.state.data.daos.CheckoutStateDao
import kotlinx.coroutines.CoroutineScope

class CheckoutStateRepositoryImpl(val dao: CheckoutStateDao, val scope: CoroutineScope) : CheckoutStateRepository
