package com.ua.rensatix.common.service;

import android.util.LruCache;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.ShopStartupManager;


/**
 * Field setters for ShopStartupJobIntentService; the service's fields stay unset until these run,
 * so they must run before the service uses them.
 */
public final class ShopStartupJobIntentService_MembersInjector {
  /**
   * Stores the manager built elsewhere, such as by ShopStartupManager_Factory, without creating
   * one.
   */
  public static void injectShopStartupManager(ShopStartupJobIntentService instance,
      ShopStartupManager shopStartupManager) {
    instance.shopStartupManager = shopStartupManager;
  }

  public static void injectLruCache(ShopStartupJobIntentService instance,
      LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }

  public static void injectPreferenceManager(ShopStartupJobIntentService instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectIdentityManager(ShopStartupJobIntentService instance,
      IdentityManager identityManager) {
    instance.identityManager = identityManager;
  }
}
