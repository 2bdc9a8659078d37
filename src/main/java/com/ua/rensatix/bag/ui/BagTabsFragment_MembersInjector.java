package com.ua.rensatix.bag.ui;

import com.ua.rensatix.common.app.ShopPersistentPreferenceManager;
import com.ua.rensatix.common.data.NewRelicEventManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter field of the tab fragment directly, so whether it is shared depends on how
 * BagPresenter is bound.
 */
public final class BagTabsFragment_MembersInjector implements MembersInjector<BagTabsFragment> {
  private final Provider<NewRelicEventManager> newRelicEventManagerProvider;

  private final Provider<BagPresenter> bagPresenterProvider;

  private final Provider<ShopPersistentPreferenceManager> persistentPreferenceManagerProvider;

  public BagTabsFragment_MembersInjector(
      Provider<NewRelicEventManager> newRelicEventManagerProvider,
      Provider<BagPresenter> bagPresenterProvider,
      Provider<ShopPersistentPreferenceManager> persistentPreferenceManagerProvider) {
    this.newRelicEventManagerProvider = newRelicEventManagerProvider;
    this.bagPresenterProvider = bagPresenterProvider;
    this.persistentPreferenceManagerProvider = persistentPreferenceManagerProvider;
  }

  @Override
  public void injectMembers(BagTabsFragment instance) {
    injectNewRelicEventManager(instance, newRelicEventManagerProvider.get());
    injectBagPresenter(instance, bagPresenterProvider.get());
    injectPersistentPreferenceManager(instance, persistentPreferenceManagerProvider.get());
  }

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
