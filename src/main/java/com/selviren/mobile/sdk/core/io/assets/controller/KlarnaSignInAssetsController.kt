package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

/**
 * An [AssetsController] implementation, specifically for the Sign In button component.
 */
internal class KlarnaSignInAssetsController(parentComponent: SdkComponent) : AssetsController(parentComponent) {

    /**
     * No [KpWrapperManager] for the Sign In button component.
     */
    override val kpWrapperManager: KpWrapperManager? = null

    /**
     * No [InitScriptManager] for the Sign In button component.
     */
    override val initScriptManager: InitScriptManager? = null

    /**
     * No [KpMessageBridgeManager] for the Sign In button component.
     */
    override val kpMessageBridgeManager: KpMessageBridgeManager? = null

    /**
     * [PostPurchaseWrapperManager] is not used in the Sign In button web-view.
     */
    override val postPurchaseWrapperManager: PostPurchaseWrapperManager? = null
}
