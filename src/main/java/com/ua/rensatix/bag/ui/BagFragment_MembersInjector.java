package com.ua.rensatix.bag.ui;

import android.util.LruCache;

import com.squareup.picasso.Picasso;
import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder;
import com.ua.rensatix.common.app.ShopPersistentPreferenceManager;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;
import com.ua.rensatix.common.data.NewRelicEventManager;
import com.ua.rensatix.common.data.ShopConfig;

import dagger.MembersInjector;

/**
 * Sets fields on the fragment directly, so each field has to stay visible from this package and
 * keep the parameter's type.
 */
public final class BagFragment_MembersInjector implements MembersInjector<BagFragment> {
  public static void injectPicasso(BagFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectPreferenceManager(
      BagFragment instance, ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectIdentityManager(
      BagFragment instance, IdentityManager identityManager) {
    instance.identityManager = identityManager;
  }

  public static void injectNewRelicEventManager(
      BagFragment instance, NewRelicEventManager newRelicEventManager) {
    instance.newRelicEventManager = newRelicEventManager;
  }

  /**
   * Only stores the builder; picture addresses are built inside the fragment.
   */
  public static void injectScene7UrlBuilder(
      BagFragment instance, Scene7UrlBuilder scene7UrlBuilder) {
    instance.scene7UrlBuilder = scene7UrlBuilder;
  }

  public static void injectShopConfig(
      BagFragment instance, ShopConfig shopConfig) {
    instance.shopConfig = shopConfig;
  }

  /**
   * The fragment gets both the persistent and the regular preference manager, each through its own
   * method; the two are not interchangeable.
   */
  public static void injectPersistentPreferenceManager(
      BagFragment instance,
      ShopPersistentPreferenceManager persistentPreferenceManager) {
    instance.persistentPreferenceManager = persistentPreferenceManager;
  }

  public static void injectAnalyticsManager(
      BagFragment instance, AnalyticsManagerImpl analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Takes the same Object-keyed LruCache type that the bag data manager and presenter use.
   */
  public static void injectLruCache(
      BagFragment instance, LruCache<Object, Object> lruCache) {
    instance.lruCache = lruCache;
  }
}
