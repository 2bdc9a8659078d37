package com.ua.zenvenix.ecomm.mapping.loyalty

/**
 * The entry of [E] named exactly like this string, or [default] when there is none.
 */
internal inline fun <reified E : Enum<E>> String.enumFromString(default: E): E =
    enumValues<E>().firstOrNull { it.name == this } ?: default
