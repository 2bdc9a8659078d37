package com.ua.zenvenix.ecomm.components.product.detail.data

import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.basket.GiftBoxesDTO
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Single

interface ProductDataManager {

    /**
     * Results come wrapped in Notification rather than as bare DTOs.
     */
    fun removePaymentInstrumentOnBasket(paymentInstrumentId: String): Observable<Notification<BasketViewData>>

    /**
     * One Single emission with the whole list, unlike the per-item Observable lookups below.
     */
    fun getProductsUsingStyleCodes(styleCodes: List<String>): Single<List<ProductDTO>>

    /** The products recommended for the product of [styleCode]. */
    fun getRecommendedProducts(styleCode: String): Single<List<ProductDTO>>

    /**
     * Both codes are nullable; requestedSku narrows which variant is asked for.
     */
    fun getProductUsingStyleCode(
        styleCode: String,
        requestedSku: String?
    ): Observable<Notification<ProductDTO>>

    fun getProductUsingUpcCodeForPDP(upc: String): Observable<Notification<ProductDTO>>

    /**
     * quantity is passed through unchecked, so zero or negative values reach the implementation.
     */
    fun addToBasket(variantProductId: String, quantity: Int): Observable<Notification<BasketDTO>>

    fun getGiftBoxes(): Single<GiftBoxesDTO>

    /**
     * Gift cards carry their own details instead of a quantity.
     */
    fun addEGiftCardToBasket(variantProductId: String, eGiftCardDetails: EGiftCardDetailsDTO): Observable<Notification<BasketDTO>>
}
