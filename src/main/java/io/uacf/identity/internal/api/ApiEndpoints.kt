package io.uacf.identity.internal.api

/**
 * Base URLs end in a slash so relative endpoint paths resolve under them.
 */
object ApiEndpoints {
    const val API_PRODUCTION = "https://identity.api.vendor.example/"
    const val API_INTEGRATION = "https://integ-identity.api.vendor.example/"
    const val API_PRODUCTION_CHINA = "https://identity.api.vendor-cn.example/"
}
