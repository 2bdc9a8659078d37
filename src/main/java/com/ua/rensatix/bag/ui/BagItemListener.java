package com.ua.rensatix.bag.ui;

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO;
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO;

/**
 * Actions a bag or saved-items row asks its host to carry out; position is the row index the
 * action came from.
 */
public interface BagItemListener {
    void displayUnavailableProductError();

    void doMoveBagItemToSavedItems(LineItemDTO lineItemDTO, int position);

    void doMoveSavedItemToBag(SavedItemDTO savedItemDTO, int position);

    void doRefreshBasket();

    void doRemoveBagItem(LineItemDTO lineItemDTO, int position);

    void doRemoveSavedItem(SavedItemDTO savedItemDTO, int position);

    /**
     * Takes the item by its id string, not by a LineItemDTO, unlike the remove and move calls.
     */
    void doUpdateBagItemQuantity(String itemId, int quantity, int position);

    void doViewMiniProductDetails(String productId, String variantId, int position, boolean firstFlag, boolean secondFlag);

    void doViewProductDetails(String productId, String variantId, boolean firstFlag, boolean secondFlag);
}
