package com.shop.scene7

/**
 * Platform types.
 */
enum class PlatformType {
    /**
     * Only ANDROID is produced by this module's factory.
     */
    IOS,
    ANDROID
}
