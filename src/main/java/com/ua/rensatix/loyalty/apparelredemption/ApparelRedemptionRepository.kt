package com.ua.rensatix.loyalty.apparelredemption

import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Source of product details and the basket action for apparel rewards.
 */
interface ApparelRedemptionRepository {

    /**
     * Completes once the reward item is added, or signals an error.
     */
    fun addApparelRewardToBasket(
        rewardId: Int,
        productId: String
    ): Completable


    fun getProductDetailByStyleCode(
        styleCode: String
    ): Single<MasterProduct>
}
