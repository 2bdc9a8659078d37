package com.ua.rensatix.common.app.injection.component;

import android.content.Context;
import android.util.LruCache;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import com.ua.rensatix.common.auth.ShopSettings;
import com.ua.rensatix.common.auth.ShopSettings_MembersInjector;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideShopPersonaRepositoryFactory;
import com.ua.zenvenix.ecomm.components.shop.persona.ShopPersonaRepo;

import com.apollographql.apollo.ApolloClient;
import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.gson.Gson;
import com.shop.scene7.ImageRequestFactory;
import com.squareup.picasso.Picasso;
import com.ua.velsania.data.ContentRepository;
import com.ua.velsania.data.local.ContentDatabase;
import com.ua.velsania.service.CmsContentApi;
import com.ua.dallavex.services.IdentityApiImpl;
import com.ua.dallavex.services.IdentityService;
import com.ua.dallavex.services.OktaService;
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor;
import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataManager;
import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataManager_Factory;
import com.ua.zenvenix.ecomm.components.checkout.data.PayPalManager;
import com.ua.zenvenix.ecomm.components.common.GuestSizePreferencesManager;
import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemReposUi;
import com.ua.zenvenix.ecomm.components.common.util.CtaNavigationHelper;
import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager;
import com.ua.zenvenix.ecomm.components.savedItems.data.SavedItemsDataManager;
import com.ua.zenvenix.ecomm.components.scene7.util.Scene7ImageHelper;
import com.ua.zenvenix.ecomm.components.scene7.util.Scene7ImageHelper_Factory;
import com.ua.zenvenix.ecomm.uacapi.Uacapi;
import com.ua.zenvenix.ecomm.uacapi.service.network.AuthService;
import com.ua.zenvenix.ecomm.uacapi.service.network.RedirectUrlService;
import com.ua.rensatix.browse.ui.StoryRepo;
import com.ua.rensatix.categories.data.CategoriesRepo;
import com.ua.rensatix.checkout.ui.ShopOrderConfirmationActivity;
import com.ua.rensatix.checkout.ui.ShopOrderConfirmationActivity_MembersInjector;
import com.ua.rensatix.common.app.NetworkListener;
import com.ua.rensatix.common.app.ShopApplication;
import com.ua.rensatix.common.app.ShopApplication_MembersInjector;
import com.ua.rensatix.common.app.ShopPersistentPreferenceManager;
import com.ua.rensatix.common.app.ShopPersistentPreferenceManager_Factory;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.app.injection.module.ShopModule;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideAnalyticsManagerFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideApolloClientFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideAppVersionRepositoryFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideAuthServiceFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideBVConversationsClientFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideBarcodeEncoderFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideButtonlessCtaProcessorFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideCategoriesRepositoryFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideCmsContentApiFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideCmsContentDatabaseFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideContentDomainFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideContentRepositoryFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideContext$uashop_2_50_prodReleaseFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideCtaNavigationHelperFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideCaldetorRepoFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideCustomerReposFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideGsonFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideGuestSizePreferencesManagerFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideIdentityApiFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideIdentityManagerFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideIdentityServiceFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideLruCacheFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideNetworkListenerFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideOktaIdentityManagerFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideOktaServiceFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideOrderDataManagerFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideOrderHistoryRepositoryFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvidePayPalManagerFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvidePicassoFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideProductDataManagerFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideProductRepositoryFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideRedirectUrlServiceFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideReturnHistoryRepositoryFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideSFMCManagerFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideSavedItemReposFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideSavedItemReposUiFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideSavedItemsDataManagerFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideScene7UrlBuilderFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideSearchDataManagerFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideShopConfigFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideShopPreferenceManagerFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideSizePreferencesDataManagerFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideSizePreferencesRepositoryFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideStoryRepositoryFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideTokenInterceptorFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideUacapiFactory;
import com.ua.rensatix.common.app.injection.module.ShopModule_ProvideVideoCacheFactory;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;
import com.ua.rensatix.common.data.AppVersionRepo;
import com.ua.rensatix.common.data.ShopConfig;
import com.ua.rensatix.common.data.ShopStartupManager;
import com.ua.rensatix.common.data.ShopStartupManager_Factory;
import com.ua.rensatix.common.data.sfmc.SFMCManager;
import com.ua.rensatix.common.prompt.PromptManager;
import com.ua.rensatix.common.prompt.PromptManager_Factory;
import com.ua.rensatix.common.service.ShopFirebaseMessagingService;
import com.ua.rensatix.common.service.ShopFirebaseMessagingService_MembersInjector;
import com.ua.rensatix.common.service.ShopStartupJobIntentService;
import com.ua.rensatix.common.service.ShopStartupJobIntentService_MembersInjector;
import com.ua.rensatix.customer.CustomerRepos;
import com.ua.rensatix.customer.data.CustomerDataManager;
import com.ua.rensatix.customer.data.CustomerDataManager_Factory;
import com.ua.rensatix.customer.data.OrderHistoryRepo;
import com.ua.rensatix.customer.data.OrdersDataManager;
import com.ua.rensatix.customer.data.ReturnHistoryRepo;
import com.ua.rensatix.customer.ui.IdentityFragment_MembersInjector;
import com.ua.rensatix.customer.ui.IdentityPresenter;
import com.ua.rensatix.customer.ui.LoginFragment;
import com.ua.rensatix.customer.ui.SignUpFragment;
import com.ua.rensatix.developer.ui.DeveloperToolsFragment;
import com.ua.rensatix.developer.ui.DeveloperToolsFragment_MembersInjector;
import com.ua.rensatix.grid.GridContentDomain;
import com.ua.rensatix.loyalty.mobilepass.BarcodeEncoder;
import com.ua.rensatix.misc.data.PersonalizationPreferencesDataManager;
import com.ua.rensatix.misc.data.PersonalizationPreferencesDataManager_Factory;
import com.ua.rensatix.pdp.data.ProductDetailsRepository;
import com.ua.rensatix.savedItems.SavedItemsRepos;
import com.ua.rensatix.search.data.SearchDataManager;
import com.ua.rensatix.size.SizePreferencesRepo;
import com.ua.rensatix.social.data.CaldetorRepo;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Entry point for the shop's object graph. Callers go through builder(), because the constructor
 * is private. Each built component holds its own set of scoped objects, so two components never
 * share a "singleton".
 */
public final class DaggerShopComponent {
  private DaggerShopComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module the graph needs. A ShopModule must be supplied before build().
   */
  public static final class Builder {
    private ShopModule shopModule;

    private Builder() {}

    /**
     * Throws IllegalStateException if shopModule(...) was never called. This fails fast at startup
     * instead of deep inside a provider later.
     */
    public ShopComponent build() {
      Preconditions.checkBuilderRequirement(shopModule, ShopModule.class);
      return new ShopComponentImpl(shopModule);
    }

    /**
     * Rejects null with a NullPointerException, so build() can only see a missing module, never a
     * null one. If this is called more than once, the last module passed wins.
     */
    public Builder shopModule(ShopModule shopModule) {
      this.shopModule = Preconditions.checkNotNull(shopModule);
      return this;
    }
  }

  /**
   * Holds one Provider per binding. Providers wrapped in DoubleCheck or SingleCheck give back the
   * same instance for the component's lifetime. Bindings without a stored provider are rebuilt on
   * every request; see provideOrderHistoryRepository, provideReturnHistoryRepository,
   * provideBVConversationsClient, provideStoryRepository, provideBarcodeEncoder,
   * provideContentDomain and identityPresenter().
   */
  private static final class ShopComponentImpl implements ShopComponent {
    private final ShopModule shopModule;

    private final ShopComponentImpl shopComponentImpl = this;

    private Provider<ShopPreferenceManager> provideShopPreferenceManagerProvider;

    private Provider<ShopPersonaRepo> provideShopPersonaRepositoryProvider;

    private Provider<Interceptor> provideTokenInterceptorProvider;

    private Provider<ApolloClient> provideApolloClientProvider;

    private Provider<Uacapi> provideUacapiProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<IdentityService> provideIdentityServiceProvider;

    private Provider<OktaService> provideOktaServiceProvider;

    private Provider<IdentityApiImpl> provideIdentityApiProvider;

    /**
     * This is com.ua.dallavex.IdentityManager, which is a different type from the ecomm
     * IdentityManager below. The two are separate bindings with separate instances, so one is
     * never a substitute for the other.
     */
    private Provider<com.ua.dallavex.IdentityManager> provideOktaIdentityManagerProvider;

    private Provider<AuthService> provideAuthServiceProvider;

    private Provider<LruCache<Object, Object>> provideLruCacheProvider;

    /**
     * This is the ecomm IdentityManager, built on Uacapi and AuthService. It is unrelated to the
     * provider above except that both use the shared ShopPreferenceManager.
     */
    private Provider<IdentityManager> provideIdentityManagerProvider;

    private Provider<PayPalManager> providePayPalManagerProvider;

    private Provider<CheckoutDataManager> checkoutDataManagerProvider;

    private Provider<CustomerDataManager> customerDataManagerProvider;

    private Provider<ShopConfig> provideShopConfigProvider;

    private Provider<OrdersDataManager> provideOrderDataManagerProvider;

    private Provider<ProductDataManager> provideProductDataManagerProvider;

    private Provider<Context> provideContext$uashop_2_50_prodReleaseProvider;

    private Provider<PromptManager> promptManagerProvider;

    private Provider<SearchDataManager> provideSearchDataManagerProvider;

    private Provider<ShopPersistentPreferenceManager>
        shopPersistentPreferenceManagerProvider;

    private Provider<CmsContentApi> provideCmsContentApiProvider;

    private Provider<CaldetorRepo> provideCaldetorRepoProvider;

    private Provider<ShopStartupManager> shopStartupManagerProvider;

    private Provider<PersonalizationPreferencesDataManager>
        personalizationPreferencesDataManagerProvider;

    private Provider<AnalyticsManagerImpl> provideAnalyticsManagerProvider;

    private Provider<CtaNavigationHelper> provideCtaNavigationHelperProvider;

    private Provider<ButtonlessCtaProcessor> provideButtonlessCtaProcessorProvider;

    private Provider<SavedItemsDataManager> provideSavedItemsDataManagerProvider;

    private Provider<GuestSizePreferencesManager>
        provideGuestSizePreferencesManagerProvider;

    private Provider<SizePreferencesDataManager>
        provideSizePreferencesDataManagerProvider;

    private Provider<SizePreferencesRepo> provideSizePreferencesRepositoryProvider;

    private Provider<SFMCManager> provideSFMCManagerProvider;

    private Provider<RedirectUrlService> provideRedirectUrlServiceProvider;

    private Provider<Cache> provideVideoCacheProvider;

    private Provider<Picasso> providePicassoProvider;

    private Provider<ImageRequestFactory> provideScene7UrlBuilderProvider;

    private Provider<Scene7ImageHelper> scene7ImageHelperProvider;

    private Provider<NetworkListener> provideNetworkListenerProvider;

    private Provider<SavedItemsRepos> provideSavedItemReposProvider;

    private Provider<SavedItemReposUi> provideSavedItemReposUiProvider;

    private Provider<CustomerRepos> provideCustomerReposProvider;

    private Provider<CategoriesRepo> provideCategoriesRepositoryProvider;

    private Provider<AppVersionRepo> provideAppVersionRepositoryProvider;

    private Provider<ContentDatabase> provideCmsContentDatabaseProvider;

    private Provider<ContentRepository> provideContentRepositoryProvider;

    private Provider<ProductDetailsRepository> provideProductRepositoryProvider;

    /**
     * The module is stored before initialize() runs because the unscoped methods further down pass
     * this same module to static factory calls.
     */
    private ShopComponentImpl(ShopModule shopModule) {
      this.shopModule = shopModule;
      initialize(shopModule);
    }

    /**
     * Builds a new IdentityPresenter on each call, so every injected identity fragment gets its
     * own presenter. All of its collaborators come from scoped providers, so those are shared
     * between presenters.
     */
    private IdentityPresenter identityPresenter() {
      return new IdentityPresenter(provideIdentityManagerProvider.get(), provideShopPreferenceManagerProvider.get(), personalizationPreferencesDataManagerProvider.get(), provideSizePreferencesDataManagerProvider.get(), provideCustomerReposProvider.get(), provideSFMCManagerProvider.get());
    }

    /**
     * Wires every scoped provider. Order is load-bearing: each factory receives the current value
     * of the provider fields it depends on. If a field is read before it is assigned, the
     * dependent factory captures null and fails with a NullPointerException on its first get().
     * Any new binding must therefore go below everything it depends on. Nothing is constructed
     * here. Objects are created lazily on the first get(), and that get() also creates the whole
     * chain of dependencies underneath.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ShopModule module) {
      // Assigned first because most later bindings, including Apollo, identity, auth, CMS and
      // redirect services, take the preference manager as a dependency.
      this.provideShopPreferenceManagerProvider = DoubleCheck.provider(ShopModule_ProvideShopPreferenceManagerFactory.create(module));
      this.provideTokenInterceptorProvider = DoubleCheck.provider(ShopModule_ProvideTokenInterceptorFactory.create(module));
      // This needs both the preference manager and the token interceptor from the two lines above.
      // Uacapi in turn needs this client, so these three lines must stay in this order.
      this.provideApolloClientProvider = DoubleCheck.provider(ShopModule_ProvideApolloClientFactory.create(module, provideShopPreferenceManagerProvider, provideTokenInterceptorProvider));
      this.provideUacapiProvider = DoubleCheck.provider(ShopModule_ProvideUacapiFactory.create(module, provideApolloClientProvider));
      this.provideGsonProvider = DoubleCheck.provider(ShopModule_ProvideGsonFactory.create(module));
      this.provideIdentityServiceProvider = DoubleCheck.provider(ShopModule_ProvideIdentityServiceFactory.create(module, provideShopPreferenceManagerProvider, provideGsonProvider));
      this.provideOktaServiceProvider = DoubleCheck.provider(ShopModule_ProvideOktaServiceFactory.create(module, provideShopPreferenceManagerProvider, provideGsonProvider));
      // Depends on the identity service, the Okta service and the preference manager. All three
      // must already be assigned here, and the Okta identity manager on the next line depends on
      // this one.
      this.provideIdentityApiProvider = DoubleCheck.provider(ShopModule_ProvideIdentityApiFactory.create(module, provideIdentityServiceProvider, provideOktaServiceProvider, provideShopPreferenceManagerProvider));
      this.provideOktaIdentityManagerProvider = DoubleCheck.provider(ShopModule_ProvideOktaIdentityManagerFactory.create(module, provideIdentityApiProvider));
      this.provideAuthServiceProvider = DoubleCheck.provider(ShopModule_ProvideAuthServiceFactory.create(module, provideShopPreferenceManagerProvider));
      // One shared LruCache<Object, Object> instance. Checkout, customer, product, prompt,
      // startup, personalization and saved-items bindings all take this same cache, as do the
      // injected application, services and activity. Entries written by one are visible to the
      // others, so key choices must not collide.
      this.provideLruCacheProvider = DoubleCheck.provider(ShopModule_ProvideLruCacheFactory.create(module));
      // Must come after Uacapi, AuthService, LruCache and the preference manager. Customer data,
      // startup, personalization, analytics and size preferences all read this field further down.
      this.provideIdentityManagerProvider = DoubleCheck.provider(ShopModule_ProvideIdentityManagerFactory.create(module, provideUacapiProvider, provideAuthServiceProvider, provideLruCacheProvider, provideShopPreferenceManagerProvider));
      // SingleCheck memoizes without locking. If two threads make the first get() call at the same
      // moment, each may build its own PayPalManager before one value settles. Every other scoped
      // binding here uses DoubleCheck, which locks so that exactly one instance is ever created.
      this.providePayPalManagerProvider = SingleCheck.provider(ShopModule_ProvidePayPalManagerFactory.create(module, provideShopPreferenceManagerProvider));
      // Built from a constructor-injected factory rather than a module method. It needs the PayPal
      // provider assigned on the line above.
      this.checkoutDataManagerProvider = DoubleCheck.provider(CheckoutDataManager_Factory.create(provideUacapiProvider, provideLruCacheProvider, providePayPalManagerProvider));
      // Depends on checkoutDataManagerProvider, so it has to stay below that line.
      // ShopStartupManager later depends on this binding.
      this.customerDataManagerProvider = DoubleCheck.provider(CustomerDataManager_Factory.create(provideUacapiProvider, checkoutDataManagerProvider, provideIdentityManagerProvider, provideShopPreferenceManagerProvider, provideLruCacheProvider));
      this.provideShopConfigProvider = DoubleCheck.provider(ShopModule_ProvideShopConfigFactory.create(module));
      this.provideOrderDataManagerProvider = DoubleCheck.provider(ShopModule_ProvideOrderDataManagerFactory.create(module, provideUacapiProvider));
      this.provideProductDataManagerProvider = DoubleCheck.provider(ShopModule_ProvideProductDataManagerFactory.create(module, provideUacapiProvider, provideLruCacheProvider));
      // The application Context binding. The prompt manager and the persistent preference manager
      // below read it, so it must be assigned before them.
      this.provideContext$uashop_2_50_prodReleaseProvider = DoubleCheck.provider(ShopModule_ProvideContext$uashop_2_50_prodReleaseFactory.create(module));
      this.promptManagerProvider = DoubleCheck.provider(PromptManager_Factory.create(provideContext$uashop_2_50_prodReleaseProvider, provideShopPreferenceManagerProvider, provideLruCacheProvider));
      this.provideSearchDataManagerProvider = DoubleCheck.provider(ShopModule_ProvideSearchDataManagerFactory.create(module, provideUacapiProvider));
      this.shopPersistentPreferenceManagerProvider = DoubleCheck.provider(ShopPersistentPreferenceManager_Factory.create(provideContext$uashop_2_50_prodReleaseProvider));
      this.provideCmsContentApiProvider = DoubleCheck.provider(ShopModule_ProvideCmsContentApiFactory.create(module, provideGsonProvider, provideShopPreferenceManagerProvider));
      this.provideCaldetorRepoProvider = DoubleCheck.provider(ShopModule_ProvideCaldetorRepoFactory.create(module));
      // This one has the widest set of dependencies: cache, CMS API, customer data, preferences,
      // identity and the Caldetor repo. Each of those fields must be assigned above this line.
      this.shopStartupManagerProvider = DoubleCheck.provider(ShopStartupManager_Factory.create(provideLruCacheProvider, provideCmsContentApiProvider, customerDataManagerProvider, provideShopPreferenceManagerProvider, provideIdentityManagerProvider, provideCaldetorRepoProvider));
      this.personalizationPreferencesDataManagerProvider = DoubleCheck.provider(PersonalizationPreferencesDataManager_Factory.create(provideLruCacheProvider, provideShopPreferenceManagerProvider, provideIdentityManagerProvider));
      this.provideAnalyticsManagerProvider = DoubleCheck.provider(ShopModule_ProvideAnalyticsManagerFactory.create(module, provideIdentityManagerProvider, provideShopPreferenceManagerProvider));
      this.provideCtaNavigationHelperProvider = DoubleCheck.provider(ShopModule_ProvideCtaNavigationHelperFactory.create(module));
      // Needs both the CTA navigation helper and the analytics manager to be assigned first.
      this.provideButtonlessCtaProcessorProvider = DoubleCheck.provider(ShopModule_ProvideButtonlessCtaProcessorFactory.create(module, provideCtaNavigationHelperProvider, provideAnalyticsManagerProvider));
      this.provideSavedItemsDataManagerProvider = DoubleCheck.provider(ShopModule_ProvideSavedItemsDataManagerFactory.create(module, provideUacapiProvider, provideLruCacheProvider));
      this.provideGuestSizePreferencesManagerProvider = DoubleCheck.provider(ShopModule_ProvideGuestSizePreferencesManagerFactory.create(module, provideShopPreferenceManagerProvider));
      // Merges the signed-in identity, guest size preferences and Uacapi. The repository on the
      // next line wraps this binding, so the order of the two lines is fixed.
      this.provideSizePreferencesDataManagerProvider = DoubleCheck.provider(ShopModule_ProvideSizePreferencesDataManagerFactory.create(module, provideIdentityManagerProvider, provideGuestSizePreferencesManagerProvider, provideUacapiProvider));
      this.provideSizePreferencesRepositoryProvider = DoubleCheck.provider(ShopModule_ProvideSizePreferencesRepositoryFactory.create(module, provideSizePreferencesDataManagerProvider));
      this.provideSFMCManagerProvider = DoubleCheck.provider(ShopModule_ProvideSFMCManagerFactory.create(module));
      this.provideRedirectUrlServiceProvider = DoubleCheck.provider(ShopModule_ProvideRedirectUrlServiceFactory.create(module, provideShopPreferenceManagerProvider, provideGsonProvider));
      this.provideVideoCacheProvider = DoubleCheck.provider(ShopModule_ProvideVideoCacheFactory.create(module));
      this.providePicassoProvider = DoubleCheck.provider(ShopModule_ProvidePicassoFactory.create(module));
      this.provideScene7UrlBuilderProvider = DoubleCheck.provider(ShopModule_ProvideScene7UrlBuilderFactory.create(module));
      // Pairs the Picasso instance and the Scene7 request factory from the two lines above. Both
      // are singletons, so every Scene7ImageHelper call shares one image loader.
      this.scene7ImageHelperProvider = DoubleCheck.provider(Scene7ImageHelper_Factory.create(providePicassoProvider, provideScene7UrlBuilderProvider));
      this.provideNetworkListenerProvider = DoubleCheck.provider(ShopModule_ProvideNetworkListenerFactory.create(module));
      this.provideSavedItemReposProvider = DoubleCheck.provider(ShopModule_ProvideSavedItemReposFactory.create(module));
      // Wraps the saved-items repos binding from the line above. A UI instance and the repos
      // provided through provideSavedItemRepos() share one underlying object.
      this.provideSavedItemReposUiProvider = DoubleCheck.provider(ShopModule_ProvideSavedItemReposUiFactory.create(module, provideSavedItemReposProvider));
      this.provideCustomerReposProvider = DoubleCheck.provider(ShopModule_ProvideCustomerReposFactory.create(module));
      this.provideCategoriesRepositoryProvider = DoubleCheck.provider(ShopModule_ProvideCategoriesRepositoryFactory.create(module));
      this.provideAppVersionRepositoryProvider = DoubleCheck.provider(ShopModule_ProvideAppVersionRepositoryFactory.create(module));
      this.provideCmsContentDatabaseProvider = DoubleCheck.provider(ShopModule_ProvideCmsContentDatabaseFactory.create(module));
      // Combines the CMS database with the CMS API assigned much earlier. Both fields must be
      // non-null at this point.
      this.provideContentRepositoryProvider = DoubleCheck.provider(ShopModule_ProvideContentRepositoryFactory.create(module, provideCmsContentDatabaseProvider, provideCmsContentApiProvider));
      this.provideProductRepositoryProvider = DoubleCheck.provider(ShopModule_ProvideProductRepositoryFactory.create(module, provideUacapiProvider));
      this.provideShopPersonaRepositoryProvider = DoubleCheck.provider(ShopModule_ProvideShopPersonaRepositoryFactory.create(module, provideIdentityManagerProvider, provideLruCacheProvider, provideShopPreferenceManagerProvider));
    }

    @Override
    public void inject(ShopApplication target) {
      injectShopApplication(target);
    }

    @Override
    public void inject(ShopSettings shopSettings) {
      ShopSettings_MembersInjector.injectPreferenceManager(shopSettings, provideShopPreferenceManagerProvider.get());
    }

    @Override
    public ShopPersonaRepo provideShopPersonaRepository() {
      return provideShopPersonaRepositoryProvider.get();
    }

    @Override
    public CheckoutDataManager provideCheckoutDataManager() {
      return checkoutDataManagerProvider.get();
    }

    @Override
    public SFMCManager provideSFMCManager() {
      return provideSFMCManagerProvider.get();
    }

    @Override
    public Scene7ImageHelper provideScene7ImageHelper() {
      return scene7ImageHelperProvider.get();
    }

    @Override
    public com.ua.dallavex.IdentityManager provideOktaIdentityManager() {
      return provideOktaIdentityManagerProvider.get();
    }

    @Override
    public OrderHistoryRepo provideOrderHistoryRepository() {
      // Unscoped, so each call returns a new repository. Only the Uacapi it wraps is shared.
      return ShopModule_ProvideOrderHistoryRepositoryFactory.provideOrderHistoryRepository(shopModule, provideUacapiProvider.get());
    }

    @Override
    public ReturnHistoryRepo provideReturnHistoryRepository() {
      // Unscoped, so each call returns a new repository, the same as order history.
      return ShopModule_ProvideReturnHistoryRepositoryFactory.provideReturnHistoryRepository(shopModule, provideUacapiProvider.get());
    }

    @Override
    public PersonalizationPreferencesDataManager providePersonalizationPreferencesDataManager() {
      return personalizationPreferencesDataManagerProvider.get();
    }

    @Override
    public ProductDetailsRepository provideProductRepository() {
      return provideProductRepositoryProvider.get();
    }

    @Override
    public IdentityManager provideIdentityManager() {
      return provideIdentityManagerProvider.get();
    }

    @Override
    public ShopPreferenceManager provideShopPreferenceManager() {
      return provideShopPreferenceManagerProvider.get();
    }

    @Override
    public ShopPersistentPreferenceManager provideShopPersistentPreferenceManager() {
      return shopPersistentPreferenceManagerProvider.get();
    }

    @Override
    public AnalyticsManagerImpl provideAnalyticsManager() {
      return provideAnalyticsManagerProvider.get();
    }

    @Override
    public ContentRepository provideContentRepository() {
      return provideContentRepositoryProvider.get();
    }

    @Override
    public ProductDataManager provideProductDataManager() {
      return provideProductDataManagerProvider.get();
    }

    @Override
    public CaldetorRepo provideCaldetorRepo() {
      return provideCaldetorRepoProvider.get();
    }

    @Override
    public CustomerRepos provideCustomerRepository() {
      return provideCustomerReposProvider.get();
    }

    @Override
    public OrdersDataManager provideOrdersDataManager() {
      return provideOrderDataManagerProvider.get();
    }

    @Override
    public Uacapi provideUacapi() {
      return provideUacapiProvider.get();
    }

    @Override
    public SizePreferencesDataManager provideSizePreferencesDataManager() {
      return provideSizePreferencesDataManagerProvider.get();
    }

    @Override
    public ShopConfig provideShopConfig() {
      return provideShopConfigProvider.get();
    }

    @Override
    public CmsContentApi provideCmsContentApi() {
      return provideCmsContentApiProvider.get();
    }

    @Override
    public LruCache<Object, Object> provideLruCache() {
      return provideLruCacheProvider.get();
    }

    @Override
    public SizePreferencesRepo provideSizePreferencesRepository() {
      return provideSizePreferencesRepositoryProvider.get();
    }

    @Override
    public Picasso providePicasso() {
      return providePicassoProvider.get();
    }

    @Override
    public Cache provideVideoCache() {
      return provideVideoCacheProvider.get();
    }

    @Override
    public SearchDataManager provideSearchDataManager() {
      return provideSearchDataManagerProvider.get();
    }

    @Override
    public AppVersionRepo provideAppVersionRepository() {
      return provideAppVersionRepositoryProvider.get();
    }

    @Override
    public NetworkListener provideNetworkListener() {
      return provideNetworkListenerProvider.get();
    }

    @Override
    public SavedItemsRepos provideSavedItemRepos() {
      return provideSavedItemReposProvider.get();
    }

    @Override
    public SavedItemReposUi provideSavedItemReposUi() {
      return provideSavedItemReposUiProvider.get();
    }

    @Override
    public ButtonlessCtaProcessor provideButtonlessCtaProcessor() {
      return provideButtonlessCtaProcessorProvider.get();
    }

    @Override
    public RedirectUrlService provideRedirectUrlService() {
      return provideRedirectUrlServiceProvider.get();
    }

    @Override
    public BVConversationsClient provideBVConversationsClient() {
      // Calls the module on every request, with no caching in this component. Any reuse depends
      // entirely on ShopModule.
      return ShopModule_ProvideBVConversationsClientFactory.provideBVConversationsClient(shopModule);
    }

    @Override
    public CategoriesRepo provideCategoriesRepository() {
      return provideCategoriesRepositoryProvider.get();
    }

    @Override
    public CtaNavigationHelper provideCtaNavigationHelper() {
      return provideCtaNavigationHelperProvider.get();
    }

    @Override
    public GridContentDomain provideContentDomain() {
      // Builds a new StoryRepo and a new GridContentDomain on every call. That StoryRepo is a
      // separate instance from the one returned by provideStoryRepository(). The ContentRepository
      // underneath is the shared scoped one.
      return ShopModule_ProvideContentDomainFactory.provideContentDomain(shopModule, ShopModule_ProvideStoryRepositoryFactory.provideStoryRepository(shopModule), provideContentRepositoryProvider.get());
    }

    @Override
    public StoryRepo provideStoryRepository() {
      // Unscoped, so each call gives a separate StoryRepo.
      return ShopModule_ProvideStoryRepositoryFactory.provideStoryRepository(shopModule);
    }

    @Override
    public ShopStartupManager provideShopStartupManager() {
      return shopStartupManagerProvider.get();
    }

    @Override
    public BarcodeEncoder provideBarcodeEncoder() {
      // Unscoped, so each call goes through the module again.
      return ShopModule_ProvideBarcodeEncoderFactory.provideBarcodeEncoder(shopModule);
    }

    @Override
    public PromptManager providePromptManager() {
      return promptManagerProvider.get();
    }

    @Override
    public SavedItemsDataManager provideSavedItemsDataManager() {
      return provideSavedItemsDataManagerProvider.get();
    }

    @Override
    public ImageRequestFactory provideScene7UrlBuilder() {
      return provideScene7UrlBuilderProvider.get();
    }

    @Override
    public void inject(ShopStartupJobIntentService service) {
      injectShopStartupJobIntentService(service);
    }

    @Override
    public void inject(ShopFirebaseMessagingService service) {
      injectShopFirebaseMessagingService(service);
    }

    @Override
    public void inject(SignUpFragment fragment) {
      injectSignUpFragment(fragment);
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    @Override
    public void inject(DeveloperToolsFragment fragment) {
      injectDeveloperToolsFragment(fragment);
    }

    @Override
    public void inject(ShopOrderConfirmationActivity activity) {
      injectShopOrderConfirmationActivity(activity);
    }

    /**
     * Fills the application's fields one by one. The first get() on a provider creates it together
     * with its dependencies. For example, the old identity manager pulls in Uacapi, the Apollo
     * client, AuthService and the token interceptor. The application receives both identity
     * managers: the ecomm one as the "old" one, and the com.ua.dallavex one as the current one.
     */
    private ShopApplication injectShopApplication(ShopApplication instance) {
      ShopApplication_MembersInjector.injectPreferenceManager(instance, provideShopPreferenceManagerProvider.get());
      ShopApplication_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
      ShopApplication_MembersInjector.injectOldIdentityManager(instance, provideIdentityManagerProvider.get());
      ShopApplication_MembersInjector.injectIdentityManager(instance, provideOktaIdentityManagerProvider.get());
      ShopApplication_MembersInjector.injectShopConfig(instance, provideShopConfigProvider.get());
      ShopApplication_MembersInjector.injectPaypalManager(instance, providePayPalManagerProvider.get());
      return instance;
    }

    /**
     * All four values are singletons, so changes made through these tools affect the same objects
     * the rest of the app uses.
     */
    private DeveloperToolsFragment injectDeveloperToolsFragment(DeveloperToolsFragment instance) {
      DeveloperToolsFragment_MembersInjector.injectPersistentPreferenceManager(instance, shopPersistentPreferenceManagerProvider.get());
      DeveloperToolsFragment_MembersInjector.injectSfmcManager(instance, provideSFMCManagerProvider.get());
      DeveloperToolsFragment_MembersInjector.injectPreferenceManager(instance, provideShopPreferenceManagerProvider.get());
      DeveloperToolsFragment_MembersInjector.injectIdentityManager(instance, provideIdentityManagerProvider.get());
      return instance;
    }

    /**
     * Login and sign-up fragments each get a presenter of their own. Anything that needs to be
     * shared between them has to live in the scoped collaborators, not in the presenter.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      IdentityFragment_MembersInjector.injectIdentityPresenter(instance, identityPresenter());
      return instance;
    }

    /**
     * The messaging service shares the same identity manager, cache and preferences as the
     * application. It does not get copies of them.
     */
    private ShopFirebaseMessagingService injectShopFirebaseMessagingService(ShopFirebaseMessagingService instance) {
      ShopFirebaseMessagingService_MembersInjector.injectIdentityManager(instance, provideIdentityManagerProvider.get());
      ShopFirebaseMessagingService_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
      ShopFirebaseMessagingService_MembersInjector.injectPreferenceManager(instance, provideShopPreferenceManagerProvider.get());
      return instance;
    }

    /**
     * The first get() on scene7ImageHelperProvider also creates the Picasso instance and the
     * Scene7 request factory if they do not exist yet.
     */
    private ShopOrderConfirmationActivity injectShopOrderConfirmationActivity(ShopOrderConfirmationActivity instance) {
      ShopOrderConfirmationActivity_MembersInjector.injectScene7ImageHelper(instance, scene7ImageHelperProvider.get());
      ShopOrderConfirmationActivity_MembersInjector.injectShopConfig(instance, provideShopConfigProvider.get());
      ShopOrderConfirmationActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
      return instance;
    }

    /**
     * The first get() on the startup manager creates customer data, checkout, PayPal, the CMS API
     * and identity, which can make this the heaviest injection in the component.
     */
    private ShopStartupJobIntentService injectShopStartupJobIntentService(ShopStartupJobIntentService instance) {
      ShopStartupJobIntentService_MembersInjector.injectShopStartupManager(instance, shopStartupManagerProvider.get());
      ShopStartupJobIntentService_MembersInjector.injectIdentityManager(instance, provideIdentityManagerProvider.get());
      ShopStartupJobIntentService_MembersInjector.injectPreferenceManager(instance, provideShopPreferenceManagerProvider.get());
      ShopStartupJobIntentService_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
      return instance;
    }

    /**
     * Same injection path as LoginFragment, through IdentityFragment_MembersInjector, with a new
     * presenter for each fragment.
     */
    private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
      IdentityFragment_MembersInjector.injectIdentityPresenter(instance, identityPresenter());
      return instance;
    }
  }
}
