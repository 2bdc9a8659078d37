package com.ua.rensatix.common.ui.view;

import com.ua.rensatix.common.ui.CampaignOptInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the presenter field directly, so the view must keep that field non-private and in this
 * package for the assignment to compile.
 */
public final class EditorialProductMiniModuleView_MembersInjector implements MembersInjector<EditorialProductMiniModuleView> {
  @Override
  public void injectMembers(EditorialProductMiniModuleView instance) {
    // Asks the provider on each call, so each injected instance gets whatever that provider
    // yields, whether shared or new.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditorialProductMiniModuleView instance,
      CampaignOptInPresenter presenter) {
    instance.presenter = presenter;
  }

  private final Provider<CampaignOptInPresenter> presenterProvider;

  public EditorialProductMiniModuleView_MembersInjector(
      Provider<CampaignOptInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
