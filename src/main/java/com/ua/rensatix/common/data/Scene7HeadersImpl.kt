package com.ua.rensatix.common.data

import com.shop.scene7.ImageRequestFactory
import com.ua.rensatix.common.util.DispatcherProvider
import com.ua.rensatix.common.util.DispatcherProviderImpl
import com.ua.rensatix.configuration.ConfigurationRepos
import com.ua.rensatix.configuration.ConfigurationRepositoryProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.awaitFirstOrNull
import timber.log.Timber

/**
 * This helper provides a simple way to access Scene7 headers synchronously.
 */
internal class Scene7HeadersImpl(
    configurationRepos: ConfigurationRepos =
        ConfigurationRepositoryProvider.instance,
    dispatcherProvider: DispatcherProvider =
        DispatcherProviderImpl(),
) : Scene7Headers {

    /**
     * Completed at most once, with the headers or an empty map.
     */
    private val headersReady = CompletableDeferred<Map<String, String>>()

    init {
        val handler = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception, "Scene7HeadersImpl.init: ")
            headersReady.complete(emptyMap())
        }
        // A new scope is created and never cancelled, so the lookup runs once for the life of this
        // instance.
        CoroutineScope(dispatcherProvider.io + handler).launch {
            // Null when the observable completes without emitting, which counts as disabled and
            // yields an empty map.
            val enabled =
                configurationRepos.configurationObservable
                    .map { it.smartImagingEnabled }
                    .awaitFirstOrNull()
                    .also {
                        Timber.d("Scene7HeadersImpl.init: smartImagingEnabled:$it")
                    }

            // Headers are only applied when smart imaging is enabled
            headersReady.complete(
                ImageRequestFactory.getAcceptHeaders().takeIf { enabled == true } ?: emptyMap(),
            )
        }
    }

    /**
     * Blocks the calling thread until the init coroutine completes the deferred. If the launch
     * fails before completing it, the handler logs and completes it with an empty map.
     */
    override val headers: Map<String, String>
        get() = runBlocking { headersReady.await() }
}
