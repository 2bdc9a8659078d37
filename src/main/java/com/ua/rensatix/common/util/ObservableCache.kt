package com.ua.rensatix.common.util

import androidx.collection.LruCache
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

class ObservableCache<K : Any, V : Any>(maxSize: Int, private val scheduler: Scheduler) {

    /**
     * Each key maps to a subject and a view of it subscribed on the given scheduler.
     */
    private val lruCache = object : LruCache<K, Pair<PublishSubject<V>, Observable<V>>>(maxSize) {
        // LruCache.get calls this for a missing key, so get and put create an entry on demand.
        override fun create(key: K): Pair<PublishSubject<V>, Observable<V>> {
            Timber.d("ObservableCache.lruCache.create: $key")
            val publishSubject = PublishSubject.create<V>()
            val observable = publishSubject.subscribeOn(scheduler)
            return publishSubject to observable
        }

        // Runs on eviction, replacement and clear, completing subscribers of the dropped subject
        // so they never wait forever.
        override fun entryRemoved(evicted: Boolean, key: K, oldValue: Pair<PublishSubject<V>, Observable<V>>, newValue: Pair<PublishSubject<V>, Observable<V>>?) {
            Timber.d("ObservableCache.lruCache.entryRemoved: evicted:$evicted, key:$key")
            // Make sure any attached subscribers receive an onComplete() call
            oldValue.first.onComplete()
        }
    }

    /**
     * All cache access goes through these synchronized methods, because the subject pairs are
     * created and completed inside LruCache callbacks.
     */
    @Synchronized
    fun get(key: K): Observable<V> {
        Timber.d("ObservableCache.get: $key")
        return lruCache.get(key)?.second ?: Observable.error(ObservableCacheError("ObservableCache.get: $key"))
    }

    @Synchronized
    fun put(key: K, value: V): Observable<V> {
        Timber.d("ObservableCache.put: key:$key, value:$value")
        val pair = lruCache.get(key)
        // A PublishSubject does not replay, so only current subscribers see this value; later ones
        // miss it.
        pair?.first?.onNext(value)
        return pair?.second ?: Observable.error(ObservableCacheError("ObservableCache.put: key:$key, value:$value"))
    }

    @Synchronized
    fun clear() {
        Timber.d("ObservableCache.clear: ")
        lruCache.evictAll()
    }

    class ObservableCacheError(override val message: String) : Throwable()
}
