package com.ua.velsania.model.commonV2

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ua.velsania.model.common.SFCategory
import java.lang.reflect.Type

class CtaV2TypeAdapter : JsonDeserializer<CtaV2?> {
    /**
     * Returns null only when the key is absent; a present JSON null or a non-primitive value
     * throws from asString.
     */
    private fun JsonObject.getOrNull(memberName: String): String? {
        return if (!has(memberName)) {
            null
        } else {
            get(memberName).asString
        }
    }

    // Builds a Cta from the first object of the JSON array; unknown types are rejected.
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CtaV2? {
        // A missing element maps to no Cta instead of failing.
        if (json == null) {
            return null
        }
        if (json.isJsonArray) {
            // Only the first array element is read; an empty array gives null, and a non-object
            // first element throws.
            val ctaJsonObject = json.asJsonArray.firstOrNull()?.asJsonObject
                ?: return null
            val type = ctaJsonObject.getOrNull("type")
            val title = ctaJsonObject.getOrNull("title")
            val alternateTitle = ctaJsonObject.getOrNull("alternate_title")
            val buttonStyleId = ctaJsonObject.getOrNull("style")
            // Absent "is_module_tappable" means not tappable.
            val isModuleTappable =
                if (ctaJsonObject.has("is_module_tappable")) {
                    ctaJsonObject.get("is_module_tappable").asBoolean
                } else {
                    false
                }

            // For each known type, a missing or empty target value yields null rather than a Cta
            // with a blank target.
            when (type) {
                "story" -> {
                    val storyValue =
                        ctaJsonObject.getOrNull("story")
                            ?.takeIf { it.isNotEmpty() }

                    return storyValue?.let {
                        StoryCta(title, alternateTitle, isModuleTappable, buttonStyleId, it)
                    }
                }

                "url" -> {
                    val ctaValue =
                        ctaJsonObject.getOrNull("url")
                            ?.takeIf { it.isNotEmpty() }

                    return ctaValue?.let {
                        val urlSubType = ctaJsonObject.getOrNull("subtype")

                        // Only the exact subtype "internal" keeps the raw string; any other or
                        // absent subtype is parsed as a Uri.
                        if (urlSubType == "internal") {
                            InternalUrlCta(
                                title,
                                alternateTitle,
                                isModuleTappable,
                                buttonStyleId,
                                it
                            )
                        } else {
                            ExternalUrlCta(
                                title,
                                alternateTitle,
                                isModuleTappable,
                                buttonStyleId,
                                Uri.parse(ctaValue)
                            )
                        }
                    }
                }

                "categories" -> {
                    // Without a context, each category becomes null, so no GridCta is built.
                    var collectionIds =
                        ctaJsonObject.getAsJsonArray("categories")
                            ?.map { element ->
                                context?.deserialize<SFCategory>(
                                    element,
                                    SFCategory::class.java
                                )
                            }
                    // An empty category array is treated like an absent one.
                    val isEmpty = collectionIds.isNullOrEmpty()
                    if (isEmpty) {
                        collectionIds = null
                    }

                    // Only the first category's id is used; a null or empty id yields null.
                    return collectionIds?.firstOrNull()?.id
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            GridCta(
                                title,
                                alternateTitle,
                                isModuleTappable,
                                buttonStyleId,
                                it,
                                null
                            )
                        }
                }

                "app_experience" -> {
                    val experience =
                        ctaJsonObject.getOrNull("experience")
                            ?.takeIf { it.isNotEmpty() }

                    return experience?.let {
                        ExperienceCta(title, alternateTitle, isModuleTappable, buttonStyleId, it)
                    }
                }

                "product" -> {
                    val product =
                        ctaJsonObject.getOrNull("product")
                            ?.takeIf { it.isNotEmpty() }

                    return product?.let {
                        ProductCta(title, alternateTitle, isModuleTappable, buttonStyleId, it)
                    }
                }

                else -> {
                    // Any other type, including a missing one, fails the whole parse instead of
                    // being skipped.
                    throw IllegalStateException("Unsupported Cta for type: $type, ctaJsonObject: $ctaJsonObject")
                }
            }
        }

        // A non-array element, such as a bare object, is not read and gives null.
        return null
    }

    /*
        Example:
        {
            "type": "story",
            "title": "LEARN MORE",
            "alternate_title": "ALT learn more",
            "story": "4kqGpNZu0A0iOIEcSMCYki"
        }

        { "type": "url", "subtype": "internal", "url": "ExperienceModule" }
     */
}
