/*
 * Hands picked gift box quantities from one screen to the next through a single static field.
 */
package com.ua.zenvenix.ecomm.components.checkout.ui

/**
 * Process-wide holder of the gift box quantities the user picked (gift box variant id to quantity),
 * kept between the gift options screen and the checkout that sends them to the basket. The value
 * stays until it is overwritten.
 */
object GiftBoxTempCache {
    /**
     * Null until first set, and passing null clears it.
     */
    private var giftBoxVariantIdQuantityMap: Map<String, Int>? = null

    fun getGiftBoxVariantIdQuantityMap(): Map<String, Int>? = giftBoxVariantIdQuantityMap

    fun setGiftBoxVariantIdQuantityMap(map: Map<String, Int>?) {
        giftBoxVariantIdQuantityMap = map
    }
}
