package com.selviren.mobile.sdk.api.postpurchase

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Klarna PostPurchase SDK component.
 */
class KlarnaPostPurchaseSDK : KlarnaComponent {

    /**
     * The set of KlarnaProduct
     */
    override lateinit var products: Set<KlarnaProduct>

    /**
     * Klarna region
     */
    override lateinit var region: KlarnaRegion

    /**
     * Klarna environment
     */
    override lateinit var environment: KlarnaEnvironment

    /**
     * Klarna theme
     */
    override lateinit var theme: KlarnaTheme

    /**
     * Klarna endpoint
     */
    override lateinit var resourceEndpoint: KlarnaResourceEndpoint

    /**
     * Klarna log level
     */
    override val loggingLevel: KlarnaLoggingLevel
        get() = Logger.loggingLevel

    /**
     * Klarna deep link event handler
     */
    override lateinit var eventHandler: KlarnaEventHandler

    /**
     * Return URL
     */
    override var returnURL: String? = null

    /**
     * Klarna SDK callback, held through a weak reference
     */
    internal var callback: KlarnaPostPurchaseSDKCallback? by WeakReferenceDelegate()
}
