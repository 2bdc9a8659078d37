package com.ua.rensatix.common.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherProviderImpl : DispatcherProvider {
    private val main: CoroutineDispatcher = Dispatchers.Main
    /**
     * Each member maps straight onto the matching kotlinx Dispatchers instance.
     */
    override val io: CoroutineDispatcher = Dispatchers.IO
    override val default: CoroutineDispatcher = Dispatchers.Default
}
