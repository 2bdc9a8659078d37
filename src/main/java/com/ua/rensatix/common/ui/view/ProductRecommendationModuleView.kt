package com.ua.rensatix.common.ui.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.ui.ProductDetailInterimActivity
import com.ua.rensatix.common.util.ShopUtils
import timber.log.Timber
import com.ua.zenvenix.ecomm.components.R as EcommR

/**
 * Product Recommendation Module View, displays a product photo, price, and link to the PDP.
 */
class ProductRecommendationModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductModuleView(context, attrs, defStyleAttr) {

    private var productImage: ImageView? = null
    private var productName: TextView? = null
    private var msrpProductPrice: ArmourTextView? = null
    private var baseProductPrice: ArmourTextView? = null
    private var widthPixels: Int = 0
    private var productRecModuleHeight: Int = 0

    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    private fun getProductRecOnClickListener(
        activity: Activity,
        product: ProductDTO?
    ): View.OnClickListener {
        return View.OnClickListener {
            if (product != null) {
                val styleCode = product.styleCode
                if (styleCode != null) {
                    // The gift-card intent is tried first; when it returns null, the interim
                    // product detail activity is used instead. Either way the style code is
                    // required, so a product without one does nothing on tap.
                    var productDetailIntent: Intent? = ShopUtils.getGiftCardsProductDetailIntent(
                        activity, shopConfig, styleCode
                    )
                    if (productDetailIntent != null) {
                        productDetailIntent.putExtra("styleCode", styleCode)
                        productDetailIntent.putExtra("EXTRA_PDP_NAVIGATED_FROM", "categories")
                        val requestedMaterialCode = product.requestedMaterialCode
                        if (requestedMaterialCode != null) {
                            // The colour code extra is only added when a requested material code
                            // exists, so the detail screen otherwise picks its own colour.
                            productDetailIntent.putExtra("colorCode", requestedMaterialCode)
                        }
                    } else {
                        val materialCode = product.requestedMaterialCode
                        productDetailIntent =
                            ProductDetailInterimActivity.createIntent(activity, styleCode, materialCode)
                    }

                    if (productDetailIntent != null) {
                        activity.startActivity(productDetailIntent)
                    }
                }
            }
        }
    }

    private fun setDescription(product: ProductDTO?) {
        productName?.text = product?.productName
    }

    private fun setPrice(product: ProductDTO?) {
        // SETS THE PRICE
        val listPrice = if (product?.prices?.listPrices != null) product.prices?.listPrices?.listMax else 0.0
        val salePriceMin = if (product?.prices?.salePrices != null) product.prices?.salePrices?.saleMin else 0.0
        val salePriceMax = if (product?.prices?.salePrices != null) product.prices?.salePrices?.saleMax else 0.0
        val defaultColorIndex = ViewUtils.getDefaultMaterialIndex(product)
        // A product is shown as sold out when it is explicitly not orderable, or when it is
        // orderable but its only colour is not.
        if ((product?.orderable != null && !product.orderable)
            || (product?.orderable != null && product.orderable &&
                    product.colors.size == 1 && !product.colors[0].orderable)
        ) {

            msrpProductPrice?.visibility = View.GONE
            baseProductPrice?.setTextColor(ContextCompat.getColor(context, R.color.secondary_foreground))
            baseProductPrice?.text = resources.getString(R.string.sold_out)

        } else if (product?.currency != null &&
            listPrice!! > salePriceMax!! && (product.isOnSale
                    || !product.colors.isEmpty() && product.colors[defaultColorIndex].clearance)
        ) {

            msrpProductPrice?.visibility = View.VISIBLE
            msrpProductPrice?.text = EcommUiUtils.getFormattedPriceWithCurrencySymbol(
                product.currency,
                listPrice
            )
            msrpProductPrice?.setStrikethrough(true)
            baseProductPrice?.text = EcommUiUtils.getPriceToDisplay(
                product.currency,
                salePriceMin!!,
                salePriceMax,
                false
            )

            baseProductPrice?.setTextColor(
                ContextCompat.getColor(
                    context,
                    EcommR.color.product_detail_price_discount
                )
            )

        } else {
            msrpProductPrice?.visibility = View.GONE
            baseProductPrice?.setTextColor(ContextCompat.getColor(context, R.color.secondary_foreground))
            baseProductPrice?.text = EcommUiUtils.getPriceToDisplay(product?.currency, salePriceMin!!, salePriceMax!!, false)
        }
    }

    /**
     * Sets the image, description, and price based on the first product in the list, the items are displayed if the
     * list is not empty.
     * @param products the list of products
     */
    private fun setProductData(products: List<ProductDTO>?) {
        // Null and empty lists are treated alike here, both hiding the module.
        if (products.isNullOrEmpty()) {
            hideViewContainer()
            return
        }
        val firstProduct = products[0]

        // Restores the full module size, since an earlier empty result may have shrunk the view to
        // 0x0.
        ShopUtils.setViewWidthHeight(this, imageWidth, productRecModuleHeight)
        productImage?.let { image ->
            displayMetrics?.let { displayMetrics ->
                loadImage(image, displayMetrics.widthPixels, firstProduct, 1.2)
            }
        }

        setDescription(firstProduct)

        // SETS THE PRICE
        setPrice(firstProduct)

        // SETTING ONCLICK LISTENER FOR THE VIEW TO OPEN PDP
        setOnClickListener(getProductRecOnClickListener(activity, firstProduct))
    }

    override fun displayProductData(
        savedItemsPresenter: SavedItemsPresenter,
        products: List<ProductDTO>?,
        requestedMaterialCodes: List<String>?
    ) {
        this.savedItemsPresenter = savedItemsPresenter
        setProductData(products)
    }

    override fun hideViewContainer() {
        ShopUtils.setViewWidthHeight(this, 0, 0)
    }

    override fun init(context: Context, attrs: AttributeSet?) {
        displayMetrics = context.resources.displayMetrics
        widthPixels = displayMetrics?.widthPixels ?: 0
        inflate(context, R.layout.module_product_recommendation, this)

        productImage = findViewById(R.id.product_image)
        productName = findViewById(R.id.product_name)
        msrpProductPrice = findViewById(R.id.product_summary_price_msrp)
        baseProductPrice = findViewById(R.id.product_summary_price_base)

        // Setting module width and image height based on screen size
        imageWidth = (widthPixels / 2.33333).toInt()
        imageHeight = (imageWidth * 1.2).toInt()
        productImage?.let { ShopUtils.setViewWidthHeight(it, imageWidth, imageHeight) }

        // Calculating the module height based on image height, name, msrp, and base price text view height plus padding
        productRecModuleHeight = calculateProductRecModuleHeight(context)
        ShopUtils.setViewWidthHeight(this, imageWidth, productRecModuleHeight)

        // Requires an Activity context; anything else throws ClassCastException.
        this.activity = context as Activity
        // Injection must happen before bindView, since the presenter and config are supplied by
        // the component.
        component(activity.application).inject(this)
        productModulePresenter.bindView(this)
    }

    fun populate(moduleItem: ModuleItem, picasso: Picasso) {
        this.picasso = picasso
        this.moduleItem = moduleItem
        // Products already on the module item take priority; only when they are absent is a load
        // started by productId, and a null productId leaves the view unchanged.
        if (moduleItem.products == null) {
            Timber.i("Attempting to load product - %s", moduleItem.productId)
            moduleItem.productId?.let { loadProducts(it) }
        } else {
            setProductData(moduleItem.products?.filterNotNull())
        }
    }

    override fun getModuleType(): String {
        return "product recommendation"
    }

    companion object {
        /**
         * Calculate the desired height of the view.
         * @param context the context.
         * @return the height.
         */
        @JvmStatic
        fun calculateProductRecModuleHeight(context: Context): Int {
            val res = context.resources
            val width = res.displayMetrics.widthPixels
            // Repeats the width and 1.2 image ratio from init so the static height matches the
            // instance sizing; e.g. 1080 px gives a 554 px image plus the margin, description,
            // price and padding dimensions.
            val productRecModuleWidth = (width / 2.33333).toInt()
            val prodRecImageHeight = (productRecModuleWidth * 1.2).toInt()
            return (prodRecImageHeight
                    + res.getDimension(R.dimen.product_rec_module_image_margin_bottom).toInt()
                    + res.getDimension(R.dimen.product_rec_module_max_description_height).toInt()
                    + res.getDimension(R.dimen.product_rec_module_description_margin_bottom).toInt()
                    + res.getDimension(R.dimen.product_rec_module_max_price_height).toInt()
                    + res.getDimension(R.dimen.product_rec_module_padding_bottom).toInt())
        }
    }
}
