package norvario

import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent

/**
 * A Retrofit service on the auth component's base URL and HTTP client (the auth SDK keeps its own
 * builder of this kind internal).
 */
internal fun <T> getAuthApi(authCoreComponent: AuthCoreComponent, service: Class<T>): T =
    AuthApiFactory.create(authCoreComponent, service)
