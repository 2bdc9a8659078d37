package com.ua.zenvenix.ecomm.uacapi.apollo

import app.rewards.ZipCodeDto
import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.mapping.loyalty.toZipCodeDTO
import com.ua.zenvenix.ecomm.uacapi.model.CheckEligibilityForLoyaltyQuery
import io.reactivex.rxjava3.functions.Function

/**
 * GraphQL mapper for [UacapiImpl.checkLoyaltyEligibility].
 */
internal object UacapiImplCheckLoyaltyEligibilityClosure1x3 :
    Function<Response<CheckEligibilityForLoyaltyQuery.Data>, ZipCodeDto> {
    /**
     * The data is passed on possibly null, so how a missing response is handled is left to
     * toZipCodeDTO.
     */
    override fun apply(response: Response<CheckEligibilityForLoyaltyQuery.Data>): ZipCodeDto {
        return response.data.toZipCodeDTO()
    }
}
