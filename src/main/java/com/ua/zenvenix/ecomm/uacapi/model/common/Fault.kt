package com.ua.zenvenix.ecomm.uacapi.model.common

/**
 * Error type for graphql wrapper
 *
 * @property arguments different arguments that might be passed in with the error
 * @property type type of fault
 * @property message message as to why the error was thrown.
 */
class Fault(
    val arguments: Arguments?,
    val type: String?,
    val message: String?
)
