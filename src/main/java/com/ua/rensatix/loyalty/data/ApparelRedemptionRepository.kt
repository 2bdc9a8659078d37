package com.ua.rensatix.loyalty.data

import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Data access for redeeming apparel rewards.
 */
interface ApparelRedemptionRepository {
    /**
     * Completes once the reward product is added to the basket.
     */
    fun addApparelRewardToBasket(rewardId: Int, productId: String): Completable
    fun getProductDetailByStyleCode(styleCode: String): Single<MasterProduct>
}
