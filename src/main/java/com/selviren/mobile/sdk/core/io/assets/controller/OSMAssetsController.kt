package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

/**
 * An [AssetsController] implementation, specifically for the OSM view.
 */
internal class OSMAssetsController(parentComponent: SdkComponent) : AssetsController(parentComponent) {

    /**
     * This view uses none of the managed assets. All four managers are null, so callers reaching
     * them through this controller get null for each.
     */
    override val kpWrapperManager: KpWrapperManager? = null

    override val initScriptManager: InitScriptManager? = null

    override val kpMessageBridgeManager: KpMessageBridgeManager? = null

    override val postPurchaseWrapperManager: PostPurchaseWrapperManager? = null
}
