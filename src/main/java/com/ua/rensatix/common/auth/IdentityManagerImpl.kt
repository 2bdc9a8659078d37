package com.ua.rensatix.common.auth

import android.util.LruCache
import app.auth.storage.AuthErrorEvent
import app.auth.storage.AuthStorage
import app.auth.storage.EventBus
import com.google.firebase.iid.FirebaseInstanceId
import com.okta.authfoundation.credential.Credential
import com.ua.dallavex.models.response.IdentityAccountDomain
import com.ua.dallavex.models.response.IdentityUserDTO
import com.ua.dallavex.models.response.IdentityUserShoppingPreferenceDTO
import com.ua.dallavex.models.response.IdentityUserSizePreferenceDTO
import com.ua.zenvenix.ecomm.EcommConstants
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.SsoUserInfo
import com.ua.zenvenix.ecomm.components.common.data.UserSelectedSizePreference
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.zenvenix.ecomm.uacapi.model.auth.AuthRequest
import com.ua.zenvenix.ecomm.uacapi.service.network.AuthService
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.log.LoggingAnalyticEvent
import com.ua.rensatix.common.util.DispatcherProvider
import com.ua.rensatix.common.util.DispatcherProviderImpl
import com.ua.dallavex.network.Response
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.UacfUserSessionIdentitySdk
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import timber.log.Timber

/**
 * Implementation of [IdentityManager].
 */
class IdentityManagerImpl internal constructor(

        private val uacapi: Uacapi,
        private val authService: AuthService,
        private val authorization: AuthStorage = EventBus.instance,
        private val lruCache: LruCache<Any, Any>,
        private val preferenceManager: ShopPreferenceManager,
        private val oktaAuthService: OktaAuthenticationService =
                OktaAuthenticationService(preferenceManager),
        internal val newIdentitySdk: com.ua.dallavex.IdentityManager =
                ShopApplication.getApplicationInstance().component().provideOktaIdentityManager(),

        private val userSessionIdentitySdk: UacfUserSessionIdentitySdk =
                UacfIdentitySdkManager.getUserSessionIdentitySdk(),

        private val dispatcherProvider: DispatcherProvider = DispatcherProviderImpl()

) : com.ua.zenvenix.ecomm.components.common.IdentityManager {

    /**
     * Starts as LoggedOut. The BehaviorSubject replays the latest state to every new subscriber.
     */
    private val userStateSubject: BehaviorSubject<IdentityManager.UserState> = BehaviorSubject.createDefault(IdentityManager.UserState.LoggedOut)
    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines in this scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcherProvider.io)

    init {

        Timber.d("IdentityManagerImpl.init: ")

        // Runs one refresh first, then listens for unauthorized responses for the lifetime of this
        // object. Each one clears the stored token and cached customer and basket data, then
        // re-authenticates as the customer or, failing that, as a guest. No disposable is kept, so
        // the subscription is never cancelled here.
        refreshCurrentUser()
                .andThen(uacapi.getUnauthorizedResponseObservable())
                .doOnNext { unauthorizedResponse ->
                    Timber.d("IdentityManagerImpl.uacapi.unauthorizedResponseObservable: $unauthorizedResponse")
                    Timber.e(
                            LoggingAnalyticEvent.UnauthorizedUser(
                                    unauthorizedResponse.message,
                                    unauthorizedResponse.requestMethod,
                                    unauthorizedResponse.urlPath
                            )
                    )
                    preferenceManager.setIdentityUserRefreshed(false)
                    authorization.clear()
                    lruCache.remove("CustomerViewData")
                    lruCache.remove("BasketViewData")
                }
                .flatMapSingle { getCurrentOktaBearerToken() }
                .flatMapCompletable { oktaBearerToken ->
                    if (oktaBearerToken == "Unauthenticated-User") {
                        authenticateAsGuest().onErrorComplete()
                    } else {
                        // Falls back to a guest session when customer authentication fails
                        authenticateAsCustomer(oktaBearerToken)
                                .doOnError { logoutLocal() }
                                .onErrorResumeWith(authenticateAsGuest().onErrorComplete())
                    }
                }
                .subscribe({ Timber.w("IdentityManagerImpl.uacapi.unauthorizedResponseObservable: ") }, { Timber.e(it) })
    }

    private fun authenticateAsCustomer(oktaBearerToken: String): Completable {
        // Customer auth uses type "UASSO" and passes the Okta token, plus the device id if one is
        // stored.
        val authRequest = AuthRequest(type = "UASSO", accessToken = oktaBearerToken, contactKey = preferenceManager.salesForceMarketCloudDeviceId)

        // An existing, unexpired token is extended instead of requesting a new one
        return (authorization.token
                ?.takeUnless { authorization.isExpired }?.let { existingToken ->
                    authService.extendAuthentication("Bearer $existingToken", authRequest)
                            ?: authService.authenticateUser(authRequest)
                } ?: run {
                    // Used when there is no stored token or it has expired. It is also used when
                    // extendAuthentication returns null.
                    authService.authenticateUser(authRequest)
                }).doOnSubscribe { Timber.d("IdentityManagerImpl.authenticateAsCustomer.start") }
                .doOnSuccess { authResponseResult ->
                    Timber.d("IdentityManagerImpl.authenticateAsCustomer: $authResponseResult")
                    // Missing response fields are stored as empty strings, not null.
                    authorization.cache(AuthErrorEvent(authResponseResult.accessToken.orEmpty(), authResponseResult.expiresAt.orEmpty(),
                            authResponseResult.links?.passwordReset?.href.orEmpty()))
                    // LoggedIn is emitted only if the Identity SDK already holds a current user.
                    // Otherwise the state is left unchanged.
                    newIdentitySdk.currentUser?.toSsoUserInfo()?.let { onLogin(it) }
                }
                .doOnError { Timber.e(it, "IdentityManagerImpl.authenticateAsCustomer") }
                .ignoreElement()
    }

    private fun authenticateAsGuest(): Completable {

        // Guest auth always uses region "US" and no Okta token.
        val guestAuthRequest = AuthRequest(site = "US", type = "guest", accessToken = null, contactKey = preferenceManager.salesForceMarketCloudDeviceId)

        return authService.authenticateUser(guestAuthRequest)
                .doOnSubscribe { Timber.d("IdentityManagerImpl.authenticateAsGuest.start") }
                .doOnSuccess { authResponseResult ->
                    Timber.d("IdentityManagerImpl.authenticateAsGuest: $authResponseResult")
                    authorization.cache(AuthErrorEvent(authResponseResult.accessToken.orEmpty(), authResponseResult.expiresAt.orEmpty(),
                            authResponseResult.links?.passwordReset?.href.orEmpty()))
                    // Guest is emitted only after the new token has been saved.
                    userStateSubject.onNext(IdentityManager.UserState.Guest)
                }
                .doOnError { Timber.e(it, "IdentityManagerImpl.authenticateAsGuest") }
                .ignoreElement()
    }

    internal fun logoutLocal() {
        Timber.d("IdentityManagerImpl.logoutLocal: ")
        // Returns early when already not authenticated, so the Okta logout and the LoggedOut
        // emission are not repeated. This check also triggers the background credential check in
        // userAuthenticationStatus.
        if (getUserAuthenticationStatus() == IdentityManager.AuthenticationStatus.NOT_AUTHENTICATED) {
            return
        }
        oktaAuthService.logout()
        onLogout()
        preferenceManager.setUserType("guest")
        Timber.i("User has been logged out and token should have been revoked and cleared")
    }

    /**
     * Tell the world that we logged in
     */
    internal fun onLogin(userInfo: SsoUserInfo) {
        Timber.d("IdentityManagerImpl.onLogin: ")
        userStateSubject.onNext(IdentityManager.UserState.LoggedIn(userInfo))
    }

    /**
     * Tell the world that we logged out
     */
    private fun onLogout() {
        Timber.d("IdentityManagerImpl.onLogout: ")
        userStateSubject.onNext(IdentityManager.UserState.LoggedOut)
    }

    internal fun IdentityUserDTO.toSsoUserInfo(): SsoUserInfo = SsoUserInfo(
            accountLinks.firstOrNull { it.domain == IdentityAccountDomain.ECOMM_NA.toString() }?.domainUserId.orEmpty(),
            profile.userId.toString(),
            profile.firstName.orEmpty(),
            profile.lastName.orEmpty(),
            emails.firstOrNull()?.email.orEmpty(),
    )

    // Returns null when any of the size preference fields is missing
    private fun IdentityUserSizePreferenceDTO.toUserSelectedSizePreferenceOrNull(): UserSelectedSizePreference? {
        return UserSelectedSizePreference(
                    gender ?: return null,
                    productType ?: return null,
                    sizeType ?: return null,
                    size ?: return null,
            )
    }

    override fun getCustomerProfile(): EcommConstants.CustomerProfiles {
            // Falls back to DEFAULT when the entry is absent or holds some other type.
            return lruCache["CustomerProfile"] as? EcommConstants.CustomerProfiles
                    ?: EcommConstants.CustomerProfiles.DEFAULT
        }

    /**
     * Empty parts collapse under trim. For example, first name "Ann" with no last name gives "Ann
     * ", which trims to "Ann"; with both names null the result is "".
     */
    override fun getCurrentUserDisplayName(): String? = newIdentitySdk.currentUser?.profile?.let {
            "${it.firstName ?: ""} ${it.lastName ?: ""}".trim()
        }

    override fun getCachedCurrentUser(): SsoUserInfo? = newIdentitySdk.currentUser?.toSsoUserInfo()

    override fun getCurrentUserEmail(): String? = newIdentitySdk.currentUser?.emails?.firstOrNull()?.email

    override fun getCurrentUserCustomerId(): String? = newIdentitySdk.currentUser?.accountLinks?.firstOrNull {
            // Only the ECOMM_NA account link gives the customer id. The value is null when that
            // link is absent.
            it.domain == IdentityAccountDomain.ECOMM_NA.toString()
        }?.domainUserId

    /**
     * Concatenates genders, then activities, then athletes. The list is empty when there is no
     * user or no preferences.
     */
    override fun getUserShoppingPreferences(): List<String> = newIdentitySdk.currentUser?.profile?.preferences?.let { userShoppingPreferences ->
            (userShoppingPreferences.genders + userShoppingPreferences.activities + userShoppingPreferences.athletes)
        } ?: listOf()

    /**
     * Entries with any missing field are dropped, and duplicates collapse in the set.
     */
    override fun getUserSelectedSizePreference(): Set<UserSelectedSizePreference> = newIdentitySdk.currentUser?.profile?.sizePreferences?.mapNotNull {
            it.toUserSelectedSizePreferenceOrNull()
        }?.toSet() ?: setOf()

    override fun refreshCurrentUser(): Completable {
        return getCurrentOktaBearerToken()
                .flatMapCompletable { oktaBearerToken ->
                    Timber.d("IdentityManagerImpl.refreshCurrentUser: ")
                    // Without an Okta session there is no profile to fetch, so the state is left
                    // as is.
                    if (oktaBearerToken != "Unauthenticated-User") {
                        Timber.d("IdentityManagerImpl.refreshCurrentUser.start")
                        rxCompletable {
                            newIdentitySdk.getUserProfile()
                            newIdentitySdk.currentUser?.toSsoUserInfo()?.let { onLogin(it) }
                        }
                    } else {
                        Completable.complete()
                    }
                }.doOnComplete {
                    Timber.d("IdentityManagerImpl.refreshCurrentUser:getCurrentOktaBearerToken: ")
                    // The refreshed flag is set only when the whole chain completes. On error it
                    // keeps its previous value.
                    preferenceManager.setIdentityUserRefreshed(true)
                }
                .doOnError {
                    Timber.e(it)
                }.subscribeOn(Schedulers.computation())
    }

    override fun getCurrentOktaBearerToken(): Single<String> {
        // A missing default credential and any failure both map to the "Unauthenticated-User"
        // sentinel, so this Single never errors. Callers compare against that string.
        return rxSingle { Credential.getDefaultAsync()?.getValidAccessToken() ?: "Unauthenticated-User" }
                .doOnSubscribe { Timber.d("IdentityManagerImpl.getCurrentOktaBearerToken.start") }
                .doOnSuccess { Timber.d("IdentityManagerImpl.getCurrentOktaBearerToken.success") }
                .doOnError { Timber.e(it, "IdentityManagerImpl.getCurrentOktaBearerToken") }
                .onErrorReturn { "Unauthenticated-User" }
    }

    override fun registerSfmcContact(sfmcContactKey: String) {
        // Registers at most once. The stored flag is whatever the service returned, so a false
        // result allows a retry.
        if (preferenceManager.isSfmcContactRegistered) {
            Timber.i("IdentityManagerImpl.registerSfmcContact")
            return
        }

        this.uacapi
                .createSfmcContact(sfmcContactKey)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe({
                    Timber.d("IdentityManagerImpl.registerSfmcContact:$it")
                    preferenceManager.setSfmcContactRegistered(it)
                }, { Timber.e(it) })
    }

    /**
     * Reading this property has a side effect. Each read launches a background check that calls
     * resetAppState when the default credential yields no valid access token but the Identity SDK
     * still has a current user. The value returned comes only from the synchronously held token,
     * so state can be reset after AUTHENTICATED is returned.
     */
    override fun getUserAuthenticationStatus(): IdentityManager.AuthenticationStatus {
            // Resets the app state when the default credential has no valid access token
            // while the Identity SDK still holds a current user
            coroutineScope.launch {
                Credential.getDefaultAsync()?.getValidAccessToken()
                        ?: newIdentitySdk.currentUser?.let { resetAppState() }
            }

            return Credential.default?.token?.accessToken?.let {
                IdentityManager.AuthenticationStatus.AUTHENTICATED
            } ?: IdentityManager.AuthenticationStatus.NOT_AUTHENTICATED
        }

    override fun isUserLoggedIn(): Boolean = getUserAuthenticationStatus() == IdentityManager.AuthenticationStatus.AUTHENTICATED

    /**
     * States are delivered starting on the io scheduler.
     */
    override val userStateObservable: Observable<IdentityManager.UserState> get() = userStateSubject.subscribeOn(Schedulers.io())

    override fun reauthenticate(): Completable {
        return getCurrentOktaBearerToken()
                .flatMapCompletable { oktaBearerToken ->
                    if (oktaBearerToken != "Unauthenticated-User") {
                        authenticateAsCustomer(oktaBearerToken)
                                .doOnError(ReauthenticateErrorHandler(this))
                                .onErrorResumeWith(authenticateAsGuest())
                    } else {
                        // With no Okta session, the guest token is renewed when it is missing,
                        // expired, or has 3 or fewer units left according to timeUntilExpiry.
                        // Otherwise the current token is kept.
                        if (authorization.token == null || authorization.isExpired || authorization.daysUntilExpiry <= 3) {
                            authenticateAsGuest()
                        } else {
                            Completable.complete()
                        }
                    }
                }
    }

    override fun logout(isForcedLogoutOnOktaMigration: Boolean): Completable {
        // Logout runs only for an authenticated user. It ends with a guest authentication, so the
        // app still holds a token afterwards.
        return if (getUserAuthenticationStatus() != IdentityManager.AuthenticationStatus.NOT_AUTHENTICATED) {
            Timber.d("IdentityManagerImpl.logout:")
            if (isForcedLogoutOnOktaMigration) {
                Timber.d("IdentityManagerImpl.logout: isForcedLogoutOnOktaMigration")
                // The user-session SDK is logged out only on a forced migration logout.
                userSessionIdentitySdk.logout()
            }
            oktaAuthService.logout()
            onLogout()
            lruCache.remove("DisableKlarnaPayment")
            lruCache.remove("CustomerViewData")
            preferenceManager.setUserType("guest")
            authenticateAsGuest()
        } else {
            Timber.w("IdentityManagerImpl.logout: ")
            Completable.complete()
        }
    }

    override fun reportPushNotificationSettings(forceUpdate: Boolean, gcmToken: String?) {
        // Push settings are handled only while an auth token is held.
        if (authorization.token != null) {

            // Unless forced, the sync happens only once per launch.
            if (!forceUpdate && preferenceManager.hasPushNotifSettingsSyncedOnLaunch()) {
                Timber.d("Not a force update request and current settings have been synced once after launch, skipping request.")
                return
            }

            val token = gcmToken ?: try {
                FirebaseInstanceId.getInstance().getToken(
                        "YOUR_FCM_SENDER_ID",
                        "FCM"
                )
            } catch (e: IOException) {
                Timber.w(e, "Unexpected error when trying to getch GCM Token from Firebase API")
                null
            }

            val salesForceMcDeviceId = preferenceManager.salesForceMarketCloudDeviceId

            // The synced flag is set only when both the token and the device id exist, so a later
            // call retries otherwise.
            if (token != null && salesForceMcDeviceId != null) {
                preferenceManager.setPushNotifSettingsSyncedOnLaunch(true)
                preferenceManager.setGcmToken(token)
            } else {
                Timber.w("Insufficient data - GCM Token is null ? %b; SalesForce MC device Id is null ? %b", token == null, salesForceMcDeviceId == null)
            }
        }
    }

    override fun resetAppState() {
        Timber.d("IdentityManagerImpl.resetAppState: ")
        oktaAuthService.logout()
        onLogout()
        Timber.i("IdentityManagerImpl.resetAppState: User has been logged out")
        preferenceManager.setIdentityUserRefreshed(false)
        authorization.clear()
        Timber.i("IdentityManagerImpl.resetAppState: Auth token has been cleared")
        lruCache.remove("CustomerViewData")
        lruCache.remove("BasketViewData")
        // Saved items are replaced with an empty map rather than removed, so readers still find an
        // entry.
        lruCache.put("SavedItemsCache", hashMapOf<String, Any?>())
        Timber.i("IdentityManagerImpl.resetAppState: Basket data in the cache has been cleared. App state has been reset")
    }

    override suspend fun saveUserShoppingPreferences(genders: List<String>, activities: List<String>, athletes: List<String>) {
        newIdentitySdk.updateShoppingPreferences(
                IdentityUserShoppingPreferenceDTO(
                        activities = activities,
                        athletes = athletes,
                        genders = genders,
                )
        )
    }

    override fun saveUserSizePreferences(sizePreferences: Set<UserSelectedSizePreference>): Completable {
        return rxCompletable {
            newIdentitySdk.updateSizePreferences(
                    sizePreferences.map {
                        IdentityUserSizePreferenceDTO(
                                gender = it.gender,
                                productType = it.productType,
                                sizeType = it.sizeType,
                                size = it.size,
                        )
                    }.toHashSet()
            )
        }
    }

    override fun createAccount(
            firstName: String,
            lastName: String,
            emailAddress: String,
            password: String,
            gender: String,
    ): Completable {
        // Creates the account, then signs in with it; any failure fails the Completable and leads
        // to logoutLocal.
        return rxCompletable { CreateAccountAction(password, emailAddress, firstName, lastName, this@IdentityManagerImpl).execute() }
                .doOnError { logoutLocal() }
    }

    override fun forgotPassword(emailAddress: String): Completable {
        return rxCompletable {
            // The redirect comes from the EventBus singleton, not from the injected authorization.
            // It is empty when no reset link has been saved.
            when (val result = newIdentitySdk.resetPassword(
                    email = emailAddress,
                    passwordResetUrl = EventBus.instance.resetPwdUri.orEmpty(),
            )) {
                is Response.Success -> {
                    Timber.d("IdentityManagerImpl.forgotPassword: password reset successful")
                }
                is Response.Failure -> {
                    Timber.e("IdentityManagerImpl.forgotPassword: Unexpected error happened during SDK forgotPassword call - emailAddress: %s", emailAddress)
                    // The error result is itself thrown as the failure.
                    throw result
                }
            }
        }
    }

    override fun loginWithCredentialsForOktaToken(userId: String, password: String): Completable {
        return rxSingle {
            Timber.d("IdentityManagerImpl.loginWithCredentialsForOktaToken: rxSingle")
            when (val result = oktaAuthService.login(userId, password)) {
                is OktaLoginResult.Success -> {
                    // Loads the profile before customer auth, so the onLogin call in
                    // authenticateAsCustomer can find a current user.
                    newIdentitySdk.getUserProfile()
                    val accessToken = result.token.accessToken
                    Timber.d("IdentityManagerImpl.loginWithCredentialsForOktaToken: ")
                    accessToken
                }
                is OktaLoginResult.Error -> throw result.error
            }
        }.flatMapCompletable { oktaBearerToken -> authenticateAsCustomer(oktaBearerToken) }
                .doOnError {
                    Timber.e(it, "IdentityManagerImpl.loginWithCredentialsForOktaToken: ${it.message}")
                    // Any failure, whether during Okta login or customer auth, clears the local
                    // session.
                    logoutLocal()
                }
    }

    companion object
}
