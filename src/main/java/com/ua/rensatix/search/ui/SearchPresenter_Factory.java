package com.ua.rensatix.search.ui;

import android.util.LruCache;

import dagger.internal.Factory;

import com.ua.rensatix.search.data.SearchDataManager;

import javax.inject.Provider;

/**
 * Provides a new SearchPresenter on each get(), and the singleton scope comes only from the
 * providers themselves.
 */
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<SearchDataManager> uacapiSearchDataManagerProvider;

  private final Provider<LruCache<Object, Object>> lruCacheInstanceProvider;

  public SearchPresenter_Factory(Provider<SearchDataManager> uacapiSearchDataManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheInstanceProvider) {
    this.uacapiSearchDataManagerProvider = uacapiSearchDataManagerProvider;
    this.lruCacheInstanceProvider = lruCacheInstanceProvider;
  }

  @Override
  public SearchPresenter get() {
    // Both dependencies are resolved at call time, so each get() sees whatever the providers
    // return then.
    return newInstance(uacapiSearchDataManagerProvider.get(), lruCacheInstanceProvider.get());
  }

  public static SearchPresenter_Factory create(
      Provider<SearchDataManager> uacapiSearchDataManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheInstanceProvider) {
    return new SearchPresenter_Factory(uacapiSearchDataManagerProvider, lruCacheInstanceProvider);
  }

  /**
   * The constructor argument order, data manager first and cache second, must match the
   * SearchPresenter constructor.
   */
  public static SearchPresenter newInstance(SearchDataManager uacapiSearchDataManager,
      LruCache<Object, Object> lruCacheInstance) {
    return new SearchPresenter(uacapiSearchDataManager, lruCacheInstance);
  }
}
