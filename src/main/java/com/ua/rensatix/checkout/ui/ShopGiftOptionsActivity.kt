package com.ua.rensatix.checkout.ui

import android.os.Bundle
import android.util.LruCache

import com.adobe.marketing.mobile.MobileCore
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.checkout.ui.GiftBoxKitAdapter
import com.ua.zenvenix.ecomm.components.checkout.ui.GiftBoxTempCache
import com.ua.zenvenix.ecomm.components.checkout.ui.GiftOptionsActivity
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent

import javax.inject.Inject

import timber.log.Timber

class ShopGiftOptionsActivity : GiftOptionsActivity() {

    private lateinit var activityComponent: ActivityComponent

    /**
     * Builds the component lazily on first use and reuses it afterwards.
     */
    fun component(): ActivityComponent {
        if (!::activityComponent.isInitialized) {
            activityComponent = DaggerActivityComponent.builder()
                .shopComponent((application as ShopApplication).component())
                .build()
        }
        return activityComponent
    }

    @Inject
    lateinit var lruCache: LruCache<Any, Any>

    @Inject
    lateinit var analyticsManager: AnalyticsManagerImpl

    @Inject
    lateinit var picasso: Picasso

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before analyticsManager is used, or the lateinit property throws.
        component().inject(this)
        analyticsManager.checkoutShipping()
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }

    override fun refreshGiftBoxQuantityCache(basketViewData: BasketViewData) {
        // The shared GiftBoxTempCache and this activity's map are set to the same freshly built
        // map.
        GiftBoxTempCache.setGiftBoxVariantIdQuantityMap(basketViewData.getGiftBoxVariantIdQuantityMap(lruCache))
        giftBoxStyleCodeQuantityMap = GiftBoxTempCache.getGiftBoxVariantIdQuantityMap()
    }

    override fun setupNewAdapter(products: List<LineItemProductDTO>) {
        // A null quantity map is passed as empty, so the adapter always gets a map.
        giftBoxKitAdapter = GiftBoxKitAdapter(this, products, giftBoxStyleCodeQuantityMap ?: mapOf(), picasso)
    }

    override fun setupGiftBoxKitInfoFromCache() {
        if (lruCache.get("GiftBoxProducts") != null) {
            @Suppress("UNCHECKED_CAST")
            val cartIdProductMap = lruCache.get("GiftBoxProducts") as? Map<String, LineItemProductDTO?>
            val orderableGiftBoxList = arrayListOf<LineItemProductDTO>()
            if (cartIdProductMap != null) {
                cartIdProductMap.keys.forEach {
                    // A null product under a key throws here, since the map's values are nullable.
                    if (cartIdProductMap[it]!!.orderable) {
                        orderableGiftBoxList.add(cartIdProductMap[it]!!)
                    }
                }
                Timber.d("Setting up gift box kit data with cached information")
            }
            // When no cached gift box is orderable, the sections are hidden rather than shown
            // empty.
            if (orderableGiftBoxList.isNotEmpty()) {
                updateGiftBoxKitData(orderableGiftBoxList)
            } else {
                hideGiftBoxSections()
            }
        } else {
            hideGiftBoxSections()
        }
    }
}
