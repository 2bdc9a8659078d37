package com.ua.zenvenix.ecomm.dto.common

/**
 * The signed-in or guest customer ([CustomerDTO]), or [NoCustomerFound].
 */
sealed class Customer
