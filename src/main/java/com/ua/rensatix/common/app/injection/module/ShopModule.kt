/*
 * Builds the app-wide Dagger object graph from the application instance. Most bindings are
 * @Singleton, so one instance is shared per component. PayPal, story, grid content, order and
 * return history, the review client and the barcode encoder are unscoped and are built new on each
 * injection. The network clients read their base URLs from one ShopPreferenceManager when they are
 * first built, so a later change to the preferences does not reach a client that already exists. A
 * single Uacapi on the Apollo client feeds most data managers, and one LruCache is shared by the
 * identity, product, saved-item and persona code.
 */
package com.ua.rensatix.common.app.injection.module

import android.content.Context
import android.net.ConnectivityManager
import android.util.LruCache
import androidx.room.Room
import app.auth.storage.EventBus
import com.apollographql.apollo.ApolloClient
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Picasso
import com.ua.dallavex.network.ResponseCallAdapterFactory
import com.ua.dallavex.services.IdentityApiImpl
import com.ua.dallavex.services.IdentityService
import com.ua.dallavex.services.OktaService
import com.ua.velsania.data.ContentRepository
import com.ua.velsania.model.commonV2.CtaV2
import com.ua.velsania.model.commonV2.CtaV2TypeAdapter
import com.ua.velsania.model.commonV2.ModuleCollectionV2
import com.ua.velsania.model.commonV2.ModuleCollectionV2TypeAdapter
import com.ua.velsania.model.commonV2.ModuleV2
import com.ua.velsania.model.commonV2.ModuleV2TypeAdapter
import com.ua.velsania.data.local.ContentDatabase
import com.ua.velsania.service.CmsContentApi
import com.ua.velsania.service.ContentService
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessorImpl
import com.ua.zenvenix.ecomm.components.checkout.data.PayPalManager
import com.ua.zenvenix.ecomm.components.common.GuestSizePreferencesManager
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemReposUi
import com.ua.zenvenix.ecomm.components.common.util.CtaNavigationHelper
import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager
import com.ua.zenvenix.ecomm.components.savedItems.data.SavedItemsDataManager
import com.ua.zenvenix.ecomm.components.shop.persona.ShopPersonaRepo
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiConstants
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiImpl
import com.ua.zenvenix.ecomm.uacapi.service.network.AuthService
import com.ua.zenvenix.ecomm.uacapi.service.network.RedirectUrlService
import com.ua.rensatix.browse.ui.StoryRepo
import com.ua.rensatix.browse.ui.StoryRepository
import com.ua.rensatix.categories.data.CategoriesRepo
import com.ua.rensatix.categories.data.CategoriesRepository
import com.ua.rensatix.common.app.NetworkListener
import com.ua.rensatix.common.app.NetworkListenerImpl
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.app.injection.OkHttpClientProvider
import com.ua.rensatix.common.auth.IdentityManagerImpl
import com.ua.rensatix.common.auth.ShopSettings
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.AppVersionRepo
import com.ua.rensatix.common.data.AppVersionRepository
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.data.sfmc.SFMCManager
import com.ua.rensatix.common.data.sfmc.SFMCManagerImpl
import com.ua.rensatix.common.ui.ShopCtaNavigationHelper
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import com.ua.rensatix.customer.data.OrderHistoryRepo
import com.ua.rensatix.customer.data.OrderHistoryRepository
import com.ua.rensatix.customer.data.OrdersDataManager
import com.ua.rensatix.customer.data.ReturnHistoryRepo
import com.ua.rensatix.customer.data.ReturnHistoryRepository
import com.ua.rensatix.firebase.FirebaseShopConfig
import com.ua.rensatix.grid.GridContentDomain
import com.ua.rensatix.loyalty.mobilepass.BarcodeEncoder
import com.ua.rensatix.loyalty.mobilepass.BarcodeEncoderImpl
import com.ua.rensatix.misc.GuestSizePreferencesManagerImpl
import com.ua.rensatix.pdp.data.ProductDetailsRepository
import com.ua.rensatix.pdp.data.ProductDetailsRepositoryImpl
import com.ua.rensatix.persona.data.ShopPersonaRepository
import com.ua.rensatix.product.ProductDataManagerImpl
import com.ua.rensatix.savedItems.SavedItemRepository
import com.ua.rensatix.savedItems.SavedItemsDataManagerImpl
import com.ua.rensatix.savedItems.SavedItemsRepos
import com.ua.rensatix.search.data.SearchDataManager
import com.ua.rensatix.size.SizePreferencesRepo
import com.ua.rensatix.size.SizePreferencesRepository
import com.ua.rensatix.social.data.CaldetorRepo
import com.ua.rensatix.social.data.CaldetorRepoImpl
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import recipe.models.Scene7Recipes
import javax.inject.Singleton

/**
 * The application graph's bindings (the ShopModule_*Factory classes call each method by name). Every
 * client reads its server from [ShopPreferenceManager], so the environment chosen there (or a test's
 * local server) is the one the app talks to.
 */
@Module
class ShopModule(private val application: ShopApplication) {

    /**
     * Every injected Context is the application itself, never an activity, so it is safe to hold
     * in singletons.
     */
    @Provides
    @Singleton
    @JvmName("provideContext\$uashop_2_50_prodRelease")
    internal fun provideContext(): Context = application

    /**
     * This shared instance is the source of every base URL and of the app environment used by the
     * bindings below.
     */
    @Provides
    @Singleton
    fun provideShopPreferenceManager(): ShopPreferenceManager = ShopPreferenceManager(application)

    /**
     * A plain LruCache counts each entry as size 1, so this holds up to 4096 entries of any type.
     * Adding the 4097th evicts the least recently used one. All four consumers share that budget
     * and key space.
     */
    @Provides
    @Singleton
    fun provideLruCache(): LruCache<Any, Any> = LruCache(LRU_CACHE_SIZE)

    /**
     * This Gson is shared by the identity, Okta, CMS and redirect clients so the polymorphic CMS
     * models deserialize through their adapters. AuthService builds its own plain Gson and does
     * not get these adapters.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(ModuleV2::class.java, ModuleV2TypeAdapter())
        .registerTypeAdapter(ModuleCollectionV2::class.java, ModuleCollectionV2TypeAdapter())
        .registerTypeAdapter(CtaV2::class.java, CtaV2TypeAdapter())
        .create()

    /** Sends the stored auth token as a bearer token on each uacapi request that has none. */
    @Provides
    @Singleton
    fun provideTokenInterceptor(): Interceptor = Interceptor { chain ->
        val token = EventBus.instance.token
        // The token is read on every request, not when the client is built, so a token stored
        // after startup still applies.
        val request = chain.request()
        // Example: a null or empty token, or a request that already carries its own Authorization
        // header, passes through unchanged. This lets an explicit caller header win.
        if (token.isNullOrEmpty() || request.header(UacapiConstants.REQ_HEADER_AUTHORIZATION) != null) {
            chain.proceed(request)
        } else {
            // A token "abc" becomes the header value "Bearer abc".
            chain.proceed(request.newBuilder().header(UacapiConstants.REQ_HEADER_AUTHORIZATION, "Bearer $token").build())
        }
    }

    /**
     * The token interceptor is added only here. The Retrofit services made by retrofit() below do
     * not pass it to their clients.
     */
    @Provides
    @Singleton
    fun provideApolloClient(preferenceManager: ShopPreferenceManager, tokenInterceptor: Interceptor): ApolloClient =
        ApolloClient.builder()
            .serverUrl(preferenceManager.uacapiBaseUrl)
            .okHttpClient(OkHttpClientProvider.defaultOkHttpClient { addInterceptor(tokenInterceptor) })
            .build()

    /**
     * Wraps the single Apollo client. The order, product, search, size, saved-item and identity
     * bindings all go through this instance.
     */
    @Provides
    @Singleton
    fun provideUacapi(apolloClient: ApolloClient): Uacapi = UacapiImpl(apolloClient)

    /**
     * This uses the uacapi base URL with a fresh default Gson rather than the injected one.
     */
    @Provides
    @Singleton
    @JvmName("provideAuthService")
    internal fun provideAuthService(preferenceManager: ShopPreferenceManager): AuthService =
        retrofit(preferenceManager.uacapiBaseUrl, Gson()).create(AuthService::class.java)

    /**
     * Identity and Okta each get their own Retrofit on their own preference-driven base URL, both
     * with the shared Gson.
     */
    @Provides
    @Singleton
    fun provideIdentityService(preferenceManager: ShopPreferenceManager, gson: Gson): IdentityService =
        retrofit(preferenceManager.identityBaseUrl, gson).create(IdentityService::class.java)

    @Provides
    @Singleton
    fun provideOktaService(preferenceManager: ShopPreferenceManager, gson: Gson): OktaService =
        retrofit(preferenceManager.oktaBaseUrl, gson).create(OktaService::class.java)

    @Provides
    @Singleton
    @JvmName("provideIdentityApi")
    internal fun provideIdentityApi(
        identityService: IdentityService,
        oktaService: OktaService,
        preferenceManager: ShopPreferenceManager,
    ): IdentityApiImpl {
        // The client id and secret come from ShopSettings for this application, and the API's
        // calls are handed Dispatchers.IO.
        val settings = ShopSettings.getInstance(application)
        return IdentityApiImpl(identityService, oktaService, settings.getClientId(), settings.getClientSecret(), Dispatchers.IO)
    }

    /**
     * The fully qualified names keep this identity manager apart from the ecomm IdentityManager
     * bound below. Both exist in the graph at once.
     */
    @Provides
    @Singleton
    @JvmName("provideOktaIdentityManager")
    internal fun provideOktaIdentityManager(identityApi: IdentityApiImpl): com.ua.dallavex.IdentityManager =
        com.ua.dallavex.IdentityManagerImpl(identityApi)

    /**
     * The shared cache and preferences go in by name. Uacapi and AuthService are positional.
     */
    @Provides
    @Singleton
    @JvmName("provideIdentityManager")
    internal fun provideIdentityManager(
        uacapi: Uacapi,
        authService: AuthService,
        lruCache: LruCache<Any, Any>,
        preferenceManager: ShopPreferenceManager,
    ): IdentityManager = IdentityManagerImpl(uacapi, authService, lruCache = lruCache, preferenceManager = preferenceManager)

    /**
     * Being unscoped, each injection builds a new manager and rereads the environment. The second
     * argument is true whenever the environment is not production.
     */
    @Provides
    @JvmName("providePayPalManager")
    internal fun providePayPalManager(preferenceManager: ShopPreferenceManager): PayPalManager =
        PayPalManager(PAYPAL_CLIENT_ID, !preferenceManager.appEnvironment.isProduction, application.packageName)

    @Provides
    @Singleton
    fun provideShopConfig(): ShopConfig = FirebaseShopConfig()

    @Provides
    @Singleton
    fun provideOrderDataManager(uacapi: Uacapi): OrdersDataManager = OrdersDataManager(uacapi)

    @Provides
    @Singleton
    fun provideProductDataManager(uacapi: Uacapi, lruCache: LruCache<Any, Any>): ProductDataManager =
        ProductDataManagerImpl(uacapi, lruCache)

    @Provides
    @Singleton
    fun provideSearchDataManager(uacapi: Uacapi): SearchDataManager = SearchDataManager(uacapi)

    /** The CMS client: content JSON from the environment chosen in the preferences (CDN unless a branch is set). */
    @Provides
    @Singleton
    fun provideCmsContentApi(gson: Gson, preferenceManager: ShopPreferenceManager): CmsContentApi {
        // One Retrofit serves as both cmsRetrofit and the factory for ContentService, so both
        // share the CMS base URL and Gson.
        val retrofit = retrofit(preferenceManager.cmsUrl, gson)
        return CmsContentApi(
            isNonCdnBranch = preferenceManager.cmsUrl != com.ua.rensatix.ContentEnvironmentEnum.PROD.cmsBaseUrl,
            cmsRetrofit = retrofit,
            contentService = retrofit.create(ContentService::class.java),
        )
    }

    @Provides
    @Singleton
    fun provideCaldetorRepo(): CaldetorRepo = CaldetorRepoImpl()

    /**
     * Bound as the concrete class, not an interface. The CTA processor below asks for
     * AnalyticsManagerImpl by that type.
     */
    @Provides
    @Singleton
    @JvmName("provideAnalyticsManager")
    internal fun provideAnalyticsManager(identityManager: IdentityManager, preferenceManager: ShopPreferenceManager): AnalyticsManagerImpl =
        AnalyticsManagerImpl(application, identityManager, preferenceManager)

    @Provides
    @Singleton
    fun provideCtaNavigationHelper(): CtaNavigationHelper = ShopCtaNavigationHelper()

    @Provides
    @Singleton
    fun provideButtonlessCtaProcessor(ctaNavigationHelper: CtaNavigationHelper, analyticsManager: AnalyticsManagerImpl): ButtonlessCtaProcessor =
        ButtonlessCtaProcessorImpl(ctaNavigationHelper, analyticsManager)

    /**
     * Saved-item data shares the cache with products and identity.
     */
    @Provides
    @Singleton
    fun provideSavedItemsDataManager(uacapi: Uacapi, lruCache: LruCache<Any, Any>): SavedItemsDataManager =
        SavedItemsDataManagerImpl(uacapi, lruCache)

    /**
     * Guest size choices are kept through the preference manager.
     */
    @Provides
    @Singleton
    fun provideGuestSizePreferencesManager(preferenceManager: ShopPreferenceManager): GuestSizePreferencesManager =
        GuestSizePreferencesManagerImpl(preferenceManager)

    /**
     * Combines the identity manager, guest preferences and uacapi. The repository below wraps this
     * one instance.
     */
    @Provides
    @Singleton
    fun provideSizePreferencesDataManager(
        identityManager: IdentityManager,
        guestSizePreferencesManager: GuestSizePreferencesManager,
        uacapi: Uacapi,
    ): SizePreferencesDataManager = SizePreferencesDataManager(identityManager, guestSizePreferencesManager, uacapi)

    @Provides
    @Singleton
    fun provideSizePreferencesRepository(sizePreferencesDataManager: SizePreferencesDataManager): SizePreferencesRepo =
        SizePreferencesRepository(sizePreferencesDataManager)

    @Provides
    @Singleton
    fun provideSFMCManager(): SFMCManager = SFMCManagerImpl()

    /**
     * Redirect lookups use the uacapi host but the shared Gson and a default client without the
     * token interceptor.
     */
    @Provides
    @Singleton
    @JvmName("provideRedirectUrlService")
    internal fun provideRedirectUrlService(preferenceManager: ShopPreferenceManager, gson: Gson): RedirectUrlService =
        retrofit(preferenceManager.uacapiBaseUrl, gson).create(RedirectUrlService::class.java)

    /** ExoPlayer's disk cache for the editorial videos, in the app's cache folder. */
    @Provides
    @Singleton
    fun provideVideoCache(): Cache = SimpleCache(
        File(application.cacheDir, "video"),
        LeastRecentlyUsedCacheEvictor(VIDEO_CACHE_SIZE),
        StandaloneDatabaseProvider(application),
    )

    @Provides
    @Singleton
    fun providePicasso(): Picasso = Picasso.get()

    @Provides
    @Singleton
    fun provideScene7UrlBuilder(): ImageRequestFactory = ImageRequestFactory(Scene7Recipes())

    @Provides
    @Singleton
    fun provideNetworkListener(): NetworkListener =
        NetworkListenerImpl(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    @Provides
    @Singleton
    fun provideSavedItemRepos(): SavedItemsRepos = SavedItemRepository()

    @Provides
    @Singleton
    fun provideSavedItemReposUi(savedItemRepos: SavedItemsRepos): SavedItemReposUi = savedItemRepos

    @Provides
    @Singleton
    fun provideCustomerRepos(): CustomerRepos = CustomerRepositoryProvider.instance

    @Provides
    @Singleton
    fun provideCategoriesRepository(): CategoriesRepo = CategoriesRepository()

    @Provides
    @Singleton
    fun provideAppVersionRepository(): AppVersionRepo = AppVersionRepository()

    @Provides
    @Singleton
    fun provideCmsContentDatabase(): ContentDatabase =
        Room.databaseBuilder(application, ContentDatabase::class.java, CMS_DATABASE_NAME).build()

    @Provides
    @Singleton
    fun provideContentRepository(contentDatabase: ContentDatabase, cmsContentApi: CmsContentApi): ContentRepository =
        ContentRepository(contentDatabase, cmsContentApi)

    @Provides
    fun provideStoryRepository(): StoryRepo = StoryRepository()

    @Provides
    fun provideContentDomain(storyRepo: StoryRepo, contentRepository: ContentRepository): GridContentDomain =
        GridContentDomain(application, storyRepo = storyRepo, contentRepository = contentRepository)

    @Provides
    @Singleton
    fun provideProductRepository(uacapi: Uacapi): ProductDetailsRepository = ProductDetailsRepositoryImpl(uacapi)

    @Provides
    fun provideOrderHistoryRepository(uacapi: Uacapi): OrderHistoryRepo = OrderHistoryRepository(uacapi)

    @Provides
    fun provideReturnHistoryRepository(uacapi: Uacapi): ReturnHistoryRepo = ReturnHistoryRepository(uacapi)

    @Provides
    fun provideBVConversationsClient(): BVConversationsClient = BVConversationsClient()

    @Provides
    fun provideBarcodeEncoder(): BarcodeEncoder = BarcodeEncoderImpl(application)

    @Provides
    @Singleton
    @JvmName("provideShopPersonaRepository")
    internal fun provideShopPersonaRepository(
        identityManager: IdentityManager,
        cache: LruCache<Any, Any>,
        preferenceManager: ShopPreferenceManager,
    ): ShopPersonaRepo = ShopPersonaRepository(identityManager, cache, preferenceManager)

    /**
     * Each call builds a new Retrofit and a new default OkHttp client. Retrofit rejects a base URL
     * whose path does not end in "/", so every preference URL passed here must end in one.
     */
    private fun retrofit(baseUrl: String, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClientProvider.defaultOkHttpClient())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(ResponseCallAdapterFactory())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    private companion object {
        // This is an entry count, not bytes: 4 * 1024 = 4096 entries.
        const val LRU_CACHE_SIZE = 4 * 1024
        // 100 * 1024 * 1024 = 104,857,600 bytes, a Long to match the evictor's long parameter.
        const val VIDEO_CACHE_SIZE = 100L * 1024 * 1024
        // This is the Room file name on disk. Changing it orphans the existing cached content.
        const val CMS_DATABASE_NAME = "cms_content"
        const val PAYPAL_CLIENT_ID = "PAYPAL_CLIENT_ID"
    }
}
