package com.ua.rensatix.customer.ui

/**
 * Marker for a validation failure on an input field; it declares no members.
 */
interface InputError
