package com.ua.rensatix.returns

/**
 * The invalid email text becomes the exception message.
 */
class InvalidEmailError(invalidEmail: String) : IllegalArgumentException(invalidEmail)
