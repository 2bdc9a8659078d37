package com.ua.rensatix.search.data;

import com.ua.zenvenix.ecomm.uacapi.Uacapi;
import com.ua.rensatix.common.app.ShopPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for generating
 * {@link SearchDataManager}.
 */
public final class SearchDataManager_Factory implements Factory<SearchDataManager> {
  /**
   * Providers are kept rather than values, so each get() resolves fresh dependencies.
   */
  private final Provider<Uacapi> uacapiProvider;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  public SearchDataManager_Factory(Provider<Uacapi> uacapiProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider) {
    this.uacapiProvider = uacapiProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SearchDataManager get() {
    // A new SearchDataManager is built on every call; reuse depends on how the providers scope
    // their values.
    return newInstance(uacapiProvider.get(), preferenceManagerProvider.get());
  }

  public static SearchDataManager_Factory create(Provider<Uacapi> uacapiProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider) {
    return new SearchDataManager_Factory(uacapiProvider, preferenceManagerProvider);
  }

  /**
   * Builds the manager directly, bypassing the providers.
   */
  public static SearchDataManager newInstance(Uacapi uacapi,
      ShopPreferenceManager preferenceManager) {
    return new SearchDataManager(uacapi, preferenceManager);
  }
}
