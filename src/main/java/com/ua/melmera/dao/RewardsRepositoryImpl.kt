package com.ua.melmera.dao

import android.util.Log
import com.ua.melmera.entity.LoyaltyRewardPageEntity
import com.ua.melmera.entity.RewardEntity
import com.ua.melmera.entity.RewardGroupEntity
import com.ua.melmera.entity.RewardGroupWithDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.rewards.RewardDisplayPage
import app.rewards.RewardGroupDto
import timber.log.Timber

class RewardsRepositoryImpl(
    private val rewardsDao: RewardsDao,
    private val scheduler: Scheduler
) : RewardsRepository {

    override fun insertRewardGroups(rewardsGroup: List<RewardGroupDto>): Completable {
        // The insert is deferred: nothing is written until the Completable is subscribed, and then
        // it runs on the injected scheduler.
        return Completable.create {
            insertRewardGroupDto(rewardsGroup, this, it)
        }
            .subscribeOn(scheduler)
            .doOnSubscribe(InsertLogger(rewardsGroup))
            .doOnError(InsertErrorConsumer)
    }

    private fun insertRewardGroupDto(
        rewardsGroup: List<RewardGroupDto>,
        repository: RewardsRepositoryImpl,
        emitter: CompletableEmitter
    ) {
        // Each group becomes a triple of its entity, its rewards and its pages. Rewards and pages
        // carry rewardGroupId so the relation can join them back on read.
        val list = rewardsGroup.map {
            Triple(
                RewardGroupEntity(it),
                it.rewardsDto.map { rewardDto ->
                    RewardEntity(rewardDto, it.rewardGroupId)
                },
                it.displayOnPages.map { page ->
                    LoyaltyRewardPageEntity(it.rewardGroupId, page)
                }
            )
        }
        Timber.d("LoyaltyRewardsImpl.insertRewardGroupDto:$list")
        val result = repository.rewardsDao.insertAll(
            list.map { it.first },
            list.flatMap { it.second },
            list.flatMap { it.third }
        )
        Timber.d("LoyaltyRewardsImpl.insertRewardGroupDto:${result.size}")
        // An empty id list counts as failure, so an empty input list ends in onError. The delete
        // inside insertAll has already run by then.
        if (result.isNotEmpty()) {
            emitter.onComplete()
        } else {
            emitter.onError(IllegalStateException("Something when wrong"))
        }
    }

    /**
     * Room re-emits on every table change. Each emission is mapped to DTOs downstream of the
     * scheduler switch.
     */
    override fun getRewards(): Observable<List<RewardGroupDto>> {
        return rewardsDao.getAllRewardGroups()
            .subscribeOn(scheduler)
            .map(RewardsMapper)
            .doOnNext(RewardsLogger)
    }

    /**
     * Maps the stored groups with their rewards and pages back to DTOs.
     * Page names that no longer match a [RewardDisplayPage] fall back to UNKNOWN.
     */
    private object RewardsMapper :
        Function<List<RewardGroupWithDetails>, List<RewardGroupDto>> {

        override fun apply(list: List<RewardGroupWithDetails>): List<RewardGroupDto> {
            return mapRewardGroups(list)
        }

        fun mapRewardGroups(list: List<RewardGroupWithDetails>) =
            list.map {
                val rewardGroup = it.rewardGroup
                RewardGroupDto(
                    rewardGroupId = rewardGroup.rewardGroupId,
                    name = rewardGroup.name,
                    displayName = rewardGroup.displayName,
                    heroUrl = rewardGroup.heroUrl,
                    logoUrl = rewardGroup.logoUrl,
                    orderIndex = rewardGroup.orderIndex,
                    rewardsDto = it.rewards.map { rewardEntity ->
                        rewardEntity.toReward()
                    },
                    displayOnPages = it.loyaltyRewardPages.map { page ->
                        val value = page.displayPage.name
                        // A stored page name that no longer matches any RewardDisplayPage maps to
                        // UNKNOWN instead of throwing, so one stale row can't break the whole
                        // list.
                        val fallback = RewardDisplayPage.UNKNOWN
                        RewardDisplayPage.values().firstOrNull { entry -> entry.name == value }
                            ?: fallback.also {
                                Log.w("@@", "enumFromString: value:$value, default:$fallback")
                            }
                    }
                )
            }
    }

    private object RewardsLogger : Consumer<List<RewardGroupDto>> {
        override fun accept(it: List<RewardGroupDto>) {
            Timber.d("LoyaltyRewardsImpl.getRewards:$it")
        }
    }

    /**
     * Logs the input on every subscription, before the insert runs.
     */
    private class InsertLogger(val rewardsGroup: List<RewardGroupDto>) : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            Timber.d("LoyaltyRewardsImpl.insertRewardGroupDto:$rewardsGroup")
        }
    }

    private object InsertErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Timber.e(it, "LoyaltyRewardsImpl.insertRewardGroupDto:")
        }
    }
}
