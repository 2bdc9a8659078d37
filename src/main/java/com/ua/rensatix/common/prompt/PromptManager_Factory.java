package com.ua.rensatix.common.prompt;

import android.content.Context;
import android.util.LruCache;

import dagger.internal.Factory;

import com.ua.rensatix.common.app.ShopPreferenceManager;

import javax.inject.Provider;

/**
 * Builds a PromptManager from a Context, the shop preferences and the shared LruCache, resolving
 * each provider anew on every get().
 */
public final class PromptManager_Factory implements Factory<PromptManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  public PromptManager_Factory(
      Provider<Context> contextProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.lruCacheProvider = lruCacheProvider;
  }

  @Override
  public PromptManager get() {
    // Argument order follows the PromptManager constructor: context, preferences, then cache.
    return newInstance(contextProvider.get(), preferenceManagerProvider.get(), lruCacheProvider.get());
  }

  public static PromptManager_Factory create(
      Provider<Context> contextProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider) {
    return new PromptManager_Factory(contextProvider, preferenceManagerProvider, lruCacheProvider);
  }

  /**
   * Constructs without providers, for callers holding resolved values.
   */
  public static PromptManager newInstance(Context context,
      ShopPreferenceManager preferenceManager, LruCache<Object, Object> lruCache) {
    return new PromptManager(context, preferenceManager, lruCache);
  }
}
