package com.ua.zenvenix.ecomm.uacapi

import app.rewards.AvailableRewardsDto
import app.rewards.LoyaltyPointsDataDto
import app.rewards.ZipCodeDto
import com.ua.zenvenix.ecomm.dto.LoyaltyUserDto
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.dto.basket.GiftBoxesDTO
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import com.ua.zenvenix.ecomm.dto.loyalty.UacfIdWalletToken
import com.ua.zenvenix.ecomm.dto.loyalty.VideoSeriesItem
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTOV2
import com.ua.zenvenix.ecomm.dto.order.OrderDetailDTO
import com.ua.zenvenix.ecomm.dto.order.StoreDTO
import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductSummaryDTO
import com.ua.zenvenix.ecomm.dto.product.SizeChartDTO
import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.zenvenix.ecomm.dto.product.v2.ProductRecommendation
import com.ua.zenvenix.ecomm.dto.returns.ReturnDetailDTO
import com.ua.zenvenix.ecomm.dto.returns.RmaRequest
import com.ua.zenvenix.ecomm.dto.savedItems.WishlistCacheData
import com.ua.zenvenix.ecomm.dto.savedItems.WishlistSession
import com.ua.zenvenix.ecomm.dto.search.SearchResult
import com.ua.zenvenix.ecomm.dto.search.SearchResultV2
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.dto.size.SizePreferenceOption
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.models.CancelOrderReason
import com.ua.zenvenix.ecomm.models.GetProductInput
import com.ua.zenvenix.ecomm.models.PayPalToken
import com.ua.zenvenix.ecomm.models.SearchInput
import com.ua.zenvenix.ecomm.models.TransactionHistory
import com.ua.zenvenix.ecomm.uacapi.apollo.UnauthorizedResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

import kotlin.Pair

interface Uacapi {

    /**
     * Provides the current feature flag configuration.
     */
    fun getFeatureFlags(): Single<FeatureFlagsDTO>
    /**
     * Emits each unauthorized response, so callers can react to lost authorization wherever it
     * occurs.
     */
    fun getUnauthorizedResponseObservable(): Observable<UnauthorizedResponse>

    /**
     * Retrieves the current [BasketSession].
     */
    fun getBasket(): Single<BasketSession>

    /**
     * placeOrder and placeOrderV2 take the same basket id and differ only in the confirmation type
     * they emit.
     */
    fun placeOrder(basketId: String): Single<OrderConfirmationDTO>
    fun placeOrderV2(basketId: String): Single<OrderConfirmationDTOV2>
    fun addToBasket(input: BasketInput.Add): Single<BasketSession>
    fun updateBasket(input: BasketInput.Update): Single<BasketSession>
    fun removeFromBasket(input: BasketInput.Remove): Single<BasketSession>

    fun addProductsToBasket(products: List<BasketInput.Add.Product>): Single<BasketSession>
    fun updateBasketProducts(products: List<BasketInput.Update.Product>) : Single<BasketSession>
    fun removeFromBasketProducts(input: List<BasketInput.Remove.Product>): Single<BasketSession>
    fun removePromotionsFromBasket(input: List<BasketInput.Remove.Promotion>): Single<BasketSession>

    fun getSearchResults(
        searchTerm: String
    ): Single<SearchResult>

    fun getSearchSuggestions(
        phrase: String
    ): Single<List<String>>

    /**
     * The filter state and sort option id must match those used for the earlier page, because the
     * end cursor only continues that same result set.
     */
    fun getNextPageOfSearchResults(
        searchTerm: String,
        previousEndCursor: String,
        filterState: String,
        sortOptionId: String
    ): Single<SearchResult>

    fun getSortedResultsForSearchTerm(
        searchTerm: String,
        filterState: String,
        sortOption: String
    ): Single<SearchResult>

    fun getSearchResultsForRefinement(
        categoryId: String,
        filterState: String,
        sortOptionId:String
    ): Single<SearchResult>

    fun getSearchResultsForCategory(
        categoryId: String,
        customRefinements: List<CustomRefinementDTO>,
        previousEndCursor: String,
        filterState: String
    ): Single<SearchResult>

    fun getSortedSearchResultsForCategory(
        categoryId: String,
        filterState: String,
        sortOption: String,
        customRefinements: List<CustomRefinementDTO>
    ):Single<SearchResult>

    fun getSearchSortOptionsAndRefinements(
        term: String,
        filterState: String,
        sortOption: String
    ): Single<SearchSortOptionsAndRefinements>

    fun getSearchSortOptionsAndRefinementsForCategory(
        categoryId: String,
        filterState: String,
        sortOption: String,
        customRefinements: List<CustomRefinementDTO>
    ):Single<SearchSortOptionsAndRefinements>

    /**
     * Takes a category name here, unlike the other category lookups that take a category id; the
     * cursor, filters, refinements and sort must match the page being continued.
     */
    fun getNextPageOfSearchResultsForCategory(
        categoryName: String,
        previousEndCursor: String,
        filterState:String,
        customRefinements: List<CustomRefinementDTO>,
        sortOptionId: String
    ): Single<SearchResult>

    fun getStore(storeCode: String): Single<StoreDTO>

    /**
     * The preferred shipping flag defaults to false, so a new address does not replace the current
     * preferred one unless asked. Emits the updated customer together with the saved address.
     */
    fun createCustomerAddress(
            customerAddress: AddressDTO,
            isPreferredShippingAddress: Boolean = false
    ): Single<Pair<CustomerDTO, AddressDTO>>

    /**
     * As with creation, leaving the flag at its default of false does not make the updated address
     * the preferred shipping address.
     */
    fun updateCustomerAddress(
            addressIdToUpdate: String,
            updatedAddress: AddressDTO,
            isPreferredShippingAddress: Boolean = false
    ): Single<Pair<CustomerDTO, AddressDTO>>
    fun deleteCustomerAddress(addressId: String): Single<Customer>
    fun getContentAssets(): Single<List<String>>
    fun getSizePreferenceOptions(): Single<List<SizePreferenceOption>>
    /**
     * Emits the basket together with the PayPal token in a single pair, so the caller gets both
     * from one request.
     */
    fun beginBasketCheckoutPayPal(): Single<Pair<BasketSession, PayPalToken>>

    /**
     * Updates the basket's customer email and then places the order, returning the same
     * confirmation type as placeOrder.
     */
    fun updateCustomerInfoInBasketAndPlaceOrder(basketId: String, emailAddress: String): Single<OrderConfirmationDTO>
    fun subscribeCustomerToNewsletter(emailAddress: String, sfmcSourceCode: String): Completable
    fun deleteSavedPaymentInstrument(paymentInstrumentId: String): Single<Customer>

    /**
     * Both halves of the pair are nullable, so either the customer or the basket may be absent
     * while the other is present.
     */
    fun getCustomerAndBasketData(): Single<Pair<Customer?, BasketSession?>>
    fun getAllGiftBoxes(): Single<GiftBoxesDTO>
    fun getAurusSessionUrl(): Single<String>

    fun getUniversalLinkTranslatedUrl(url: String): Single<Pair<String, List<CustomRefinementDTO>>>

    fun getProduct(input: GetProductInput): Single<ProductDTO>

    fun generateUacfIdWalletPass(): Single<UacfIdWalletToken>
    fun getSearchResultsV2(term: String, filterState: String, sortOption: String, cursor: String): Single<SearchResultV2>
    fun getSearchSortOptionsAndRefinementsV3(input: SearchInput, customRefinements: List<CustomRefinementDTO>): Single<SearchSortOptionsAndRefinements>
    fun getSearchResultsV3(input: SearchInput, cursor: String, customRefinements: List<CustomRefinementDTO>): Single<SearchResultV2>
    fun getProductRecommendationsByStyleCodeV3(styleCode: String): Single<List<ProductRecommendation>>
    fun getProductRecommendationsV3(): Single<List<ProductRecommendation>>
    fun getSearchResultsForCategoryV2(categoryId: String, filterState: String, sortOption: String, customRefinements: List<CustomRefinementDTO>, cursor: String): Single<SearchResultV2>
    /**
     * Emits a nullable detail, so a lookup that finds no order can complete with null instead of
     * failing.
     */
    fun getOrder(orderNumber: String): Single<OrderDetailDTO?>
    /**
     * Guest lookup needs the order email as well as the number, since there is no signed-in
     * customer to match against.
     */
    fun getGuestOrder(orderNumber: String, email: String): Single<OrderDetailDTO?>
    /**
     * An empty cursor is the default, so a call with no argument requests the first page of order
     * history; pass a page's end cursor to continue from it.
     */
    fun getOrderHistory(previousEndCursor: String = ""): Single<TransactionHistory>
    /**
     * Comments are optional and default to null; the emitted Boolean reports the outcome rather
     * than an error for a refused cancellation.
     */
    fun cancelOrder(orderNumber: String, reason: CancelOrderReason, comments: String? = null): Single<Boolean>
    fun getReturnDetail(rmaNumber: String): Single<ReturnDetailDTO?>
    /**
     * Paged the same way as order history: the empty-string default means start from the first
     * page.
     */
    fun getReturnHistory(previousEndCursor: String = ""): Single<TransactionHistory>
    fun createSfmcContact(contactKey: String): Single<Boolean>

    /**
     * A null cursor is the default and asks for the first page; the result itself is nullable, so
     * callers must handle a missing wishlist session.
     */
    fun getWishlist(previousEndCursor: String? = null): Single<WishlistSession>
    fun getWishlistIds(previousEndCursor: String): Single<WishlistCacheData>
    fun addToWishlistProduct(productId: String): Single<WishlistCacheData>
    fun removeFromWishlistProduct(productId: String): Single<WishlistCacheData>
    /**
     * The list holds nullable entries, so a style code with no matching product can yield null in
     * the result.
     */
    fun getProductListByStyleCodes(styleCodes: List<String>): Single<List<ProductDTO?>>
    fun getProductSummaryListByStyleCodes(styleCodes: List<String>): Single<List<ProductSummaryDTO?>>
    fun checkLoyaltyEligibility(postalCode: String): Single<ZipCodeDto>
    fun joinWaitList(emailId: String, postalCode: String): Single<Boolean>
    fun enrollCustomerIntoLoyalty(channel: String?=null, subChannel: String?=null, subChannelDetail: String?=null): Single<LoyaltyUserDto?>
    /**
     * Loyalty points are fetched one page at a time, selected by page number.
     */
    fun getLoyaltyPointsData(pageNumber: Int): Single<LoyaltyPointsDataDto?>
    fun claimOfflineReward(rewardId: Int): Single<String>
    fun getRewards(): Single<AvailableRewardsDto?>
    fun unEnrollCustomerFromLoyalty(): Single<Customer>

    fun getCustomer(): Single<Customer>
    fun updateCustomerProfile(customerProfile: CustomerDTO): Single<Customer>

    fun getSizeChartsData(): Single<List<SizeChartDTO>?>
    fun getVideoSeries(ctaUrl: String): Single<List<VideoSeriesItem>?>
    fun createItemizedRma(rmaRequest: RmaRequest): Single<String?>
    fun createGuestItemizedRma(rmaRequest: RmaRequest): Single<String?>
    fun getProductV2(input: GetProductInput): Single<ProductDetails?>
    fun getProductDetailByStyleCode(styleCode: String): Single<MasterProduct?>
}
