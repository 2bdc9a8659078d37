package com.ua.rensatix.loyalty.data

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import com.ua.melmera.LoyaltyRewardsProvider
import com.ua.melmera.dao.RewardsRepository as RewardsDao
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.loyalty.RewardsRepos
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.rewards.LoyaltyPointsDataDto
import app.rewards.RewardFlowType
import app.rewards.RewardGroupDto
import timber.log.Timber

@VisibleForTesting
class RewardsRepository constructor(
    private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    private val rewardDao: RewardsDao = LoyaltyRewardsProvider.getRewardsDao(
        ShopApplication.applicationInstance
    ),
    private val scheduler: Scheduler = Schedulers.io()
) : RewardsRepos {

    /**
     * The last balance, then each new one: a subscriber attaching after a fetch (the locker's points
     * header subscribes once the reward groups came) still sees it.
     */
    private val availablePointsSubject = BehaviorSubject.create<Int>()

    /**
     * distinctUntilChanged drops repeated balances, so the add, claim and page-load paths pushing
     * the same number emit it once.
     */
    override val availablePointsObservable: Observable<Int> = availablePointsSubject
        .distinctUntilChanged()
        .subscribeOn(scheduler)

    private fun fetchRewardsAndPointsBalance(): Completable {
        // The balance is pushed before the groups are written, so observers can see the new
        // balance while the stored groups are still the old ones.
        return uacapi.getRewards().map { it!! }
            .doOnSubscribe { Timber.d("RewardsRepository.uacapi.fetchRewardsAndPointsBalance:") }
            .doOnSuccess { Timber.d("RewardsRepository.uacapi.fetchRewardsAndPointsBalance:$it") }
            .doOnError { Timber.e(it, "RewardsRepository.uacapi.fetchRewardsAndPointsBalance:") }
            .doOnSuccess { availablePointsSubject.onNext(it.loyaltyPointsBalance) }
            .flatMapCompletable { rewardsResponse ->
                rewardDao.insertRewardGroups(rewardsResponse.rewardGroups
                    .map { // <1> Filter out the unknown rewards.
                        // A group whose rewards are all UNKNOWN ends up empty and is dropped by
                        // the next filter, so three groups with one such group store two.
                        it.copy(rewardsDto = it.rewardsDto.filter { reward ->
                            reward.rewardFlowType != RewardFlowType.UNKNOWN
                        })
                    }
                    .filter { it.rewardsDto.isNotEmpty() } // <2> Filter out the empty groups.
                )
            }
            .subscribeOn(scheduler)
    }

    /**
     * The basket add must succeed before the rewards and balance are re-fetched. A failed add
     * skips the refresh and fails this Completable.
     */
    override fun addApparelRewardToBasket(rewardId: Int, productId: String): Completable {
        return basketRepos
            .addToBasket(BasketInput.Add.LoyaltyApparelReward(rewardId, productId))
            .doOnSubscribe { Timber.d("RewardsRepository.addApparelRewardToBasket:$rewardId") }
            .doOnSuccess { Timber.d("RewardsRepository.addApparelRewardToBasket:$it") }
            .doOnError { Timber.e(it, "RewardsRepository.addApparelRewardToBasket:") }
            .flatMapCompletable { fetchRewardsAndPointsBalance() }
            .subscribeOn(scheduler)
    }

    /**
     * Same order as the apparel variant: add first, then refresh points and groups so the spent
     * points show up.
     */
    override fun addRewardToBasket(rewardId: Int): Completable {
        return basketRepos
            .addToBasket(BasketInput.Add.Loyalty(rewardId))
            .doOnSubscribe { Timber.d("RewardsRepository.addRewardToBasket:$rewardId") }
            .doOnSuccess { Timber.d("RewardsRepository.addRewardToBasket:$it") }
            .doOnError { Timber.e(it, "RewardsRepository.addRewardToBasket:") }
            .flatMapCompletable { fetchRewardsAndPointsBalance() }
            .subscribeOn(scheduler)
    }

    /**
     * The claim result is only logged. The Completable finishes only after the follow-up refresh
     * has stored the groups.
     */
    override fun claimOfflineReward(rewardId: Int): Completable {
        return uacapi.claimOfflineReward(rewardId)
            .doOnSubscribe { Timber.d("RewardsRepository.claimDiscountCouponWithRewardPoints:$rewardId") }
            .doOnSuccess { Timber.d("RewardsRepository.claimDiscountCouponWithRewardPoints: couponCode:$it") }
            .doOnError {
                Timber.e(
                    it,
                    "RewardsRepository.claimDiscountCouponWithRewardPoints: couponCode:$it"
                )
            }
            .flatMapCompletable { fetchRewardsAndPointsBalance() }
            .subscribeOn(scheduler)
    }

    /**
     * Each page response carries the balance, so loading history also updates
     * availablePointsObservable.
     */
    override fun getLoyaltyPointsData(pageNumber: Int): Single<LoyaltyPointsDataDto> {
        return uacapi.getLoyaltyPointsData(pageNumber).map { it!! }
            .doOnSubscribe { Timber.d("RewardsRepository.uacapi.getLoyaltyPointsData:") }
            .doOnSuccess { Timber.d("RewardsRepository.uacapi.getLoyaltyPointsData:$it") }
            .doOnError { Timber.e(it, "RewardsRepository.uacapi.getLoyaltyPointsData:") }
            .doOnSuccess { availablePointsSubject.onNext(it.loyaltyPointsBalance) }
            .subscribeOn(scheduler)
    }

    @SuppressLint("CheckResult", "fetchRewardsAndPointsBalance is a completable and should dispose itself")
    override fun observeRewardGroups(): Observable<List<RewardGroupDto>> {
        // Fire-and-forget refresh: the returned stream reads from the DAO, so the network result
        // reaches callers only through the rows this call inserts. A failed fetch is logged and
        // the cached rows are still emitted.
        fetchRewardsAndPointsBalance().subscribe({
            Timber.d("RewardsRepository.fetchRewardsAndPointsBalance:")
        }, {
            Timber.e(it, "RewardsRepository.fetchRewardsAndPointsBalance:")
        })

        // Emits again on every DAO change, including the insert triggered above.
        return rewardDao.getRewards()
            .distinctUntilChanged()
            .doOnNext { Timber.d("RewardsRepository.observeRewardGroups:$it") }
            .doOnSubscribe { Timber.d("RewardsRepository.observeRewardGroups.doOnSubscribe:") }
            .doOnError { Timber.e(it, "RewardsRepository.observeRewardGroups.doOnError:") }
            .subscribeOn(scheduler)
    }
}
