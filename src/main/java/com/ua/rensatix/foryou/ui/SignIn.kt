package com.ua.rensatix.foryou.ui

/**
 * Object representing the event of clicking the sign-in button.
 * Implements the [ContentClickEvent] interface and acts as a singleton for triggering sign-in actions.
 */
data object SignIn : ContentClickEvent
