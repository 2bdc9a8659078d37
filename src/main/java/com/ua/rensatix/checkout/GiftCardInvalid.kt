package com.ua.rensatix.checkout

/**
 * A singleton with no data, so every use refers to the same instance.
 */
object GiftCardInvalid
