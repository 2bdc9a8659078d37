/*
 * Parses a recorded GraphQL page through GetBiteSizedQuery. It then checks how toContentResponse
 * maps the page's placements to content modules, including which ones are left out.
 */
package cms.mapping

import com.ua.solsavo.GetBiteSizedQuery
import content.dto.Content
import content.dto.Media
import content.types.ContentType
import content.types.LayoutType
import content.types.LinkType
import content.types.Position
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class BiteSizedMappingTest {

    /**
     * Five entries: a bite-size placement, two carousels, a TextPlacement with only its typename,
     * and null.
     */
    private val page = """
        {"data":{"getContentModules":{"__typename":"ContentModules","externalId":"page-1","name":"For You","contentModules":[
         {"__typename":"BiteSizePlacement","contentType":"bite_size","title":"T1","id":"1",
          "ctas":[{"__typename":"PlacementCta","target":"c1","targetType":"Category","title":"Shop","displayName":"Shop now"}],
          "headlineText":"H","medias":[{"__typename":"ImageMediaType","assetType":"image","externalId":"img1","height":10,"width":20,
            "hotspots":[{"__typename":"MediaHotspot","centerX":1,"centerY":2,"coords":"1,2","target":"t","targetType":"Product",
              "product":{"__typename":"ProductInformation","color":"red","externalId":"p1","size":"M","sku":"sku1","style":"st1"}}]}],
          "personalized":{"__typename":"Personalized","item":{"__typename":"PersonalizedItem","headlineText":"PH","ctas":[],
            "placement":"top","medias":[],"snipeText":null,"title":"PT","layout":"teaser"},"rule":"r1"},
          "placement":"app-after-cloud-cms","snipeText":"S"},
         {"__typename":"CarouselPlacement","contentType":"carousel","title":"T2","id":"2","headlineText":"H2","subheadlinePlainText":"sub",
          "items":[{"__typename":"CarouselPlacementItem","type":"productTeaser","title":"I1","cta":null,"headlineText":"ih",
            "subheadlinePlainText":"is","icons":["a"],"product":null,"snipeText":"s",
            "media":{"__typename":"VideoMediaType","assetType":"video","externalId":"v1","previewImageExternalId":"pv","videoType":"mp4",
              "videoSettings":{"__typename":"VideoSettings","autoPlay":true,"disablePause":false,"loop":true,"mute":true}}}],
          "placement":"top","snipeText":"S2"},
         {"__typename":"CarouselPlacement","contentType":"Carousel","title":"T3","id":"3","headlineText":null,
          "subheadlinePlainText":null,"items":[],"placement":"top","snipeText":null},
         {"__typename":"TextPlacement"},
         null]}}}
    """.trimIndent()

    @Test
    fun mapsABiteSizedPageToContentModulesAndDropsUnknownTypes() {
        // parse reads the JSON from an okio Buffer; data is asserted non-null here.
        val data = GetBiteSizedQuery("page-1").parse(Buffer().writeUtf8(page)).data!!

        val modules = data.toContentResponse().contents

        // Only the first two entries survive: the capitalized Carousel with no items, the
        // TextPlacement and the null entry are all missing.
        assertEquals(2, modules.size)
        // Modules keep page order, so index 0 is the bite-size one.
        val bite = modules[0] as Content.BiteSizedContent
        assertEquals(ContentType.BITE_SIZE, bite.contentType)
        // The placement app-after-cloud-cms comes out as BOTTOM.
        assertEquals(Position.BOTTOM, bite.placement)
        // The CTA targetType Category becomes LinkType.CATEGORY.
        assertEquals(LinkType.CATEGORY, bite.ctas.single().targetType)
        val hotspot = (bite.medias.single() as Media.ImageDTO).hotspots.single()
        assertEquals(LinkType.PRODUCT, hotspot.cta!!.targetType)
        // A hotspot with a product takes the product's style st1 as its target, not its own target
        // t.
        assertEquals("st1", hotspot.cta!!.target)
        // The personalized block keeps its rule r1.
        assertEquals("r1", bite.personalizedContent!!.rule)

        val carousel = modules[1] as Content.CarouselContent
        // The placement top maps to TOP.
        assertEquals(Position.TOP, carousel.placement)
        // subheadlinePlainText ends up as subHeadline.
        assertEquals("sub", carousel.subHeadline)
        val item = carousel.items.single()
        // The item type productTeaser becomes PRODUCT_TEASER, and the video media keeps its
        // preview image id.
        assertEquals(LayoutType.PRODUCT_TEASER, item.type)
        assertEquals("pv", (item.media as Media.VideoDTO).previewImageExternalId)
    }
}
