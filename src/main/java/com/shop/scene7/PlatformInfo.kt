package com.shop.scene7

/**
 * Interface for capturing platform type and version.
 */
internal interface PlatformInfo {
    /**
     * Callers branch on this with the version below to apply platform-specific behaviour.
     */
    val platform: PlatformType
    val majorVersion: Int
}
