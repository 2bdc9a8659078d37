package com.ua.zenvenix.ecomm.uacapi.model.common

/**
 * Marker type for the argument shapes a Fault can carry; implemented by CheckoutErrorArguments,
 * ProductErrorArguments and DefaultErrorArguments.
 */
interface Arguments
