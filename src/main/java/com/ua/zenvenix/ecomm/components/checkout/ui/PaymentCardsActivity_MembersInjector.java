package com.ua.zenvenix.ecomm.components.checkout.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on a PaymentCardsActivity after construction; each injection pulls from
 * the provider again.
 */
public final class PaymentCardsActivity_MembersInjector implements MembersInjector<PaymentCardsActivity> {

  private final Provider<CheckoutPresenter> presenterProvider;

  public PaymentCardsActivity_MembersInjector(Provider<CheckoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentCardsActivity> create(
      Provider<CheckoutPresenter> presenterProvider) {
    return new PaymentCardsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentCardsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentCardsActivity instance,
      CheckoutPresenter presenter) {
    // Direct field write; presenter must stay non-private for this package to reach it.
    instance.presenter = presenter;
  }
}
