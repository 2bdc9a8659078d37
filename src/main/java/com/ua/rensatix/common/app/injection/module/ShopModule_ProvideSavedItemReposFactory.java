package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.rensatix.savedItems.SavedItemsRepos;

/**
 * Has no providers; every get() calls the module method again and gives back whatever it returns.
 */
public final class ShopModule_ProvideSavedItemReposFactory implements Factory<SavedItemsRepos> {
  private final ShopModule module;

  public ShopModule_ProvideSavedItemReposFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public SavedItemsRepos get() {
    return provideSavedItemRepos(module);
  }

  public static ShopModule_ProvideSavedItemReposFactory create(ShopModule module) {
    return new ShopModule_ProvideSavedItemReposFactory(module);
  }

  /** Proxies {@link ShopModule#provideSavedItemRepos()}. */
  public static SavedItemsRepos provideSavedItemRepos(ShopModule instance) {
    // A null result from the module is rejected here rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedItemRepos());
  }
}
