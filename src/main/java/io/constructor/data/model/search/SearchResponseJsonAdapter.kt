package io.constructor.data.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("response", "request", "result_id",
      "rawData")

  private val responseAdapter: JsonAdapter<SearchResponseInner?> =
      moshi.adapter<SearchResponseInner?>(SearchResponseInner::class.java, emptySet(), "response")

  /**
   * Untyped values inside request come out as Moshi's standard types, with numbers as Double.
   */
  private val requestAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter<Map<String, Any?>?>(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "request")

  /**
   * Shared by result_id and rawData. The rawData key is camelCase, unlike the other keys.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "resultId")

  /**
   * All four values are nullable, so absent keys stay null and nothing is rejected. A repeated key
   * keeps its last value.
   */
  override fun fromJson(reader: JsonReader): SearchResponse {
    var response: SearchResponseInner? = null
    var request: Map<String, Any?>? = null
    var resultId: String? = null
    var rawData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> response = this.responseAdapter.fromJson(reader)
        1 -> request = this.requestAdapter.fromJson(reader)
        2 -> resultId = this.stringAdapter.fromJson(reader)
        3 -> rawData = this.stringAdapter.fromJson(reader)
        -1 ->  {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchResponse(
        response = response,
        request = request,
        resultId = resultId,
        rawData = rawData
    )
  }

  override fun toJson(writer: JsonWriter, `value`: SearchResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("response")
    this.responseAdapter.toJson(writer, value.response)
    writer.name("request")
    this.requestAdapter.toJson(writer, value.request)
    writer.name("result_id")
    this.stringAdapter.toJson(writer, value.resultId)
    writer.name("rawData")
    this.stringAdapter.toJson(writer, value.rawData)
    writer.endObject()
  }

  /**
   * Capacity 36 is exactly the text length: 21 + 14 + 1.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SearchResponse").append(')') }
}
