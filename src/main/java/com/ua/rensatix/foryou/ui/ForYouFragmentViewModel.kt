package com.ua.rensatix.foryou.ui

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.EcommConstants
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.configuration.ConfigurationRepos
import com.ua.rensatix.configuration.ConfigurationRepositoryProvider
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.SingleSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Every collaborator has a default so tests can pass fakes; the injected calendar fixes both the
 * greeting hour and the stored launch time.
 */
internal class ForYouFragmentViewModel(
    private val preferenceManager: ShopPreferenceManager = ShopApplication.applicationInstance.component()
            .provideShopPreferenceManager(),
    customerRepos: CustomerRepos = CustomerRepositoryProvider.getInstance(),
    scheduler: Scheduler = Schedulers.computation(),
    uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    configurationRepos: ConfigurationRepos = ConfigurationRepositoryProvider.getInstance(),
    private val calendar: Calendar = Calendar.getInstance()
) : ViewModel() {

    var isLoyaltyEnabled: Boolean = false
        private set

    interface FirstName {
        val firstName: String
    }
    private val oneWeekInMil = EcommConstants.ONE_WEEK_MIL

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val primaryMsgSubject = BehaviorSubject.create<Greeting>()
    /**
     * Repeated greetings, such as the same name twice in one time slot, are not re-emitted.
     */
    val primaryMsgObservable: Observable<Greeting> = primaryMsgSubject
        .subscribeOn(scheduler)
        .distinctUntilChanged()

    sealed class Greeting(@StringRes val stringRes: Int) : FirstName
    data class Welcome(override val firstName: String) : Greeting(R.string.welcome_back)
    data class Morning(override val firstName: String) : Greeting(R.string.good_morning)
    data class Afternoon(override val firstName: String) : Greeting(R.string.good_afternoon)
    data class Evening(override val firstName: String) : Greeting(R.string.good_evening)

    // Greets returning users after more than a week away, otherwise by time of day
    private fun getPrimaryMsg(fname: String): Greeting {
        /**
         * A non-empty name gets a leading comma so the string resource can append it directly,
         * e.g. "Ada" becomes ", Ada"; an empty name stays empty.
         */
        val name: String = if (fname.isNotEmpty()) {
            ", $fname"
        } else {
            fname
        }

        /**
         * Zero means no launch was ever recorded, so a first launch never gets the welcome-back
         * greeting.
         */
        val lastlaunch = preferenceManager.lastFYFLaunched.takeIf { it != 0L }
        if (lastlaunch != null && calendar.timeInMillis - lastlaunch > oneWeekInMil) {
            return Welcome(name)
        }

        /**
         * Hours 4 to 11 are morning, 12 to 17 afternoon, and 18 to 3 evening.
         */
        return when (calendar.get(Calendar.HOUR_OF_DAY)) {
            in 4.until(12) -> Morning(name)
            in 12 until 18 -> Afternoon(name)
            else -> Evening(name)
        }
    }

    /**
     * Formatted once at construction, so the date does not advance if the view model outlives
     * midnight.
     */
    private val currentDate: String = SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(Date())

    /**
     * A SingleSubject holds one list; the first onSuccess wins and later calls are ignored.
     */
    private val secondaryMsgSubject = SingleSubject.create<List<String>>()

    // Cycles through the messages endlessly, one every 4 seconds
    val secondaryMsgObservable: Observable<String> = secondaryMsgSubject.toObservable()
        .flatMap { msgList -> Observable.fromIterable(msgList) }
        .concatMap { msg: String -> Observable.just(msg).delay(4, TimeUnit.SECONDS, scheduler) }
        .subscribeOn(scheduler)
        .repeat()
        .distinctUntilChanged()


    /**
     * Disposing stops all three subscriptions so they cannot update this view model after it is
     * cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
    }

    init {
        compositeDisposable.add(
            customerRepos.customerObservable
                .map { customer -> customer.getOrNull()?.firstName ?: "" }
                .distinctUntilChanged()
                .map { getPrimaryMsg(it) }
                .subscribeOn(scheduler)
                .subscribe({
                    Timber.d("ForYouFragmentViewModel.customerObservable: $it")
                    primaryMsgSubject.onNext(it)
                    // The launch time is saved after the greeting is chosen, so the week-away
                    // check compares against the previous visit.
                    preferenceManager.lastFYFLaunched = calendar.timeInMillis
                }, {
                    Timber.e(it, "ForYouFragmentViewModel.customerObservable: ")
                })

        )
        compositeDisposable.add(
            uacapi.getContentAssets()
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe({

                    // The current date always leads the rotation, ahead of the fetched content
                    // assets.
                    val mutableList = mutableListOf<String>().also { msgs ->
                        msgs.add(currentDate)
                        msgs.addAll(it)
                    }
                    Timber.d("ForYouFragmentViewModel.getContentAssets: $mutableList")
                    secondaryMsgSubject.onSuccess(mutableList)
                }, {
                    Timber.e(it, "ForYouFragmentViewModel.getContentAssets: ")
                    // On failure the rotation still shows the date alone.
                    secondaryMsgSubject.onSuccess(listOf(currentDate))
                })
        )

        compositeDisposable.add(
            configurationRepos.configurationObservable
                .map { it.isLoyaltyEnabled }
                .subscribeOn(scheduler)
                .subscribe({
                    Timber.d("ForYouFragmentViewModel.init.configurationObservable: $it")
                    // Written from a background thread and not observable, so readers see whatever
                    // value was last set.
                    isLoyaltyEnabled = it
                }, {
                    Timber.e(it, "ForYouFragmentViewModel.init.configurationObservable: ")
                })
        )
    }
}
