package com.ua.rensatix.bag.ui;

import com.ua.rensatix.common.app.ShopPersistentPreferenceManager;
import com.ua.rensatix.common.data.NewRelicEventManager;

import dagger.MembersInjector;

/**
 * Sets the presenter field of the tab fragment directly, so whether it is shared depends on how
 * BagPresenter is bound.
 */
public final class BagTabsFragment_MembersInjector implements MembersInjector<BagTabsFragment> {
  public static void injectNewRelicEventManager(
      BagTabsFragment instance, NewRelicEventManager newRelicEventManager) {
    instance.newRelicEventManager = newRelicEventManager;
  }

  /**
   * The presenter comes already built; this method does not attach a view to it.
   */
  public static void injectBagPresenter(
      BagTabsFragment instance, BagPresenter bagPresenter) {
    instance.bagPresenter = bagPresenter;
  }

  public static void injectPersistentPreferenceManager(
      BagTabsFragment instance,
      ShopPersistentPreferenceManager persistentPreferenceManager) {
    instance.persistentPreferenceManager = persistentPreferenceManager;
  }
}
