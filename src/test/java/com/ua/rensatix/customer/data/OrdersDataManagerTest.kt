/*
 * Checks how OrdersDataManager builds an order detail from GraphQL answers. A pickup (BOPIS)
 * fulfilment triggers a second store query whose answer fills storeDTO. A shipped fulfilment makes
 * no second request. A failed store request leaves storeDTO null without failing the order.
 * Answers are queued on a MockWebServer in the order the requests will arrive, and each request's
 * operationName is read back to confirm which queries ran. The trampoline scheduler runs the work
 * on the calling thread, so blockingGet returns without waiting on another thread.
 */
package com.ua.rensatix.customer.data

import com.apollographql.apollo.ApolloClient
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiImpl
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

/** Order detail: OrdersDataManager over UacapiImpl against a local GraphQL server. */
@RunWith(RobolectricTestRunner::class)
class OrdersDataManagerTest {

    /**
     * Binds to the loopback address on port 0 so the system picks a free port. The Apollo client
     * below is pointed at its /graphql path.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    private val dataManager = OrdersDataManager(
        UacapiImpl(ApolloClient.builder().serverUrl(server.url("/graphql")).okHttpClient(OkHttpClient()).build()),
        Schedulers.trampoline()
    )

    @After
    fun tearDown() = server.shutdown()

    /**
     * Wraps the payload in the data envelope of a GraphQL response. Queued answers are served
     * first in, first out.
     */
    private fun answer(data: String) = server.enqueue(MockResponse().setBody("""{"data":$data}"""))

    /**
     * takeRequest blocks until the next recorded request and consumes it, so each call matches the
     * next request in the order they were sent.
     */
    private fun operation() = JSONObject(server.takeRequest().body.readUtf8()).getString("operationName")

    /**
     * Only the fulfilment type varies between calls. storeId S1 matches the storeCode of the store
     * answer queued after it.
     */
    private fun order(type: String) = """{"viewer":{"__typename":"RegisteredCustomer","order":{"__typename":"OIS_Order","orderNo":"UA-1","status":"SHIPPED",
        "currency":"USD","orderTotal":50.0,"productTotal":45.0,"taxTotal":5.0,"totalLoyaltyPointsEarned":0.0,"loyaltyPointsEstimated":0.0,"customerInfo":{"__typename":"OIS_CustomerInfo","email":"a@b.c"},
        "fulfillmentGroups":[{"__typename":"OIS_FulfillmentGroup","type":"$type","fulfillmentStatus":"PICKUP_READY","storeId":"S1","items":[]}],
        "paymentInstruments":[]}}}"""

    @Test
    fun orderDetailFillsInTheStoreOfAPickupOrder() {
        answer(order("BOPIS"))
        answer("""{"store":{"__typename":"Store","storeCode":"S1","name":"Harbor","address1":"1 Main","address2":null,"city":"Baltimore","postalCode":"21230","stateCode":"MD"}}""")
        val pickup = dataManager.getOrderDetailSingle("UA-1").blockingGet()
        assertEquals("Harbor" to "S1", pickup.fulfillments.single().storeDTO!!.let { it.name to it.storeId })
        // The two operation names are read in request order: the order query first, then the store
        // query that depends on it.
        assertEquals(listOf("GetOrderQuery", "GetStoreQuery"), listOf(operation(), operation()))

        // a shipped order asks for no store
        answer(order("SHIP"))
        assertEquals(null, dataManager.getOrderDetailSingle("UA-1").blockingGet().fulfillments.single().storeDTO)
        assertEquals("GetOrderQuery", operation())
        // The count covers every request the server has received, so three means the shipped order
        // added only one query to the two made for the pickup order.
        assertEquals(3, server.requestCount)

        // a pickup order whose store can't be found still loads, without its store
        answer(order("BOPIS"))
        // A 500 answers the store query, yet getOrderDetailSingle still emits the order, with a
        // null store.
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(null, dataManager.getOrderDetailSingle("UA-1").blockingGet().fulfillments.single().storeDTO)
    }
}
