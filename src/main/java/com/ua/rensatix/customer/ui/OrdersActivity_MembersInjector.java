package com.ua.rensatix.customer.ui;

import dagger.MembersInjector;

/**
 * Writes the presenter field directly; it must stay visible to this package.
 */
public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {
  public static void injectPresenter(OrdersActivity instance, OrdersPresenter presenter) {
    instance.presenter = presenter;
  }
}
