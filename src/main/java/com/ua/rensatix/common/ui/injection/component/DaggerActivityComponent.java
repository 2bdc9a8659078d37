package com.ua.rensatix.common.ui.injection.component;

import android.util.LruCache;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataManager;
import com.ua.zenvenix.ecomm.components.checkout.ui.CheckoutActivity_MembersInjector;
import com.ua.zenvenix.ecomm.components.checkout.ui.CheckoutPresenter;
import com.ua.zenvenix.ecomm.components.checkout.ui.CheckoutPresenter_Factory;
import com.ua.zenvenix.ecomm.components.checkout.ui.GiftOptionsActivity_MembersInjector;
import com.ua.zenvenix.ecomm.components.checkout.ui.KlarnaPaymentActivity_MembersInjector;
import com.ua.zenvenix.ecomm.components.checkout.ui.PaymentCardsActivity_MembersInjector;
import com.ua.zenvenix.ecomm.components.checkout.ui.ShippingAddressListActivity_MembersInjector;
import com.ua.zenvenix.ecomm.components.checkout.ui.ShippingMethodListActivity_MembersInjector;
import com.ua.zenvenix.ecomm.components.checkout.viewmodel.CheckoutViewModel;
import com.ua.zenvenix.ecomm.components.checkout.viewmodel.CheckoutViewModel_MembersInjector;
import com.ua.zenvenix.ecomm.components.checkout.viewmodel.PaymentMethodViewModel;
import com.ua.zenvenix.ecomm.components.checkout.viewmodel.PaymentMethodViewModel_MembersInjector;
import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemReposUi;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter_Factory;
import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager;
import com.ua.zenvenix.ecomm.components.product.detail.ui.GiftCardProductDetailFragment_MembersInjector;
import com.ua.zenvenix.ecomm.components.product.detail.ui.GiftCardsProductDetailActivity_MembersInjector;
import com.ua.zenvenix.ecomm.components.product.detail.ui.ImageGalleryActivity_MembersInjector;
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailPresenter;
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailPresenter_Factory;
import com.ua.zenvenix.ecomm.components.product.detail.ui.UAEGiftCardProductDetailFragment;
import com.ua.zenvenix.ecomm.components.product.detail.ui.UAGiftCardProductDetailFragment;
import com.ua.zenvenix.ecomm.components.savedItems.data.SavedItemsDataManager;
import com.ua.rensatix.checkout.ui.ShopCheckoutActivity;
import com.ua.rensatix.checkout.ui.ShopCheckoutActivity_MembersInjector;
import com.ua.rensatix.checkout.ui.ShopGiftOptionsActivity;
import com.ua.rensatix.checkout.ui.ShopGiftOptionsActivity_MembersInjector;
import com.ua.rensatix.checkout.ui.ShopKlarnaPaymentActivity;
import com.ua.rensatix.checkout.ui.ShopKlarnaPaymentActivity_MembersInjector;
import com.ua.rensatix.checkout.ui.ShopPaymentCardsActivity;
import com.ua.rensatix.checkout.ui.ShopPaymentMethodActivity;
import com.ua.rensatix.checkout.ui.ShopPaymentMethodActivity_MembersInjector;
import com.ua.rensatix.checkout.ui.ShopShippingAddressListActivity;
import com.ua.rensatix.checkout.ui.ShopShippingAddressListActivity_MembersInjector;
import com.ua.rensatix.checkout.ui.ShopShippingMethodListActivity;
import com.ua.rensatix.checkout.ui.ShopShippingMethodListActivity_MembersInjector;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.app.injection.component.ShopComponent;
import com.ua.rensatix.common.data.ShopStartupManager;
import com.ua.rensatix.common.data.StoriesPresenter;
import com.ua.rensatix.common.ui.BaseActivity;
import com.ua.rensatix.common.ui.BaseActivity_MembersInjector;
import com.ua.rensatix.common.ui.BaseFragment;
import com.ua.rensatix.common.ui.BaseFragment_MembersInjector;
import com.ua.rensatix.common.ui.MainActivity;
import com.ua.rensatix.common.ui.StoryActivity;
import com.ua.rensatix.common.ui.StoryActivity_MembersInjector;
import com.ua.rensatix.common.ui.StoryFragment;
import com.ua.rensatix.common.ui.StoryFragment_MembersInjector;
import com.ua.rensatix.common.ui.view.WebViewActivity;
import com.ua.rensatix.customer.ui.IdentityPresenter;
import com.ua.rensatix.customer.ui.ResetPasswordActivity;
import com.ua.rensatix.customer.ui.ResetPasswordActivity_MembersInjector;
import com.ua.rensatix.customer.ui.ResetPasswordConfirmationActivity;
import com.ua.rensatix.customer.ui.ResetPasswordPresenter;
import com.ua.rensatix.customer.ui.ResetPasswordPresenter_Factory;
import com.ua.rensatix.customer.ui.ReturnDetailActivity;
import com.ua.rensatix.customer.ui.ReturnDetailActivity_MembersInjector;
import com.ua.rensatix.developer.cms.ui.CmsBatchActivity;
import com.ua.rensatix.developer.cms.ui.CmsBatchActivity_MembersInjector;
import com.ua.rensatix.developer.cms.ui.CmsBatchPresenter;
import com.ua.rensatix.developer.cms.ui.CmsBatchPresenter_Factory;
import com.ua.rensatix.developer.ui.AdobeSettingsActivity;
import com.ua.rensatix.developer.ui.AdobeSettingsActivity_MembersInjector;
import com.ua.rensatix.foryou.ui.ForYouFragment;
import com.ua.rensatix.foryou.ui.ForYouFragment_MembersInjector;
import com.ua.rensatix.misc.data.PersonalizationPreferencesDataManager;
import com.ua.rensatix.misc.ui.BarcodeScanActivity;
import com.ua.rensatix.misc.ui.BarcodeScanActivity_MembersInjector;
import com.ua.rensatix.misc.ui.OnboardingPresenter;
import com.ua.rensatix.misc.ui.OnboardingPresenter_Factory;
import com.ua.rensatix.misc.ui.OnboardingPromptActivity;
import com.ua.rensatix.misc.ui.OnboardingVideoActivity;
import com.ua.rensatix.misc.ui.OnboardingVideoActivity_MembersInjector;
import com.ua.rensatix.misc.ui.PushNotificationPromptActivity;
import com.ua.rensatix.misc.ui.SavedItemsDisclosurePromptActivity;
import com.ua.rensatix.misc.ui.WelcomeActivity;
import com.ua.rensatix.misc.ui.WelcomeActivity_MembersInjector;
import com.ua.rensatix.more.ui.MoreFragment;
import com.ua.rensatix.more.ui.MoreFragment_MembersInjector;
import com.ua.rensatix.product.ui.ShopGiftCardsProductDetailActivity;
import com.ua.rensatix.product.ui.ShopGiftCardsProductDetailActivity_MembersInjector;
import com.ua.rensatix.product.ui.ShopImageGalleryActivity;
import com.ua.rensatix.product.ui.ShopImageGalleryActivity_MembersInjector;
import com.ua.rensatix.product.ui.ShopSizeChartActivity;
import com.ua.rensatix.product.ui.ShopSizeChartActivity_MembersInjector;
import com.ua.rensatix.savedItems.ui.SavedItemsActivity;
import com.ua.rensatix.savedItems.ui.SavedItemsActivity_MembersInjector;
import com.ua.rensatix.social.ui.SocialShoppingDetailActivity;
import com.ua.rensatix.social.ui.SocialShoppingDetailActivity_MembersInjector;
import com.ua.rensatix.social.ui.SocialShoppingDetailPresenter;
import com.ua.rensatix.social.ui.SocialShoppingDetailPresenter_Factory;
import com.ua.rensatix.social.ui.SocialShoppingGridActivity;
import com.ua.rensatix.social.ui.SocialShoppingGridActivity_MembersInjector;

import com.ua.rensatix.browse.ui.BrowseFragment;
import com.ua.rensatix.browse.ui.BrowseFragment_MembersInjector;
import com.ua.rensatix.browse.ui.BrowsePresenter;
import com.ua.rensatix.browse.ui.GridFragment;
import com.ua.rensatix.browse.ui.GridFragment_MembersInjector;
import com.ua.rensatix.browse.ui.GridsPresenter;
import com.ua.rensatix.common.ui.AutoApplyPromoCodeFragment;
import com.ua.rensatix.common.ui.AutoApplyPromoCodeFragment_MembersInjector;
import com.ua.rensatix.search.ui.SearchFragment;
import com.ua.rensatix.search.ui.SearchFragment_MembersInjector;
import com.ua.rensatix.search.ui.SearchPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Entry point for the activity-level component. The only way to get one is builder(), then
 * shopComponent(...), then build().
 */
public final class DaggerActivityComponent {
    private DaggerActivityComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder holds exactly one input, the parent ShopComponent. Every binding the component
     * hands out comes from it.
     */
    public static final class Builder {
        private ShopComponent shopComponent;

        private Builder() {
        }

        /**
         * This returns the same builder for chaining. Calling it again replaces the stored
         * component.
         */
        public Builder shopComponent(ShopComponent shopComponent) {
            this.shopComponent = Preconditions.checkNotNull(shopComponent);
            return this;
        }

        /**
         * shopComponent(...) must have been called before this. The parent component and its class
         * are passed to checkBuilderRequirement before the component is built.
         */
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(this.shopComponent, ShopComponent.class);
            return new ActivityComponentImpl(this.shopComponent);
        }
    }

    /**
     * This is the component implementation. Single objects are read from the parent component on
     * each use. Presenters with factories sit in provider fields that are built once, in
     * initialize.
     */
    private static final class ActivityComponentImpl implements ActivityComponent {
        private final ActivityComponentImpl activityComponentImpl;
        private final ShopComponent shopComponent;

        private Provider<CheckoutPresenter> checkoutPresenterProvider;

        private Provider<CmsBatchPresenter> cmsBatchPresenterProvider;

        private Provider<LruCache<Object, Object>> provideLruCacheProvider;

        private Provider<OnboardingPresenter> onboardingPresenterProvider;

        private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

        private Provider<SavedItemsPresenter> savedItemsPresenterProvider;

        private Provider<SocialShoppingDetailPresenter> socialShoppingDetailPresenterProvider;

        private Provider<SavedItemReposUi> provideSavedItemReposUiProvider;

        private Provider<SavedItemsDataManager> provideSavedItemsDataManagerProvider;

        private Provider<ProductDataManager> provideProductDataManagerProvider;

        private Provider<SizePreferencesDataManager> provideSizePreferencesDataManagerProvider;

        private Provider<ProductDetailPresenter> productDetailPresenterProvider;

        private Provider<ShopPreferenceManager> provideShopPreferenceManagerProvider;

        private Provider<ShopStartupManager> provideShopStartupManagerProvider;

        private Provider<PersonalizationPreferencesDataManager> providePersonalizationPreferencesDataManagerProvider;

        private Provider<IdentityManager> provideIdentityManagerProvider;

        private Provider<CheckoutDataManager> provideCheckoutDataManagerProvider;

        /**
         * The parent is stored before initialize runs. Only the per-call methods and inject paths
         * read this field, while initialize gets the same component as its argument.
         */
        private ActivityComponentImpl(ShopComponent shopComponentParam) {
            this.activityComponentImpl = this;
            this.shopComponent = shopComponentParam;
            // All provider fields are null until this call returns. No inject method may run
            // before construction finishes.
            initialize(shopComponentParam);
        }

        /**
         * Each of these wrappers holds only the parent component. It asks that component on every
         * get(), so nothing is read while the wrapper is built.
         */
        private static final class ProvideSavedItemReposUiProvider implements Provider<SavedItemReposUi> {
            private final ShopComponent shopComponent;

            ProvideSavedItemReposUiProvider(ShopComponent shopComponent) {
                this.shopComponent = shopComponent;
            }

            @Override
            public SavedItemReposUi get() {
                return Preconditions.checkNotNullFromComponent(this.shopComponent.provideSavedItemReposUi());
            }
        }

        private static final class ProvideLruCacheProvider implements Provider<LruCache<Object, Object>> {
            private final ShopComponent shopComponent;

            ProvideLruCacheProvider(ShopComponent shopComponent) {
                this.shopComponent = shopComponent;
            }

            @Override
            public LruCache<Object, Object> get() {
                return Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache());
            }
        }

        private static final class ProvideSavedItemsDataManagerProvider implements Provider<SavedItemsDataManager> {
            private final ShopComponent shopComponent;

            ProvideSavedItemsDataManagerProvider(ShopComponent shopComponent) {
                this.shopComponent = shopComponent;
            }

            @Override
            public SavedItemsDataManager get() {
                return Preconditions.checkNotNullFromComponent(this.shopComponent.provideSavedItemsDataManager());
            }
        }

        private static final class ProvideProductDataManagerProvider implements Provider<ProductDataManager> {
            private final ShopComponent shopComponent;

            ProvideProductDataManagerProvider(ShopComponent shopComponent) {
                this.shopComponent = shopComponent;
            }

            @Override
            public ProductDataManager get() {
                return Preconditions.checkNotNullFromComponent(this.shopComponent.provideProductDataManager());
            }
        }

        private static final class ProvideSizePreferencesDataManagerProvider implements Provider<SizePreferencesDataManager> {
            private final ShopComponent shopComponent;

            ProvideSizePreferencesDataManagerProvider(ShopComponent shopComponent) {
                this.shopComponent = shopComponent;
            }

            @Override
            public SizePreferencesDataManager get() {
                return Preconditions.checkNotNullFromComponent(this.shopComponent.provideSizePreferencesDataManager());
            }
        }

        private static final class ProvideShopPreferenceManagerProvider implements Provider<ShopPreferenceManager> {
            private final ShopComponent shopComponent;

            ProvideShopPreferenceManagerProvider(ShopComponent shopComponent) {
                this.shopComponent = shopComponent;
            }

            @Override
            public ShopPreferenceManager get() {
                return Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager());
            }
        }

        private static final class ProvideShopStartupManagerProvider implements Provider<ShopStartupManager> {
            private final ShopComponent shopComponent;

            ProvideShopStartupManagerProvider(ShopComponent shopComponent) {
                this.shopComponent = shopComponent;
            }

            @Override
            public ShopStartupManager get() {
                return Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopStartupManager());
            }
        }

        private static final class ProvidePersonalizationPreferencesDataManagerProvider implements Provider<PersonalizationPreferencesDataManager> {
            private final ShopComponent shopComponent;

            ProvidePersonalizationPreferencesDataManagerProvider(ShopComponent shopComponent) {
                this.shopComponent = shopComponent;
            }

            @Override
            public PersonalizationPreferencesDataManager get() {
                return Preconditions.checkNotNullFromComponent(this.shopComponent.providePersonalizationPreferencesDataManager());
            }
        }

        private static final class ProvideIdentityManagerProvider implements Provider<IdentityManager> {
            private final ShopComponent shopComponent;

            ProvideIdentityManagerProvider(ShopComponent shopComponent) {
                this.shopComponent = shopComponent;
            }

            @Override
            public IdentityManager get() {
                return Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager());
            }
        }

        private static final class ProvideCheckoutDataManagerProvider implements Provider<CheckoutDataManager> {
            private final ShopComponent shopComponent;

            ProvideCheckoutDataManagerProvider(ShopComponent shopComponent) {
                this.shopComponent = shopComponent;
            }

            @Override
            public CheckoutDataManager get() {
                return Preconditions.checkNotNullFromComponent(this.shopComponent.provideCheckoutDataManager());
            }
        }

        /**
         * A new IdentityPresenter is built on every call rather than held in a provider field.
         * Each MoreFragment injection therefore gets its own instance, built from six values read
         * from the parent component at that time.
         */
        private IdentityPresenter identityPresenter() {
            return new IdentityPresenter(Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()), Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()), Preconditions.checkNotNullFromComponent(this.shopComponent.providePersonalizationPreferencesDataManager()), Preconditions.checkNotNullFromComponent(this.shopComponent.provideSizePreferencesDataManager()), Preconditions.checkNotNullFromComponent(this.shopComponent.provideCustomerRepository()), Preconditions.checkNotNullFromComponent(this.shopComponent.provideSFMCManager()));
        }

        /**
         * Like identityPresenter(), this builds a new StoriesPresenter on each StoryFragment
         * injection. No instance is shared.
         */
        private StoriesPresenter storiesPresenter() {
            return new StoriesPresenter(Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopStartupManager()));
        }

        /**
         * Every provider field must be assigned before the factory call that reads it, because
         * each factory takes the provider object at that moment. Moving a factory line above its
         * inputs would hand it a null field. For example, the LruCache provider is set here and
         * then read by the saved-items, product-detail and checkout factories.
         */
        private void initialize(ShopComponent shopComponentParam) {
            this.provideSavedItemReposUiProvider = new ProvideSavedItemReposUiProvider(shopComponentParam);
            // The LruCache provider is shared by three presenter factories. It must stay ahead of
            // all three.
            this.provideLruCacheProvider = new ProvideLruCacheProvider(shopComponentParam);
            this.provideSavedItemsDataManagerProvider = new ProvideSavedItemsDataManagerProvider(shopComponentParam);
            // This presenter provider is assigned once per component. Story, For You, saved items,
            // gift card, gift card fragment and social detail injections all draw from this one
            // field.
            this.savedItemsPresenterProvider = DoubleCheck.provider(SavedItemsPresenter_Factory.create(this.provideSavedItemReposUiProvider, this.provideLruCacheProvider, this.provideSavedItemsDataManagerProvider));
            // The product data manager provider feeds the product-detail, checkout and
            // social-shopping-detail factories further down, so it must come before each of them.
            this.provideProductDataManagerProvider = new ProvideProductDataManagerProvider(shopComponentParam);
            this.provideSizePreferencesDataManagerProvider = new ProvideSizePreferencesDataManagerProvider(shopComponentParam);
            // This provider is shared by barcode scan, gift card detail and social shopping detail
            // injections.
            this.productDetailPresenterProvider = DoubleCheck.provider(ProductDetailPresenter_Factory.create(this.provideLruCacheProvider, this.provideProductDataManagerProvider, this.provideSizePreferencesDataManagerProvider));
            this.provideShopPreferenceManagerProvider = new ProvideShopPreferenceManagerProvider(shopComponentParam);
            this.cmsBatchPresenterProvider = DoubleCheck.provider(CmsBatchPresenter_Factory.create(this.provideShopPreferenceManagerProvider));
            this.provideShopStartupManagerProvider = new ProvideShopStartupManagerProvider(shopComponentParam);
            this.providePersonalizationPreferencesDataManagerProvider = new ProvidePersonalizationPreferencesDataManagerProvider(shopComponentParam);
            this.onboardingPresenterProvider = DoubleCheck.provider(OnboardingPresenter_Factory.create(this.provideShopStartupManagerProvider, this.providePersonalizationPreferencesDataManagerProvider));
            this.provideIdentityManagerProvider = new ProvideIdentityManagerProvider(shopComponentParam);
            this.resetPasswordPresenterProvider = DoubleCheck.provider(ResetPasswordPresenter_Factory.create(this.provideIdentityManagerProvider));
            this.provideCheckoutDataManagerProvider = new ProvideCheckoutDataManagerProvider(shopComponentParam);
            // One provider field serves the checkout, gift options, payment cards, Klarna,
            // shipping address and shipping method activities. Every input it takes is assigned
            // above.
            this.checkoutPresenterProvider = DoubleCheck.provider(CheckoutPresenter_Factory.create(this.provideCheckoutDataManagerProvider, this.provideProductDataManagerProvider, this.provideLruCacheProvider));
            // This is the last step. It reuses the product data manager provider from the earlier
            // step and adds no new provider.
            this.socialShoppingDetailPresenterProvider = DoubleCheck.provider(SocialShoppingDetailPresenter_Factory.create(this.provideProductDataManagerProvider));
        }

        /**
         * Each public inject overload forwards to its private inject method. The return value of
         * that method is dropped.
         */
        @Override
        public void inject(CheckoutViewModel checkoutViewModel) {
            injectCheckoutViewModel(checkoutViewModel);
        }

        @Override
        public void inject(PaymentMethodViewModel paymentMethodViewModel) {
            injectPaymentMethodViewModel(paymentMethodViewModel);
        }

        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }

        @Override
        public void inject(StoryFragment storyFragment) {
            injectStoryFragment(storyFragment);
        }

        @Override
        public void inject(ForYouFragment forYouFragment) {
            injectForYouFragment(forYouFragment);
        }

        @Override
        public void inject(MoreFragment moreFragment) {
            injectMoreFragment(moreFragment);
        }

        @Override
        public void inject(AdobeSettingsActivity adobeSettingsActivity) {
            injectAdobeSettingsActivity(adobeSettingsActivity);
        }

        @Override
        public void inject(BarcodeScanActivity barcodeScanActivity) {
            injectBarcodeScanActivity(barcodeScanActivity);
        }

        /**
         * Java picks the inject overload by the argument's static type. A subclass instance passed
         * here as BaseActivity gets only the six base fields, and none of its subclass-specific
         * ones.
         */
        @Override
        public void inject(BaseActivity baseActivity) {
            injectBaseActivity(baseActivity);
        }

        @Override
        public void inject(CmsBatchActivity cmsBatchActivity) {
            injectCmsBatchActivity(cmsBatchActivity);
        }

        @Override
        public void inject(SavedItemsDisclosurePromptActivity savedItemsDisclosurePromptActivity) {
            injectSavedItemsDisclosurePromptActivity(savedItemsDisclosurePromptActivity);
        }

        @Override
        public void inject(PushNotificationPromptActivity pushNotificationPromptActivity) {
            injectPushNotificationPromptActivity(pushNotificationPromptActivity);
        }

        @Override
        public void inject(OnboardingPromptActivity onboardingPromptActivity) {
            injectOnboardingPromptActivity(onboardingPromptActivity);
        }

        @Override
        public void inject(OnboardingVideoActivity onboardingVideoActivity) {
            injectOnboardingVideoActivity(onboardingVideoActivity);
        }

        @Override
        public void inject(SavedItemsActivity savedItemsActivity) {
            injectSavedItemsActivity(savedItemsActivity);
        }

        @Override
        public void inject(ResetPasswordConfirmationActivity resetPasswordConfirmationActivity) {
            injectResetPasswordConfirmationActivity(resetPasswordConfirmationActivity);
        }

        @Override
        public void inject(ResetPasswordActivity resetPasswordActivity) {
            injectResetPasswordActivity(resetPasswordActivity);
        }

        @Override
        public void inject(ShopCheckoutActivity shopCheckoutActivity) {
            injectShopCheckoutActivity(shopCheckoutActivity);
        }

        @Override
        public void inject(ShopGiftOptionsActivity shopGiftOptionsActivity) {
            injectShopGiftOptionsActivity(shopGiftOptionsActivity);
        }

        @Override
        public void inject(ShopImageGalleryActivity shopImageGalleryActivity) {
            injectShopImageGalleryActivity(shopImageGalleryActivity);
        }

        @Override
        public void inject(ShopPaymentCardsActivity shopPaymentCardsActivity) {
            injectShopPaymentCardsActivity(shopPaymentCardsActivity);
        }

        @Override
        public void inject(ShopGiftCardsProductDetailActivity shopGiftCardsProductDetailActivity) {
            injectShopGiftCardsProductDetailActivity(shopGiftCardsProductDetailActivity);
        }

        @Override
        public void inject(UAGiftCardProductDetailFragment uAGiftCardProductDetailFragment) {
            injectUAGiftCardProductDetailFragment(uAGiftCardProductDetailFragment);
        }

        @Override
        public void inject(UAEGiftCardProductDetailFragment uAEGiftCardProductDetailFragment) {
            injectUAEGiftCardProductDetailFragment(uAEGiftCardProductDetailFragment);
        }

        @Override
        public void inject(ShopPaymentMethodActivity shopPaymentMethodActivity) {
            injectShopPaymentMethodActivity(shopPaymentMethodActivity);
        }

        @Override
        public void inject(com.ua.rensatix.checkout.ui.DemoCheckoutActivity instance) {
            CheckoutActivity_MembersInjector.injectPresenter(instance, this.checkoutPresenterProvider.get());
            CheckoutActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
        }

        @Override
        public void inject(com.ua.rensatix.checkout.ui.ShopNewAddressActivity instance) {
            com.ua.zenvenix.ecomm.components.checkout.ui.NewAddressActivity_MembersInjector.injectPresenter(instance, this.checkoutPresenterProvider.get());
            com.ua.rensatix.checkout.ui.ShopNewAddressActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
        }

        @Override
        public void inject(com.ua.rensatix.checkout.ui.ShopPciNewCardActivity instance) {
            com.ua.rensatix.checkout.ui.ShopPciNewCardActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            com.ua.rensatix.checkout.ui.ShopPciNewCardActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
        }

        @Override
        public void inject(ShopKlarnaPaymentActivity shopKlarnaPaymentActivity) {
            injectShopKlarnaPaymentActivity(shopKlarnaPaymentActivity);
        }

        @Override
        public void inject(ShopShippingAddressListActivity shopShippingAddressListActivity) {
            injectShopShippingAddressListActivity(shopShippingAddressListActivity);
        }

        @Override
        public void inject(ShopShippingMethodListActivity shopShippingMethodListActivity) {
            injectShopShippingMethodListActivity(shopShippingMethodListActivity);
        }

        @Override
        public void inject(ShopSizeChartActivity shopSizeChartActivity) {
            injectShopSizeChartActivity(shopSizeChartActivity);
        }

        @Override
        public void inject(StoryActivity storyActivity) {
            injectStoryActivity(storyActivity);
        }

        @Override
        public void inject(WebViewActivity webViewActivity) {
            injectWebViewActivity(webViewActivity);
        }

        @Override
        public void inject(WelcomeActivity welcomeActivity) {
            injectWelcomeActivity(welcomeActivity);
        }

        @Override
        public void inject(SocialShoppingGridActivity socialShoppingGridActivity) {
            injectSocialShoppingGridActivity(socialShoppingGridActivity);
        }

        @Override
        public void inject(BrowseFragment browseFragment) {
            injectLegacyFragment(browseFragment);
            BrowseFragment_MembersInjector.injectBrowsePresenter(browseFragment, new BrowsePresenter(
                    Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopStartupManager()),
                    Preconditions.checkNotNullFromComponent(this.shopComponent.provideProductDataManager()),
                    Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()),
                    Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig())));
            BrowseFragment_MembersInjector.injectSavedItemsPresenter(browseFragment, this.savedItemsPresenterProvider.get());
            BrowseFragment_MembersInjector.injectButtonlessCtaProcessor(browseFragment, Preconditions.checkNotNullFromComponent(this.shopComponent.provideButtonlessCtaProcessor()));
        }

        @Override
        public void inject(GridFragment gridFragment) {
            injectLegacyFragment(gridFragment);
            GridFragment_MembersInjector.injectGridsPresenter(gridFragment, new GridsPresenter(
                    Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopStartupManager()),
                    Preconditions.checkNotNullFromComponent(this.shopComponent.provideSearchDataManager()),
                    Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache())));
            GridFragment_MembersInjector.injectSavedItemsPresenter(gridFragment, this.savedItemsPresenterProvider.get());
            GridFragment_MembersInjector.injectButtonlessCtaProcessor(gridFragment, Preconditions.checkNotNullFromComponent(this.shopComponent.provideButtonlessCtaProcessor()));
        }

        @Override
        public void inject(SearchFragment searchFragment) {
            injectLegacyFragment(searchFragment);
            SearchFragment_MembersInjector.injectSearchPresenter(searchFragment, new SearchPresenter(
                    Preconditions.checkNotNullFromComponent(this.shopComponent.provideSearchDataManager()),
                    Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache())));
            SearchFragment_MembersInjector.injectScene7UrlBuilder(searchFragment, Preconditions.checkNotNullFromComponent(this.shopComponent.provideScene7UrlBuilder()));
            SearchFragment_MembersInjector.injectSavedItemsPresenter(searchFragment, this.savedItemsPresenterProvider.get());
        }

        /** The base fragment's members of the legacy browse, grid and search fragments. */
        private void injectLegacyFragment(BaseFragment instance) {
            BaseFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePicasso()));
            BaseFragment_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseFragment_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseFragment_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseFragment_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseFragment_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            if (instance instanceof AutoApplyPromoCodeFragment) {
                AutoApplyPromoCodeFragment_MembersInjector.injectPresenter((AutoApplyPromoCodeFragment) instance, this.checkoutPresenterProvider.get());
            }
        }

        @Override
        public void inject(SocialShoppingDetailActivity socialShoppingDetailActivity) {
            injectSocialShoppingDetailActivity(socialShoppingDetailActivity);
        }

        @Override
        public void inject(ReturnDetailActivity returnDetailActivity) {
            injectReturnDetailActivity(returnDetailActivity);
        }

        /**
         * ViewModels get only the checkout data manager. They receive none of the base activity
         * members.
         */
        private CheckoutViewModel injectCheckoutViewModel(CheckoutViewModel instance) {
            CheckoutViewModel_MembersInjector.injectCheckoutDataManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCheckoutDataManager()));
            return instance;
        }

        private PaymentMethodViewModel injectPaymentMethodViewModel(PaymentMethodViewModel instance) {
            PaymentMethodViewModel_MembersInjector.injectCheckoutDataManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCheckoutDataManager()));
            return instance;
        }

        /**
         * MainActivity gets exactly the six BaseActivity members and nothing of its own.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            BaseActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseActivity_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            return instance;
        }

        /**
         * Fragments get the six BaseFragment members first. The fragment-specific ones follow.
         */
        private StoryFragment injectStoryFragment(StoryFragment instance) {
            BaseFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePicasso()));
            BaseFragment_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseFragment_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseFragment_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseFragment_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseFragment_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            // The presenter comes from the shared provider field. Its instance is not built here.
            StoryFragment_MembersInjector.injectSavedItemsPresenter(instance, this.savedItemsPresenterProvider.get());
            StoryFragment_MembersInjector.injectButtonlessCtaProcessor(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideButtonlessCtaProcessor()));
            // This is the only member here that is built fresh per injection and not taken from a
            // provider field.
            StoryFragment_MembersInjector.injectStoriesPresenter(instance, storiesPresenter());
            return instance;
        }

        private ForYouFragment injectForYouFragment(ForYouFragment instance) {
            BaseFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePicasso()));
            BaseFragment_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseFragment_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseFragment_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseFragment_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseFragment_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            ForYouFragment_MembersInjector.injectSavedItemsPresenter(instance, this.savedItemsPresenterProvider.get());
            ForYouFragment_MembersInjector.injectPersonalizationPreferencesDataManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePersonalizationPreferencesDataManager()));
            ForYouFragment_MembersInjector.injectPromptManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePromptManager()));
            ForYouFragment_MembersInjector.injectButtonlessCtaProcessor(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideButtonlessCtaProcessor()));
            ForYouFragment_MembersInjector.injectSfmcManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideSFMCManager()));
            return instance;
        }

        private MoreFragment injectMoreFragment(MoreFragment instance) {
            BaseFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePicasso()));
            BaseFragment_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseFragment_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseFragment_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseFragment_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseFragment_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            // Each injection gets a separate presenter instance, because identityPresenter()
            // constructs anew.
            MoreFragment_MembersInjector.injectIdentityPresenter(instance, identityPresenter());
            return instance;
        }

        /**
         * The Adobe settings and CMS batch activities get no BaseActivity members. They get only
         * the fields listed.
         */
        private AdobeSettingsActivity injectAdobeSettingsActivity(AdobeSettingsActivity instance) {
            AdobeSettingsActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            return instance;
        }

        private BarcodeScanActivity injectBarcodeScanActivity(BarcodeScanActivity instance) {
            BaseActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseActivity_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            // Barcode scan reads the same product-detail provider as the gift card and social
            // shopping detail activities.
            BarcodeScanActivity_MembersInjector.injectProductDetailPresenter(instance, this.productDetailPresenterProvider.get());
            return instance;
        }

        private BaseActivity injectBaseActivity(BaseActivity instance) {
            BaseActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseActivity_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            return instance;
        }

        /**
         * This is the only use of the CMS batch presenter provider.
         */
        private CmsBatchActivity injectCmsBatchActivity(CmsBatchActivity instance) {
            CmsBatchActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            CmsBatchActivity_MembersInjector.injectCmsBatchPresenter(instance, this.cmsBatchPresenterProvider.get());
            CmsBatchActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            return instance;
        }

        private SavedItemsDisclosurePromptActivity injectSavedItemsDisclosurePromptActivity(SavedItemsDisclosurePromptActivity instance) {
            BaseActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseActivity_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            return instance;
        }

        private PushNotificationPromptActivity injectPushNotificationPromptActivity(PushNotificationPromptActivity instance) {
            BaseActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseActivity_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            return instance;
        }

        private OnboardingPromptActivity injectOnboardingPromptActivity(OnboardingPromptActivity instance) {
            BaseActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseActivity_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            return instance;
        }

        /**
         * This is the only use of the onboarding presenter provider.
         */
        private OnboardingVideoActivity injectOnboardingVideoActivity(OnboardingVideoActivity instance) {
            BaseActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseActivity_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            OnboardingVideoActivity_MembersInjector.injectOnboardingPresenter(instance, this.onboardingPresenterProvider.get());
            OnboardingVideoActivity_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePicasso()));
            OnboardingVideoActivity_MembersInjector.injectSfmcManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideSFMCManager()));
            return instance;
        }

        private SavedItemsActivity injectSavedItemsActivity(SavedItemsActivity instance) {
            BaseActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseActivity_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            SavedItemsActivity_MembersInjector.injectSavedItemsPresenter(instance, this.savedItemsPresenterProvider.get());
            SavedItemsActivity_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePicasso()));
            SavedItemsActivity_MembersInjector.injectButtonlessCtaProcessor(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideButtonlessCtaProcessor()));
            return instance;
        }

        private ResetPasswordConfirmationActivity injectResetPasswordConfirmationActivity(ResetPasswordConfirmationActivity instance) {
            BaseActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseActivity_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            return instance;
        }

        /**
         * This is the only use of the reset password presenter provider.
         */
        private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
            BaseActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseActivity_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            ResetPasswordActivity_MembersInjector.injectResetPasswordPresenter(instance, this.resetPasswordPresenterProvider.get());
            return instance;
        }

        /**
         * Checkout does not go through BaseActivity_MembersInjector. Its own injectors set
         * analytics, identity, preferences and config. It alone also gets the persistent
         * preference manager.
         */
        private ShopCheckoutActivity injectShopCheckoutActivity(ShopCheckoutActivity instance) {
            CheckoutActivity_MembersInjector.injectPresenter(instance, this.checkoutPresenterProvider.get());
            CheckoutActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            ShopCheckoutActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            ShopCheckoutActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            ShopCheckoutActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            ShopCheckoutActivity_MembersInjector.injectPersistentPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPersistentPreferenceManager()));
            ShopCheckoutActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            ShopCheckoutActivity_MembersInjector.injectSfmcManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideSFMCManager()));
            return instance;
        }

        /**
         * Gift card detail also skips the BaseActivity injector. It takes two shared presenters
         * and five members from the parent component.
         */
        private ShopGiftCardsProductDetailActivity injectShopGiftCardsProductDetailActivity(ShopGiftCardsProductDetailActivity instance) {
            GiftCardsProductDetailActivity_MembersInjector.injectPresenter(instance, this.productDetailPresenterProvider.get());
            GiftCardsProductDetailActivity_MembersInjector.injectSavedItemsPresenter(instance, this.savedItemsPresenterProvider.get());
            ShopGiftCardsProductDetailActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            ShopGiftCardsProductDetailActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            ShopGiftCardsProductDetailActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            ShopGiftCardsProductDetailActivity_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePicasso()));
            ShopGiftCardsProductDetailActivity_MembersInjector.injectSfmcManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideSFMCManager()));
            return instance;
        }

        private ShopGiftOptionsActivity injectShopGiftOptionsActivity(ShopGiftOptionsActivity instance) {
            // Gift options, payment cards, Klarna, shipping address and shipping method all take
            // their presenter from the one checkout provider field.
            GiftOptionsActivity_MembersInjector.injectCheckoutPresenter(instance, this.checkoutPresenterProvider.get());
            ShopGiftOptionsActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            ShopGiftOptionsActivity_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePicasso()));
            ShopGiftOptionsActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            return instance;
        }

        private ShopImageGalleryActivity injectShopImageGalleryActivity(ShopImageGalleryActivity instance) {
            ImageGalleryActivity_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePicasso()));
            ImageGalleryActivity_MembersInjector.injectVideoCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideVideoCache()));
            ShopImageGalleryActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            return instance;
        }

        private ShopPaymentCardsActivity injectShopPaymentCardsActivity(ShopPaymentCardsActivity instance) {
            // The presenter is the only member set for payment cards.
            PaymentCardsActivity_MembersInjector.injectPresenter(instance, this.checkoutPresenterProvider.get());
            return instance;
        }

        /**
         * The UA and UAE gift card fragments get the same five members in the same order. A change
         * to one should likely be mirrored in the other.
         */
        private UAGiftCardProductDetailFragment injectUAGiftCardProductDetailFragment(UAGiftCardProductDetailFragment instance) {
            GiftCardProductDetailFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePicasso()));
            GiftCardProductDetailFragment_MembersInjector.injectSavedItemsPresenter(instance, this.savedItemsPresenterProvider.get());
            GiftCardProductDetailFragment_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            GiftCardProductDetailFragment_MembersInjector.injectVideoCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideVideoCache()));
            GiftCardProductDetailFragment_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            return instance;
        }

        private UAEGiftCardProductDetailFragment injectUAEGiftCardProductDetailFragment(UAEGiftCardProductDetailFragment instance) {
            GiftCardProductDetailFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePicasso()));
            GiftCardProductDetailFragment_MembersInjector.injectSavedItemsPresenter(instance, this.savedItemsPresenterProvider.get());
            GiftCardProductDetailFragment_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            GiftCardProductDetailFragment_MembersInjector.injectVideoCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideVideoCache()));
            GiftCardProductDetailFragment_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            return instance;
        }

        /**
         * The payment method activity gets only preferences and LruCache. It takes no presenter
         * from this component.
         */
        private ShopPaymentMethodActivity injectShopPaymentMethodActivity(ShopPaymentMethodActivity instance) {
            ShopPaymentMethodActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            ShopPaymentMethodActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            return instance;
        }

        private ShopKlarnaPaymentActivity injectShopKlarnaPaymentActivity(ShopKlarnaPaymentActivity instance) {
            KlarnaPaymentActivity_MembersInjector.injectPresenter(instance, this.checkoutPresenterProvider.get());
            ShopKlarnaPaymentActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            return instance;
        }

        private ShopShippingAddressListActivity injectShopShippingAddressListActivity(ShopShippingAddressListActivity instance) {
            ShippingAddressListActivity_MembersInjector.injectPresenter(instance, this.checkoutPresenterProvider.get());
            ShopShippingAddressListActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            return instance;
        }

        private ShopShippingMethodListActivity injectShopShippingMethodListActivity(ShopShippingMethodListActivity instance) {
            ShippingMethodListActivity_MembersInjector.injectPresenter(instance, this.checkoutPresenterProvider.get());
            ShopShippingMethodListActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            ShopShippingMethodListActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            ShopShippingMethodListActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            return instance;
        }

        @Override
        public void inject(com.ua.rensatix.product.ui.ShopProductDetailActivity instance) {
            injectProductDetailActivity(instance);
            com.ua.rensatix.product.ui.ShopProductDetailActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            com.ua.rensatix.product.ui.ShopProductDetailActivity_MembersInjector.injectNewRelicEventManager(instance, com.ua.rensatix.common.data.NewRelicEventManager_Factory.newInstance(Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager())));
            com.ua.rensatix.product.ui.ShopProductDetailActivity_MembersInjector.injectButtonlessCtaProcessor(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideButtonlessCtaProcessor()));
            com.ua.rensatix.product.ui.ShopProductDetailActivity_MembersInjector.injectPromptManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePromptManager()));
            com.ua.rensatix.product.ui.ShopProductDetailActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            com.ua.rensatix.product.ui.ShopProductDetailActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
        }

        @Override
        public void inject(com.ua.rensatix.product.ui.MiniProductDetailActivity instance) {
            injectProductDetailActivity(instance);
            com.ua.rensatix.product.ui.MiniProductDetailActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            com.ua.rensatix.product.ui.MiniProductDetailActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            com.ua.rensatix.product.ui.MiniProductDetailActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            com.ua.rensatix.product.ui.MiniProductDetailActivity_MembersInjector.injectSfmcManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideSFMCManager()));
        }

        @Override
        public void inject(com.ua.rensatix.product.ui.DemoProductDetailActivity instance) {
            injectProductDetailActivity(instance);
        }

        @Override
        public void inject(com.ua.rensatix.augmented.ui.ShopArProductDetailActivity instance) {
            injectProductDetailActivity(instance);
            com.ua.rensatix.augmented.ui.ShopArProductDetailActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            com.ua.rensatix.augmented.ui.ShopArProductDetailActivity_MembersInjector.injectNewRelicEventManager(instance, com.ua.rensatix.common.data.NewRelicEventManager_Factory.newInstance(Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager())));
            com.ua.rensatix.augmented.ui.ShopArProductDetailActivity_MembersInjector.injectButtonlessCtaProcessor(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideButtonlessCtaProcessor()));
            com.ua.rensatix.augmented.ui.ShopArProductDetailActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            com.ua.rensatix.augmented.ui.ShopArProductDetailActivity_MembersInjector.injectOptInPresenter(instance, new com.ua.rensatix.common.ui.CampaignOptInPresenter(Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()), Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()), Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager())));
            com.ua.rensatix.augmented.ui.ShopArProductDetailActivity_MembersInjector.injectPromptManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePromptManager()));
            com.ua.rensatix.augmented.ui.ShopArProductDetailActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
        }

        @Override
        public void inject(com.ua.rensatix.outfit.ui.OutfitActivity instance) {
            BaseActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseActivity_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            com.ua.rensatix.outfit.ui.OutfitActivity_MembersInjector.injectOutfitPresenter(instance, com.ua.rensatix.common.ui.OutfitPresenter_Factory.newInstance(com.ua.zenvenix.ecomm.components.outfit.data.OutfitDataManager_Factory.newInstance()));
            com.ua.rensatix.outfit.ui.OutfitActivity_MembersInjector.injectProductDetailPresenter(instance, this.productDetailPresenterProvider.get());
            com.ua.rensatix.outfit.ui.OutfitActivity_MembersInjector.injectSavedItemsPresenter(instance, this.savedItemsPresenterProvider.get());
            com.ua.rensatix.outfit.ui.OutfitActivity_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePicasso()));
            com.ua.rensatix.outfit.ui.OutfitActivity_MembersInjector.injectSizePreferencesDataManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideSizePreferencesDataManager()));
        }

        /**
         * The product page's own members; the component has no recipe-file Scene7UrlBuilder to hand it.
         */
        private void injectProductDetailActivity(com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailActivity instance) {
            com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailActivity_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePicasso()));
            com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailActivity_MembersInjector.injectPresenter(instance, this.productDetailPresenterProvider.get());
            com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailActivity_MembersInjector.injectSavedItemsPresenter(instance, this.savedItemsPresenterProvider.get());
            com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailActivity_MembersInjector.injectSizePreferencesDataManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideSizePreferencesDataManager()));
            com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailActivity_MembersInjector.injectVideoCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideVideoCache()));
        }

        /**
         * The size chart activity gets only Picasso.
         */
        private ShopSizeChartActivity injectShopSizeChartActivity(ShopSizeChartActivity instance) {
            ShopSizeChartActivity_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePicasso()));
            return instance;
        }

        private StoryActivity injectStoryActivity(StoryActivity instance) {
            BaseActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseActivity_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            StoryActivity_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePicasso()));
            StoryActivity_MembersInjector.injectSavedItemsPresenter(instance, this.savedItemsPresenterProvider.get());
            StoryActivity_MembersInjector.injectButtonlessCtaProcessor(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideButtonlessCtaProcessor()));
            return instance;
        }

        private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
            BaseActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseActivity_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            return instance;
        }

        private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
            BaseActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseActivity_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            WelcomeActivity_MembersInjector.injectPersonalizationPreferencesDataManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePersonalizationPreferencesDataManager()));
            return instance;
        }

        private SocialShoppingGridActivity injectSocialShoppingGridActivity(SocialShoppingGridActivity instance) {
            BaseActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseActivity_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            SocialShoppingGridActivity_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePicasso()));
            return instance;
        }

        /**
         * This is the widest activity injection. It sets the six base members plus seven of its
         * own, three of them from shared presenter providers.
         */
        private SocialShoppingDetailActivity injectSocialShoppingDetailActivity(SocialShoppingDetailActivity instance) {
            BaseActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseActivity_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            SocialShoppingDetailActivity_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.providePicasso()));
            SocialShoppingDetailActivity_MembersInjector.injectProductDetailPresenter(instance, this.productDetailPresenterProvider.get());
            SocialShoppingDetailActivity_MembersInjector.injectSocialShoppingDetailPresenter(instance, this.socialShoppingDetailPresenterProvider.get());
            SocialShoppingDetailActivity_MembersInjector.injectSavedItemsPresenter(instance, this.savedItemsPresenterProvider.get());
            SocialShoppingDetailActivity_MembersInjector.injectSizePreferencesDataManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideSizePreferencesDataManager()));
            SocialShoppingDetailActivity_MembersInjector.injectSfmcManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideSFMCManager()));
            SocialShoppingDetailActivity_MembersInjector.injectVideoCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideVideoCache()));
            return instance;
        }

        /**
         * Return detail gets the base members plus one image helper. This is the only place here
         * that helper is injected.
         */
        private ReturnDetailActivity injectReturnDetailActivity(ReturnDetailActivity instance) {
            BaseActivity_MembersInjector.injectIdentityManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideIdentityManager()));
            BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideAnalyticsManager()));
            BaseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopPreferenceManager()));
            BaseActivity_MembersInjector.injectLruCache(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideLruCache()));
            BaseActivity_MembersInjector.injectCtaNavigationHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideCtaNavigationHelper()));
            BaseActivity_MembersInjector.injectShopConfig(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideShopConfig()));
            ReturnDetailActivity_MembersInjector.injectScene7ImageHelper(instance, Preconditions.checkNotNullFromComponent(this.shopComponent.provideScene7ImageHelper()));
            return instance;
        }
    }
}
