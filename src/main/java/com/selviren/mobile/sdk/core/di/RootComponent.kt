package com.selviren.mobile.sdk.core.di

/**
 * Top-level component: it has no parent and ignores attempts to set one.
 */
interface RootComponent : SdkComponent {
    /**
     * A root component has no parent, so the getter always returns null and any assigned value is
     * discarded.
     */
    override var parentComponent: SdkComponent?
        get() = null
        set(_) {}
}
