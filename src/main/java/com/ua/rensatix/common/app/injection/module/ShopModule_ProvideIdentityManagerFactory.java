package com.ua.rensatix.common.app.injection.module;

import android.util.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.zenvenix.ecomm.uacapi.Uacapi;
import com.ua.zenvenix.ecomm.uacapi.service.network.AuthService;
import com.ua.rensatix.common.app.ShopPreferenceManager;

import javax.inject.Provider;

/**
 * Factory for the ecomm IdentityManager, distinct from the com.ua.dallavex IdentityManager built
 * by ProvideOktaIdentityManagerFactory despite the shared simple name.
 */
public final class ShopModule_ProvideIdentityManagerFactory implements Factory<IdentityManager> {
  private final ShopModule module;

  private final Provider<Uacapi> uacapiProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * The cache is typed with Object keys and values, matching ProvideLruCacheFactory;
   * ProvideProductDataManagerFactory takes the same provider type, so whether both get one cache
   * depends on that provider's scope.
   */
  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  /**
   * Stores four providers without resolving them; nothing is built until get().
   */
  public ShopModule_ProvideIdentityManagerFactory(
      ShopModule module,
      Provider<Uacapi> uacapiProvider,
      Provider<AuthService> authServiceProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.uacapiProvider = uacapiProvider;
    this.authServiceProvider = authServiceProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public IdentityManager get() {
    // Each call resolves Uacapi, AuthService, the cache and preferences in that order before
    // delegating to the module.
    return provideIdentityManager(
        module,
        uacapiProvider.get(),
        authServiceProvider.get(),
        lruCacheProvider.get(),
        preferenceManagerProvider.get());
  }

  public static ShopModule_ProvideIdentityManagerFactory create(
      ShopModule module,
      Provider<Uacapi> uacapiProvider,
      Provider<AuthService> authServiceProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider) {
    return new ShopModule_ProvideIdentityManagerFactory(
        module, uacapiProvider, authServiceProvider, lruCacheProvider, preferenceManagerProvider);
  }

  /** Proxies {@link ShopModule#provideIdentityManager(Uacapi, AuthService, LruCache, ShopPreferenceManager)}. */
  public static IdentityManager provideIdentityManager(
      ShopModule instance,
      Uacapi uacapi,
      AuthService authService,
      LruCache<Object, Object> lruCache,
      ShopPreferenceManager preferenceManager) {
    // A null IdentityManager from the module fails at provision time instead of being injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideIdentityManager(uacapi, authService, lruCache, preferenceManager));
  }
}
