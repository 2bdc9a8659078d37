package com.ua.rensatix.customer.cancelorder

import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides dependencies used during sending the cancellation of an order.
 */
internal object CancelOrderSubmissionViewModelProvider {
    /**
     * Requires the application instance to exist, so it is called only once the app has started.
     */
    fun provideUacapi(): Uacapi {
        return ShopApplication.Companion.getApplicationInstance().component().provideUacapi()
    }

    fun provideScheduler(): Scheduler {
        // The cancel request is subscribed on the computation scheduler.
        return Schedulers.computation()
    }

    fun provideDispatcher() : CoroutineDispatcher {
        // Emissions for reason and comment changes are launched on Dispatchers.Default.
        return Dispatchers.Default
    }
}
