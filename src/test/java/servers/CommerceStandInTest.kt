package servers

import com.apollographql.apollo.ApolloClient
import com.ua.rensatix.ShopEnvironmentEnum
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiImpl
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/**
 * The commerce stand-in's store through UacapiImpl, at the host the app names (ShopEnvironmentEnum.PROD)
 * pointed at 127.0.0.1 by the hosts file, over TLS with the build's trust store.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CommerceStandInTest {
    companion object {
        private lateinit var running: Running
        @BeforeClass @JvmStatic fun start() { running = StandIns.start() }
        @AfterClass @JvmStatic fun stop() = StandIns.stop(running)
    }

    private fun url(base: String) = base.toHttpUrl().newBuilder().port(running.httpsPort).build()

    private fun post(url: okhttp3.HttpUrl, body: RequestBody) =
        JSONObject(OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().body!!.string())

    /** A session from shop/auth (a guest's, or a registered customer's for an identity token), and UacapiImpl sending its token. */
    private fun uacapi(identityToken: String? = null): UacapiImpl {
        val base = url(ShopEnvironmentEnum.PROD.uacapiBaseUrl)
        val token = post(base.resolve("shop/auth")!!, JSONObject().put("site", "US").put("type", if (identityToken == null) "guest" else "registered")
            .put("accessToken", identityToken).toString().toRequestBody("application/json".toMediaType())).getString("accessToken")
        val http = OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build()
        return UacapiImpl(ApolloClient.builder().serverUrl(base.resolve("graphql")!!).okHttpClient(http).build())
    }

    private fun BasketDTO.totals() = amounts.let { listOf(it.productTotal, it.subTotal, it.shippingAmount, it.taxAmount, it.orderTotal) }

    @Test
    fun basketTotalsFollowItsItemsCouponAndShipping() {
        val uacapi = uacapi()
        val added = uacapi.addProductsToBasket(listOf(BasketInput.Add.Product("1361379-001-MD", 2), BasketInput.Add.Product("3024001-001-10", 1)))
            .blockingGet() as BasketDTO
        assertEquals(listOf(150.0, 150.0, 0.0, 9.0, 159.0), added.totals())
        val coupon = uacapi.addToBasket(BasketInput.Add.PromoCode("save10")).blockingGet() as BasketDTO
        assertEquals(listOf(150.0, 135.0, 0.0, 8.1, 143.1), coupon.totals())
        val (tee, shoe) = added.lineItems.sortedByDescending { it.quantity }
        uacapi.updateBasketProducts(listOf(BasketInput.Update.Product(tee.id, 1))).blockingGet()
        val left = uacapi.removeFromBasketProducts(listOf(BasketInput.Remove.Product(shoe.id))).blockingGet() as BasketDTO
        // 25 less 10 %, under the free shipping threshold: 7.00 shipping, 6 % tax on 29.50
        assertEquals(listOf(25.0, 22.5, 7.0, 1.77, 31.27), left.totals())
        assertEquals(left.totals(), (uacapi.getBasket().blockingGet() as BasketDTO).totals())
    }

    @Test
    fun searchFiltersAndSortsTheCatalog() {
        val uacapi = uacapi()
        val shoes = uacapi.getSortedResultsForSearchTerm("shoes", "", "price-low-high").blockingGet() as SearchResultsDTO
        assertEquals(listOf("3024003", "3024001", "3024002"), shoes.products.map { it.styleCode })
        val black = shoes.searchRefinements.first { it.attributeId == "c_colorgroup" }.values.first { it.label == "Black" }
        assertEquals(2, black.hitCount)
        val filtered = uacapi.getSortedResultsForSearchTerm("shoes", black.filterState!!, "price-high-low").blockingGet() as SearchResultsDTO
        assertEquals(listOf("3024001", "3024003"), filtered.products.map { it.styleCode })
        assertTrue(filtered.searchRefinements.first { it.attributeId == "c_colorgroup" }.values.first { it.label == "Black" }.selected)
    }

    @Test
    fun placedOrderAppearsInOrderHistory() {
        val signIn = post(url(ShopEnvironmentEnum.PROD.oktaBaseUrl), FormBody.Builder().add("grant_type", "password")
            .add("username", "ann@example.com").add("password", "Secret-123").build())
        val uacapi = uacapi(signIn.getString("access_token"))
        val basket = uacapi.addProductsToBasket(listOf(BasketInput.Add.Product("1369213-001-OSFA", 3))).blockingGet() as BasketDTO
        uacapi.addToBasket(BasketInput.Add.TokenizedCard("12/30", "VISA", "4242", "tok-4242")).blockingGet()
        val order = uacapi.placeOrder(basket.id).blockingGet()
        assertEquals(0, (uacapi.getBasket().blockingGet() as BasketDTO).lineItems.size)
        assertEquals(listOf(order.orderNo, "ORD-1001"), uacapi.getOrderHistory().blockingGet().orders.map { it.number })
    }
}
