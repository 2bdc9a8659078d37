package com.ua.rensatix.common.ui

/**
 * Receives opacity changes from the product detail screen.
 */
interface PdpOpacityListener {
    fun onOpacityChanged(opacity: Float)
}
