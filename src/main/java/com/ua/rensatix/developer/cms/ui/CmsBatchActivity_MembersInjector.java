package com.ua.rensatix.developer.cms.ui;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.rensatix.common.app.ShopPreferenceManager;


/**
 * Static setters that write straight into the activity's fields; nothing here checks for null, so
 * each field holds exactly what the caller passes in.
 */
public final class CmsBatchActivity_MembersInjector {
  public static void injectIdentityManager(CmsBatchActivity instance,
      IdentityManager identityManager) {
    instance.identityManager = identityManager;
  }

  /**
   * The presenter is assigned like any other dependency, so the activity must not use it before
   * injection has run.
   */
  public static void injectCmsBatchPresenter(CmsBatchActivity instance,
      CmsBatchPresenter cmsBatchPresenter) {
    instance.cmsBatchPresenter = cmsBatchPresenter;
  }

  public static void injectPreferenceManager(CmsBatchActivity instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
