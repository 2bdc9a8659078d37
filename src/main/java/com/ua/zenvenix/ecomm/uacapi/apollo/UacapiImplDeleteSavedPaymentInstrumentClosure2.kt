package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.common.NoCustomerFound
import com.ua.zenvenix.ecomm.mapping.fragments.toCustomerDTO
import com.ua.zenvenix.ecomm.uacapi.model.DeleteCustomerPaymentInstrumentMutation
import io.reactivex.rxjava3.functions.Function

/**
 * This function extracts the [com.ua.zenvenix.ecomm.dto.common.Customer] from the
 * [DeleteCustomerPaymentInstrumentMutation.Data] response and returns it to the caller,
 * or [NoCustomerFound] when there is none.
 */
internal object UacapiImplDeleteSavedPaymentInstrumentClosure2 :
    Function<Response<DeleteCustomerPaymentInstrumentMutation.Data>, Customer?> {

    /**
     * Never returns null; an absent customer at any step becomes the NoCustomerFound object.
     */
    override fun apply(response: Response<DeleteCustomerPaymentInstrumentMutation.Data>): Customer {
        response.data?.deleteCustomerPaymentInstrument?.viewer?.fragments?.customer?.toCustomerDTO()
            ?.let {
                return it
            }

        // Reached when data, the mutation result, the viewer or the customer fragment is null, or
        // mapping yields null.
        return NoCustomerFound
    }
}
