package com.ua.rensatix.common.app.injection.component

import android.util.LruCache

import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.google.android.exoplayer2.upstream.cache.Cache
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Picasso
import com.ua.velsania.data.ContentRepository
import com.ua.velsania.service.CmsContentApi
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataManager
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemReposUi
import com.ua.zenvenix.ecomm.components.common.util.CtaNavigationHelper
import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager
import com.ua.zenvenix.ecomm.components.savedItems.data.SavedItemsDataManager
import com.ua.zenvenix.ecomm.components.scene7.util.Scene7ImageHelper
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.zenvenix.ecomm.uacapi.service.network.RedirectUrlService
import com.ua.rensatix.browse.ui.StoryRepo
import com.ua.rensatix.categories.data.CategoriesRepo
import com.ua.rensatix.checkout.ui.ShopOrderConfirmationActivity
import com.ua.rensatix.common.app.NetworkListener
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPersistentPreferenceManager
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.app.injection.module.ShopModule
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.AppVersionRepo
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.data.ShopStartupManager
import com.ua.rensatix.common.data.sfmc.SFMCManager
import com.ua.rensatix.common.prompt.PromptManager
import com.ua.rensatix.common.service.ShopFirebaseMessagingService
import com.ua.rensatix.common.service.ShopStartupJobIntentService
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.data.OrderHistoryRepo
import com.ua.rensatix.customer.data.OrdersDataManager
import com.ua.rensatix.customer.data.ReturnHistoryRepo
import com.ua.rensatix.customer.ui.LoginFragment
import com.ua.rensatix.customer.ui.SignUpFragment
import com.ua.rensatix.developer.ui.DeveloperToolsFragment
import com.ua.rensatix.grid.GridContentDomain
import com.ua.rensatix.loyalty.mobilepass.BarcodeEncoder
import com.ua.rensatix.misc.data.PersonalizationPreferencesDataManager
import com.ua.rensatix.pdp.data.ProductDetailsRepository
import com.ua.rensatix.savedItems.SavedItemsRepos
import com.ua.rensatix.search.data.SearchDataManager
import com.ua.rensatix.size.SizePreferencesRepo
import com.ua.rensatix.social.data.CaldetorRepo

import dagger.Component

import com.ua.rensatix.common.auth.ShopSettings
import com.ua.zenvenix.ecomm.components.shop.persona.ShopPersonaRepo
import javax.inject.Singleton

/**
 * Singleton-scoped root component built from ShopModule alone. Singleton bindings in that module
 * are created once per component instance, so the app should hold one instance to share them.
 */
@Singleton
@Component(modules = [ShopModule::class])
interface ShopComponent {

    //Activity
    fun inject(activity: ShopOrderConfirmationActivity)

    //Application
    fun inject(app: ShopApplication)

    //Service
    fun inject(shopFirebaseInstanceIDService: ShopFirebaseMessagingService)

    /**
     * Each inject overload fills the injected fields of the exact type named. Dagger resolves the
     * overload at compile time, so a subclass passed here gets only the fields declared on this
     * type.
     */
    fun inject(shopStartupJobIntentService: ShopStartupJobIntentService)

    fun inject(shopSettings: ShopSettings)

    //Fragments
    fun inject(fragment: LoginFragment)

    fun inject(fragment: SignUpFragment)

    /**
     * Adding a new Activity, Service or Fragment that uses field injection needs its own overload
     * here. Otherwise its injected fields stay unset.
     */
    fun inject(fragment: DeveloperToolsFragment)

    //Other
    fun provideShopConfig(): ShopConfig

    /**
     * Provision methods let code without field injection pull bindings straight from the
     * component. Each return type must have a binding in ShopModule or the component fails to
     * compile.
     */
    fun provideShopStartupManager(): ShopStartupManager

    fun provideAppVersionRepository(): AppVersionRepo

    fun provideCheckoutDataManager(): CheckoutDataManager

    fun provideShopPreferenceManager(): ShopPreferenceManager

    fun provideShopPersonaRepository(): ShopPersonaRepo

    fun provideShopPersistentPreferenceManager(): ShopPersistentPreferenceManager

    fun providePicasso(): Picasso

    fun provideSearchDataManager(): SearchDataManager

    fun provideNetworkListener(): NetworkListener

    fun provideScene7ImageHelper(): Scene7ImageHelper

    fun provideScene7UrlBuilder(): ImageRequestFactory

    fun provideUacapi(): Uacapi

    fun provideCategoriesRepository(): CategoriesRepo

    fun provideContentRepository(): ContentRepository

    fun provideStoryRepository(): StoryRepo

    fun provideProductDataManager(): ProductDataManager

    fun provideProductRepository(): ProductDetailsRepository

    fun provideSavedItemRepos(): SavedItemsRepos

    fun provideCustomerRepository(): CustomerRepos

    fun providePersonalizationPreferencesDataManager(): PersonalizationPreferencesDataManager

    fun provideSavedItemsDataManager(): SavedItemsDataManager

    fun provideSavedItemReposUi(): SavedItemReposUi

    fun provideOrderHistoryRepository(): OrderHistoryRepo

    fun provideReturnHistoryRepository(): ReturnHistoryRepo

    fun provideBVConversationsClient(): BVConversationsClient

    fun provideOrdersDataManager(): OrdersDataManager

    fun provideCaldetorRepo(): CaldetorRepo

    /**
     * The return type is the bare Cache interface, so only one Cache binding can exist without a
     * qualifier.
     */
    fun provideVideoCache(): Cache

    fun provideSizePreferencesRepository(): SizePreferencesRepo

    fun provideSizePreferencesDataManager(): SizePreferencesDataManager

    fun provideButtonlessCtaProcessor(): ButtonlessCtaProcessor

    fun provideCtaNavigationHelper(): CtaNavigationHelper

    fun provideBarcodeEncoder(): BarcodeEncoder

    fun providePromptManager(): PromptManager

    fun provideAnalyticsManager(): AnalyticsManagerImpl

    fun provideSFMCManager(): SFMCManager

    fun provideRedirectUrlService(): RedirectUrlService

    fun provideContentDomain(): GridContentDomain

    fun provideCmsContentApi(): CmsContentApi

    /**
     * The raw key and value types Any, Any make this the single LruCache binding. A second
     * LruCache with other type arguments is a separate key.
     */
    fun provideLruCache(): LruCache<Any, Any>

    /**
     * Two unrelated types are both named IdentityManager. This one is fully qualified to tell it
     * apart from the imported one returned below. Each needs its own binding.
     */
    fun provideOktaIdentityManager(): com.ua.dallavex.IdentityManager

    fun provideIdentityManager(): IdentityManager
}
