/*
 * Checks the search DTO serializers by decoding and encoding JSON strings. On decode, product
 * metadata has its "N/A" currency and known badge keys rewritten, and its sale price array reduced
 * to one number. Request paging numbers given as floats become ints, and on encode a map of mixed
 * values is written as a JSON object.
 */
package app.search.dto

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SearchDtoSerializersTest {

    /**
     * Lets the bodies carry keys the DTOs may not declare without failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun productMetadataGetsCurrencyBadgeLabelAndFirstSalePrice() {
        val product = json.decodeFromString(
            ProductDtoSerializer,
            """{"priceCurrency":"N/A","badge":"bestsellers","salePriceLow":[19.99,24.99],"listPriceLow":30.0,
               "promotions":[{"id":"p1","callOut":"20% off"}],"groupPricing":{"member":{"min":10.0,"max":12.0}}}"""
        )
        // "N/A" is read as "USD", the key "bestsellers" as its label, and of the sale prices
        // [19.99, 24.99] only the first is kept.
        assertEquals("USD", product.priceCurrency)
        assertEquals("Best Seller", product.badge)
        assertEquals(19.99, product.salePriceLow, 0.0)
        assertEquals("20% off", product.promotions.single().callOut)
        assertEquals(12.0, product.groupPricing.getValue("member").max, 0.0)
    }

    @Test
    fun unknownBadgeKeyAndRealCurrencyAndEmptySalePricesPassAsTheyAre() {
        val product = json.decodeFromString(
            ProductDtoSerializer, """{"priceCurrency":"CAD","badge":"brand-new-badge","salePriceLow":[]}"""
        )
        assertEquals("CAD", product.priceCurrency)
        assertEquals("brand-new-badge", product.badge)
        // An empty sale price array gives 0.0 rather than a failure, and an unrecognised badge key
        // passes unchanged.
        assertEquals(0.0, product.salePriceLow, 0.0)
    }

    @Test
    fun nullBadgeStaysNoBadge() {
        val product = json.decodeFromString(ProductDtoSerializer, """{"priceCurrency":"USD","badge":null}""")
        assertNull(product.badge)
    }

    @Test
    fun requestPagingFloatsAreTruncatedToInts() {
        val request = json.decodeFromString(
            RequestDtoTransformingSerializer,
            """{"page":2.9,"num_results_per_page":24.0,"pre_filter_expression":{"or":[]}}"""
        )
        // 2.9 becomes 2, so the float is cut toward zero, not rounded.
        assertEquals(2, request.page)
        assertEquals(24, request.productsPerPage)
    }

    @Test
    fun genericMapIsWrittenAsJsonObject() {
        // The null inside the list is written as JSON null, and Int and Double keep their kinds (2
        // and 1.5).
        assertEquals(
            """{"q":"shoes","n":2,"on":true,"tags":["a",null],"sub":{"k":1.5}}""",
            json.encodeToString(GenericMapSerializer, mapOf("q" to "shoes", "n" to 2, "on" to true,
                "tags" to listOf("a", null), "sub" to mapOf("k" to 1.5)))
        )
    }
}
