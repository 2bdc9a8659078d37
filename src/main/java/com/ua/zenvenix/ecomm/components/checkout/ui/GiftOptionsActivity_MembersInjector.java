package com.ua.zenvenix.ecomm.components.checkout.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the checkoutPresenter field on a GiftOptionsActivity once the activity instance exists.
 */
public final class GiftOptionsActivity_MembersInjector
    implements MembersInjector<GiftOptionsActivity> {
  private final Provider<CheckoutPresenter> checkoutPresenterProvider;

  public GiftOptionsActivity_MembersInjector(
      Provider<CheckoutPresenter> checkoutPresenterProvider) {
    this.checkoutPresenterProvider = checkoutPresenterProvider;
  }

  public static MembersInjector<GiftOptionsActivity> create(
      Provider<CheckoutPresenter> checkoutPresenterProvider) {
    return new GiftOptionsActivity_MembersInjector(checkoutPresenterProvider);
  }

  @Override
  public void injectMembers(GiftOptionsActivity instance) {
    injectCheckoutPresenter(instance, checkoutPresenterProvider.get());
  }

  public static void injectCheckoutPresenter(GiftOptionsActivity instance,
      CheckoutPresenter checkoutPresenter) {
    // Direct field write; checkoutPresenter must stay visible within this package for this to
    // compile.
    instance.checkoutPresenter = checkoutPresenter;
  }
}
