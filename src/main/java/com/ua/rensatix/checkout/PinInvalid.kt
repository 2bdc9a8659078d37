package com.ua.rensatix.checkout

/**
 * Error marker emitted in the input error list when the PIN has fewer than four characters.
 */
object PinInvalid
