package com.selviren.mobile.sdk.core.io.assets.controller

/**
 * An [AssetsController] implementation, specifically for the post purchase flow.
 */
internal class PostPurchaseAssetsController protected constructor() : AssetsController(null)
