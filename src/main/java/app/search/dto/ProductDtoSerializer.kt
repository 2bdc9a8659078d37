package app.search.dto

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Rewrites the raw JSON object before it is decoded into ResultMetaData. Only priceCurrency,
 * badge and salePriceLow change; every other entry passes through unchanged.
 */
object ProductDtoSerializer : JsonTransformingSerializer<ResultMetaData>(ResultMetaData.serializer()) {

    /**
     * Lookup is exact and case-sensitive. A badge key with no entry here is shown as its raw key.
     */
    private val BADGE_LABELS = mapOf(
        "runners-world" to "2019 Runner's World Recommended Award",
        "32aa-44ddd" to "32A-44DDD",
        "3for50" to "3 FOR \$50",
        "app-exclusive" to "App Exclusive",
        "ellen" to "As Seen On Ellen",
        "short-and-tall" to "Available in Short & Tall",
        "tall-sizes" to "Comes in Tall",
        "back-in-stock" to "Back in Stock",
        "bestsellers" to "Best Seller",
        "black-Friday" to "Black Friday",
        "built-in-mask" to "Built-ln Face Mask",
        "cyber-monday" to "Cyber Monday",
        "cyber-weekend" to "Cyber Weekend",
        "excluded-promo" to "Excluded From Promotions",
        "extended-sizes" to "Extended Sizes",
        "free-shipping" to "Free Shipping",
        "free-shipping-returns" to "Free Shipping & Free Returns",
        "glitter-graphic" to "Glitter Graphic",
        "glow-in-dark" to "Glow-in-the-Dark",
        "limited-qty" to "Limited Quantities",
        "mothers-day" to "Mothers Day Top Gift",
        "never-before-discounted" to "Never Before Discounted",
        "new-product" to "New Product",
        "new-to-outlet" to "New To Sale/Outlet",
        "only-at-acme" to "ONLY AT ACME",
        "pre-order" to "Pre-Order",
        "acme-online-exclusive" to "ACME.EXAMPLE Exclusive",
        "pro-pick" to "PRO PICK",
        "retiring-soon" to "Retiring Soon",
        "reversible" to "Reversible",
        "sock-2-pair" to "2-pack",
        "sock-3-pair" to "3-pack",
        "sock-6-pair" to "6-pack",
        "top-gift" to "Top Gift",
        "acme-exclusive" to "ACME Exclusive",
        "updated-construction" to "Updated Construction",
        "uv-activated-graphic" to "UV-Activated Graphic",
        "water-activated-graphic" to "Water-Activated Graphic",
        "xs-3x" to "xs-3X",
        "web-exclusive" to "Exclusive",
        "new-colors-available" to "New Colors",
        "1X-3X" to "1X-3X",
        "youth-graphic" to "Youth Graphic Applications"
    )

    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Throws IllegalArgumentException if the payload is not a JSON object.
        val original = element.jsonObject
        val modified = original.entries
            .map {
                when {
                    // Only the exact string "N/A" becomes "USD". jsonPrimitive throws if this
                    // value is an object or array.
                    it.key == "priceCurrency" && it.value.jsonPrimitive.content == "N/A" -> it.key to JsonPrimitive("USD")

                    // A JSON null badge is no badge: it falls to the else branch and stays null.
                    it.key == "badge" && it.value !is JsonNull -> {
                        val key = it.value.jsonPrimitive.content
                        it.key to JsonPrimitive(BADGE_LABELS[key] ?: key)
                    }

                    it.key == "salePriceLow" -> {
                        // An array collapses to its first element, e.g. [19.99, 24.99] becomes
                        // 19.99. An empty array becomes 0.0.
                        val newValue = if (it.value is JsonArray) {
                            val arr = it.value as JsonArray
                            arr.firstOrNull() ?: JsonPrimitive(0.0)
                        } else {
                            it.value
                        }
                        it.key to newValue
                    }

                    else -> it.key to it.value
                }
            }
            .toMap()
        // toMap keeps the original key order, and keys stay unique because each entry maps to its
        // own key.
        return JsonObject(modified)
    }
}
