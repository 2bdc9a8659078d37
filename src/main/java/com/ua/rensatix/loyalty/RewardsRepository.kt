package com.ua.rensatix.loyalty

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import app.rewards.LoyaltyPointsDataDto
import app.rewards.RewardGroupDto
import com.ua.melmera.PersistenceFactory
import com.ua.melmera.dao.RewardDao
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import h7.RewardType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

@VisibleForTesting
class RewardsRepository(
    private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    private val rewardDao: RewardDao = PersistenceFactory.provideRewardDao(ShopApplication.applicationInstance),
    private val scheduler: Scheduler = Schedulers.io()
) : RewardsRepos {
    private val availablePointsSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    /**
     * The subject starts empty, so nothing is emitted until a rewards or points-history call
     * succeeds. distinctUntilChanged skips repeat balances, such as 500 followed by 500 again.
     */
    override val availablePointsObservable: Observable<Int> = availablePointsSubject
        .distinctUntilChanged()
        .subscribeOn(scheduler)

    /**
     * Does nothing until subscribed. Every subscription makes a new getRewards request.
     */
    private fun fetchRewardsAndPointsBalance(): Completable {
        return uacapi.getRewards()
            .doOnSubscribe { Timber.d("RewardsRepository.uacapi.fetchRewardsAndPointsBalance:") }
            .doOnSuccess { Timber.d("RewardsRepository.uacapi.fetchRewardsAndPointsBalance:$it") }
            .doOnError { throwable ->
                Timber.e(
                    throwable,
                    "RewardsRepository.uacapi.fetchRewardsAndPointsBalance:"
                )
            }
            .doOnSuccess { rewards ->
                availablePointsSubject.onNext(rewards.availablePoints)
            }
            .flatMapCompletable { rewards ->
                // Drop rewards of unknown type, then drop groups left without rewards
                val rewardGroups = rewards.groups
                    .map { group ->
                        group.copy(
                            rewards = group.rewards
                                .filter { it.type != RewardType.UNKNOWN }
                        )
                    }
                    .filter { it.rewards.isNotEmpty() }
                // Replaces the stored groups with the filtered list. If every reward has type
                // UNKNOWN, an empty list is written. Subscribers of observeRewardGroups then see
                // no groups.
                rewardDao.replaceRewards(rewardGroups)
            }
            .subscribeOn(scheduler)
    }

    override fun addApparelRewardToBasket(rewardId: Int, productId: String): Completable {
        return basketRepos.addToBasket(BasketInput.Add.LoyaltyApparelReward(rewardId, productId))
            .doOnSubscribe { Timber.d("RewardsRepository.addApparelRewardToBasket:$rewardId") }
            .doOnSuccess { Timber.d("RewardsRepository.addApparelRewardToBasket:$it") }
            .doOnError { Timber.e(it, "RewardsRepository.addApparelRewardToBasket:") }
            .flatMapCompletable {
                // Runs only after the basket add succeeds. Adding the reward can change the points
                // balance and which rewards are available, so both are reloaded. A failed reload
                // fails the whole Completable even though the basket add went through.
                fetchRewardsAndPointsBalance()
            }
            .subscribeOn(scheduler)
    }

    override fun addRewardToBasket(rewardId: Int): Completable {
        return basketRepos.addToBasket(BasketInput.Add.Loyalty(rewardId))
            .doOnSubscribe { Timber.d("RewardsRepository.addRewardToBasket:$rewardId") }
            .doOnSuccess { Timber.d("RewardsRepository.addRewardToBasket:$it") }
            .doOnError { Timber.e(it, "RewardsRepository.addRewardToBasket:") }
            .flatMapCompletable {
                // Same as the apparel path: the completion waits for the rewards reload, and a
                // reload error surfaces here too.
                fetchRewardsAndPointsBalance()
            }
            .subscribeOn(scheduler)
    }

    override fun claimOfflineReward(rewardId: Int): Completable {
        return uacapi.claimOfflineReward(rewardId)
            .doOnSubscribe { Timber.d("RewardsRepository.claimDiscountCouponWithRewardPoints:$rewardId") }
            .doOnSuccess { Timber.d("RewardsRepository.claimDiscountCouponWithRewardPoints: couponCode:$it") }
            .doOnError { Timber.e(it, "RewardsRepository.claimDiscountCouponWithRewardPoints: couponCode:$it") }
            .flatMapCompletable { fetchRewardsAndPointsBalance() }
            .subscribeOn(scheduler)
    }

    override fun getLoyaltyPointsData(pageNumber: Int): Single<LoyaltyPointsDataDto> {
        return uacapi.getLoyaltyPointsData(pageNumber).map { it!! }
            .doOnSubscribe { Timber.d("RewardsRepository.uacapi.getLoyaltyPointsData:") }
            .doOnSuccess { Timber.d("RewardsRepository.uacapi.getLoyaltyPointsData:$it") }
            .doOnError { throwable ->
                Timber.e(
                    throwable,
                    "RewardsRepository.uacapi.getLoyaltyPointsData:"
                )
            }
            .doOnSuccess { rewards ->
                availablePointsSubject.onNext(rewards.availablePoints)
            }
            .subscribeOn(scheduler)
    }

    @SuppressLint("CheckResult", "fetchRewardsAndPointsBalance is a completable and should dispose itself")
    override fun observeRewardGroups(): Observable<List<RewardGroupDto>> {
        // Starts a background refresh each time this is called; the returned stream does not wait
        // for it and first emits whatever the DAO already holds. A refresh failure is only logged,
        // so the cached groups stay in place.
        fetchRewardsAndPointsBalance()
            .subscribe(
                { Timber.d("RewardsRepository.fetchRewardsAndPointsBalance:") },
                { throwable ->
                    Timber.e(
                        throwable,
                        "RewardsRepository.fetchRewardsAndPointsBalance:"
                    )
                }
            )

        // Emissions come from the local DAO, not the network. distinctUntilChanged drops repeat
        // lists when a refresh writes unchanged groups.
        return rewardDao
            .getRewards()
            .distinctUntilChanged()
            .doOnNext { Timber.d("RewardsRepository.observeRewardGroups:$it") }
            .doOnSubscribe { Timber.d("RewardsRepository.observeRewardGroups.doOnSubscribe:") }
            .doOnError(RewardsRepositoryObserveRewardGroupsClosure5)
            .subscribeOn(scheduler)
    }
}
