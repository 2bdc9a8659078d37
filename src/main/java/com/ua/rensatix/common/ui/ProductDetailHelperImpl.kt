package com.ua.rensatix.common.ui

import android.app.Activity
import android.content.Context
import android.util.LruCache
import android.view.ViewGroup
import androidx.annotation.Keep
import com.google.android.exoplayer2.upstream.cache.Cache
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailHelper
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailPresenter
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.ui.util.ParticleEffectUtils
import com.ua.rensatix.firebase.data.ParticleEffectLocation
import com.ua.rensatix.social.ui.SocialShoppingDetailActivity

/**
 * Concrete implementation of [ProductDetailHelper] that configures PDP analytics tracking
 * and the add-to-bag particle effect.
 */
@Keep
internal class ProductDetailHelperImpl(
    private val context: Context,
    lruCache: LruCache<Any, Any>,
    picasso: Picasso,
    pdpLayout: ViewGroup,
    private val shopConfig: ShopConfig,
    presenter: ProductDetailPresenter,
    savedItemsPresenter: SavedItemsPresenter,
    private val analyticsManager: AnalyticsManagerImpl,
    private val onSocialShoppingDetail: Boolean,
    private val analyticsNavigation: String?,
    sizePreferencesDataManager: SizePreferencesDataManager,
    videoCache: Cache,
) : ProductDetailHelper(
    context,
    lruCache,
    picasso,
    pdpLayout,
    presenter,
    savedItemsPresenter,
    sizePreferencesDataManager,
    videoCache
) {

    private var styleCode: String? = null

    private var isClearanceProduct = false

    private var particleEffectTriggered = false

    private var triggerParticleEffectLocationAlways = false

    private var particleEffectLocation: ParticleEffectLocation? = null

    /**
     * During load of a product, the first determination made depends on if a material code was requested
     * to be loaded.  If so, it means we are navigating directly to a specific material on the product.
     * Additionally, even if one is not requested, a color swatch code must be selected, so the first
     * color's code is used.  Anything up to and including the first "-" is dropped.
     */
    private fun identifyMaterialCodeToBeSelected(product: ProductDTO): String? {
        // The first color is read before any requested code is checked, so a product with an empty
        // color list throws here even when a material code was requested.
        var colorCode: String? = product.colors[0].colorCode
        if (product.requestedMaterialCode != null) {
            colorCode = product.requestedMaterialCode
        }
        // Only the part after the first "-" is kept: "001-BLK" becomes "BLK", and "A-B-C" becomes
        // "B-C".
        if (colorCode.indexOf("-") != -1) {
            colorCode = colorCode.substring(colorCode.indexOf("-") + 1)
        }
        return colorCode
    }

    private fun isParticleEffectsEnabled() = particleEffectLocation?.isEnabled == true

    /**
     * The effect plays once per loaded product unless the config marks it as always, in which case
     * every add to bag plays it.
     */
    private fun mustTriggerParticleEffect() =
        !particleEffectTriggered || triggerParticleEffectLocationAlways

    private fun setUpParticleEffectParams() {
        // This is read again on every product load, so config changes take effect on the next PDP
        // load. A missing config leaves the location null, which disables the effect.
        particleEffectLocation = shopConfig.particleEffectLocations?.addToBag
        triggerParticleEffectLocationAlways = particleEffectLocation?.isAlways == true
    }

    override fun getSizeDisplayNameMappings(): Map<String, String> {
        return shopConfig.sizeDisplayNames
    }

    /**
     * Sets up swatches, images and the detail view for the given product and reports the
     * product view to analytics.
     */
    fun loadPdpProduct(product: ProductDTO, isFromDynamicOutfitModule: Boolean) {
        // The selected material has to be set before the swatches are created so that the matching
        // swatch starts out selected.
        val materialCodeToBeSelected = identifyMaterialCodeToBeSelected(product)
        if (materialCodeToBeSelected != null) {
            setMaterialColorCodeToBeSelected(materialCodeToBeSelected)
        }
        createProductDetailSwatches(product)
        createAndSetImageAdapter()
        setupProductDetail()
        // The style code and clearance flag are stored only after the detail view is set up, so
        // callbacks fired during setup still see the previous product's values.
        this.styleCode = product.styleCode
        isClearanceProduct = product.isOnSale

        analyticsManager.productDetail(
            context,
            product,
            !onSocialShoppingDetail,
            getCurrentProductDetailSwatch(),
            onSocialShoppingDetail,
            isPreferredSizeSelected,
            isFromDynamicOutfitModule,
            null,
            null,
            null,
            analyticsNavigation,
            false,
            null
        )
        // The particle parameters are reset last, which also means a newly loaded product can play
        // the effect again.
        setFullScreenListener()
        setUpParticleEffectParams()
    }

    override fun onHalfScreenImageClicked(productDetailImages: List<ProductDetailImage>?, position: Int) {
        // Half-screen image taps are only forwarded when the host is the social shopping detail
        // screen; on other hosts they are ignored.
        if (context is SocialShoppingDetailActivity) {
            context.onHalfScreenImageClicked(productDetailImages, position)
        }
    }

    override fun onVideoStarted(styleCode: String, isClearance: Boolean, materialCode: String?) {
        analyticsManager.productDetail360VideoClick(styleCode, isClearance)
    }

    override fun startParticleEffectsAnimation() {
        if (isParticleEffectsEnabled()) {
            if (mustTriggerParticleEffect()) {
                particleEffectLocation?.run {
                    if (isSnowFallEffect) {
                        // If there is no action button container, nothing is drawn, but the effect
                        // is still marked as triggered.
                        actionButtonContainer?.let { container ->
                            ParticleEffectUtils.startSnowFallParticlesEffectOnAddToBag(
                                context as Activity,
                                container,
                                200,
                                15,
                                R.drawable.spark,
                                0.13f,
                                0.35f,
                                5000
                            )
                        }

                        particleEffectTriggered = true
                    }
                }
            }
        }
    }

    override fun updateFavoriteStatusOnSelectedMaterial(isFavorite: Boolean) {
        productDetailView.updateFavoriteStatusOnColorSwatch(currentSwatchIndex, isFavorite)
    }
}
