package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.content.Context
import android.util.LruCache
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.ua.velsania.model.elevatedcontent.ElevatedProduct
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsContract
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailAdvantageExpandableView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailDnaExpandableView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailFitView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailPageView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.components.product.detail.data.ExpandableCardViewAnalyticsHelper
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import javax.inject.Inject
import kotlin.jvm.JvmStatic

abstract class ProductDetailActivity :
        AppCompatActivity(),
        ProductDetailContract.View,
        SavedItemsContract.View,
        ProductDetailImageAdapter.ProductDetailVideoPlayBackListener, ExpandableCardViewAnalyticsHelper {
    @Inject lateinit var presenter: ProductDetailPresenter
    @Inject lateinit var lruCache: LruCache<Any, Any?>
    @Inject lateinit var videoCache: Cache
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var identityManager: IdentityManager

    protected var appBarLayout: AppBarLayout? = null
        private set
    protected var product: ProductDTO? = null
        private set
    protected var campaignId: String? = null
        private set
    protected var navigationSource: String? = null
        private set
    lateinit var productDetailSwatches: List<ProductDetailSwatch>
    /**
     * -1 means no swatch is selected yet.
     */
    protected var currentSwatchIndex: Int = -1
        private set
    protected var allMaterialsMap: Map<String, ProductColorDTO> = LinkedHashMap()
        private set
    protected var ddsProductStyleCode: String? = null
        private set
    protected var productImageAdapter: ProductDetailImageAdapter? = null
        private set
    protected var savedItemId: String? = null
        private set
    protected var displayingElevatedContent: Boolean = false
        private set
    protected var displayingStickyAddToBagView: Boolean = false
        private set
    protected var displayingStickyAddToBagFadeUpView: Boolean = false
        private set
    protected var cartLoading: Boolean = false
        private set
    protected var actionStatusTotalHeight: Int = 0
        private set

    protected var requestedImageIndex: Int = 0
        private set

    protected var addingPreferredSizeToBag: Boolean = false
        private set

    protected var overrideBuyNowWithCartAction: Boolean = false
        private set

    protected var productDetail: ProductDetailPageView? = null
        private set
    protected var saveItemContainer: View? = null
        private set

    /**
     * The extended size starts as "REGULAR", and the size index starts at the first entry.
     */
    protected var currentExtendedSize: String = "REGULAR"
        private set
    protected var currentSizeIndex: Int = 0
        private set

    lateinit var nestedScrollView: NestedScrollView
    private var lastScrollY = 0
    private var lastAppBarPosition = 0
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var allReviewsCta: View
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    lateinit var productImageViewpager: ViewPager
    lateinit var viewPagerContainer: ViewGroup
    lateinit var imagePlaceholder: ImageView
    lateinit var toolbar: Toolbar
    lateinit var toolbarTitle: TextView
    lateinit var productUserReview: ProductUserReviewView
    lateinit var productAdvantage: ProductDetailAdvantageExpandableView
    lateinit var productDna: ProductDetailDnaExpandableView
    lateinit var productFit: ProductDetailFitView
    lateinit var elevatedContentContainer: LinearLayout
    lateinit var pdpCardContainer: LinearLayout
    lateinit var productRecContainer: LinearLayout
    lateinit var productLoadError: ViewGroup
    lateinit var productLoadErrorWithCta: ViewGroup
    lateinit var stickyCartLoadingButton: View
    lateinit var productLoadMessageTextView: ArmourTextView
    lateinit var launchFullPDP: TextView
    lateinit var productDetailLoadingLayout: ViewGroup
    lateinit var pdpViewPagerContainer: ViewGroup
    lateinit var loadingIndicatorView: LoadingIndicatorView
    private var productHasExtendedSizes: Boolean = false

    protected fun doesExtendedSizesExist(): Boolean {
        return productHasExtendedSizes
    }

    /**
     * This is null when no product has been set yet.
     */
    protected val productName: String?
        get() = if (product != null) {
            product!!.productName
        } else null

    /**
     * A new listener is built on every read. Each click stores the clicked view in
     * saveItemContainer before branching.
     */
    protected open val clickToActionButtonListener: View.OnClickListener
        get() = View.OnClickListener { view ->
            saveItemContainer = view
            val isOptedIn = optInStatus
            val id = view.id
            // All three cart buttons share the checkmark animation. Only the sticky CTA passes
            // true, which also triggers the sticky checkmark.
            if (id == R.id.add_to_bag_button || id == R.id.buy_now_button || id == R.id.sticky_add_to_bag_cta) {
                showCartButtonCheckmark(
                    id == R.id.sticky_add_to_bag_cta,
                    view as Button,
                    stickyCartLoadingButton,
                    null,
                    loadingIndicatorView,
                    checkmark,
                    checkmarkCover
                )
            } else if (id == R.id.general_pdp_product_rec_save_button) {
                // The save checkbox is forced on only for opted-in users. Since isOptedIn is true
                // here, the snackbar is always called with false. Elevated content is displayed
                // whether or not the user is opted in.
                if (isOptedIn) {
                    (view as CheckBox).isChecked = true
                    showSnackBarWithCTA(elevatedProductContent, !isOptedIn)
                }
                displayElevatedContent(elevatedProductContent)
                ElevatedContentDisplaySource = false
            } else if (id == R.id.general_pdp_cross_sell_rec_save_button) {
                if (isOptedIn) (view as CheckBox).isChecked = true
                ElevatedContentDisplaySource = true
                showSnackBarWithCTA(elevatedProductContent, !isOptedIn)
            }
            // This check runs after the branches above, so a save button click can reach the
            // snackbar a second time. The presenter gets the click only when the id is neither a
            // follow CTA nor an opt-out CTA.
            if (elevatedContentFollowCTA(id)) {
                showSnackBarWithCTA(elevatedProductContent, !isOptedIn)
            } else if (!elevatedContentOptOutCTA(id)) {
                presenter.onCtaClick(id)
            }
        }

    private fun setupNestedScrollViewListener(nestedScrollView: NestedScrollView) {
        // Each scroll event records the scroll offset and the app bar's bottom edge, so
        // scrollDistanceFromTop works from the latest pair. appBarLayout must already be set, or
        // the !! throws.
        nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { view, _, lastScrollY, _, _ ->
            this.lastScrollY = lastScrollY
            lastAppBarPosition = appBarLayout!!.bottom
            val distanceFromTopOfScrollableArea = scrollDistanceFromTop

            // The card container is kept one pixel taller than the scroll view plus
            // actionStatusTotalHeight, so the view can always scroll a little even when the
            // content is short. With a 1200 px scroll view and 80 px of action status, the minimum
            // height is 1281.
            pdpCardContainer.setMinimumHeight(
                nestedScrollView.height + 1 + actionStatusTotalHeight
            )
            // The sticky cart button only checks whether any swatch is visible.
            // productDetailSwatches must be initialized before the first scroll event, or the
            // lateinit access throws.
            displayStickyCartButtonOnScroll(view, productDetailSwatches.any { it.isVisible() }, distanceFromTopOfScrollableArea)

            // Layout transitions are switched off once the view can scroll further down, so
            // content changes no longer animate mid-scroll. Nothing shown turns them back on.
            if (nestedScrollView.canScrollVertically(1)) {
                nestedScrollView.setLayoutTransition(null)
            }

            setupCrossSellScrollToPositionListener(view)
        })
    }

    /**
     * Ratings are fetched only when the product has a style code. Otherwise this does nothing.
     */
    private fun setupRatingsReviewInfo(product: ProductDTO) {
        val styleCode = product.styleCode
        if (styleCode != null) {
            fetchProductRatingFromBV(styleCode)
        }
    }

    protected abstract val clickToOptInButtonListener: View.OnClickListener

    protected abstract val optInStatus: Boolean

    protected abstract val elevatedProductContent: ElevatedProduct

    protected abstract fun displayElevatedContent(elevatedProduct: ElevatedProduct)

    protected abstract fun displaySavedItemsError()

    /**
     * The loading indicator is hidden and the checkmark and its cover are shown before the slide
     * starts. The cover slides right by the checkmark's own width over 300 ms. The listener is
     * attached after startAnimation, so it covers the animation end, and endAnimationRunnable may
     * be null.
     */
    protected open fun showCartButtonCheckmark(displayingStickyATB: Boolean, cartButton: Button, cartLoadingButton: View, endAnimationRunnable: Runnable?, cartButtonLoadingIndicator: LoadingIndicatorView, cartButtonCheckmark: ImageView, cartButtonCheckmarkCover: ImageView) {
        cartButtonLoadingIndicator.visibility = View.GONE
        cartButtonCheckmarkCover.visibility = View.VISIBLE
        cartButtonCheckmark.visibility = View.VISIBLE
        val animation = TranslateAnimation(0f, cartButtonCheckmark.width.toFloat(), 0f, 0f)
        animation.duration = 300
        cartButtonCheckmarkCover.startAnimation(animation)
            animation.setAnimationListener(
                ProductDetailActivityShowCartButtonCheckmarkClosure(
                    cartButtonCheckmarkCover,
                    this,
                    displayingStickyATB,
                    cartButton,
                    cartLoadingButton,
                    cartButtonCheckmark,
                    endAnimationRunnable
                )
            )
        if (displayingStickyATB) showStickyCartButtonCheckmark()
    }
    /**
     * The value is positive while the app bar's bottom sits below the current scroll offset. For
     * example, a bar bottom of 400 with a scroll of 150 gives 250.
     */
    private val scrollDistanceFromTop: Int
        get() = lastAppBarPosition - lastScrollY
    protected fun showSnackBar(overrideMessage: String?) {
        // The stock snackbar text is left empty and hidden. A custom message view is inserted at
        // index 0 of the layout, and a fixed 3000 ms duration overrides LENGTH_LONG.
        val sn = Snackbar.make(coordinatorLayout, "", Snackbar.LENGTH_LONG)
        sn.duration = 3000 // 3 seconds
        val snackbarLayout = sn.getView() as Snackbar.SnackbarLayout
        snackbarLayout.findViewById<TextView>(R.id.snackbar_text).visibility = View.INVISIBLE
        val messageView = this.layoutInflater.inflate(
                R.layout.snackbar_custom_textview,
                null
            )
        // When no override is given, the inflated view keeps whatever text its layout defines.
        if (overrideMessage != null) {
            val snackbarMsg = messageView.findViewById<TextView>(R.id.snackbar_msg)
            snackbarMsg.text = overrideMessage
        }
        snackbarLayout.addView(messageView, 0)
        sn.show()
    }

    protected val currentActivityContext: Context
        get() = this

    companion object {
        /**
         * These write companion-level state shared by every instance, so the values can be set
         * before any activity exists.
         */
        @JvmStatic
        fun setBackgroundProductInfo(styleCode: String, sku: String?) {
            bgProductStyleCode = styleCode
            bgPreSelectedSku = sku
        }

        @JvmStatic
        fun setIfShouldGoBack(goBack: Boolean) {
            shouldGoBack = goBack
        }
    }
}
