package com.ua.zenvenix.ecomm.components.common

import android.util.LruCache
import javax.inject.Inject
import javax.inject.Singleton
import rx.subscriptions.CompositeSubscription

@Singleton
class PreferencesDataManager @Inject constructor(private val lruCache: LruCache<Any, Any>) {
    private val subscriptions: CompositeSubscription = CompositeSubscription()
}
