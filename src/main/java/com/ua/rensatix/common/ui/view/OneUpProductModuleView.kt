package com.ua.rensatix.common.ui.view

import com.ua.rensatix.common.app.ShopApplication
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Object
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleValidator
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.ui.BaseActivity
import timber.log.Timber

/**
 * Shows one featured product from a card section, either from a list passed in or from products
 * loaded later.
 */
class OneUpProductModuleView : ProductModuleView, ModuleValidator {

    constructor(context: Context) : super(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var productSummaryOneUpLayout: FrameLayout? = null
    private var productSummaryView: ProductSummaryView? = null

    override fun init(context: Context, attrs: AttributeSet?) {
        View.inflate(this.context, R.layout.module_one_up_product, this)
        id = R.id.one_up_products_module
        productSummaryOneUpLayout = findViewById<FrameLayout>(R.id.product_summary_1up_container)
        productSummaryView = findViewById<ProductSummaryView>(R.id.product_summary_1up)
        // The context must be a BaseActivity; any other context makes this cast throw while the
        // view inflates.
        val baseActivity = context as BaseActivity
        activity = baseActivity
        val application = baseActivity.application
        // Injection has to run before bindView, because the presenter is supplied by it.
        component(application).inject(this)
        productModulePresenter.bindView(this)
    }

    private fun setUpOneUpProductData(products: List<ProductDTO?>?) {
        // Color options are shown unless the card section's options turn them off
        val displayColorOptions = (cardSection.options == null
            || cardSection.options?.isDisplayColorOptions ?: false)

        if (products == null || products.isEmpty()) {
            hideViewContainer()
        } else {
            // Take only the 1st product
            val product = products[0]
            if (product == null) {
                hideViewContainer()
            } else {
                // Clears what the previous product left in this recycled summary view before it is
                // filled again.
                productSummaryView?.resetProductInfo()

                val productOnClickListener = getProductOnClickListener(activity, product, moduleItem?.storyId,
                    productSummaryView, "featured")

                productSummaryView?.populateProductSummary(
                    product,
                    materialCode,
                    null,
                    displayColorOptions,
                    picasso,
                    1.061,
                    12,
                    savedItemsPresenter,
                    analyticsManager,
                    productOnClickListener,
                    exploreCardName,
                    analyticsPageName,
                    analyticsSiteSection
                )
                productSummaryView?.setOnClickListener(productOnClickListener)
                // Marks the module done only after the summary and its click handling are set up.
                moduleViewCompleted()
            }
        }
    }

    /**
     * Populate the one-up product module.
     */
    fun populateOneUpProductsModule(cardSection: Object,
                                    products: List<ProductDTO?>?,
                                    picasso: Picasso,
                                    savedItemsPresenter: SavedItemsPresenter,
                                    analyticsManager: AnalyticsManagerImpl,
                                    displayMetrics: DisplayMetrics?,
                                    moduleItem: ModuleItem?,
                                    exploreCardName: String?,
                                    analyticsSiteSection: String?,
                                    analyticsPageName: String?,
                                    analyticsNavigation: String?) {
        this.cardSection = cardSection
        this.picasso = picasso
        this.savedItemsPresenter = savedItemsPresenter
        this.analyticsManager = analyticsManager
        this.moduleItem = moduleItem
        this.exploreCardName = exploreCardName
        this.displayMetrics = displayMetrics
        this.analyticsPageName = analyticsPageName
        this.analyticsSiteSection = analyticsSiteSection
        this.analyticsNavigation = analyticsNavigation
        // Cleared so each repopulation can log its viewed event again.
        moduleViewedEventLogged = false

        // Visibility is restored first because an earlier population of this view may have hidden
        // the container.
        resetViewContainer()

        // If the module itself is not valid hide the container
        if (!isModuleValid()) {
            hideViewContainer()
            return
        }

        // If we don't define products, set up the UI now
        // else the products need to be loaded first.
        if (!cardSection.definesProducts()) {
            // Without a product definition the given list is used as is, even if null, and a null
            // list hides the container.
            setUpOneUpProductData(products)
            // Dispatch to load products
        } else if (products == null) {
            // loading products
            loadProducts()

            // Complete this view after a 2 second delay
            val handler = Handler()
            // Completion is forced after 2000 ms while products load, so the module counts as
            // finished even if displayProductData never arrives.
            handler.postDelayed({
                moduleViewCompleted()
            }, 2000)
        }
        // Products are already loaded
        // Load them now
        else {
            // If the module's product definition is invalid, hide the container
            if (moduleItem?.isInvalidProductsDefined ?: false) {
                Timber.i("Invalid product definition on module, will hide the container")
                hideViewContainer()
            } else {
                if (cardSection.content?.products?.styles?.isNotEmpty() == true) {
                    // Only the first style code is kept as the material code for the single
                    // product shown.
                    materialCode = cardSection.content?.products?.styles?.get(0)
                }
                setUpOneUpProductData(products)
            }
        }
    }

    /**
     * Callback for products loaded by loadProducts; it goes through the same one-product path, so
     * a null list or a null first entry hides the container.
     */
    override fun displayProductData(savedItemsPresenter: SavedItemsPresenter,
                                    products: List<ProductDTO>?,
                                    requestedMaterialCodes: List<String>?) {
        this.savedItemsPresenter = savedItemsPresenter
        setUpOneUpProductData(products)
    }

    protected override fun getModuleType(): String {
        // Module type string reported for this module.
        return "product featured"
    }

    protected fun resetViewContainer() {
        productSummaryOneUpLayout?.visibility = View.VISIBLE
    }

    /**
     * Hiding still marks the module completed, so an empty or invalid module does not hold up
     * completion.
     */
    override fun hideViewContainer() {
        productSummaryOneUpLayout?.visibility = View.GONE
        moduleViewCompleted()
    }

    /**
     * This module adds no checks of its own, so the validity test in populateOneUpProductsModule
     * never hides it.
     */
    override fun isModuleValid(): Boolean {
        return true
    }

    /** Reports the module's first view on the feed (once per view) to analytics. */
    fun recordModuleViewedEvent() {
        if (moduleViewedEventLogged) return
        moduleViewedEventLogged = true
        ShopApplication.getApplicationInstance().component().provideAnalyticsManager().exploreModuleViewed(null, 1, "1 up product")
    }
}
