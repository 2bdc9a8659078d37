/*
 * Exercises a page-modules repository end to end against a local GraphQL server. One canned
 * response holds a bite-sized placement, a carousel placement and a null entry, and the test
 * checks both the outgoing query and the mapped content list. A second test checks a page-id store
 * that keeps an assigned value and otherwise reports a built-in default. CoreMediaPreferences is
 * initialized with the Robolectric application before either the repository or the store is used.
 */
package com.ua.solsavo

import com.apollographql.apollo.ApolloClient
import content.dto.Content
import content.types.LinkType
import content.types.Position
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class GetBiteSizedQueryTest {

    /**
     * Bound to the loopback address with port 0, so the system picks a free port. JUnit builds a
     * new test instance per method, so each test gets its own server, which tearDown shuts down.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun fetchesAPagesModulesAndMapsThemToContent() {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("""
            {"data":{"getContentModules":{"__typename":"ContentModules","externalId":"page-1","name":"For You","contentModules":[
             {"__typename":"BiteSizePlacement","contentType":"bite_size","title":"T1","id":"1",
              "ctas":[{"__typename":"PlacementCta","target":"c1","targetType":"Category","title":"Shop","displayName":"Shop now"}],
              "headlineText":"H","medias":[{"__typename":"ImageMediaType","assetType":"image","externalId":"img1","height":10,"width":20,
                "hotspots":[{"__typename":"MediaHotspot","centerX":1,"centerY":2,"coords":"1,2","target":"t","targetType":"Product",
                  "product":{"__typename":"ProductInformation","color":"red","externalId":"p1","size":"M","sku":"sku1","style":"st1"}}]}],
              "personalized":null,"placement":"app-after-cloud-cms","snipeText":"S"},
             {"__typename":"CarouselPlacement","contentType":"carousel","title":"T2","id":"2","headlineText":"H2","subheadlinePlainText":"sub",
              "items":[{"__typename":"CarouselPlacementItem","type":"card","title":"I1","cta":null,"headlineText":"ih","subheadlinePlainText":"is",
                "icons":["a"],"product":null,"snipeText":"s",
                "media":{"__typename":"VideoMediaType","assetType":"video","externalId":"v1","previewImageExternalId":"pv","videoType":"mp4",
                  "videoSettings":{"__typename":"VideoSettings","autoPlay":true,"disablePause":false,"loop":true,"mute":true}}}],
              "placement":"top","snipeText":"S2"},
             null]}}}
        """.trimIndent()))
        val client = ApolloClient.builder().serverUrl(server.url("/graphql")).build()
        CoreMediaPreferences.initialize(RuntimeEnvironment.getApplication())

        // The trampoline scheduler runs the repository's scheduled work on the calling thread, and
        // blockingGet waits for the mapped list.
        val modules = ExternalPageRepository(client, scheduler = Schedulers.trampoline()).getPageModules("page-1").blockingGet()

        // The body must carry the page id as the externalId variable and the GetBiteSizedQuery
        // operation text. The body is also the assertion message, so a failure shows what was
        // sent.
        val request = server.takeRequest().body.readUtf8()
        assertTrue(request, request.contains("\"externalId\":\"page-1\"") && request.contains("query GetBiteSizedQuery"))
        // The response lists three modules and the last one is null, so a size of two shows that
        // null entries are left out.
        assertEquals(2, modules.size)
        val bite = modules[0] as Content.BiteSizedContent
        // The placement string "app-after-cloud-cms" is expected to map to Position.BOTTOM, and
        // the CTA's "Category" target type to LinkType.CATEGORY.
        assertEquals(Position.BOTTOM, bite.placement)
        assertEquals(LinkType.CATEGORY, bite.ctas.single().targetType)
        assertEquals("c1", bite.ctas.single().target)
        val carousel = modules[1] as Content.CarouselContent
        assertEquals(listOf("a"), carousel.items.single().icons)
        assertEquals("I1", carousel.items.single().title)
    }

    @Test
    fun pageIdIsKeptOnceInitializedAndFallsBackToTheDefault() {
        CoreMediaPreferences.initialize(RuntimeEnvironment.getApplication())
        val store = ForYouPageIdStore.getInstance()
        // With nothing assigned yet, the store reports the default id.
        assertEquals("app:for-you-feed", store.pageId)
        store.pageId = "app:other"
        assertEquals("app:other", store.pageId)
        // Assigning an empty id makes the getter return the default again rather than the empty
        // value.
        store.pageId = ""
        assertEquals("app:for-you-feed", store.pageId)
    }
}
