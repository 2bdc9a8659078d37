package io.uacf.identity.sdk

import io.uacf.core.api.UacfApiException

/**
 * The UacfPasswordIdentitySdk interface provides methods to reset and change the account password.
 *
 *
 * In order to obtain an instance of password identity sdk, reference the [UacfIdentitySdkManager.getPasswordIdentitySdk] method
 */

interface UacfPasswordIdentitySdk {

    /**
     * This method allows the user to reset their account password.
     *
     * ```
     * UacfIdentitySdkManager.getPasswordIdentitySdk().resetPassword("bar@example.com", "http://foo.example")
     * ```
     *
     * @param: [emailAddress] Provides public inputs required by the Identity SDK.
     * A valid value of this parameter is required in order to make APIs work in Identity SDK
     *
     * @throws:[UacfApiException] The Identity SDK would throw this exception if the email address
     * does not match the defined regex
     */
    @Throws(
        UacfApiException::class)
    /**
     * passwordResetUri defaults to null, so Kotlin callers may leave it out; Java callers must
     * pass all three arguments.
     */
    fun resetPassword(
        emailAddress: String,
        redirectUri: String?,
        passwordResetUri: String? = null)

    /**
     * This method allows the user to change their account password.
     *
     * ```
     * UacfIdentitySdkManager.getPasswordIdentitySdk().changePassword("testPassword3")
     * ```
     *
     * @param: [newPassword] Provides public inputs required by the Identity SDK.
     * A valid value of this parameter is required in order to make APIs work in Identity SDK
     *
     * @throws:[UacfApiException] The Identity SDK would throw this exception if
     * Password passed to the Identity SDK is null or empty.
     */
    @Throws(UacfApiException::class)
    fun changePassword(
        newPassword: String)
}
