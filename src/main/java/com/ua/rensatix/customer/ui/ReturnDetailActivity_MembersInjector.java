package com.ua.rensatix.customer.ui;

import com.ua.zenvenix.ecomm.components.scene7.util.Scene7ImageHelper;

import dagger.MembersInjector;

/**
 * Injector for ReturnDetailActivity; injectMembers sets nothing on its own.
 */
public final class ReturnDetailActivity_MembersInjector implements MembersInjector<ReturnDetailActivity> {
  @Override
  public void injectMembers(ReturnDetailActivity instance) {
    // Members are set through the static inject method.
  }

  /**
   * Assigns the image helper directly, so the field cannot be private.
   */
  public static void injectScene7ImageHelper(ReturnDetailActivity instance,
      Scene7ImageHelper scene7ImageHelper) {
    instance.scene7ImageHelper = scene7ImageHelper;
  }
}
