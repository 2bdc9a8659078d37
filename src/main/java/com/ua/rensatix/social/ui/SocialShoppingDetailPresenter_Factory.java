package com.ua.rensatix.social.ui;

import dagger.internal.Factory;

import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager;

import javax.inject.Provider;

/**
 * Factory that builds a new presenter on every get call; no instance is cached here.
 */
public final class SocialShoppingDetailPresenter_Factory implements Factory<SocialShoppingDetailPresenter> {
  private final Provider<ProductDataManager> productDataManagerProvider;

  public SocialShoppingDetailPresenter_Factory(
      Provider<ProductDataManager> productDataManagerProvider) {
    this.productDataManagerProvider = productDataManagerProvider;
  }

  @Override
  public SocialShoppingDetailPresenter get() {
    // The data manager is fetched from its provider at each call, so scoping is decided by that
    // provider.
    return newInstance(productDataManagerProvider.get());
  }

  /**
   * Entry point for the generated component, which wraps the provider once and reuses this
   * factory.
   */
  public static SocialShoppingDetailPresenter_Factory create(
      Provider<ProductDataManager> productDataManagerProvider) {
    return new SocialShoppingDetailPresenter_Factory(productDataManagerProvider);
  }

  /** Proxies {@link SocialShoppingDetailPresenter#SocialShoppingDetailPresenter(ProductDataManager)} */
  public static SocialShoppingDetailPresenter newInstance(ProductDataManager productDataManager) {
    return new SocialShoppingDetailPresenter(productDataManager);
  }
}
