package com.ua.rensatix.common.util

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Callers depend on this interface rather than on Dispatchers directly.
 */
interface DispatcherProvider {
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
}
