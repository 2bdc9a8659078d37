package com.ua.zenvenix.ecomm.components.checkout.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on a ShippingMethodListActivity after construction; each injection asks
 * the provider anew.
 */
public final class ShippingMethodListActivity_MembersInjector implements MembersInjector<ShippingMethodListActivity> {

  private final Provider<CheckoutPresenter> presenterProvider;

  public ShippingMethodListActivity_MembersInjector(
      Provider<CheckoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShippingMethodListActivity> create(
      Provider<CheckoutPresenter> presenterProvider) {
    return new ShippingMethodListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShippingMethodListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShippingMethodListActivity instance,
      CheckoutPresenter presenter) {
    // Direct field write; presenter must stay non-private so code in this package can set it.
    instance.presenter = presenter;
  }
}
