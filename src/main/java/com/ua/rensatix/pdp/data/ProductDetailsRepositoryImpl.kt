package com.ua.rensatix.pdp.data

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.zenvenix.ecomm.models.GetProductInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.util.ObservableCache
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.CompletableSubject

import timber.log.Timber

/**
 * Serves product details from an in-memory cache keyed by product code, filling it with a fresh
 * request on every call; the cache holds up to 10 entries.
 */
class ProductDetailsRepositoryImpl(
    private val uacapi: Uacapi,
    private val scheduler: Scheduler = Schedulers.io(),
    private val observableCache: ObservableCache<String, ProductDetails> = ObservableCache(
        OBSERVABLE_CACHE_DISC_SIZE,
        scheduler
    ),
) : ProductDetailsRepository {

    private val compositeDisposable = CompositeDisposable()

    init {
        // Registered on the process lifecycle, so the observer lives as long as the app, not any
        // one screen.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                Timber.d("ProductRepositoryImpl.onStop: ")
                // When the whole app goes to the background, pending requests are dropped and
                // cached products cleared, so the next visit fetches again.
                compositeDisposable.clear()
                observableCache.clear()
            }
        })
    }

    override fun getProductDetails(input: GetProductInput): Observable<ProductDetails> {
        Timber.d("ProductRepositoryImpl.getProductByStyleCode: $input")
        val failure = CompletableSubject.create()
        // The request is started before the cache stream is returned; its result arrives later
        // through the cache.
        uacapi.getProductV2(input)
            .subscribeOn(scheduler)
            .doOnSubscribe {
                PerformanceMonitoringCustomTraces.pdpProductLoadTraceStart()
                PerformanceMonitoringCustomTraces.pdpProductCacheTraceStart()
            }
            .doOnSubscribe { Timber.d("ProductRepositoryImpl.uacapi.getProductV2: $input") }
            .subscribe(
                { product ->
                    Timber.d("ProductRepositoryImpl.uacapi.getProductV2: $product")
                    // Only a successful response reaches the cache; on error nothing is put, so
                    // subscribers get no value from this request.
                    product?.let { observableCache.put(input.code, it) }
                    // The load trace is ended on both success and error so it never stays open.
                    PerformanceMonitoringCustomTraces.pdpProductLoadTraceEnd()
                },
                { throwable ->
                    Timber.e(throwable, "ProductRepository.uacapi.getProductV2: $input")
                    PerformanceMonitoringCustomTraces.pdpProductLoadTraceEnd()
                    failure.onError(throwable)
                },
                compositeDisposable
            )
        // The returned stream emits whatever the cache holds for this code, including a value
        // stored by an earlier call.
        return observableCache.get(input.code).doOnNext {
            PerformanceMonitoringCustomTraces.pdpProductCacheTraceEnd()
        }.publish { cached ->
            cached.mergeWith(failure.takeUntil(cached.take(1).ignoreElements()))
        }
    }

}

private const val OBSERVABLE_CACHE_DISC_SIZE = 10
