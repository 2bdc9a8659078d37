package com.ua.rensatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.shop.scene7.ImageOption
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.util.ShopUtils
import recipe.models.ImageRequest
import timber.log.Timber
import com.ua.zenvenix.ecomm.components.R as EcommR

/**
 * Mini product recommendation module view to display a mini image
 */
class ProductRecommendationMiniModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductModuleView(context, attrs, defStyleAttr) {

    private var productImage: ImageView? = null
    private var loadingIndicatorView: LoadingIndicatorView? = null

    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    private fun loadImage(imageView: ImageView, imageWidth: Int, product: ProductDTO?, imageHeight: Int) {
        product?.let {
            loadProductImage(imageView, imageWidth, it, imageHeight, ShopUtils.getMaterialIndex(it, materialCode))
        }
    }

    /**
     * Sets the image based on the first product in the list, the items are displayed if the list is not empty.
     * @param products the list of products
     */
    private fun setProductData(products: List<ProductDTO>) {
        // An empty list collapses the whole module to 0x0 instead of showing an empty frame; only
        // the first product is ever displayed.
        if (products.isEmpty()) {
            hideViewContainer()
            return
        }
        val firstProduct = products[0]
        // Restores the module size, since an earlier empty list may have shrunk the view to 0x0.
        ShopUtils.setViewWidthHeight(this, context.resources.getDimension(R.dimen.browse_product_rec_width).toInt(), LayoutParams.WRAP_CONTENT)
        productImage?.let { loadImage(it, imageWidth, firstProduct, imageHeight) }
    }

    override fun displayProductData(
        savedItemsPresenter: SavedItemsPresenter,
        products: List<ProductDTO>?,
        requestedMaterialCodes: List<String>?
    ) {
        this.savedItemsPresenter = savedItemsPresenter
        // A null list leaves the view untouched, unlike an empty list, which hides it.
        products?.let {
            setProductData(products)
        }
    }

    /**
     * Hiding keeps the view in the layout at zero size rather than changing its visibility.
     */
    override fun hideViewContainer() {
        ShopUtils.setViewWidthHeight(this, 0, 0)
    }

    override fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.module_product_recommendation_mini, this)
        productImage = findViewById(R.id.product_image)
        loadingIndicatorView = findViewById(R.id.loading_indicator_view)

        val productRecModuleWidth = context.resources.getDimension(R.dimen.browse_product_rec_width).toInt()
        // Setting module image width and height from dimension resources
        imageWidth = context.resources.getDimension(R.dimen.browse_product_rec_image_width).toInt()
        imageHeight = context.resources.getDimension(R.dimen.browse_product_rec_image_height).toInt()

        // The image keeps fixed resource dimensions while the module width comes from a separate
        // resource, so the image can be narrower than the module.
        ShopUtils.setViewWidthHeight(productImage, imageWidth, imageHeight)
        ShopUtils.setViewWidth(this, productRecModuleWidth)

        // The view must be inflated with a BaseActivity context; any other context throws
        // ClassCastException here.
        this.activity = context as BaseActivity
        // Injection must happen before bindView, since the presenter is supplied by the component.
        component(activity.application).inject(this)
        productModulePresenter.bindView(this)
    }

    override fun loadProductImage(
        imageView: ImageView,
        imageWidth: Int,
        product: ProductDTO,
        imageHeight: Int,
        materialIndex: Int
    ) {

        // The asset at index 0 of the chosen colour must exist and carry both a name and a recipe
        // code, since the image URL needs both; otherwise the image view is left as it was and the
        // load is skipped.
        if (!ViewUtils.doesAssetExist(product, materialIndex, 0)
            || product.colors[materialIndex].assets[0].assetName == null
            || product.colors[materialIndex].assets[0].recipeCode == null
        ) {
            Timber.w("Requested asset unavailable for product: %s", product.name)
            return
        }

        // The spinner is shown before the request starts and hidden by either callback.
        imageView.visibility = View.VISIBLE
        loadingIndicatorView?.visibility = View.VISIBLE

        product.colors.getOrNull(materialIndex)?.assets?.firstOrNull()?.let { assetDTO ->
            val spec = ImageRequest.ImageRequestSpec(
                assetDTO.assetName,
                assetDTO.recipeCode,
                imageWidth,
                imageHeight,
                listOf(ImageOption.FormatOption.Jpeg)
            )
            val requestUrl = scene7UrlBuilder.buildRecipe(spec).toUrl()

            // Build request with url and picasso
            picasso
                .load(requestUrl)
                ?.into(imageView, object : Callback {
                    // On failure the placeholder logo replaces the image and the spinner is
                    // hidden, so the module never stays in a loading state.
                    override fun onError(e: Exception) {
                        imageView.setImageResource(EcommR.drawable.product_ua_logo_placeholder_1up)
                        loadingIndicatorView?.visibility = View.GONE
                    }

                    override fun onSuccess() {
                        loadingIndicatorView?.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * Prefers loading by productId; only when it is null does the view render the products already
     * attached to the module item, which are then assumed to be a non-null list.
     */
    fun populate(moduleItem: ModuleItem, picasso: Picasso) {
        this.picasso = picasso
        this.moduleItem = moduleItem
        if (moduleItem.productId != null) {
            Timber.i("Attempting to load product - %s", moduleItem.productId)
            loadProducts(moduleItem.productId!!)
        } else {
            setProductData(moduleItem.products as List<ProductDTO>)
        }
    }

    override fun getModuleType(): String {
        return "product recommendation mini"
    }
}
