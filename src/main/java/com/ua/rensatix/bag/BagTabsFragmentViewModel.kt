package com.ua.rensatix.bag

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

class BagTabsFragmentViewModel(
    badgeCountDomain: BadgeCountDomain = BadgeCountDomainProvider.getInstance(),
    scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds (bag count, saved items count) and starts at (0, 0), so subscribers get a value before
     * the domain emits.
     */
    private val badgeSubject: BehaviorSubject<Pair<Int, Int>> =
        BehaviorSubject.createDefault(Pair(0, 0))
    /**
     * The subject replays its last value, so a fragment that subscribes again after recreation
     * gets the current counts at once.
     */
    val badgeObservable: Observable<Pair<Int, Int>> = badgeSubject.subscribeOn(scheduler)

    init {
        compositeDisposable.add(
            badgeCountDomain.badgeObservable
                .subscribeOn(scheduler)
                .distinctUntilChanged()
                .subscribe(
                    {
                        Timber.d("BagTabsFragmentViewModel.badgeObservable:$it")
                        badgeSubject.onNext(it)
                    },
                    {
                        Timber.e(it, "BagTabsFragmentViewModel.badgeObservable:")
                    }
                )
        )
    }

    override fun onCleared() {
        // This ends the domain subscription; the subject itself is never completed.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
