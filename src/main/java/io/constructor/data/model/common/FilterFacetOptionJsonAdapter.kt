package io.constructor.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * class FilterFacetOption {
 *   @Json(name = "count")val count: Int,
 *   @Json(name = "display_name")val displayName: String?,
 *   @Json(name = "status")val status: String?,
 *   @Json(name = "value")val value: String?,
 *   @Json(name = "data")val data: Map<String, Any?>?
 * }
 * ```
 */
class FilterFacetOptionJsonAdapter(moshi: Moshi) : JsonAdapter<FilterFacetOption>() {

    /**
     * Positions here are the indices selectName returns and fromJson matches; reordering names
     * without renumbering the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count",
        "display_name",
        "status",
        "value",
        "data"
    )

    private val nullableIntAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "count")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "displayName")
    private val nullableRestrictMapAdapter = moshi.adapter<RestrictMap>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        ), emptySet(), "data"
    )

    override fun fromJson(reader: JsonReader): FilterFacetOption {
        reader.beginObject()

        var count: Int? = null
        var displayName: String? = null
        var status: String? = null
        var value: String? = null
        var data: RestrictMap? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null count is rejected here, and an absent count is caught after the
                // loop. A repeated key overwrites the earlier value.
                0 -> count = nullableIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "count",
                    "count",
                    reader
                )

                1 -> displayName = nullableStringAdapter.fromJson(reader)

                2 -> status = nullableStringAdapter.fromJson(reader)

                3 -> value = nullableStringAdapter.fromJson(reader)

                // Values inside data come from Moshi's generic object adapter, so {"n": 1} yields
                // n as the Double 1.0.
                4 -> data = nullableRestrictMapAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are dropped: the name and then its whole value, nested or not,
                    // are consumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return FilterFacetOption(
            count ?: throw Util.missingProperty("count", "count", reader),
            displayName,
            status,
            value,
            data
        )
    }

    override fun toJson(writer: JsonWriter, value_: FilterFacetOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Nullable fields produce a name/null pair only when the writer has serializeNulls on;
        // otherwise the pair is omitted.
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)

        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)

        writer.name("data")
        nullableRestrictMapAdapter.toJson(writer, value_.data)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FilterFacetOption)"
    }
}
