package com.ua.rensatix.customer.ui

/**
 * A single shared instance, so it can be compared by identity with other InputError values.
 */
object PhoneInvalid : InputError
