package com.ua.rensatix.common.data;

import android.content.Context;
import android.util.LruCache;

import com.ua.rensatix.common.app.ShopPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AppUpdatesManager, resolving its context, LRU cache and preference manager from providers
 * on each get().
 */
public final class AppUpdatesManager_Factory implements Factory<AppUpdatesManager> {
    private final Provider<Context> contextProvider;
    private final Provider<LruCache<Object, Object>> lruCacheProvider;
    private final Provider<ShopPreferenceManager> preferenceManagerProvider;

    /**
     * Providers are only stored here; nothing is resolved until get().
     */
    public AppUpdatesManager_Factory(Provider<Context> contextProvider, Provider<LruCache<Object, Object>> lruCacheProvider, Provider<ShopPreferenceManager> preferenceManagerProvider) {
        this.contextProvider = contextProvider;
        this.lruCacheProvider = lruCacheProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    public static AppUpdatesManager_Factory create(Provider<Context> contextProvider, Provider<LruCache<Object, Object>> lruCacheProvider, Provider<ShopPreferenceManager> preferenceManagerProvider) {
        return new AppUpdatesManager_Factory(contextProvider, lruCacheProvider, preferenceManagerProvider);
    }

    /**
     * Direct construction; argument order must match the AppUpdatesManager constructor.
     */
    public static AppUpdatesManager newInstance(Context context, LruCache<Object, Object> lruCache, ShopPreferenceManager shopPreferenceManager) {
        return new AppUpdatesManager(context, lruCache, shopPreferenceManager);
    }

    @Override
    public AppUpdatesManager get() {
        return newInstance(this.contextProvider.get(), this.lruCacheProvider.get(), this.preferenceManagerProvider.get());
    }
}
