package com.ua.zenvenix.ecomm.components.common

import com.ua.zenvenix.ecomm.EcommConstants
import com.ua.zenvenix.ecomm.components.common.data.UserSelectedSizePreference
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface IdentityManager {

    /**
     * Two-valued status. Callers branch on it to choose between account-backed and guest-backed
     * data.
     */
    enum class AuthenticationStatus {
        AUTHENTICATED,
        NOT_AUTHENTICATED
    }

    /**
     * Emitted by userStateObservable. LoggedIn carries the user info, while LoggedOut and Guest
     * carry none.
     */
    interface UserState {
        data class LoggedIn(val userInfo: SsoUserInfo) : UserState
        object LoggedOut : UserState
        object Guest : UserState
    }

    /**
     * User authentication status
     */
    fun getUserAuthenticationStatus(): AuthenticationStatus

    /**
     * Indicates if the user is currently logged in or not
     *
     * @return `true` if logged in; `false` if not logged in
     */
    fun isUserLoggedIn(): Boolean

    /**
     * Get the customer ID of the currently logged-in user
     */
    fun getCurrentUserCustomerId(): String?

    /**
     * Get the Oauth bearer token for the current user
     */
    fun getCurrentOktaBearerToken(): Single<String>

    /**
     * logs out the currently logged-in user
     */
    fun logout(isForcedLogoutOnOktaMigration: Boolean = false): Completable

    /**
     * Get the display name of the currently logged-in user
     */
    fun getCurrentUserDisplayName(): String?

    /** The signed-in user as the identity service last gave it, or null. */
    fun getCachedCurrentUser(): SsoUserInfo?

    /**
     * Get the email address of the currently logged-in user
     */
    fun getCurrentUserEmail(): String?

    /**
     * Reauthenticates user credentials and gets the new Oauth bearer token.
     */
    fun reauthenticate(): Completable

    /**
     * Create Customer Account associated with the given user credentials
     */
    fun createAccount(
        firstName: String,
        lastName: String,
        emailAddress: String,
        password: String,
        gender: String
    ): Completable

    /**
     * Generate a password reset code (a single use token) for the user identified by the given email
     * and send that token to the given email.
     */
    fun forgotPassword(emailAddress: String): Completable

    /**
     * Generate Okta token linked to the email and password provided
     */
    fun loginWithCredentialsForOktaToken(
        userId: String,
        password: String
    ): Completable

    /**
     * Refresh the current logged-in user data.
     */
    fun refreshCurrentUser(): Completable

    /**
     * Stream of user login state
     * Emits an [IdentityManager.UserState] object
     */
    val userStateObservable: Observable<UserState>

    /**
     * SFMC Contact key for the logged-in user
     */
    fun registerSfmcContact(sfmcContactKey: String)

    /**
     * Shown without documentation. Which state it clears depends on the implementation.
     */
    fun resetAppState()

    fun getUserShoppingPreferences(): List<String>?

    suspend fun saveUserShoppingPreferences(genders: List<String>, activities: List<String>, athletes: List<String>)
    /**
     * Preferences stored for the authenticated user. SizePreferencesDataManager reads this only
     * when the status is AUTHENTICATED.
     */
    fun getUserSelectedSizePreference(): Set<UserSelectedSizePreference>

    /**
     * Returns a Completable, so the save can be chained and its failure observed by the caller.
     */
    fun saveUserSizePreferences(sizePreferences: Set<UserSelectedSizePreference>): Completable

    /**
     * The forceUpdate flag is passed through to the implementation.
     */
    fun reportPushNotificationSettings(forceUpdate: Boolean, gcmToken: String?)

    /**
     * Customer profile of the current user
     */
    fun getCustomerProfile(): EcommConstants.CustomerProfiles
}
