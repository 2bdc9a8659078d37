package com.ua.rensatix.loyalty.detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.BirthdayReward
import com.ua.rensatix.common.log.ClaimRewardLocker
import com.ua.rensatix.common.log.DollarCertificateInStore
import com.ua.rensatix.common.log.DollarCertificateOnline
import com.ua.rensatix.common.log.EarlyAccess
import com.ua.rensatix.common.log.SweepstakesEntry
import com.ua.rensatix.loyalty.RewardsRepos
import com.ua.rensatix.loyalty.RewardsReposProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class RewardDetailViewModel(
    private val pageName: String,
    private val rewardsRepos: RewardsRepos = RewardsReposProvider.getInstance(),
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    /**
     * Work runs on the injected scheduler, computation by default. The online-certificate event is
     * logged only after the basket call completes, never on error.
     */
    fun addRewardToBasket(rewardId: Int): Completable =
        rewardsRepos.addRewardToBasket(rewardId)
            .subscribeOn(scheduler)
            .doOnComplete {
                AnalyticEvent.logEvent(
                    DollarCertificateOnline(
                        pageName
                    )
                )
            }

    /**
     * The event is logged only on success: a sweepstakes claim logs a sweepstakes entry, any other
     * offline claim logs an in-store certificate.
     */
    fun claimOfflineReward(rewardId: Int, isSweepstakes: Boolean): Completable =
        rewardsRepos.claimOfflineReward(rewardId)
            .subscribeOn(scheduler)
            .doOnComplete {
                val analyticEvent: ClaimRewardLocker = if (isSweepstakes) {
                    SweepstakesEntry(
                        pageName
                    )
                } else {
                    DollarCertificateInStore(
                        pageName
                    )
                }

                AnalyticEvent.logEvent(analyticEvent)
            }

    /**
     * Logs the event right away with no repository call; birthday rewards and early access are
     * told apart by the flag alone.
     */
    fun claimReward(isBirthdayReward: Boolean) {
        val analyticEvent: ClaimRewardLocker = if (isBirthdayReward) {
            BirthdayReward(
                pageName
            )
        } else {
            EarlyAccess(
                pageName
            )
        }

        AnalyticEvent.logEvent(analyticEvent)
    }

    /**
     * Builds the view model with its default repository and scheduler; only pageName is passed
     * through.
     */
    class Factory(private val pageName: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass.isAssignableFrom(RewardDetailViewModel::class.java)) {
                RewardDetailViewModel(pageName) as T
            } else {
                // Any class that RewardDetailViewModel cannot be assigned to is rejected, with its
                // simple name in the message.
                throw IllegalArgumentException("RewardDetailViewModel.Factory:${modelClass.simpleName}")
            }
    }
}
