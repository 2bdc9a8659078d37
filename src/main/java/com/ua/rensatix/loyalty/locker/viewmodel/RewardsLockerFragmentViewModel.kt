package com.ua.rensatix.loyalty.locker.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.configuration.ConfigurationRepos
import com.ua.rensatix.configuration.ConfigurationRepositoryProvider
import com.ua.rensatix.loyalty.data.LoyaltyConfigurationRepository
import com.ua.rensatix.loyalty.data.LoyaltyConfigurationRepositoryProvider
import com.ua.rensatix.loyalty.data.RewardCardViewData
import com.ua.rensatix.loyalty.RewardsRepos
import com.ua.rensatix.loyalty.RewardsReposProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.text.NumberFormat
import app.rewards.RewardDisplayPage
import timber.log.Timber

class RewardsLockerFragmentViewModel(
    public val rewardId: String?,
    private val rewardsRepos: RewardsRepos = RewardsReposProvider.getInstance(),
    private val identityManager: IdentityManager = ShopApplication.getApplicationInstance()
        .component().provideIdentityManager(),
    private val loyaltyConfigurationRepository: LoyaltyConfigurationRepository =
        LoyaltyConfigurationRepositoryProvider.getInstance(),
    configurationRepos: ConfigurationRepos = ConfigurationRepositoryProvider.getInstance(),
    scheduler: Scheduler = Schedulers.computation()
) : ViewModel(), RewardListViewModel {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * BehaviorSubject replays the latest list, so a view that subscribes late still gets current
     * data.
     */
    private val viewDataSubject: BehaviorSubject<List<RewardViewData>> = BehaviorSubject.create()
    val viewDataObservable: Observable<List<RewardViewData>> =
        viewDataSubject.subscribeOn(scheduler)

    /**
     * The empty-string default gives observers a value to show at once, before login or before the
     * first points value arrives.
     */
    private val availablePointsSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val availablePointsObservable: Observable<String> =
        availablePointsSubject.subscribeOn(scheduler)

    /**
     * The gate shows whenever the identity manager reports no logged-in user at the moment of the
     * call.
     */
    fun showLoginGate(): Boolean {
        return !identityManager.isUserLoggedIn()
    }

    val isWalletPassEnabled: Observable<Boolean> = configurationRepos
        .configurationObservable
        .map(RewardsLockerFragmentViewModelIsWalletPassEnabledClosure)

    val isLoyaltyEnabledObservable: Observable<Boolean> = configurationRepos
        .configurationObservable
        .map(RewardsLockerFragmentViewModelIsLoyaltyEnabledObservableClosure)

    /**
     * Data loads only once the user is logged in. distinctUntilChanged stops a repeated identical
     * user state from starting a second load. The views get their values through the subjects, set
     * in the doOnNext steps, not through this subscriber, which only logs.
     */
    init {
        identityManager.userStateObservable
            .distinctUntilChanged()
            .doOnNext { Timber.d("RewardsLockerFragmentViewModel.init.userStateObservable: $it") }
            .filter { userState -> userState is IdentityManager.UserState.LoggedIn }
            .flatMap { rewardViewDataObservable() }
            .flatMap { availablePointsObservable() }
            .subscribeOn(scheduler)
            .subscribe(
                { Timber.d("RewardsLockerViewModel.userStateObservable: $it") },
                { Timber.e(it, "RewardsLockerViewModel.userStateObservable:") },
                {
                    Timber.w("RewardsLockerFragmentViewModel.userStateObservable: ")
                },
                compositeDisposable
            )
    }

    // region Data

    private fun availablePointsObservable(): Observable<String> {
        // Formatting uses the default locale's grouping. For example, 12345 becomes "12,345" in a
        // US locale.
        return rewardsRepos.availablePointsObservable
            .map { NumberFormat.getInstance().format(it) }
            .doOnComplete { Timber.w("RewardsLockerFragmentViewModel.availablePointsObservable: ") }
            .doOnError { Timber.e(it, "RewardsLockerFragmentViewModel.availablePointsObservable: ") }
            .doOnNext { Timber.d("RewardsLockerFragmentViewModel.availablePointsObservable: $it") }
            .doOnNext { availablePointsSubject.onNext(it) }
    }

    private fun rewardViewDataObservable(): Observable<List<RewardViewData>> {
        // combineLatest emits nothing until both the reward groups and the points source have each
        // emitted once. After that, a new value from either source rebuilds the whole list.
        return Observable.combineLatest(
            rewardsRepos.observeRewardGroups(),
            rewardsRepos.availablePointsObservable,
            RewardsLockerFragmentViewModelRewardViewDataObservableClosure
        )
            .map { rewardGroupToRewardsDto ->
                rewardGroupToRewardsDto
                    .filter {
                        // Only groups tagged for the locker page are shown. A group with no
                        // rewards is then dropped, so the list never shows an empty section.
                        val displayPages = it.displayOnPages
                        displayPages.contains(RewardDisplayPage.MY_REWARDS_LOCKER)
                    }
                    .filter { it.rewardsDto.isNotEmpty() }
                    .sortedWith(RewardsLockerFragmentViewModelRewardViewDataObservableApplyInlinedSortedByClosure2x1())
                    .map {
                        // Each group becomes one section: its display name plus its rewards
                        // converted to card data.
                        RewardViewData(
                            rewardGroupName = it.displayName,
                            rewards = it.rewardsDto.toRewardCardViewData()
                        )
                    }
            }
            .doOnComplete { Timber.w("RewardsLockerFragmentViewModel.rewardViewDataObservable: ") }
            .doOnError(RewardsLockerFragmentViewModelRewardViewDataObservableClosure4)
            .doOnNext(RewardsLockerFragmentViewModelRewardViewDataObservableClosure5)
            .doOnNext { viewDataSubject.onNext(it) }
    }

    /**
     * A user who is not enrolled always gets one ShowEnrollmentFlow event, whether or not a reward
     * id was given.
     */
    fun deeplinkEvents(): Observable<RewardDetailDeeplinkEvent> {
        return loyaltyConfigurationRepository.loyaltyProgramConfiguration()
            .flatMap { loyaltyConfiguration ->

                if (loyaltyConfiguration.isCustomerLoyaltyEnrolled.not()) {
                    return@flatMap Observable.just(
                        ShowEnrollmentFlow(
                            showZipCodeGate = loyaltyConfiguration.isLoyaltyPilotEnabled
                        )
                    )
                }

                // With no rewardId, this emits no event at all. Otherwise the id is matched
                // against the cards of every group, with no filtering by display page.
                rewardId?.let {
                    // Empty group lists are skipped so that an initial empty emission is not
                    // matched against the id.
                    rewardsRepos.observeRewardGroups()
                        .filter { rewardGroups -> rewardGroups.isNotEmpty() }
                        .map { groups ->
                            groups.flatMap { it.rewardsDto }
                                .toRewardCardViewData()
                        }
                        .map(RewardsLockerFragmentViewModelDeeplinkEventsClosure1x1x3(it))
                } ?: Observable.empty()
            }
    }

    // endregion

    override fun onCleared() {
        // This ends the login-driven load started in init. Observers of the public observables are
        // not affected and must dispose their own subscriptions.
        compositeDisposable.dispose()
    }

    // region Factory

    class Factory(
        private val rewardId: String?,
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored and the result is cast without a check. Only request
         * RewardsLockerFragmentViewModel from this factory.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = RewardsLockerFragmentViewModel(rewardId)
            return viewModel as T
        }
    }

    // endregion

    sealed interface RewardDetailDeeplinkEvent

    data class ShowRewardDetail(val reward: RewardCardViewData) : RewardDetailDeeplinkEvent

    object RewardNotFound : RewardDetailDeeplinkEvent

    data class ShowEnrollmentFlow(val showZipCodeGate: Boolean) : RewardDetailDeeplinkEvent
}
