package com.ua.rensatix.common.data

/**
 * Supplies the HTTP headers sent with image requests.
 */
interface Scene7Headers {
    val headers: Map<String, String>
}
