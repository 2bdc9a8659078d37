package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.velsania.data.ContentRepository;
import com.ua.velsania.data.local.ContentDatabase;
import com.ua.velsania.service.CmsContentApi;

import javax.inject.Provider;

/**
 * Builds the repository from the local ContentDatabase and the CmsContentApi, both of which are
 * provided by sibling ShopModule factories.
 */
public final class ShopModule_ProvideContentRepositoryFactory
    implements Factory<ContentRepository> {
  private final ShopModule module;

  private final Provider<ContentDatabase> contentDatabaseProvider;

  private final Provider<CmsContentApi> cmsContentApiProvider;

  public ShopModule_ProvideContentRepositoryFactory(ShopModule module,
      Provider<ContentDatabase> contentDatabaseProvider, Provider<CmsContentApi> cmsContentApiProvider) {
    this.module = module;
    this.contentDatabaseProvider = contentDatabaseProvider;
    this.cmsContentApiProvider = cmsContentApiProvider;
  }

  @Override
  public ContentRepository get() {
    // The database provider is called before the API provider on each get().
    return provideContentRepository(module, contentDatabaseProvider.get(), cmsContentApiProvider.get());
  }

  public static ShopModule_ProvideContentRepositoryFactory create(ShopModule module,
      Provider<ContentDatabase> contentDatabaseProvider,
      Provider<CmsContentApi> cmsContentApiProvider) {
    return new ShopModule_ProvideContentRepositoryFactory(module, contentDatabaseProvider, cmsContentApiProvider);
  }

  public static ContentRepository provideContentRepository(ShopModule instance,
      ContentDatabase contentDatabase, CmsContentApi cmsContentApi) {
    // The module result passes through checkNotNullFromProvides before it reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideContentRepository(contentDatabase, cmsContentApi));
  }
}
