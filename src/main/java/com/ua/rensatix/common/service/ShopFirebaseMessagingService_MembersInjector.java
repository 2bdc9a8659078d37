package com.ua.rensatix.common.service;

import android.util.LruCache;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.rensatix.common.app.ShopPreferenceManager;


/**
 * Field setters for ShopFirebaseMessagingService; each writes one field directly, so the fields
 * must not be private.
 */
public final class ShopFirebaseMessagingService_MembersInjector {
  /**
   * Assigns whatever cache is passed, including null; no check is made here.
   */
  public static void injectLruCache(ShopFirebaseMessagingService instance,
      LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }

  public static void injectPreferenceManager(ShopFirebaseMessagingService instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectIdentityManager(ShopFirebaseMessagingService instance,
      IdentityManager identityManager) {
    instance.identityManager = identityManager;
  }
}
