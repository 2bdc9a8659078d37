package com.ua.rensatix.common.ui.injection.component

import com.ua.zenvenix.ecomm.components.checkout.component.UasdkUiComponent
import com.ua.zenvenix.ecomm.components.common.ui.injection.scope.ActivityScope
import com.ua.zenvenix.ecomm.components.product.detail.ui.UAEGiftCardProductDetailFragment
import com.ua.zenvenix.ecomm.components.product.detail.ui.UAGiftCardProductDetailFragment
import com.ua.rensatix.browse.ui.BrowseFragment
import com.ua.rensatix.browse.ui.GridFragment
import com.ua.rensatix.checkout.ui.ShopCheckoutActivity
import com.ua.rensatix.checkout.ui.ShopGiftOptionsActivity
import com.ua.rensatix.checkout.ui.ShopKlarnaPaymentActivity
import com.ua.rensatix.checkout.ui.ShopPaymentCardsActivity
import com.ua.rensatix.checkout.ui.ShopPaymentMethodActivity
import com.ua.rensatix.checkout.ui.ShopShippingAddressListActivity
import com.ua.rensatix.checkout.ui.ShopShippingMethodListActivity
import com.ua.rensatix.common.app.injection.component.ShopComponent
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.common.ui.StoryActivity
import com.ua.rensatix.common.ui.StoryFragment
import com.ua.rensatix.common.ui.view.WebViewActivity
import com.ua.rensatix.customer.ui.ResetPasswordActivity
import com.ua.rensatix.customer.ui.ResetPasswordConfirmationActivity
import com.ua.rensatix.customer.ui.ReturnDetailActivity
import com.ua.rensatix.developer.cms.ui.CmsBatchActivity
import com.ua.rensatix.developer.ui.AdobeSettingsActivity
import com.ua.rensatix.foryou.ui.ForYouFragment
import com.ua.rensatix.misc.ui.BarcodeScanActivity
import com.ua.rensatix.misc.ui.OnboardingPromptActivity
import com.ua.rensatix.misc.ui.OnboardingVideoActivity
import com.ua.rensatix.misc.ui.PushNotificationPromptActivity
import com.ua.rensatix.misc.ui.SavedItemsDisclosurePromptActivity
import com.ua.rensatix.misc.ui.WelcomeActivity
import com.ua.rensatix.more.ui.MoreFragment
import com.ua.rensatix.product.ui.ShopGiftCardsProductDetailActivity
import com.ua.rensatix.product.ui.ShopImageGalleryActivity
import com.ua.rensatix.product.ui.ShopSizeChartActivity
import com.ua.rensatix.savedItems.ui.SavedItemsActivity
import com.ua.rensatix.search.ui.SearchFragment
import com.ua.rensatix.social.ui.SocialShoppingDetailActivity
import com.ua.rensatix.social.ui.SocialShoppingGridActivity

import dagger.Component

/**
 * The Dagger Component to inject into Activity classes.
 */
@ActivityScope
@Component(
        dependencies = [ShopComponent::class]
)
/**
 * Dagger generates one members-injection method per declared type, so each screen that needs
 * fields injected must be listed here by its concrete class. Injecting through a supertype
 * parameter only fills the supertype's fields, which is why BaseActivity has its own entry.
 * Bindings come from ShopComponent, and instances live for the ActivityScope of this component.
 */
interface ActivityComponent : UasdkUiComponent {
    fun inject(shopCheckoutActivity: ShopCheckoutActivity)
    fun inject(shopGiftOptionsActivity: ShopGiftOptionsActivity)

    /**
     * These fragments come from the ecomm SDK package but are injected from this graph, alongside
     * whatever UasdkUiComponent declares.
     */
    fun inject(uasdkGCProductDetailFragment: UAGiftCardProductDetailFragment)
    fun inject(uaeGCProductDetailFragment: UAEGiftCardProductDetailFragment)

    /**
     * A subclass passed here gets only BaseActivity's fields injected. Subclasses with their own
     * injected fields need their own entry below.
     */
    fun inject(baseActivity: BaseActivity)

    fun inject(shopKlarnaPaymentActivity: ShopKlarnaPaymentActivity)
    fun inject(shopPaymentCardsActivity: ShopPaymentCardsActivity)
    fun inject(shopShippingAddressListActivity: ShopShippingAddressListActivity)
    fun inject(shopShippingMethodListActivity: ShopShippingMethodListActivity)
    fun inject(shopPaymentMethodActivity: ShopPaymentMethodActivity)
    fun inject(demoCheckoutActivity: com.ua.rensatix.checkout.ui.DemoCheckoutActivity)
    fun inject(shopNewAddressActivity: com.ua.rensatix.checkout.ui.ShopNewAddressActivity)
    fun inject(shopPciNewCardActivity: com.ua.rensatix.checkout.ui.ShopPciNewCardActivity)
    fun inject(mainActivity: MainActivity)
    fun inject(storyActivity: StoryActivity)
    fun inject(storyFragment: StoryFragment)
    fun inject(webViewActivity: WebViewActivity)
    fun inject(resetPasswordActivity: ResetPasswordActivity)
    fun inject(resetPasswordConfirmationActivity: ResetPasswordConfirmationActivity)
    fun inject(returnDetailActivity: ReturnDetailActivity)
    fun inject(cmsBatchActivity: CmsBatchActivity)
    fun inject(adobeSettingsActivity: AdobeSettingsActivity)
    fun inject(forYouFragment: ForYouFragment)
    fun inject(barcodeScanActivity: BarcodeScanActivity)
    fun inject(onboardingPromptActivity: OnboardingPromptActivity)
    fun inject(onboardingVideoActivity: OnboardingVideoActivity)
    fun inject(pushNotificationPromptActivity: PushNotificationPromptActivity)
    fun inject(savedItemsDisclosurePromptActivity: SavedItemsDisclosurePromptActivity)
    fun inject(welcomeActivity: WelcomeActivity)
    fun inject(moreFragment: MoreFragment)
    fun inject(shopGiftCardsProductDetailActivity: ShopGiftCardsProductDetailActivity)
    fun inject(shopImageGalleryActivity: ShopImageGalleryActivity)
    fun inject(shopSizeChartActivity: ShopSizeChartActivity)
    fun inject(savedItemsActivity: SavedItemsActivity)
    fun inject(socialShoppingDetailActivity: SocialShoppingDetailActivity)
    fun inject(socialShoppingGridActivity: SocialShoppingGridActivity)
    fun inject(browseFragment: BrowseFragment)
    fun inject(gridFragment: GridFragment)
    fun inject(searchFragment: SearchFragment)
    fun inject(shopProductDetailActivity: com.ua.rensatix.product.ui.ShopProductDetailActivity)
    fun inject(miniProductDetailActivity: com.ua.rensatix.product.ui.MiniProductDetailActivity)
    fun inject(demoProductDetailActivity: com.ua.rensatix.product.ui.DemoProductDetailActivity)
    fun inject(shopArProductDetailActivity: com.ua.rensatix.augmented.ui.ShopArProductDetailActivity)
    fun inject(outfitActivity: com.ua.rensatix.outfit.ui.OutfitActivity)
}
