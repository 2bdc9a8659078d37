package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import app.rewards.AvailableRewardsDto
import com.ua.zenvenix.ecomm.mapping.loyalty.toAvailableRewardsToClaimDto
import com.ua.zenvenix.ecomm.uacapi.model.AvailableRewardsToClaimQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Mapper to map to apollo response to the [AvailableRewardsDto].
 */
internal object UacapiImplGetRewardsClosure2 : Function<Response<AvailableRewardsToClaimQuery.Data>, AvailableRewardsDto> {
    /**
     * A null data or null availableRewardsToClaim throws rather than returning an empty rewards
     * object.
     */
    override fun apply(it: Response<AvailableRewardsToClaimQuery.Data>): AvailableRewardsDto {
        // The exception message includes the raw data object.
        return it.data?.availableRewardsToClaim?.toAvailableRewardsToClaimDto()
            ?: throw UacapiParsingException("Parsing AvailableRewardsToClaimQuery.Data:${it.data}")
    }
}
