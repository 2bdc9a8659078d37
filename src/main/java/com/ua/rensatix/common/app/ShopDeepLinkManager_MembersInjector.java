package com.ua.rensatix.common.app;

import android.util.LruCache;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.zenvenix.ecomm.uacapi.Uacapi;
import com.ua.rensatix.common.data.ShopConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for ShopDeepLinkManager, used both by its factory and for instances created
 * elsewhere.
 */
public final class ShopDeepLinkManager_MembersInjector implements MembersInjector<ShopDeepLinkManager> {
  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  private final Provider<ShopConfig> shopConfigProvider;

  private final Provider<IdentityManager> identityManagerProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  private final Provider<Uacapi> uacapiProvider;

  public ShopDeepLinkManager_MembersInjector(
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<ShopConfig> shopConfigProvider,
      Provider<IdentityManager> identityManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider, Provider<Uacapi> uacapiProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.shopConfigProvider = shopConfigProvider;
    this.identityManagerProvider = identityManagerProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.uacapiProvider = uacapiProvider;
  }

  public static MembersInjector<ShopDeepLinkManager> create(
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<ShopConfig> shopConfigProvider,
      Provider<IdentityManager> identityManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider, Provider<Uacapi> uacapiProvider) {
    return new ShopDeepLinkManager_MembersInjector(preferenceManagerProvider, shopConfigProvider, identityManagerProvider, lruCacheProvider, uacapiProvider);
  }

  @Override
  public void injectMembers(ShopDeepLinkManager instance) {
    // Order mirrors the factory's get(), so both paths leave the object in the same state.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectShopConfig(instance, shopConfigProvider.get());
    injectIdentityManager(instance, identityManagerProvider.get());
    injectLruCache(instance, lruCacheProvider.get());
    injectUacapi(instance, uacapiProvider.get());
  }

  public static void injectPreferenceManager(ShopDeepLinkManager instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectShopConfig(ShopDeepLinkManager instance, ShopConfig shopConfig) {
    instance.shopConfig = shopConfig;
  }

  public static void injectIdentityManager(ShopDeepLinkManager instance,
      IdentityManager identityManager) {
    instance.identityManager = identityManager;
  }

  /**
   * The cache is typed Object to Object, so its keys and values are not checked by type here;
   * readers must cast what they get.
   */
  public static void injectLruCache(ShopDeepLinkManager instance, LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }

  /**
   * The field is replaced, not merged; a second injection drops the earlier client.
   */
  public static void injectUacapi(ShopDeepLinkManager instance, Uacapi uacapi) {
    instance.uacapi = uacapi;
  }
}
