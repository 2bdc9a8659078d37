package com.ua.rensatix.common.app

/**
 * A [Throwable] signaling that an error has occurred during the Adobe SDK initialization
 */
class ShopApplicationAdobeInitError(exception: Exception) : Throwable("ShopApplication.initializeAdobeSdk: ", exception)
