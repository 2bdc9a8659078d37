package com.ua.rensatix.bag.ui;

import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData;
import com.ua.zenvenix.ecomm.components.common.AuthConfiguration;
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemsResultDTO;
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException;

/**
 * Callbacks from the bag presenter to its screen; the position arguments name the list row the
 * change applies to.
 */
public interface BagContract$View {
    void onAuthConfigured(AuthConfiguration authConfiguration);

    /**
     * Authentication failures have their own callback, apart from the general onError, so the
     * screen can react to them separately.
     */
    void onAuthenticationError(UacapiApolloException uacapiApolloException);

    void onBagItemQuantityUpdated(BasketViewData basketViewData, int position);

    void onBagItemRemoved(BasketViewData basketViewData, int position);

    void onBasket(BasketViewData basketViewData);

    void onError(UacapiApolloException uacapiApolloException);

    void onSavedItemRemoved(BasketViewData basketViewData, int position);

    void onSavedItemsNextPage(SavedItemsResultDTO savedItemsResultDTO);

    /**
     * Has no argument, so the screen has to fetch any new shipping data itself.
     */
    void onShippingMethodSelectionUpdated();
}
