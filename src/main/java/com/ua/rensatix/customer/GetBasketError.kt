package com.ua.rensatix.customer

/**
 * Raised when the basket cannot be read.
 */
class GetBasketError : ReposError()
