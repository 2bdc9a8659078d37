package com.ua.rensatix.common.app

import k7.g
import timber.log.Timber

/**
 * A [g] for a [Timber] error log in case the Marketing Cloud push module setup fails
 */
internal object ShopApplicationOnSfmcSdkPushModuleInterfaceReadyClosure4 : g<Throwable> {
    override fun accept(throwable: Throwable) {
        // This logs the error without rethrowing, so a push setup failure does not crash the
        // stream's consumer.
        Timber.e(throwable, "ShopApplication.setupSalesForceMarketingCloudSdk")
    }
}
