package com.ua.zenvenix.ecomm.components.checkout.viewmodel;

import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets checkoutDataManager on a PaymentMethodViewModel; the factory above calls the static setter
 * directly instead of going through an instance.
 */
public final class PaymentMethodViewModel_MembersInjector implements MembersInjector<PaymentMethodViewModel> {

  private final Provider<CheckoutDataManager> checkoutDataManagerProvider;

  public PaymentMethodViewModel_MembersInjector(
      Provider<CheckoutDataManager> checkoutDataManagerProvider) {
    this.checkoutDataManagerProvider = checkoutDataManagerProvider;
  }

  public static MembersInjector<PaymentMethodViewModel> create(
      Provider<CheckoutDataManager> checkoutDataManagerProvider) {
    return new PaymentMethodViewModel_MembersInjector(checkoutDataManagerProvider);
  }

  @Override
  public void injectMembers(PaymentMethodViewModel instance) {
    // Fetches a manager from the provider on every call; scoping decides whether instances share
    // it.
    injectCheckoutDataManager(instance, checkoutDataManagerProvider.get());
  }

  public static void injectCheckoutDataManager(PaymentMethodViewModel instance,
      CheckoutDataManager checkoutDataManager) {
    // Field is written directly, so it must stay non-private in this package.
    instance.checkoutDataManager = checkoutDataManager;
  }
}
