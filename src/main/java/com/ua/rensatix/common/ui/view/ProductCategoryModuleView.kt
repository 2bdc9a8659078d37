package com.ua.rensatix.common.ui.view

import com.ua.rensatix.common.app.ShopApplication
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleValidator
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.persona.data.ShopPersonaProvider
import timber.log.Timber

/**
 * Module showing a title, subtitle, optional call to action and a single product summary taken
 * from the first product of the list.
 */
class ProductCategoryModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductModuleView(context, attrs, defStyleAttr), ModuleValidator {

    private var productCategoryLayout: LinearLayout? = null
    private var productCategoryLeft: LinearLayout? = null
    private var title: ArmourTextView? = null
    private var subtitle: ArmourTextView? = null
    private var productCategoryRight: ProductSummaryView? = null
    private var ctaLayout: RelativeLayout? = null
    private var ctaActionText: ArmourTextView? = null

    private var moduleIndex = 0
    private var storyPosition = 0

    override fun getModuleType(): String = "product category"


    override fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.module_product_category, this)
        id = R.id.product_category_module
        productCategoryLayout = findViewById(R.id.container)
        productCategoryLeft = findViewById(R.id.product_category_left)
        title = findViewById(R.id.product_category_title)
        subtitle = findViewById(R.id.product_category_subtitle)
        productCategoryRight = findViewById(R.id.product_category_right)
        ctaLayout = productCategoryLeft?.findViewById(R.id.cta_layout)
        ctaActionText = findViewById(R.id.cta_action_text)
        // Fails with ClassCastException unless the view is inflated in a BaseActivity.
        val baseActivity = context as BaseActivity
        activity = baseActivity

        component(baseActivity.application).inject(this)
        productModulePresenter.bindView(this)
    }

    override fun hideViewContainer() {
        productCategoryLayout?.visibility = View.GONE
        moduleViewCompleted()
    }

    override fun isModuleValid(): Boolean {
        // A missing title makes the whole module invalid and it is hidden.
        return cardSection.content?.title != null
    }

    /**
     * Called before each populate so a module hidden for a previous section can show again when
     * the view is reused.
     */
    protected fun resetViewContainer() {
        productCategoryLayout?.visibility = View.VISIBLE
    }

    override fun displayProductData(
        savedItemsPresenter: SavedItemsPresenter,
        products: List<ProductDTO>?,
        requestedMaterialCodes: List<String>?
    ) {
        this.savedItemsPresenter = savedItemsPresenter
        setupProductCategoryData(products)
    }

    private fun setupProductCategoryData(products: List<ProductDTO?>?) {
        // Colors are shown unless the options explicitly disable them
        val displayColors = cardSection.options?.isDisplayColorOptions ?: true
        if (products == null) {
            return
        }
        // Only the first product is shown; an empty list hides the module.
        val product = products.firstOrNull()
        if (product == null) {
            hideViewContainer()
            return
        }

        setTitle()
        setSubtitle()
        productCategoryRight?.resetProductInfo()

        val productClickListener =
            getProductOnClickListener(
                activity,
                product,
                moduleItem?.storyId,
                productCategoryRight,
                "category"
            )

        productCategoryRight?.populateProductSummary(
            product,
            materialCode,
            null,
            displayColors,
            picasso,
            1.2,
            7,
            savedItemsPresenter,
            analyticsManager,
            productClickListener,
            exploreCardName,
            analyticsPageName,
            analyticsSiteSection
        )
        productCategoryRight?.setOnClickListener(productClickListener)
        // Clear listeners left from a previous bind; processCta sets them again only when a CTA
        // type exists.
        ctaLayout?.setOnClickListener(null)
        productCategoryLeft?.setOnClickListener(null)

        // Only the first CTA is considered, and a missing type hides the CTA area.
        val ctaType = cardSection.content?.links?.ctas?.firstOrNull()?.type
        if (ctaType != null) {
            processCta()
        } else {
            ctaLayout?.visibility = View.GONE
        }

        moduleViewCompleted()
    }

    fun populateProductCategoryModule(
        cardSection: com.ua.velsania.model.common.Object,
        products: List<ProductDTO?>?,
        picasso: Picasso,
        savedItemsPresenter: SavedItemsPresenter,
        analyticsManager: AnalyticsManagerImpl,
        displayMetrics: DisplayMetrics?,
        moduleItem: ModuleItem?,
        exploreCardName: String?,
        storyId: String?,
        moduleIndex: Int,
        storyPosition: Int,
        analyticsSiteSection: String?,
        analyticsPageName: String?,
        analyticsNavigation: String?
    ) {
        this.cardSection = cardSection
        this.picasso = picasso
        this.savedItemsPresenter = savedItemsPresenter
        this.analyticsManager = analyticsManager
        this.moduleItem = moduleItem
        this.exploreCardName = exploreCardName
        this.storyId = storyId
        this.moduleIndex = moduleIndex
        this.storyPosition = storyPosition
        this.displayMetrics = displayMetrics
        this.analyticsSiteSection = analyticsSiteSection
        this.analyticsPageName = analyticsPageName
        this.analyticsNavigation = analyticsNavigation

        // Reset so the viewed event can be logged again for the newly bound section.
        moduleViewedEventLogged = false

        // Must run before validation so hideViewContainer is the last visibility change when the
        // section is invalid.
        resetViewContainer()
        if (!isModuleValid()) {
            Timber.i("Invalid Product category module")
            hideViewContainer()
            return
        }

        if (cardSection.definesProducts()) {
            if (products == null) {
                loadProducts()
                // Completion is signalled after 2000 ms even if the product load has not finished.
                Handler().postDelayed({ moduleViewCompleted() }, 2000)
            } else {
                if (moduleItem != null && moduleItem.isInvalidProductsDefined) {
                    Timber.i("Invalid product definition on module, will hide the container")
                    hideViewContainer()
                } else {
                    val hasProductStyles =
                        cardSection.content?.products?.styles?.isNotEmpty() == true
                    if (hasProductStyles) {
                        // The first style becomes the material code passed to the product summary.
                        materialCode = cardSection.content?.products?.styles?.get(0)
                    }
                    setupProductCategoryData(products)
                }
            }

        } else {
            setupProductCategoryData(products)
        }
    }

    private fun setTitle() {
        title?.apply {
            text = cardSection.content?.title
        }
    }

    private fun setSubtitle() {
        subtitle?.apply {
            text = cardSection.content?.subtitle
        }
    }

    private fun processCta() {
        // ctaObj is only a guard: with no CTA list nothing is changed and no listeners are
        // attached.
        val ctaObj = cardSection.content?.links?.ctas ?: return
        val cta = cardSection.content?.links?.ctas?.get(0)

        ctaActionText?.visibility = View.VISIBLE
        if (cta?.title != null) {
            // A CTA without a title hides the action text but still gets click listeners.
            ctaActionText?.text = cta.title
        } else {
            ctaActionText?.visibility = View.GONE
        }

        // The same listener is set on both the CTA area and the left panel so either opens the
        // CTA; tracking is skipped when storyId is null.
        val clickListener = OnClickListener {
            storyId?.let {
                ShopPersonaProvider.shopPersonaRepo.trackCallToAction(
                    it
                )
            }

            cta?.apply {
                (context as BaseActivity).processCtaAction(
                    this,
                    exploreCardName,
                    storyId,
                    "product>category",
                    storyPosition
                )
            }
        }

        ctaLayout?.setOnClickListener(clickListener)
        productCategoryLeft?.setOnClickListener(clickListener)
    }

    /** Reports the module's first view on the feed (once per view) to analytics. */
    fun recordModuleViewedEvent() {
        if (moduleViewedEventLogged) return
        moduleViewedEventLogged = true
        ShopApplication.getApplicationInstance().component().provideAnalyticsManager().exploreModuleViewed(null, moduleIndex + 1, "product category")
    }
}
