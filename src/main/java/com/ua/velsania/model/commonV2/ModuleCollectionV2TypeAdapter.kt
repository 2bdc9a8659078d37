package com.ua.velsania.model.commonV2

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

/**
 * Missing modules or objects arrays become empty lists, and entries that fail the ModuleV2 cast
 * are dropped.
 */
class ModuleCollectionV2TypeAdapter : JsonDeserializer<ModuleCollectionV2> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ModuleCollectionV2? {
        // Any non-object JSON yields null instead of a collection.
        return (json as? JsonObject)?.run {
            // Module collections
            val modules = this["modules"]
                ?.asJsonObject
                ?.get("objects")
                ?.asJsonArray
                ?.mapNotNull { context?.deserialize(it, ModuleV2::class.java) as? ModuleV2 }
                ?: emptyList()

            // Module objects
            val objects = this["objects"]
                ?.asJsonArray
                ?.mapNotNull { context?.deserialize(it, ModuleV2::class.java) as? ModuleV2 }
                ?: emptyList()

            // Module Options
            val options = context?.deserialize<ModuleCollectionV2.Options>(
                this["options"],
                ModuleCollectionV2.Options::class.java,
            )

            // options stays null when the JSON has no options, so the repeat default of true
            // applies only when options is present.
            ModuleCollectionV2(
                modules = modules,
                objects = objects,
                options = options,
            )
        }
    }
}
