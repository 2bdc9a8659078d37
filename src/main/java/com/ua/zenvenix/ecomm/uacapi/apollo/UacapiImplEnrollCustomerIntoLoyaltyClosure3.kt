package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.LoyaltyUserDto
import com.ua.zenvenix.ecomm.mapping.loyalty.toLoyaltyUserDto
import com.ua.zenvenix.ecomm.uacapi.model.EnrollCustomerIntoLoyaltyMutation
import io.reactivex.rxjava3.functions.Function

/**
 * GraphQL mapper for [UacapiImpl.enrollCustomerIntoLoyalty].
 */
internal object UacapiImplEnrollCustomerIntoLoyaltyClosure3 :
    Function<Response<EnrollCustomerIntoLoyaltyMutation.Data>, LoyaltyUserDto> {

    /**
     * Two failure paths share one message: a missing enrollment result and one that maps to null.
     */
    @Throws(UacapiParsingException::class)
    override fun apply(response: Response<EnrollCustomerIntoLoyaltyMutation.Data>): LoyaltyUserDto {
        // The return inside let exits apply, so the final throw runs only when the mutation result
        // is absent.
        response.data?.enrollCustomerIntoLoyalty?.let {
            return it.toLoyaltyUserDto() ?: throw UacapiParsingException(
                "Parsing EnrollCustomerIntoLoyaltyMutation.Data:" + response.data
            )
        }

        throw UacapiParsingException("Parsing EnrollCustomerIntoLoyaltyMutation.Data:" + response.data)
    }
}
