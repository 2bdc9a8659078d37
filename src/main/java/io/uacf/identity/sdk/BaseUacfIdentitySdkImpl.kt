package io.uacf.identity.sdk

/**
 * Shared base for the five Identity SDK implementations; the type parameter is not used by any
 * code in this file.
 */
internal open class BaseUacfIdentitySdkImpl<T> (sdkInitParams: UacfIdentitySdkInitParams)
