package com.ua.rensatix.loyalty.minihub.viewmodel

import androidx.lifecycle.ViewModel
import com.ua.rensatix.loyalty.data.RewardCardViewData
import com.ua.rensatix.loyalty.RewardsRepos
import com.ua.rensatix.loyalty.RewardsReposProvider
import com.ua.rensatix.loyalty.locker.viewmodel.RewardListViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Exposes available points and reward cards for the minihub. The repository and scheduler are
 * constructor defaults, so tests can pass their own.
 */
public class LoyaltyMinihubViewModel(
    rewardsRepos: RewardsRepos = RewardsReposProvider.getInstance(),
    scheduler: Scheduler = Schedulers.io(),
) : ViewModel(), RewardListViewModel {

    public data class MinihubViewData(
        val availablePoints: Int,
        val rewards: List<RewardCardViewData>,
    )

    private val compositeDisposable = CompositeDisposable()

    private val minihubViewDataSubject: Subject<MinihubViewData> = BehaviorSubject.create()

    /**
     * Callers subscribe on the given scheduler. Values are pushed into the subject only by the
     * pipeline built in init.
     */
    public val minihubViewData: Observable<MinihubViewData> = minihubViewDataSubject.subscribeOn(scheduler)

    init {
        /**
         * combineLatest emits nothing until both the reward groups and the points have emitted
         * once. After that, it emits again whenever either one changes.
         */
        compositeDisposable.add(
            Observable
                .combineLatest(
                    rewardsRepos.observeRewardGroups(),
                    rewardsRepos.availablePointsObservable,
                ) { rewardGroups, points ->
                    MinihubViewData(points, rewardGroups.miniHubRewards(points))
                }
                .subscribeOn(scheduler)
                .subscribe({
                    Timber.d("LoyaltyMinihubViewModel:userStateObservable: $it")
                    minihubViewDataSubject.onNext(it)
                }, {
                    // An error ends the combined stream. It is only logged, so minihubViewData
                    // simply stops receiving updates and never gets the error.
                    Timber.e(it, "LoyaltyMinihubViewModel:userStateObservable:")
                })
        )
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
