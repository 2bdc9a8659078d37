package com.ua.rensatix.common.ui.view

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleCompletedListener
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.ui.ProductDetailInterimActivity
import com.ua.rensatix.common.ui.ProductsModulePresenter
import com.ua.rensatix.common.ui.UacapiProductsModuleContract
import com.ua.rensatix.common.ui.injection.component.DaggerViewComponent
import com.ua.rensatix.common.ui.injection.component.ViewComponent
import com.ua.rensatix.common.util.ShopUtils
import recipe.models.ImageRequest
import timber.log.Timber
import javax.inject.Inject

@Suppress("PropertyName")
abstract class ProductModuleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), UacapiProductsModuleContract.View {

    lateinit var activity: Activity

    var listener: ModuleCompletedListener? = null

    var moduleItem: ModuleItem? = null
    var storyId: String? = null

    var moduleViewedEventLogged: Boolean = false

    protected val scene7UrlBuilder = ImageRequestFactory(ImageRequestFactory.defaultConfig())

    open var displayMetrics: DisplayMetrics? = null

    lateinit var cardSection: com.ua.velsania.model.common.Object

    @Inject
    lateinit var productModulePresenter: ProductsModulePresenter

    @Inject
    open lateinit var savedItemsPresenter: SavedItemsPresenter

    @Inject
    lateinit var preferenceManager: ShopPreferenceManager

    @Inject
    lateinit var shopConfig: ShopConfig

    protected lateinit var viewComponent: ViewComponent

    @Inject
    open lateinit var analyticsManager: AnalyticsManagerImpl
    lateinit var picasso: Picasso

    protected var materialCode: String? = null

    var exploreCardName: String? = null
    var analyticsNavigation: String? = null
    var analyticsSiteSection: String? = null
    var analyticsPageName: String? = null

    /**
     * The constructor runs this before subclass property initializers, so a subclass init override
     * cannot rely on its own initialized fields.
     */
    init {
        init(context, attrs)
    }

    protected abstract fun init(context: Context, attrs: AttributeSet?)

    protected fun component(application: Application): ViewComponent {
        // The component is built once per view and reused, so repeated calls do not rebuild the
        // graph.
        if (!::viewComponent.isInitialized) {
            viewComponent = DaggerViewComponent.builder()
                .shopComponent((application as ShopApplication).component())
                .build()
        }
        return viewComponent
    }

    /**
     * Only the part before the first '-' is searched, so "ABC-001" searches "ABC"; input without
     * '-' is passed through unchanged.
     */
    private fun processProductStyle(styleMaterialCode: String) {
        val colorIndex = styleMaterialCode.indexOf('-')
        var styleCode = styleMaterialCode
        if (colorIndex != -1) {
            styleCode = styleMaterialCode.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
        }
        productModulePresenter.searchWithStyleCode(styleCode)
    }

    private fun trackProductClick(productId: String?, moduleSubType: String) {
        // No analytics event is sent unless both the product id and exploreCardName are non-null.
        productId?.let { x ->
            exploreCardName?.let { y ->
                analyticsManager.exploreCardProductClicked(y, "product>$moduleSubType", x)
            }
        }
    }

    protected fun getProductOnClickListener(
        activity: Activity, product: ProductDTO,
        storyId: String?,
        productSummaryView: ProductSummaryView?, moduleSubType: String
    ): View.OnClickListener {
        return View.OnClickListener {
            handleProductClick(
                productSummaryView, product, moduleSubType, activity,
                storyId, product.getRequestedOrFirstColorCode(), null
            )
        }
    }

    protected fun handleProductClick(
        productSummaryView: ProductSummaryView?,
        product: ProductDTO,
        moduleSubType: String,
        activity: Activity,
        storyId: String?,
        materialCode: String?,
        searchTerm: String?
    ) {
        productSummaryView?.savedProductStatusNeedsUpdating = true
        // A product without a style code does nothing on click: no tracking and no navigation.
        product.styleCode?.let { styleCode ->
            trackProductClick(
                AnalyticsManagerImpl.getProductId(product.isOnSale, product.styleCode),
                moduleSubType
            )
            val requestedSku = product.requestedSku
            // The client item id is the third '-'-separated segment of the requested SKU, so
            // "A-B-C" gives "C"; fewer segments give null.
            val clientItemId: String? = requestedSku?.split('-')?.getOrNull(2)
            // A non-null intent here takes the gift-card detail path with its extras; otherwise
            // the interim product screen is opened with the client item id instead.
            var intent = ShopUtils.getGiftCardsProductDetailIntent(activity, shopConfig, styleCode)
            if (intent != null) {
                intent.putExtra("StoryId", storyId)
                intent.putExtra("styleCode", product.styleCode)
                if (materialCode != null) {
                    intent.putExtra("colorCode", materialCode)
                }

                // A SKU is passed only for saved-item products, taken from the first variant of
                // the first color.
                val variant = product.colors.firstOrNull()?.variants?.firstOrNull()?.takeIf { product.isSavedItemProduct }
                if (variant != null) {
                    intent.putExtra("product_sku", variant.sku)
                }

                intent.putExtra("product_available_for_sale", product.orderable)
                intent.putExtra("clearance_product", product.isOnSale)
                intent.putExtra("imageIndex", productSummaryView?.currentImageIndex)
                intent.putExtra("navigation_source", analyticsNavigation)
                intent.putExtra("search_string", searchTerm)
            } else {
                intent = ProductDetailInterimActivity.createIntent(activity, styleCode, materialCode, clientItemId)
            }
            intent?.let {
                activity.startActivity(it)
            }
        }
    }

    protected fun loadImage(imageView: ImageView, imageWidth: Int, product: ProductDTO?, aspectRatioType: Double) {
        // Height follows width times the ratio, truncated: width 300 with ratio 1.25 gives 375.
        val imageHeight = (imageWidth * aspectRatioType).toInt()
        product?.apply {
            loadProductImage(imageView, imageWidth, this, imageHeight, ShopUtils.getMaterialIndex(product, materialCode))
        }
    }

    protected open fun loadProductImage(imageView: ImageView, imageWidth: Int, product: ProductDTO,
                                        imageHeight: Int, materialIndex: Int) {
        // Both branches make the view visible; when no asset exists the placeholder is shown and a
        // warning logged instead of loading a URL.
        if (ViewUtils.doesAssetExist(product, materialIndex, 0)) {
            imageView.visibility = VISIBLE
            val asset = product.colors.getOrNull(materialIndex)?.assets?.firstOrNull()
            if (asset != null) {
                val riSpec = ImageRequest.ImageRequestSpec(asset.assetName, asset.recipeCode,
                        imageWidth, imageHeight, listOf(ImageOption.FormatOption.Jpeg))

                val imageUrl = scene7UrlBuilder.buildRecipe(riSpec)
                picasso.load(imageUrl.toUrl())
                        .placeholder(R.drawable.product_ua_logo_placeholder_1up)
                        .into(imageView)
            }
        } else {
            imageView.visibility = VISIBLE
            imageView.setImageResource(R.drawable.product_ua_logo_placeholder_1up)
            if (product.colors.isNotEmpty()) {
                // Assumes materialIndex is within colors whenever colors is non-empty; an
                // out-of-range index throws here.
                val color = product.colors[materialIndex].colorCode
                Timber.w("Requested asset unavailable for material %s", color)
            } else {
                Timber.w("Materials unavailable on product")
            }
        }
    }

    protected open fun loadProducts() {
        // Cards without product definitions hide the module rather than issuing a search.
        if (!cardSection.definesProducts()) {
            Timber.w("No valid data to populate product module.")
            hideViewContainer()
            return
        }

        val categories = cardSection.content?.products?.categories
        // Categories take priority; styles are used only when categories are null or empty, and
        // then only the first style.
        if (!categories.isNullOrEmpty()) {
            productModulePresenter.searchWithCategories(categories)
        } else {
            cardSection.content?.products?.styles?.takeIf { it.isNotEmpty() }?.let { styleIds ->
                val productStyle = styleIds[0]
                if (productStyle != null) {
                    processProductStyle(productStyle)
                }
            }
        }
    }

    /**
     * The listener is cleared after notifying, so completion is reported at most once per listener
     * assignment.
     */
    protected fun moduleViewCompleted() {
        listener?.moduleCompleted()
        listener = null
    }

    override fun onError(e: Throwable) {
        Timber.w(e, "Error while loading products in product module")
        // Errors mark the module item as having invalid products before hiding, so the module can
        // be skipped later.
        moduleItem?.isInvalidProductsDefined = true
        hideViewContainer()
    }

    override fun onSearch(products: List<ProductDTO>?, requestedMaterialCodes: List<String>?) {
        if (!products.isNullOrEmpty()) {
            Timber.d("No. of products from search is %d", products.size)

            // Results append to existing products; the first batch is cast and stored as the list
            // itself rather than copied.
            if (moduleItem?.products == null) {
                @Suppress("UNCHECKED_CAST")
                moduleItem?.products = products as MutableList<ProductDTO?>
            } else {
                moduleItem?.products?.addAll(products)
            }
            displayProductData(savedItemsPresenter, products, requestedMaterialCodes)
        } else {
            Timber.i("Empty products from search")
            hideViewContainer()
        }
    }

    protected fun loadProducts(productId: String) {
        processProductStyle(productId)
    }

    protected abstract fun getModuleType(): String

    protected abstract fun displayProductData(
        savedItemsPresenter: SavedItemsPresenter,
        products: List<ProductDTO>?,
        requestedMaterialCodes: List<String>?
    )

    protected abstract fun hideViewContainer()

}
