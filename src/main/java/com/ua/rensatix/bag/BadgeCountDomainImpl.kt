package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.components.common.ui.SavedItemReposUi
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class BadgeCountDomainImpl(
    basketRepos: BasketRepos = BasketRepositoryProvider.instance,
    savedItemReposUi: SavedItemReposUi = ShopApplication.getApplicationInstance().component().provideSavedItemRepos(),
    scheduler: Scheduler = Schedulers.computation()
) : BadgeCountDomain {

    /**
     * Built once on first access and shared, so all subscribers see the same chain and scheduler.
     */
    override val badgeObservable: Observable<Pair<Int, Int>> by lazy {
        // Emits nothing until both sources have emitted at least once, then re-emits whenever
        // either changes.
        Observable.combineLatest(
            basketRepos.basketDtoObservable
                .map { basketDtoSession ->
                    // total quantity across all basket line items
                    basketDtoSession.orNull?.lineItems?.map { it.quantity }?.sum() ?: 0
                }, savedItemReposUi.getBadgeObservable() ?: Observable.just(0),
            BiFunction { bagItemCount: Int, savedItemCount: Int -> Pair(bagItemCount, savedItemCount) })
            .subscribeOn(scheduler)
            .doOnNext { Timber.d("BadgeCountDomainImpl.badgeObservable: ${it}") }
            .doOnError { Timber.e(it, "BadgeCountDomainImpl.badgeObservable:") }
            .doOnComplete { Timber.e("BadgeCountDomainImpl.badgeObservable.onComplete:") }
            .distinctUntilChanged()
    }
}
