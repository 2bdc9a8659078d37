package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

/**
 * An [AssetsController] implementation, specifically for the payments web-view.
 */
internal class KpAssetsController(parentComponent: SdkComponent) : AssetsController(parentComponent) {

    /**
     * Specific [KpWrapperManager] for the payments web-view.
     */
    override val kpWrapperManager =
        KpWrapperManager.create(this)

    /**
     * Specific [InitScriptManager] for the payments web-view.
     */
    override val initScriptManager =
        InitScriptManager.create(this)

    /**
     * Specific [KpMessageBridgeManager] for the payments web-view.
     */
    override val kpMessageBridgeManager =
        KpMessageBridgeManager.create(this)

    /**
     * [PostPurchaseWrapperManager] is not used in the payments web-view.
     */
    override val postPurchaseWrapperManager: PostPurchaseWrapperManager? = null
}
