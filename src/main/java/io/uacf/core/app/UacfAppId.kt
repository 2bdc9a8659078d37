/*
 * The constant's name is what gets used, and it also names the preferences file in
 * CacheRequestHandler.
 */
package io.uacf.core.app

/**
 * The app a client of the identity SDKs is; its name is sent as the app name (UA_SHOP is this shop).
 */
enum class UacfAppId {
    UA_SHOP
}
