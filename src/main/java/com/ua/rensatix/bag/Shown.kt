package com.ua.rensatix.bag

/**
 * Dialog state recording that the cart dialog is on screen.
 */
object Shown : CartDialogState
