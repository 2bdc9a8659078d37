package com.ua.rensatix.common.auth

import com.ua.dallavex.network.Response.Failure.HttpException
import com.ua.dallavex.models.request.IdentityAccountLinkRequestDTO
import com.ua.dallavex.models.request.IdentityAccountRequestDTO
import com.ua.dallavex.models.request.IdentityEmailRequestDTO
import com.ua.dallavex.models.request.IdentityProfileDetailsRequestDTO
import com.ua.dallavex.models.request.IdentityUserRequestDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import kotlinx.coroutines.rx3.await
import timber.log.Timber
import java.net.HttpURLConnection
import java.util.UUID

class CreateAccountAction(
    private val password: String,
    private val emailAddress: String,
    private val firstName: String,
    private val lastName: String,
    private val identityManager: IdentityManagerImpl,
) {

    suspend fun execute() {
        val email = listOf(
            IdentityEmailRequestDTO(emailAddress)
        )
        val profileDetails = IdentityProfileDetailsRequestDTO(firstName, lastName)
        // A fresh random UUID per call, so retrying builds a different user id.
        val user = IdentityUserRequestDTO(
            userName = UUID.randomUUID().toString(),
            password = password
        )
        val accountLinks = listOf(
            IdentityAccountLinkRequestDTO()
        )
        val identityAccountRequest = IdentityAccountRequestDTO(
            accountLinks = accountLinks,
            user = user,
            emails = email,
            profile = profileDetails
        )
        val identitySdk = identityManager.newIdentitySdk
        identitySdk.createAccount(identityAccountRequest)
            .onSuccess {
                Timber.i("IdentityManagerImpl.createAccount: Account has been successfully created $emailAddress")

                // Signs in with the same credentials right after creation; a failure here
                // propagates out of execute.
                identityManager.loginWithCredentialsForOktaToken(emailAddress, password).await()
            }
            .onError {
                val message = it.message
                Timber.e(it, message ?: "IdentityManagerImpl.createAccount: UacfApiException thrown with null message")

                // Only HTTP 409 maps to the email-exists error; any other status or exception
                // becomes an unexpected error.
                val identityException = if(it is HttpException && it.statusCode() == HttpURLConnection.HTTP_CONFLICT){
                    UacapiApolloException.emailExistsError(it, "user_registration_unsuccessful_account_exists")
                }else {
                    UacapiApolloException.unexpectedError(
                        null,
                        it,
                        it.message
                            ?: "IdentityManagerImpl.createAccount: Unexpected error happened during SDK create Ecomm user call"
                    )
                }
                // Rethrowing inside the error callback makes execute end exceptionally rather than
                // return normally.
                throw identityException
            }
    }
}
