package com.ua.zenvenix.ecomm.dto.common

/**
 * The signed-in or guest customer ([CustomerDTO]), or [NoCustomerFound].
 */
sealed class Customer {
    /** The customer, or null for [NoCustomerFound]. */
    @get:JvmName("orNullValue")
    val orNull: CustomerDTO?
        get() = this as? CustomerDTO

    /** The callers' other form of [orNull]. */
    fun getOrNull(): CustomerDTO? = orNull
}
