package com.ua.rensatix.social.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import com.google.android.exoplayer2.upstream.cache.Cache
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsContract
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.zenvenix.ecomm.components.product.detail.data.EcommPdpAnalyticsHelper
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailContract
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailPresenter
import com.ua.zenvenix.ecomm.components.product.detail.ui.SizeSwatch
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.rensatix.R.color
import com.ua.rensatix.R.drawable
import com.ua.rensatix.R.string
import com.ua.rensatix.common.data.sfmc.SFMCManager
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.ui.ProductDetailHelperImpl
import com.ua.rensatix.common.ui.ProductDetailInterimActivity
import com.ua.rensatix.common.ui.view.ProductInfoThumbNails
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.common.util.thump
import com.ua.rensatix.databinding.ActivitySocialShoppingDetailBinding
import com.ua.rensatix.product.ui.ShopImageGalleryActivity
import com.ua.rensatix.social.data.SocialPost
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import javax.inject.Inject
import kotlin.math.ceil
import timber.log.Timber

class SocialShoppingDetailActivity:BaseActivity(), ProductDetailContract.View, SocialShoppingDetailContract.View, SavedItemsContract.View, EcommPdpAnalyticsHelper {

    val styleCodes : ArrayList<String> = ArrayList()

    var socialPostImageUrl : String? = null

    private var socialPostCaption : String? = null

    private var socialPostUserId : String? = null

    private var socialPostNavigation : String? = null

    private var toolBarTitleText : String? = null

    private var socialPost : SocialPost? = null

    private var currentlySelectedThumbnail : View? = null

    private var currentProduct: ProductDTO? = null

    private var products: List<ProductDTO> = ArrayList()

    private var productDetailHelper : ProductDetailHelperImpl? = null

    private val compositeDisposable = CompositeDisposable()

    private var binding: ActivitySocialShoppingDetailBinding? = null

    @Inject
    lateinit var socialShoppingDetailPresenter: SocialShoppingDetailPresenter

    @Inject
    lateinit var savedItemsPresenter: SavedItemsPresenter

    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter

    lateinit var displayMetrics: DisplayMetrics

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var sizePreferencesDataManager : SizePreferencesDataManager

    @Inject
    lateinit var videoCache: Cache

    @Inject
    lateinit var sfmcManager: SFMCManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySocialShoppingDetailBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Injection runs after setContentView but before any presenter or Picasso use below;
        // moving it later would hit uninitialized lateinit fields.
        component().inject(this)
        setupToolbar()
        window.statusBarColor = resources.getColor(color.black_800)

        // Must run before initVars and displaySocialPostDetails, which read the toolbar title,
        // navigation string, image URL and style codes it fills in.
        processSocialPostInput()

        // Sets displayMetrics, which setupPDP reads; calling displaySocialPostDetails first would
        // throw on the uninitialized lateinit.
        initVars()

        binding?.loadingIndicatorView?.visibility = View.VISIBLE
        productDetailPresenter.bindView(this)
        socialShoppingDetailPresenter.bindView(this)
        displaySocialPostDetails()

    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    private fun displaySocialPostDetails() {
        setupPDP()
        setDetailImage()

        // Both labels are hidden only when user id and caption are both absent; otherwise each
        // setter hides its own label if its value is null.
        if(socialPostUserId == null && socialPostCaption == null) {
            binding?.let {
                it.socialPostUserId.visibility = View.GONE
                it.socialPostCaption.visibility = View.GONE
            }
        } else {
            setUserId()
            setCaption()
        }
    }

    private fun initVars() {
        displayMetrics = resources.displayMetrics

        setToolbarTitle(toolBarTitleText)
        // The post image is made square: its height equals the screen width, e.g. 1080 px wide
        // gives a 1080 px tall image.
        val detailHeight = displayMetrics.widthPixels * 1.0
        ShopUtils.setViewHeight(binding?.socialPostDetailImage, detailHeight.toInt())
    }

    private fun processSocialPostInput() {
        val bundle = intent.extras
        socialPost = bundle?.getParcelable("social_shopping_post")
        if(socialPost != null) {
            val userId = socialPost!!.userId
            if(userId != null) {
                // The user id is shown with an "@" prefix and doubles as the toolbar title; the
                // navigation path keeps the raw id without "@".
                socialPostUserId = "@$userId"
                toolBarTitleText = socialPostUserId
                socialPostNavigation = "explore>socialfeed>" + socialPost?.userId
            } else {
                socialPostUserId = null
                // Posts without a user id fall back to the generic title, which also serves as the
                // navigation string passed to the PDP helper.
                toolBarTitleText = resources.getString(string.social_shopping_activity_toolbar_title)
                socialPostNavigation = toolBarTitleText
            }
            socialPostCaption = socialPost!!.caption
            socialPostImageUrl = socialPost!!.imageUrl

            // The post's product SKUs are turned into style codes, which are used to load the products:
            // only the first part of each SKU (e.g.: F30300 from “F30300-0048”) is kept.

            if(socialPost!!.productSkus != null) {
                val productSkus = socialPost!!.productSkus!!
                for(i in 0 until productSkus.size) {
                    val sku = productSkus[i] ?: ""
                    // A SKU with no "-" yields itself as the style code; a null SKU becomes "" and
                    // is added as an empty style code.
                    val skuParts = sku.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val styleCode = skuParts.firstOrNull() ?: ""
                    styleCodes.add(styleCode)
                }
            }
            Timber.i("List of product styleCodes that will be loaded: %s", styleCodes)
        }
    }

    private fun setUserId() {
        if(socialPostUserId != null) {
            binding?.socialPostUserId?.text = socialPostUserId
        } else {
            binding?.socialPostUserId?.visibility = View.GONE
        }
    }

    private fun setCaption() {
        if(socialPostCaption != null) {
            try {
                // Captions arrive URL-encoded, so "+" becomes a space and percent escapes are
                // decoded; the caption is hidden if UTF-8 decoding is rejected.
                val decodedCaption = URLDecoder.decode(socialPostCaption, "UTF-8")
                binding?.socialPostCaption?.text = decodedCaption
            } catch ( e:UnsupportedEncodingException) {
                binding?.socialPostCaption?.visibility = View.GONE
                Timber.w(e, "Unexpected error when decoding caption text. Will hide it.")
            }
        } else {
            binding?.socialPostCaption?.visibility = View.GONE
        }

    }


    private fun setDetailImage() {
        val postImage = socialPostImageUrl
        if (postImage != null) {
            binding?.let {
                // When the image is loaded, the callback object receives the binding and this
                // activity; no product search is started from here.
                picasso.load(postImage).placeholder(drawable.ua_logo_white).into(it.socialPostDetailImage, SocialShoppingDetailActivitySetDetailImageClosure1x1(it, this))
            }
        } else {
            binding?.socialPostDetailImage?.visibility = View.GONE
            // Without a post image, products are searched at once; with no style codes, no search
            // runs and the loading indicator stays visible.
            if(styleCodes.isNotEmpty()) {
                socialShoppingDetailPresenter.searchWithStyleCodes(styleCodes)
            }
        }
    }

    override fun onSearchProducts(products: List<ProductDTO>) {
        binding?.loadingIndicatorView?.visibility = View.GONE

        if(products.isEmpty()) {
            Timber.i("No products found to be displayed, will hide thumbnails and PDP layout.")
            binding?.thumbImageRowContainer?.visibility = View.GONE
            binding?.productDetail?.pdpLayout?.visibility = View.GONE
            binding?.launchFullPdp?.visibility = View.GONE
        } else {
            Timber.i("No. of products loaded to be displayed %d", products.size)
            this.products = products
            // The first product is the one preselected, matching the thumbnail selected in the
            // first row.
            val selectedProduct = products[0]

            buildThumbImageRows()

            // The first product is shown in the PDP after a short delay
            Handler().postDelayed({
                loadPDPProduct(selectedProduct)
            }, 500)
            setFullPdpLaunchListener()
        }
    }

    private fun setFullPdpLaunchListener() {
        binding?.launchFullPdp?.setOnClickListener {
            //get the styleCode
            val styleCode = currentProduct?.styleCode
            if (styleCode != null) {
                startActivity(
                    ProductDetailInterimActivity.createIntent(
                        this,
                        styleCode,
                        productDetailHelper?.getMaterialColorCodeToBeSelected()
                    )
                )
            }

        }
    }

    private fun buildThumbImageRows() {

        if(products.isEmpty()) { return }
        val noOfProducts = products.size
        // Thumbnails are laid out in rows of four products
        val noOfRows = ceil(noOfProducts.toDouble()/4).toInt()

        for(i in 0 until noOfRows) {
            val indexStart = 4 * i
            // The last row's end index is clamped to the list size so subList never goes past the
            // end.
            val indexEnd = if(4 * (i+1) > products.size) products.size else 4 * (i+1)

            var selectFirstImage = if(i == 0) true else false

            val productsSubList: List<ProductDTO> = products.subList(indexStart, indexEnd)
            val productInfoThumbNails = ProductInfoThumbNails(this)
            productInfoThumbNails.populate(productsSubList, null, picasso, selectFirstImage)

            if(selectFirstImage) {
                // Only the first row preselects its first thumbnail, keeping a single highlighted
                // thumbnail across all rows.
                currentlySelectedThumbnail = productInfoThumbNails.setThumbSelected(0)
            }

            // The last row drops its bottom divider so no line trails below the thumbnails.
            if(i+1 == noOfRows) {
                productInfoThumbNails.showBottomDivider(false)
            }

            binding?.thumbImageRowContainer?.addView(productInfoThumbNails)
        }

    }

    private fun setupPDP() {
        binding?.let {
            productDetailHelper = ProductDetailHelperImpl(
                this, lruCache, picasso, it.productDetail.pdpLayout,
                shopConfig, productDetailPresenter, savedItemsPresenter, analyticsManager, true,
                socialPostNavigation, sizePreferencesDataManager, videoCache
            )
        }
        productDetailHelper?.setPdpAnalyticsHelper(this)
        val detailWidthPixels = displayMetrics.widthPixels
        // The product image pager keeps a fixed aspect ratio of the screen width, e.g. 1080 px
        // wide gives 662 px tall after truncation.
        val detailHeight = displayMetrics.widthPixels * 0.6139
        productDetailHelper?.setViewPagerWidthHeight(detailWidthPixels, detailHeight.toInt())
    }

    private fun setupToolbar() {
        binding?.let {
            setSupportActionBar(it.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false) //so that default title of app is not shown
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun setToolbarTitle(text: String?) {
        if(text != null) {
            binding?.socialShoppingToolbarTitle?.text = text
        }
    }

    fun loadPDPProduct(product: ProductDTO) {
        currentProduct = product

        productDetailHelper?.loadPdpProduct(product, false)
        binding?.launchFullPdp?.visibility = View.VISIBLE
    }

    override fun onPause() {
        // Clearing the container cancels pending cart-status saves, so they do not outlive the
        // visible screen.
        compositeDisposable.clear()
        // Presenters are unbound in onPause and bound again in onResume.
        productDetailPresenter.unBindView()
        socialShoppingDetailPresenter.unBindView()
        savedItemsPresenter.unBindView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Bound on every resume because onPause unbinds them.
        productDetailPresenter.bindView(this)
        socialShoppingDetailPresenter.bindView(this)
        savedItemsPresenter.bindView(this)
    }

    override fun onSavedItems(savedItemsMap: Map<String, SavedItemDTO>, pageInfo: PageInfoDTO?) {

    }

    override fun onNextSavedItemsError(e: Throwable) {

    }

    override fun onSavedItemAdded() {
        productDetailHelper?.updateSavedItemState()
    }

    override fun onSavedItemRemoved(savedItemRemoved: Boolean) {
        if(savedItemRemoved) {
            productDetailHelper?.updateSavedItemState()
        } else {
            showSnackBar(resources.getString(R.string.generic_error_message))
        }
    }

    override fun onSavedItemsError(e: Throwable) {
        showSnackBar(resources.getString(R.string.generic_error_message))
    }

    override fun onAddToCartError(sku: String, e: Throwable) {
        productDetailHelper?.showAddToCartError()
        showSnackBar(resources.getString(string.product_detail_unable_to_add_to_bag))
    }

    override fun onItemNotAvailable() {
        productDetailHelper?.showItemOutOfStock()
        // A null message is handed to the snackbar utility for the out-of-stock case.
        showSnackBar(null)
    }

    override fun addToBag(
        product: ProductDTO?,
        materialCode: String?,
        sizeSwatch: SizeSwatch?,
        addingPreferredSizeToBag: Boolean
    ) {
        // Tagged with the "Outfit PDP" label so bag additions from this screen are reported
        // separately.
        if (product != null && sizeSwatch != null) {
            analyticsManager.addToBag(this, product, materialCode, sizeSwatch, addingPreferredSizeToBag, "Outfit PDP", false, "", false)
        }
    }

    override fun onBasket(
        basketViewData: BasketViewData,
        newlyAddedBasketProductDTO: LineItemProductDTO
    ) {
        productDetailHelper?.showCartButtonCheckmark()
        // The cart checkmark and haptic feedback signal success before the cart status is saved in
        // the background.
        thump()

        val saveCartStatusAttributesDisposable =
            sfmcManager.saveCartStatusAttributes(false)
                .subscribe( { Timber.d("SocialShoppingDetailActivity.onBasket: sfmcManager.saveCartStatusAttributes") }, SocialShoppingDetailActivityOnBasketClosure2 )
        // Kept in the container so onPause can dispose it.
        compositeDisposable.add(saveCartStatusAttributesDisposable)
    }

    override fun onRecommendedProducts(products: List<ProductDTO>) {

    }

    override fun onProductRecommendationsError() {

    }

    override fun onProduct(productDTO: ProductDTO) {

    }

    override fun onProductError() {

    }

    override fun onKlarnaPaymentRemoved(
        product: ProductDTO,
        swatch: ProductDetailSwatch?,
        currentSwatchIndex: Int,
        currentSizeIndex: Int,
        eGiftCardInfo: EGiftCardDetailsDTO?
    ) {

    }

    override fun sizePreferenceSaveError(errorMessage: String) {
        Timber.w("SocialShoppingDetailActivity.sizePreferenceSaveError:"+errorMessage)
        analyticsManager.sizePreferenceSaveError(errorMessage)
    }

    private fun showSnackBar(message: String?) {
        binding?.productDetail?.pdpLayout?.let {
            ViewUtils.showSnackBar(it, layoutInflater, message, 3000)
        }
    }

    fun setSelectedThumb(view: View) {
        // Colour 0 is fully transparent, clearing the highlight on the previous thumbnail.
        currentlySelectedThumbnail?.setBackgroundColor(0)
        view.setBackgroundColor(resources.getColor(color.outfit_selected_product))
        currentlySelectedThumbnail = view
    }

    fun onHalfScreenImageClicked(
        productDetailImages: List<ProductDetailImage>?,
        position: Int
    ) {
        if (productDetailImages == null) return
        // Copied into an ArrayList because putParcelableArrayListExtra requires that type.
        val listImageURL = ArrayList(productDetailImages)


        val publicImageGalleryIntent = Intent(this, ShopImageGalleryActivity::class.java)
        // Values may be null when no product has been loaded yet; the gallery receives them as
        // null extras.
        publicImageGalleryIntent.putExtra(
            "clearance_product",
            currentProduct?.isOnSale
        )

        publicImageGalleryIntent.putExtra("product_style_code", currentProduct?.styleCode)
        publicImageGalleryIntent.putExtra(
            "materialCode",
            productDetailHelper?.getCurrentProductDetailSwatch()?.color?.colorCode
        )
        publicImageGalleryIntent.putExtra(
            "hasVideo",
            productDetailHelper?.getCurrentProductDetailSwatch()?.hasVideo
        )
        publicImageGalleryIntent.putExtra("full_image_current_pos", position)
        publicImageGalleryIntent.putParcelableArrayListExtra(
            "full_image_list",
            listImageURL
        )
        // Request code 30 identifies the gallery result; this activity does not override
        // onActivityResult.
        startActivityForResult(publicImageGalleryIntent, 30)

        // Replaces the default window transition with a fade for the gallery.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }



}
