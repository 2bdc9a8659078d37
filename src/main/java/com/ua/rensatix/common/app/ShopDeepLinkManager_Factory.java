package com.ua.rensatix.common.app;

import android.util.LruCache;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.zenvenix.ecomm.uacapi.Uacapi;
import com.ua.rensatix.common.data.ShopConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The managed class is built with a no-argument constructor and then filled by field injection, so
 * its fields are null between newInstance and the last inject call.
 */
public final class ShopDeepLinkManager_Factory implements Factory<ShopDeepLinkManager> {
  private final Provider<ShopPreferenceManager> preferenceManagerProvider;
  private final Provider<ShopConfig> shopConfigProvider;
  private final Provider<IdentityManager> identityManagerProvider;
  private final Provider<LruCache<Object, Object>> lruCacheProvider;
  private final Provider<Uacapi> uacapiProvider;

  public ShopDeepLinkManager_Factory(Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<ShopConfig> shopConfigProvider,
      Provider<IdentityManager> identityManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider, Provider<Uacapi> uacapiProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.shopConfigProvider = shopConfigProvider;
    this.identityManagerProvider = identityManagerProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.uacapiProvider = uacapiProvider;
  }

  @Override
  public ShopDeepLinkManager get() {
    // The five inject calls must follow construction and come before return; a caller of
    // newInstance alone gets an object with no dependencies.
    ShopDeepLinkManager instance = newInstance();
    // The MembersInjector's static setters are reused so that field writing exists in one place
    // for both construction paths.
    ShopDeepLinkManager_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    ShopDeepLinkManager_MembersInjector.injectShopConfig(instance, shopConfigProvider.get());
    ShopDeepLinkManager_MembersInjector.injectIdentityManager(instance, identityManagerProvider.get());
    ShopDeepLinkManager_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    ShopDeepLinkManager_MembersInjector.injectUacapi(instance, uacapiProvider.get());
    return instance;
  }

  public static ShopDeepLinkManager_Factory create(
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<ShopConfig> shopConfigProvider,
      Provider<IdentityManager> identityManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider, Provider<Uacapi> uacapiProvider) {
    return new ShopDeepLinkManager_Factory(preferenceManagerProvider, shopConfigProvider, identityManagerProvider, lruCacheProvider, uacapiProvider);
  }

  /**
   * Returns a bare instance; all dependencies still have to be assigned afterwards.
   */
  public static ShopDeepLinkManager newInstance() {
    return new ShopDeepLinkManager();
  }
}
