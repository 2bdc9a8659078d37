package com.ua.rensatix.common.ui.view;

import com.ua.rensatix.common.ui.BagBadgePresenter;


/**
 * Sets the presenter field directly, so the field must stay non-private and in this package for
 * this assignment to compile.
 */
public final class CartBadgeView_MembersInjector {
  public static void injectPresenter(CartBadgeView instance, BagBadgePresenter presenter) {
    instance.presenter = presenter;
  }
}
