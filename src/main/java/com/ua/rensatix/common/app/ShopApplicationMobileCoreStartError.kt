package com.ua.rensatix.common.app

import com.adobe.marketing.mobile.AdobeError

/**
 * A [Throwable] signaling that an error has occurred while starting MobileCore
 */
class ShopApplicationMobileCoreStartError(error: AdobeError?) : Throwable("ShopApplication.MobileCore.start: ${error?.getErrorName()} : ${error?.getErrorCode()}")
