package com.ua.rensatix.bag.data;

import android.util.LruCache;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.zenvenix.ecomm.uacapi.Uacapi;
import com.ua.rensatix.common.data.NewRelicEventManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BasketDataManager on every call to get; whether instances are shared is decided by
 * whoever wraps this factory, not here.
 */
public final class BasketDataManager_Factory implements Factory<BasketDataManager> {
  private final Provider<Uacapi> uacapiProvider;

  /**
   * The cache is typed Object to Object, so the same LruCache binding can be handed to every class
   * that asks for this generic type.
   */
  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  private final Provider<IdentityManager> identityManagerProvider;

  private final Provider<NewRelicEventManager> newRelicEventManagerProvider;

  public BasketDataManager_Factory(
      Provider<Uacapi> uacapiProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<IdentityManager> identityManagerProvider,
      Provider<NewRelicEventManager> newRelicEventManagerProvider) {
    this.uacapiProvider = uacapiProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.identityManagerProvider = identityManagerProvider;
    this.newRelicEventManagerProvider = newRelicEventManagerProvider;
  }

  /**
   * Each provider is asked for its value only at this point, so a provider that cannot supply
   * fails when the manager is built, not when the factory is created.
   */
  @Override
  public BasketDataManager get() {
    return newInstance(
        uacapiProvider.get(),
        lruCacheProvider.get(),
        identityManagerProvider.get(),
        newRelicEventManagerProvider.get());
  }

  /**
   * Keeps the argument order of the constructor below; swapping two providers of different types
   * fails to compile, but the order still has to follow newInstance.
   */
  public static BasketDataManager_Factory create(
      Provider<Uacapi> uacapiProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<IdentityManager> identityManagerProvider,
      Provider<NewRelicEventManager> newRelicEventManagerProvider) {
    return new BasketDataManager_Factory(
        uacapiProvider, lruCacheProvider, identityManagerProvider, newRelicEventManagerProvider);
  }

  /** Proxies {@link BasketDataManager#BasketDataManager(Uacapi, LruCache, IdentityManager, NewRelicEventManager)}.*/
  public static BasketDataManager newInstance(
      Uacapi uacapi,
      LruCache<Object, Object> lruCache,
      IdentityManager identityManager,
      NewRelicEventManager newRelicEventManager) {
    // Arguments pass through unchanged and are not checked for null here.
    return new BasketDataManager(uacapi, lruCache, identityManager, newRelicEventManager);
  }
}
