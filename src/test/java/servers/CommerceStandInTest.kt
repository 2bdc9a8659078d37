package servers

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx3.Rx3Apollo
import com.ua.rensatix.ShopEnvironmentEnum
import com.ua.zenvenix.ecomm.uacapi.model.AddToBasketProductsMutation
import com.ua.zenvenix.ecomm.uacapi.model.AddToBasketPromotionMutation
import com.ua.zenvenix.ecomm.uacapi.model.GetBasketQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetOrderHistoryQuery
import com.ua.zenvenix.ecomm.uacapi.model.PlaceOrderMutation
import com.ua.zenvenix.ecomm.uacapi.model.ProductSearchQuery
import com.ua.zenvenix.ecomm.uacapi.model.RemoveFromBasketProductsMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateCreditCardPaymentInstrumentInBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateProductItemsInBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketOrder
import com.ua.zenvenix.ecomm.uacapi.model.type.AddCouponItemToBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.AddProductItemsToBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.PlaceOrderFromBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.ProductItemInput
import com.ua.zenvenix.ecomm.uacapi.model.type.RemoveProductItemInput
import com.ua.zenvenix.ecomm.uacapi.model.type.RemoveProductItemsFromBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateCouponItemInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateCreditCardPaymentInstrumentInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateProductItemInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateProductItemsInBasketInput
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * The commerce stand-in's store through the app's generated Apollo operations, at the host the app names
 * (ShopEnvironmentEnum.PROD) pointed at 127.0.0.1 by the hosts file, over TLS with the build's trust store.
 */
class CommerceStandInTest {
    companion object {
        private lateinit var running: Running
        @BeforeClass @JvmStatic fun start() { running = StandIns.start() }
        @AfterClass @JvmStatic fun stop() = StandIns.stop(running)
    }

    private val base = ShopEnvironmentEnum.PROD.uacapiBaseUrl.toHttpUrl().newBuilder().port(running.httpsPort).build()

    private fun post(url: okhttp3.HttpUrl, body: okhttp3.RequestBody) =
        OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().body!!.string()

    /** A session from shop/auth (a guest's, or a registered customer's with an identity token), and an Apollo client sending its token. */
    private fun client(identityToken: String? = null): ApolloClient {
        val auth = post(base.resolve("shop/auth")!!, JSONObject().put("site", "US").put("type", if (identityToken == null) "guest" else "registered")
            .put("accessToken", identityToken).toString().toRequestBody("application/json".toMediaType()))
        val token = JSONObject(auth).getString("accessToken")
        val http = OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build()
        return ApolloClient.builder().serverUrl(base.resolve("graphql")!!).okHttpClient(http).build()
    }

    private fun <D : Operation.Data> ApolloClient.run(op: Operation<D, D, *>): D {
        val call = if (op is com.apollographql.apollo.api.Mutation<*, *, *>) mutate(op as com.apollographql.apollo.api.Mutation<D, D, *>)
            else query(op as com.apollographql.apollo.api.Query<D, D, *>)
        val response: Response<D> = Rx3Apollo.from(call).blockingFirst()
        assertEquals(null, response.errors)
        return response.data!!
    }

    private fun totals(b: BasketOrder) = b.totals!!.let { listOf(it.productTotal, it.subtotal, it.shipping, it.tax, it.orderTotal) }

    @Test
    fun basketTotalsFollowItsItemsCouponAndShipping() {
        val apollo = client()
        val added = apollo.run(AddToBasketProductsMutation(AddProductItemsToBasketInput(productItems = listOf(
            ProductItemInput("1361379-001-MD", 2), ProductItemInput("3024001-001-10", 1)))))
            .addProductItemsToBasket!!.basket!!.fragments.basket.fragments.basketOrder!!
        assertEquals(listOf(150.0, 150.0, 0.0, 9.0, 159.0), totals(added))
        val coupon = apollo.run(AddToBasketPromotionMutation(AddCouponItemToBasketInput(couponItem = UpdateCouponItemInput("save10"))))
            .addCouponItemToBasket!!.basket!!.fragments.basket.fragments.basketOrder!!
        assertEquals(listOf(150.0, 135.0, 0.0, 8.1, 143.1), totals(coupon))
        val tee = added.productItems.products.first { it.item.quantity == 2 }.item
        apollo.run(UpdateProductItemsInBasketMutation(UpdateProductItemsInBasketInput(productItems = listOf(UpdateProductItemInput(id = tee.id, quantity = 1)))))
        val shoe = added.productItems.products.first { it.item.quantity == 1 }.item
        val left = apollo.run(RemoveFromBasketProductsMutation(RemoveProductItemsFromBasketInput(productItems = listOf(RemoveProductItemInput(shoe.id)))))
            .removeProductItemsFromBasket!!.basket!!.fragments.basket.fragments.basketOrder!!
        // 25 less 10 %, under the free shipping threshold: 7.00 shipping, 6 % tax on 29.50
        assertEquals(listOf(25.0, 22.5, 7.0, 1.77, 31.27), totals(left))
        assertEquals(totals(left), totals(apollo.run(GetBasketQuery()).viewer!!.basket!!.fragments.basket.fragments.basketOrder!!))
    }

    @Test
    fun searchFiltersAndSortsTheCatalog() {
        val apollo = client()
        val shoes = apollo.run(ProductSearchQuery(term = Input.fromNullable("shoes"), sortOption = Input.fromNullable("price-low-high"))).searchProducts!!
        assertEquals(listOf("3024003", "3024001", "3024002"), shoes.edges.map { it.node.asMasterProductSearchHit!!.style })
        val black = shoes.refinementAttributes.first { it.attributeId == "color" }.values.first { it.label == "Black" }
        assertEquals(2, black.hitCount)
        val filtered = apollo.run(ProductSearchQuery(term = Input.fromNullable("shoes"), filterState = Input.fromNullable(black.filterState),
            sortOption = Input.fromNullable("price-high-low"))).searchProducts!!
        assertEquals(listOf("3024001", "3024003"), filtered.edges.map { it.node.asMasterProductSearchHit!!.style })
        assertTrue(filtered.refinementAttributes.first { it.attributeId == "color" }.values.first { it.label == "Black" }.selected)
        assertEquals("price-high-low", filtered.sortingOptions.single { it.selected }.id)
    }

    @Test
    fun placedOrderAppearsInOrderHistory() {
        val sso = ShopEnvironmentEnum.PROD.oktaBaseUrl.toHttpUrl().newBuilder().port(running.httpsPort).build()
        val signIn = post(sso, okhttp3.FormBody.Builder().add("grant_type", "password").add("username", "ann@example.com").add("password", "Secret-123").build())
        val apollo = client(JSONObject(signIn).getString("access_token"))
        val basket = apollo.run(AddToBasketProductsMutation(AddProductItemsToBasketInput(productItems = listOf(ProductItemInput("1369213-001-OSFA", 3)))))
            .addProductItemsToBasket!!.basket!!.fragments.basket
        apollo.run(UpdateCreditCardPaymentInstrumentInBasketMutation(UpdateCreditCardPaymentInstrumentInput(
            creditCardToken = Input.fromNullable("tok-4242"), creditCardLastFour = Input.fromNullable("4242"), cardExpiryDate = Input.fromNullable("12/30"))))
        val order = apollo.run(PlaceOrderMutation(PlaceOrderFromBasketInput(basketId = basket.fragments.basketOrder!!.id)))
            .placeOrderFromBasket!!.order!!.fragments.orderReceipt
        // 3 x 20.00, free shipping from 75 not reached: 60 + 7 + 6 % tax
        assertEquals(71.02, order.fragments.basketOrder!!.totals!!.orderTotal!!, 0.001)
        assertEquals(0, apollo.run(GetBasketQuery()).viewer!!.basket!!.fragments.basket.fragments.basketOrder!!.productItems.totalCount)
        val history = apollo.run(GetOrderHistoryQuery()).viewer!!.asRegisteredCustomer!!.orderHistory.edges.map { it.node.orderNo }
        assertEquals(listOf(order.orderNo, "ORD-1001"), history)
    }
}
