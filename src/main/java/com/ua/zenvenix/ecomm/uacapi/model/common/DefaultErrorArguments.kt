package com.ua.zenvenix.ecomm.uacapi.model.common

/**
 * Stateless Arguments with no fields, for faults that carry no specific details.
 */
data object DefaultErrorArguments: Arguments
