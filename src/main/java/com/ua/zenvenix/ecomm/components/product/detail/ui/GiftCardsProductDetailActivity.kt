package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsContract
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import javax.inject.Inject
import timber.log.Timber

/**
 * you should extend this activity. It is already coded up for use.
 */
abstract class GiftCardsProductDetailActivity :
    AppCompatActivity(),
    ProductDetailContract.View, SavedItemsContract.View {
    @Inject lateinit var presenter: ProductDetailPresenter
    @Inject lateinit var savedItemsPresenter: SavedItemsPresenter
    protected var currentActiveFragment: GiftCardProductDetailFragment? = null
    private val viewPagerPageCount: Int = 2

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    private var tabLayout: TabLayout? = null
    private var toolbar: Toolbar? = null
    private var viewPager: ViewPager? = null
    protected var isCartLoading: Boolean = false

    abstract val eGiftCardStyleCode: String

    abstract val eGiftCardDisplayName: String

    abstract val eGiftCardHeaderImageUrl: String

    abstract val giftCardStyleCode: String

    abstract val giftCardDisplayName: String

    abstract val giftCardHeaderImageUrl: String

    abstract val eGiftCardMinAmount: Int

    abstract val eGiftCardMaxAmount: Int

    protected var uaGiftCardProductDetailFragment: UAGiftCardProductDetailFragment? = null
    protected var uaEGiftCardProductDetailFragment: UAEGiftCardProductDetailFragment? = null

    lateinit var toolbarTitleTextView: ArmourTextView

    protected val currentProduct: ProductDTO?
        get() {
            // The selected tab index decides which fragment's product is current. With no tab
            // layout bound, or an index outside 0..1, there is no current product.
            val position = tabLayout?.selectedTabPosition ?: return null
            return when (position) {
                0 -> uaGiftCardProductDetailFragment?.currentProduct
                1 -> uaEGiftCardProductDetailFragment?.currentProduct
                else -> null
            }
        }

    abstract fun inject(fragment: GiftCardProductDetailFragment)

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed. Together with
     * offscreenPageLimit 1 and two pages, both fragments stay attached.
     */
    private inner class ViewPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> {
                    // Each page fragment is created at most once and cached in its field, so
                    // currentProduct and getItem return the same instance the pager holds.
                    var fragment = uaGiftCardProductDetailFragment
                    if (fragment == null) {
                        fragment = UAGiftCardProductDetailFragment()
                        // The fragment shares the activity's intent extras bundle, and the two
                        // puts below write into that bundle. Both pages therefore see the last
                        // styleCode written, and the intent's extras are changed as well. When the
                        // intent has no extras, arguments stays null and the safe calls skip both
                        // puts.
                        fragment.arguments = intent.extras
                        fragment.arguments?.putBoolean("override_buy_now_button", true)
                        fragment.arguments?.putString("styleCode", giftCardStyleCode)
                        uaGiftCardProductDetailFragment = fragment
                    }
                    return fragment
                }
                1 -> {
                    var fragment = uaEGiftCardProductDetailFragment
                    if (fragment == null) {
                        fragment = UAEGiftCardProductDetailFragment()
                        fragment.arguments = intent.extras
                        fragment.arguments?.putBoolean("override_buy_now_button", true)
                        fragment.arguments?.putString("styleCode", eGiftCardStyleCode)
                        uaEGiftCardProductDetailFragment = fragment
                    }
                    return fragment
                }
                else -> {
                    Timber.w("getItem default")
                    // Only positions 0 and 1 exist, matching viewPagerPageCount. Any other
                    // position is a programming error.
                    throw IndexOutOfBoundsException("$position not available")

                }
            }
        }

        override fun getCount(): Int {
            return viewPagerPageCount
        }

        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> return this@GiftCardsProductDetailActivity.giftCardDisplayName
                1 -> return this@GiftCardsProductDetailActivity.eGiftCardDisplayName
            }
            return null
        }
    }

    override fun onProductError() {
        currentActiveFragment?.onProductError()
    }

    abstract fun recordAnalyticsForUserReviews(product: ProductDTO)

    abstract fun logAddToCartError(sku: String, e: Throwable)

    abstract fun logProductViewedAnalytics(product: ProductDTO)

    /**
     * Calling this records the caller as currentActiveFragment. Every presenter callback below is
     * forwarded to that fragment, so a fragment must fetch the presenter through here before it
     * triggers a request.
     */
    fun getPresenter(requestingFragment: GiftCardProductDetailFragment): ProductDetailPresenter {
        currentActiveFragment = requestingFragment
        return presenter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_cards_product_detail)

        bindViews()
        initToolbar()
    }

    /**
     * The pager and tabs are built here rather than in onCreate, so the layout views and toolbar
     * from onCreate are already bound. initTabLayout reads viewPagerAdapter, so setupViewPager
     * must run first or the lateinit access throws.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupViewPager()
        initTabLayout()
    }

    /**
     * The presenters are bound only between onResume and onPause. Callbacks arriving outside that
     * window have no view to reach.
     */
    override fun onResume() {
        super.onResume()
        presenter.bindView(this)
        savedItemsPresenter.bindView(this)
    }

    override fun onPause() {
        // Unbinding happens before super.onPause so presenter callbacks stop before the activity
        // leaves the resumed state.
        presenter.unBindView()
        savedItemsPresenter.unBindView()
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow acts as back. The call still falls through to super, which returns
        // the platform's default handling result.
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun bindViews() {
        tabLayout = findViewById<View>(R.id.tabs) as TabLayout
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        viewPager = findViewById<View>(R.id.viewpager) as ViewPager
        toolbarTitleTextView = findViewById<View>(R.id.toolbar_title) as ArmourTextView
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.let { actionbar ->
            actionbar.setDisplayShowTitleEnabled(false)
            actionbar.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun initTabLayout() {
        tabLayout?.setupWithViewPager(viewPager)
        // setupWithViewPager must come first because it creates the tabs. getTabAt would return
        // null before that and the custom views would be dropped.
        for (position in 0 until viewPagerAdapter.count) {
            setupTab(position)
        }
        val isGiftCard = intent.getBooleanExtra("is_gift_card", false)
        val isEGiftCard = intent.getBooleanExtra("is_e_gift_card", false)
        Timber.d("Passed in GC flags - isGiftCard %b isEGiftCard %b", isGiftCard, isEGiftCard)
        // Tab 0 is selected first, so the later select of the same or the other tab always fires a
        // fresh selection after the custom tab views exist.
        tabLayout?.getTabAt(0)?.select()

        // Only the e-gift-card flag changes the starting tab. The gift card flag is logged but
        // otherwise ignored, so any other combination opens on tab 0.
        if (isEGiftCard) {
            tabLayout?.getTabAt( 1)?.select()
        } else {
            tabLayout?.getTabAt(0)?.select()
        }
    }

    private fun setupTab(position: Int) {
        val tabCustomView =
            this.layoutInflater.inflate(R.layout.pdp_tab, null) as PdpTabView
        tabCustomView.init("${viewPagerAdapter.getPageTitle(position)}")
        tabLayout?.getTabAt(position)?.customView = tabCustomView
    }

    private fun setupViewPager() {
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        viewPager?.offscreenPageLimit = 1
        viewPager?.adapter = viewPagerAdapter
    }

    fun goToAllReviewsActivity(styleCode: String, count: Int) {
        val intent = Intent(this, ProductReviewsActivity::class.java)
        intent.putExtra("product_style_code", styleCode)
        intent.putExtra("reviews_count", count)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in, R.anim.fade_out)
    }

    override fun onAddToCartError(sku: String, e: Throwable) {
        currentActiveFragment?.onAddToCartError(sku, e)
    }

    abstract fun logAddToBagAnalytics(
        product: ProductDTO,
        materialCode: String,
        sizeSwatch: SizeSwatch,
        pdpScreen: String
    )

    abstract fun onHalfScreenImageClicked(
        productDetailImages: List<ProductDetailImage>?,
        position: Int
    )

    /**
     * isCartLoading is only a flag stored for subclasses and fragments. Nothing here reads it.
     */
    fun setIsCartLoading(cartLoading: Boolean) {
        isCartLoading = cartLoading
    }

    override fun onNextSavedItemsError(e: Throwable) {
    }

    override fun onSavedItemAdded() {
        currentActiveFragment?.onSavedItemUpdate()
    }

    /**
     * A false result is treated as a failure and reported to the fragment as a saved-items error.
     */
    override fun onSavedItemRemoved(savedItemRemoved: Boolean) {
        if (savedItemRemoved) {
            currentActiveFragment?.onSavedItemUpdate()
        } else {
            currentActiveFragment?.onSavedItemsError()
        }
    }

    override fun onSavedItemsError(e: Throwable) {
        currentActiveFragment?.onSavedItemsError()
    }

    override fun onRecommendedProducts(products: List<ProductDTO>) {
    }

    override fun onSavedItems(savedItemsMap: Map<String, SavedItemDTO>, pageInfo: PageInfoDTO?) {
    }

    abstract fun goToTermsAndConditions()


    /**
     * Both branches request the same product by id. fromDeepLink only changes logging, and
     * isAvailableForSale and isClearance are not read. A null productId loads nothing and leaves
     * currentActiveFragment unchanged.
     */
    fun loadProduct(
        fragment: GiftCardProductDetailFragment,
        fromDeepLink: Boolean,
        productId: String?,
        isAvailableForSale: Boolean,
        isClearance: Boolean
    ) {
        if (fromDeepLink) {
            productId?.let {
                getPresenter(fragment).doProduct(it)
            }
        } else {
            productId?.let {
                Timber.d("Search with product style code %s", it)
                getPresenter(fragment).doProduct(it)
            }
        }
    }

    abstract fun updateWithBasketData(basketViewData: BasketViewData, lineItemProductDTO: LineItemProductDTO)

    override fun onBasket(basketViewData: BasketViewData, basketProductDTO: LineItemProductDTO) {
        currentActiveFragment?.onBasket(basketViewData, basketProductDTO)

    }

    override fun onItemNotAvailable() {
        currentActiveFragment?.onItemNotAvailable()
    }

    /**
     * After Klarna payment removal, the pending add-to-cart is retried on the active fragment.
     * Analytics are logged only when the swatch, its size list entry at currentSizeIndex and its
     * color code are all present. An index beyond the size list throws from get.
     */
    override fun onKlarnaPaymentRemoved(
        product: ProductDTO,
        swatch: ProductDetailSwatch?,
        currentSwatchIndex: Int, currentSizeIndex: Int, eGiftCardInfo: EGiftCardDetailsDTO?
    ) {
        currentActiveFragment?.addToCart(product, currentSwatchIndex, currentSizeIndex, eGiftCardInfo)
        swatch?.sizeSwatches?.get(currentSizeIndex)?.let { sizeSwatch ->
            swatch.colorCode?.let { materialCode ->
                logAddToBagAnalytics(product, materialCode, sizeSwatch, "App PDP")
            }
        }
    }
}
