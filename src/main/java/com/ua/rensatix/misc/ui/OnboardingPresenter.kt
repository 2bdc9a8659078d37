package com.ua.rensatix.misc.ui

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.ua.velsania.model.preferences.PreferencesGroupResponse
import com.ua.zenvenix.ecomm.components.common.ui.injection.scope.ActivityScope
import com.ua.rensatix.common.data.ShopStartupManager
import com.ua.rensatix.misc.data.GetPreferencesListener
import com.ua.rensatix.misc.data.PersonalizationPreferencesDataManager
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Presenter implementation for Onboarding Activity.
 */
@ActivityScope
internal class OnboardingPresenter
    @Inject constructor(
        private val shopStartupManager: ShopStartupManager,
        private val personalizationPreferencesDataManager: PersonalizationPreferencesDataManager
    ) {

    private var viewListener: OnboardingContract.View? = null
    private val subscriptions: CompositeDisposable  = CompositeDisposable()
    private var preferencesGroupKey: String? = null

    // Responses with a null id are dropped without notifying the view, so only identified groups
    // reach onPreferences.
    private val preferencesSubscriber: Consumer<PreferencesGroupResponse> = Consumer<PreferencesGroupResponse> { preferencesGroupResponse ->
        if (preferencesGroupResponse.id != null) {
            Timber.d("OnboardingPresenter.preferencesSubscriber:" + preferencesGroupResponse)
            viewListener?.let {
                it.onPreferences(preferencesGroupResponse.categories)
            }
        }
    }

    // The migration flag is accepted but not read here; only the view and group key drive the
    // subscription.
    fun bindView(view: OnboardingContract.View, attemptLegacyUserSelectionsMigration: Boolean, preferencesGroupKey: String) {
        viewListener = view
        this.preferencesGroupKey = preferencesGroupKey
        // Subscribing happens after the key is stored, because subscribe() picks the stream from
        // preferencesGroupKey.
        subscribe()
    }

    fun unBindView() {
        viewListener = null
        unsubscribe()
    }

    private fun unsubscribe() {
        // Disposing the container cancels every stream added so far, so no callback reaches a view
        // that has been unbound.
        subscriptions.dispose()
    }

    private fun subscribe() {
        // Only "onboarding" and "settings" start a fetch; any other key leaves the view without
        // data or error.
        if( preferencesGroupKey == "onboarding") {
            Timber.i("Fetching Onboarding Preference data")
            val onboardGroupDisposable = shopStartupManager.getOnboardingPreferences()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    preferencesSubscriber,
                    Consumer<Throwable> { error ->
                        Timber.e(error, "OnboardingPresenter.subscribe:onboarding")
                        // The view may already be unbound when the error arrives, so it is reached
                        // through a null-safe call.
                        viewListener?.let {
                            it.onError(error)
                        }
                    }
                )
            // Registered so that unBindView can cancel the request.
            subscriptions.add(onboardGroupDisposable)
        } else if( preferencesGroupKey == "settings") {
            Timber.i("Fetching Settings Preference data")
            val settingsGroupDisposable = shopStartupManager.getSettingsPreferences()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    preferencesSubscriber,
                    Consumer<Throwable> { error ->
                        Timber.e(error, "OnboardingPresenter.subscribe:settings")
                        viewListener?.let {
                            it.onError(error)
                        }
                    }
                )
            subscriptions.add(settingsGroupDisposable)
        }
    }

    /**
     * Get the selected Personalization preferences.
     */
    fun getSelectedPersonalizationPreferences( listener :GetPreferencesListener) {
        // Results are delivered to the listener directly rather than through the bound view.
        personalizationPreferencesDataManager.getSelectedPreferences(listener)
    }
}
