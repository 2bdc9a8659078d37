package com.ua.rensatix.bag

/**
 * The dialog state that makes the out-of-stock check false.
 */
object Hide : CartDialogState
