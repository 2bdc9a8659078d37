package com.ua.rensatix.bag.ui

import android.content.Context
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.NewRelicEventManager
import com.ua.rensatix.firebase.data.GlobalMessage
import timber.log.Timber

class CurrentBagAdapter(
        context: Context,
        basketViewData: BasketViewData,
        pidToSKUMap: Map<String, String>?,
        picasso: Picasso,
        scene7UrlBuilder: Scene7UrlBuilder,
        newRelicEventManager: NewRelicEventManager,
        analyticsManager: AnalyticsManagerImpl,
        preferenceManager: ShopPreferenceManager,
        displayPricingModel: Boolean,
        globalMessage: GlobalMessage?
) : BagAdapter(
    context,
    basketViewData,
    pidToSKUMap,
    picasso,
    scene7UrlBuilder,
    newRelicEventManager,
    analyticsManager,
    preferenceManager,
    displayPricingModel,
    globalMessage,
) {

    override fun showsQuantity(): Boolean {
        return true
    }

    override fun getItemCount(): Int {
        val remoteRecFooterCount = getExtraItemsCount()
        // One extra row is counted after the bag items and extra footer rows only when the basket
        // is a store pickup (BOPIS) basket.
        return basketItems.size + remoteRecFooterCount + if (basketViewData?.basket?.isBopis == true) 1 else 0
    }

    override fun moveBagItemToSavedItems(
            basketLineItem: LineItemDTO,
            position: Int
    ) {
        itemListener.doMoveBagItemToSavedItems(basketLineItem, position)
    }

    override fun removeBagItem(position: Int) {
        // The line item is looked up by raw position; an out-of-range position does nothing
        // instead of throwing.
        basketViewData?.basket?.lineItems?.getOrNull(position)?.let {
            itemListener.doRemoveBagItem(it, position)
        }
    }

    override fun getProductType(position: Int): Int {
        val adjustedPosition = getAdjustedPosition(position)
        if (basketItems.getOrNull(adjustedPosition)?.product?.isEGiftCard == true) {
            // e-gift card row
            return 4
        }
        // The store pickup row is matched only when the adjusted position equals the item count
        // plus one; with 3 items, adjusted position 4 yields type 6.
        if (basketViewData?.basket?.isBopis == true && basketItems.size == adjustedPosition - 1) {
            // store pickup row
            return 6
        }
        // regular bag item row
        return 0
    }

    override fun updateBasketViewData(basketViewData: BasketViewData) {
        Timber.d("CurrentBagAdapter.updateBasketViewData:" + basketViewData.basket)
        this.basketViewData = basketViewData
        // A null item list becomes empty so getItemCount and the type lookup never see null.
        basketItems = basketViewData.items ?: emptyList()
        notifyDataSetChanged()
    }
}
