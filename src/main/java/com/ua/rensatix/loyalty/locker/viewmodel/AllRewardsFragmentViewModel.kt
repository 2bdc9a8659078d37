package com.ua.rensatix.loyalty.locker.viewmodel

import androidx.lifecycle.ViewModel
import app.rewards.RewardDisplayPage
import com.ua.rensatix.loyalty.RewardsRepos
import com.ua.rensatix.loyalty.RewardsReposProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.text.NumberFormat
import timber.log.Timber

/**
 * Create an AllRewardsFragmentViewModel with a Rewards repos
 *
 * @param repository for providing rewards.  Defaults to 'RewardsReposProvider.getInstance()'
 * @param scheduler used for the subscriptions.  Defaults to 'Schedulers.computation()'
 */
class AllRewardsFragmentViewModel(repository: RewardsRepos = RewardsReposProvider.getInstance(),
                             scheduler: Scheduler = Schedulers.computation()) : ViewModel(),
                                                                                RewardListViewModel {
  /** Holds the subscriptions made by this view model */
  private val compositeDisposable = CompositeDisposable()
  /**  Observable which receives the view data for the screen.  */
  private val viewDataSubject = BehaviorSubject.create<List<RewardViewData>>()
  /**  Observer accessor for the rewards display view data */
  val viewDataObservable: Observable<List<RewardViewData>> = viewDataSubject.subscribeOn(scheduler)

  /**  Observable which receives the available points data for the screen.  */
  private val availablePointsSubject = BehaviorSubject.create<String>()
  /** The available points, formatted as a String for the view. */
  val availablePointsObservable: Observable<String> = availablePointsSubject.observeOn(scheduler)

  /**
   * Both repository streams are subscribed once here for the life of the view model, so the
   * subjects emit only while it is alive. They replay their latest value, so a view that subscribes
   * after an emission still shows it.
   */
  init {
    // Only groups tagged for the rewards grid are kept, ordered by orderIndex ascending. Each
    // group becomes one RewardViewData whose cards drop any reward of an unmapped type, so a group
    // can yield an empty card list.
    compositeDisposable.add(repository.observeRewardGroups()
                                         .map { groups ->
                                           // show these rewards on this view screen.
                                           groups.filter { it.displayOnPages.contains(
                                             RewardDisplayPage.UA_REWARDS_GRID) }
                                             // sort on the order index for display
                                             .sortedBy { it.orderIndex }
                                             .map { group ->
                                               RewardViewData(group.displayName,
                                                              group.rewardsDto.toRewardCardViewData())
                                             }
                                         }
                                         .subscribeOn(scheduler)
                                         .subscribe({ viewData ->
                                                      Timber.d(
                                                        "AllRewardsFragmentViewModel.repository.observeRewards:" + viewData)
                                                      // An error from the repository is only logged, and
                                                      // that ends this subscription, so no further grid
                                                      // updates reach the view until a new view model is
                                                      // created.
                                                      viewDataSubject.onNext(viewData)
                                                    }, { e ->
                                                      Timber.e(e,
                                                               "AllRewardsFragmentViewModel.repository.observeRewards:")
                                                    }))
    // Points are formatted with the device's default locale, so 12345 may show as "12,345" or
    // "12.345" depending on the locale.
    compositeDisposable.add(repository.availablePointsObservable
                                .map {
                                  NumberFormat.getInstance().format(it)
                                }
                                .subscribeOn(scheduler)
                                .subscribe({ availablePoints ->
                                             Timber.d(
                                               "AllRewardsFragmentViewModel.repository.availablePointsObservable:" + availablePoints)
                                             // Same rule as the grid stream: an error stops point
                                             // updates and is only logged.
                                             availablePointsSubject.onNext(availablePoints)
                                           }, { e ->
                                             Timber.e(e,
                                                      "AllRewardsFragmentViewModel.repository.availablePointsObservable:")
                                           }))
  }

  /**
   * Disposing here stops the repository subscriptions, so the repository no longer holds this view
   * model once it is cleared.
   */
  override fun onCleared() {
    // Make sure that you dispose of the compositeDisposable here
    compositeDisposable.dispose()
    super.onCleared()
  }
}
