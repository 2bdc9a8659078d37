package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.order.OrderDetailDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toOrderDetail
import com.ua.zenvenix.ecomm.uacapi.model.GetOrderQuery
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplGetOrderClosure2 : Function<Response<GetOrderQuery.Data>, OrderDetailDTO> {
    /**
     * Only a registered-customer viewer carries an order here. Any other viewer type, or a missing
     * order fragment, throws UacapiParsingException.
     */
    override fun apply(it: Response<GetOrderQuery.Data>): OrderDetailDTO {
        return it
            .data
            ?.viewer
            ?.asRegisteredCustomer
            ?.order
            ?.fragments
            ?.oIS_Order
            ?.let { orderDetail ->
                orderDetail.toOrderDetail()
            }
            ?: throw UacapiParsingException("Parsing GetOrderQuery.Data:${it.data}")
    }
}
