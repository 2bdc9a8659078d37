package io.constructor.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * class FilterGroup {
 *   @Json(name = "children") val children: List<FilterGroup>?,
 *   @Json(name = "parents") val parents: List<FilterGroup>?,
 *   @Json(name = "count") val count: Int?,
 *   @Json(name = "display_name") val displayName: String,
 *   @Json(name = "group_id") val groupId: String,
 *   @Json(name = "data") val data: Map<String, Any?>?
 * }
 * ```
 */
class FilterGroupJsonAdapter(moshi: Moshi) : JsonAdapter<FilterGroup>() {

    /**
     * Order must stay in step with the indices 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "children",
        "parents",
        "count",
        "display_name",
        "group_id",
        "data"
    )

    /**
     * Used for both children and parents. Elements are FilterGroup values, so a nested group
     * missing display_name or group_id fails the whole read.
     */
    private val nullableListOfNullableFilterGroupAdapter =
        moshi.adapter<List<FilterGroup>>(
            Types.newParameterizedType(List::class.java, FilterGroup::class.java),
            emptySet(),
            "children"
        )

    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts a JSON null, so count may
     * be null or absent.
     */
    private val nullableIntAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "count")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "displayName")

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

    override fun fromJson(reader: JsonReader): FilterGroup {
        reader.beginObject()

        var children: List<FilterGroup>? = null
        var parents: List<FilterGroup>? = null
        var count: Int? = null
        var displayName: String? = null
        var groupId: String? = null
        var data: RestrictMap? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> children = nullableListOfNullableFilterGroupAdapter.fromJson(reader)
                1 -> parents = nullableListOfNullableFilterGroupAdapter.fromJson(reader)
                2 -> count = nullableIntAdapter.fromJson(reader)

                // An explicit null is reported here as unexpected. An absent key is reported as
                // missing when the object is built.
                3 -> displayName = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "display_name", reader)

                4 -> groupId = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groupId", "group_id", reader)

                5 -> data = nullableRestrictMapAdapter.fromJson(reader)

                -1 -> {
                    // Unrecognised keys are consumed and ignored instead of aborting the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return FilterGroup(
            children,
            parents,
            count,
            displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
            groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
            data
        )
    }

    override fun toJson(writer: JsonWriter, value_: FilterGroup?) {
        // To write a null group, wrap the adapter with nullSafe, which emits a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Keys are written in this fixed order. Null children, parents, count or data appear only
        // when the writer serializes nulls.
        writer.name("children")
        nullableListOfNullableFilterGroupAdapter.toJson(writer, value_.children)

        writer.name("parents")
        nullableListOfNullableFilterGroupAdapter.toJson(writer, value_.parents)

        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)

        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)

        writer.name("group_id")
        nullableStringAdapter.toJson(writer, value_.groupId)

        writer.name("data")
        nullableRestrictMapAdapter.toJson(writer, value_.data)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FilterGroup)"
    }
}
