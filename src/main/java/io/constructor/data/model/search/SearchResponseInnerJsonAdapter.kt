package io.constructor.data.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.constructor.data.model.common.FilterFacet
import io.constructor.data.model.common.FilterGroup
import io.constructor.data.model.common.FilterSortOption
import io.constructor.data.model.common.RefinedContent
import io.constructor.data.model.common.Result
import io.constructor.data.model.common.ResultSources
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class SearchResponseInnerJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponseInner>() {
  /**
   * Index order here must match the when branches below: 0 is facets through 7 is refined_content.
   * Inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "facets", "groups", "results", "sort_options", "total_num_results", "redirect",
      "result_sources", "refined_content")

  private val facetsAdapter: JsonAdapter<List<FilterFacet>?> =
      moshi.adapter<List<FilterFacet>?>(Types.newParameterizedType(List::class.java,
      FilterFacet::class.java), emptySet(), "facets")

  private val groupsAdapter: JsonAdapter<List<FilterGroup>?> =
      moshi.adapter<List<FilterGroup>?>(Types.newParameterizedType(List::class.java,
      FilterGroup::class.java), emptySet(), "groups")

  private val resultsAdapter: JsonAdapter<List<Result>?> =
      moshi.adapter<List<Result>?>(Types.newParameterizedType(List::class.java, Result::class.java),
      emptySet(), "results")

  private val sortOptionsAdapter: JsonAdapter<List<FilterSortOption>?> =
      moshi.adapter<List<FilterSortOption>?>(Types.newParameterizedType(List::class.java,
      FilterSortOption::class.java), emptySet(), "filterSortOptions")

  private val resultCountAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "resultCount")

  private val redirectAdapter: JsonAdapter<Redirect?> = moshi.adapter<Redirect?>(Redirect::class.java,
      emptySet(), "redirect")

  private val resultSourcesAdapter: JsonAdapter<ResultSources?> =
      moshi.adapter<ResultSources?>(ResultSources::class.java, emptySet(), "resultSources")

  private val refinedContentAdapter: JsonAdapter<List<RefinedContent>?> =
      moshi.adapter<List<RefinedContent>?>(Types.newParameterizedType(List::class.java,
      RefinedContent::class.java), emptySet(), "refinedContent")

  /**
   * Cached on first use. Concurrent callers may each look it up once, which is harmless, and
   * volatile makes a stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<SearchResponseInner>? = null

  override fun fromJson(reader: JsonReader): SearchResponseInner {
    var facets: List<FilterFacet>? = null
    var groups: List<FilterGroup>? = null
    var results: List<Result>? = null
    var sortOptions: List<FilterSortOption>? = null
    var resultCount: Int? = null
    var redirect: Redirect? = null
    var resultSources: ResultSources? = null
    var refinedContent: List<RefinedContent>? = null
    // All bits start set, meaning every defaultable parameter uses its default. Bit 3 is
    // filterSortOptions, the only parameter with a default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> facets = this.facetsAdapter.fromJson(reader)
        1 -> groups = this.groupsAdapter.fromJson(reader)
        2 -> results = this.resultsAdapter.fromJson(reader)
        3 ->  {
          sortOptions = this.sortOptionsAdapter.fromJson(reader)
          // Clearing bit 3 marks sort_options as present. This happens even when the JSON value is
          // null, so an explicit null overrides the default. For example, -1 and -9 gives -9,
          // which is 0xfffffff7.
          mask = mask  and 0xfffffff7.toInt()
        }
        4 -> resultCount = this.resultCountAdapter.fromJson(reader)
        5 -> redirect = this.redirectAdapter.fromJson(reader)
        6 -> resultSources = this.resultSourcesAdapter.fromJson(reader)
        7 -> refinedContent = this.refinedContentAdapter.fromJson(reader)
        -1 ->  {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 3 cleared means no default is needed, so the public constructor is called directly and
    // reflection is skipped.
    if (mask == 0xfffffff7.toInt()) {
      return SearchResponseInner(
          facets = facets,
          groups = groups,
          results = results,
          filterSortOptions = sortOptions,
          resultCount = resultCount,
          redirect = redirect,
          resultSources = resultSources,
          refinedContent = refinedContent
      )
    }
    // This signature is the eight fields in declaration order, then the int mask, then the marker.
    // Reordering or retyping a field in SearchResponseInner breaks this lookup at runtime.
    val localConstructor: Constructor<SearchResponseInner> = this.constructorRef ?:
        SearchResponseInner::class.java.getDeclaredConstructor(List::class.java, List::class.java,
        List::class.java, List::class.java, Int::class.javaObjectType, Redirect::class.java,
        ResultSources::class.java, List::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also { this.constructorRef = it }
    // With bit 3 still set, Kotlin applies the default for filterSortOptions. Every other field is
    // passed as read, so absent keys stay null.
    return localConstructor.newInstance(
        facets,
        groups,
        results,
        sortOptions,
        resultCount,
        redirect,
        resultSources,
        refinedContent,
        mask,
        null
    )
  }

  /**
   * Null fields are still named. The writer's serializeNulls setting decides whether they appear
   * in the output.
   */
  override fun toJson(writer: JsonWriter, `value`: SearchResponseInner?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("facets")
    this.facetsAdapter.toJson(writer, value.facets)
    writer.name("groups")
    this.groupsAdapter.toJson(writer, value.groups)
    writer.name("results")
    this.resultsAdapter.toJson(writer, value.results)
    writer.name("sort_options")
    this.sortOptionsAdapter.toJson(writer, value.filterSortOptions)
    writer.name("total_num_results")
    this.resultCountAdapter.toJson(writer, value.resultCount)
    writer.name("redirect")
    this.redirectAdapter.toJson(writer, value.redirect)
    writer.name("result_sources")
    this.resultSourcesAdapter.toJson(writer, value.resultSources)
    writer.name("refined_content")
    this.refinedContentAdapter.toJson(writer, value.refinedContent)
    writer.endObject()
  }

  /**
   * Capacity 41 is exactly the text length: 21 + 19 + 1.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SearchResponseInner").append(')') }
}
