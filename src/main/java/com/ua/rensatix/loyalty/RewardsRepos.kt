package com.ua.rensatix.loyalty

import h7.c_2
import h7.i_2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.a0_2
import io.reactivex.rxjava3.core.b_2

interface RewardsRepos {

    fun observeRewardGroups(): Observable<List<i_2>>

    fun getAvailablePointsObservable(): Observable<Int>

    /**
     * Loads one page of loyalty points data, selected by pageNumber.
     */
    fun getLoyaltyPointsData(pageNumber: Int): a0_2<c_2>

    fun addRewardToBasket(rewardId: Int): b_2
    /**
     * Same as addRewardToBasket, but also passes the chosen apparel productId.
     */
    fun addApparelRewardToBasket(rewardId: Int, productId: String): b_2

    fun claimOfflineReward(rewardId: Int): b_2
}
