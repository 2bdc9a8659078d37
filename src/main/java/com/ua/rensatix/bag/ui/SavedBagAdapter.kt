package com.ua.rensatix.bag.ui

import android.content.Context
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemsResultDTO
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.NewRelicEventManager
import com.ua.rensatix.firebase.data.GlobalMessage

class SavedBagAdapter(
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
) : BagAdapter(context, basketViewData, pidToSKUMap, picasso, scene7UrlBuilder, newRelicEventManager, analyticsManager, preferenceManager, displayPricingModel, globalMessage) {

    fun addSavedItems(newSavedItemsResult: SavedItemsResultDTO) {
        // add all items to the saved items map
        val savedProductsMap = basketViewData?.savedProductsMap
        // New results are merged into the existing map, so entries with the same key are
        // overwritten, not duplicated; if the map is null nothing is stored.
        savedProductsMap?.putAll(EcommUiUtils.getSavedItemsMap(newSavedItemsResult, -1))
        // replace the saved items in the basket data
        basketViewData?.savedProductsMap = savedProductsMap
        // for the recycler view
        savedItems?.addAll(newSavedItemsResult.savedItems)
        notifyDataSetChanged()
    }

    override fun showsQuantity(): Boolean {
        return false
    }

    override fun getItemCount(): Int {
        // With no saved items the count is zero, and the extra rows are not counted either.
        return savedItems?.let { items ->
            val extraItemsCount = getExtraItemsCount()
            items.size + extraItemsCount
        } ?: 0
    }

    override fun getProductType(position: Int): Int {
        // saved item row by default
        var viewType = 0
        val adjustedPosition = getAdjustedPosition(position)
        // The placeholder added by showLoadingMoreState is recognised by its id and shown as the
        // spinner row, type 5.
        savedItems?.getOrNull(adjustedPosition)?.id?.let { id ->
            when (id) {
                "savedItemsMoreloadingIndicator" -> {
                    // loading more spinner row
                    viewType = 5
                }
            }
        }
        return viewType
    }


    fun hideLoadingMoreState() {
        // This assumes the spinner placeholder is the last item; the removal is reported at the
        // new size, which was the old last index.
        savedItems?.removeAt((savedItems?.size ?: 0) - 1)
        notifyItemRemoved(savedItems?.size ?: 0)
        // Resetting the index to 0 marks that no spinner row is showing.
        loadingIndicatorViewIndex = 0
    }

    override fun moveSavedItemToBag(
            savedItem: SavedItemDTO,
            position: Int,
            variantProductId: String
    ) {
        itemListener.doMoveSavedItemToBag(savedItem, position)
    }

    override fun removeSavedItem(
            position: Int,
            savedItemDTO: SavedItemDTO
    ) {
        itemListener.doRemoveSavedItem(savedItemDTO, position)
    }

    fun showLoadingMoreState() {
        // The fake item carries only the marker id that getProductType checks for; both strings
        // must match.
        val loadingViewSpinnerItem = SavedItemDTO(id = "savedItemsMoreloadingIndicator")
        savedItems?.add(loadingViewSpinnerItem)
        loadingIndicatorViewIndex = savedItems?.size ?: 0
        // The insertion is reported at the spinner row's adapter position, the last one (a cart
        // banner row comes first); with 4 items and no banner the notification uses 3.
        savedItems?.let { notifyItemInserted(itemCount - 1) }
    }

    override fun updateBasketViewData(basketViewData: BasketViewData) {
        this.basketViewData = basketViewData
        this.savedItems =  basketViewData.savedProductsMap.let { savedItemsMap ->
            if (savedItemsMap.isNullOrEmpty()) {
                null
            } else {
                savedItemsMap.values.toMutableList()
            }
        }
        notifyDataSetChanged()
    }
}
