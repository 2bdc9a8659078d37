package com.ua.melmera

import android.content.Context
import com.ua.melmera.dao.RewardsRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

object LoyaltyRewardsProvider {

    /**
     * Every call returns the same cached repository, which runs on the computation scheduler by
     * default.
     */
    fun getRewardsDao(context: Context): RewardsRepository {
        return RewardsDatabase.getDatabase(context)
            .getLoyaltyRewards()
    }

    /**
     * Fire-and-forget: the wipe runs on the io scheduler because it blocks, and failures are only
     * logged, never reported to the caller.
     */
    fun clear() {
        Completable.fromCallable { clearRewardsDatabase() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { logClear() },
                ClearErrorConsumer
            )
    }

    private fun clearRewardsDatabase() {
        Timber.d("LoyaltyRewardsProvider.clear:")
        RewardsDatabase.clearDatabase()
    }

    private fun logClear() {
        Timber.d("LoyaltyRewardsProvider.clear:")
    }

    /**
     * Without an error consumer, RxJava would send a failed clear to its global error handler.
     */
    private object ClearErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Timber.e(it, "LoyaltyRewardsProvider.clear:")
        }
    }
}
