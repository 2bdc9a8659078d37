package io.constructor.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * ```
 * class RefinedContent {
 *   @Json(name = "data")val data:  Map<String, Any?>?
 * }
 * ```
 */
class RefinedContentJsonAdapter(moshi: Moshi) : JsonAdapter<RefinedContent>() {

    /**
     * There is one known key, and index 0 below refers to it.
     */
    private val options = JsonReader.Options.of("data")

    private val nullableRestrictMapAdapter: JsonAdapter<RestrictMap?> =
        moshi.adapter<RestrictMap?>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ),
            emptySet(),
            "data"
        )

    override fun fromJson(reader: JsonReader): RefinedContent {
        reader.beginObject()

        // Stays null when data is absent or a JSON null, so {} gives RefinedContent(null).
        var data: RestrictMap? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableRestrictMapAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RefinedContent(data)
    }

    override fun toJson(writer: JsonWriter, value_: RefinedContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The writer drops a null data unless serializeNulls is set, and the output is then {}.
        writer.name("data")
        nullableRestrictMapAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RefinedContent)"
    }
}
