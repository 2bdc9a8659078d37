/*
 * Dagger wires this factory through create with three providers. get pulls a fresh value from each
 * provider every time and passes them to newInstance, so this class caches nothing and any reuse
 * comes from the providers' own scoping. newInstance can also be called directly with ready-made
 * dependencies.
 */
package com.ua.zenvenix.ecomm.components.common.ui;

import android.util.LruCache;

import dagger.internal.Factory;

import com.ua.zenvenix.ecomm.components.savedItems.data.SavedItemsDataManager;

import javax.inject.Provider;

/**
 * Dagger factory for SavedItemsPresenter: a new presenter on each get(), its dependencies read
 * from the providers then.
 */
public final class SavedItemsPresenter_Factory implements Factory<SavedItemsPresenter> {
  private final Provider<SavedItemReposUi> savedItemReposUiProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  private final Provider<SavedItemsDataManager> savedItemsDataManagerProvider;

  public SavedItemsPresenter_Factory(Provider<SavedItemReposUi> savedItemReposUiProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<SavedItemsDataManager> savedItemsDataManagerProvider) {
    this.savedItemReposUiProvider = savedItemReposUiProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.savedItemsDataManagerProvider = savedItemsDataManagerProvider;
  }

  @Override
  public SavedItemsPresenter get() {
    // The providers are read in the presenter constructor's parameter order, once per get.
    return newInstance(savedItemReposUiProvider.get(), lruCacheProvider.get(), savedItemsDataManagerProvider.get());
  }

  public static SavedItemsPresenter_Factory create(Provider<SavedItemReposUi> savedItemReposUiProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<SavedItemsDataManager> savedItemsDataManagerProvider) {
    return new SavedItemsPresenter_Factory(savedItemReposUiProvider, lruCacheProvider, savedItemsDataManagerProvider);
  }

  /**
   * The same constructor call that get uses, without any providers.
   */
  public static SavedItemsPresenter newInstance(SavedItemReposUi savedItemReposUi,
      LruCache<Object, Object> lruCache, SavedItemsDataManager savedItemsDataManager) {
    return new SavedItemsPresenter(savedItemReposUi, lruCache, savedItemsDataManager);
  }
}
