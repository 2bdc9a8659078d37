package com.ua.rensatix.customer.ui;

import dagger.MembersInjector;

/**
 * Injector for ResetPasswordActivity; injectMembers is empty, so only the static method assigns
 * the presenter.
 */
public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // Members are set through the static inject method.
  }

  /**
   * Requires resetPasswordPresenter to be accessible from this package.
   */
  public static void injectResetPasswordPresenter(ResetPasswordActivity instance,
      ResetPasswordPresenter resetPasswordPresenter) {
    instance.resetPasswordPresenter = resetPasswordPresenter;
  }
}
