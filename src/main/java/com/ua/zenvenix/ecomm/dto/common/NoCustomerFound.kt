package com.ua.zenvenix.ecomm.dto.common

/**
 * Single shared instance standing for an absent customer, so callers compare against it instead of
 * null.
 */
object NoCustomerFound : Customer()
