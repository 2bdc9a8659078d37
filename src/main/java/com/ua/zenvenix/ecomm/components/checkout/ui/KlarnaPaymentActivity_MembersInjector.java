package com.ua.zenvenix.ecomm.components.checkout.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on a KlarnaPaymentActivity after construction; each injection pulls
 * from the provider again.
 */
public final class KlarnaPaymentActivity_MembersInjector implements MembersInjector<KlarnaPaymentActivity> {

  private final Provider<CheckoutPresenter> presenterProvider;

  public KlarnaPaymentActivity_MembersInjector(Provider<CheckoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KlarnaPaymentActivity> create(
      Provider<CheckoutPresenter> presenterProvider) {
    return new KlarnaPaymentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KlarnaPaymentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(KlarnaPaymentActivity instance,
      CheckoutPresenter presenter) {
    // Direct field write; presenter must stay non-private for this package to reach it.
    instance.presenter = presenter;
  }
}
