package com.ua.rensatix.customer.ui

/**
 * Stateless input error; one shared instance, so identity checks suffice.
 */
object FirstNameInvalid : InputError
