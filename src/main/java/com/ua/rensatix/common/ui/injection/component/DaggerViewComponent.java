package com.ua.rensatix.common.ui.injection.component;

import android.util.LruCache;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.components.common.ui.SavedItemReposUi;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter_Factory;
import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager;
import com.ua.zenvenix.ecomm.components.savedItems.data.SavedItemsDataManager;
import com.ua.rensatix.common.app.injection.component.ShopComponent;
import com.ua.rensatix.common.ui.BagBadgePresenter;
import com.ua.rensatix.common.ui.ModuleBuilder;
import com.ua.rensatix.common.ui.ModuleBuilderPresenter;
import com.ua.rensatix.common.ui.ModuleBuilderPresenter_Factory;
import com.ua.rensatix.common.ui.ModuleBuilder_MembersInjector;
import com.ua.rensatix.common.ui.ProductsModulePresenter;
import com.ua.rensatix.common.ui.ProductsModulePresenter_Factory;
import com.ua.rensatix.common.ui.view.CartBadgeView;
import com.ua.rensatix.common.ui.view.CartBadgeView_MembersInjector;
import com.ua.rensatix.common.ui.view.DynamicOutfitModuleView;
import com.ua.rensatix.common.ui.view.DynamicOutfitModuleView_MembersInjector;
import com.ua.rensatix.common.ui.view.EditorialProductMiniModuleView;
import com.ua.rensatix.common.ui.view.EditorialProductModuleView;
import com.ua.rensatix.common.ui.view.OneUpProductModuleView;
import com.ua.rensatix.common.ui.view.ProductCategoryModuleView;
import com.ua.rensatix.common.ui.view.ProductModuleView_MembersInjector;
import com.ua.rensatix.common.ui.view.ProductRecommendationMiniModuleView;
import com.ua.rensatix.common.ui.view.ProductRecommendationModuleView;
import com.ua.rensatix.common.ui.view.TwoUpProductModuleView;
import com.ua.rensatix.search.data.SearchDataManager;

import javax.inject.Provider;

/**
 * Builds the view-level graph on top of a ShopComponent; every dependency not created here is
 * pulled from that parent on demand.
 */
public final class DaggerViewComponent {

  private DaggerViewComponent() {
  }

  public static Builder builder() {
    return new DaggerViewComponent.Builder();
  }

  public static final class Builder {
    private ShopComponent shopComponent;

    private Builder() {
    }

    public Builder shopComponent(ShopComponent shopComponent) {
      // Rejects null at the call site, so a missing parent fails here rather than later in
      // build().
      this.shopComponent = Preconditions.checkNotNull(shopComponent);
      return this;
    }

    /**
     * Throws if shopComponent was never set, so a component is never built without its parent.
     */
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(shopComponent, ShopComponent.class);
      return new DaggerViewComponent.ViewComponentImpl(shopComponent);
    }
  }

  private static final class ViewComponentImpl implements ViewComponent {
    private final ShopComponent shopComponent;

    /**
     * Self-reference kept for the scoping pattern; nothing in the shown code reads it.
     */
    private final ViewComponentImpl viewComponentImpl = this;

    private Provider<SearchDataManager> provideSearchDataManagerProvider;

    private Provider<ProductDataManager> provideProductDataManagerProvider;

    private Provider<ProductsModulePresenter> productsModulePresenterProvider;

    private Provider<SavedItemReposUi> provideSavedItemReposUiProvider;

    private Provider<LruCache<Object, Object>> provideLruCacheProvider;

    private Provider<SavedItemsDataManager> provideSavedItemsDataManagerProvider;

    private Provider<SavedItemsPresenter> savedItemsPresenterProvider;

    private Provider<ModuleBuilderPresenter> moduleBuilderPresenterProvider;

    private ViewComponentImpl(ShopComponent shopComponentParam) {
      this.shopComponent = shopComponentParam;
      initialize(shopComponentParam);

    }

    /**
     * Order matters: the plain forwarding providers must be assigned before the factories below
     * capture them, or the factories would hold null providers.
     */
    private void initialize(final ShopComponent shopComponentParam) {
      this.provideSearchDataManagerProvider = new ProvideSearchDataManagerProvider(
      shopComponentParam);
      this.provideProductDataManagerProvider = new ProvideProductDataManagerProvider(
      shopComponentParam);
      // DoubleCheck caches the first instance, so every product view injected by this component
      // shares one ProductsModulePresenter.
      this.productsModulePresenterProvider = DoubleCheck
              .provider(ProductsModulePresenter_Factory.create(provideSearchDataManagerProvider, provideProductDataManagerProvider));
      this.provideSavedItemReposUiProvider = new ProvideSavedItemReposUiProvider(shopComponentParam);
      this.provideLruCacheProvider = new ProvideLruCacheProvider(shopComponentParam);
      this.provideSavedItemsDataManagerProvider = new ProvideSavedItemsDataManagerProvider(
      shopComponentParam);
      // One SavedItemsPresenter per component, shared by all product views and ModuleBuilder; its
      // three inputs are fetched from the parent only when it is first created.
      this.savedItemsPresenterProvider = DoubleCheck
              .provider(SavedItemsPresenter_Factory.create(provideSavedItemReposUiProvider, provideLruCacheProvider, provideSavedItemsDataManagerProvider));
      // Built from the same two data-manager providers as productsModulePresenterProvider, but
      // cached separately, so ModuleBuilder gets a different presenter object than the product
      // views.
      this.moduleBuilderPresenterProvider = DoubleCheck
              .provider(ModuleBuilderPresenter_Factory.create(provideSearchDataManagerProvider, provideProductDataManagerProvider));
    }

    /**
     * Intentionally leaves the view untouched; no members are assigned for this type.
     */
    @Override
    public void inject(EditorialProductModuleView editorialProductModuleView) {
    }

    @Override
    public void inject(TwoUpProductModuleView twoUpProductModuleView) {
      injectTwoUpProductModuleView(twoUpProductModuleView);
    }

    @Override
    public void inject(OneUpProductModuleView oneUpProductModuleView) {
      injectOneUpProductModuleView(oneUpProductModuleView);
    }

    @Override
    public void inject(ProductCategoryModuleView productCategoryModuleView) {
      injectProductCategoryModuleView(productCategoryModuleView);
    }

    @Override
    public void inject(ModuleBuilder moduleBuilder) {
      injectModuleBuilder(moduleBuilder);
    }

    @Override
    public void inject(CartBadgeView cartBadgeView) {
      CartBadgeView_MembersInjector.injectPresenter(cartBadgeView, new BagBadgePresenter(Preconditions.checkNotNullFromComponent(shopComponent.provideLruCache())));
    }

    @Override
    public void inject(DynamicOutfitModuleView dynamicOutfitModuleView) {
      injectDynamicOutfitModuleView(dynamicOutfitModuleView);
    }

    /**
     * Like the editorial variant above, this assigns nothing to the view.
     */
    @Override
    public void inject(EditorialProductMiniModuleView editorialProductMiniModuleView) {
    }

    @Override
    public void inject(ProductRecommendationModuleView productRecommendationModuleView) {
      injectProductRecommendationModuleView(productRecommendationModuleView);
    }

    @Override
    public void inject(ProductRecommendationMiniModuleView productRecommendationMiniModuleView) {
      injectProductRecommendationMiniModuleView(productRecommendationMiniModuleView);
    }

    /**
     * Parent-supplied objects are fetched on every injection and are not cached here; each must be
     * non-null or checkNotNullFromComponent throws.
     */
    private TwoUpProductModuleView injectTwoUpProductModuleView(TwoUpProductModuleView instance) {
      ProductModuleView_MembersInjector.injectProductModulePresenter(instance, productsModulePresenterProvider.get());
      ProductModuleView_MembersInjector.injectSavedItemsPresenter(instance, savedItemsPresenterProvider.get());
      ProductModuleView_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideAnalyticsManager()));
      ProductModuleView_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideShopPreferenceManager()));
      ProductModuleView_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideShopConfig()));
      return instance;
    }

    private OneUpProductModuleView injectOneUpProductModuleView(OneUpProductModuleView instance) {
      ProductModuleView_MembersInjector.injectProductModulePresenter(instance, productsModulePresenterProvider.get());
      ProductModuleView_MembersInjector.injectSavedItemsPresenter(instance, savedItemsPresenterProvider.get());
      ProductModuleView_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideAnalyticsManager()));
      ProductModuleView_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideShopPreferenceManager()));
      ProductModuleView_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideShopConfig()));
      return instance;
    }

    private ProductCategoryModuleView injectProductCategoryModuleView(
        ProductCategoryModuleView instance) {
      ProductModuleView_MembersInjector.injectProductModulePresenter(instance, productsModulePresenterProvider.get());
      ProductModuleView_MembersInjector.injectSavedItemsPresenter(instance, savedItemsPresenterProvider.get());
      ProductModuleView_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideAnalyticsManager()));
      ProductModuleView_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideShopPreferenceManager()));
      ProductModuleView_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideShopConfig()));
      return instance;
    }

    /**
     * Differs from the product views: it takes the module-builder presenter and also needs a
     * buttonless CTA processor from the parent.
     */
    private ModuleBuilder injectModuleBuilder(ModuleBuilder instance) {
      ModuleBuilder_MembersInjector.injectPresenter(instance, moduleBuilderPresenterProvider.get());
      ModuleBuilder_MembersInjector.injectSavedItemsPresenter(instance, savedItemsPresenterProvider.get());
      ModuleBuilder_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideAnalyticsManager()));
      ModuleBuilder_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideShopPreferenceManager()));
      ModuleBuilder_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideShopConfig()));
      ModuleBuilder_MembersInjector.injectButtonlessCtaProcessor(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideButtonlessCtaProcessor()));
      return instance;
    }

    private DynamicOutfitModuleView injectDynamicOutfitModuleView(DynamicOutfitModuleView instance) {
      // Reads the cache straight from the parent rather than through provideLruCacheProvider, so
      // no DoubleCheck caching applies here; the instance matches whatever the parent returns.
      DynamicOutfitModuleView_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideLruCache()));
      DynamicOutfitModuleView_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(shopComponent.providePicasso()));
      return instance;
    }

    private ProductRecommendationModuleView injectProductRecommendationModuleView(
        ProductRecommendationModuleView instance) {
      ProductModuleView_MembersInjector.injectProductModulePresenter(instance, productsModulePresenterProvider.get());
      ProductModuleView_MembersInjector.injectSavedItemsPresenter(instance, savedItemsPresenterProvider.get());
      ProductModuleView_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideAnalyticsManager()));
      ProductModuleView_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideShopPreferenceManager()));
      ProductModuleView_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideShopConfig()));
      return instance;
    }

    private ProductRecommendationMiniModuleView injectProductRecommendationMiniModuleView(
        ProductRecommendationMiniModuleView instance) {
      ProductModuleView_MembersInjector.injectProductModulePresenter(instance, productsModulePresenterProvider.get());
      ProductModuleView_MembersInjector.injectSavedItemsPresenter(instance, savedItemsPresenterProvider.get());
      ProductModuleView_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideAnalyticsManager()));
      ProductModuleView_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideShopPreferenceManager()));
      ProductModuleView_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(shopComponent.provideShopConfig()));
      return instance;
    }

    /**
     * Thin adapter that turns a ShopComponent method into a Provider, so factories can fetch it
     * lazily; a null from the parent throws on get().
     */
    private static final class ProvideSearchDataManagerProvider implements Provider<SearchDataManager> {
      private final ShopComponent shopComponent;

      ProvideSearchDataManagerProvider(ShopComponent shopComponent) {
        this.shopComponent = shopComponent;
      }

      @Override
      public SearchDataManager get() {
        return Preconditions.checkNotNullFromComponent(shopComponent.provideSearchDataManager());
      }
    }

    private static final class ProvideProductDataManagerProvider implements Provider<ProductDataManager> {
      private final ShopComponent shopComponent;

      ProvideProductDataManagerProvider(ShopComponent shopComponent) {
        this.shopComponent = shopComponent;
      }

      @Override
      public ProductDataManager get() {
        return Preconditions.checkNotNullFromComponent(shopComponent.provideProductDataManager());
      }
    }

    private static final class ProvideSavedItemReposUiProvider implements Provider<SavedItemReposUi> {
      private final ShopComponent shopComponent;

      ProvideSavedItemReposUiProvider(ShopComponent shopComponent) {
        this.shopComponent = shopComponent;
      }

      @Override
      public SavedItemReposUi get() {
        return Preconditions.checkNotNullFromComponent(shopComponent.provideSavedItemReposUi());
      }
    }

    /**
     * Same adapter for the LRU cache; the untyped key and value types must match what
     * SavedItemsPresenter_Factory expects.
     */
    private static final class ProvideLruCacheProvider implements Provider<LruCache<Object, Object>> {
      private final ShopComponent shopComponent;

      ProvideLruCacheProvider(ShopComponent shopComponent) {
        this.shopComponent = shopComponent;
      }

      @Override
      public LruCache<Object, Object> get() {
        return Preconditions.checkNotNullFromComponent(shopComponent.provideLruCache());
      }
    }

    private static final class ProvideSavedItemsDataManagerProvider implements Provider<SavedItemsDataManager> {
      private final ShopComponent shopComponent;

      ProvideSavedItemsDataManagerProvider(ShopComponent shopComponent) {
        this.shopComponent = shopComponent;
      }

      @Override
      public SavedItemsDataManager get() {
        return Preconditions.checkNotNullFromComponent(shopComponent.provideSavedItemsDataManager());
      }
    }
  }
}
