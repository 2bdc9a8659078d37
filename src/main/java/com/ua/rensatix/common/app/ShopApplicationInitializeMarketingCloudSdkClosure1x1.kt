package com.ua.rensatix.common.app

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

/**
 * Forwards the SFMC SDK readiness to [ShopApplication.onSfmcSdkReady]
 */
internal class ShopApplicationInitializeMarketingCloudSdkClosure1x1(private val application: ShopApplication) : SFMCSdkReadyListener {
    override fun ready(sdk: SFMCSdk) {
        // The application does the setup, so this listener holds a strong reference to it until
        // the SDK becomes ready.
        application.onSfmcSdkReady(sdk)
    }
}
