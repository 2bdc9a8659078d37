package com.ua.rensatix.bag

/**
 * Dialog state requesting that the cart dialog appear.
 */
object Show : CartDialogState
