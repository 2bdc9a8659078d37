package com.ua.rensatix.outfit.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.Bind
import butterknife.ButterKnife

import com.paypal.pyplcheckout.R
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Page
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsContract
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.zenvenix.ecomm.components.product.detail.data.EcommPdpAnalyticsHelper
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailContract
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailPresenter
import com.ua.zenvenix.ecomm.components.product.detail.ui.SizeSwatch
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.SalesForceMarketingCloudManager
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.ui.OutfitContract
import com.ua.rensatix.common.ui.OutfitPresenter
import com.ua.rensatix.common.ui.ProductDetailHelperImpl
import com.ua.rensatix.common.ui.view.CartBadgeView
import com.ua.rensatix.common.ui.view.ProductInfoThumbNails
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.persona.ShopPersonaProvider
import com.ua.rensatix.product.ui.ShopImageGalleryActivity

import javax.inject.Inject

import timber.log.Timber

class OutfitActivity : BaseActivity(),
    ProductDetailContract.View,
    OutfitContract.View,
    SavedItemsContract.View,
    EcommPdpAnalyticsHelper {

    @Inject
    lateinit var outfitPresenter: OutfitPresenter

    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter

    @Inject
    lateinit var savedItemsPresenter: SavedItemsPresenter

    @Inject
    lateinit var sizePreferencesDataManager: SizePreferencesDataManager

    @Inject
    lateinit var scene7UrlBuilder: Scene7UrlBuilder

    @Inject
    lateinit var picasso: Picasso

    @Bind(R.id.toolbar_title)
    lateinit var toolbarTitle: ArmourTextView

    @Bind(R.id.detail_image)
    lateinit var detailImage: ImageView

    @Bind(R.id.launch_pdp)
    lateinit var launchFullPDP: TextView

    @Bind(R.id.loadingIndicator)
    lateinit var loadingIndicatorView: LoadingIndicatorView

    @Bind(R.id.errorView)
    lateinit var errorView: View

    @Bind(R.id.toolbar)
    lateinit var toolbar: Toolbar

    private var detailImageHref: String? = null

    private var storyId: String? = null

    private var dynamicOutfitsPreferredViewType: String? = null

    private var outfitTitle: String? = null
    private var outfitCode: String? = null
    private var outfitId: String? = null
    private var currentlySelectedThumbnail: View? = null
    private var currentProduct: ProductDTO? = null
    private var thumbImageContainer: LinearLayout? = null
    private var displayMetrics: DisplayMetrics? = null
    private var pdpLayout: LinearLayout? = null
    private var productDetailHelper: ProductDetailHelperImpl? = null
    private var products: List<ProductDTO>? = null
    private var page: Page? = null
    private var isFromDynamicOutfitModule = false
    private var cartBadgeView: CartBadgeView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.ua.rensatix.R.layout.activity_outfit)
        ButterKnife.bind(this)

        component().inject(this)
        setupToolbar()
        // Defaults to 0, the first thumbnail. It indexes products directly when the PDP is loaded,
        // so a value at or past the list size throws.
        var selectedThumbIndex = intent.getIntExtra("SelectedThumbIndex", 0)
        outfitTitle = intent.getStringExtra("OutfitTitle")
        storyId = intent.getStringExtra("StoryId")
        detailImageHref = intent.getStringExtra("outfitDetailImageUrl")
        isFromDynamicOutfitModule = intent.getBooleanExtra("fromDynamicOutfitModule", false)
        outfitCode = intent.getStringExtra("outfitCode")
        dynamicOutfitsPreferredViewType = intent.getStringExtra("preferredViewType")
        outfitId = intent.getStringExtra("OutfitId")

        // With an id, the spinner stays visible until the outfit presenter calls back; the fetch
        // always asks for index 0.
        if (outfitId != null) {
            loadingIndicatorView.visibility = View.VISIBLE

            outfitPresenter.bindView(this)
            outfitPresenter.getOutfit(outfitId!!, 0)
            setToolbarTitle(outfitTitle)
        } else {
            loadingIndicatorView.visibility = View.GONE
            // With no outfit id nothing is fetched, so products stays null here; thumbnails and
            // the PDP load are skipped and only the detail image and PDP layout are set up.
            displayOutfitAndMiniPdp(selectedThumbIndex)// without an outfit id, the outfit is not fetched and the PDP is shown directly
        }
    }

    private fun displayOutfitAndMiniPdp(selectedThumbIndex: Int) {
        initVars()
        setDetailImage()
        buildThumbImageRows(selectedThumbIndex)
        setupPDP()
        // Guards the index below against an empty or null list; selectedThumbIndex itself is not
        // range-checked.
        if (products?.isNotEmpty() == true) {
            loadPDPProduct(products!![selectedThumbIndex])
        }
        // Hides the spinner shown in onCreate when this runs after the outfit fetch; on the direct
        // path it is already gone.
        if (loadingIndicatorView.visibility == View.VISIBLE) {
            loadingIndicatorView.visibility = View.GONE
        }
    }

    private fun initVars() {
        thumbImageContainer = findViewById(R.id.thumb_images)
        displayMetrics = resources.displayMetrics
        // Clearing page means the thumbnail rows fall back to a null preferred view type unless
        // the dynamic outfit module supplies one.
        page = null
        // Passing null leaves the current toolbar text as it is, so a title set in onCreate
        // survives.
        setToolbarTitle(null)
        launchFullPDP.visibility = View.GONE
    }

    private fun setDetailImage() {
        val url = detailImageHref
        if (url == null) {
            detailImage.visibility = View.GONE
            return
        }
        // Falls back to 0 when the metrics are missing, which gives a zero-size image.
        val grid_width = displayMetrics?.widthPixels ?: 0
        // Height is 48% of the screen width, e.g. 1080 px wide gives 518 px tall.
        val grid_height = (grid_width * .48).toInt()
        ShopUtils.setViewWidthHeight(detailImage, grid_width, grid_height)
        setImage(detailImage, url, grid_height)
    }

    private fun setImage(view: ImageView, imageUrl: String?, imgHeight: Int) {
        // Resizes to a square of imgHeight on both sides, not the view's width.
        picasso.load(imageUrl).placeholder(com.ua.rensatix.R.drawable.product_ua_logo_placeholder).resize(imgHeight, imgHeight).into(view, null)
    }

    /**
     * A null title is ignored rather than clearing the text.
     */
    private fun setToolbarTitle(title: String?) {
        if (title != null) {
            toolbarTitle.text = title
        }
    }

    fun onHalfScreenImageClicked(productDetailImages: List<ProductDetailImage>?, position: Int) {
        if (productDetailImages == null) {
            return
        }
        // Copied into an ArrayList because putParcelableArrayListExtra requires that type.
        val images = ArrayList(productDetailImages)

        val intent = Intent(this, ShopImageGalleryActivity::class.java)
        intent.putExtra("clearance_product", currentProduct?.isOnSale)
        intent.putExtra("product_style_code", currentProduct?.styleCode)
        intent.putExtra("materialCode", productDetailHelper?.getCurrentProductDetailSwatch()?.color?.colorCode)
        intent.putExtra("hasVideo", productDetailHelper?.getCurrentProductDetailSwatch()?.hasVideo)
        intent.putExtra("full_image_current_pos", position)
        intent.putParcelableArrayListExtra("full_image_list", images)

        // Request code 30 identifies the gallery result.
        startActivityForResult(intent, 30)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun setupPDP() {
        pdpLayout = findViewById(com.ua.zenvenix.ecomm.components.R.id.pdpLayout)
        // The helper is created only when the layout has the PDP container; every later use goes
        // through a null-safe call.
        if (pdpLayout != null) {
            val lruCache = lruCache
            val shopConfig = shopConfig
            val analyticsManager = analyticsManager
            productDetailHelper = ProductDetailHelperImpl(this, lruCache, picasso,
                    pdpLayout!!, shopConfig, productDetailPresenter,
                    savedItemsPresenter, analyticsManager,
                    false, null, sizePreferencesDataManager, ShopApplication.applicationInstance.component().provideVideoCache())
            productDetailHelper!!.setPdpAnalyticsHelper(this)
        }
        val width = displayMetrics?.widthPixels ?: 0
        // Pager height is 61.39% of the screen width, e.g. 1080 px gives 663 px.
        val height = ((displayMetrics?.widthPixels ?: 0) * .6139).toInt()
        productDetailHelper?.setViewPagerWidthHeight(width, height)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(com.ua.rensatix.R.drawable.appbar_back_white)

        // Setting the status bar color
        val window = window
        window.statusBarColor = resources.getColor(com.ua.rensatix.R.color.black)
    }

    private fun showSnackBar(message: String?) {
        val pdpLayout = pdpLayout
        if (pdpLayout != null) {
            val inflater = layoutInflater
            ViewUtils.showSnackBar(pdpLayout, inflater, message, 3000)
        }
    }

    private fun buildThumbImageRows(selectedThumbIndex: Int) {
        if (products == null || products?.isEmpty() == true) {
            return
        }

        // 4 products per row
        val numRows = Math.ceil((products!!.size / 4f).toDouble()).toInt()
        for (row in 0 until numRows) {
            // The end index is exclusive and clamped to the list size, so the last row takes only
            // what remains.
            var lastIndex = (row + 1) * 4
            if ((products?.size ?: 0) < lastIndex) {
                lastIndex = products!!.size
            }

            val thumbnails = ProductInfoThumbNails(this)
            val productsList = products?.subList(row * 4, lastIndex)
            val isFirstRow = row == 0
            var preferredViewType = page?.footer?.preferredViewType
            // A dynamic outfit module view type overrides the one from the page footer.
            if (isFromDynamicOutfitModule) {
                preferredViewType = dynamicOutfitsPreferredViewType
            }
            thumbnails.populate(productsList, preferredViewType, picasso, isFirstRow)

            // Only the first row gets a selection, so selectedThumbIndex is treated as a position
            // within the first 4 items.
            if (isFirstRow) {
                currentlySelectedThumbnail = thumbnails.setThumbSelected(selectedThumbIndex)
            }

            // The last row hides its bottom divider.
            if (row + 1 == numRows) {
                thumbnails.showBottomDivider(false)
            }

            thumbImageContainer?.addView(thumbnails)
        }
    }

    override fun onProduct(productDTO: ProductDTO) {

    }

    fun loadPDPProduct(product: ProductDTO) {
        currentProduct = product
        productDetailHelper?.loadPdpProduct(product, isFromDynamicOutfitModule)
        // The full PDP link stays hidden from initVars until a product is loaded.
        launchFullPDP.visibility = View.VISIBLE
    }

    /**
     * Clears the old highlight before marking the new view, so only one thumbnail is highlighted.
     */
    fun setSelectedThumb(view: View) {
        if (null != currentlySelectedThumbnail) {
            currentlySelectedThumbnail!!.setBackgroundColor(Color.TRANSPARENT)
        }

        view.setBackgroundColor(resources.getColor(com.ua.rensatix.R.color.outfit_selected_product))
        currentlySelectedThumbnail = view
    }

    fun onMaterialSelected() {}

    override fun onRecommendedProducts(products: List<ProductDTO>) {}

    override fun onProductRecommendationsError() {}

    override fun addToBag(product: ProductDTO?, materialCode: String?, sizeSwatch: SizeSwatch?, addingPreferredSizeToBag: Boolean) {
        // Records the add with the outfit context, tagged as the Outfit PDP and carrying the
        // outfit code.
        if (product != null && sizeSwatch != null) {
            analyticsManager.addToBag(this, product, materialCode, sizeSwatch, addingPreferredSizeToBag, "Outfit PDP", isFromDynamicOutfitModule, outfitCode, false)
        }
    }

    override fun onAddToCartError(sku: String, e: Throwable) {
        productDetailHelper?.showAddToCartError()
        val message = resources.getString(com.ua.rensatix.R.string.product_detail_unable_to_add_to_bag)
        showSnackBarMessage(message)
    }

    override fun onItemNotAvailable() {
        productDetailHelper?.showItemOutOfStock()
        // Shows the snack bar with a null message after marking the item out of stock.
        showSnackBar(null)
    }

    /**
     * Presenters are bound only while the activity is in the foreground and unbound in onPause,
     * before the superclass call.
     */
    override fun onResume() {
        super.onResume()
        productDetailPresenter.bindView(this)
        savedItemsPresenter.bindView(this)
    }

    override fun onPause() {
        productDetailPresenter.unBindView()
        savedItemsPresenter.unBindView()
        super.onPause()
    }

    override fun onBasket(
        basketViewData: BasketViewData,
        basketProductDTO: LineItemProductDTO
    ) {
        Timber.e("Successfully added product(%s) to basket", basketProductDTO.sku)
        cartBadgeView?.updateBadgeCount()
        productDetailHelper?.showCartButtonCheckmark()
        // Vibrates for 200 ms as feedback for a successful add.
        ShopUtils.vibrate(this, 200)

        // update cart status attr to false(customer added product to cart)
        SalesForceMarketingCloudManager.updateCartStatusAttrs("false")
        // track PDP add-to-cart event
        if (null != basketProductDTO.sku && null != basketProductDTO.gender) {
            ShopPersonaProvider.shopPersonaRepo.trackAddToCart(storyId, basketProductDTO.gender!!)
        }

        // Runs after every successful add to the basket.
        ShopUtils.discardAutoApplyPromoCodeIfNecessary(preferenceManager, lruCache)
    }

    override fun onSavedItemAdded() {
        productDetailHelper?.updateSavedItemState()
    }

    override fun onSavedItems(savedItemsMap: Map<String, SavedItemDTO>, pageInfo: PageInfoDTO?) {}

    override fun onNextSavedItemsError(e: Throwable) {}

    /**
     * A false result means removal failed and shows the generic error.
     */
    override fun onSavedItemRemoved(savedItemRemoved: Boolean) {
        if (savedItemRemoved) {
            productDetailHelper?.updateSavedItemState()
        } else {
            val message = resources.getString(com.ua.rensatix.R.string.generic_error_message)
            showSnackBarMessage(message)
        }
    }

    override fun onSavedItemsError(e: Throwable) {
        val message = resources.getString(com.ua.rensatix.R.string.generic_error_message)
        showSnackBarMessage(message)
    }

    override fun sizePreferenceSaveError(errorMessage: String) {
        Timber.i("OutfitActivity.sizePreferenceSaveError:$errorMessage")
    }

    override fun onProductError() {}

    override fun onKlarnaPaymentRemoved(product: ProductDTO, swatch: ProductDetailSwatch?, currentSwatchIndex: Int, currentSizeIndex: Int, eGiftCardInfo: EGiftCardDetailsDTO?) {
        // Nothing to do here.
    }
}
