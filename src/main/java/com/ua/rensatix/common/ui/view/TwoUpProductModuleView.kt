package com.ua.rensatix.common.ui.view

import com.ua.rensatix.common.app.ShopApplication
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Object
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleValidator
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.util.ShopUtils
import timber.log.Timber

class TwoUpProductModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductModuleView(context, attrs, defStyleAttr), ModuleValidator {

    private var leftProductSummaryView: ProductSummaryView? = null
    private var rightProductSummaryView: ProductSummaryView? = null
    private var productSummaryTwoUpLayout: LinearLayout? = null
    private var productsFromStyles: ProductsFromStyles? = null
    private var leftProductMaterialCode: String? = null
    private var rightProductMaterialCode: String? = null
    private var searchTerm: String? = null

    private fun getMaterialCode(product: ProductDTO, leftProduct: Boolean): String? {
        // When the card defines products, the codes stored from the configured styles win over
        // anything on the product itself.
        val materialCode: String? = if (cardSection.definesProducts()) {
            if (leftProduct) leftProductMaterialCode else rightProductMaterialCode
        } else if (product.requestedMaterialCode != null) {
            product.requestedMaterialCode
        } else if (product.colors.isEmpty()) {
            null
        } else {
            product.colors[ViewUtils.getDefaultMaterialIndex(product)].colorCode
        }
        // Keeps only the part after the first hyphen; with no hyphen indexOf is -1, so the whole
        // code is returned unchanged.
        return materialCode?.substring(materialCode.indexOf("-") + 1)
    }

    private fun getProductOnClickListener(activity: Activity, product: ProductDTO, leftProduct: Boolean, moduleItem: ModuleItem?, productSummaryView: ProductSummaryView?): View.OnClickListener {
        return View.OnClickListener {
            handleProductClick(
                productSummaryView, product, "2_up", activity,
                moduleItem?.storyId, getMaterialCode(product, leftProduct), searchTerm
            )
        }
    }

    private class ProductStyleMaterial(val styleMaterialCode: String, val styleCode: String, val materialColorCode: String?)

    private fun processProductStyle(productStyleMaterial: ProductStyleMaterial, leftProduct: Boolean) {
        if (productStyleMaterial.materialColorCode != null) {
            setMaterialCode(productStyleMaterial.styleMaterialCode, leftProduct)
        }
    }

    private fun setMaterialCode(styleMaterialCode: String, leftProduct: Boolean) {
        if (leftProduct) {
            leftProductMaterialCode = ShopUtils.getProductStyleCode(styleMaterialCode)
        } else {
            rightProductMaterialCode = ShopUtils.getProductStyleCode(styleMaterialCode)
        }
    }

    /**
     * Tracks one slot per configured style so that responses can be matched back to their style
     * and the module waits until every slot is filled.
     */
    private class ProductsFromStyles(styles: List<String>) {

        private val productsResponses = mutableListOf<ProductDTO?>()
        val productStyleMaterials = mutableListOf<ProductStyleMaterial>()

        fun addProducts(products: List<ProductDTO>?, requestedMaterialCodes: List<String>?): Boolean {
            if (products == null || products.isEmpty()) {
                Timber.i("Could not add a product from styles as the response comes with empty products")
                return false
            }
            val productsSize = products.size
            for (i in 0 until productsSize) {
                val product = products[i]
                // Only the first requested material code is compared against every product; with
                // none requested the empty string is used, which only matches an empty material.
                val materialCode = if (requestedMaterialCodes != null && requestedMaterialCodes.isNotEmpty())
                    requestedMaterialCodes[0]
                else
                    ""
                // Indexes productStyleMaterials by response position, so a response with more
                // products than configured styles throws IndexOutOfBoundsException.
                val styleCode = productStyleMaterials[i].styleCode
                val productStyleMaterial = productStyleMaterials[i].materialColorCode
                val productStyleCode = product.styleCode

                //Stores the product with the same style code, or, when a material code is specified, the one whose material equals the requested code.
                if (productStyleCode != null && styleCode.contains(productStyleCode) && (productStyleMaterial == null || productStyleMaterial.isEmpty())) {
                    productsResponses[i] = product
                } else if (productStyleCode != null && styleCode.contains(productStyleCode) && productStyleMaterial != null && productStyleMaterial == materialCode) {
                    productsResponses[i] = product
                }
            }
            // True means the response was usable, not that any slot was filled; unmatched products
            // leave their slot null.
            return true
        }

        fun allProductsLoaded(): Boolean {
            val productsResponsesSize = productsResponses.size
            for (i in 0 until productsResponsesSize) {
                if (productsResponses[i] == null) {
                    return false
                }
            }
            return true
        }

        /**
         * Splits each "style-material" entry at its first hyphen; entries without a hyphen keep
         * the full string as style code and no material.
         */
        init {
            val stylesSize = styles.size
            for (i in 0 until stylesSize) {
                var styleCode = styles[i]
                val materialColorCode: String?
                if (styleCode.contains("-")) {
                    styleCode = styles[i].substring(0, styles[i].indexOf('-'))
                    materialColorCode = ShopUtils.getMaterialCode(styles[i])
                } else {
                    materialColorCode = null
                }
                productStyleMaterials.add(ProductStyleMaterial(styles[i], styleCode, materialColorCode))
                // A null placeholder per style lets addProducts assign by index and
                // allProductsLoaded detect missing responses.
                productsResponses.add(null)
            }
        }
    }

    private fun setUpProductsWithStyles(products: List<ProductDTO>?, requestedMaterialCodes: List<String>?) {
        // An unusable response drops the style tracking, so later responses go through the normal
        // flow in displayProductData.
        if (productsFromStyles == null || !productsFromStyles!!.addProducts(products, requestedMaterialCodes)) {
            productsFromStyles = null
        } else if (productsFromStyles != null && productsFromStyles!!.allProductsLoaded()) {
            // Renders only once every configured style has a matching product; until then the
            // module stays as it is.
            setUpTwoUpProductsData(products as MutableList<ProductDTO?>)
        }
    }

    private fun setUpTwoUpProductsData(products: MutableList<ProductDTO?>) {
        val displayColorOptions = cardSection.options?.isDisplayColorOptions ?: true
        val left = products.firstOrNull()

        // Without a left product the whole module is hidden, even if a right one exists.
        if (left == null) {
            //No product to show
            hideViewContainer()
            return
        }

        leftProductSummaryView?.resetProductInfo()
        val leftOnClickListener = getProductOnClickListener(activity, left, true, moduleItem, leftProductSummaryView)
        leftProductSummaryView?.populateProductSummary(left, leftProductMaterialCode, null, displayColorOptions, picasso, 1.2, 7, savedItemsPresenter, analyticsManager, leftOnClickListener, exploreCardName, analyticsPageName, analyticsSiteSection)
        leftProductSummaryView?.setOnClickListener(leftOnClickListener)

        // A single product still renders; the right card is then hidden and disabled so it cannot
        // be tapped.
        val right = if (products.size > 1) products[1] else null

        // A right product without a style code is treated like a missing one.
        if (right == null || right.styleCode == null) {
            rightProductSummaryView?.hideProductInfo()
            rightProductSummaryView?.isEnabled = false
            moduleViewCompleted()
            return
        }

        rightProductSummaryView?.isEnabled = true
        rightProductSummaryView?.resetProductInfo()
        val rightOnClickListener = getProductOnClickListener(activity, right, false, moduleItem, rightProductSummaryView)
        rightProductSummaryView?.populateProductSummary(right, rightProductMaterialCode, null, displayColorOptions, picasso, 1.2, 7, savedItemsPresenter, analyticsManager, rightOnClickListener, exploreCardName, analyticsPageName, analyticsSiteSection)
        rightProductSummaryView?.setOnClickListener(rightOnClickListener)
        moduleViewCompleted()
    }

    /**
     * Performs data population for the two up module.
     */
    fun populateTwoUpProductsModule(cardSection: Object, products: List<ProductDTO?>?, picasso: Picasso, savedItemsPresenter: SavedItemsPresenter,
                                    analyticsManager: AnalyticsManagerImpl, displayMetrics: DisplayMetrics?, moduleItem: ModuleItem?,
                                    exploreCardName: String?, analyticsSiteSection: String?, analyticsPageName: String?,
                                    analyticsNavigation: String?, searchTerm: String?) {
        this.cardSection = cardSection
        this.picasso = picasso
        this.savedItemsPresenter = savedItemsPresenter
        this.analyticsManager = analyticsManager
        this.moduleItem = moduleItem
        this.analyticsPageName = analyticsPageName
        this.analyticsSiteSection = analyticsSiteSection
        this.analyticsNavigation = analyticsNavigation
        this.searchTerm = searchTerm

        if (displayMetrics != null) {
            this.displayMetrics = displayMetrics
        }

        if (exploreCardName != null) {
            this.exploreCardName = exploreCardName
        }

        // Resetting this lets the viewed event be logged again each time the module is
        // repopulated.
        moduleViewedEventLogged = false

        // Makes the container visible again in case an earlier population hid it.
        resetViewContainer()

        if (!isModuleValid()) {
            hideViewContainer()
            return
        }

        if (cardSection.definesProducts()) {
            if (products == null) {
                loadProducts()
                //Mark the module as completed after 2 seconds
                Handler().postDelayed({ moduleViewCompleted() }, 2000L)
            } else if (moduleItem != null && moduleItem.isInvalidProductsDefined) {
                Timber.i("Invalid product definition on module, will hide the container")
                hideViewContainer()
            } else {
                val styles = cardSection.content?.products?.styles
                // Material codes come from the first two styles only when the module item carries
                // at least two products; a single style would make styles[1] throw.
                if (styles != null && styles.isNotEmpty() && moduleItem?.products?.size ?: 0 >= 2) {
                    setMaterialCode(styles[0], true)
                    setMaterialCode(styles[1], false)
                }
                // The cast assumes the caller passed a mutable list; a null list fails here.
                setUpTwoUpProductsData(products as MutableList<ProductDTO?>)
            }
        } else {
            setUpTwoUpProductsData(products as MutableList<ProductDTO?>)
        }
    }

    override fun getModuleType(): String {
        return "product 2_up"
    }

    override fun displayProductData(savedItemsPresenter: SavedItemsPresenter, products: List<ProductDTO>?, requestedMaterialCodes: List<String>?) {
        this.savedItemsPresenter = savedItemsPresenter
        // productsFromStyles is set only while a style-code search is pending, which selects the
        // style-matching flow.
        if (productsFromStyles == null) { //Normal flow
            setUpTwoUpProductsData(products as MutableList<ProductDTO?>)
        } else { //Specific flow: when using style codes
            setUpProductsWithStyles(products, requestedMaterialCodes)
        }
    }

    override fun hideViewContainer() {
        productSummaryTwoUpLayout?.visibility = View.GONE
        moduleViewCompleted()
    }

    protected override fun init(context: Context, attrs: AttributeSet?) {
        inflate(this.context, R.layout.module_two_up_product, this)
        id = R.id.two_up_products_module
        productSummaryTwoUpLayout = findViewById(R.id.product_summary_2up)
        leftProductSummaryView = findViewById(R.id.product_summary_2up_left)
        rightProductSummaryView = findViewById(R.id.product_summary_2up_right)
        // The context must be a BaseActivity; any other context throws ClassCastException here.
        val baseActivity = context as BaseActivity
        activity = baseActivity
        component(baseActivity.application).inject(this)
        productModulePresenter.bindView(this)
    }

    protected fun resetViewContainer() {
        productSummaryTwoUpLayout?.visibility = View.VISIBLE
    }

    override fun loadProducts() {
        // Clears state from a previous load so stale material codes are not applied to new
        // results.
        productsFromStyles = null
        leftProductMaterialCode = null
        rightProductMaterialCode = null
        if (!cardSection.definesProducts()) {
            hideViewContainer()
            return
        }
        val categories = cardSection.content?.products?.categories
        if (categories != null && categories.isNotEmpty()) {
            // Categories take priority over styles when both are configured.
            productModulePresenter.searchWithCategories(categories)
        } else {
            val styles = cardSection.content?.products?.styles
            if (styles != null && styles.isNotEmpty()) {
                productsFromStyles = ProductsFromStyles(styles.take(2))
                val styleCodes = mutableListOf<String>()
                val cardSectionProductStyles = cardSection.content?.products?.styles
                if (cardSectionProductStyles != null && productsFromStyles?.productStyleMaterials != null) {
                    val stylesSize = cardSectionProductStyles.size
                    for (i in 0 until stylesSize) {
                        // The module shows two products, so styles past the second are neither
                        // searched nor given material codes.
                        if (i == 2) { //Only two styles needed.
                            break
                        }
                        // Index 0 feeds the left card and index 1 the right, and a material code
                        // is stored only for styles that carry one.
                        productsFromStyles?.productStyleMaterials?.get(i)?.let { processProductStyle(it, i == 0) }
                        productsFromStyles?.productStyleMaterials?.get(i)?.let { styleCodes.add(it.styleCode) }
                    }
                }
                productModulePresenter.searchWithStyleCodes(styleCodes)
            }
        }
    }

    override fun isModuleValid(): Boolean = true

    /** Reports the module's first view on the feed (once per view) to analytics. */
    fun recordModuleViewedEvent() {
        if (moduleViewedEventLogged) return
        moduleViewedEventLogged = true
        ShopApplication.getApplicationInstance().component().provideAnalyticsManager().exploreModuleViewed(null, 1, "2 up product")
    }
}
