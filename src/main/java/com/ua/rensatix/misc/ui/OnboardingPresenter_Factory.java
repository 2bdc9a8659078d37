/*
 * Keeps providers for the startup manager and the personalization preferences data manager. It
 * builds a new OnboardingPresenter from their current values on every get(), and the static create
 * builds the factory itself.
 */
package com.ua.rensatix.misc.ui;

import dagger.internal.Factory;

import com.ua.rensatix.common.data.ShopStartupManager;
import com.ua.rensatix.misc.data.PersonalizationPreferencesDataManager;

import javax.inject.Provider;

/** Dagger factory for OnboardingPresenter: a new presenter on each get(). */
public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private final Provider<ShopStartupManager> shopStartupManagerProvider;

  private final Provider<PersonalizationPreferencesDataManager> personalizationPreferencesDataManagerProvider;

  public OnboardingPresenter_Factory(Provider<ShopStartupManager> shopStartupManagerProvider,
      Provider<PersonalizationPreferencesDataManager> personalizationPreferencesDataManagerProvider) {
    this.shopStartupManagerProvider = shopStartupManagerProvider;
    this.personalizationPreferencesDataManagerProvider = personalizationPreferencesDataManagerProvider;
  }

  @Override
  public OnboardingPresenter get() {
    // Each get() pulls fresh values from both providers, so presenters share those objects only if
    // their bindings hand out the same instance.
    return new OnboardingPresenter(shopStartupManagerProvider.get(), personalizationPreferencesDataManagerProvider.get());
  }

  public static OnboardingPresenter_Factory create(Provider<ShopStartupManager> shopStartupManagerProvider,
      Provider<PersonalizationPreferencesDataManager> personalizationPreferencesDataManagerProvider) {
    return new OnboardingPresenter_Factory(shopStartupManagerProvider, personalizationPreferencesDataManagerProvider);
  }
}
