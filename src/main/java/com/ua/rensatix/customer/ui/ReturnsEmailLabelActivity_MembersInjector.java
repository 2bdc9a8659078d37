package com.ua.rensatix.customer.ui;

import dagger.MembersInjector;

/**
 * The field takes an OrdersPresenter, the same type OrdersPresenter_Factory builds.
 */
public final class ReturnsEmailLabelActivity_MembersInjector implements MembersInjector<ReturnsEmailLabelActivity> {
  public static void injectPresenter(ReturnsEmailLabelActivity instance,
      OrdersPresenter presenter) {
    instance.presenter = presenter;
  }
}
