package com.ua.rensatix.bag

/**
 * One of the fixed checkout progress values. Being an object, it compares by identity.
 */
object Bopis : CheckoutProgress
