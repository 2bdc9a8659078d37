package com.ua.rensatix.common.app;

import android.util.LruCache;

import com.ua.dallavex.IdentityManager;
import com.ua.zenvenix.ecomm.components.checkout.data.PayPalManager;
import com.ua.rensatix.common.data.ShopConfig;


/**
 * The application holds two identity managers with different types. injectOldIdentityManager takes
 * the ecomm one, and injectIdentityManager takes com.ua.dallavex.IdentityManager.
 */
public final class ShopApplication_MembersInjector {
  public static void injectPreferenceManager(ShopApplication instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * The fully qualified parameter type is needed because the import already binds IdentityManager
   * to the com.ua.dallavex class.
   */
  public static void injectOldIdentityManager(ShopApplication instance,
      com.ua.zenvenix.ecomm.components.common.IdentityManager oldIdentityManager) {
    instance.oldIdentityManager = oldIdentityManager;
  }

  public static void injectIdentityManager(ShopApplication instance,
      IdentityManager identityManager) {
    instance.identityManager = identityManager;
  }

  public static void injectShopConfig(ShopApplication instance, ShopConfig shopConfig) {
    instance.shopConfig = shopConfig;
  }

  public static void injectLruCache(ShopApplication instance, LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }

  public static void injectPaypalManager(ShopApplication instance, PayPalManager paypalManager) {
    instance.paypalManager = paypalManager;
  }
}
