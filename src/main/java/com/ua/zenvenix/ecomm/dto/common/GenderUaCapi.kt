package com.ua.zenvenix.ecomm.dto.common

/**
 * A customer's gender as the commerce API gives it.
 */
enum class GenderUaCapi {
    MALE, FEMALE, OTHER
}
