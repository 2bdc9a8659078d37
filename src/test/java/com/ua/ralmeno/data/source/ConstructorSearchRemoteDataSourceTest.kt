/*
 * Runs the Constructor search data source against a local MockWebServer under Robolectric. Each
 * test queues a canned answer and calls the source, then reads the recorded request to check its
 * path and query parameters, and checks how the answer was mapped. The ConstructorIo singleton is
 * pointed at the server before each test and its user id is cleared after, so one test's state
 * doesn't reach the next. The trampoline scheduler runs the source's work on the calling thread,
 * so blockingGet and blockingAwait hand back the mapped result directly.
 */
package com.ua.ralmeno.data.source

import android.graphics.Color
import app.search.dto.AddToBagAnalyticsDto
import app.search.dto.FacetDataDto
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import com.ua.zenvenix.ecomm.dto.search.SearchRefinement
import com.ua.zenvenix.ecomm.dto.search.SearchRefinementValue
import com.ua.zenvenix.ecomm.dto.search.SearchResultV2
import com.ua.zenvenix.ecomm.dto.search.SearchSortOption
import com.ua.zenvenix.ecomm.models.SearchInput
import io.constructor.core.ConstructorIo
import io.constructor.core.ConstructorIoConfig
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ConstructorSearchRemoteDataSourceTest {

    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    private val source = ConstructorSearchRemoteDataSourceImpl(Schedulers.trampoline(), ConstructorIo)

    @Before
    fun setUp() {
        // Runs before each test so that every request goes to the mock server with this key, which
        // comes back as the key query parameter.
        ConstructorIo.init(RuntimeEnvironment.getApplication(), ConstructorIoConfig("test-key", server.url("/").toString()))
    }

    @After
    fun tearDown() {
        // ConstructorIo is one shared object, so the user id set by a test is cleared here before
        // the next.
        ConstructorIo.userId = null
        server.shutdown()
    }

    /**
     * Requests are taken in the order they were sent; if none arrives within five seconds, the !!
     * fails the test.
     */
    private fun take(): RecordedRequest = server.takeRequest(5, TimeUnit.SECONDS)!!

    @Test
    fun suggestionsComeFromTheSuggestionSectionWithTheUserIdAndAnErrorGivesNone() {
        source.setCustomerUserId("user-7").blockingAwait()
        server.enqueue(MockResponse().setBody("""{"sections":{"Search Suggestions":[{"value":"tee shirt"},{"value":"tees"}],"Products":[{"value":"Tech Tee"}]}}"""))
        assertEquals(listOf("tee shirt", "tees"), source.getSearchSuggestions("tee").blockingGet())
        val url = take().requestUrl!!
        assertEquals("/autocomplete/tee", url.encodedPath)
        // Suggestions are asked for in quantity and products with 0; the product entries in the
        // answer are ignored.
        assertEquals("20", url.queryParameter("num_results_Search Suggestions"))
        assertEquals("0", url.queryParameter("num_results_Products"))
        assertEquals("test-key", url.queryParameter("key"))
        assertEquals("user-7", url.queryParameter("ui"))

        // A blank id counts as no id, so the next request has no ui parameter, and a 500 answer
        // maps to an empty list, not an error.
        source.setCustomerUserId(" ").blockingAwait()
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(emptyList<String>(), source.getSearchSuggestions("tee").blockingGet())
        assertNull(take().requestUrl!!.queryParameter("ui"))
    }

    @Test
    fun termSearchSendsFiltersAndSortAndMapsProductsSortOptionsAndRefinements() {
        server.enqueue(MockResponse().setBody(TERM_ANSWER))
        // The refinement string is pipe-separated key=value pairs; colour and size go out as
        // filters, but the salePriceLow range does not.
        val input = SearchInput(
            SearchInput.Value.Term("tee"),
            "c_colorgroup=Red|salePriceLow=\"25\"-\"50\"|c_size=M",
            SearchSortOption("price-low-high", "Price Low", "ascending", true),
        )
        val (result, sortAndRefinements) = source.searchProductsWithCursor(input, "2", emptyList()).blockingGet()

        val url = take().requestUrl!!
        assertEquals("/search/tee", url.encodedPath)
        assertEquals(listOf("Red"), url.queryParameterValues("filters[c_colorgroup]"))
        assertEquals(listOf("M"), url.queryParameterValues("filters[c_size]"))
        assertEquals(emptyList<String>(), url.queryParameterValues("filters[salePriceLow]"))
        // The option id "price-low-high" goes out as sort_by salePrice with its order; the page is
        // the cursor, and 20 results are asked per page.
        assertEquals("salePrice", url.queryParameter("sort_by"))
        assertEquals("ascending", url.queryParameter("sort_order"))
        assertEquals("2", url.queryParameter("page"))
        assertEquals("20", url.queryParameter("num_results_per_page"))
        // Groups variants by colour, takes the first data and value of each group, and keeps only
        // colour ways that are neither hidden nor unorderable.
        assertEquals(
            """{"dtype":"array","values":{"data":{"aggregation":"first","field":"data"},"value":{"aggregation":"first","field":"value"}},""" +
                """"group_by":[{"name":"color","field":"data.colorWayId.color"}],"filter_by":{"and":[{"field":"data.hideColorWay","value":false},{"field":"data.orderable","value":true}]}}""",
            url.queryParameter("variations_map"),
        )

        // From the echoed request: page 2, one result per page and 3 in total give endCursor "3"
        // and a previous page.
        result as SearchResultV2.Results
        assertEquals(3, result.totalCount)
        assertEquals("3", result.pageInfo!!.endCursor)
        assertEquals(true, result.pageInfo!!.hasPreviousPage)
        val product = result.products.single() as Product.Master
        assertEquals("1361", product.style)
        assertEquals("Tech Tee", product.name)
        // The placeholder currency "N/A" ends up as "$" on the product, and the sale minimum is
        // the first of [20.0, 25.0].
        assertEquals("$", product.currency)
        assertEquals("Best Seller", product.badges.upperLeft)
        assertEquals(30.0, product.prices.listPrices!!.listMin, 0.0)
        assertEquals(20.0, product.prices.salePrices!!.saleMin, 0.0)
        // Promotions come back by ascending rank, so rank 1.0 "First" leads, though the answer
        // lists it second.
        assertEquals(listOf("First", "Second"), product.promotions.map { it.callOut })
        // The variant without an image and the one with a bad hex are dropped; the current colour way leads.
        assertEquals(listOf("Black", "White"), product.colors.map { it.code })
        // White is kept although its hex "FFFFFF" lacks a #; Black, the product's own colorWayId
        // colour, is first, and its "#000000" does not get a second #.
        assertEquals("#000000", product.colors.first().hex)

        // The answer's selected sort (salePrice, ascending) maps back to the app's option, with
        // its selected flag true.
        assertEquals(listOf(SearchSortOption("price-low-high", "Price Low", "ascending", true)), sortAndRefinements.sortOptions)
        // Each value carries the filter string a tap would give, built from the answer's echoed
        // filters: the selected Red removes itself and leaves "", and the unselected Blue is added
        // after Red.
        assertEquals(
            listOf(
                SearchRefinement(
                    "c_colorgroup", "Color",
                    listOf(
                        SearchRefinementValue.Color.Hex("", "Red", true, Color.parseColor("#f00000")),
                        SearchRefinementValue.Color.Hex("c_colorgroup=Red|c_colorgroup=Blue", "Blue", false, Color.parseColor("#4248e9")),
                    ),
                ),
            ),
            sortAndRefinements.refinements,
        )
    }

    @Test
    fun categoryBrowseSendsRefinementsAndPreFilterAndMergesThePriceFacets() {
        server.enqueue(MockResponse().setBody(BROWSE_ANSWER))
        val input = SearchInput(
            SearchInput.Value.Category("mens-tops"), null, null,
            SearchInput.SearchPreFilterExpression(listOf(SearchInput.SearchFilterExpression("salePriceLow", listOf(0, 25)))),
        )
        val (result, sortAndRefinements) = source.searchProducts(input, null, listOf(CustomRefinementDTO("c_gender", listOf("Men")))).blockingGet()

        val url = take().requestUrl!!
        assertEquals("/browse/group_id/mens-tops", url.encodedPath)
        assertEquals(listOf("Men"), url.queryParameterValues("filters[c_gender]"))
        // The pre-filter goes out as JSON with its name and an integer range; with no sort chosen
        // there is no sort_by.
        assertEquals("""{"or":[{"name":"salePriceLow","range":[0,25]}]}""", url.queryParameter("pre_filter_expression"))
        assertNull(url.queryParameter("sort_by"))

        assertEquals(emptyList<Product>(), (result as SearchResultV2.Results).products)
        // The "price" facet and the salePriceLow facet merge into one salePriceLow refinement
        // named "Price" by the mens-tops override. "$50 - $75" from the price facet gets the range
        // filter salePriceLow="50"-"75". "$25 or less", which matches the pre-filter's range of 0
        // to 25, is the selected value, so its string is "".
        assertEquals(
            SearchRefinement(
                "salePriceLow", "Price",
                listOf(
                    SearchRefinementValue.Default("", "$25 or less", true),
                    SearchRefinementValue.Default("salePriceLow=\"25\"-\"50\"", "$25 - $50", false),
                    SearchRefinementValue.Default("salePriceLow=\"50\"-\"75\"", "$50 - $75", false),
                ),
            ),
            sortAndRefinements.refinements.first(),
        )
    }

    @Test
    fun facetsAreReadFromTheirDataAndAMalformedAnswerGivesNone() {
        // A facet whose data is null is skipped; the others give their uaId and uaDisplayName.
        server.enqueue(MockResponse().setBody("""{"facets":[{"display_name":"Size","name":"c_size","type":"multiple","data":{"uaId":"c_size","uaDisplayName":"Size"}},{"display_name":"X","name":"x","type":"range","data":null}]}"""))
        assertEquals(listOf(FacetDataDto("c_size", "Size")), source.getSearchFacets().blockingGet())
        val url = take().requestUrl!!
        assertEquals("/browse/facets", url.encodedPath)
        assertEquals("100", url.queryParameter("num_results_per_page"))

        // A cut-off body that can't be parsed maps to SearchResultV2.None rather than an error.
        server.enqueue(MockResponse().setBody("""{"response":"""))
        val input = SearchInput(SearchInput.Value.Term("tee"), null, null)
        assertEquals(SearchResultV2.None, source.searchProductsWithCursor(input, null, emptyList()).blockingGet().first)
    }

    @Test
    fun behaviouralEventsReachTheService() {
        // The tracking calls return nothing to wait on, so each event is read from the server
        // after it is sent, with take waiting for it.
        source.trackSearchResultsLoaded("tee", 3)
        val loaded = take().requestUrl!!
        assertEquals("/behavior", loaded.encodedPath)
        assertEquals("search-results", loaded.queryParameter("action"))
        assertEquals("3", loaded.queryParameter("num_results"))

        source.trackAddToBag(AddToBagAnalyticsDto("Tech Tee", "1361", "1361-001", 25.0))
        val bag = take().requestUrl!!
        assertEquals("1361", bag.queryParameter("item_id"))
        assertEquals("1361-001", bag.queryParameter("variation_id"))

        source.trackPurchase(listOf("1361", "1362"), 45.5, "order-9")
        val purchase = take()
        assertEquals("POST", purchase.method)
        // The purchase goes out as POST with a JSON body: one item_id entry per id, then revenue
        // and order_id.
        assertEquals("""{"items":[{"item_id":"1361"},{"item_id":"1362"}],"revenue":45.5,"order_id":"order-9"}""", purchase.body.readUtf8())
    }

    private companion object {
        /**
         * The echoed request gives page 2.0 and 1.0 per page as floats, which the paging
         * serializer truncates to ints.
         */
        const val TERM_ANSWER = """{"response":{"total_num_results":3,
            "results":[{"value":"Tech Tee","data":{"id":"1361","metadata":{"listPriceLow":30.0,"listPriceHigh":35.0,"salePriceLow":[20.0,25.0],
              "salePriceHigh":25.0,"priceCurrency":"N/A","badge":"bestsellers","orderable":true,"colorWayId":{"id":"001","color":"Black"},
              "promotions":[{"id":"p2","rank":2.0,"callOut":"Second"},{"id":"p1","rank":1.0,"callOut":"First"}]}},
              "variations_map":[
                {"data":{"colorWay":"White","hexColor":"FFFFFF","orderable":true,"imageFileName":"w","imageRecipe":"r","imageViewType":"pdp","colorWayId":{"color":"White"}}},
                {"data":{"colorWay":"Black","hexColor":"#000000","orderable":true,"imageFileName":"b","imageRecipe":"r","imageViewType":"pdp","colorWayId":{"color":"Black"}}},
                {"data":{"colorWay":"Blue","hexColor":"0000FF","imageFileName":" ","imageRecipe":"r","imageViewType":"pdp"}},
                {"data":{"colorWay":"Odd","hexColor":"zz","imageFileName":"o","imageRecipe":"r","imageViewType":"pdp"}}]}],
            "sort_options":[{"display_name":"Price Low","sort_by":"salePrice","sort_order":"ascending","status":"selected"}],
            "facets":[{"display_name":"Color","name":"c_colorgroup","type":"multiple","data":{"uaId":"c_colorgroup","uaDisplayName":"Color"},
              "options":[{"count":2,"display_name":"Red","status":"selected","value":"Red"},{"count":1,"display_name":"Blue","value":"Blue"}]}]},
          "request":{"page":2.0,"num_results_per_page":1.0,"filters":{"c_colorgroup":["Red"]}}}"""

        /**
         * The answer echoes the pre-filter with float bounds 0.0 and 25.0, and carries the
         * override that renames salePriceLow to "Price" for mens-tops.
         */
        const val BROWSE_ANSWER = """{"response":{"total_num_results":0,"results":[],
            "facets":[
              {"display_name":"Price","name":"price","type":"multiple","data":{"uaId":"price","uaDisplayName":"Price"},
                "options":[{"count":3,"display_name":"$25 or less","value":"$25 or less"},{"count":2,"display_name":"$50 - $75","value":"$50 - $75"}]},
              {"display_name":"Sale Price","name":"salePriceLow","type":"multiple","data":{"uaId":"salePriceLow","uaDisplayName":"Sale Price","categoryOverrides":{"mens-tops":"Price"}},
                "options":[{"count":1,"display_name":"$25 - $50","value":"\"25\"-\"50\""}]}]},
          "request":{"browse_filter_value":"mens-tops","pre_filter_expression":{"or":[{"name":"salePriceLow","range":[0.0,25.0]}]}}}"""
    }
}
