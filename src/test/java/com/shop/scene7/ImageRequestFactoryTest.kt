/*
 * Checks URLs built by ImageRequestFactory: a product image from a named recipe on the production
 * and stage hosts, a full URL kept as given with an unknown recipe, and an asset content URL.
 * Production mode is global state in Config, so the After method sets it back to true to keep the
 * other tests on production hosts.
 */
package com.shop.scene7

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import recipe.models.ImageRequest

class ImageRequestFactoryTest {

    @After
    fun backToProduction() = ImageRequestFactory.Config.ProductionMode.setProduction(true)

    @Test
    fun buildsProductImageUrlWithTheDecodedRecipeOnProductionAndStageHosts() {
        // Built with the shared recipeCache, where v5-on-model-bra is found; the other tests use
        // the no-argument constructor.
        val factory = ImageRequestFactory(ImageRequestFactory.recipeCache)
        // v5-on-model-bra: zoom 3.0, center 0.28 -> extend (500 - 500*0.28*2) * 3 = 660, size 1200,1500
        val spec = ImageRequest.ImageRequestSpec("V5-1234567-001_FC", "v5-on-model-bra", 400, 500)
        // wid and hei are the spec's 400 and 500; extend and size come from the recipe arithmetic
        // above.
        val query = "?cache=on,off&fmt=jpeg&qlt=85&resMode=sharp2&bgc=240,240,240&hei=500&scl=1.0&wid=400" +
            "&extend=0,660,0,0&size=1200,1500"
        assertEquals("https://brand.scene7.example/is/image/Brand/V5-1234567-001_FC$query", factory.buildRecipe(spec).url)

        ImageRequestFactory.Config.ProductionMode.setProduction(false)
        assertEquals(
            "https://branddamstage.scene7.example/is/image/BrandDAMStage/V5-1234567-001_FC$query",
            factory.buildRecipe(spec).url
        )
    }

    @Test
    fun fullUrlRequestsAreKeptAndUnknownRecipesGetNoExtension() {
        val request = ImageRequest.Scene7ImageRequest(
            "https://cdn.example/img.png", "no-such-recipe", 100, 80, listOf(ImageOption.FormatOption.PngAlpha)
        )
        // An unknown recipe adds nothing, so extend is all zeros and size equals the requested 100
        // by 80; PngAlpha sends fmt=png-alpha and the qlt parameter is absent.
        assertEquals(
            "https://cdn.example/img.png?cache=on,off&fmt=png-alpha&resMode=sharp2&bgc=240,240,240&hei=80&scl=1.0" +
                "&wid=100&extend=0,0,0,0&size=100,80",
            ImageRequestFactory().buildRecipe(request).url
        )
    }

    @Test
    fun buildsAssetContentUrl() {
        assertEquals(
            "https://brand.scene7.example/is/content/Brand/V5-VIDEO-01",
            ImageRequestFactory().buildAssetUrl("V5-VIDEO-01")
        )
    }
}
