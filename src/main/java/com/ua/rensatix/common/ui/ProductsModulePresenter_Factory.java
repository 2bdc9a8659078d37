package com.ua.rensatix.common.ui;

import dagger.internal.Factory;

import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager;
import com.ua.rensatix.search.data.SearchDataManager;

import javax.inject.Provider;

/**
 * Builds a ProductsModulePresenter from the same two managers as ModuleBuilderPresenter_Factory,
 * resolved fresh on each get().
 */
public final class ProductsModulePresenter_Factory implements Factory<ProductsModulePresenter> {
  private final Provider<SearchDataManager> searchDataManagerProvider;

  private final Provider<ProductDataManager> productDataManagerProvider;

  public ProductsModulePresenter_Factory(
      Provider<SearchDataManager> searchDataManagerProvider,
      Provider<ProductDataManager> productDataManagerProvider) {
    this.searchDataManagerProvider = searchDataManagerProvider;
    this.productDataManagerProvider = productDataManagerProvider;
  }

  @Override
  public ProductsModulePresenter get() {
    // Search manager first, product manager second, matching the constructor.
    return newInstance(searchDataManagerProvider.get(), productDataManagerProvider.get());
  }

  public static ProductsModulePresenter_Factory create(
      Provider<SearchDataManager> searchDataManagerProvider,
      Provider<ProductDataManager> productDataManagerProvider) {
    return new ProductsModulePresenter_Factory(searchDataManagerProvider, productDataManagerProvider);
  }

  /**
   * Constructs without providers, for callers holding resolved values.
   */
  public static ProductsModulePresenter newInstance(SearchDataManager searchDataManager,
      ProductDataManager productDataManager) {
    return new ProductsModulePresenter(searchDataManager, productDataManager);
  }
}
