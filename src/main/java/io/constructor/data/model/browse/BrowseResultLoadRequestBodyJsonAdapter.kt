package io.constructor.data.model.browse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.constructor.data.model.common.TrackingItem

/**
 * Reads and writes BrowseResultLoadRequestBody as one JSON object. filter_name, filter_value,
 * result_count, url, c, i, s, key and us must be present and non-null. The other keys may be null
 * or absent.
 */
class BrowseResultLoadRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrowseResultLoadRequestBody>() {

    /**
     * selectName returns a name's position in this list, and the when branches in fromJson match
     * on that number. Inserting or reordering a name means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "filter_name",
        "filter_value",
        "items",
        "result_count",
        "url",
        "c",
        "i",
        "s",
        "key",
        "ui",
        "us",
        "beacon",
        "section",
        "_dt"
    )

    /**
     * One adapter serves every non-null String field. The last argument only labels the lookup.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "filterName"
    )

    private val listOfTrackingItemAdapter = moshi.adapter<List<TrackingItem>>(
        Types.newParameterizedType(List::class.java, TrackingItem::class.java),
        emptySet(),
        "items"
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "resultCount"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "ui"
    )

    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "us"
    )

    /**
     * javaObjectType selects the boxed Boolean, so a JSON null reads as null instead of failing.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "beacon"
    )

    /**
     * Boxed Long for the same reason: a JSON null for _dt reads as null.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "_dt"
    )

    override fun fromJson(reader: JsonReader): BrowseResultLoadRequestBody {
        // Each local starts null, so after the loop null means the key was never seen. Required
        // keys are checked only after the object is closed.
        var filterName: String? = null
        var filterValue: String? = null
        var items: List<TrackingItem>? = null
        var resultCount: Int? = null
        var url: String? = null
        var c: String? = null
        var i: String? = null
        var s: Int? = null
        var key: String? = null
        var ui: String? = null
        var us: List<String>? = null
        var beacon: Boolean? = null
        var section: String? = null
        var dt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated in the input, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required key fails here, naming both the
                    // property and the JSON key. An absent key fails later, when the object is
                    // built.
                    filterName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "filterName",
                        "filter_name",
                        reader
                    )
                }
                1 -> filterValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "filterValue",
                    "filter_value",
                    reader
                )
                // items is optional: an explicit null and an absent key both leave it null.
                2 -> items = listOfTrackingItemAdapter.fromJson(reader)
                3 -> resultCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "resultCount",
                    "result_count",
                    reader
                )
                4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url",
                    "url",
                    reader
                )
                5 -> c = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "c",
                    "c",
                    reader
                )
                6 -> i = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "i",
                    "i",
                    reader
                )
                7 -> s = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "s",
                    "s",
                    reader
                )
                8 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "key",
                    "key",
                    reader
                )
                // ui, beacon, section and _dt likewise accept either null or absence.
                9 -> ui = nullableStringAdapter.fromJson(reader)
                10 -> us = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "us",
                    "us",
                    reader
                )
                11 -> beacon = nullableBooleanAdapter.fromJson(reader)
                12 -> section = nullableStringAdapter.fromJson(reader)
                13 -> dt = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required values are checked only here, after the whole object is read, so keys may
        // arrive in any order. The first absent one in this list is the one reported.
        return BrowseResultLoadRequestBody(
            filterName = filterName ?: throw Util.missingProperty(
                "filterName",
                "filter_name",
                reader
            ),
            filterValue = filterValue ?: throw Util.missingProperty(
                "filterValue",
                "filter_value",
                reader
            ),
            items = items,
            resultCount = resultCount ?: throw Util.missingProperty(
                "resultCount",
                "result_count",
                reader
            ),
            url = url ?: throw Util.missingProperty(
                "url",
                "url",
                reader
            ),
            c = c ?: throw Util.missingProperty(
                "c",
                "c",
                reader
            ),
            i = i ?: throw Util.missingProperty(
                "i",
                "i",
                reader
            ),
            s = s ?: throw Util.missingProperty(
                "s",
                "s",
                reader
            ),
            key = key ?: throw Util.missingProperty(
                "key",
                "key",
                reader
            ),
            ui = ui,
            us = us ?: throw Util.missingProperty(
                "us",
                "us",
                reader
            ),
            beacon = beacon,
            section = section,
            _dt = dt
        )
    }

    /**
     * A null value is rejected rather than written. Callers that want a JSON null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BrowseResultLoadRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are always written in the same fixed order. For a null optional value, whether the
        // name appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("filter_name")
        stringAdapter.toJson(writer, value.filterName)
        writer.name("filter_value")
        stringAdapter.toJson(writer, value.filterValue)
        writer.name("items")
        listOfTrackingItemAdapter.toJson(writer, value.items)
        writer.name("result_count")
        intAdapter.toJson(writer, value.resultCount)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("c")
        stringAdapter.toJson(writer, value.c)
        writer.name("i")
        stringAdapter.toJson(writer, value.i)
        writer.name("s")
        intAdapter.toJson(writer, value.s)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("ui")
        nullableStringAdapter.toJson(writer, value.ui)
        writer.name("us")
        listOfStringAdapter.toJson(writer, value.us)
        writer.name("beacon")
        nullableBooleanAdapter.toJson(writer, value.beacon)
        writer.name("section")
        nullableStringAdapter.toJson(writer, value.section)
        // The JSON key keeps its leading underscore and maps to the _dt property.
        writer.name("_dt")
        nullableLongAdapter.toJson(writer, value._dt)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"BrowseResultLoadRequestBody"})"
    }
}
