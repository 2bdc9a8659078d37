package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.mapping.loyalty.toGetLoyaltyPointsDto
import com.ua.zenvenix.ecomm.uacapi.model.GetLoyaltyPointsDataQuery
import io.reactivex.rxjava3.functions.Function
import app.rewards.LoyaltyPointsDataDto

/**
 * Maps loyalty points data to its DTO. Missing data or a missing getLoyaltyPointsData field throws
 * UacapiParsingException with the data object in the message.
 */
internal object UacapiImplGetLoyaltyPointsDataClosure3 : Function<Response<GetLoyaltyPointsDataQuery.Data>, LoyaltyPointsDataDto> {
    override fun apply(it: Response<GetLoyaltyPointsDataQuery.Data>): LoyaltyPointsDataDto =
        it.data?.getLoyaltyPointsData?.toGetLoyaltyPointsDto() ?: throw UacapiParsingException("Parsing getLoyaltyPointsData.Data:${it.data}")
}
