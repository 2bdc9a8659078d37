/*
 * Runs CaldetorApi.getMedia against a local MockWebServer and checks both the request path it
 * builds and how the JSON body is mapped. The fetch helper turns the callback-based ApiHandler
 * into a blocking call: whichever of the three callbacks fires completes one CompletableFuture,
 * and each test casts the result to the type it expects. A wrong callback therefore fails with a
 * ClassCastException, and a callback that never fires fails with a timeout.
 */
package com.caldetor.android

import com.caldetor.android.exceptions.CaldetorApiException
import com.caldetor.android.requests.GetMediaRequest
import com.caldetor.android.types.GetMediaResult
import com.caldetor.android.types.MediaType
import com.caldetor.android.types.NetworkPhoto
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException
import java.net.InetAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

class CaldetorApiTest {

    /**
     * Bound to loopback on port 0 so a free port is picked; fetch reads it back through
     * server.port.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun stop() = server.shutdown()

    private fun fetch(request: GetMediaRequest): Any? {
        val outcome = CompletableFuture<Any?>()
        // The base URL ends in a slash, so the data source id becomes the last path segment.
        CaldetorApi("http://127.0.0.1:${server.port}/v1/media/").getMedia(request, object : ApiHandler<GetMediaResult> {
            override fun onFailure(caldetorApiException: CaldetorApiException) { outcome.complete(caldetorApiException) }
            override fun onIOException(iOException: IOException) { outcome.complete(iOException) }
            override fun onSuccess(t: GetMediaResult) { outcome.complete(t) }
        })
        // Blocks for at most ten seconds, then throws TimeoutException.
        return outcome.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun fetchesAndParsesOnePageOfMedia() {
        // Two items, a photo with one product and a video with none, plus an after cursor of c2.
        server.enqueue(MockResponse().setBody("""{"data":{"items":[
            {"id":"1","media":{"type":"photo","mediumSquare":{"link":"https://img.test/1.jpg"}},
             "products":[{"metadata":{"productId":"1361586"}}],"source":{"caption":"run","user":{"displayName":"ann"}}},
            {"id":"2","media":{"type":"video"},"products":[],"source":{"caption":"","user":{"displayName":"bo"}}}]},
            "paging":{"cursors":{"after":"c2"}}}"""))

        val page = fetch(GetMediaRequest.Builder().setDataSourceId("ds1").setLimit(30)
            .setSort(MediaOrdering.LATEST).setAfter("c1").build()) as GetMediaResult

        // Builder fields become query parameters in the order limit, sort, after, with LATEST sent
        // as lowercase latest.
        assertEquals("/v1/media/ds1?limit=30&sort=latest&after=c1", server.takeRequest().path)
        // Destructuring takes the first two items in answer order.
        val (photo, video) = page.data.items
        // The photo type parses to NetworkPhoto, the subtype that carries mediumSquare.
        assertEquals("https://img.test/1.jpg", (photo.media as NetworkPhoto).mediumSquare.link)
        assertEquals("1361586", photo.products.single().metadata["productId"])
        assertEquals("ann", photo.source.user.displayName)
        assertEquals(MediaType.VIDEO, video.media.type)
        assertEquals("c2", page.paging.cursors.after)
    }

    @Test
    fun errorBodyMessageComesBackAsApiException() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"msg":"Data source not found"}"""))

        // Only the data source id is set, so no paging or sort parameters are involved.
        val error = fetch(GetMediaRequest.Builder().setDataSourceId("missing").build()) as CaldetorApiException

        assertEquals("Data source not found", error.message)
        assertEquals(404, error.statusCode)
    }
}
