package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

/**
 * An [AssetsController] implementation, specifically for the Standlone web-view.
 */
internal class StandaloneWebViewAssetsController(parentComponent: SdkComponent) : AssetsController(parentComponent) {

    /**
     * Specific [KpWrapperManager] for the Standlone web-view.
     */
    override val kpWrapperManager: KpWrapperManager? = null

    /**
     * Specific [InitScriptManager] for the Standlone web-view.
     */
    override val initScriptManager = InitScriptManager.create(this)

    /**
     * Specific [KpMessageBridgeManager] for the Standlone web-view.
     */
    override val kpMessageBridgeManager = KpMessageBridgeManager.create(this)

    /**
     * [PostPurchaseWrapperManager] is not used in the Standalone web-view.
     */
    override val postPurchaseWrapperManager: PostPurchaseWrapperManager? = null
}
