package com.ua.velsania.model.commonV2

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

/**
 * Selects a concrete ModuleV2 class from type and subtype and throws IllegalStateException for
 * unknown values.
 */
class ModuleV2TypeAdapter : JsonDeserializer<ModuleV2> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ModuleV2? {
        return (json as? JsonObject)?.run {
            // A missing type field throws from asString, so every module object must carry one.
            val type = get("type").asString

            // Deserialize into module class based on type and subtype
            val moduleClass = when (type) {
                "editorial" -> {
                    val subtype = get("subtype").asString
                    when (subtype) {
                        "copy" ->  {
                            // Copy editorials need a non-empty content.title; null or "" rejects
                            // the whole module.
                            val title = getAsJsonObject("content")
                                ?.getAsJsonPrimitive("title")
                                ?.asString
                            if (title.isNullOrEmpty()) throw IllegalStateException("ModuleV2TypeAdapter.deserialize: type:$type, subType:$subtype, moduleJsonObject:$this")
                            EditorialCopy::class.java
                        }
                        "product_mini" -> {
                            // Validated before delegation so a product_mini without an image href
                            // fails here, not later in rendering.
                            val assetHref = getAsJsonObject("content")
                                ?.getAsJsonObject("background_image")
                                ?.getAsJsonPrimitive("href")
                                ?.asString
                            if (assetHref.isNullOrEmpty()) throw IllegalStateException("ModuleV2TypeAdapter.deserialize: type:$type, subType:$subtype, moduleJsonObject:$this")
                            MiniProductEditorial::class.java
                        }
                        else -> {
                            throw IllegalStateException("ModuleV2TypeAdapter.deserialize: subtype:$subtype, moduleJsonObject:$this")
                        }
                    }
                }
                "module_collection" -> ModuleCollectionV2::class.java
                "product" -> {
                    val subtype = get("subtype").asString
                    when (subtype) {
                        "featured" -> OneUp::class.java
                        "2_up" -> TwoUp::class.java
                        else -> {
                            throw IllegalStateException("ModuleV2TypeAdapter.deserialize: type:$type, subtype:$subtype, moduleJsonObject:$this")
                        }
                    }
                }
                "hero" -> {
                    val subtype = get("subtype").asString
                    when (subtype) {
                        "mini" -> {
                            // content.background_image.href
                            val assetHref = getAsJsonObject("content")
                                ?.getAsJsonObject("background_image")
                                ?.getAsJsonPrimitive("href")
                                ?.asString
                            // Same content.background_image.href rule as product_mini; a blank
                            // href throws.
                            if (assetHref.isNullOrEmpty()) throw IllegalStateException("ModuleV2TypeAdapter.deserialize: type:$type, subType:$subtype, moduleJsonObject:$this")
                            HeroMini::class.java
                        }
                        else -> {
                            throw IllegalStateException("ModuleV2TypeAdapter.deserialize: subtype:$subtype, moduleJsonObject:$this")
                        }
                    }
                }
                "carousel" -> {
                    val subtype = get("subtype").asString
                    when (subtype) {
                        "macro_detail" -> {
                            val pages = getAsJsonObject("content")
                                ?.getAsJsonArray("pages")
                            // A carousel needs at least one page; both a missing and an empty
                            // pages array throw.
                            if (pages == null || pages.isEmpty) throw IllegalStateException("ModuleV2TypeAdapter.deserialize: type:$type, subType:$subtype, moduleJsonObject:$this")
                            CarouselMacroDetail::class.java
                        }
                        else -> {
                            throw IllegalStateException("ModuleV2TypeAdapter.deserialize: subtype:$subtype, moduleJsonObject:$this")
                        }
                    }
                }
                else -> {
                    // The thrown message includes the whole module JSON to aid tracing the failing
                    // entry.
                    throw IllegalStateException("ModuleV2TypeAdapter.deserialize: type:$type, moduleJsonObject:$this")
                }
            }

            // To prevent an infinite loop, we call context.deserialize with the concrete class type
            // instead of ModuleV2, so this adapter is not invoked again for the same object.
            context?.deserialize<ModuleV2>(this, moduleClass)
        }
    }
}
