package com.ua.rensatix.browse.ui

/**
 * Empty marker interface; it declares no callbacks.
 */
interface GridListener
