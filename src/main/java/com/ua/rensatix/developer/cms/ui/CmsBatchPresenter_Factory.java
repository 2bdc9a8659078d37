package com.ua.rensatix.developer.cms.ui;

import dagger.internal.Factory;

import com.ua.rensatix.common.app.ShopPreferenceManager;

import javax.inject.Provider;

/**
 * Holds a provider rather than a preference manager, so each get() builds a new presenter with
 * whatever instance the provider hands back at that moment.
 */
public final class CmsBatchPresenter_Factory implements Factory<CmsBatchPresenter> {
  private final Provider<ShopPreferenceManager> shopPreferenceManagerProvider;

  public CmsBatchPresenter_Factory(
      Provider<ShopPreferenceManager> shopPreferenceManagerProvider) {
    this.shopPreferenceManagerProvider = shopPreferenceManagerProvider;
  }

  @Override
  public CmsBatchPresenter get() {
    // No caching here: every call returns a fresh presenter.
    return newInstance(shopPreferenceManagerProvider.get());
  }

  public static CmsBatchPresenter_Factory create(
      Provider<ShopPreferenceManager> shopPreferenceManagerProvider) {
    return new CmsBatchPresenter_Factory(shopPreferenceManagerProvider);
  }

  /**
   * Lets callers that already have a preference manager build the presenter without going through
   * a provider.
   */
  public static CmsBatchPresenter newInstance(ShopPreferenceManager shopPreferenceManager) {
    return new CmsBatchPresenter(shopPreferenceManager);
  }
}
