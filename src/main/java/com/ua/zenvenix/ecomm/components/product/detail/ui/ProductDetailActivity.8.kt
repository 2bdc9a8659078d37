package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.LruCache
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsContract
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton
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
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Stack
import javax.inject.Inject
import kotlin.math.hypot
import n7.c_2
import timber.log.Timber

abstract class ProductDetailActivity : AppCompatActivity(), ProductDetailContract.View, SavedItemsContract.View, ProductDetailImageAdapter.ProductDetailVideoPlayBackListener, ExpandableCardViewAnalyticsHelper {

    @Inject
    lateinit var presenter: ProductDetailPresenter

    @Inject
    lateinit var savedItemsPresenter: SavedItemsPresenter

    @Inject
    lateinit var sizePreferencesDataManager: SizePreferencesDataManager

    @Inject
    lateinit var scene7UrlBuilder: c_2

    @Inject
    lateinit var lruCache: LruCache<Any, Any>

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var identityManager: IdentityManager

    private var displayingStickyAddToBagFadeUpView = false
    lateinit var productImageViewpager: ViewPager
    lateinit var pdpViewPagerContainer: ViewGroup
    lateinit var loadingIndicatorView: LoadingIndicatorView
    lateinit var productDetailLoadingLayout: ViewGroup
    lateinit var productLoadMessageTextView: ArmourTextView
    lateinit var sizeCodes: List<String>
    lateinit var productDetailSwatches: List<ProductDetailSwatch>
    lateinit var stickyAddToBagView: LinearLayout
    lateinit var stickyAddToBagFadeUpView: View
    lateinit var stickyAddToBagActionContainer: ViewGroup
    lateinit var stickyAddToBagSelectionItemInfoTextView: ArmourTextView
    lateinit var stickyCartButtonLoadingIndicator: LoadingIndicatorView
    lateinit var stickyCartButtonCheckmark: ImageView
    lateinit var stickyCartButtonCheckmarkCover: ImageView
    lateinit var allReviewsCta: View
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    lateinit var imagePlaceholder: ImageView
    protected var currentExtendedSize = "REGULAR"
    protected var allMaterialsMap: Map<String, ProductColorDTO> = LinkedHashMap()

    private var savedItemPosition = -1

    private var displayingStickyAddToBagView = false
    private var variantProductId: String? = null
    private var isFromSavedBag = false
    private var savedItemId: String? = null
    private var actionStatusTotalHeight = 0
    private var displayShortVersion = false
    private val queryParams = HashMap<String, String>()
    private val pdpStack = Stack<ProductDTO?>()
    private var product: ProductDTO? = null
    private var productDetail: ProductDetailPageView? = null
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var pdpCardContainer: LinearLayout
    lateinit var elevatedContentContainer: LinearLayout
    lateinit var productRecContainer: LinearLayout
    lateinit var productLoadErrorWithCta: ViewGroup
    lateinit var productLoadError: ViewGroup
    lateinit var nestedScrollView: NestedScrollView
    lateinit var launchFullPDP: TextView
    lateinit var stickyCartButton: ArmourButton
    lateinit var stickyAddToBagContainer: LinearLayout
    lateinit var productAdvantage: ProductDetailAdvantageExpandableView
    lateinit var productDna: ProductDetailDnaExpandableView
    lateinit var productFit: ProductDetailFitView
    lateinit var productUserReview: ProductUserReviewView

    override fun onProduct(productDTO: ProductDTO) {
        //Verify that this isn't the same product we're currently dealing with:
        if (product != null && product?.styleCode == productDTO.styleCode) {
            return
        }

        product = productDTO
        if (productDTO.requestedSku != null) {
            // This lives in the companion object, so it is shared by every instance of this
            // activity. It is only overwritten when a SKU is present, so a value from an earlier
            // product stays in place when the new one carries none.
            bgPreSelectedSku = productDTO.requestedSku
        }
        // This runs before displayProductData, so the style selection is already set when the
        // product views are filled.
        onStyleSelected()

        product?.let {
            displayProductData(it)
        }
        // The load trace is stopped on both the success path and the error path.
        stopPDPLoadTrace()
    }

    override fun onProductError() {
        showProductLoadError()
        stopPDPLoadTrace()
    }

    protected fun fadeOutCheckmark(cartButtonCheckmark: ImageView) {
        val fadeOut = ObjectAnimator.ofFloat(cartButtonCheckmark, "alpha", 1f, 0f).setDuration(300)
        fadeOut.start()
        fadeOut.addListener(ProductDetailActivityFadeOutCheckmarkClosure(cartButtonCheckmark))
    }

    protected open fun cartButtonReverseReveal(delay: Int,
                                               displayingStickyATB : Boolean,
                                               cartButton: Button,
                                               cartLoadingButton: View,
                                               cartButtonCheckmark: ImageView,
                                               runnable: Runnable?) {
        // The button is hidden before the reveal starts. The listener attached below receives the
        // checkmark, loading view and runnable, and takes over from there.
        cartButton.visibility = View.INVISIBLE
        cartButton.bringToFront()
        // The reveal is centred on the button. For a 200x100 button, cx is 100 and cy is 50, so
        // finalRadius is about 111.8, which is the distance from the centre to a corner.
        val cx = (cartButton.width / 2)
        val cy = (cartButton.height / 2)
        val finalRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()

        val anim = ViewAnimationUtils.createCircularReveal(cartButton, cx, cy, 0f, finalRadius)
        anim.startDelay = delay.toLong()
        anim.start()
        anim.addListener(ProductDetailActivityCartButtonReverseRevealClosure(cartButton, this, cartButtonCheckmark, cartLoadingButton, runnable))
        // The sticky bar's button plays the same reveal with the same delay, but only while that
        // bar is on screen.
        if (displayingStickyATB) {
            stickyCartButtonReverseReveal(delay)
        }
    }

    protected fun getActionButtonContainer(): ViewGroup? {
        return if (productDetail != null && productDetail != null) {
            productDetail?.getActionButtonContainer()
        } else {
            null
        }
    }

    /**
     * pdpStack holds products opened inside this screen. Back pops one entry and re-stages the
     * page. The activity only closes once the stack is empty.
     */
    override fun onBackPressed() {

        if (!pdpStack.isEmpty()) {
            // The sticky bar flags are cleared so the re-staged product decides again whether to
            // show the bar and its fade-up view.
            displayingStickyAddToBagView = false
            displayingStickyAddToBagFadeUpView = false
            pdpStack.pop()
            stagePDPProduct()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromSavedBag = intent.getBooleanExtra("is_from_saved_bag", false)
        savedItemId = intent.getStringExtra("saved_item_id")
        // -1 means no saved-item position was passed.
        savedItemPosition = intent.getIntExtra("saved_item_position", -1)
        setContentView(R.layout.activity_product_detail)
        bindViews()
        if (isFromSavedBag) {
            // Opening from the saved bag gives the short layout, a visible title and a close icon
            // in place of the back arrow.
            displayShortVersion = true
            getToolbarTitle().visibility = View.VISIBLE
            getToolbarTitle().text = getString(R.string.cart_move_to_bag_item)
            displayShortVersion()
        } else {
            displayShortVersion = false
            getToolbarTitle().visibility = View.GONE
        }
        setSupportActionBar(getToolbar())

        val actionBar = supportActionBar
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        if (isFromSavedBag) {
            getToolbar().setNavigationIcon(R.drawable.close_icon_white)
        } else {
            getToolbar().setNavigationIcon(R.drawable.appbar_back_white)
        }

        // Toolbar height plus status bar height, computed once here and cached.
        actionStatusTotalHeight = getActionBarHeight() + getStatusBarHeight()
        setupAppBarListener()
        setupNestedScrollViewListener(nestedScrollView)

        setViewPagerContainerHeight()
        startLoadingIndicator()

        // Inactive and search-inactive products are excluded, while coming-soon products are
        // included.
        queryParams["includeInactive"] = "false"
        queryParams["includeSearchInactive"] = "false"
        queryParams["includeComingSoon"] = "true"
    }

    override fun onPause() {
        Timber.d("ProductDetailActivity.onPause:")
        // The view is unbound on pause and rebound in onResume, so presenter callbacks arrive only
        // while the activity is resumed.
        presenter.unBindView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // shouldGoBack is a shared companion flag that is consumed once. Returning here skips
        // binding the presenter and staging the product on that resume.
        if (shouldGoBack) {
            shouldGoBack = false
            onBackPressed()
            return
        }
        presenter.bindView(this)
        stagePDPProduct()
    }

    override fun onSavedItemRemoved(savedItemRemoved: Boolean) {
        // On success the save button is animated for the current variant, but only when a variant
        // id is known. A false result shows the same error as onSavedItemsError.
        if (savedItemRemoved) {
            variantProductId?.let {
                productDetail?.animateUpdateSaveItemButton(it, true)
            }
        } else
            displaySavedItemsError()
    }

    override fun onSavedItemsError(e: Throwable) {
        displaySavedItemsError()
    }

    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // If the view's layout params carry no margins, the call does nothing and no layout pass
        // is requested.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    companion object {
        /**
         * These companion values outlive any single activity instance and are shared by all of
         * them.
         */
        private var bgPreSelectedSku: String? = null
        private var shouldGoBack: Boolean = false;
    }
}
