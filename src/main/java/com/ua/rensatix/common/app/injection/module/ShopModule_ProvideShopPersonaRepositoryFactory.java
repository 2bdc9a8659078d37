package com.ua.rensatix.common.app.injection.module;

import android.util.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.zenvenix.ecomm.components.shop.persona.ShopPersonaRepo;
import com.ua.rensatix.common.app.ShopPreferenceManager;

import javax.inject.Provider;

/**
 * Combines identity, the shared LruCache and preferences into one persona repository built by the
 * module.
 */
public final class ShopModule_ProvideShopPersonaRepositoryFactory implements Factory<ShopPersonaRepo> {
  private final ShopModule module;

  private final Provider<IdentityManager> identityManagerProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  public ShopModule_ProvideShopPersonaRepositoryFactory(ShopModule module,
      Provider<IdentityManager> identityManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.identityManagerProvider = identityManagerProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Resolves all three providers on each call, in argument order; any scoping of the result is
   * left to the component that holds this factory.
   */
  @Override
  public ShopPersonaRepo get() {
    return provideShopPersonaRepository(module, identityManagerProvider.get(), lruCacheProvider.get(), preferenceManagerProvider.get());
  }

  public static ShopModule_ProvideShopPersonaRepositoryFactory create(ShopModule module,
      Provider<IdentityManager> identityManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider) {
    return new ShopModule_ProvideShopPersonaRepositoryFactory(module, identityManagerProvider, lruCacheProvider, preferenceManagerProvider);
  }

  /**
   * The module method must return a non-null repository; a null throws here so injected fields
   * never hold null.
   */
  public static ShopPersonaRepo provideShopPersonaRepository(ShopModule instance,
      IdentityManager identityManager, LruCache<Object, Object> cache,
      ShopPreferenceManager preferenceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideShopPersonaRepository(identityManager, cache, preferenceManager));
  }
}
