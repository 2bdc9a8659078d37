package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

/**
 * An [AssetsController] implementation, specifically for the Express button view.
 */
internal class ExpressButtonAssetsController(parentComponent: SdkComponent) : AssetsController(parentComponent) {

    /**
     * Specific [KpWrapperManager] for the Express button web-view.
     */
    override val kpWrapperManager: KpWrapperManager? = null

    /**
     * Specific [InitScriptManager] for the Express button web-view.
     */
    override val initScriptManager =
        InitScriptManager.create(this)

    /**
     * Specific [KpMessageBridgeManager] for the Express button web-view.
     */
    override val kpMessageBridgeManager =
        KpMessageBridgeManager.create(this)

    /**
     * [PostPurchaseWrapperManager] is not used in the Express button web-view.
     */
    override val postPurchaseWrapperManager: PostPurchaseWrapperManager? = null
}
