package com.ua.rensatix.loyalty.locker.viewmodel

import androidx.lifecycle.ViewModel
import app.rewards.LoyaltyEvent
import app.rewards.LoyaltyEventStatus
import app.rewards.LoyaltyPointsDataDto
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.rensatix.R
import com.ua.rensatix.loyalty.data.LoyaltyEventsData
import com.ua.rensatix.loyalty.RewardsRepos
import com.ua.rensatix.loyalty.RewardsReposProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

class RewardPointsHistoryViewModel(
        private val scheduler: Scheduler = Schedulers.io(),
        private val rewardsRepos: RewardsRepos = RewardsReposProvider.getInstance()
) : ViewModel() {

    val availablePointsObservable: Observable<String> =
            rewardsRepos.availablePointsObservable.map {
                // Formatting uses the default locale on each emission, so grouping follows the
                // current device locale.
                NumberFormat.getNumberInstance(Locale.getDefault()).format(it.toInt())
            }.subscribeOn(scheduler).doOnNext { Timber.d("RewardPointsHistoryViewModel.availablePointsObservable:$it") }

    private val compositeDisposable = CompositeDisposable()

    var isLoadMoreRewardPoints = false
        private set
    private var pageNumber = 1
    private var isNextPageAvailable = false
    private val visibleThreshold: Int = 1

    /**
     * PublishSubject does not replay, so a page emitted before a subscriber attaches, such as the
     * first load started in init, is missed by that subscriber.
     */
    private val loyaltyPointsDataSubject: PublishSubject<List<LoyaltyEventsData>> = PublishSubject.create()
    val loyaltyPointsDataObservable: Observable<List<LoyaltyEventsData>> = loyaltyPointsDataSubject.subscribeOn(scheduler)

    init {
        getLoyaltyPointsData(pageNumber)
    }

    private fun getLoyaltyPointsData(pageNumber: Int) {
        val disposable = rewardsRepos.getLoyaltyPointsData(pageNumber)
                .map {
                    toGetLoyaltyPointsData(it)
                }
                .subscribeOn(scheduler)
                .doOnSubscribe { Timber.d("RewardPointsHistoryViewModel.getLoyaltyPointsData:$pageNumber") }
                .subscribe({ loyaltyPointsData ->
                    Timber.d("RewardPointsHistoryViewModel.getLoyaltyPointsData:$loyaltyPointsData")
                    // Only a full page of 10 items means another page may follow
                    isNextPageAvailable = loyaltyPointsData.size == 10
                    loyaltyPointsDataSubject.onNext(loyaltyPointsData)
                    isLoadMoreRewardPoints = false
                }, { err ->
                    Timber.e(err, "RewardPointsHistoryViewModel.getLoyaltyPointsData:")
                    // On failure an empty list is still emitted so observers stop waiting, and
                    // isNextPageAvailable stays false, which ends paging.
                    loyaltyPointsDataSubject.onNext(emptyList())
                    isLoadMoreRewardPoints = false
                })
        compositeDisposable.add(disposable)
    }

    private fun toGetLoyaltyPointsData(loyaltyPointsDataDto: LoyaltyPointsDataDto): List<LoyaltyEventsData> =
            loyaltyPointsDataDto.loyaltyEvents.map { event: LoyaltyEvent ->
                val earnedOn = EcommUiUtils.getMonthDayYearDateForUtc(event.createdAt) ?: ""
                val points = when {
                    // Rejection wins over the sign, so a rejected event never shows as earned or
                    // spent.
                    event.status == LoyaltyEventStatus.REJECTED -> "0pts"
                    event.points > 0 -> "+${event.points}pts"
                    else -> "${event.points}pts"
                }
                val pointsTextColor = when {
                    event.status == LoyaltyEventStatus.REJECTED -> R.color.primary_foreground
                    event.points > 0 -> R.color.green
                    event.points < 0 -> R.color.red
                    else -> R.color.primary_foreground
                }
                val statusText = when {
                    // Rejected events show their original magnitude here while the points column
                    // reads 0, so a rejected -50 shows "+/-50pts".
                    event.status == LoyaltyEventStatus.REJECTED -> "+/-${abs(event.points)}pts"
                    else -> ""
                }
                LoyaltyEventsData(
                        detail = event.detail,
                        displayDetail = event.displayDetail,
                        createdAt = earnedOn,
                        loyaltyPoints = points,
                        pointsColor = pointsTextColor,
                        plusMinusLabel = statusText
                )
            }

    fun fetchNextPage(totalItemCount: Int, lastVisibleItem: Int) {
        // With threshold 1, a list of 10 items loads more once the last visible index reaches 9.
        if (isNextPageAvailable &&
                totalItemCount <= lastVisibleItem + visibleThreshold
        ) {
            Timber.d("RewardPointsHistoryViewModel.fetchNextPage:")
            isLoadMoreRewardPoints = true
            // Cleared before the request so repeated scroll callbacks cannot start a second load
            // of the same page; the result handler sets it again only when a full page arrives.
            isNextPageAvailable = false
            getLoyaltyPointsData(++pageNumber)
        }
    }

    /**
     * Disposing cancels any in-flight page request so no result reaches the subject after the
     * model is cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
    }

}
