package com.ua.rensatix.loyalty

import androidx.lifecycle.ViewModel
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.log.AllRewardFragmentViewed
import com.ua.rensatix.loyalty.locker.viewmodel.RewardListViewModel
import h7.RewardGroupType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.NumberFormat
import timber.log.Timber

class AllRewardsFragmentViewModel(
    private val analyticsManager: AnalyticsManagerImpl = ShopApplication.applicationInstance.component().provideAnalyticsManager(),
    repository: RewardsRepos = RewardsReposProvider.getInstance(),
    scheduler: Scheduler = Schedulers.computation()
) : ViewModel(), RewardListViewModel {
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * PublishSubject replays nothing, so an observer that subscribes after an emission misses it
     * until the next one.
     */
    private val viewDataSubject: PublishSubject<List<RewardViewData>> = PublishSubject.create<List<RewardViewData>>()
    val viewDataObservable: Observable<List<RewardViewData>> = viewDataSubject.subscribeOn(scheduler)
    private val availablePointsSubject: PublishSubject<String> = PublishSubject.create<String>()
    val availablePointsObservable: Observable<String> = availablePointsSubject.observeOn(scheduler)

    /**
     * Both repository streams are subscribed at construction and held until onCleared. An error is
     * only logged and ends that stream, so its subject emits nothing more.
     */
    init {
        compositeDisposable.add(
            repository.observeRewardGroups()
                .map {
                    // Keeps only groups tagged UA_REWARDS_GRID, orders them by their order field,
                    // and turns each into a titled list of reward cards.
                    it.filter { it.types.contains(RewardGroupType.UA_REWARDS_GRID) }
                        .sortedBy { it.order }
                        .map { RewardViewData(it.name, toRewardCardViewData(it.rewards)) }
                }
                .subscribeOn(scheduler)
                .subscribe(
                    {
                        Timber.d("AllRewardsFragmentViewModel.repository.observeRewards:$it")
                        viewDataSubject.onNext(it)
                    },
                    {
                        Timber.e(it, "AllRewardsFragmentViewModel.repository.observeRewards:")
                    }
                )
        )

        compositeDisposable.add(
            repository.availablePointsObservable
                .map {
                    // Formats with the default locale's grouping, e.g. 12345 becomes "12,345" in
                    // an English locale.
                    NumberFormat.getInstance().format(it.toInt())
                }
                .subscribeOn(scheduler)
                .subscribe(
                    {
                        Timber.d("AllRewardsFragmentViewModel.repository.availablePointsObservable:$it")
                        availablePointsSubject.onNext(it)
                    },
                    {
                        Timber.e(it, "AllRewardsFragmentViewModel.repository.availablePointsObservable:")
                    }
                )
        )
    }

    /**
     * Disposing stops repository callbacks from pushing into the subjects after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun logFragmentViewed() {
        analyticsManager.logStateEvent(AllRewardFragmentViewed())
    }
}
