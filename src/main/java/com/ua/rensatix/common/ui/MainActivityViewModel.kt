/*
 * applyPromoCode and forceLogoutIfNeeded put their Rx work into compositeDisposable, which
 * onCleared clears. The promo outcome travels through a BehaviorSubject, so a subscriber that
 * arrives late still receives the last state.
 */
package com.ua.rensatix.common.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.rensatix.bag.BadgeCountDomain
import com.ua.rensatix.bag.BadgeCountDomainProvider
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

/**
 * The main screen's state: the bag badge's count, the promo code a launch link applies to the
 * basket, and the forced sign-out of a session the sign-in service no longer honours.
 */
class MainActivityViewModel(
    private val identityManager: IdentityManager = ShopApplication.applicationInstance.component().provideIdentityManager(),
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    badgeCountDomain: BadgeCountDomain = BadgeCountDomainProvider.getInstance(),
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds no value until the first applyPromoCode or promoCodeShown call, so subscribers receive
     * nothing before then.
     */
    private val promoCodeStateSubject = BehaviorSubject.create<PromoCodeState>()

    /** Units in the bag (not lines). */
    val badgeObservable: Observable<Int> = badgeCountDomain.badgeObservable.map { it.first }

    /** Emits once the launch link's promo code is settled; replays the latest state. */
    val promoCodeStateObservable: Observable<PromoCodeState> = promoCodeStateSubject

    /** Applies the link's "promocode" parameter to the basket. */
    fun applyPromoCode(uri: Uri?) {
        val promoCode = uri?.takeIf { it.isHierarchical }?.getQueryParameter("promocode")
        // A missing, empty or whitespace-only code emits NoPromoCodePresent and leaves the basket
        // untouched.
        if (promoCode.isNullOrBlank()) {
            promoCodeStateSubject.onNext(NoPromoCodePresent)
            return
        }
        // Each call starts its own basket request.
        compositeDisposable.add(
            basketRepos.addToBasket(BasketInput.Add.PromoCode(promoCode)).subscribe(
                { promoCodeStateSubject.onNext(PromoCodeAutoApplied(promoCode)) },
                {
                    // A failure is logged and reported as a state rather than thrown, so the
                    // subject keeps emitting.
                    Timber.e(it, "MainActivityViewModel.applyPromoCode: $promoCode")
                    promoCodeStateSubject.onNext(PromoCodeAutoApplyFailed(promoCode))
                },
            )
        )
    }

    /**
     * Replaces the replayed state, so an observer that resubscribes sees PromoCodeShown rather
     * than the outcome again.
     */
    fun promoCodeShown() {
        promoCodeStateSubject.onNext(PromoCodeShown)
    }

    /**
     * A held sign-in token that can no longer be renewed is a session from before the sign-in
     * migration: it is signed out, together with the legacy session.
     */
    fun forceLogoutIfNeeded() {
        // Logout runs only when the token equals the literal "Unauthenticated-User" while
        // isUserLoggedIn still reports true. Any other token finishes without doing anything.
        compositeDisposable.add(
            identityManager.getCurrentOktaBearerToken()
                .filter { it == "Unauthenticated-User" && identityManager.isUserLoggedIn() }
                .flatMapCompletable { identityManager.logout(isForcedLogoutOnOktaMigration = true) }
                .subscribe({}, { Timber.e(it, "MainActivityViewModel.forceLogoutIfNeeded:") })
        )
    }

    override fun onCleared() {
        // Disposes any pending basket or logout work, so its callbacks cannot reach a cleared view
        // model.
        compositeDisposable.clear()
    }
}
