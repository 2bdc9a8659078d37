package com.ua.rensatix.common.ui;

import dagger.internal.Factory;

import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager;
import com.ua.rensatix.search.data.SearchDataManager;

import javax.inject.Provider;

/**
 * Builds a ModuleBuilderPresenter from search and product data managers, asking both providers
 * again on each get().
 */
public final class ModuleBuilderPresenter_Factory implements Factory<ModuleBuilderPresenter> {
  private final Provider<SearchDataManager> searchDataManagerProvider;

  private final Provider<ProductDataManager> productDataManagerProvider;

  public ModuleBuilderPresenter_Factory(
      Provider<SearchDataManager> searchDataManagerProvider,
      Provider<ProductDataManager> productDataManagerProvider) {
    this.searchDataManagerProvider = searchDataManagerProvider;
    this.productDataManagerProvider = productDataManagerProvider;
  }

  @Override
  public ModuleBuilderPresenter get() {
    // Search manager first, product manager second, matching the constructor.
    return newInstance(searchDataManagerProvider.get(), productDataManagerProvider.get());
  }

  public static ModuleBuilderPresenter_Factory create(
      Provider<SearchDataManager> searchDataManagerProvider,
      Provider<ProductDataManager> productDataManagerProvider) {
    return new ModuleBuilderPresenter_Factory(searchDataManagerProvider, productDataManagerProvider);
  }

  /**
   * Constructs without providers, for callers holding resolved values.
   */
  public static ModuleBuilderPresenter newInstance(SearchDataManager searchDataManager,
      ProductDataManager productDataManager) {
    return new ModuleBuilderPresenter(searchDataManager, productDataManager);
  }
}
