package com.ua.rensatix.loyalty.apparelredemption

import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.loyalty.RewardsRepos
import com.ua.rensatix.loyalty.RewardsReposProvider


import timber.log.Timber
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Defaults pull dependencies from the application component and rewards provider; tests can pass
 * their own uacapi, scheduler and repos instead.
 */
internal class ApparelRedemptionRepositoryImpl(
    private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    private val scheduler: Scheduler = Schedulers.io(),
    private val rewardsRepos: RewardsRepos = RewardsReposProvider.getInstance()
) : ApparelRedemptionRepository {

    /**
     * The upstream basket call is subscribed on the injected scheduler, and the debug log fires on
     * subscription.
     */
    override fun addApparelRewardToBasket(rewardId: Int, productId: String): Completable {
        return rewardsRepos.addApparelRewardToBasket(rewardId, productId)
            .subscribeOn(scheduler).doOnSubscribe {
                Timber.d("ApparelRedemptionRepository.addApparelRewardToBasket")
            }
    }

    /**
     * The product lookup is subscribed on the injected scheduler; the log fires on subscription.
     */
    override fun getProductDetailByStyleCode(styleCode: String): Single<MasterProduct> {
        return uacapi.getProductDetailByStyleCode(styleCode).map { it!! }
            .subscribeOn(scheduler).doOnSubscribe {
                Timber.d("ApparelRedemptionRepository.getProductDetailByStyleCode")
            }
    }
}
