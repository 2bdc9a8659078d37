package io.uacf.identity.internal.networkOperators

import android.content.Context
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.net.retrofit.UacfNetworkingServiceImpl

/**
 * Base network operator.
 * All network operators should extend this class. Not to be used directly.
 *
 * @param networkOperatorParams all params required by a network operator
 */
internal abstract class BaseNetworkOperator(context: Context, networkOperatorParams: NetworkOperatorParams) :
    UacfNetworkingServiceImpl(
        context,
        networkOperatorParams.hostUrl,
        networkOperatorParams.userAgentProvider,
        networkOperatorParams.clientId,
        networkOperatorParams.clientSecret,
        networkOperatorParams.redirectUri,
        null,
        networkOperatorParams.okHttpClient,
        null
    )
