package com.ua.rensatix.common.app

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * A [Consumer] for a [Timber] error log in case the Marketing Cloud push module setup fails
 */
internal object ShopApplicationOnSfmcSdkPushModuleInterfaceReadyClosure4 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // This logs the error without rethrowing, so a push setup failure does not crash the
        // stream's consumer.
        Timber.e(throwable, "ShopApplication.setupSalesForceMarketingCloudSdk")
    }
}
