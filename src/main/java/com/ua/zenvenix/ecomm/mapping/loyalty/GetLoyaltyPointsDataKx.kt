package com.ua.zenvenix.ecomm.mapping.loyalty

import com.ua.zenvenix.ecomm.uacapi.model.GetLoyaltyPointsDataQuery
import app.rewards.LoyaltyEvent
import app.rewards.LoyaltyEventStatus
import app.rewards.LoyaltyPointsDataDto

/**
 * Maps the loyalty query result to the rewards DTO; a null event list becomes an empty list, and
 * an unrecognised status falls back to UNKNOWN.
 */
fun GetLoyaltyPointsDataQuery.GetLoyaltyPointsData.toGetLoyaltyPointsDto(): LoyaltyPointsDataDto {
    val total = loyaltyPointsBalance
    val events = loyaltyEvents?.map {
        LoyaltyEvent(
            status = it.status.rawValue.enumFromString(LoyaltyEventStatus.UNKNOWN),
            detail = it.detail,
            createdAt = it.createdAt.toString(),
            updatedAt = it.updatedAt.toString(),
            points = it.points,
            displayDetail = it.displayDetail
        )
    } ?: emptyList()
    return LoyaltyPointsDataDto(total, events)
}
