package com.ua.rensatix.common.auth

/**
 * Each case is a Throwable, so it can be thrown directly or wrapped in OktaLoginResult.Error.
 */
sealed class OktaError(message: String?) : Throwable(message) {

    /**
     * With an empty list the message falls back to "reason unknown".
     */
    data class LoginNotSuccessful(
        val messages: List<String> = emptyList(),
    ) : OktaError(messages.getOrNull(0) ?: "reason unknown")

    /**
     * The message is required here, unlike the nullable message of the base class.
     */
    data class OktaLoginError(
        override val message: String,
        val exception: Exception? = null,
    ) : OktaError(message)

    data class UnableToFindRemediation(
        val remediationType: String,
    ) : OktaError("Unable to find $remediationType remediation")

    data class UnableToLocateRemediationField(
        val fieldType: String,
    ) : OktaError("unable to find $fieldType remediation field")

}
