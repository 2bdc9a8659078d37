/*
 * Implements the commerce API on an Apollo client and returns one RxJava Single per call. Every
 * operation goes through query or mutate, which turn the Apollo call into a Single and pass it
 * through logOnEvents. There, hooks are attached and any response carrying GraphQL errors becomes
 * a thrown error. Each public method then maps the response data into the app's DTOs, through a
 * named mapper object or an inline lambda. Inputs are built with Apollo's Input wrappers, so that
 * empty strings, empty lists and nulls are mostly left out of the variables. The only state the
 * instance holds is the unauthorized subject and the shared error domain.
 */
package com.ua.zenvenix.ecomm.uacapi.apollo

import app.rewards.AvailableRewardsDto
import app.rewards.LoyaltyPointsDataDto
import app.rewards.ZipCodeDto
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx3.Rx3Apollo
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
import com.ua.zenvenix.ecomm.dto.returns.toGuestItemizedRmaInput
import com.ua.zenvenix.ecomm.dto.returns.toItemizedRmaInput
import com.ua.zenvenix.ecomm.dto.savedItems.WishlistCacheData
import com.ua.zenvenix.ecomm.dto.savedItems.WishlistSession
import com.ua.zenvenix.ecomm.dto.search.SearchResult
import com.ua.zenvenix.ecomm.dto.search.SearchResultV2
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.dto.size.SizePreferenceOption
import com.ua.zenvenix.ecomm.mapping.fragments.toAddressDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toCustomer
import com.ua.zenvenix.ecomm.mapping.fragments.toCustomerDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.models.CancelOrderReason
import com.ua.zenvenix.ecomm.models.GetProductInput
import com.ua.zenvenix.ecomm.models.PayPalToken
import com.ua.zenvenix.ecomm.models.SearchInput
import com.ua.zenvenix.ecomm.models.TransactionHistory
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.zenvenix.ecomm.uacapi.model.AddToBagMutation
import com.ua.zenvenix.ecomm.uacapi.model.AddToBasketEGiftCardMutation
import com.ua.zenvenix.ecomm.uacapi.model.AddToBasketIdMeDiscountMutation
import com.ua.zenvenix.ecomm.uacapi.model.AddToBasketProductsMutation
import com.ua.zenvenix.ecomm.uacapi.model.AddToBasketPromotionMutation
import com.ua.zenvenix.ecomm.uacapi.model.AddToWishlistProductMutation
import com.ua.zenvenix.ecomm.uacapi.model.AurusSessionMutation
import com.ua.zenvenix.ecomm.uacapi.model.AvailableRewardsToClaimQuery
import com.ua.zenvenix.ecomm.uacapi.model.BeginBasketCheckoutPayPalMutation
import com.ua.zenvenix.ecomm.uacapi.model.CancelOrderMutation
import com.ua.zenvenix.ecomm.uacapi.model.CheckEligibilityForLoyaltyQuery
import com.ua.zenvenix.ecomm.uacapi.model.ClaimDiscountCouponWithRewardPointsMutation
import com.ua.zenvenix.ecomm.uacapi.model.ClaimLoyaltyRewardMutation
import com.ua.zenvenix.ecomm.uacapi.model.ContentAssetsQuery
import com.ua.zenvenix.ecomm.uacapi.model.CreateCustomerAddressMutation
import com.ua.zenvenix.ecomm.uacapi.model.CreateGuestItemizedRmaMutation
import com.ua.zenvenix.ecomm.uacapi.model.CreateItemizedRmaMutation
import com.ua.zenvenix.ecomm.uacapi.model.CreateSfmcContactMutation
import com.ua.zenvenix.ecomm.uacapi.model.DeleteCustomerAddressMutation
import com.ua.zenvenix.ecomm.uacapi.model.DeleteCustomerPaymentInstrumentMutation
import com.ua.zenvenix.ecomm.uacapi.model.EnrollCustomerIntoLoyaltyMutation
import com.ua.zenvenix.ecomm.uacapi.model.GenerateUacfIdWalletPassMutation
import com.ua.zenvenix.ecomm.uacapi.model.GetBasketQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetConfigurationQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetCustomerAndBasketQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetCustomerQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetGenericProductRecommendationsQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetGiftBoxesQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetGuestOrderQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetLoyaltyPointsDataQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetOrderHistoryQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetOrderQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetProductByStyleCodeQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetProductByUpcCodeQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetProductDetailByStyleCodeQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetProductListByStyleCodesQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetProductRecommendationsByStyleCodeQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetProductSummaryListByStyleCodesQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetReturnHistoryQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetReturnQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetSearchSortOptionsAndRefinementsQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetSizePreferenceOptionsQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetStoreQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetUniversalLinkTranslationQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetUnstableSizeChartsQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetWishlistIdsQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetWishlistQuery
import com.ua.zenvenix.ecomm.uacapi.model.JoinWaitListMutation
import com.ua.zenvenix.ecomm.uacapi.model.PlaceOrderMutation
import com.ua.zenvenix.ecomm.uacapi.model.PlaceOrderV2Mutation
import com.ua.zenvenix.ecomm.uacapi.model.ProductSearchQuery
import com.ua.zenvenix.ecomm.uacapi.model.ProductSearchV2Query
import com.ua.zenvenix.ecomm.uacapi.model.RemoveFromBasketIdMeDiscountMutation
import com.ua.zenvenix.ecomm.uacapi.model.RemoveFromBasketPaymentInstrumentMutation
import com.ua.zenvenix.ecomm.uacapi.model.RemoveFromBasketProductsMutation
import com.ua.zenvenix.ecomm.uacapi.model.RemoveFromBasketPromotionMutation
import com.ua.zenvenix.ecomm.uacapi.model.RemoveFromWishlistProductMutation
import com.ua.zenvenix.ecomm.uacapi.model.SearchSuggestionQuery
import com.ua.zenvenix.ecomm.uacapi.model.SubscribeToNewsletterMutation
import com.ua.zenvenix.ecomm.uacapi.model.UnEnrollCustomerFromLoyaltyMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateBasketCommercialPickupMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateBillingAddressInBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateCreditCardPaymentInstrumentInBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateCustomerAddressMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateCustomerInfoInBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateCustomerProfileMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateGiftCardPaymentInstrumentInBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateKlarnaPaymentInstrumentInBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdatePayPalPaymentInstrumentInBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateProductItemsInBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateShipmentInBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateShippingAddressInBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateShippingMethodInBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.VideoSeriesContentAssetsQuery
import com.ua.zenvenix.ecomm.uacapi.model.fragment.Basket
import com.ua.zenvenix.ecomm.uacapi.model.type.AddCouponItemToBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.AddEGiftCardToBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.AddProductItemsToBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.AddProductToWishListInput
import com.ua.zenvenix.ecomm.uacapi.model.type.AddressInput
import com.ua.zenvenix.ecomm.uacapi.model.type.AlternativeProductIDInput
import com.ua.zenvenix.ecomm.uacapi.model.type.ApplyIdMeDiscountToBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.AurusSessionInput
import com.ua.zenvenix.ecomm.uacapi.model.type.AurusSiteId
import com.ua.zenvenix.ecomm.uacapi.model.type.BeginPayPalCheckoutForBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.BirthdayInput
import com.ua.zenvenix.ecomm.uacapi.model.type.CancelOrderInput
import com.ua.zenvenix.ecomm.uacapi.model.type.CancelReason
import com.ua.zenvenix.ecomm.uacapi.model.type.ClaimLoyaltyRewardInput
import com.ua.zenvenix.ecomm.uacapi.model.type.CreateCustomerAddressInput
import com.ua.zenvenix.ecomm.uacapi.model.type.CreateSfmcContactInput
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomRefinementInput
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomerProfileInput
import com.ua.zenvenix.ecomm.uacapi.model.type.DeleteCustomerAddressInput
import com.ua.zenvenix.ecomm.uacapi.model.type.DeleteCustomerPaymentInstrumentInput
import com.ua.zenvenix.ecomm.uacapi.model.type.EGiftCardDetailsInput
import com.ua.zenvenix.ecomm.uacapi.model.type.EnrollCustomerIntoLoyaltyInput
import com.ua.zenvenix.ecomm.uacapi.model.type.Gender
import com.ua.zenvenix.ecomm.uacapi.model.type.GenerateUacfIdWalletPassInput
import com.ua.zenvenix.ecomm.uacapi.model.type.IdMeInput
import com.ua.zenvenix.ecomm.uacapi.model.type.IdMeScope
import com.ua.zenvenix.ecomm.uacapi.model.type.JoinLoyaltyWaitListInput
import com.ua.zenvenix.ecomm.uacapi.model.type.LoyaltyClaimDiscountCouponInput
import com.ua.zenvenix.ecomm.uacapi.model.type.OIS_GuestOrderInput
import com.ua.zenvenix.ecomm.uacapi.model.type.PlaceOrderFromBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.ProductItemInput
import com.ua.zenvenix.ecomm.uacapi.model.type.ProductListItemInput
import com.ua.zenvenix.ecomm.uacapi.model.type.ProductRecommendationInput
import com.ua.zenvenix.ecomm.uacapi.model.type.RecommendationInputIdType
import com.ua.zenvenix.ecomm.uacapi.model.type.RemoveCouponItemFromBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.RemoveCouponItemInput
import com.ua.zenvenix.ecomm.uacapi.model.type.RemoveIdMeDiscountFromBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.RemoveItemFromWishListInput
import com.ua.zenvenix.ecomm.uacapi.model.type.RemovePaymentInstrumentInBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.RemoveProductItemInput
import com.ua.zenvenix.ecomm.uacapi.model.type.RemoveProductItemsFromBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.RemoveWishListItemInput
import com.ua.zenvenix.ecomm.uacapi.model.type.SubscribeToNewsletterInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateBasket
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateBillingAddressByIdInBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateCouponItemInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateCreditCardPaymentInstrumentInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateCustomerAddressInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateCustomerInfoInBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateCustomerInfoInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateCustomerProfileInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateGiftCardPaymentInstrumentInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateKlarnaPaymentInstrumentInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdatePayPalPaymentInstrumentInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateProductItemInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateProductItemsInBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateShipmentByIdInBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateShippingAddressByIdInBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateShippingMethodByIdInBasketShipmentInput
import com.ua.zenvenix.ecomm.uacapi.model.type.WalletDevicePlatform
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The commerce API over Apollo: each call sends its operation, logs it (UacapiImplLogOnEvents*),
 * turns GraphQL errors into a [UacapiError] ([UacapiErrorDomain]) and maps the data with the
 * call's UacapiImpl*Closure*. A 401 is pushed to [getUnauthorizedResponseObservable].
 */
class UacapiImpl(val apolloClient: ApolloClient) : Uacapi {

    /**
     * This is internal rather than private, so other code in the same module can emit on it, and
     * the error hook in logOnEvents receives this instance. As a PublishSubject, it delivers only
     * events emitted after a subscriber subscribes. Nothing is replayed to late subscribers.
     */
    internal val _unauthorizedResponseSubject: PublishSubject<UnauthorizedResponse> = PublishSubject.create()

    /**
     * One shared instance converts every non-empty GraphQL error list into the error that
     * logOnEvents throws.
     */
    private val errorDomain = UacapiErrorDomain()

    /**
     * Hands out the subject typed as an Observable, so callers can subscribe through this method
     * but cannot emit.
     */
    override fun getUnauthorizedResponseObservable(): Observable<UnauthorizedResponse> = _unauthorizedResponseSubject

    /**
     * Wraps every request; the input pairs are the names and values recorded for the call. Hooks
     * run on subscribe, twice on success in the order attached, and on error. The success hooks
     * come before the error check, so they also see responses that carry GraphQL errors. The error
     * hook comes last, so it sees both transport failures and the error thrown by the check.
     */
    private fun <D : Operation.Data> Single<Response<D>>.logOnEvents(
        method: String,
        vararg inputs: Pair<String, Any?>
    ): Single<Response<D>> {
        // Spreading the vararg into a new array gives the hooks one array of their own, built once
        // when the call is set up.
        val array = arrayOf(*inputs)
        return doOnSubscribe(UacapiImplLogOnEventsClosure(method, array))
            .doOnSuccess(UacapiImplLogOnEventsClosure3<D>(method))
            .doOnSuccess(UacapiImplLogOnEventsClosure2<D>(method, array))
            .map { response ->
                val errors = response.errors
                // Any non-empty error list fails the call even when data came back, so no mapper
                // ever sees a response with errors. Null input values are replaced by the text
                // "null" among the error's parameters; for example, ("term" to null) becomes
                // ("term" to "null").
                if (!errors.isNullOrEmpty()) {
                    throw errorDomain.getUacapiError(
                        "UacapiImpl.$method:",
                        errors,
                        *inputs.map { (name, value) -> name to (value ?: "null") }.toTypedArray()
                    )
                }
                // Without errors, the response passes on unchanged. Its data may still be null,
                // which is why each mapper reads it through safe calls.
                response
            }
            .doOnError(UacapiImplLogOnEventsClosure4(method, array, this@UacapiImpl))
    }

    /**
     * Rx3Apollo turns the Apollo call into an Observable, and singleOrError makes it a Single.
     * That Single fails if the call emits no response or more than one, so each public method
     * yields exactly one mapped value or an error.
     */
    private fun <D : Operation.Data> query(query: Query<D, D, *>, method: String, vararg inputs: Pair<String, Any?>): Single<Response<D>> =
        Rx3Apollo.from(apolloClient.query(query)).singleOrError().logOnEvents(method, *inputs)

    /**
     * The same wrapping as query, applied to mutations. The method name and input pairs passed
     * here are the ones logOnEvents records and adds to errors.
     */
    private fun <D : Operation.Data> mutate(mutation: Mutation<D, D, *>, method: String, vararg inputs: Pair<String, Any?>): Single<Response<D>> =
        Rx3Apollo.from(apolloClient.mutate(mutation)).singleOrError().logOnEvents(method, *inputs)

    /**
     * Turns an empty string into an absent variable. Input.optional leaves a variable out when
     * given null, while Input.fromNullable sends it even as null. So "" is not sent, and "abc" is
     * sent as "abc".
     */
    private fun String.orAbsent(): Input<String> = Input.optional(takeIf { it.isNotEmpty() })

    /**
     * Likewise, an empty refinement list is left out rather than sent as an empty list. Otherwise
     * each refinement maps one to one onto a CustomRefinementInput holding its attribute id and
     * values.
     */
    private fun List<CustomRefinementDTO>.toInput(): Input<List<CustomRefinementInput>> =
        Input.optional(takeIf { it.isNotEmpty() }?.map { CustomRefinementInput(it.attributeId, it.values) })

    // configuration and content

    override fun getFeatureFlags(): Single<FeatureFlagsDTO> =
        query(GetConfigurationQuery(), "getFeatureFlags").map(UacapiImplGetFeatureFlagsClosure2)

    /**
     * The url is both the query's only argument and a logged input. The mapper produces the pair
     * of translated URL and refinements that the category calls later accept as customRefinements.
     */
    override fun getUniversalLinkTranslatedUrl(url: String): Single<Pair<String, List<CustomRefinementDTO>>> =
        query(GetUniversalLinkTranslationQuery(url), "getUniversalLinkTranslatedUrl", "url" to url)
            .map(UacapiImplGetUniversalLinkTranslatedUrlClosure2)

    /**
     * Sends an empty id list as the query's only argument and logs nothing but the method name.
     */
    override fun getContentAssets(): Single<List<String>> =
        query(ContentAssetsQuery(emptyList()), "getContentAssets").map(UacapiImplGetContentAssetsClosure2)

    /**
     * Wraps the one ctaUrl in a single-element list. The result type lets the mapper return null
     * instead of a list.
     */
    override fun getVideoSeries(ctaUrl: String): Single<List<VideoSeriesItem>?> =
        query(VideoSeriesContentAssetsQuery(listOf(ctaUrl)), "getVideoSeries", "ctaUrl" to ctaUrl)
            .map(UacapiImplGetVideoSeriesClosure2)

    // basket

    override fun getBasket(): Single<BasketSession> =
        query(GetBasketQuery(), "getBasket").map(UacapiImplGetBasketClosure2)

    /**
     * Reads the customer and the basket in one request. Either half of the returned pair may be
     * null, so callers must check each one.
     */
    override fun getCustomerAndBasketData(): Single<Pair<Customer?, BasketSession?>> =
        query(GetCustomerAndBasketQuery(), "getCustomerAndBasketData").map(UacapiImplGetCustomerAndBasketDataClosure2)

    /**
     * Each product becomes a ProductItemInput of id and quantity, and all of them go in one
     * mutation with the whole list logged. addToBasket sends a single product through here as a
     * one-element list.
     */
    override fun addProductsToBasket(products: List<BasketInput.Add.Product>): Single<BasketSession> =
        mutate(
            AddToBasketProductsMutation(AddProductItemsToBasketInput(productItems = products.map { ProductItemInput(it.id, it.quantity) })),
            "addProductsToBasket", "products" to products
        ).map(UacapiImplAddProductsToBasketClosure4)

    /**
     * Dispatches on the sealed addition type, and as an exhaustive when expression, a new subtype
     * without a branch stops compiling. The e-gift card branch sends productId through
     * fromNullable, so even a null is sent, and logs only that id, keeping recipient, message and
     * amount out of the log. The IdMeDiscount branch logs the subtype's class name, for example
     * "Teacher", never the token. The two card branches log no inputs through mutate and add their
     * own hooks, which receive the input. Both loyalty branches log as addRewardToBasket.
     */
    override fun addToBasket(input: BasketInput.Add): Single<BasketSession> = when (input) {
        is BasketInput.Add.Product -> addProductsToBasket(listOf(input))
        is BasketInput.Add.PromoCode -> mutate(
            AddToBasketPromotionMutation(AddCouponItemToBasketInput(couponItem = UpdateCouponItemInput(input.code))),
            "addToBasketPromoCode", "code" to input.code
        ).map(UacapiImplAddToBasketPromoCodeClosure2)
        is BasketInput.Add.EGiftCard -> mutate(
            AddToBasketEGiftCardMutation(
                AddEGiftCardToBasketInput(
                    eGiftCardDetails = EGiftCardDetailsInput(
                        productId = Input.fromNullable(input.productId),
                        quantity = input.quantity,
                        deliveryDate = input.deliveryDate,
                        from = input.from,
                        message = input.message,
                        recipientEmail = input.recipientEmail,
                        recipientName = input.recipientName,
                        amount = input.amount
                    )
                )
            ),
            "addToBasketEGiftCard", "productId" to input.productId
        ).map(UacapiImplAddToBasketEGiftCardClosure3)
        is BasketInput.Add.IdMeDiscount -> mutate(
            AddToBasketIdMeDiscountMutation(ApplyIdMeDiscountToBasketInput(idMeInfo = IdMeInput(input.idMeScope(), input.token))),
            "addToBasketIdMeDiscount", "scope" to input.javaClass.simpleName
        ).map(UacapiImplAddToBasketIdMeDiscountClosure3)
        is BasketInput.Add.TokenizedCard -> mutate(
            UpdateCreditCardPaymentInstrumentInBasketMutation(
                UpdateCreditCardPaymentInstrumentInput(
                    creditCardLastFour = Input.fromNullable(input.creditCardLastFour),
                    cardType = Input.fromNullable(input.cardType),
                    cardExpiryDate = Input.fromNullable(input.cardExpiryDate),
                    creditCardToken = Input.fromNullable(input.creditCardToken)
                )
            ),
            "addAurusCreditCardToBasket"
        ).doOnSubscribe(UacapiImplAddTokenizedCardToBasketClosure3(input))
            .doOnSuccess(UacapiImplAddTokenizedCardToBasketClosure5)
            .doOnError(UacapiImplAddTokenizedCardToBasketClosure4(input))
            .map(UacapiImplAddTokenizedCardToBasketClosure6)
        is BasketInput.Add.OneTimeTokenizedCard -> mutate(
            UpdateCreditCardPaymentInstrumentInBasketMutation(
                UpdateCreditCardPaymentInstrumentInput(
                    oneTimeToken = Input.fromNullable(input.oneTimeToken),
                    creditCardLastFour = Input.fromNullable(input.creditCardLastFour),
                    cardType = Input.fromNullable(input.cardType),
                    cardExpiryDate = Input.fromNullable(input.cardExpiryDate)
                )
            ),
            "addOneTimeTokenizedCardToBasket"
        ).doOnSubscribe(UacapiImplAddOneTimeTokenizedCardToBasketClosure3(input))
            .doOnSuccess(UacapiImplAddOneTimeTokenizedCardToBasketClosure5)
            .doOnError(UacapiImplAddOneTimeTokenizedCardToBasketClosure4(input))
            .map(UacapiImplAddOneTimeTokenizedCardToBasketClosure6)
        is BasketInput.Add.Loyalty -> mutate(
            ClaimLoyaltyRewardMutation(ClaimLoyaltyRewardInput(rewardId = input.rewardId)),
            "addRewardToBasket", "rewardId" to input.rewardId
        ).map(UacapiImplAddRewardToBasketClosure6)
        is BasketInput.Add.LoyaltyApparelReward -> mutate(
            AddToBagMutation(ClaimLoyaltyRewardInput(rewardId = input.rewardId, productId = Input.fromNullable(input.productId))),
            "addRewardToBasket", "rewardId" to input.rewardId, "productId" to input.productId
        ).map(UacapiImplAddRewardToBasketClosure3)
    }

    /**
     * Maps each IdMeDiscount subtype to its IdMeScope one to one. Like any exhaustive when
     * expression, a new subtype without a branch stops compiling.
     */
    private fun BasketInput.Add.IdMeDiscount.idMeScope(): IdMeScope = when (this) {
        is BasketInput.Add.IdMeDiscount.Nurse -> IdMeScope.NURSE
        is BasketInput.Add.IdMeDiscount.Teacher -> IdMeScope.TEACHER
        is BasketInput.Add.IdMeDiscount.Troop -> IdMeScope.TROOP
        is BasketInput.Add.IdMeDiscount.Responder -> IdMeScope.RESPONDER
        is BasketInput.Add.IdMeDiscount.MedicalProvider -> IdMeScope.MEDICAL_PROVIDER
    }

    /**
     * Product and promotion removals are wrapped in one-element lists and reuse the batch methods,
     * so the behaviour on failure and the logging match the batch calls. The payment instrument
     * branch sends the instrument id and logs it.
     */
    override fun removeFromBasket(input: BasketInput.Remove): Single<BasketSession> = when (input) {
        is BasketInput.Remove.Product -> removeFromBasketProducts(listOf(input))
        is BasketInput.Remove.Promotion -> removePromotionsFromBasket(listOf(input))
        is BasketInput.Remove.PaymentInstrument -> mutate(
            RemoveFromBasketPaymentInstrumentMutation(RemovePaymentInstrumentInBasketInput(paymentInstrumentId = input.id)),
            "removeFromBasketPaymentInstrument", "id" to input.id
        ).map(UacapiImplRemoveFromBasketPaymentInstrumentClosure2)
        // There is no is here: Remove.IdMeDiscount is matched by equality as a single object. Its
        // mutation input takes no arguments, so only the method name is logged.
        BasketInput.Remove.IdMeDiscount -> mutate(
            RemoveFromBasketIdMeDiscountMutation(RemoveIdMeDiscountFromBasketInput()),
            "removeFromBasketIdMeDiscount"
        ).map(UacapiImplRemoveFromBasketIdMeDiscountClosure2)
    }

    /**
     * All listed products go in one mutation as RemoveProductItemInput ids, and an empty list
     * still sends a request with no items. removePromotionsFromBasket below instead needs one
     * request per coupon, run in list order. It fails on an empty list, because lastOrError has no
     * basket to emit when no mutation ran. A failing coupon stops the later ones from being sent,
     * while coupons already removed stay removed.
     */
    override fun removeFromBasketProducts(input: List<BasketInput.Remove.Product>): Single<BasketSession> =
        mutate(
            RemoveFromBasketProductsMutation(RemoveProductItemsFromBasketInput(productItems = input.map { RemoveProductItemInput(it.id) })),
            "removeFromBasketProducts", "products" to input
        ).map(UacapiImplRemoveFromBasketProductsClosure3)

    /**
     * The server removes one coupon a mutation: they go one after the other and the basket of the
     * last one is the result.
     */
    override fun removePromotionsFromBasket(input: List<BasketInput.Remove.Promotion>): Single<BasketSession> =
        Observable.fromIterable(input)
            .concatMapSingle { promotion ->
                mutate(
                    RemoveFromBasketPromotionMutation(RemoveCouponItemFromBasketInput(couponItem = RemoveCouponItemInput(promotion.id))),
                    "removePromotionsFromBasket", "id" to promotion.id
                ).map(UacapiImplRemoveFromBasketPromotionClosure2)
            }
            .lastOrError()

    /**
     * Accepts a basket fragment that may be null. Every updateBasket branch and
     * updateBasketProducts read their basket through here. They follow a safe-call chain from the
     * response data down to the basket fragment, and any missing link passes null on.
     */
    private fun basketOf(basket: Basket?): BasketSession = basket.toBasketSession()

    /**
     * Dispatches on the kind of update, with one mutation per branch. The Input wrapper decides
     * what an unset value means. fromNullable always sends the variable, even as null:
     * useAsBilling, useAsShipping, the commercial pickup value and Update.Klarna's basketId.
     * optional leaves the variable out when null: isGift, giftMessage, the Klarna auth token and
     * Update.PayPal's basketId. The customer info and gift card branches log no inputs, so the
     * e-mail, card number and pin stay out of the log.
     */
    override fun updateBasket(input: BasketInput.Update): Single<BasketSession> = when (input) {
        is BasketInput.Update.CustomerInfo -> mutate(
            UpdateCustomerInfoInBasketMutation(UpdateCustomerInfoInBasketInput(customerInfo = UpdateCustomerInfoInput(input.emailAddress))),
            "updateCustomerInfoInBasket"
        ).map { basketOf(it.data?.updateCustomerInfoInBasket?.basket?.fragments?.basket) }
        is BasketInput.Update.Product -> updateBasketProducts(listOf(input))
        is BasketInput.Update.Shipment -> mutate(
            UpdateShipmentInBasketMutation(
                UpdateShipmentByIdInBasketInput(
                    shipmentId = input.shipmentId,
                    isGift = Input.optional(input.isGift),
                    giftMessage = Input.optional(input.giftMessage)
                )
            ),
            "updateShipmentInBasket", "shipmentId" to input.shipmentId
        ).map { basketOf(it.data?.updateShipmentByIdInBasket?.basket?.fragments?.basket) }
        is BasketInput.Update.ShippingAddress -> mutate(
            UpdateShippingAddressInBasketMutation(
                UpdateShippingAddressByIdInBasketInput(
                    shipmentId = input.shipmentId,
                    useAsBilling = Input.fromNullable(input.useAsBilling),
                    customerAddressId = input.customerAddressId
                )
            ),
            "updateShippingAddressInBasket", "shipmentId" to input.shipmentId, "customerAddressId" to input.customerAddressId
        ).map { basketOf(it.data?.updateShippingAddressByIdInBasket?.basket?.fragments?.basket) }
        is BasketInput.Update.BillingAddress -> mutate(
            UpdateBillingAddressInBasketMutation(
                UpdateBillingAddressByIdInBasketInput(
                    useAsShipping = Input.fromNullable(input.useAsShipping),
                    customerAddressId = input.customerAddressId
                )
            ),
            "updateBillingAddressInBasket", "customerAddressId" to input.customerAddressId
        ).map { basketOf(it.data?.updateBillingAddressByIdInBasket?.basket?.fragments?.basket) }
        is BasketInput.Update.ShippingMethod -> mutate(
            UpdateShippingMethodInBasketMutation(UpdateShippingMethodByIdInBasketShipmentInput(shipmentId = input.shipmentId, shippingMethodId = input.shippingMethodId)),
            "updateShippingMethodInBasket", "shipmentId" to input.shipmentId, "shippingMethodId" to input.shippingMethodId
        ).map { basketOf(it.data?.updateShippingMethodByIdInBasketShipment?.basket?.fragments?.basket) }
        is BasketInput.Update.IsCommercialPickup -> mutate(
            UpdateBasketCommercialPickupMutation(UpdateBasketInput(id = input.basketId, basket = UpdateBasket(cIsCommercialPickup = Input.fromNullable(input.value)))),
            "updateBasketCommercialPickup", "basketId" to input.basketId, "value" to input.value
        ).map { basketOf(it.data?.updateBasket?.basket?.fragments?.basket) }
        is BasketInput.Update.Klarna -> mutate(
            UpdateKlarnaPaymentInstrumentInBasketMutation(
                UpdateKlarnaPaymentInstrumentInput(basketId = Input.fromNullable(input.basketId), paymentData = Input.optional(input.authToken))
            ),
            "updateKlarnaPaymentInstrumentInBasket", "basketId" to input.basketId
        ).map { basketOf(it.data?.updateKlarnaPaymentInstrumentInBasket?.basket?.fragments?.basket) }
        is BasketInput.Update.PayPal -> mutate(
            UpdatePayPalPaymentInstrumentInBasketMutation(
                UpdatePayPalPaymentInstrumentInput(
                    basketId = Input.optional(input.basketId),
                    payPalEmail = input.email,
                    payPalPayerId = input.payerId,
                    payPalToken = input.token
                )
            ),
            "updatePayPalPaymentInstrumentInBasket", "basketId" to input.basketId
        ).map { basketOf(it.data?.updatePayPalPaymentInstrumentInBasket?.basket?.fragments?.basket) }
        is BasketInput.Update.GiftCard -> mutate(
            UpdateGiftCardPaymentInstrumentInBasketMutation(UpdateGiftCardPaymentInstrumentInput(cardNumber = input.cardNumber, pin = input.pin)),
            "updateGiftCardPaymentInstrumentInBasket"
        ).map { basketOf(it.data?.updateGiftCardPaymentInstrumentInBasket?.basket?.fragments?.basket) }
    }

    /**
     * Each product's productId and quantity become one UpdateProductItemInput, and all of them go
     * in a single mutation. A single Update.Product from updateBasket lands here as a one-element
     * list.
     */
    override fun updateBasketProducts(products: List<BasketInput.Update.Product>): Single<BasketSession> =
        mutate(
            UpdateProductItemsInBasketMutation(
                UpdateProductItemsInBasketInput(productItems = products.map { UpdateProductItemInput(id = it.productId, quantity = it.quantity) })
            ),
            "updateBasketProducts", "products" to products
        ).map { basketOf(it.data?.updateProductItemsInBasket?.basket?.fragments?.basket) }

    /**
     * Reads all gift boxes with an argument-free query, logging only the method name.
     */
    override fun getAllGiftBoxes(): Single<GiftBoxesDTO> =
        query(GetGiftBoxesQuery(), "getAllGiftBoxes").map(UacapiImplGetAllGiftBoxesClosure2)

    // checkout

    override fun beginBasketCheckoutPayPal(): Single<Pair<BasketSession, PayPalToken>> =
        mutate(BeginBasketCheckoutPayPalMutation(BeginPayPalCheckoutForBasketInput()), "beginBasketCheckoutPayPal")
            .map(UacapiImplBeginBasketCheckoutPayPalClosure2)

    /**
     * The site id is fixed to AurusSiteId.US and passed through fromNullable, so it is always
     * sent. The mapper reduces the mutation's data to the URL string.
     */
    override fun getAurusSessionUrl(): Single<String> =
        mutate(AurusSessionMutation(AurusSessionInput(siteId = Input.fromNullable(AurusSiteId.US))), "getAurusSessionUrl")
            .map(UacapiImplGetAurusSessionUrlClosure3)

    /**
     * Places the order for the given basket and logs the basket id. The confirmation is produced
     * by the mapper from the mutation's data.
     */
    override fun placeOrder(basketId: String): Single<OrderConfirmationDTO> =
        mutate(PlaceOrderMutation(PlaceOrderFromBasketInput(basketId = basketId)), "placeOrder", "basketId" to basketId)
            .map(UacapiImplPlaceOrderClosure2)

    /**
     * Takes the same input as placeOrder but uses a different mutation, whose mapper yields the
     * parcelable OrderConfirmationDTOV2.
     */
    override fun placeOrderV2(basketId: String): Single<OrderConfirmationDTOV2> =
        mutate(PlaceOrderV2Mutation(PlaceOrderFromBasketInput(basketId = basketId)), "placeOrderV2", "basketId" to basketId)
            .map(UacapiImplPlaceOrderV2Closure2)

    /**
     * Chains two calls: flatMap subscribes to placeOrder only after the customer-info update
     * succeeds, so a failed update places no order. The basket returned by the update is dropped.
     * The order uses the caller's basketId, while the update itself names no basket.
     */
    override fun updateCustomerInfoInBasketAndPlaceOrder(basketId: String, emailAddress: String): Single<OrderConfirmationDTO> =
        updateBasket(BasketInput.Update.CustomerInfo(emailAddress)).flatMap { placeOrder(basketId) }

    // search and browse

    private fun searchV1(
        method: String,
        term: String? = null,
        categoryId: String? = null,
        filterState: String = "",
        sortOption: String = "",
        customRefinements: List<CustomRefinementDTO> = emptyList(),
        after: String = ""
    ): Single<Response<ProductSearchQuery.Data>> = query(
        ProductSearchQuery(
            term = Input.optional(term),
            categoryId = Input.optional(categoryId),
            filterState = Input.optional(filterState.takeIf { it.isNotEmpty() }),
            sortOption = sortOption.orAbsent(),
            customRefinements = customRefinements.toInput(),
            first = Input.fromNullable(UacapiConstants.GRID_PAGING_SIZE),
            after = Input.optional(after.takeIf { it.isNotEmpty() })
        ),
        method, "term" to term, "categoryId" to categoryId, "filterState" to filterState, "sortOption" to sortOption, "after" to after
    )

    /**
     * Unlike searchV1 above, this helper accepts null as well as an empty string for filter state
     * and sort option. Both helpers treat their inputs the same way: they leave out an empty or
     * null filter, sort option or cursor, leave out an empty refinement list, always ask for
     * GRID_PAGING_SIZE results, and log the raw term, category, filter, sort and cursor. For
     * example, after = "" asks without a cursor, while after = "c1" continues after "c1". searchV1
     * feeds ProductSearchQuery, and this one feeds ProductSearchV2Query.
     */
    private fun searchV2(
        method: String,
        term: String? = null,
        categoryId: String? = null,
        filterState: String? = null,
        sortOption: String? = null,
        customRefinements: List<CustomRefinementDTO> = emptyList(),
        after: String = ""
    ): Single<Response<ProductSearchV2Query.Data>> = query(
        ProductSearchV2Query(
            term = Input.optional(term),
            categoryId = Input.optional(categoryId),
            filterState = Input.optional(filterState?.takeIf { it.isNotEmpty() }),
            sortOption = Input.optional(sortOption?.takeIf { it.isNotEmpty() }),
            customRefinements = customRefinements.toInput(),
            first = Input.fromNullable(UacapiConstants.GRID_PAGING_SIZE),
            after = Input.optional(after.takeIf { it.isNotEmpty() })
        ),
        method, "term" to term, "categoryId" to categoryId, "filterState" to filterState, "sortOption" to sortOption, "after" to after
    )

    /**
     * Builds the same term, category, filter, sort and refinement arguments as the search helpers,
     * but with no page size or cursor. It returns sort options and refinements rather than
     * products.
     */
    private fun sortOptionsAndRefinements(
        method: String,
        term: String? = null,
        categoryId: String? = null,
        filterState: String? = null,
        sortOption: String? = null,
        customRefinements: List<CustomRefinementDTO> = emptyList()
    ): Single<Response<GetSearchSortOptionsAndRefinementsQuery.Data>> = query(
        GetSearchSortOptionsAndRefinementsQuery(
            term = Input.optional(term),
            categoryId = Input.optional(categoryId),
            filterState = Input.optional(filterState?.takeIf { it.isNotEmpty() }),
            sortOption = Input.optional(sortOption?.takeIf { it.isNotEmpty() }),
            customRefinements = customRefinements.toInput()
        ),
        method, "term" to term, "categoryId" to categoryId, "filterState" to filterState, "sortOption" to sortOption
    )

    /**
     * A plain term search. Filter, sort, refinements and cursor keep searchV1's empty defaults, so
     * none of them is sent.
     */
    override fun getSearchResults(searchTerm: String): Single<SearchResult> =
        searchV1("getSearchResults", term = searchTerm).map(UacapiImplGetSearchResultsClosure2)

    /**
     * Suggestions for a phrase, read by their own query; the phrase is logged.
     */
    override fun getSearchSuggestions(phrase: String): Single<List<String>> =
        query(SearchSuggestionQuery(phrase), "getSearchSuggestions", "phrase" to phrase).map(UacapiImplGetSearchSuggestionsClosure2)

    /**
     * Passing previousEndCursor as after continues the listing. With an empty cursor, searchV1
     * leaves it out, which makes this the same request as getSortedResultsForSearchTerm.
     */
    override fun getNextPageOfSearchResults(searchTerm: String, previousEndCursor: String, filterState: String, sortOptionId: String): Single<SearchResult> =
        searchV1("getNextPageOfSearchResults", term = searchTerm, filterState = filterState, sortOption = sortOptionId, after = previousEndCursor)
            .map(UacapiImplGetNextPageOfSearchResultsClosure2)

    /**
     * The same request shape as the next-page call, but without a cursor.
     */
    override fun getSortedResultsForSearchTerm(searchTerm: String, filterState: String, sortOption: String): Single<SearchResult> =
        searchV1("getSortedResultsForSearchTerm", term = searchTerm, filterState = filterState, sortOption = sortOption)
            .map(UacapiImplGetSortedResultsForSearchTermClosure2)

    /**
     * Searches a category by id with filter and sort, but with no term, refinements or cursor.
     */
    override fun getSearchResultsForRefinement(categoryId: String, filterState: String, sortOptionId: String): Single<SearchResult> =
        searchV1("getSearchResultsForRefinement", categoryId = categoryId, filterState = filterState, sortOption = sortOptionId)
            .map(UacapiImplGetSearchResultsForRefinementClosure2)

    /**
     * A category search with refinements and a cursor but no sort option. An empty refinement list
     * and an empty cursor are both left out.
     */
    override fun getSearchResultsForCategory(
        categoryId: String,
        customRefinements: List<CustomRefinementDTO>,
        previousEndCursor: String,
        filterState: String
    ): Single<SearchResult> =
        searchV1("getSearchResultsForCategory", categoryId = categoryId, filterState = filterState, customRefinements = customRefinements, after = previousEndCursor)
            .map(UacapiImplGetSearchResultsForCategoryClosure3)

    /**
     * Like getSearchResultsForCategory, but it adds the sort option and sends no cursor.
     */
    override fun getSortedSearchResultsForCategory(
        categoryId: String,
        filterState: String,
        sortOption: String,
        customRefinements: List<CustomRefinementDTO>
    ): Single<SearchResult> =
        searchV1("getSortedSearchResultsForCategory", categoryId = categoryId, filterState = filterState, sortOption = sortOption, customRefinements = customRefinements)
            .map(UacapiImplGetSortedSearchResultsForCategoryClosure3)

    /**
     * The category is passed by name here; it goes in the same category argument as the ids of
     * the other category calls.
     */
    override fun getNextPageOfSearchResultsForCategory(
        categoryName: String,
        previousEndCursor: String,
        filterState: String,
        customRefinements: List<CustomRefinementDTO>,
        sortOptionId: String
    ): Single<SearchResult> =
        searchV1(
            "getNextPageOfSearchResultsForCategory", categoryId = categoryName, filterState = filterState,
            sortOption = sortOptionId, customRefinements = customRefinements, after = previousEndCursor
        ).map(UacapiImplGetNextPageOfSearchResultsForCategoryClosure3)

    /**
     * Sort options and refinements for a term; the category and the refinements stay absent.
     */
    override fun getSearchSortOptionsAndRefinements(term: String, filterState: String, sortOption: String): Single<SearchSortOptionsAndRefinements> =
        sortOptionsAndRefinements("getSearchSortOptionsAndRefinements", term = term, filterState = filterState, sortOption = sortOption)
            .map(UacapiImplGetSearchSortOptionsAndRefinementsClosure2)

    /**
     * The category variant also passes the custom refinements, which are left out when the list is
     * empty.
     */
    override fun getSearchSortOptionsAndRefinementsForCategory(
        categoryId: String,
        filterState: String,
        sortOption: String,
        customRefinements: List<CustomRefinementDTO>
    ): Single<SearchSortOptionsAndRefinements> =
        sortOptionsAndRefinements(
            "getSearchSortOptionsAndRefinementsForCategory", categoryId = categoryId, filterState = filterState,
            sortOption = sortOption, customRefinements = customRefinements
        ).map(UacapiImplGetSearchSortOptionsAndRefinementsForCategoryClosure3)

    /**
     * Reads the term or the category from the SearchInput through the extension properties below,
     * so only one of them is sent. The sort option goes by its id, and a null sort option leaves
     * the variable out.
     */
    override fun getSearchSortOptionsAndRefinementsV3(input: SearchInput, customRefinements: List<CustomRefinementDTO>): Single<SearchSortOptionsAndRefinements> =
        sortOptionsAndRefinements(
            "getSearchSortOptionsAndRefinementsV3", term = input.term, categoryId = input.categoryId,
            filterState = input.filterState, sortOption = input.sortOption?.id, customRefinements = customRefinements
        ).map(UacapiImplGetSearchSortOptionsAndRefinementsV3Closure4)

    /**
     * A term search through searchV2 with an explicit cursor. An empty filter, sort option or
     * cursor is left out.
     */
    override fun getSearchResultsV2(term: String, filterState: String, sortOption: String, cursor: String): Single<SearchResultV2> =
        searchV2("getSearchResultsV2", term = term, filterState = filterState, sortOption = sortOption, after = cursor)
            .map(UacapiImplGetSearchResultsV2Closure2)

    /**
     * Derives the term or category the same way as getSearchSortOptionsAndRefinementsV3 and adds
     * the cursor. For example, Value.Category("c") sends categoryId "c" and no term.
     */
    override fun getSearchResultsV3(input: SearchInput, cursor: String, customRefinements: List<CustomRefinementDTO>): Single<SearchResultV2> =
        searchV2(
            "getSearchResultsV3", term = input.term, categoryId = input.categoryId, filterState = input.filterState,
            sortOption = input.sortOption?.id, customRefinements = customRefinements, after = cursor
        ).map(UacapiImplGetSearchResultsV3Closure4)

    /**
     * A category search through searchV2 with sort option, refinements and cursor, each left out
     * when empty.
     */
    override fun getSearchResultsForCategoryV2(
        categoryId: String,
        filterState: String,
        sortOption: String,
        customRefinements: List<CustomRefinementDTO>,
        cursor: String
    ): Single<SearchResultV2> =
        searchV2(
            "getSearchResultsForCategoryV2", categoryId = categoryId, filterState = filterState, sortOption = sortOption,
            customRefinements = customRefinements, after = cursor
        ).map(UacapiImplGetSearchResultsForCategoryV2Closure3)

    /**
     * Null unless the value is a Term. A Term yields a term and no category, and a Category yields
     * the reverse.
     */
    private val SearchInput.term: String? get() = (value as? SearchInput.Value.Term)?.term
    /**
     * Null unless the value is a Category.
     */
    private val SearchInput.categoryId: String? get() = (value as? SearchInput.Value.Category)?.categoryId

    // product

    override fun getProduct(input: GetProductInput): Single<ProductDTO> = when (input) {
        is GetProductInput.StyleCode ->
            query(GetProductByStyleCodeQuery(input.code), "getProductByStyleCode", "styleCode" to input.code)
                .map(UacapiImplGetProductByStyleCodeClosure4)
        is GetProductInput.UpcCode ->
            query(GetProductByUpcCodeQuery(input.code), "getProductByUpcCode", "upc" to input.code)
                .map(UacapiImplGetProductByUpcCodeClosure3)
    }

    /**
     * A UPC is first looked up for its style code; the details come from the style code.
     */
    override fun getProductV2(input: GetProductInput): Single<ProductDetails?> = when (input) {
        is GetProductInput.StyleCode ->
            query(GetProductByStyleCodeQuery(input.code), "getProductByStyleCodeV2", "styleCode" to input.code)
                .map(UacapiImplGetProductByStyleCodeV2Closure4)
        is GetProductInput.UpcCode ->
            query(GetProductByUpcCodeQuery(input.code), "getProductByUpcCodeV2", "upc" to input.code)
                .map(UacapiImplGetProductByUpcCodeV2Closure3)
                .flatMap { styleCode -> getProductV2(styleCode) }
    }

    /**
     * Reads a master product by style code, and the mapper may yield null.
     */
    override fun getProductDetailByStyleCode(styleCode: String): Single<MasterProduct?> =
        query(GetProductDetailByStyleCodeQuery(styleCode), "getProductDetailByStyleCode", "styleCode" to styleCode)
            .map(UacapiImplGetProductDetailByStyleCodeClosure3)

    /**
     * Wraps each style code as an AlternativeProductIDInput with only style set and sends all of
     * them in one query. The result list allows a null entry for each code.
     */
    override fun getProductListByStyleCodes(styleCodes: List<String>): Single<List<ProductDTO?>> =
        query(
            GetProductListByStyleCodesQuery(styleCodes.map { AlternativeProductIDInput(style = Input.fromNullable(it)) }),
            "getProductListByStyleCodes", "styleCodes" to styleCodes
        ).map(UacapiImplGetProductListByStyleCodesClosure4)

    /**
     * Uses the same per-code wrapping as getProductListByStyleCodes, read through the summary
     * query instead.
     */
    override fun getProductSummaryListByStyleCodes(styleCodes: List<String>): Single<List<ProductSummaryDTO?>> =
        query(
            GetProductSummaryListByStyleCodesQuery(styleCodes.map { AlternativeProductIDInput(style = Input.fromNullable(it)) }),
            "getProductSummaryListByStyleCodes", "styleCodes" to styleCodes
        ).map(UacapiImplGetProductSummaryListByStyleCodesClosure4)

    /**
     * Asks the RECOMMENDER_PRODUCT recommender about a single id, the style code, with idType
     * STYLE.
     */
    override fun getProductRecommendationsByStyleCodeV3(styleCode: String): Single<List<ProductRecommendation>> =
        query(
            GetProductRecommendationsByStyleCodeQuery(
                ProductRecommendationInput(recommenderName = RECOMMENDER_PRODUCT, ids = listOf(styleCode), idType = RecommendationInputIdType.STYLE)
            ),
            "getProductRecommendationsByStyleCodeV3", "styleCode" to styleCode
        ).map(UacapiImplGetProductRecommendationsByStyleCodeV3Closure2)

    /**
     * Asks the RECOMMENDER_GENERIC recommender with an empty id list and idType CATEGORY.
     */
    override fun getProductRecommendationsV3(): Single<List<ProductRecommendation>> =
        query(
            GetGenericProductRecommendationsQuery(
                ProductRecommendationInput(recommenderName = RECOMMENDER_GENERIC, ids = emptyList(), idType = RecommendationInputIdType.CATEGORY)
            ),
            "getProductRecommendationsV3"
        ).map(UacapiImplGetProductRecommendationsV3Closure2)

    /**
     * Size charts from their query; the mapper may yield null instead of a list.
     */
    override fun getSizeChartsData(): Single<List<SizeChartDTO>?> =
        query(GetUnstableSizeChartsQuery(), "getSizeChartsData").map(UacapiImplGetSizeChartsDataClosure2)

    /**
     * Size preference options from an argument-free query.
     */
    override fun getSizePreferenceOptions(): Single<List<SizePreferenceOption>> =
        query(GetSizePreferenceOptionsQuery(), "getSizePreferenceOptions").map(UacapiImplGetSizePreferenceOptionsClosure2)

    // customer

    override fun getCustomer(): Single<Customer> =
        query(GetCustomerQuery(), "getCustomer").map(UacapiImplGetCustomerClosure2)

    /**
     * Sends the address with the preferred flag and logs only that flag, so address details stay
     * out of the log. The mapper yields a customer and address pair that may hold nulls, and
     * requireBoth turns a missing half into a parsing error.
     */
    override fun createCustomerAddress(customerAddress: AddressDTO, isPreferredShippingAddress: Boolean): Single<Pair<CustomerDTO, AddressDTO>> =
        mutate(
            CreateCustomerAddressMutation(CreateCustomerAddressInput(address = customerAddress.toAddressInput(isPreferredShippingAddress))),
            "createCustomerAddress", "isPreferredShippingAddress" to isPreferredShippingAddress
        ).map(UacapiImplCreateCustomerAddressClosure3).map { it.requireBoth() }

    /**
     * The same flow as createCustomerAddress, with the mapping written inline. The customer comes
     * from the payload's viewer, and the address comes from its addressWithAlternatives fragment.
     * Any missing link in either chain makes that half null.
     */
    override fun updateCustomerAddress(addressIdToUpdate: String, updatedAddress: AddressDTO, isPreferredShippingAddress: Boolean): Single<Pair<CustomerDTO, AddressDTO>> =
        mutate(
            UpdateCustomerAddressMutation(UpdateCustomerAddressInput(id = addressIdToUpdate, address = updatedAddress.toAddressInput(isPreferredShippingAddress))),
            "updateCustomerAddress", "addressIdToUpdate" to addressIdToUpdate, "isPreferredShippingAddress" to isPreferredShippingAddress
        ).map { response ->
            val payload = response.data?.updateCustomerAddress
            Pair<CustomerDTO?, AddressDTO?>(
                payload?.viewer?.fragments?.customer?.toCustomerDTO(),
                payload?.address?.fragments?.addressWithAlternatives?.toAddressDTO()
            ).requireBoth()
        }

    /**
     * Fails the call when either half is null; for example, (customer, null) throws
     * UacapiParsingException, whose message carries the pair's text. Because it is thrown in a map
     * after logOnEvents, the error hook there does not see it, but subscribers still get it as an
     * error.
     */
    private fun Pair<CustomerDTO?, AddressDTO?>.requireBoth(): Pair<CustomerDTO, AddressDTO> {
        val (customer, address) = this
        if (customer == null || address == null) throw UacapiParsingException("Parsing customer address:$this")
        return customer to address
    }

    /**
     * Fills the required address fields with an empty string when they are null, and the country
     * code with "US". address2, postBox and stateCode are left out when null, and preferred is
     * always sent. For example, a null city goes as "", while a null stateCode is not sent.
     */
    private fun AddressDTO.toAddressInput(isPreferredShippingAddress: Boolean) = AddressInput(
        address1 = address1.orEmpty(),
        address2 = Input.optional(address2),
        city = city.orEmpty(),
        countryCode = countryCode ?: "US",
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        postBox = Input.optional(postBox),
        postalCode = postalCode.orEmpty(),
        stateCode = Input.optional(stateCode),
        preferred = Input.fromNullable(isPreferredShippingAddress)
    )

    /**
     * Deletes a saved address by id, and the mapper returns the customer as the mutation reports
     * it afterwards.
     */
    override fun deleteCustomerAddress(addressId: String): Single<Customer> =
        mutate(DeleteCustomerAddressMutation(DeleteCustomerAddressInput(id = addressId)), "deleteCustomerAddress", "addressId" to addressId)
            .map(UacapiImplDeleteCustomerAddressClosure2)

    /**
     * Deletes a saved payment instrument by id, and the mapper returns the updated customer.
     */
    override fun deleteSavedPaymentInstrument(paymentInstrumentId: String): Single<Customer> =
        mutate(
            DeleteCustomerPaymentInstrumentMutation(DeleteCustomerPaymentInstrumentInput(id = paymentInstrumentId)),
            "deleteSavedPaymentInstrument", "paymentInstrumentId" to paymentInstrumentId
        ).map(UacapiImplDeleteSavedPaymentInstrumentClosure2)

    /**
     * Every profile field goes through Input.optional, so a null field is left out instead of
     * being sent as null. Gender goes by its enum name through Gender.safeValueOf. A birthday is
     * built only when month and day are both set; for example, month 3 with a null day sends no
     * birthday at all. No inputs are logged, so names, phone and postal code stay out of the log.
     */
    override fun updateCustomerProfile(customerProfile: CustomerDTO): Single<Customer> =
        mutate(
            UpdateCustomerProfileMutation(
                UpdateCustomerProfileInput(
                    profile = CustomerProfileInput(
                        firstName = Input.optional(customerProfile.firstName),
                        lastName = Input.optional(customerProfile.lastName),
                        phone = Input.optional(customerProfile.phone),
                        postalCode = Input.optional(customerProfile.postalCode),
                        gender = Input.optional(customerProfile.gender?.let { Gender.safeValueOf(it.name) }),
                        birthday = Input.optional(
                            customerProfile.birthdayMonth?.let { month -> customerProfile.birthdayDay?.let { day -> BirthdayInput(month, day) } }
                        )
                    )
                )
            ),
            "updateCustomerProfile"
        ).map { it.data?.updateCustomerProfile?.viewer?.fragments?.customer.toCustomer() }

    /**
     * Maps the viewer's customer fragment with toCustomer, which also receives null when any link
     * in the chain is missing.
     */
    override fun unEnrollCustomerFromLoyalty(): Single<Customer> =
        mutate(UnEnrollCustomerFromLoyaltyMutation(), "unEnrollCustomerFromLoyalty")
            .map { it.data?.unEnrollCustomerFromLoyalty?.viewer?.fragments?.customer.toCustomer() }

    /**
     * ignoreElement drops the response, so the Completable only completes or fails. Both values go
     * through fromNullable and are always sent, but only the source code is logged, not the
     * e-mail.
     */
    override fun subscribeCustomerToNewsletter(emailAddress: String, sfmcSourceCode: String): Completable =
        mutate(
            SubscribeToNewsletterMutation(SubscribeToNewsletterInput(email = Input.fromNullable(emailAddress), sourceCode = Input.fromNullable(sfmcSourceCode))),
            "subscribeCustomerToNewsletter", "sfmcSourceCode" to sfmcSourceCode
        ).ignoreElement()

    /**
     * Creates a contact for the given key and logs the key; the mapper reduces the result to a
     * Boolean.
     */
    override fun createSfmcContact(contactKey: String): Single<Boolean> =
        mutate(CreateSfmcContactMutation(CreateSfmcContactInput(contactKey = Input.fromNullable(contactKey))), "createSfmcContact", "contactKey" to contactKey)
            .map(UacapiImplCreateSfmcContactClosure2)

    /**
     * The mapper is constructed with the store code, so it receives the code along with each
     * response.
     */
    override fun getStore(storeCode: String): Single<StoreDTO> =
        query(GetStoreQuery(storeCode), "getStore", "storeCode" to storeCode).map(UacapiImplGetStoreClosure2(storeCode))

    // orders and returns

    override fun getOrder(orderNumber: String): Single<OrderDetailDTO?> =
        query(GetOrderQuery(orderNumber), "getOrder", "orderNumber" to orderNumber).map(UacapiImplGetOrderClosure2)

    /**
     * Guest orders are looked up by SITE_ID, order number and e-mail. Only the order number is
     * logged.
     */
    override fun getGuestOrder(orderNumber: String, email: String): Single<OrderDetailDTO?> =
        query(
            GetGuestOrderQuery(OIS_GuestOrderInput(siteId = SITE_ID, orderNumber = orderNumber, email = email)),
            "getGuestOrder", "orderNumber" to orderNumber
        ).map(UacapiImplGetGuestOrderClosure2)

    /**
     * An empty cursor is left out of the query; any other value is sent as the cursor to continue
     * after.
     */
    override fun getOrderHistory(previousEndCursor: String): Single<TransactionHistory> =
        query(GetOrderHistoryQuery(Input.optional(previousEndCursor.takeIf { it.isNotEmpty() })), "getOrderHistory", "previousEndCursor" to previousEndCursor)
            .map(UacapiImplGetOrderHistoryClosure2)

    /**
     * The app's reason is translated by toCancelReason, and comments are left out when null. The
     * order number and reason are logged.
     */
    override fun cancelOrder(orderNumber: String, reason: CancelOrderReason, comments: String?): Single<Boolean> =
        mutate(
            CancelOrderMutation(CancelOrderInput(orderNumber = orderNumber, reason = reason.toCancelReason(), comments = Input.optional(comments))),
            "cancelOrder", "orderNumber" to orderNumber, "reason" to reason
        ).map(UacapiImplCancelOrderClosure2)

    /**
     * An exhaustive when over the app's enum, so a new CancelOrderReason without a branch stops
     * compiling.
     */
    private fun CancelOrderReason.toCancelReason(): CancelReason = when (this) {
        // The one reason whose constant name differs between the two enums.
        CancelOrderReason.CHANGED_MIND -> CancelReason.CUSTOMER_CHANGED_MIND
        CancelOrderReason.WRONG_ITEM_ORDERED -> CancelReason.WRONG_ITEM_ORDERED
        CancelOrderReason.INCORRECT_SHIPPING_ADDRESS -> CancelReason.INCORRECT_SHIPPING_ADDRESS
        CancelOrderReason.FORGOT_GIFT_CARD_OR_PROMO_CODE -> CancelReason.FORGOT_GIFT_CARD_OR_PROMO_CODE
        CancelOrderReason.OTHER -> CancelReason.OTHER
    }

    /**
     * Reads a return's detail by its number, and the mapper may yield null.
     */
    override fun getReturnDetail(rmaNumber: String): Single<ReturnDetailDTO?> =
        query(GetReturnQuery(rmaNumber), "getReturnDetail", "rmaNumber" to rmaNumber).map(UacapiImplGetReturnDetailClosure2)

    /**
     * The same cursor handling as getOrderHistory, through the return history query.
     */
    override fun getReturnHistory(previousEndCursor: String): Single<TransactionHistory> =
        query(GetReturnHistoryQuery(Input.optional(previousEndCursor.takeIf { it.isNotEmpty() })), "getReturnHistory", "previousEndCursor" to previousEndCursor)
            .map(UacapiImplGetReturnHistoryClosure2)

    /**
     * The request is converted by toItemizedRmaInput, and only its order number is logged. The
     * mapper may yield null.
     */
    override fun createItemizedRma(rmaRequest: RmaRequest): Single<String?> =
        mutate(CreateItemizedRmaMutation(rmaRequest.toItemizedRmaInput()), "createItemizedRma", "orderNumber" to rmaRequest.orderNumber)
            .map(UacapiImplCreateItemizedRmaClosure3)

    /**
     * The guest variant, converted by toGuestItemizedRmaInput and logged the same way.
     */
    override fun createGuestItemizedRma(rmaRequest: RmaRequest): Single<String?> =
        mutate(CreateGuestItemizedRmaMutation(rmaRequest.toGuestItemizedRmaInput()), "createGuestItemizedRma", "orderNumber" to rmaRequest.orderNumber)
            .map(UacapiImplCreateGuestItemizedRmaClosure3)

    // saved items

    override fun getWishlist(previousEndCursor: String?): Single<WishlistSession> =
        query(GetWishlistQuery(UacapiConstants.PAGING_SIZE, Input.optional(previousEndCursor)), "getWishlist", "previousEndCursor" to previousEndCursor)
            .map(UacapiImplGetWishlistClosure2)

    /**
     * Asks for GRID_PAGING_SIZE ids and leaves out an empty cursor. getWishlist above uses
     * PAGING_SIZE and passes its nullable cursor through Input.optional alone. There, a null is
     * left out but an empty string is sent as it is.
     */
    override fun getWishlistIds(previousEndCursor: String): Single<WishlistCacheData> =
        query(
            GetWishlistIdsQuery(UacapiConstants.GRID_PAGING_SIZE, Input.optional(previousEndCursor.takeIf { it.isNotEmpty() })),
            "getWishlistIds", "previousEndCursor" to previousEndCursor
        ).map(UacapiImplGetWishlistIdsClosure2)

    /**
     * Adds the product with quantity 1. The mutation also takes GRID_PAGING_SIZE, the same size
     * getWishlistIds asks for, and its result maps to the same WishlistCacheData type.
     */
    override fun addToWishlistProduct(productId: String): Single<WishlistCacheData> =
        mutate(
            AddToWishlistProductMutation(AddProductToWishListInput(productListItem = ProductListItemInput(productId, 1)), UacapiConstants.GRID_PAGING_SIZE),
            "addToWishlistProduct", "productId" to productId
        ).map(UacapiImplAddToWishlistProductClosure2)

    /**
     * Removes by product id, with the same page size and result type as adding.
     */
    override fun removeFromWishlistProduct(productId: String): Single<WishlistCacheData> =
        mutate(
            RemoveFromWishlistProductMutation(RemoveItemFromWishListInput(productListItem = RemoveWishListItemInput(productId)), UacapiConstants.GRID_PAGING_SIZE),
            "removeFromWishlistProduct", "productId" to productId
        ).map(UacapiImplRemoveFromWishlistProductClosure2)

    // loyalty

    override fun checkLoyaltyEligibility(postalCode: String): Single<ZipCodeDto> =
        query(CheckEligibilityForLoyaltyQuery(postalCode), "checkLoyaltyEligibility", "postalCode" to postalCode)
            .map(UacapiImplCheckLoyaltyEligibilityClosure1x3)

    /**
     * Joins the wait list by e-mail and postal code; only the postal code is logged.
     */
    override fun joinWaitList(emailId: String, postalCode: String): Single<Boolean> =
        mutate(JoinWaitListMutation(JoinLoyaltyWaitListInput(email = emailId, postalCode = postalCode)), "joinWaitList", "postalCode" to postalCode)
            .map(UacapiImplJoinWaitListClosure2)

    /**
     * Each of the three channel values is left out when null, and all three are logged.
     */
    override fun enrollCustomerIntoLoyalty(channel: String?, subChannel: String?, subChannelDetail: String?): Single<LoyaltyUserDto?> =
        mutate(
            EnrollCustomerIntoLoyaltyMutation(
                EnrollCustomerIntoLoyaltyInput(Input.optional(channel), Input.optional(subChannel), Input.optional(subChannelDetail))
            ),
            "enrollCustomerIntoLoyalty", "channel" to channel, "subChannel" to subChannel, "subChannelDetail" to subChannelDetail
        ).map(UacapiImplEnrollCustomerIntoLoyaltyClosure3)

    /**
     * The page number goes straight into the query and is logged; the mapper may yield null.
     */
    override fun getLoyaltyPointsData(pageNumber: Int): Single<LoyaltyPointsDataDto?> =
        query(GetLoyaltyPointsDataQuery(pageNumber), "getLoyaltyPointsData", "pageNumber" to pageNumber)
            .map(UacapiImplGetLoyaltyPointsDataClosure3)

    /**
     * Claims a reward by its numeric id, which is logged; the mapper reduces the result to a
     * String.
     */
    override fun claimOfflineReward(rewardId: Int): Single<String> =
        mutate(
            ClaimDiscountCouponWithRewardPointsMutation(LoyaltyClaimDiscountCouponInput(rewardId = rewardId)),
            "claimOfflineReward", "rewardId" to rewardId
        ).map(UacapiImplClaimOfflineRewardClosure3)

    /**
     * Reads the rewards available to claim, and the mapper may yield null.
     */
    override fun getRewards(): Single<AvailableRewardsDto?> =
        query(AvailableRewardsToClaimQuery(), "getRewards").map(UacapiImplGetRewardsClosure2)

    /**
     * Always asks for a pass for the ANDROID platform.
     */
    override fun generateUacfIdWalletPass(): Single<UacfIdWalletToken> =
        mutate(GenerateUacfIdWalletPassMutation(GenerateUacfIdWalletPassInput(WalletDevicePlatform.ANDROID)), "generateUacfIdWalletPass")
            .map(UacapiImplGenerateUacfIdWalletPassClosure2)

    companion object {
        // The site id sent with every guest order lookup.
        private const val SITE_ID = "US"
        // The recommender name for style-code recommendations.
        private const val RECOMMENDER_PRODUCT = "product-detail"
        // The recommender name for recommendations requested without ids.
        private const val RECOMMENDER_GENERIC = "generic"
    }
}
