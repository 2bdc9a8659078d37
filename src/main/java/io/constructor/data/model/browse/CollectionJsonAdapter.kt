package io.constructor.data.model.browse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Collection. display_name and id must be present and non-null; data may be null
 * or absent.
 */
class CollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Collection>() {

    private val options = JsonReader.Options.of(
        "data",
        "display_name",
        "id"
    )

    /**
     * Values inside data go through Moshi's generic Object adapter: nested objects become maps and
     * lists, and JSON numbers become Double.
     */
    private val mapAdapter = moshi.adapter<Map<String, Any>?>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "data"
    )

    /**
     * Shared by displayName and id. The name argument only labels the lookup.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "displayName"
    )

    override fun fromJson(reader: JsonReader): Collection {
        var data: Map<String, Any>? = null
        var displayName: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of options. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = mapAdapter.fromJson(reader)
                1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayName",
                    "display_name",
                    reader
                )
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
            }
        }
        reader.endObject()
        // Absent required keys are reported here, after the whole object has been read.
        return Collection(
            data = data,
            displayName = displayName ?: throw Util.missingProperty(
                "displayName",
                "display_name",
                reader
            ),
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: Collection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        mapAdapter.toJson(writer, value.data)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Collection"})"
    }
}
