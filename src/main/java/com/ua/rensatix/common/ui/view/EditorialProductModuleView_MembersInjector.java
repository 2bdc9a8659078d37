package com.ua.rensatix.common.ui.view;

import com.ua.rensatix.common.ui.CampaignOptInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view's presenter field from a provider; the field must stay reachable from this
 * package.
 */
public final class EditorialProductModuleView_MembersInjector implements MembersInjector<EditorialProductModuleView> {
  @Override
  public void injectMembers(EditorialProductModuleView instance) {
    // Pulls a presenter from the provider at injection time rather than caching one in this
    // injector.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditorialProductModuleView instance,
      CampaignOptInPresenter presenter) {
    instance.presenter = presenter;
  }

  private final Provider<CampaignOptInPresenter> presenterProvider;

  public EditorialProductModuleView_MembersInjector(
      Provider<CampaignOptInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
