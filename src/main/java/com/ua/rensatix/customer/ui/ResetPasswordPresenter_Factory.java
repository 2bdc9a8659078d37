package com.ua.rensatix.customer.ui;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ResetPasswordPresenter, which takes an IdentityManager despite the provider
 * field name.
 */
public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final Provider<IdentityManager> dataManagerProvider;

  public ResetPasswordPresenter_Factory(Provider<IdentityManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    // A fresh IdentityManager lookup and a new presenter on every call.
    return newInstance(dataManagerProvider.get());
  }

  public static ResetPasswordPresenter_Factory create(
      Provider<IdentityManager> dataManagerProvider) {
    return new ResetPasswordPresenter_Factory(dataManagerProvider);
  }

  /**
   * Constructs the presenter without any provider, for callers that already hold the dependency.
   */
  public static ResetPasswordPresenter newInstance(IdentityManager dataManager) {
    return new ResetPasswordPresenter(dataManager);
  }
}
