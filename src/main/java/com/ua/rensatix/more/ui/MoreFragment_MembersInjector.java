/*
 * Hands a MoreFragment its identity presenter by writing the field directly.
 */
package com.ua.rensatix.more.ui;

import com.ua.rensatix.customer.ui.IdentityPresenter;

/** Field setter for MoreFragment's own injected field. */
public final class MoreFragment_MembersInjector {
  public static void injectIdentityPresenter(MoreFragment instance, IdentityPresenter identityPresenter) {
    instance.identityPresenter = identityPresenter;
  }
}
