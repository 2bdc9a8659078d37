/*
 * Tests ConstructorSearchRepos against a local MockWebServer that serves the responses the
 * Constructor SDK reads. The SDK is pointed at the server's URL and two one-result pages are
 * queued. The test subscribes to the repository's paging data and refinements streams and starts a
 * term search. A PagingDataPresenter consumes the first PagingData, and reading its item 0 prompts
 * the second load. The test then checks the styles in order, the page query parameter of both
 * requests and the refinements published from the response's total.
 */
package com.ua.rensatix.search.data

import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.models.SearchInput
import io.constructor.core.ConstructorIo
import io.constructor.core.ConstructorIoConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class ConstructorSearchReposTest {

    /**
     * Binds to loopback with port 0, so the system picks a free port; tearDown shuts the server
     * down after each test.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Each response holds one result with the given id, reports 2 results in total and one per
     * page, so both items take exactly two requests.
     */
    private fun page(id: String, page: Int) = """{"response":{"total_num_results":2,"results":[{"value":"Tee $id","data":{"id":"$id",
        "metadata":{"listPriceLow":30.0,"salePriceLow":30.0,"priceCurrency":"USD"}},"variations_map":[{"data":{"colorWay":"001","hexColor":"000000",
        "imageFileName":"f","imageRecipe":"r","imageViewType":"pdp"}}]}],"sort_options":[],"facets":[]},
        "request":{"page":$page,"num_results_per_page":1}}"""

    @Test
    fun termSearchPagesThroughTheServiceByCursorAndPublishesTheRefinements() {
        // The SDK is pointed at the mock server before the repository is built and the search is
        // made.
        ConstructorIo.init(RuntimeEnvironment.getApplication(), ConstructorIoConfig("test-key", server.url("/").toString()))
        // Responses are served in the order queued: page 1, then page 2.
        server.enqueue(MockResponse().setBody(page("1001", 1)))
        server.enqueue(MockResponse().setBody(page("1002", 2)))
        val repos = ConstructorSearchRepos()
        val refinements = repos.sortOptionsAndRefinementsObservable.test()
        val pages = repos.pagingDataObservable.test()

        repos.search(SearchInput(SearchInput.Value.Term("tee"), null, null)).subscribe()
        // Waits for the first PagingData to be emitted.
        pages.awaitCount(1)
        // A presenter with no UI: its events are ignored, and only its items and the loads they
        // cause matter.
        val presenter = object : PagingDataPresenter<Product>(EmptyCoroutineContext, PagingData.empty()) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Product>) = Unit
        }
        runBlocking {
            // Collection runs in a child coroutine so the test can poll the size and then cancel
            // it.
            val job = launch { presenter.collectFrom(pages.values().first()) }
            withTimeout(10_000) { while (presenter.size < 1) delay(10) }
            // Reading item 0 tells the pager that item was accessed, which prompts the load of the
            // next page; without it the size can stay at 1.
            presenter[0]
            withTimeout(10_000) { while (presenter.size < 2) delay(10) }
            // Cancelling the collector lets runBlocking return.
            job.cancel()
        }

        assertEquals(listOf("1001", "1002"), presenter.snapshot().items.map { it.style })
        // The first request carries no page parameter; the second asks for page 2.
        assertEquals(null, server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("page"))
        assertEquals("2", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("page"))
        refinements.awaitCount(1)
        // The expected value holds the total of 2 from total_num_results, with empty lists, as the
        // responses have no sort options or facets.
        assertEquals(SearchSortOptionsAndRefinements.RemoteSearchSortOptionsAndRefinements(2, emptyList(), emptyList()), refinements.values().first())
    }
}
