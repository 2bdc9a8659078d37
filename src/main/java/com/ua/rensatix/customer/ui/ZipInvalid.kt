package com.ua.rensatix.customer.ui

/* Input Errors: zip, */
object ZipInvalid : InputError
