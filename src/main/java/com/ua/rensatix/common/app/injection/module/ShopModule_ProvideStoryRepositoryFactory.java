package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.rensatix.browse.ui.StoryRepo;

/**
 * Takes no dependencies; every get() calls the module again.
 */
public final class ShopModule_ProvideStoryRepositoryFactory implements Factory<StoryRepo> {
  private final ShopModule module;

  public ShopModule_ProvideStoryRepositoryFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public StoryRepo get() {
    return provideStoryRepository(module);
  }

  public static ShopModule_ProvideStoryRepositoryFactory create(ShopModule module) {
    return new ShopModule_ProvideStoryRepositoryFactory(module);
  }

  /** Proxies {@link ShopModule#provideStoryRepository()}. */
  public static StoryRepo provideStoryRepository(ShopModule instance) {
    // A null repository from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(instance.provideStoryRepository());
  }
}
