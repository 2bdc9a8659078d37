package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.returns.ReturnDetailDTO
import com.ua.zenvenix.ecomm.mapping.toReturnDetail
import com.ua.zenvenix.ecomm.uacapi.model.GetReturnQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Mapper to map the apollo response to [ReturnDetailDTO]
 */
internal object UacapiImplGetReturnDetailClosure2 : Function<Response<GetReturnQuery.Data>, ReturnDetailDTO> {
    /**
     * A missing viewer, a viewer that is not a registered customer, or a null rma all throw the
     * same parsing exception.
     */
    override fun apply(it: Response<GetReturnQuery.Data>): ReturnDetailDTO {
        // The exception message includes the whole data object to help diagnose which link was
        // null.
        return it.data?.viewer?.asRegisteredCustomer?.rma?.toReturnDetail()
            ?: throw UacapiParsingException("Parsing GetReturnQuery.Data:${it.data}")
    }
}
