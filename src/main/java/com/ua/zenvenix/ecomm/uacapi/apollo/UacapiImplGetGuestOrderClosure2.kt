package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.order.OrderDetailDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toOrderDetail
import com.ua.zenvenix.ecomm.uacapi.model.GetGuestOrderQuery
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplGetGuestOrderClosure2 : Function<Response<GetGuestOrderQuery.Data>, OrderDetailDTO> {
    /**
     * A missing guest order fragment throws UacapiParsingException; the message carries the whole
     * data object, which may print as null.
     */
    override fun apply(it: Response<GetGuestOrderQuery.Data>): OrderDetailDTO =
        it.data?.guestOrder?.fragments?.oIS_Order?.toOrderDetail() ?: throw UacapiParsingException("Parsing GetOrderQuery.Data:${it.data}")
}
