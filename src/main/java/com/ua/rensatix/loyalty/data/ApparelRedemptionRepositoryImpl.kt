package com.ua.rensatix.loyalty.data

import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Defaults pull shared dependencies; pass a scheduler and fakes in tests to avoid the application
 * graph.
 */
class ApparelRedemptionRepositoryImpl(
    private val uacapi: Uacapi = ShopApplication.getApplicationInstance().component().provideUacapi(),
    private val scheduler: Scheduler = Schedulers.io(),
    private val rewardsRepos: RewardsRepos = RewardsReposProvider.getInstance()
) : ApparelRedemptionRepository {

    override fun addApparelRewardToBasket(rewardId: Int, productId: String): Completable {
        return rewardsRepos.addApparelRewardToBasket(
            rewardId,
            productId
        )
            .subscribeOn(scheduler)
            .doOnSubscribe { Timber.d("ApparelRedemptionRepository.addApparelRewardToBasket") }
    }

    override fun getProductDetailByStyleCode(styleCode: String): Single<MasterProduct> {
        return uacapi
            .getProductDetailByStyleCode(styleCode)
            .subscribeOn(scheduler)
            .doOnSubscribe { Timber.d("ApparelRedemptionRepository.getProductDetailByStyleCode") }
    }
}
