package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.velsania.data.ContentRepository;
import com.ua.rensatix.browse.ui.StoryRepo;
import com.ua.rensatix.grid.GridContentDomain;

import javax.inject.Provider;

/**
 * The grid domain combines the story repo and the content repository. The latter is supplied by
 * ShopModule_ProvideContentRepositoryFactory.
 */
public final class ShopModule_ProvideContentDomainFactory implements Factory<GridContentDomain> {
  private final ShopModule module;

  private final Provider<StoryRepo> storyRepoProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  public ShopModule_ProvideContentDomainFactory(ShopModule module,
      Provider<StoryRepo> storyRepoProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    this.module = module;
    this.storyRepoProvider = storyRepoProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public GridContentDomain get() {
    // The story repo is resolved first, then the content repository, then the module is called.
    return provideContentDomain(module, storyRepoProvider.get(), contentRepositoryProvider.get());
  }

  public static ShopModule_ProvideContentDomainFactory create(ShopModule module,
      Provider<StoryRepo> storyRepoProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    return new ShopModule_ProvideContentDomainFactory(module, storyRepoProvider, contentRepositoryProvider);
  }

  public static GridContentDomain provideContentDomain(ShopModule instance, StoryRepo storyRepo,
      ContentRepository contentRepository) {
    // Returns the module result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideContentDomain(storyRepo, contentRepository));
  }
}
