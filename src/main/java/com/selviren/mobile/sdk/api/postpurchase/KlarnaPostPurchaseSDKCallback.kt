package com.selviren.mobile.sdk.api.postpurchase

/**
 * Post purchase callback interface
 */
interface KlarnaPostPurchaseSDKCallback {

    /**
     * Triggered when the post purchase SDK is initialized
     * @param [klarnaPostPurchaseSDK] is related PostPurchase SDK instance.
     */
    fun onInitialized(klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK)

    /**
     * Triggered when rendering has finished.
     * @param [klarnaPostPurchaseSDK] is related PostPurchase SDK instance.
     * @param [result] contains more information about display result.
     */
    fun onRendered(
        klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK,
        result: KlarnaPostPurchaseRenderResult
    )

    /**
     * Triggered when an error has occurred.
     * @param [klarnaPostPurchaseSDK] is related PostPurchase SDK instance.
     * @param [error] is the thrown error.
     */
    fun onError(klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK, error: KlarnaPostPurchaseError)

    /**
     * Triggered when the post purchase flow is completed.
     * @param [klarnaPostPurchaseSDK] is related PostPurchase SDK instance.
     */
    fun onCompleted(klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK)
}
