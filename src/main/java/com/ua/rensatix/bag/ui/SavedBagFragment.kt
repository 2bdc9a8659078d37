package com.ua.rensatix.bag.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.Menu
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.EcommConstants
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.ui.animators.SlideInLeftAnimator
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemsResultDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.firebase.data.Promotion
import timber.log.Timber

class SavedBagFragment : BagFragment() {

    private fun getPromoCodeToAutoApply(basketViewData: BasketViewData?): String? {
        // An empty or missing item list means nothing to discount, so no code is offered.
        if (basketViewData?.items?.isNotEmpty() != true) {
            return null
        }

        Timber.d(
            "SingleUsePromoCodesPreferences content - %s",
            persistentPreferenceManager.singleUsePromoCodesPreferences
        )

        var promotionToAutoApply: Promotion? = null
        // Both the configured mobile promotions and the user's single-use code record must be
        // present; if either is null, nothing is auto-applied. A campaign id from a link takes
        // priority over the default promotion, and a code already used once is skipped.
        shopConfig.mobilePromotions?.let { mobilePromotions ->
            persistentPreferenceManager.singleUsePromoCodesPreferences?.let { userPromoCodes ->
                promotionToAutoApply =
                    (preferenceManager.campaignIdFromLink?.let(mobilePromotions.promotionForCampaignId)
                        ?: mobilePromotions.defaultPromotion)
                        ?.takeUnless(userPromoCodes::hasSingleUsePromoCodeBeenUsed)
            }
        }

        // Promo code chosen for auto-apply is dropped when the user removed an auto-applied code
        // earlier in the session, or when the customer profile is an employee; either case returns
        // null.
        val promoCode = promotionToAutoApply
            ?.promoCode
            ?.takeUnless { preferenceManager.wasAutoPromoCodeRemovedInSession() }
            ?.takeUnless { identityManager.customerProfile == EcommConstants.CustomerProfiles.EMPLOYEE }
            ?: return null

        // Returning null when the basket already holds this code stops the same code from
        // overwriting itself in the checkout session.
        if (basketViewData.basket?.containsPromoCode(promoCode) == true) {
            Timber.e("User already has the same promo code in the checkout session, skipping overwrite operation")
            return null
        }
        return promoCode
    }

    override fun crossfadeLoadingContent() {
        // When content is already showing, only the loading indicator fades; content alpha is
        // reset to 0 only on first reveal, which avoids a flash of already visible items.
        if (contentHolder.isVisible) {
            fadeOutLoadingIndicator()
        } else {
            // The holder is made visible before the fade so the alpha animation on content can be
            // seen.
            contentHolder.isVisible = true
            content.alpha = 0f
            AnimatorSet().apply {
                playTogether(
                    fadeAnimator(loadingIndicatorView, 1f, 0f),
                    fadeAnimator(content, 0f, 1f)
                )
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // The indicator is hidden with INVISIBLE rather than GONE, so it keeps
                            // its layout space.
                            loadingIndicatorView.setVisibility(View.INVISIBLE)
                        }
                    }
                )
                start()
            }
        }
    }

    override fun crossfadeLoadingContentEmpty() {
        contentEmpty.isVisible = true
        contentEmpty.alpha = 0f

        // Resources are read only while the fragment is attached; contentEmpty is still made
        // visible with alpha 0 in the other case and stays transparent.
        if (isAdded && activity != null) {
            emptyContentView.setData(
                R.drawable.heart_icon_filled,
                resources.getString(R.string.saved_items_empty_title),
                resources.getString(R.string.saved_items_empty_message),
                showEmptyStateCta = true,
                ctaClickListener = startShoppingOnClickListener,
                showEmptyStateCtb = false
            )
            AnimatorSet().apply {
                playTogether(
                    fadeAnimator(loadingIndicatorView, 1f, 0f),
                    fadeAnimator(contentEmpty, 0f, 1f)
                )
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            loadingIndicatorView.setVisibility(View.INVISIBLE)
                        }
                    }
                )
                start()
            }
        } else {
            Timber.i("Fragment not attached to activity, exiting out")
        }
    }

    // Falls back to a default page size when there are no saved items yet
    fun getNumberOfSavedItemsToFetch(): Int {
        // With a null adapter or no saved items list, 20 is used as the fetch size; otherwise the
        // current count is requested, so a refetch covers everything already loaded.
        return bagAdapter?.savedItems?.size ?: 20
    }

    override fun hideLoadingMoreState() {
        (bagAdapter as SavedBagAdapter).hideLoadingMoreState()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_save_for_later)?.setTitle(R.string.cart_move_to_bag_item)
    }

    override fun onResume() {
        super.onResume()

        // Coming back from the mini product detail screen skips one refresh and resets the flag,
        // so the next resume refreshes again.
        if (bagTabsFragment?.backToBagFromMiniPdp == false) {
            bagTabsFragment?.getBasketViewData()
        } else {
            Timber.d("Skipping basket data refresh")
            bagTabsFragment?.backToBagFromMiniPdp = false
        }
    }

    override fun setNewBasketAdapter(basketViewData: BasketViewData) {
        // With no context the adapter becomes null, and the later listener call is skipped through
        // the safe call.
        bagAdapter = context?.let { context ->

            val sizeDisplayNameMappings = bagTabsFragment?.sizeDisplayNameMappings
            return@let SavedBagAdapter(
                context = context,
                basketViewData = basketViewData,
                pidToSKUMap = sizeDisplayNameMappings,
                picasso = picasso,
                scene7UrlBuilder = scene7UrlBuilder,
                newRelicEventManager = newRelicEventManager,
                analyticsManager = analyticsManager,
                preferenceManager = preferenceManager,
                false,
                globalMessage = shopConfig.globalMessages?.currentMessage
            )
        }

        // Set a listener on the adapter
        bagAdapter?.setBagItemListener(
            object : BagItemListener {
                override fun doUpdateBagItemQuantity(
                    basketLineItemId: String,
                    quantity: Int,
                    position: Int
                ) {
                    // Quantity updates pass the auto-apply promo code computed from the basket
                    // data this adapter was built with, not a later snapshot.
                    animateLoadingIndicator()
                    bagTabsFragment?.doUpdateBasketItemQuantity(
                        basketLineItemId,
                        quantity,
                        position,
                        getPromoCodeToAutoApply(basketViewData)
                    )
                }

                // Removing or moving basket line items does nothing on this tab, which only lists
                // saved items.
                override fun doRemoveBagItem(basketLineItem: LineItemDTO, position: Int) = Unit

                override fun doMoveSavedItemToBag(savedItem: SavedItemDTO, position: Int) {
                    animateLoadingIndicator()
                    bagTabsFragment?.doMoveSavedItemToBag(savedItem, position)
                }

                override fun doMoveBagItemToSavedItems(basketLineItemDTO: LineItemDTO, position: Int) = Unit

                override fun doRemoveSavedItem(savedItem: SavedItemDTO, position: Int) {
                    animateLoadingIndicator()
                    bagTabsFragment?.doRemoveSavedBasketItem(savedItem.id, position)
                    // The favorites event reports the first listed colour, or null when the
                    // product has no colours.
                    analyticsManager.triggerBluecoreProductFavoritesEvent(
                        styleCode = savedItem.product.styleCode,
                        colorCode = savedItem.product.colors?.firstOrNull()?.colorCode,
                        add = false
                    )
                }

                override fun doViewProductDetails(
                    styleCode: String,
                    specificColor: String?,
                    isUSBased: Boolean,
                    goToReviewsTab: Boolean
                ) {
                    bagTabsFragment?.launchFullProductDetailActivity(
                        styleCode,
                        specificColor,
                        isUSBased,
                        goToReviewsTab
                    )
                }

                override fun doViewMiniProductDetails(
                    styleCode: String,
                    savedItemId: String,
                    quantity: Int,
                    hasPromotionAdded: Boolean,
                    isUSBased: Boolean
                ) {
                    bagTabsFragment?.launchMiniProductDetailActivity(
                        styleCode,
                        savedItemId,
                        quantity,
                        hasPromotionAdded,
                        isUSBased
                    )
                }

                // The snackbar is shown before the reload; the cast fails if the hosting activity
                // is not a MainActivity.
                override fun doRefreshBasket() {
                    (bagTabsFragment?.requireActivity() as MainActivity)
                        .showSnackBarMessage(resources.getString(R.string.cart_product_no_longer_available))
                    animateLoadingIndicator()
                    bagTabsFragment?.doCustomerBagSavedItemsData()
                }

                override fun displayUnavailableProductError() {
                    (bagTabsFragment?.requireActivity() as MainActivity)
                        .showSnackBarMessage(resources.getString(R.string.cart_product_no_longer_available))
                }

            }
        )

        basketItemsRecyclerView.itemAnimator =
            SlideInLeftAnimator(OvershootInterpolator(1f)).apply {
                removeDuration = removeAnimationDuration
            }

    }

    override fun setupOnScrollListener(basketViewData: BasketViewData) {
        basketItemsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls trigger paging. The flag is set before the request so
                // repeated scroll callbacks do not issue duplicate fetches; updateSavedItems
                // clears it. When there is no next page the flag stays set, so no further fetch is
                // attempted.
                if (dy > 0) { //check for scroll down
                    if (!loadingNextPageOfSavedItems) {
                        loadingNextPageOfSavedItems = true
                        // Page info from the latest fetched page wins over the page info that came
                        // with the initial basket data, so the cursor advances with each page.
                        val pageInfo = savedItemsPageInfo
                            ?: basketViewData.savedItemsPageInfo

                        pageInfo?.let {
                            if (it.hasNextPage) {
                                // Show show more loading
                                (bagAdapter as SavedBagAdapter).showLoadingMoreState()
                                bagTabsFragment?.fetchNextPageOfSavedItems(
                                    it.endCursor
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    fun updateSavedItems(savedItemsResult: SavedItemsResultDTO) {
        // Page info is stored before the flag is cleared so the next scroll reads the new end
        // cursor rather than the previous one.
        savedItemsPageInfo = savedItemsResult.pageInfo

        (bagAdapter as SavedBagAdapter).hideLoadingMoreState()
        (bagAdapter as SavedBagAdapter).addSavedItems(savedItemsResult)
        loadingNextPageOfSavedItems = false
    }

    /**
     * The saved items tab shows no subtotal, so binding is a no-op.
     */
    override fun bindBasketSubtotalData(subtotalLayoutView: View, basketViewData: BasketViewData) = Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): SavedBagFragment {
            return SavedBagFragment()
        }
    }
}
