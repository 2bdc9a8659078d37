package com.ua.rensatix.loyalty.apparelredemption

import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.loyalty.RewardsRepos
import com.ua.rensatix.loyalty.RewardsReposProvider

import io.reactivex.rxjava3.core.a0_2
import io.reactivex.rxjava3.core.b_2
import io.reactivex.rxjava3.core.z_2
import io.reactivex.rxjava3.schedulers.a

import timber.log.Timber

/**
 * Defaults pull dependencies from the application component and rewards provider; tests can pass
 * their own uacapi, scheduler and repos instead.
 */
internal class ApparelRedemptionRepositoryImpl(
    private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    private val scheduler: z_2 = a.d(),
    private val rewardsRepos: RewardsRepos = RewardsReposProvider.getInstance()
) : ApparelRedemptionRepository {

    /**
     * The upstream basket call is subscribed on the injected scheduler, and the debug log fires on
     * completion.
     */
    override fun addApparelRewardToBasket(rewardId: Int, productId: String): b_2 {
        return rewardsRepos.addApparelRewardToBasket(rewardId, productId)
            .y(scheduler).l {
                Timber.d("ApparelRedemptionRepository.addApparelRewardToBasket")
            }
    }

    /**
     * The product lookup is subscribed on the injected scheduler; the log fires only when a
     * product arrives.
     */
    override fun getProductDetailByStyleCode(styleCode: String): a0_2<MasterProduct> {
        return uacapi.getProductDetailByStyleCode(styleCode)
            .F(scheduler).i {
                Timber.d("ApparelRedemptionRepository.getProductDetailByStyleCode")
            }
    }
}
