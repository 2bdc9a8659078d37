package com.ua.solsavo

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx3.rxQuery
import com.ua.solsavo.type.TargetType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class GetBiteSizedQueryTest {

    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun fetchesAPagesModulesWithTheirFragments() {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("""
            {"data":{"getContentModules":{"__typename":"ContentModules","externalId":"page-1","name":"For You","contentModules":[
             {"__typename":"BiteSizePlacement","contentType":"bite","title":"T1","id":"1",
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

        val data = client.rxQuery(GetBiteSizedQuery("page-1")).blockingFirst().data!!

        val request = server.takeRequest().body.readUtf8()
        assertTrue(request, request.contains("\"externalId\":\"page-1\"") && request.contains("query GetBiteSizedQuery"))
        val modules = data.getContentModules!!.contentModules!!
        assertEquals(3, modules.size)
        assertNull(modules[2])
        val bite = modules[0]!!.fragments.content.asBiteSizePlacement!!
        assertNull(modules[0]!!.fragments.content.asCarouselPlacement)
        assertEquals(TargetType.Category, bite.ctas!![0]!!.fragments.cta.targetType)
        val image = bite.medias!![0]!!.fragments.media.asImageMediaType!!
        assertEquals(20, image.width)
        val hotspot = image.hotspots!![0]!!.fragments.hotspot
        assertEquals(TargetType.Product, hotspot.targetType)
        assertEquals("st1", hotspot.product!!.fragments.product.style)
        val item = modules[1]!!.fragments.content.asCarouselPlacement!!.items!![0]!!.fragments.carouselItem
        assertEquals(listOf("a"), item.icons)
        assertEquals(true, item.media!!.fragments.media.asVideoMediaType!!.videoSettings!!.loop)
    }

    @Test
    fun pageIdIsKeptOnceInitializedAndFallsBackToTheDefault() {
        CoreMediaPreferences.initialize(RuntimeEnvironment.getApplication())
        val store = ForYouPageIdStore.getInstance()
        assertEquals("app:for-you-feed", store.pageId)
        store.pageId = "app:other"
        assertEquals("app:other", store.pageId)
        store.pageId = ""
        assertEquals("app:for-you-feed", store.pageId)
    }
}
