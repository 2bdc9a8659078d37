package com.ua.rensatix.bag

import androidx.lifecycle.ViewModel
import com.ua.rensatix.configuration.ConfigurationRepos
import com.ua.rensatix.configuration.ConfigurationRepositoryProvider
import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Pair
import timber.log.Timber

/**
 * ViewModel for BagFragment
 *
 * @param badgeCountDomain    domain which provides data on item quantities in the bag
 * @param configurationRepos  repository for obtaining configuration data
 * @param scheduler           rx scheduler
 */
class BagFragmentViewModel(
    badgeCountDomain: BadgeCountDomain = BadgeCountDomainProvider.getInstance(),
    configurationRepos: ConfigurationRepos = ConfigurationRepositoryProvider.getInstance(),
    scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {
    /**
     * Holds every subscription made in init so onCleared can release them all at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Seeded with (0, 0) so subscribers get a value at once, before the badge domain emits
     * anything.
     */
    private val itemCountSubject = BehaviorSubject.createDefault(Pair(0, 0))
    /**
     * Observable emitting the pair of item counts reported by the badge domain
     */
    val itemCountObservable: Observable<Pair<Int, Int>> = itemCountSubject.subscribeOn(scheduler)

    /**
     * Holds the last loyalty flag seen, and stays false until configuration emits; only this class
     * sets it.
     */
    var isLoyaltyEnabled = false
        private set
    val isLoyaltyEnabledObservable: Observable<Boolean>

    init {
        // Each subscriber to this observable gets its own subscription to the configuration
        // source, separate from the one below.
        isLoyaltyEnabledObservable = configurationRepos.configurationObservable.subscribeOn(scheduler).map(LoyaltyFlagMapper)

        configurationRepos.configurationObservable.
                observeOn(scheduler).
                subscribe(Consumer<FeatureFlagsDTO> {
                    isLoyaltyEnabled = it.isLoyaltyEnabled
                    Timber.d("BagFragmentViewModel.configurationObservable:" + "isLoyaltyEnabled:" + it.isLoyaltyEnabled)
                }, ConfigurationErrorConsumer, Action { Timber.d("BagFragmentViewModel.configurationObservable:") }, compositeDisposable)

        badgeCountDomain.badgeObservable.
                subscribeOn(scheduler).
                distinctUntilChanged().
                subscribe(Consumer<Pair<Int, Int>> {
                    Timber.d("BagFragmentViewModel.badgeObservable:" +  it)
                    // Republishes through the subject so late subscribers get the latest count
                    // straight away.
                    itemCountSubject.onNext(it)
                }, BadgeErrorConsumer, Action { Timber.d("BagFragmentViewModel.badgeObservable:") }, compositeDisposable)
    }

    override fun onCleared() {
        // Releases the subscriptions made in init
        compositeDisposable.clear()
        super.onCleared()
    }
}
