package com.ua.rensatix.customer.ui

import com.ua.velsania.model.preferences.PreferencesGroupResponse
import com.ua.zenvenix.ecomm.components.common.AuthConfiguration
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.sfmc.SFMCManager
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.misc.data.PersonalizationPreferencesDataManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.uacf.core.api.UacfApiException
import timber.log.Timber
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class IdentityPresenter @Inject constructor(
        private val identityManager: IdentityManager,
        private val preferenceManager: ShopPreferenceManager,
        private val personalizationPreferencesDataManager: PersonalizationPreferencesDataManager,
        private val sizePreferencesDataManager: SizePreferencesDataManager,
        private val customerRepos: CustomerRepos,
        internal val sfmcManager: SFMCManager) {

    internal var viewListener: IdentityContract.View? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * Seeded with an empty response so firstOrError() always has a value, even before the
     * onboarding group loads or if that load fails.
     */
    private val userPrefGroupSubject = BehaviorSubject.createDefault(PreferencesGroupResponse())

    private val cmsContentApi = ShopApplication.getApplicationInstance().component().provideCmsContentApi()

    init {
        // Subscribed once per presenter instance; the result stays in the subject for every later
        // authentication.
        cmsContentApi.preferencesForGroup("onboarding")
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { preferenceGroupResponse ->
                            Timber.d("IdentityPresenter.init: CmsContentApi.preferencesForGroup: preferenceGroupResponse=$preferenceGroupResponse")
                            userPrefGroupSubject.onNext(preferenceGroupResponse)
                        },
                        { error ->
                            Timber.e(error, "IdentityPresenter.init: CmsContentApi.preferencesForGroup")
                        },
                        {
                            Timber.d("IdentityPresenter.init: CmsContentApi.preferencesForGroup onComplete")
                        },
                        compositeDisposable)
    }

    fun bindView(view: IdentityContract.View) {
        viewListener = view
    }

    /**
     * Tells the view how a signed-out user signs in: a new sign-in (the known-user sign-in of the
     * older account screens is not in the tree).
     */
    fun doConfigureAuth() {
        if (identityManager.getUserAuthenticationStatus() == IdentityManager.AuthenticationStatus.NOT_AUTHENTICATED) {
            viewListener?.onAuthConfigured(AuthConfiguration(AuthConfiguration.AuthType.NEW_AUTH))
        }
    }

    fun unBindView() {
        // Clearing the group also stops the onboarding fetch begun in init, so rebinding later
        // will not fetch it again.
        compositeDisposable.clear()
        viewListener = null
    }

    fun doCreateAccount(
        firstName: String,
        lastName: String,
        emailAddress: String,
        password: String,
        gender: String,
        enrollCustomerInLoyalty: Boolean,
        cid: String?,
        sfmcSourceCode: SfmcSourceCode
    ) {
        // Steps run in order: create the account, then the newsletter signup, then optional
        // loyalty enrollment; the emitted string is the loyalty message or empty.
        val disposable =
            identityManager
                .createAccount(firstName, lastName, emailAddress, password, gender)
                .andThen(
                    customerRepos.subscribeCustomerToNewsletter(
                        emailAddress, sfmcSourceCode.value)
                        .onErrorComplete {
                            // A newsletter failure is logged and swallowed so it never blocks
                            // account creation or loyalty enrollment.
                            Timber.e(it, "IdentityPresenter.doCreateAccount: $sfmcSourceCode")
                            true
                        }
                        .andThen(
                            if (enrollCustomerInLoyalty)
                                customerRepos.enrollCustomerIntoLoyalty(subChannelDetail = cid)
                                    .map { loyaltyUser ->
                                        // Pick the message of a known loyalty enrollment error, if any
                                        val message = loyaltyUser.messages.firstOrNull {
                                            // Only these two message ids are passed to the view;
                                            // any other loyalty message yields an empty string.
                                            it.id == "API-LYL-001EN-ERR88" || it.id == "API-LYL-001EN-ERR72"
                                        }
                                        message?.message ?: ""
                                    }
                            else Single.just("")
                        )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Blank messages become null so the view sees "no message" and never an
                        // empty one.
                        onAuthenticationComplete(if (it.isNullOrBlank()) null else it)
                    },
                    {
                        // With loyalty requested and the user signed in, any failure except an
                        // existing-account error is reported only as onAuthenticated(false), not
                        // as an authentication error.
                        if (enrollCustomerInLoyalty &&
                            it.message != "user_registration_unsuccessful_account_exists" &&
                            identityManager.getUserAuthenticationStatus() != IdentityManager.AuthenticationStatus.NOT_AUTHENTICATED
                        ) {
                            Timber.e(it, "AuthSubscriber.onError")
                            viewListener?.onAuthenticated(false)
                        } else {
                            onAuthenticationError(it)
                        }
                    })
        compositeDisposable.add(disposable)
    }

    fun doLoginWithCredentials(
        userId: String,
        password: String,
        enrollCustomerInLoyalty: Boolean,
        cid: String?,
        sfmcSourceCode: SfmcSourceCode
    ) {
        // Unlike account creation, the newsletter signup runs only when loyalty enrollment is
        // requested.
        val disposable = identityManager
            .loginWithCredentialsForOktaToken(userId, password)
            .andThen(
                if (enrollCustomerInLoyalty)
                    customerRepos.subscribeCustomerToNewsletter(
                        userId, sfmcSourceCode.value)
                        .onErrorComplete {
                            // Newsletter errors are logged and replaced with true, so loyalty
                            // enrollment still runs.
                            Timber.e(it, "IdentityPresenter.doLoginWithCredentials: $sfmcSourceCode")
                            true
                        }
                        .andThen(
                            customerRepos.enrollCustomerIntoLoyalty(subChannelDetail = cid)
                                .map { loyaltyUser ->
                                    // Pick the message of a known loyalty enrollment error, if any
                                    val message = loyaltyUser.messages.firstOrNull {
                                        it.id == "API-LYL-001EN-ERR88" || it.id == "API-LYL-001EN-ERR72"
                                    }
                                    message?.message ?: ""
                                }
                        )
                else Single.just(""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("IdentityPresenter.doLoginWithCredentials:message=$it")
                    onAuthenticationComplete(if (it.isNullOrBlank()) null else it)
                },
                {
                    Timber.e(it, "IdentityPresenter.doLoginWithCredentials: ${it.message}")
                    onAuthenticationError(it)
                }
            )

        compositeDisposable.add(disposable)
    }

    fun doLogout() {
        // Logout errors take the same path as login errors, so a status 100 may show the password
        // reset dialog.
        val disposable = identityManager.logout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    viewListener?.onLogout()
                },
                {
                    onAuthenticationError(it)
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun onAuthenticationComplete(message: String?) {
        // The view is told first; preference syncing continues in the background and its outcome
        // never reaches the view.
        viewListener?.onAuthenticated(false, message)
        personalizationPreferencesDataManager.syncGuestPreferencesToIDM { selectionIds ->

            Timber.d("IdentityPresenter.onAuthenticationComplete:")

            sizePreferencesDataManager.syncGuestSizePreferencesToIDM()

            // Takes whatever the subject holds now; if the onboarding group has not arrived, the
            // empty default yields empty partitions.
            userPrefGroupSubject.firstOrError()
                .map {
                    ShopUtils.partitionUserShoppingPreferencesByCategory(
                        it.categories, selectionIds)
                }
                .flatMapCompletable {
                    // Destructuring order is activities, athletes, genders; the save call takes
                    // athletes, activities, genders.
                    val (activities, athletes, genders) = it
                    Timber.d("IdentityPresenter.onAuthenticationComplete: athletes=$athletes, activities=$activities, genders=$genders")
                    sfmcManager.saveUserShoppingPreferencesAttributes(
                        athletes, activities, genders)
                }
                .subscribe({
                    Timber.d("IdentityPresenter.onAuthenticationComplete: saveUserShoppingPreferences")
                },
                {
                    Timber.e(it, "IdentityPresenter.onAuthenticationComplete: saveUserShoppingPreferences")
                }
                , compositeDisposable)
        }
    }

    internal fun onAuthenticationError(it: Throwable) {
        Timber.e(it, "IdentityPresenter.handleError")

        // A UacfApiException with any status other than 100 is reported to the view as an
        // unexpected error.
        when (it) {
            is UacfApiException -> {
                when (it.statusCode) {
                    100 -> viewListener?.showRequiresPasswordResetDialog()
                    else -> viewListener?.onAuthenticationError(
                        UacapiApolloException.unexpectedError(null, it, "Unexpected error!"))
                }
            }
            is UacapiApolloException -> viewListener?.onAuthenticationError(it)
            else -> viewListener?.onAuthenticationError(
                UacapiApolloException.unexpectedError(null, it, "Unexpected error!"))
        }
    }


}
