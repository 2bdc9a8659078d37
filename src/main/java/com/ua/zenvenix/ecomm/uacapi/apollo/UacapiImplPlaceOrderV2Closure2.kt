package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTOV2
import com.ua.zenvenix.ecomm.mapping.toOrderConfirmationDTOV2
import com.ua.zenvenix.ecomm.uacapi.model.PlaceOrderV2Mutation
import io.reactivex.rxjava3.functions.Function

/**
 * Map a placeOrderV2 response to an OrderConfirmationDTOV2
 */
internal object UacapiImplPlaceOrderV2Closure2 : Function<Response<PlaceOrderV2Mutation.Data>, OrderConfirmationDTOV2> {
    @Throws(UacapiParsingException::class)
    override fun apply(response: Response<PlaceOrderV2Mutation.Data>): OrderConfirmationDTOV2 {
        // Any missing step, or a null from toOrderConfirmationDTOV2, falls through to the throw
        // rather than returning null.
        response.data()?.placeOrderFromBasket?.apply {
            order?.let {
                it.toOrderConfirmationDTOV2()?.let { confirmationDTO ->
                    return confirmationDTO
                }
            }
        }

        // The message embeds the raw data, or "null" when the response carried no data.
        throw UacapiParsingException("Parsing PlaceOrderV2Mutation.Data:" + response.data().toString())
    }
}
