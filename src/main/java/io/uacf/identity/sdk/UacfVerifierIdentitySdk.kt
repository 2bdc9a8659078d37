package io.uacf.identity.sdk

import io.uacf.core.api.UacfApiException

/**
 * Email change and account verification operations; every method may throw UacfApiException.
 */
interface UacfVerifierIdentitySdk {
    /**
     * Cancels a pending email address change.
     *
     * @throws UacfApiException
     */
    @Throws(UacfApiException::class)
    fun cancelEmailChange()

    /**
     * Changes the user's email address to the new email address.
     *
     * @param newEmail (REQUIRED) new email to change to
     * @throws UacfApiException
     */
    @Throws(UacfApiException::class)
    fun changeEmail(newEmail: String)

    /**
     * Confirms an account verification with the code the user entered.
     *
     * @param requestId the id returned by initiateAccountVerification()
     * @param passcode the code that the user has provided
     *
     * @throws UacfApiException
     */
    @Throws(UacfApiException::class)
    fun confirmAccountVerification(requestId: String, passcode: String)

    /**
     * Starts an account verification for the given phone number.
     *
     * @param phoneNumber the phone number to verify
     * @return the verification request id
     *
     * @throws UacfApiException
     */
    @Throws(UacfApiException::class)
    fun initiateAccountVerification(phoneNumber: String): String

    /**
     * Sends a verification email to the user.
     *
     */
    @Throws(UacfApiException::class)
    fun sendVerificationEmail()

    /**
     * Sends a verification email to the user.
     * @param email the email to send to
     */
    @Deprecated("BE doesn't need email address to be sent. Use sendVerificationEmail() instead")
    @Throws(UacfApiException::class)
    fun sendVerificationEmail(email: String)
}
