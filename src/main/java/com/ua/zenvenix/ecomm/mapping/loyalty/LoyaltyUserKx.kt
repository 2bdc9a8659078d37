package com.ua.zenvenix.ecomm.mapping.loyalty

import com.ua.zenvenix.ecomm.dto.LoyaltyUserDto
import com.ua.zenvenix.ecomm.dto.Message
import com.ua.zenvenix.ecomm.mapping.fragments.toCustomer
import com.ua.zenvenix.ecomm.uacapi.model.EnrollCustomerIntoLoyaltyMutation

/**
 * Messages are always copied over; a missing viewer or customer fragment is passed to toCustomer
 * as null.
 */
fun EnrollCustomerIntoLoyaltyMutation.EnrollCustomerIntoLoyalty.toLoyaltyUserDto(): LoyaltyUserDto {
    val messages = messages.map { Message(it.id, it.message) }
    val customer = viewer?.fragments?.customer.toCustomer()
    return LoyaltyUserDto(
        messages = messages,
        success = success,
        customer = customer
    )
}
