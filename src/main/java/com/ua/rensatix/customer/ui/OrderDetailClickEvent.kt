package com.ua.rensatix.customer.ui

/**
 * Base type for click events raised by the order detail screen.
 */
sealed class OrderDetailClickEvent
