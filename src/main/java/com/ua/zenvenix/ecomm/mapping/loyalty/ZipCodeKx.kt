package com.ua.zenvenix.ecomm.mapping.loyalty

import com.ua.zenvenix.ecomm.uacapi.model.CheckEligibilityForLoyaltyQuery
import app.rewards.ZipCodeDto

/** Maps the loyalty eligibility query result to a [ZipCodeDto], using the DTO's default when no eligibility is present. */
internal fun CheckEligibilityForLoyaltyQuery.Data?.toZipCodeDTO(): ZipCodeDto {
    // Both a null receiver and a missing eligibility field fall through to the default DTO rather
    // than failing.
    val eligible = this?.checkEligibilityForLoyalty?.eligible
    return if (eligible != null) {
        ZipCodeDto(
            eligible = eligible
        )
    } else {
        ZipCodeDto()
    }
}
