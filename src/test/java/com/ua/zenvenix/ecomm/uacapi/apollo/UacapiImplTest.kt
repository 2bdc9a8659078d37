/*
 * Tests UacapiImpl group by group against one local server. Responses are queued in order with
 * answer, one per call. After a call, request() reads the next recorded request so the test can
 * check the operation name and variables. Requests are recorded in arrival order, so checking a
 * later request means first taking the earlier ones. The basket and customer JSON fixtures are
 * shared, and some tests derive variants from them by string replacement.
 */
package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.ApolloClient
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemsResultDTO
import com.ua.zenvenix.ecomm.dto.search.SearchResultV2
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.models.CancelOrderReason
import com.ua.zenvenix.ecomm.models.GetProductInput
import com.ua.zenvenix.ecomm.models.HistoryItem
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

/**
 * Each group of Uacapi calls through UacapiImpl, the generated Apollo models and the mappers,
 * against a local server answering JSON shaped by src/main/graphql/uacapi.
 */
@RunWith(RobolectricTestRunner::class)
class UacapiImplTest {

    /**
     * Created here but started in setUp, so each test's instance binds a free loopback port before
     * the client is built from its URL.
     */
    private val server = MockWebServer()
    private lateinit var uacapi: UacapiImpl

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        uacapi = UacapiImpl(ApolloClient.builder().serverUrl(server.url("/graphql")).okHttpClient(OkHttpClient()).build())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Wraps the given JSON as the data field of a GraphQL response and queues it for the next
     * request.
     */
    private fun answer(data: String) = server.enqueue(MockResponse().setBody("""{"data":$data}"""))

    /** The operation name and variables of the next request the server got. */
    private fun request(): Pair<String, JSONObject> {
        // takeRequest blocks until a request has arrived and returns requests in arrival order.
        // The body is the JSON the client posted, with operationName and variables at its top
        // level.
        val body = JSONObject(server.takeRequest().body.readUtf8())
        return body.getString("operationName") to body.getJSONObject("variables")
    }

    /**
     * The single line item asks for quantity 3 while its limit is 2. The limit-exceeded list names
     * it with a correct quantity of 2 and an excess of 1, so this basket exercises the over-limit
     * flags. Its order total is 80.5.
     */
    private val basket = """{"__typename":"Basket","id":"b1","currency":"USD","idMeScope":null,"isCommercialPickup":true,
        "uiHints":{"__typename":"BasketUiHints","promoCodeHide":true},"limitExceededItems":[{"__typename":"LimitExceededItem","itemId":"li1","correctQuantity":2,"limitExceededBy":1}],
        "productItems":{"__typename":"ProductItemsConnection","totalCount":3,"products":[{"__typename":"ProductItemEdge","item":{"__typename":"ProductItem","id":"li1","quantity":3,
          "productPrices":{"__typename":"ProductItemPrices","totalAfterOrderDiscount":75.0},"priceAdjustments":[],
          "productDetail":{"__typename":"VariantProduct","id":"p1","style":"1361379","sku":"1361379-001-MD","lineItemQuantityLimit":2,"copy":{"__typename":"ProductCopy","name":"Tee"}}}}]},
        "couponItems":[{"__typename":"CouponItem","id":"c1","code":"SAVE","statusCode":"APPLIED","valid":true}],"orderPriceAdjustments":[],
        "totals":{"__typename":"BasketTotals","orderTotal":80.5},"shipments":[],"paymentInstruments":[]}"""

    /**
     * A registered, VIP, loyalty-enrolled customer with one address.
     */
    private val customer = """{"__typename":"RegisteredCustomer","id":"u1","authType":"REGISTERED","email":"a@b.c","isVIP":true,"gender":"FEMALE",
        "loyalty":{"__typename":"CustomerLoyalty","status":"ENROLLED"},"addresses":{"__typename":"CustomerAddressesConnection","edges":[
          {"__typename":"CustomerAddressEdge","node":{"__typename":"CustomerAddress","id":"a1","city":"Baltimore","stateCode":"MD"}}]}}"""

    @Test
    fun configurationAndContent() {
        answer("""{"configuration":{"__typename":"Configuration","commerce":{"__typename":"CommerceConfiguration",
            "featureFlags":{"__typename":"FeatureFlags","isLoyaltyEnabled":true},"features":{"__typename":"Features","categoryDataSource":1}}}}""")
        val flags = uacapi.getFeatureFlags().blockingGet()
        // isLoyaltyEnabled comes straight from the flags, a categoryDataSource of 1 is expected to
        // set isConstructorBrowseEnabled, and the absent wallet flag reads false.
        assertTrue(flags.isLoyaltyEnabled && flags.isConstructorBrowseEnabled && !flags.isWalletPassEnabled)

        answer("""{"universalLinkTranslation":{"__typename":"UniversalLinkTranslation","categoryId":"mens-shoes","refinements":[
            {"__typename":"UniversalLinkRefinement","attributeId":"prefn1","values":["c_size"]},
            {"__typename":"UniversalLinkRefinement","attributeId":"prefv1","values":["9","10"]}]}}""")
        // The result destructures into the category id and the refinements. The prefn1/prefv1 pair
        // is expected to merge into one refinement whose attribute is the prefn1 value and whose
        // values are the prefv1 list.
        val (categoryId, refinements) = uacapi.getUniversalLinkTranslatedUrl("https://shop.example/c/mens-shoes?prefn1=c_size").blockingGet()
        assertEquals("mens-shoes", categoryId)
        assertEquals("c_size" to listOf("9", "10"), refinements.single().let { it.attributeId to it.values })
        // The first request() takes the feature-flag query still recorded on the server, so the
        // second reads the translation query.
        request()
        assertEquals("GetUniversalLinkTranslationQuery", request().first)

        answer("""{"contentAssets":[{"__typename":"ContentAsset","name":"hero"},{"__typename":"ContentAsset","name":""}]}""")
        // The asset with an empty name is left out of the list.
        assertEquals(listOf("hero"), uacapi.getContentAssets().blockingGet())

        answer("""{"contentAssets":[{"__typename":"ContentAsset","body":"{\"videos\":[{\"title\":\"Run\",\"subTitle\":\"1\",\"videoAssetId\":\"v1\",\"thumbnailAssetId\":\"t1\"}]}"}]}""")
        // The asset body is itself a JSON string, which is parsed into the video series.
        assertEquals("v1", uacapi.getVideoSeries("cta").blockingGet()!!.single().videoAssetId)
    }

    @Test
    fun basket() {
        answer("""{"viewer":{"__typename":"RegisteredCustomer","basket":$basket}}""")
        // getBasket returns a wider type, which is cast here to the full BasketDTO.
        val dto = uacapi.getBasket().blockingGet() as BasketDTO
        assertEquals("b1", dto.id)
        assertEquals(80.5, dto.amounts.orderTotal, 0.0)
        val line = dto.lineItems.single()
        // The product's available quantity is 2, the limit, while the line asks for 3.
        assertEquals("1361379-001-MD" to 2, line.product.sku to line.product.availableQuantity)
        assertTrue(line.isLimitExceeded && dto.hasLimitExceededItems && dto.uiHints.promoCodeHide && dto.isCommercialPickup)
        assertEquals("SAVE", dto.firstAppliedCoupon!!.code)
        // Consumes the basket query's request, so the mutation's request is the next one taken.
        request()

        answer("""{"addCouponItemToBasket":{"__typename":"BasketPayload","basket":$basket}}""")
        uacapi.addToBasket(BasketInput.Add.PromoCode("SAVE")).blockingGet()
        val (operation, variables) = request()
        assertEquals("AddToBasketPromotionMutation", operation)
        // The promo code is sent as input.couponItem.code of AddToBasketPromotionMutation.
        assertEquals("SAVE", variables.getJSONObject("input").getJSONObject("couponItem").getString("code"))

        answer("""{"removeProductItemsFromBasket":{"__typename":"BasketPayload","basket":null}}""")
        // A payload with a null basket is mapped to the NoBasketCreated result.
        assertEquals("NoBasketCreated", uacapi.removeFromBasket(BasketInput.Remove.Product("li1")).blockingGet().javaClass.simpleName)
        // The removed line is sent by its item id inside input.productItems.
        assertEquals("li1", request().second.getJSONObject("input").getJSONArray("productItems").getJSONObject(0).getString("id"))

        answer("""{"updateShippingMethodByIdInBasketShipment":{"__typename":"BasketPayload","basket":$basket}}""")
        uacapi.updateBasket(BasketInput.Update.ShippingMethod("s1", "ground")).blockingGet()
        // The chosen shipping method is sent as input.shippingMethodId.
        assertEquals("ground", request().second.getJSONObject("input").getString("shippingMethodId"))

        answer("""{"giftBoxes":[{"__typename":"VariantProduct","id":"g1","style":"9000","sku":"9000-1","inventory":{"__typename":"ProductInventory","stockLevel":5}}]}""")
        assertEquals("9000-1", uacapi.getAllGiftBoxes().blockingGet().products.single().sku)
    }

    @Test
    fun basketPaymentsAndCouponsByKind() {
        val payments = """[{"__typename":"GiftCardPaymentInstrument","id":"g","amount":30.0,"cardNumber":"6006","availableBalance":5.0,"paymentMethod":{"__typename":"PaymentMethod","paymentProcessor":"FIRST_DATA"}},
            {"__typename":"PayPalPaymentInstrument","id":"p","amount":50.5,"payPalToken":"EC-1","payPalTokenExpiration":"2030-01-02T03:04:05.000Z","paymentMethod":{"__typename":"PaymentMethod","paymentProcessor":"PAY_PAL"}},
            {"__typename":"VipPaymentInstrument","id":"x","amount":1.0,"paymentMethod":{"__typename":"PaymentMethod","paymentProcessor":"APPLE_PAY"}}]"""
        val coupons = """[{"__typename":"CouponItem","id":"c1","code":"SAVE","statusCode":"APPLIED","valid":true},
            {"__typename":"CouponItem","id":"c2","code":"OLD","statusCode":"COUPON_CODE_UNKNOWN","valid":false},
            {"__typename":"CouponItem","id":"c3","code":"LATER","statusCode":"NO_APPLICABLE_PROMOTION","valid":true}]"""
        // Builds a variant of the shared basket. The empty paymentInstruments array is replaced by
        // three instruments, and the lazy regex swaps out the fixture's coupon array. That array
        // holds no nested brackets, so its first closing bracket ends the match.
        answer("""{"viewer":{"__typename":"GuestCustomer","basket":${basket.replace("\"paymentInstruments\":[]", "\"paymentInstruments\":$payments").replace(Regex("\"couponItems\":\\[.*?]"), "\"couponItems\":$coupons")}}}""")
        val dto = uacapi.getBasket().blockingGet() as BasketDTO
        // The VIP instrument's APPLE_PAY processor maps to UNSUPPORTED, while the other two keep
        // their processor names.
        assertEquals(listOf("FIRST_DATA", "PAY_PAL", "UNSUPPORTED"), dto.paymentMethods.map { it.type })
        // Gift cards cover 30.0 of the 80.5 total, leaving a net total of 50.5.
        assertEquals(30.0 to 50.5, dto.orderTotalCoveredByGiftCards to dto.netTotal)
        // The PayPal token expiration string is parsed into a Date whose epoch milliseconds match
        // the asserted value.
        assertEquals(1893553445000L, dto.paypalPaymentMethod!!.payPal!!.tokenExpiration!!.time)
        // c2, invalid with an unknown code, is dropped. c3 is valid but not applied, which is what
        // hasValidNonAppliedPromoCode detects.
        assertEquals(listOf("c1", "c3"), dto.coupons.map { it.id })
        assertTrue(dto.hasValidNonAppliedPromoCode())
    }

    @Test
    fun checkout() {
        answer("""{"beginPayPalCheckoutForBasket":{"__typename":"BeginPayPalCheckoutPayload","basket":$basket,"payPalToken":"EC-1"}}""")
        // The PayPal begin call yields the basket session and the token together.
        val (session, token) = uacapi.beginBasketCheckoutPayPal().blockingGet()
        assertEquals("b1" to "EC-1", (session as BasketDTO).id to token.token)

        answer("""{"getAurusSession":{"__typename":"AurusSession","iFrameUrl":"https://pay.example/frame"}}""")
        assertEquals("https://pay.example/frame", uacapi.getAurusSessionUrl().blockingGet())

        // The receipt is made from the basket fixture by replacing its type and id with an order
        // number and statuses. noOfLineItems of 3 matches both the fixture's totalCount and its
        // item's quantity.
        answer("""{"placeOrderFromBasket":{"__typename":"PlaceOrderPayload","order":${basket.replace("\"Basket\",\"id\":\"b1\"", "\"OrderReceipt\",\"id\":\"o1\",\"orderNo\":\"UA-1\",\"status\":\"NEW\",\"paymentStatus\":\"PAID\"")}}}""")
        val confirmation = uacapi.placeOrder("b1").blockingGet()
        assertEquals("UA-1" to 3, confirmation.orderNo to confirmation.noOfLineItems)

        answer("""{"placeOrderFromBasket":{"__typename":"PlaceOrderPayload","order":{"__typename":"OrderReceipt","orderNo":"UA-2","shipments":[],"orderPriceAdjustments":[],
            "paymentInstruments":[{"__typename":"GiftCardPaymentInstrument","amount":10.0,"paymentMethod":{"__typename":"PaymentMethod","paymentProcessor":"FIRST_DATA"}}],
            "productItems":{"__typename":"ProductItemsConnection","edges":[]}}}}""")
        // placeOrderV2 maps a minimal receipt, and its gift card instrument becomes
        // OrderPaymentMethod.GiftCard with the amount kept.
        val v2 = uacapi.placeOrderV2("b1").blockingGet()
        assertEquals("UA-2", v2.orderNumber)
        assertEquals(10.0, (v2.paymentMethods.single() as com.ua.zenvenix.ecomm.dto.order.OrderPaymentMethod.GiftCard).amount, 0.0)
    }

    @Test
    fun searchAndBrowse() {
        val hit = """{"__typename":"MasterProductSearchHit","product":{"__typename":"MasterProduct","id":"p1"},"style":"1361379","productName":"Tee","currency":"USD",
            "orderable":true,"giftCardType":"NONE","prices":{"__typename":"PricesRollup","list":{"__typename":"PriceRange","min":20.0,"max":25.0}},
            "colors":[{"__typename":"ProductColor","color":"001","hex":"#000000","assets":{"__typename":"ProductAssets","images":[{"__typename":"AssetDetail","assetName":"a","recipeCode":"r"}]}}]}"""
        // One search page reused by the three search calls below; its totalCount is 41 while only
        // one hit is returned.
        val page = """{"__typename":"ProductSearchResult","totalCount":41,"count":1,"pageInfo":{"__typename":"PageInfo","endCursor":"c20","hasNextPage":true,"hasPreviousPage":false},
            "edges":[{"__typename":"ProductSearchEdge","cursor":"c1","node":$hit}],"sortingOptions":[{"__typename":"SortingOption","id":"newest","label":"Newest","selected":true}],
            "refinementAttributes":[{"__typename":"RefinementAttribute","attributeId":"c_size","label":"Size","values":[{"__typename":"RefinementValue","filterState":"s=M","label":"M","description":"","selected":false,"hitCount":4}]}]}"""
        answer("""{"searchProducts":$page}""")
        // The four arguments are sent as the term, after, filterState and sortOption variables, in
        // that order.
        val results = uacapi.getNextPageOfSearchResults("tee", "c0", "s=M", "newest").blockingGet() as SearchResultsDTO
        assertEquals(listOf("1361379"), results.products.map { it.styleCode })
        assertEquals("c20" to "newest", results.pageInfo!!.endCursor to results.sortOptions.single().id)
        val variables = request().second
        assertEquals(listOf("tee", "c0", "s=M", "newest"), listOf("term", "after", "filterState", "sortOption").map { variables.getString(it) })

        answer("""{"searchProducts":$page}""")
        // The V2 category search returns Results holding the total count and products identified
        // by the master product id, and the category id goes into the variables.
        val v2 = uacapi.getSearchResultsForCategoryV2("mens", "", "", emptyList(), "").blockingGet() as SearchResultV2.Results
        assertEquals(41 to "p1", v2.totalCount to v2.products.single().id)
        assertEquals("mens", request().second.getString("categoryId"))

        answer("""{"searchProducts":$page}""")
        val refinements = uacapi.getSearchSortOptionsAndRefinements("tee", "", "").blockingGet()
        assertEquals("c_size" to "M", refinements.refinements.single().let { it.attributeId to it.values.single().label })
        // Takes the third search request, leaving no recorded request before the suggestions call.
        request()

        answer("""{"searchSuggestions":{"__typename":"SearchSuggestions","phrases":{"__typename":"SearchPhrasesConnection","edges":[
            {"__typename":"SearchPhraseEdge","node":{"__typename":"SearchPhrase","phrase":"tee shirt"}},{"__typename":"SearchPhraseEdge","node":{"__typename":"SearchPhrase","phrase":" "}}]}}}""")
        // The blank phrase is filtered out of the suggestions.
        assertEquals(listOf("tee shirt"), uacapi.getSearchSuggestions("tee").blockingGet())
    }

    @Test
    fun productByStyleCodeAndUpc() {
        answer("""{"product":{"__typename":"MasterProduct","id":"p1","style":"1361379","copy":{"__typename":"ProductCopy","name":"Tee","dna":["soft"],"specs":["cotton"]},
            "inventory":{"__typename":"ProductInventory","orderable":true,"stockLevel":9},
            "colors":[{"__typename":"ProductColor","color":"001","colorway":"Black","orderable":true,"hex":"#000"}],
            "variants":[{"__typename":"ProductVariation","variationValues":{"__typename":"VariationValues","color":"001","size":"MD"},
              "product":{"__typename":"VariantProduct","id":"v1","sku":"1361379-001-MD"}}]}}""")
        val product = uacapi.getProduct(GetProductInput.StyleCode("1361379")).blockingGet()
        // The DNA bullets come first, then the specs, in one list.
        assertEquals(listOf("soft", "cotton"), product.dnaBullets)
        // Variants are grouped under their color code, so the single color holds the single
        // variant's sku.
        assertEquals("1361379-001-MD", product.colors.single().variants.single().sku)
        assertEquals("1361379", request().second.getString("styleCode"))

        answer("""{"product":{"__typename":"VariantProduct","id":"v1","style":"1361379","sku":"1361379-001-MD"}}""")
        // A UPC lookup uses its own query, and a variant answer supplies both the style code and
        // the requested sku.
        val byUpc = uacapi.getProduct(GetProductInput.UpcCode("0190")).blockingGet()
        assertEquals("1361379" to "1361379-001-MD", byUpc.styleCode to byUpc.requestedSku)
        assertEquals("GetProductByUpcCodeQuery", request().first)
    }

    @Test
    fun customer() {
        answer("""{"viewer":$customer}""")
        val dto = uacapi.getCustomer().blockingGet() as CustomerDTO
        // Derived from the fixture: isVIP true, loyalty status ENROLLED and the RegisteredCustomer
        // type.
        assertTrue(dto.isVip && dto.isLoyaltyEnrolled && !dto.isGuest)
        assertEquals("MD", dto.addresses.single().stateCode)
        request()

        answer("""{"createCustomerAddress":{"__typename":"CustomerAddressPayload","viewer":$customer,"address":{"__typename":"CustomerAddress","id":"a2",
            "validation":{"__typename":"AddressValidation","isVerified":false,"alternatives":[{"__typename":"AddressSuggestion","id":"s1","address1":"1 Main St"}]}}}}""")
        // The second argument becomes the preferred flag, and the input gets US as its country
        // code although the test gives none. The validation alternatives come back as
        // alternativeAddresses.
        val (_, address) = uacapi.createCustomerAddress(AddressDTO(address1 = "1 Main", city = "Baltimore", postalCode = "21230"), true).blockingGet()
        assertEquals("1 Main St", address.alternativeAddresses.single().address1)
        val input = request().second.getJSONObject("input").getJSONObject("address")
        assertTrue(input.getBoolean("preferred") && input.getString("countryCode") == "US")
    }

    @Test
    fun ordersAndReturns() {
        answer("""{"viewer":{"__typename":"RegisteredCustomer","order":{"__typename":"OIS_Order","orderNo":"UA-1","status":"SHIPPED","currency":"USD",
            "orderTotal":50.0,"productTotal":45.0,"taxTotal":5.0,"totalLoyaltyPointsEarned":50.0,"loyaltyPointsEstimated":0.0,"customerInfo":{"__typename":"OIS_CustomerInfo","email":"a@b.c"},
            "fulfillmentGroups":[{"__typename":"OIS_FulfillmentGroup","type":"BOPIS","items":[]}],
            "paymentInstruments":[{"__typename":"OIS_PaymentInstrument","amount":50.0,"paymentMethod":{"__typename":"OIS_PaymentMethod","id":"FIRST_DATA"}}]}}}""")
        val order = uacapi.getOrder("UA-1").blockingGet()!!
        // A BOPIS fulfillment group is flagged isBopis.
        assertEquals(50.0 to true, order.amounts.orderTotal to order.fulfillments.single().isBopis)
        // The gift card instrument is picked out by its FIRST_DATA payment method id.
        assertEquals(50.0, order.giftCardPaymentInstrument!!.amount, 0.0)
        request()

        answer("""{"viewer":{"__typename":"RegisteredCustomer","orderHistory":{"__typename":"OIS_OrdersConnection","pageInfo":{"__typename":"OIS_PageInfo","endCursor":"e","hasNextPage":false,"hasPreviousPage":false},
            "edges":[{"__typename":"OIS_OrderEdge","node":{"__typename":"OIS_Order","orderNo":"AB-7","status":"NEW","orderItems":[],"fulfillmentGroups":[]}}]}}}""")
        val history = uacapi.getOrderHistory().blockingGet()
        // The order number "AB-7" is expected to set isArmourBox on the history item.
        assertTrue((history.orders.single() as HistoryItem.Order).isArmourBox)
        // The first page is requested without an after cursor.
        assertTrue(!request().second.has("after"))

        answer("""{"viewer":{"__typename":"RegisteredCustomer","rma":{"__typename":"OIS_ItemizedRma","rmaStatus":"RECEIVED","returnShipment":[{"__typename":"OIS_ReturnShipment","trackingNumber":"1Z"}],
            "refundEstimated":{"__typename":"OIS_RmaTotals","subtotal":20.0,"tax":1.0,"total":21.0},"returnItems":[]}}}""")
        val rma = uacapi.getReturnDetail("R1").blockingGet()!!
        // The estimated refund total becomes the refund's order total.
        assertEquals("1Z" to 21.0, rma.returnShipment!!.trackingNumber to rma.refundsEstimated!!.orderTotal)

        answer("""{"cancelOrder":{"__typename":"CancelOrderPayload","success":true}}""")
        assertTrue(uacapi.cancelOrder("UA-1", CancelOrderReason.CHANGED_MIND).blockingGet())
    }

    @Test
    fun savedItems() {
        val ids = """{"__typename":"ProductListItemsConnection","totalCount":1,"pageInfo":{"__typename":"PageInfo","hasNextPage":false,"hasPreviousPage":false},
            "products":[{"__typename":"ProductListItemEdge","node":{"__typename":"ProductListItem","id":"w1","product":{"__typename":"VariantProduct","id":"p1"}}}]}"""
        answer("""{"addProductToWishList":{"__typename":"WishListPayload","productListItem":{"__typename":"ProductListItem","id":"w2","product":{"__typename":"VariantProduct","id":"p2"}},
            "wishList":{"__typename":"ProductList","productListItems":$ids}}}""")
        // The returned map covers both the list's existing item and the newly added one, keyed by
        // product id.
        assertEquals(mapOf("p1" to "w1", "p2" to "w2"), uacapi.addToWishlistProduct("p2").blockingGet()!!.itemIds)
        request()

        answer("""{"viewer":{"__typename":"RegisteredCustomer","wishList":{"__typename":"ProductList","productListItems":{"__typename":"ProductListItemsConnection","count":1,"totalCount":1,
            "pageInfo":{"__typename":"PageInfo","hasNextPage":false,"hasPreviousPage":false},"products":[{"__typename":"ProductListItemEdge","item":{"__typename":"ProductListItem","id":"w1","quantity":1,
            "productDetail":{"__typename":"VariantProduct","id":"p1","style":"1361379","sku":"1361379-001-MD","color":{"__typename":"VariantColor","code":"001","colorway":"Black"}}}}]}}}}""")
        val saved = uacapi.getWishlist().blockingGet() as SavedItemsResultDTO
        // Saved items keep the list item id and the product's style code.
        assertEquals("w1" to "1361379", saved.savedItems.single().let { it.id to it.product.styleCode })
    }

    @Test
    fun loyalty() {
        answer("""{"checkEligibilityForLoyalty":{"__typename":"LoyaltyEligibility","eligible":true}}""")
        assertTrue(uacapi.checkLoyaltyEligibility("21230").blockingGet().eligible)

        answer("""{"claimDiscountCouponWithRewardPoints":{"__typename":"ClaimDiscountCouponPayload","couponClaimEvent":{"__typename":"CouponClaimEvent","coupon":{"__typename":"LoyaltyCoupon","code":"R-10"}}}}""")
        // The claim returns the coupon code from the claim event.
        assertEquals("R-10", uacapi.claimOfflineReward(7).blockingGet())

        answer("""{"joinLoyaltyWaitList":{"__typename":"JoinLoyaltyWaitListPayload","status":"SUCCESS"}}""")
        // A SUCCESS status maps to true.
        assertTrue(uacapi.joinWaitList("a@b.c", "21230").blockingGet())

        answer("""{"getLoyaltyPointsData":{"__typename":"LoyaltyPointsData","loyaltyPointsBalance":120,"loyaltyEvents":[
            {"__typename":"LoyaltyEvent","status":"APPROVED","detail":"order","points":20,"displayDetail":"Order"}]}}""")
        val points = uacapi.getLoyaltyPointsData(1).blockingGet()!!
        // The event status arrives as an enum, compared here by name.
        assertEquals(120 to "APPROVED", points.loyaltyPointsBalance to points.loyaltyEvents.single().status.name)
    }

    @Test
    fun graphQlErrorBecomesUacapiError() {
        server.enqueue(MockResponse().setBody("""{"data":null,"errors":[{"message":"basket","extensions":{"code":"BAD_REQUEST","response":{"body":{"fault":
            {"type":"QtyLimitExceededException","arguments":{"statusCode":"400","statusMessage":"Only 2 allowed"}}}}}}]}"""))
        // A null data field plus an error whose fault arguments carry a status message becomes a
        // CheckoutUacapiError with that message. await waits for the stream to terminate before
        // the check.
        uacapi.addProductsToBasket(listOf(BasketInput.Add.Product("p1", 9))).test().await()
            .assertError { it is CheckoutUacapiError && it.uacapiMessage == "Only 2 allowed" }
    }

    @Test
    fun unauthorizedAnswerIsStreamed() {
        // Subscribed before the call, so the 401 event is captured.
        val unauthorized = uacapi.getUnauthorizedResponseObservable().test()
        server.enqueue(MockResponse().setResponseCode(401))
        uacapi.getBasket().test().await()
        val response = unauthorized.values().single()
        // The unauthorized event names the calling method and carries the GraphQL endpoint URL.
        assertTrue(response.requestMethod.startsWith("UacapiImpl.getBasket"))
        assertEquals(server.url("/graphql").toString(), response.urlPath)
    }
}
