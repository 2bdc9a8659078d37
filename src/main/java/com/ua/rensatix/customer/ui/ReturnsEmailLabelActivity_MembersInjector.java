package com.ua.rensatix.customer.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The field takes an OrdersPresenter, the same type OrdersPresenter_Factory builds.
 */
public final class ReturnsEmailLabelActivity_MembersInjector implements MembersInjector<ReturnsEmailLabelActivity> {
  private final Provider<OrdersPresenter> presenterProvider;

  public ReturnsEmailLabelActivity_MembersInjector(Provider<OrdersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ReturnsEmailLabelActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReturnsEmailLabelActivity instance,
      OrdersPresenter presenter) {
    instance.presenter = presenter;
  }
}
