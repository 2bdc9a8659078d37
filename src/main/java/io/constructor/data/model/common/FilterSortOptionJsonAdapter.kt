package io.constructor.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * class FilterSortOption {
 *   @Json(name = "display_name")val displayName: String,
 *   @Json(name = "sort_by")val sortBy: String,
 *   @Json(name = "sort_order")val sortOrder: String,
 *   @Json(name = "status") val status: String
 * }
 * ```
 */
class FilterSortOptionJsonAdapter(moshi: Moshi) : JsonAdapter<FilterSortOption>() {

    /**
     * Indices 0 to 3 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "display_name",
        "sort_by",
        "sort_order",
        "status"
    )

    /**
     * One String adapter serves all four fields. The not-null checks live in fromJson, not in the
     * adapter.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "displayName")

    override fun fromJson(reader: JsonReader): FilterSortOption {
        reader.beginObject()

        var displayName: String? = null
        var sortBy: String? = null
        var sortOrder: String? = null
        var status: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Every field is required. A JSON null fails at once, and a missing key fails
                // after endObject, naming both the property and the JSON key. For example,
                // {"display_name":"A"} throws for sort_by.
                0 -> displayName = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "display_name", reader)

                1 -> sortBy = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sortBy", "sort_by", reader)

                2 -> sortOrder = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sortOrder", "sort_order", reader)

                3 -> status = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)

                -1 -> {
                    // Unrecognised keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return FilterSortOption(
            displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
            sortBy ?: throw Util.missingProperty("sortBy", "sort_by", reader),
            sortOrder ?: throw Util.missingProperty("sortOrder", "sort_order", reader),
            status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FilterSortOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // All four values are non-null, so every key is always written, in this order.
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)

        writer.name("sort_by")
        nullableStringAdapter.toJson(writer, value_.sortBy)

        writer.name("sort_order")
        nullableStringAdapter.toJson(writer, value_.sortOrder)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FilterSortOption)"
    }
}
