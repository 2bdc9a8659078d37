package com.ua.rensatix.bag.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.Bind
import butterknife.ButterKnife

import com.google.android.material.tabs.TabLayout
import com.ua.zenvenix.ecomm.EcommConstants
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.AuthConfiguration
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemsResultDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.common.app.ShopPersistentPreferenceManager
import com.ua.rensatix.common.data.NewRelicEventManager
import com.ua.rensatix.common.data.SalesForceMarketingCloudManager
import com.ua.rensatix.common.ui.BaseFragment
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.common.ui.view.BagTabView
import com.ua.rensatix.firebase.data.Promotion
import com.ua.rensatix.product.ui.MiniProductDetailActivity
import com.ua.rensatix.product.ui.ShopGiftCardsProductDetailActivity
import com.ua.rensatix.product.ui.ShopProductDetailActivity

import java.util.Date

import javax.inject.Inject

import timber.log.Timber

/**
 * Hosts two tabs, position 0 the current bag and position 1 the saved items; the badge, tab and
 * pager code below all rely on those two fixed indices.
 */
class BagTabsFragment : BaseFragment(), BagContract.View {

    //region injections

    @Inject
    lateinit var bagPresenter: BagPresenter

    @Inject
    lateinit var persistentPreferenceManager: ShopPersistentPreferenceManager

    @Inject
    lateinit var newRelicEventManager: NewRelicEventManager
    
    //endregion

    //region fields

    @Bind(R.id.root_container)
    lateinit var rootContainer: ViewGroup
    @Bind(R.id.tabs)
    lateinit var tabLayout: TabLayout
    @Bind(R.id.view_pager)
    lateinit var viewPager: ViewPager

    private var savedBagFragment: SavedBagFragment? = null
    private var currentBagFragment: CurrentBagFragment? = null
    private var removingSavedItem = false
    private var startedFromPdp = false
    var backToBagFromMiniPdp = false

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    //endregion

    //region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(com.ua.rensatix.R.layout.fragment_bag_tabs, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onResume() {

        super.onResume()

        Timber.e("!")
        // While a saved item removal started from onActivityResult is in flight, the view is
        // already bound there, so resuming must not rebind or reread the launch intent.
        if (!removingSavedItem) {
            startedFromPdp = activity?.intent?.getBooleanExtra("bag_from_pdp", false) ?: false
            bagPresenter.bindView(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        initTabLayout()
    }

    override fun onPause() {
        bagPresenter.unBindView()
        super.onPause()
    }

    //endregion

    //region SimpleActivityContract.View

    override fun onError(e: UacapiApolloException) {

        removingSavedItem = false

        showSnackBarMessage(rootContainer,
                getString(com.ua.rensatix.R.string.generic_error_message))

        // Each page is told about the error only while it is added, because calling it when
        // detached would reach into a view that is not there.
        if (currentBagFragment != null && currentBagFragment!!.isAdded) {
            currentBagFragment!!.onError()
        } else {
            Timber.e("CurrentBagFragment is detached from Activity, skipping onError() call")
        }

        if (savedBagFragment != null && savedBagFragment!!.isAdded) {
            savedBagFragment!!.onError()
        } else {
            Timber.e("CurrentBagFragment is detached from Activity, skipping onError() call")
        }
    }

    override fun onAuthenticationError(e: UacapiApolloException) {
        Timber.e("type: %s, message: %s", e.type.toString(), e.message)
    }

    //endregion

    //region TabLayout

    private fun initTabLayout() {

        // setupWithViewPager creates the tabs from the adapter, so setupViewPager must run first,
        // and the custom views are attached only afterwards.
        tabLayout.setupWithViewPager(viewPager)

        for (i in 0 until viewPagerAdapter.count) {
            setupTab(i, 0)
        }

        // Selects the first tab, the bag, after the custom tab views exist, so that
        // updateBadgeCount can mark the right one as selected.
        tabLayout.getTabAt(0)?.select()
    }

    private fun updateBadgeCount(index: Int, badgeCount: Int) {

        val tab = tabLayout.getTabAt(index)?.customView as BagTabView?

        tab?.badgeCount = badgeCount
        // Setting a custom badge can override the tab's selected state, so it is restored from the
        // current tab position.
        tab?.isSelected = index == tabLayout.selectedTabPosition
    }

    private fun setupTab(position: Int, count: Int) {

        // Each tab gets its own BagTabView starting at 0; the badges are filled in later by
        // updateBadgeCount.
        val bagTabView = layoutInflater.inflate(com.ua.rensatix.R.layout.bag_tab, null) as BagTabView
        with(bagTabView) {
            init(viewPagerAdapter.getPageTitle(position)?.toString(), count)
        }

        tabLayout.getTabAt(position)?.customView = bagTabView
    }

    private fun setupViewPager() {
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        // With two pages and a limit of 1, both pages stay alive, so the fragment references kept
        // by the adapter stay usable.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = viewPagerAdapter
    }

    //endregion

    //region Fetch current-bag/saved-bag item data

    fun doCustomerBagSavedItemsData() {

        bagPresenter.doCustomerBagSavedItemsData()

        if (currentBagFragment != null && currentBagFragment!!.isAdded) {
            currentBagFragment!!.animateLoadingIndicator()
        }

        if (savedBagFragment != null && savedBagFragment!!.isAdded) {
            savedBagFragment!!.animateLoadingIndicator()
        }
    }

    fun getBasketViewData() {

        val isExplicitBagRefreshRequested = requireActivity().intent.getBooleanExtra("bag_refresh", false)
        val shouldDoPeriodicBagRefresh = shouldDoPeriodicBagRefresh()

        Timber.d("Explicit Bag refresh requested? %b; Periodic refresh required? %b",
                isExplicitBagRefreshRequested,
                shouldDoPeriodicBagRefresh)

        val basketViewData = bagPresenter.basketViewData

        // Cached bag data is reused only when all of these hold: items are present, the identity
        // has not changed, the last refresh is under a minute old, and the launch intent did not
        // ask for a refresh. Otherwise both lists are fetched again.
        if (basketViewData?.items != null
                && !basketViewData.fetchDataOnIdentityChange()
                && !shouldDoPeriodicBagRefresh
                && !isExplicitBagRefreshRequested) {
            onBasket(basketViewData)
        } else {
            Timber.e("Refreshing bag/saved-items...")
            doCustomerBagSavedItemsData()
        }

        // Runs whether the cached or the refreshed path was taken.
        if (identityManager.userAuthenticationStatus ==
                IdentityManager.AuthenticationStatus.NOT_AUTHENTICATED) {
            bagPresenter.doConfigureAuth()
        }
    }

    /**
     * True once at least 60 seconds have passed since the last stored refresh. For example, a
     * refresh stored 90 seconds ago gives (90000 ms / 1000) = 90 >= 60, so a refresh is due. The
     * division truncates, so 59.9 seconds counts as 59.
     */
    private fun shouldDoPeriodicBagRefresh(): Boolean {

        val cartRefreshThresholdInSeconds = 60

        val cartRefreshDate = preferenceManager.getCartRefreshDate()
        val diffBetweenNowAndLastCartRefreshDateInSeconds =
                (Date().time - cartRefreshDate.time) / 1000
        return diffBetweenNowAndLastCartRefreshDateInSeconds >= cartRefreshThresholdInSeconds
    }

    //endregion

    //region Move item btw bag - saved-bag

    fun doMoveBagItemToSavedItems(basketLineItemDTO: LineItemDTO, position: Int) {

        analyticsManager.removeFromBagToSavedItems(basketLineItemDTO)

        bagPresenter.doMoveBagItemToSavedItems(basketLineItemDTO.id, position)
    }

    fun doMoveSavedItemToBag(savedItemDTO: SavedItemDTO, position: Int) {

        analyticsManager.addToBagFromSavedItems(savedItemDTO.product)

        bagPresenter.doMoveSavedItemToBag(savedItemDTO.id, position)
    }

    //endregion

    //region Bag item update/removal

    fun doUpdateBasketItemQuantity(basketLineItemId: String, position: Int, newQuantity: Int, promoCodeToApply: String?) {
        bagPresenter.doUpdateBagItemQuantity(position, basketLineItemId, newQuantity, promoCodeToApply)
    }

    fun doRemoveBasketItem(basketLineItemDTO: LineItemDTO, position: Int) {

        analyticsManager.removeFromCart(basketLineItemDTO,
                basketLineItemDTO.quantity!!,
                basketLineItemDTO.product.prices.salePrices?.saleMax ?: 0.0)

        bagPresenter.doRemoveBagItem(basketLineItemDTO.id, position)
    }

    fun doRemoveSavedBasketItem(savedItemId: String, position: Int) {

        if (savedBagFragment != null) {
            bagPresenter.doRemoveSavedItem(
                    savedItemId,
                    position,
                    savedBagFragment!!.getNumberOfSavedItemsToFetch())
        }
    }

    fun fetchNextPageOfSavedItems(endCursor: String) {

        bagPresenter.doGetSavedItemsNextPage(endCursor)
    }

    //endregion

    //region BagContract.View

    override fun onBasket(basketViewData: BasketViewData) {

        // Stamps the refresh time whenever a basket arrives, including cached data, which restarts
        // the 60 second window used by shouldDoPeriodicBagRefresh.
        preferenceManager.setCartRefreshDate()

        updateBasket(basketViewData)

        if (activity is MainActivity) {
            (activity as MainActivity).updateBagBadge()
        }
    }

    override fun onBagItemRemoved(basketViewData: BasketViewData, position: Int) {

        if (currentBagFragment != null && currentBagFragment!!.isAdded) {
            currentBagFragment!!.onItemRemoved(basketViewData, position)
        } else {
            Timber.e("CurrentBagFragment is detached from Activity, skipping onItemRemoved call")
        }

        updateBadgeCount(0, basketViewData.itemsQty)
    }

    override fun onSavedItemRemoved(basketViewData: BasketViewData, position: Int) {

        removingSavedItem = false

        if (savedBagFragment != null && savedBagFragment!!.isAdded) {
            savedBagFragment!!.onItemRemoved(basketViewData, position)
        } else {
            Timber.e("SavedBagFragment is detached from Activity, skipping onItemRemoved call")
        }

        updateBadgeCount(1, basketViewData.savedItemsQty)
    }

    override fun onBagItemQuantityUpdated(basketViewData: BasketViewData, position: Int) {

        Timber.e("Item Quantity updated, position %d", position)
        updateCurrentBasketAndSavedItems(basketViewData)

        if (basketViewData.items != null && !basketViewData.items!!.isEmpty()) {
            SalesForceMarketingCloudManager.updateCartStatusAttrs("false")
        }
    }

    override fun onShippingMethodSelectionUpdated() {
        Timber.e("Shipping method selection has been updated")
    }

    override fun onSavedItemsNextPage(savedItemsResult: SavedItemsResultDTO) {

        if (savedBagFragment != null) {
            savedBagFragment!!.updateSavedItems(savedItemsResult)
        }

        val savedItemsTabView = tabLayout.getTabAt(1)?.customView as BagTabView?

        //increment tab's/badge counter
        if (savedItemsTabView != null) {
            // Each page adds its own size to the saved tab badge instead of replacing it, so the
            // badge grows as later pages are loaded.
            savedItemsTabView.badgeCount = savedItemsTabView.badgeCount + savedItemsResult.savedItems.size
        }
    }

    override fun onAuthConfigured(authConfiguration: AuthConfiguration) {
    }

    //endregion

    //region Set-up bag/saved-item tabs (screens)

    @Suppress("MemberVisibilityCanBeProtected")
    fun updateCurrentBasketAndSavedItems(basketViewData: BasketViewData) {
        if (activity is MainActivity) {
            (activity as MainActivity).updateBagBadge()
        }
        updateCurrentBasket(basketViewData)
        updateSavedItems(basketViewData)
    }

    private fun updateBasket(basketViewData: BasketViewData) {

        basketViewData.items?.let { basketLineItems ->

            if (basketLineItems.isNotEmpty()) {

                Timber.d("SingleUsePromoCodesPreferences content - %s",
                        persistentPreferenceManager.singleUsePromoCodesPreferences)

                // A promotion is picked only when mobile promotions and single use promo
                // preferences both exist. The campaign from the incoming link wins, and if it has
                // none the default is used. A single use code that was already used is dropped.
                val promotion = shopConfig.mobilePromotions?.let { mobilePromotions ->
                    persistentPreferenceManager.singleUsePromoCodesPreferences?.let {
                        (preferenceManager.campaignIdFromLink?.let { campaignId ->
                            mobilePromotions.promotionForCampaignId(campaignId)
                        } ?: mobilePromotions.defaultPromotion)
                            ?.takeUnless { promotion ->
                                it.hasSingleUsePromoCodeBeenUsed(promotion)
                            }
                    }
                }

                // The auto promo is applied only when it was not removed earlier in this session,
                // the customer profile is not the employee profile, and the basket does not
                // already hold the code.
                promotion?.promoCode?.let {
                    if (!preferenceManager.wasAutoPromoCodeRemovedInSession()) {
                        // Compared by reference (!==), not by equals.
                        if (identityManager.customerProfile !== EcommConstants.CustomerProfiles.EMPLOYEE) {
                            if (basketViewData.basket?.containsPromoCode(it) != true) {
                                applyAutoPromotionToBasket(promotion, false)
                                // Returns before any tab is refreshed or the bag summary is sent;
                                // the view is expected to update once the promo has been added and
                                // a new basket comes back.
                                return
                            } else {
                                Timber.e("User already has the same promo code in the checkout session, skipping overwrite operation")
                            }
                        }
                    }
                }
            }
        }

        updateCurrentBasketAndSavedItems(basketViewData)

        basketViewData.items?.let {
            analyticsManager.bagSummary(basketViewData)
        }
    }

    private fun applyAutoPromotionToBasket(promotion: Promotion, skipCallBack: Boolean) {
        // Adding the requested promo code to the user's basket
        Timber.e("Adding checkout promotion code - %s - to the user's basket", promotion.promoCode)
        promotion.promoCode?.let {
            addPromoToBasket(it, skipCallBack)
        }
    }

    private fun updateCurrentBasket(basketViewData: BasketViewData?) {

        if (currentBagFragment != null && currentBagFragment!!.isAdded) {

            // A null basket, null items or an empty list all show the empty view and set the badge
            // to 0. Otherwise the badge shows itemsQty, the total quantity, not the number of
            // lines.
            val basketSize = if (basketViewData == null
                    || basketViewData.items == null
                    || basketViewData.items!!.size == 0) {

                currentBagFragment!!.showEmptyCartView()
                0
            } else {
                currentBagFragment!!.showBasketView(basketViewData)
                basketViewData.itemsQty
            }

            updateBadgeCount(0, basketSize)
        } else {
            // When the bag page is not attached, only a bag not loaded event is logged and the
            // badge is left as it was.
            newRelicEventManager.logBagNotLoadedState()
        }
    }

    private fun updateSavedItems(basketViewData: BasketViewData) {

        var savedItemsQty = 0
        val savedProducts = basketViewData.savedProductsMap

        if (savedProducts == null || savedProducts.isEmpty()) {

            if (savedBagFragment != null) {
                savedBagFragment!!.showEmptyCartView()
            }
        } else {

            if (savedBagFragment != null) {
                savedBagFragment!!.showBasketView(basketViewData)
            }

            savedItemsQty = basketViewData.savedItemsQty
        }

        updateBadgeCount(1, savedItemsQty)
    }

    fun addPromoToBasket(promoCode: String, skipCallBack: Boolean) {
        bagPresenter.doAddPromoCodeToBasket(promoCode, skipCallBack)
    }

    //endregion

    //region Navigation

    fun goToSavedBag() {
        viewPager.currentItem = 1
    }

    fun launchFullProductDetailActivity(styleCode: String,
                                        productSku: String?,
                                        isGiftCard: Boolean,
                                        isEGiftCard: Boolean) {

        val intent = if (isGiftCard || isEGiftCard) {
            Intent(requireActivity(), ShopGiftCardsProductDetailActivity::class.java).apply {
                putExtra("productId", styleCode)
                putExtra("product_sku", productSku)
                if (isEGiftCard) {
                    putExtra("is_e_gift_card", true)
                } else if (isGiftCard) {
                    putExtra("is_gift_card", true)
                }
            }
        } else {
            Intent(requireActivity(), ShopProductDetailActivity::class.java).apply {
                putExtra("productId", styleCode)
                putExtra("product_sku", productSku)
            }
        }

        // When the bag was opened from a product page, the detail screen is started without
        // setting a result. Otherwise result code 60 is set on the host activity with the same
        // intent before it starts.
        if (startedFromPdp) {
            startActivity(intent)
        } else {
            requireActivity().setResult(60, intent)
            startActivity(intent)
        }
    }

    fun launchMiniProductDetailActivity(styleCode: String,
                                        savedItemId: String,
                                        savedItemPosition: Int,
                                        isGiftCard: Boolean,
                                        isEGiftCard: Boolean) {

        val intent = Intent(requireActivity(), MiniProductDetailActivity::class.java).apply {

            putExtra("productId", styleCode)
            putExtra("is_from_saved_bag", true)
            putExtra("saved_item_id", savedItemId)
            putExtra("saved_item_position", savedItemPosition)
        }

        startActivityForResult(intent, MINI_PRODUCT_DETAIL_REQUEST_CODE)
        requireActivity().overridePendingTransition(com.ua.rensatix.R.anim.slide_up, com.ua.rensatix.R.anim.do_not_move)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Set for every result, including a cancelled one without data, before any early return.
        backToBagFromMiniPdp = true
        if (data == null) {
            Timber.e("Action was cancelled by user, skipping intent data processing")
            return
        }

        if (resultCode == Activity.RESULT_OK
                && requestCode == MINI_PRODUCT_DETAIL_REQUEST_CODE) {

            val savedItemId = data.getStringExtra("saved_item_id")
            val savedItemPosition = data.getIntExtra("saved_item_position", -1)

            // A missing id or the -1 default position means the screen returned without naming a
            // saved item to remove.
            if (savedItemId != null && savedItemPosition != -1) {

                bagPresenter.basketViewData?.let { basketViewData ->

                    basketViewData.basket?.let { basket ->

                        if (basket.id != null) {

                            // Set before binding so that the onResume which follows this result
                            // skips its own bind; onSavedItemRemoved clears the flag again.
                            removingSavedItem = true
                            bagPresenter.bindView(this)

                            savedBagFragment?.let { savedBag ->
                                savedBag.animateLoadingIndicator()
                                doRemoveSavedBasketItem(savedItemId, savedItemPosition)
                            } ?: run { removingSavedItem = false }
                        }
                    }
                }
            }
        }
    }

    //endregion

    //region Misc.

    fun getSizeDisplayNameMappings(): Map<String, String> {
        return shopConfig.sizeDisplayNames
    }

    //endregion

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //region helper classes

    private inner class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {

        private val pageCount = 2

        override fun getCount(): Int {
            return pageCount
        }

        /**
         * Creates each page once and keeps a reference to it, so this fragment can call into the
         * pages directly. Only positions 0 and 1 exist; any other position throws.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> {
                currentBagFragment ?: CurrentBagFragment.newInstance().also {
                    currentBagFragment = it
                }
            }
            1 -> {
                savedBagFragment ?: SavedBagFragment.newInstance().also {
                    savedBagFragment = it
                }
            }
            else -> {
                Timber.i("getItem default, should not be happening! - position %d", position)
                throw IndexOutOfBoundsException("$position not available")
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            when (position) {
                0 -> (fragment as? CurrentBagFragment)?.let { currentBagFragment = it }
                1 -> (fragment as? SavedBagFragment)?.let { savedBagFragment = it }
            }
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> getString(com.ua.rensatix.R.string.cart_tab_bag)
                1 -> getString(com.ua.rensatix.R.string.cart_tab_saved_items)
                else -> null
            }
        }
    }

    //endregion

    companion object {

        /**
         * Request code for the mini product detail screen; onActivityResult only acts on a result
         * that carries this code together with RESULT_OK.
         */
        const val MINI_PRODUCT_DETAIL_REQUEST_CODE = 100
    }
}
