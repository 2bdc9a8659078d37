package com.ua.zenvenix.ecomm.components.checkout.viewmodel;

import dagger.internal.Factory;

import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataManager;

import javax.inject.Provider;

/**
 * Builds a PaymentMethodViewModel with its no-argument constructor, then field-injects the data
 * manager.
 */
public final class PaymentMethodViewModel_Factory implements Factory<PaymentMethodViewModel> {
  private final Provider<CheckoutDataManager> checkoutDataManagerProvider;

  public PaymentMethodViewModel_Factory(
      Provider<CheckoutDataManager> checkoutDataManagerProvider) {
    this.checkoutDataManagerProvider = checkoutDataManagerProvider;
  }

  @Override
  public PaymentMethodViewModel get() {
    // The constructor takes no arguments, so checkoutDataManager is still unset until the next
    // line runs.
    PaymentMethodViewModel instance = newInstance();
    // Reuses the members injector's static setter so construction and later injection write the
    // same field.
    PaymentMethodViewModel_MembersInjector.injectCheckoutDataManager(instance, checkoutDataManagerProvider.get());
    return instance;
  }

  public static PaymentMethodViewModel_Factory create(
      Provider<CheckoutDataManager> checkoutDataManagerProvider) {
    return new PaymentMethodViewModel_Factory(checkoutDataManagerProvider);
  }

  /**
   * Returns an instance whose checkoutDataManager field has not been set yet.
   */
  public static PaymentMethodViewModel newInstance() {
    return new PaymentMethodViewModel();
  }
}
