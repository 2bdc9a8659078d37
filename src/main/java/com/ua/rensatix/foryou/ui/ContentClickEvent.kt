package com.ua.rensatix.foryou.ui

/**
 * Sealed so consumers can handle every click type in an exhaustive when.
 */
sealed interface ContentClickEvent
