package com.ua.zenvenix.ecomm.components.checkout.viewmodel;

import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the checkoutDataManager field of an existing CheckoutViewModel; the view model itself is
 * created elsewhere.
 */
public final class CheckoutViewModel_MembersInjector implements MembersInjector<CheckoutViewModel> {

  private final Provider<CheckoutDataManager> checkoutDataManagerProvider;

  public CheckoutViewModel_MembersInjector(
      Provider<CheckoutDataManager> checkoutDataManagerProvider) {
    this.checkoutDataManagerProvider = checkoutDataManagerProvider;
  }

  public static MembersInjector<CheckoutViewModel> create(
      Provider<CheckoutDataManager> checkoutDataManagerProvider) {
    return new CheckoutViewModel_MembersInjector(checkoutDataManagerProvider);
  }

  @Override
  public void injectMembers(CheckoutViewModel instance) {
    // One provider lookup per injection, so repeated calls may hand different managers unless the
    // provider is scoped.
    injectCheckoutDataManager(instance, checkoutDataManagerProvider.get());
  }

  public static void injectCheckoutDataManager(CheckoutViewModel instance,
      CheckoutDataManager checkoutDataManager) {
    // Field is written directly, so it must stay non-private in this package.
    instance.checkoutDataManager = checkoutDataManager;
  }
}
