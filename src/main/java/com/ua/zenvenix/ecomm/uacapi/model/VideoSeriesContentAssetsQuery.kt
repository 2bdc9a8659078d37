package com.ua.zenvenix.ecomm.uacapi.model

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("ClassName", "EnumEntryName", "unused", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter")
data class VideoSeriesContentAssetsQuery(val ids:List<kotlin.String>) : Query<VideoSeriesContentAssetsQuery.Data, VideoSeriesContentAssetsQuery.Data, Operation.Variables>{

  /**
   * Transient keeps this anonymous object out of Java serialization; equality and hashing of the
   * data class still use only ids.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A LinkedHashMap keeps variable order stable in the serialized request body.
    override fun valueMap(): Map<String, kotlin.Any?> = LinkedHashMap<String, kotlin.Any?>().apply { put("ids", ids) }

    // Each id is written as a string list item; an empty list is sent as an empty array, which the
    // non-null [String!]! type accepts.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { it.writeList("ids") { listItemWriter ->  ids.forEach { listItemWriter.writeString(it) } } }
  }

  override fun operationId(): String{
    return OPERATION_ID
  }

  override fun queryDocument(): String{
    return QUERY_DOCUMENT
  }

  /**
   * Data and wrapped data are the same type here, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { Data(it) }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query document without automatic persisted-query hashing.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  data class Data(val contentAssets:List<ContentAsset?>?) : Operation.Data {
    // Null entries in contentAssets are written as null objects, keeping list positions aligned
    // with the requested ids order on round trip.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { it.writeList(RESPONSE_FIELDS[0], contentAssets) { value, listItemWriter ->  value?.forEach { listItemWriter.writeObject(it?.marshaller()) } } }

    companion object {
      /**
       * The argument map binds the field's "ids" argument to the operation variable named "ids",
       * which must match the key written in valueMap.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forList("contentAssets", "contentAssets", mapOf(Pair("ids", mapOf(Pair("kind",
              "Variable"), Pair("variableName", "ids")))), true, null))

      /**
       * The list and each element are nullable, matching contentAssets being declared optional and
       * holding nullable items.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readList(RESPONSE_FIELDS[0]) {
          it.readObject<ContentAsset> { ContentAsset(it) } })

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke<Data> { Data(it) }
      }
    }
  }

  data class ContentAsset(val __typename:String = "ContentAsset", val body:String?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], body) }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("body", "body", null, true, null))

      /**
       * __typename is declared non-null in its ResponseField, so the !! fails with a
       * NullPointerException if a response omits it; body may be null.
       */
      operator fun invoke(reader: ResponseReader): ContentAsset = ContentAsset(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]))

      fun Mapper(): ResponseFieldMapper<ContentAsset> {
        return ResponseFieldMapper.invoke<ContentAsset> { ContentAsset(it) }
      }
    }
  }

  companion object {
    /**
     * Must match the server's stored hash for QUERY_DOCUMENT; editing the query text without
     * regenerating this id breaks persisted-query lookups.
     */
    const val OPERATION_ID: String = "2fd481f7f7cf78154d06efaea747bda434247941a83d53bda6600709bce73878"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
    	"""
    	|query VideoSeriesContentAssets(${'$'}ids: [String!]!) {
    	|  contentAssets(ids: ${'$'}ids) {
    	|    __typename
    	|    body
    	|  }
    	|}
    	""".trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "VideoSeriesContentAssets"
    }
  }
}
