package com.ua.zenvenix.ecomm.components.checkout.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for GiftCardActivity. It sets the presenter field on an instance that
 * something else has already built.
 */
public final class GiftCardActivity_MembersInjector implements MembersInjector<GiftCardActivity> {
  private final Provider<CheckoutPresenter> presenterProvider;

  public GiftCardActivity_MembersInjector(Provider<CheckoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GiftCardActivity> create(
      Provider<CheckoutPresenter> presenterProvider) {
    return new GiftCardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GiftCardActivity instance) {
    // A fresh get() is made on every injection, so scoping decides whether activities share a
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GiftCardActivity instance, CheckoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
