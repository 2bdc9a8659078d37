package com.ua.zenvenix.ecomm.components.common.ui

import com.ua.zenvenix.ecomm.models.BasketInput

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

import kotlin.Pair

/**
 * This interface provides the SavedItemsRepository view interface to the SavedItemsDataManager.
 * All SavedItems related methods to trigger is provided by this interface in saving, retrieving
 * and removing saved items from specific repositories.
 */
interface SavedItemReposUi {

    /**
     *  This method will provide a badge count to indicate the no. of saved items
     */
    fun getBadgeObservable(): Observable<Int>?

    /**
     * This method will add product to the saved list stored on the device of the current user.
     *
     * @param productId the id of the product to be saved
     */
    fun addToSavedItems(productId: String): Completable

    /**
     * This method will remove product from the saved list stored on the device of the current user.
     *
     * @param productId the id of the product to be removed
     */
    fun removeFromSavedItems(productId: String): Completable

    /**
     * This method will remove an item from the saved list and add it to the authenticated user's
     * basket.
     * @param product an instance of [BasketInput.Add.Product] instance.
     */
    fun moveToBasket(product: BasketInput.Add.Product): Completable

    /**
     * This method will remove an item from the basket and add it to the saved list.
     * @param productId the id of the product
     */
    fun moveToSavedItems(productId: Pair<String, BasketInput.Remove.Product>): Completable
    /**
     * This method will check for the product in the saved list stored on the device of the current
     * user.
     * @param productId the id of the product
     * @return a boolean indicating whether the productId is present in the saved list in the device
     */
    fun isSaved(productId: String): Boolean
}
