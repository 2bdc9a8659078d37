package com.paypal.pyplcheckout.state.dagger

import com.paypal.pyplcheckout.state.data.daos.CheckoutStateDao
import com.paypal.pyplcheckout.state.data.daos.CheckoutStateDaoImpl
import com.paypal.pyplcheckout.state.data.repositories.CheckoutStateRepository
import com.paypal.pyplcheckout.state.data.repositories.CheckoutStateRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
class CheckoutStateModule {

    @Singleton
    @Provides
    fun providesCheckoutStateRepository(dao: CheckoutStateDao, @Named("SupervisorIODispatcher") scope: CoroutineScope): CheckoutStateRepository {
        return CheckoutStateRepositoryImpl(dao, scope)
    }

    /**
     * Unscoped here: each injection site that asks for the DAO directly receives a new instance,
     * separate from the repository's.
     */
    @Provides
    fun providesCheckoutStateDao(): CheckoutStateDao {
        return CheckoutStateDaoImpl()
    }
}
