package com.ua.rensatix.loyalty

import app.rewards.LoyaltyPointsDataDto
import app.rewards.RewardGroupDto

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface RewardsRepos {

    fun observeRewardGroups(): Observable<List<RewardGroupDto>>

    val availablePointsObservable: Observable<Int>

    /**
     * Loads one page of loyalty points data, selected by pageNumber.
     */
    fun getLoyaltyPointsData(pageNumber: Int): Single<LoyaltyPointsDataDto>

    fun addRewardToBasket(rewardId: Int): Completable
    /**
     * Same as addRewardToBasket, but also passes the chosen apparel productId.
     */
    fun addApparelRewardToBasket(rewardId: Int, productId: String): Completable

    fun claimOfflineReward(rewardId: Int): Completable
}
