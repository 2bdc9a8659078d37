package com.ua.rensatix.bluecore;

import com.ua.zenvenix.ecomm.components.common.SsoUserInfo;

import java.util.List;

/**
 * Interface for Bluecore like calls.
 * <p>
 * The specific actions to report are: A user is identified, visits a specific
 * page, or adds a product to their cart, adds a product to their wish list, or
 * purchases a list of products. Additionally, Bluecore should be notified if a user removes a
 * product from their cart, removes a product from their wishlist.
 * <p>
 */
public interface Bluecore {
    /**
     * Send user identification stats to Bluecore
     *
     * @param userInfo the user to identify
     */
    void identify(SsoUserInfo userInfo);

    /**
     * Send user product view stats to Bluecore
     *
     * @param productId the product that the user viewed
     */
    void productViewed(String productId);

    /**
     * Send user shopping cart stats to Bluecore
     *
     * @param productId the product being added to the cart
     */
    void productAddedToCart(String productId);

    /**
     * Send user remove from shopping cart stats to Bluecore
     *
     * @param productId the product being removed from the cart
     */
    void productRemovedFromCart(String productId);

    /**
     * Send user wishlist stats to Bluecore
     *
     * @param productId the product being added to the wish list
     */
    void productAddedToFavorites(String productId);

    /**
     * Send user remove from wishlist stats to Bluecore
     *
     * @param productId the product being removed from the wish list
     */
    void productRemovedFromFavorites(String productId);

    /**
     * Purchase completed stats to Bluecore
     *
     * @param productIds list of product IDs purchased
     * @param cartTotal  cart total of the purchase
     */
    void productsPurchased(List<String> productIds, double cartTotal);

    /**
     * Notify Bluecore of a search
     *
     * @param searchCriteria the user's search criteria
     */
    void search(String searchCriteria);

}
