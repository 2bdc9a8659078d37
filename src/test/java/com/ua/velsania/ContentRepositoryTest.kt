/*
 * Tests a content repository built on an in-memory Room database and a CMS API whose Retrofit
 * client talks to a local server. The server's dispatcher answers by request path, so requests may
 * arrive in any order and any number of times. The repository test reads text colors and button
 * styles by id, polling until fetched values replace the caller's fallbacks, and checks the
 * fallbacks for unknown or empty ids. The second test calls the API's navigation, grid and zone
 * endpoints directly.
 */
package com.ua.velsania

import androidx.room.Room
import com.ua.velsania.data.ContentRepository
import com.ua.velsania.data.local.ContentDatabase
import com.ua.velsania.data.shared.LightDarkValues
import com.ua.velsania.service.CmsContentApi
import com.ua.velsania.service.ContentService
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class ContentRepositoryTest {

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Each known CMS path gets a fixed JSON body; any other path gets a 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/v2/en_us/text_color/" -> json("""{"text_colors":[{"_links":{"self":{"id":"tc1"}},
                    "title_colors":{"default":"#111","alternate":"#222"},"subtitle_colors":{"default":"#333","alternate":"#444"},
                    "description_colors":{"default":"#555","alternate":"#666"}}]}""")
                "/v2/en_us/button_style/" -> json("""{"button_styles":[{"_links":{"self":{"id":"bs1"}},"cornerRadius":8,
                    "contentAlignment":"center","background_colors":{"default":"#fff","alternate":"#000"},
                    "text_colors":{"default":"#010","alternate":"#020"},"border_colors":{"default":"#030","alternate":"#040"},
                    "image_hrefs":{"default":"a.png","alternate":"b.png"}}]}""")
                "/v2/en_us/navigation/" -> json("""{"navigation":[{"title":"Men","navigation":[{"title":"Shoes"}]}]}""")
                "/v2/en_us/grid/" -> json("""{"grids":[{"title":"New","href":"grid/new"}]}""")
                "/v2/en_us/zone/" -> json("""{"zones":[{"key":"home","modules":{"total_count":3}}]}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Started only after the dispatcher is set, on loopback with a system-chosen port.
        start(InetAddress.getByName("127.0.0.1"), 0)
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * Gson maps the JSON bodies, and the RxJava 3 adapter lets the service return Observables and
     * Singles.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build()

    private val api = CmsContentApi(false, cmsRetrofit = retrofit, contentService = retrofit.create(ContentService::class.java))

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun keepsFetchedTextColorsAndButtonStylesAndFallsBackToDefaults() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ContentDatabase::class.java).build()
        val repository = ContentRepository(database, api)

        // Early reads can still yield the fallback "#def" before the fetched colors are available.
        // Reads therefore repeat every 50 ms until the title color changes or the 5-second
        // deadline passes.
        var colors = repository.getTextColorById("tc1", "#def").blockingGet()
        val deadline = System.currentTimeMillis() + 5000
        while (colors.titleColors.light == "#def" && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            colors = repository.getTextColorById("tc1", "#def").blockingGet()
        }
        assertEquals(LightDarkValues("#111", "#222"), colors.titleColors)
        assertEquals(LightDarkValues("#555", "#666"), colors.descriptionColors)
        // For an id the server never returned, every color pair is built from the fallback, light
        // and dark alike.
        assertEquals(LightDarkValues("#def", "#def"), repository.getTextColorById("nope", "#def").blockingGet().subtitleColors)

        var style = repository.getButtonStyleById("bs1", "#t", "#b").blockingGet()
        // A corner radius of 0 marks the fallback style. This loop shares the deadline above, so
        // both waits together are bounded by 5 seconds.
        while (style.cornerRadius == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            style = repository.getButtonStyleById("bs1", "#t", "#b").blockingGet()
        }
        assertEquals(8, style.cornerRadius)
        assertEquals(LightDarkValues("#030", "#040"), style.borderColors)
        assertEquals(LightDarkValues("a.png", "b.png"), style.imageHrefs)
        // With an empty id, the second argument "#t" fills the text colors and the third, "#b",
        // fills the background colors.
        val fallback = repository.getButtonStyleById("", "#t", "#b").blockingGet()
        assertEquals(LightDarkValues("#b", "#b"), fallback.backgroundColors)
        assertEquals(LightDarkValues("#t", "#t"), fallback.textColors)
        database.close()
    }

    @Test
    fun fetchesNavigationGridsAndZones() {
        assertEquals("Shoes", api.browseNavigation().blockingFirst().navigationList[0].navigation[0].title)
        assertEquals("grid/new", api.gridsV2().blockingGet().grids[0].href)
        val zone = api.zones().blockingFirst().zones[0]
        assertEquals("home", zone.key)
        // The zone's modules object is nullable, and its total count arrives as a Long.
        assertEquals(3L, zone.modules?.totalCount)
    }
}
