package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.BazaarException
import com.bazaarvoice.bvandroidsdk.ConversationsCallback
import com.bazaarvoice.bvandroidsdk.PDPContentType
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageRequest
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageResponse
import com.bazaarvoice.bvandroidsdk.ReviewStatistics
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailPageView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.components.common.ui.view.SnappingRecyclerView
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.components.databinding.FragmentGiftCardProductDetailBinding
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import timber.log.Timber

class UAGiftCardProductDetailFragment : GiftCardProductDetailFragment(), GiftCardHeaderCompletedListener {

    override val isEGiftCard: Boolean = false
    private lateinit var product: ProductDTO

    private var colorSwatchChangeListener = object : SnappingRecyclerView.IndexListener {
        override fun reportIndex(index: String) {
            // An empty index resets to the first colour. A non-empty code that matches no swatch
            // keeps the previous currentSwatchIndex.
            if (index.isEmpty()) {
                currentSwatchIndex = 0
            } else {
                for (i in productDetailSwatches.indices) {
                    if (index == productDetailSwatches.getOrNull(i)?.color?.colorCode) {
                        currentSwatchIndex = i
                        break
                    }
                }
            }
            val colorWiseSwatch: ProductDetailSwatch? = productDetailSwatches.getOrNull(currentSwatchIndex)
            // A colour with no size swatches leaves the page, images and indicator unchanged.
            // currentSwatchIndex has still moved.
            if (!colorWiseSwatch?.sizeSwatches.isNullOrEmpty()) {
                // currentSizeIndex carries over from the previous colour. getOrNull yields a null
                // size if the new colour has fewer sizes.
                val productDetailSize: SizeSwatch? = colorWiseSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)
                if (!TextUtils.isEmpty(colorWiseSwatch?.displayName)) {
                    (productDetail as ProductDetailPageView).setProductName(colorWiseSwatch?.displayName)
                }
                (productDetail as ProductDetailPageView).setProductColorName(productDetailSize?.colorWay, colorWiseSwatch, crossFadeContainer = true)
                (productDetail as ProductDetailPageView).updateSizeSwatch(colorWiseSwatch?.sizeSwatches.orEmpty(), currentSizeIndex)
                (productDetail as ProductDetailPageView).setProductSizeName(productDetailSize?.sizeName, crossfadeContainer = false, isPreferred = false, isAvailable = productDetailSize?.available ?: false)
                (productDetail as ProductDetailPageView).setSizeAvailable(productDetailSize)
                (productDetail as ProductDetailPageView).setProductPrice(productDetailSize, product.uiHints?.hideKlarna ?: false)
                (productDetail as ProductDetailPageView).updatePdpAlerts(productDetailSize)
                productImageAdapter?.productDetailSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)
                productImageAdapter?.refreshProductHeroImages(productDetailSwatches.getOrNull(currentSwatchIndex)?.productDetailImages)
                pageIndicator?.updatePageIndicators(currentSwatchIndex)
            }
        }
    }

    private var sizeSwatchChangeListener = object : SnappingRecyclerView.IndexListener {
        override fun reportIndex(index: String) {
            // An empty index resets to the first size. A name that matches nothing keeps the
            // previous currentSizeIndex.
            if (index.isEmpty()) {
                currentSizeIndex = 0
            } else {
                val sizeSwatches: List<SizeSwatch>? = productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches
                if (sizeSwatches != null) {
                    for (i in sizeSwatches.indices) {
                        if (index == productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches?.getOrNull(i)?.baseSizeDisplayName) {
                            currentSizeIndex = i
                            break
                        }
                    }
                }
            }
            val colorWiseSwatch: ProductDetailSwatch? = productDetailSwatches.getOrNull(currentSwatchIndex)
            // A null size still updates the views, with available treated as false.
            val productDetailSize: SizeSwatch? = if (colorWiseSwatch != null && colorWiseSwatch.sizeSwatches != null)
                colorWiseSwatch.sizeSwatches?.getOrNull(currentSizeIndex) else null
            (productDetail as ProductDetailPageView).setProductSizeName(productDetailSize?.sizeName, false, false, productDetailSize?.available ?: false)
            (productDetail as ProductDetailPageView).setSizeAvailable(productDetailSize)
            (productDetail as ProductDetailPageView).setProductPrice(productDetailSize, product.uiHints?.hideKlarna ?: false)
            (productDetail as ProductDetailPageView).updatePdpAlerts(productDetailSize)
            (productDetail as ProductDetailPageView).updateExclusiveTypeMessage(productDetailSize?.exclusiveType, product.promotions)
            (productDetail as ProductDetailPageView).updateMadeForOutletTreatment(productDetailSize?.madeForOutlet ?: false, productDetailSize)
            // The save button is updated only when the size has an id.
            productDetailSize?.id?.let { (productDetail as ProductDetailPageView).updateSaveItemButton(it, productDetailSize.available) }
        }
    }

    override val layoutId: Int = R.layout.fragment_gift_card_product_detail

    override fun bindViews() {
        view?.let {
            val binding = FragmentGiftCardProductDetailBinding.bind(it)
            pdpContainer = binding.pdpContainer
            nestedScrollView = binding.pdpNestedScrollView
            pdpCardContainer = binding.pdpCardContainer
            productImageViewpager = binding.productDetail.productDetailImageCarousel.productImageViewpager
            productDetail = binding.productDetail.productDetail
            productDna = binding.productDetailDna
            productDetailLoadingLayout = binding.productDetail.productDetailLoading.productDetailLoadingLayout
            viewPagerContainer = binding.productDetail.productDetailImageCarousel.viewpagerContainer
            loadingIndicatorView = binding.productDetail.productDetailImageCarousel.loadingIndicator
            imagePlaceholder = binding.productDetail.productDetailImageCarousel.imagePlaceholder
            productLoadError = binding.productDetail.productDetailImageCarousel.productLoadError.root
            productLoadErrorIcon = binding.productDetail.productDetailImageCarousel.productLoadErrorWithCta.root
            pageIndicator = binding.productDetail.productDetailPageIndicator
            productRatingView = binding.productDetailRating
            productUserReview = binding.productDetailUserReview
            productNoReviewContainer = binding.productDetailNoReviewContainer
            allReviewsCta = binding.productDetailViewAllReview.root
            giftCardHeaderView = binding.giftCardHeaderView
            // The full-screen loader is visible from binding until headerLoadingCompleted
            // crossfades it out.
            fragmentLoadingIndicatorView = binding.fragLoadingIndicatorView.apply { visibility = View.VISIBLE }
        }
        // Looked up after binding. These stay null when the fragment has no view.
        cartButton = view?.findViewById(R.id.click_action_button)
        cartLoadingButton = view?.findViewById(R.id.cart_loading_button)
        cartButtonLoadingIndicator = view?.findViewById(R.id.cart_button_loading_indicator)
        cartButtonCheckmark = view?.findViewById(R.id.add_to_cart_checkmark)
        cartButtonCheckmarkCover = view?.findViewById(R.id.add_to_cart_checkmark_cover)
        savedItemActionButton = view?.findViewById(R.id.save_item_action_button)
    }

    override val addToSavedItemButtonListener: View.OnClickListener? = View.OnClickListener {
        // Uses the lateinit product, which is set only in updateProductInfo.
        product.let { updateSavedItem(it) }
    }

    override val clickToActionButtonListener: View.OnClickListener = View.OnClickListener { v ->

        if (!cartLoading) {

            val cachedBasketViewData: BasketViewData? = EcommUtils.getCachedBasketViewData(lruCache)
            // The flag is set before any add-to-cart work, so the !cartLoading check drops taps
            // until loading ends.
            cartLoading = true
            giftCardsProductDetailActivity.setIsCartLoading(true)

            Timber.i("Adding GiftCard(%s) to cart", product.styleCode)

            when {
                // With no cached basket, or one already paying by Klarna, the item goes through
                // the Klarna dialog instead of being added directly.
                cachedBasketViewData == null || cachedBasketViewData.isCurrentPaymentMethodKlarna -> {
                    displayKlarnaAlertDialog(
                        product,
                        productDetailSwatches.getOrNull(currentSwatchIndex),
                        currentSwatchIndex,
                        currentSizeIndex,
                        null
                    )
                }
                else -> {
                    addToCart(
                        product,
                        currentSwatchIndex,
                        currentSizeIndex,
                        null
                    )
                    // Analytics are logged only on the direct-add path, and only when both a size
                    // and a colour code resolve for the current indices.
                    val colorWiseSwatch: ProductDetailSwatch? = productDetailSwatches.getOrNull(currentSwatchIndex)
                    val productDetailSize: SizeSwatch? = if (colorWiseSwatch != null && colorWiseSwatch.sizeSwatches != null)
                        colorWiseSwatch.sizeSwatches?.getOrNull(currentSizeIndex) else null
                    productDetailSize?.let {
                        colorWiseSwatch?.colorCode?.let { code ->
                            giftCardsProductDetailActivity.logAddToBagAnalytics(
                                product,
                                code, it, "App PDP"
                            )
                        }
                    }
                }
            }
            // The button loading state starts on both paths, including the dialog path.
            startCartButtonLoading()
        }
    }

    override fun headerLoadingCompleted() {
        // The crossfade runs only when both the scroll view and the loader were bound.
        nestedScrollView?.let { nsv ->
            fragmentLoadingIndicatorView?.let { flv ->
                crossfade(nsv, flv)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The product is staged on every resume, not only on first creation.
        stagePdpProduct()
    }

    private fun fadeInProductLoadError() {
        // Returns early if the error view is already visible, so repeated calls don't restart the
        // 1500 ms fade from alpha 0.
        val isVisible = productLoadError != null && productLoadError?.visibility == View.VISIBLE
        if (isVisible) {
            return
        }
        val fadeIn: ObjectAnimator = ObjectAnimator.ofFloat(productLoadError, View.ALPHA, 0f, 1f)
        fadeIn.duration = 1500
        // Made visible before the animation starts so the fade from 0 to 1 is actually seen.
        productLoadError?.visibility = View.VISIBLE
        fadeIn.start()
    }

    override fun setViewPagerContainerHeight() {
        viewPagerContainer?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                viewPagerContainer?.viewTreeObserver?.removeOnPreDrawListener(this)
                // Runs once per registration because the listener removes itself first. Target
                // height is width × 0.9166, e.g. width 1080 gives 989. Layout and toolbar
                // threshold change only when the current height differs from that.
                val completeHeight = viewPagerContainer?.height != viewPagerContainer?.let { (it.width * 0.9166).toInt() }
                if (completeHeight) {
                    val layoutParams: ViewGroup.LayoutParams? = viewPagerContainer?.layoutParams
                    layoutParams?.height = viewPagerContainer?.let { (it.width * 0.9166).toInt() } ?: 0
                    viewPagerContainer?.requestLayout()
                    // viewPagerHeight and the toolbar threshold use the same 0.9166 height as the
                    // layout params, so the colour change lines up with the bottom of the
                    // carousel.
                    viewPagerHeight = viewPagerContainer?.let { (it.width * 0.9166).toInt() } ?: 0
                    changeToolbarColorThreshold = viewPagerHeight
                }
                // Returning true lets this frame draw; the new height applies after the requested
                // layout.
                return true
            }
        })
    }

    override fun updateProductInfo(product: ProductDTO) {
        // Stored first because the swatch listeners and click handlers read this field later.
        this.product = product
        productDna?.populateProductDna(product.styleCode, product.dnaBullets, null)
        createProductDetailSwatches(product)
        val productDetailImages: List<ProductDetailImage>?
        val colorWiseSceneSet: ProductDetailSwatch? = productDetailSwatches.getOrNull(currentSwatchIndex)
        // Images come from the selected size when the colour has sizes, otherwise from the colour
        // itself.
        if(!colorWiseSceneSet?.sizeSwatches.isNullOrEmpty()) {
            val sizeWiseColorSceneSet: List<SizeSwatch>? = productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches
            productDetailImages = sizeWiseColorSceneSet?.getOrNull(currentSizeIndex)?.productDetailImages
        } else {
            productDetailImages = productDetailSwatches.getOrNull(currentSwatchIndex)?.productDetailImages
        }
        // The adapter is created only once. Later calls refresh the existing one with the current
        // colour's images.
        if (productImageAdapter == null) {
            val sceneSetContainer: ViewGroup? = viewPagerContainer
            // No adapter is built while the fragment is detached or the container is unbound. The
            // next call tries again because the field stays null.
            val adapter: ProductDetailImageAdapter? = if (activity != null&& sceneSetContainer != null) {
                ProductDetailImageAdapter(
                    giftCardsProductDetailActivity, picasso, productDetailImages,
                    productDetailSwatches.getOrNull(currentSwatchIndex), product.badges, sceneSetContainer,
                    ProductDetailImageAdapter.IMAGE_TYPE_PDP_HALF_SCREEN, 0.9166, null, videoCache
                )
            } else {
                null
            }

            // Create the product image adapter.
            productImageAdapter = adapter
            productImageViewpager?.setAdapter(productImageAdapter)
        } else {
            productImageAdapter?.productDetailSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)
            productImageAdapter?.refreshProductHeroImages(productDetailSwatches.getOrNull(currentSwatchIndex)?.productDetailImages)
        }
        // Re-attached on every update so the indicator follows the current pager adapter.
        pageIndicator?.setViewPager(productImageViewpager)

        (productDetail as ProductDetailPageView).setIsGiftCard(true)
        (productDetail as ProductDetailPageView).setListeners(
            colorSwatchChangeListener, sizeSwatchChangeListener, pdpAlertListener,
            null
        )

        productDetailLoadingLayout?.let {
            (productDetail as ProductDetailPageView).populateProductDetailPage(
                it, false,
                overrideBuyNowWithCartAction, clickToActionButtonListener,
                savedItemsPresenter,
                null,
                null,
                null,
                addToSavedItemButtonListener
            )
        }

        // The colour's display name wins, and the product name is used when it is empty or no
        // swatch exists.
        if (!TextUtils.isEmpty(productDetailSwatches.getOrNull(currentSwatchIndex)?.displayName)) {
            (productDetail as ProductDetailPageView).setProductName(productDetailSwatches.getOrNull(currentSwatchIndex)?.displayName)
        } else {
            (productDetail as ProductDetailPageView).setProductName(product.productName)
        }

        // Only the first promotion is shown.
        if (product.promotions.isNotEmpty()) {
            (productDetail as ProductDetailPageView).setProductPromotion(product.promotions.firstOrNull())
        } else {
            (productDetail as ProductDetailPageView).hideProductPromotion()
        }

        // Non-orderable products hide every purchase control and show the unavailable alert
        // instead of swatches.
        if (product.orderable) {
            (productDetail as ProductDetailPageView).setProductDetailSwatch(
                productDetailSwatches,
                product.extendedSizes,
                currentSwatchIndex,
                currentSizeIndex,
                0,
                false,
                -1,
                null, null, product.promotions,
                product.exclusiveType, product.madeForOutlet,
                product.preOrderMessage,
                product.uiHints?.hideKlarna ?: false
            )
        } else {
            (productDetail as ProductDetailPageView).hideLoadingLayout()
            (productDetail as ProductDetailPageView).hideProductColorSwatches()
            (productDetail as ProductDetailPageView).hideProductSizeSwatches()
            (productDetail as ProductDetailPageView).hidePrice()
            (productDetail as ProductDetailPageView).hideCartButton()
            (productDetail as ProductDetailPageView).hideSaveItemButton()
            (productDetail as ProductDetailPageView).showProductUnavailableAlert(true)
        }
        // Ratings are fetched only when styleCode is non-null. Otherwise the rating views keep
        // their layout state.
        setupRatingsReviewInfo(product)
        Timber.d("completed")
    }

    private fun fetchProductRatingFromBV(styleCode: String) {
        val request: ProductDisplayPageRequest = ProductDisplayPageRequest.Builder(styleCode).addIncludeStatistics(PDPContentType.Reviews).build()
        val bvConversationsClient = BVConversationsClient()
        // The response is handled asynchronously. A failure shows the same no-review state as an
        // empty response.
        bvConversationsClient.prepareCall(request).loadAsync(object : ConversationsCallback<ProductDisplayPageResponse?> {
            override fun onSuccess(response: ProductDisplayPageResponse?) {
                processProductReviewStatisticsResponse(response, styleCode)
            }

            override fun onFailure(exception: BazaarException) {
                hideRatingsAndReviews()
            }
        })
    }

    private fun hideRatingsAndReviews() {
        productUserReview?.visibility = View.GONE
        productRatingView?.visibility = View.GONE
        productNoReviewContainer?.visibility = View.VISIBLE
        allReviewsCta?.visibility = View.GONE
    }

    private fun processProductReviewStatisticsResponse(response: ProductDisplayPageResponse?, styleCode: String) {
        val results = response?.results
        // Only the first result is read. No results, or missing statistics, hide ratings and show
        // the no-review container.
        if (results.isNullOrEmpty() || results[0].reviewStatistics == null) {
            hideRatingsAndReviews()
        } else {
            val reviewStatistics = results[0].reviewStatistics as ReviewStatistics
            val reviews = reviewStatistics.totalReviewCount
            // Ratings show only when both the count and the average are above zero. A count with a
            // zero average falls back to the no-review state.
            if (reviewStatistics.totalReviewCount.toInt() > 0 && reviewStatistics.averageOverallRating.toFloat() > 0) {
                productNoReviewContainer?.visibility = View.GONE
                productRatingView?.apply {
                    populateProductRating(reviews!!, reviewStatistics.averageOverallRating.toFloat())
                }
                productUserReview?.visibility = View.VISIBLE
                productUserReview?.apply {
                    populateProductUserReview(styleCode,
                        reviews!!
                    )
                }
            } else {
                hideRatingsAndReviews()
            }
            // reviews comes from totalReviewCount and is checked whatever the rating branch did.
            // The all-reviews CTA appears only above 3 reviews, e.g. 4 shows it and 3 hides it.
            if (reviews!! > 3) {
                setupAllReviewsCta(styleCode)
            } else {
                allReviewsCta?.visibility = View.GONE
            }
        }
    }

    private fun setupRatingsReviewInfo(product: ProductDTO) {
        product.styleCode?.let { fetchProductRatingFromBV(it) }
    }

    override fun showProductLoadError() {
        loadingIndicatorView?.visibility = View.GONE
        imagePlaceholder?.visibility = View.GONE
        fadeInProductLoadError()
    }

    override fun updateProductDataOnHeaderView(product: ProductDTO) {
        val productName: String? = product.productName
        val advantage: String? = product.advantage
        (giftCardHeaderView as ProductDetailGiftCardHeaderView).populateGiftCardHeaderView(
            picasso,
            productName,
            advantage,
            this,
            giftCardsProductDetailActivity.giftCardHeaderImageUrl
        )
    }

}
