package com.shop.scene7

/**
 * Create a new platform information of the proper type.
 */
internal fun create(): PlatformInfo = AndroidPlatform()
