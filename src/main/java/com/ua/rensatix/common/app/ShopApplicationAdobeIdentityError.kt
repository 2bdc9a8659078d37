package com.ua.rensatix.common.app

import com.adobe.marketing.mobile.AdobeError

/**
 * A [Throwable] signaling that an error has occurred while retrieving Adobe SDK experience cloud id
 */
class ShopApplicationAdobeIdentityError(error: AdobeError?) : Throwable("ShopApplication.getExperienceCloudId: ${error?.getErrorName()} : ${error?.getErrorCode()}")
