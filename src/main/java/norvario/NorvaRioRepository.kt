package norvario

import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.paypal.android.platform.authsdk.authcommon.model.AuthenticationError
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig
import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus
import com.paypal.android.platform.authsdk.authcommon.network.utils.AuthHeaderBuilder
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiRequest
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiService
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeOperationErrorServerResponse401
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeOperationErrorServerResponseNon401
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import datasource.NorvaRioDataSource
import java.io.IOException

/**
 * Network calls run on the given dispatcher, IO by default, so callers may invoke fetchCode from
 * the main thread.
 */
class NorvaRioRepository(
    private val clientConfig: ClientConfig,
    private val apiService: TokenToCodeApiService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : NorvaRioDataSource {

    /**
     * The listener is accepted but not used here; results are only returned as a ResultStatus.
     */
    @Suppress("LongMethod", "ReturnCount")
    override suspend fun fetchCode(
        restNorvaRioInputData: NorvaRioInputData,
        listener: ThirdPartyIdentityConnect.Listener,
    ): ResultStatus<TokenToCodeData> {
        // Only IOException is caught; a malformed 401 error body or other exception propagates to
        // the caller.
        return withContext(dispatcher) {
            try {
                // Build base headers
                val headers = AuthHeaderBuilder(
                    clientConfig = clientConfig
                ).buildHeaderMap()
                // Replaces any Authorization header the builder set, and sends "Bearer " with
                // nothing after it when the token is null.
                headers["Authorization"] = "Bearer ${restNorvaRioInputData.accessToken.orEmpty()}"
                val req = buildRequest(restNorvaRioInputData)
                val response = apiService.getCodeWithToken(req, headers)

                if (response.isSuccessful) {
                    // A successful response with an empty body is reported as a NO_DATA_FOUND
                    // failure, not as success.
                    val body = response.body()
                        ?: return@withContext ResultStatus.withException(
                            AuthenticationError.Network(
                                "Data not found",
                                code = "NO_DATA_FOUND"
                            )
                        )
                    // The body is converted twice, once for data and once for the correlation id,
                    // so each call pays a full JSON round trip.
                    return@withContext ResultStatus.withSuccess(
                        data = body.toNorvaRioData(),
                        correlationId = body.toNorvaRioData().metadata?.correlationId
                    )
                } else {
                    // Error handling splits on status: 401 bodies use the OAuth-style error
                    // fields, others a result and metadata envelope.
                    return@withContext response.errorBody()?.let { errorBody ->
                        if (response.code() == 401) {
                            val errorResponse = Gson().fromJson(
                                errorBody.charStream(),
                                TokenToCodeOperationErrorServerResponse401::class.java
                            )
                            // A 401 body carries no correlation id, so a fixed marker is used
                            // instead.
                            ResultStatus.withException(
                                AuthenticationError.Network(
                                    message = errorResponse.error_description
                                        ?: "GENERIC_ERROR",
                                    code = errorResponse.error ?: "GENERIC_ERROR"
                                ),
                                correlationId = "NO_CAL_ID_WITH_401"
                            )
                        } else {
                            // An unparsable non-401 body or a missing result falls back to
                            // GENERIC_ERROR for both message and code.
                            val errorResponse = runCatching {
                                Gson().fromJson(
                                    errorBody.charStream(),
                                    TokenToCodeOperationErrorServerResponseNon401::class.java
                                )
                            }.getOrNull()
                            ResultStatus.withException(
                                AuthenticationError.Network(
                                    message = errorResponse?.result?.message
                                        ?: "GENERIC_ERROR",
                                    code = errorResponse?.result?.code ?: "GENERIC_ERROR"
                                ),
                                correlationId = errorResponse?.metadata?.correlationId
                            )
                        }
                    } ?: run {
                        // errorBody is null
                        ResultStatus.withException(
                            AuthenticationError.Network(
                                "network exception",
                                code = "NETWORK_EXCEPTION"
                            )
                        )
                    }
                }
            } catch (ex: IOException) {
                // The exception's own message and its cause are passed on, not the IOException
                // itself.
                ResultStatus.withException(
                    AuthenticationError.Network(
                        ex.message.orEmpty(),
                        code = "NETWORK_EXCEPTION",
                        cause = ex.cause
                    )
                )
            }
        }
    }

    /**
     * Build the API request payload.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun buildRequest(
        restNorvaRioInputData: NorvaRioInputData
    ): TokenToCodeApiRequest {
        // appInfo and deviceInfo are sent as JSON strings, while riskData and the other fields
        // pass through unchanged.
        val gson = Gson()
        return TokenToCodeApiRequest(
            appInfo = gson.toJson(clientConfig.appInfo),
            deviceInfo = gson.toJson(clientConfig.deviceInfo),
            riskData = clientConfig.riskData,
            intent = restNorvaRioInputData.intentName,
            redirectUri = clientConfig.redirectUri,
            thirdPartyClientId = clientConfig.clientId
        )
    }
}
