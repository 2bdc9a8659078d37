package com.ua.rensatix.customer.ui

/**
 * Singleton input error for an invalid last name; it carries no data.
 */
object LastNameInvalid: InputError
