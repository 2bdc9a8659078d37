package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toOrderConfirmationDTO
import com.ua.zenvenix.ecomm.uacapi.model.PlaceOrderMutation
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplPlaceOrderClosure2 : Function<Response<PlaceOrderMutation.Data>, OrderConfirmationDTO> {

    @Throws(UacapiParsingException::class)
    override fun apply(response: Response<PlaceOrderMutation.Data>): OrderConfirmationDTO {
        // Succeeds only when a receipt and its basketOrder are present and the mapper gives
        // non-null; any gap falls through to the throw.
        response.data()?.placeOrderFromBasket?.order?.fragments?.orderReceipt?.let { orderReceipt ->
            orderReceipt.fragments.basketOrder?.let { orderReceipt.toOrderConfirmationDTO(it) }?.let { return it }
        }

        // The message embeds the raw data, or "null" when the response had none.
        throw UacapiParsingException("Parsing PlaceOrderMutation.Data:" + response.data().toString())
    }
}
