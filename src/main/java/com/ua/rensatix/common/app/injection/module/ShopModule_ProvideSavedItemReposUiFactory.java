package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.components.common.ui.SavedItemReposUi;
import com.ua.rensatix.savedItems.SavedItemsRepos;

import javax.inject.Provider;

/**
 * The UI wrapper depends on SavedItemsRepos, so building one also builds or fetches a repos
 * instance through its provider.
 */
public final class ShopModule_ProvideSavedItemReposUiFactory implements Factory<SavedItemReposUi> {
  private final ShopModule module;

  private final Provider<SavedItemsRepos> savedItemsReposProvider;

  public ShopModule_ProvideSavedItemReposUiFactory(
      ShopModule module, Provider<SavedItemsRepos> savedItemsReposProvider) {
    this.module = module;
    this.savedItemsReposProvider = savedItemsReposProvider;
  }

  @Override
  public SavedItemReposUi get() {
    // The repos value comes from the provider on each call; if that provider is unscoped, each UI
    // wrapper gets its own repos.
    return provideSavedItemReposUi(module, savedItemsReposProvider.get());
  }

  public static ShopModule_ProvideSavedItemReposUiFactory create(
      ShopModule module, Provider<SavedItemsRepos> savedItemsReposProvider) {
    return new ShopModule_ProvideSavedItemReposUiFactory(module, savedItemsReposProvider);
  }

  /** Proxies {@link ShopModule#provideSavedItemReposUi(SavedItemsRepos)}. */
  public static SavedItemReposUi provideSavedItemReposUi(
      ShopModule instance, SavedItemsRepos savedItemRepos) {
    // A null wrapper from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedItemReposUi(savedItemRepos));
  }
}
