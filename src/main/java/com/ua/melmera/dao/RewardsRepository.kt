package com.ua.melmera.dao

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.rewards.RewardGroupDto

interface RewardsRepository {

    /**
     * Completes once the given groups have replaced everything stored.
     */
    fun insertRewardGroups(rewardsGroup: List<RewardGroupDto>): Completable

    /**
     * Emits the stored groups, and emits again whenever the underlying tables change.
     */
    fun getRewards(): Observable<List<RewardGroupDto>>
}
