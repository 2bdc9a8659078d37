package com.ua.solsavo

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.BufferedSource
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.ua.solsavo.fragment.Content

class GetBiteSizedQuery(
  val externalId: String
) : com.apollographql.apollo.api.Query<GetBiteSizedQuery.Data, GetBiteSizedQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A fresh map is built on each call, so callers can change the result without affecting the
    // query.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["externalId"] = this@GetBiteSizedQuery.externalId
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("externalId", this@GetBiteSizedQuery.externalId)
    }
  }

  /**
   * The response data is returned as-is, because the operation's data type and its wrapped type
   * are the same Data class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(byteString: okio.ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * All request-body assembly is delegated to the library helper. The two flags choose whether the
   * persisted hash, the full query text, or both are sent.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(
    this,
    autoPersistQueries,
    withQueryDocument,
    scalarTypeAdapters
  )

  override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> =
      com.apollographql.apollo.api.internal.ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

  override fun variables(): Operation.Variables = variables

  /**
   * Equality and hashing depend only on externalId, because it is the only variable. Two queries
   * with the same id therefore count as the same operation, for example for caching or
   * deduplication.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GetBiteSizedQuery) {
      return false
    }
    if (this.externalId != other.externalId) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = this.externalId.hashCode()

  override fun operationId(): String = OPERATION_ID

  override fun toString(): String =
      "GetBiteSizedQuery(externalId=" + this.externalId + ")"

  public class Data(
    val getContentModules: GetContentModules?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.getContentModules?.marshaller4())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (this.getContentModules != other.getContentModules) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = this.getContentModules?.hashCode() ?: 0

    override fun toString(): String =
        "Data(getContentModules=" + this.getContentModules + ")"

    public companion object {
      /**
       * The argument map ties the field argument "externalId" to the operation variable of the
       * same name. The key has to match the one put into valueMap and the marshaller below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getContentModules", "getContentModules",
            mapOf("externalId" to mapOf(
              "kind" to "Variable",
              "variableName" to "externalId"
            )), true, null)
      )

      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        val getContentModules = readObject<GetContentModules>(RESPONSE_FIELDS[0]) { reader ->
          GetContentModules.invoke(reader)
        }
        Data(
          getContentModules = getContentModules
        )
      }
    }
  }

  public class GetContentModules(
    val __typename: String,
    val contentModules: List<ContentModule?>?,
    val externalId: String?,
    val name: String?
  ) {
    public fun marshaller4(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GetContentModules.__typename)
      // Null list items are written as null by passing value?.marshaller2(), so the list keeps the
      // same length and order when serialized again.
      writer.writeList(RESPONSE_FIELDS[1], this@GetContentModules.contentModules) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller2())
        }
      }
      writer.writeString(RESPONSE_FIELDS[2], this@GetContentModules.externalId)
      writer.writeString(RESPONSE_FIELDS[3], this@GetContentModules.name)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GetContentModules) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this.contentModules != other.contentModules) {
        return false
      }
      if (this.externalId != other.externalId) {
        return false
      }
      if (this.name != other.name) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Standard 31-multiplier combination over the fields in declaration order. Any null field
      // adds 0, so a GetContentModules whose nullable fields are all null hashes to just the
      // __typename hash.
      result = 31 * result + (contentModules?.hashCode() ?: 0)
      result = 31 * result + (externalId?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "GetContentModules(__typename=" + this.__typename + ", contentModules=" +
        this.contentModules + ", externalId=" + this.externalId + ", name=" + this.name + ")"

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("contentModules", "contentModules", null, true, null),
        ResponseField.forString("externalId", "externalId", null, true, null),
        ResponseField.forString("name", "name", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): GetContentModules = reader.run {
        // "__typename" is declared non-nullable in RESPONSE_FIELDS, so a missing value fails the
        // parse here instead of building an object with no type name.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Both the list and its elements may be null. A null element stays null in the list and is
        // never passed to ContentModule.
        val contentModules = readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<ContentModule> { reader ->
            ContentModule.invoke(reader)
          }
        }
        val externalId = readString(RESPONSE_FIELDS[2])
        val name = readString(RESPONSE_FIELDS[3])
        GetContentModules(
          __typename = __typename,
          contentModules = contentModules,
          externalId = externalId,
          name = name
        )
      }
    }
  }

  public class ContentModule(
    val __typename: String,
    val fragments: Fragments
  ) {
    public fun marshaller2(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ContentModule.__typename)
      fragments.marshaller3().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ContentModule) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this.fragments != other.fragments) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String =
        "ContentModule(__typename=" + this.__typename + ", fragments=" + this.fragments +
        ")"

    public companion object {
      /**
       * Both entries read "__typename". The first gives the module's own type name; the second is
       * never indexed here, and fragment data is read through Fragments instead.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): ContentModule = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Reads from the same reader as the __typename above, so the fragment fields come from the
        // same list element rather than from a nested object.
        val fragments = Fragments.invoke(reader)
        ContentModule(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  public class Fragments(
    val content: Content
  ) {
    /**
     * Writes the fragment's fields straight into the enclosing module's writer, with no nested
     * object, the same way they were read.
     */
    public fun marshaller3(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(this@Fragments.content.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Fragments) {
        return false
      }
      if (this.content != other.content) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = this.content.hashCode()

    override fun toString(): String = "Fragments(content=" + this.content + ")"

    public companion object {
      /**
       * A single fragment entry keyed on "__typename". Content decides which of the fragment's
       * type conditions apply from the type name it reads.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
      )

      public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
        // Asserted non-null because every content module is queried with "...Content". If the
        // reader yields null here, parsing fails with a NullPointerException instead of returning
        // a partial module.
        val content =
            readFragment(RESPONSE_FIELDS[0]) { reader -> Content.invoke(reader) }!!
        Fragments(
          content = content
        )
      }
    }
  }

  public companion object {
    /**
     * Hash sent in place of the query text when queries are persisted; it has to change whenever
     * QUERY_DOCUMENT changes, or the server will resolve a different or unknown operation.
     */
    private const val OPERATION_ID: String =
        "1c6fc409eea5d79da68e00d00394b212d6de6b6031b3be11caa35d03a51ba718"

    /**
     * Each line carries a '|' margin that trimMargin removes. The ${'$'} escapes produce a literal
     * "$" for GraphQL variables instead of a Kotlin template. The text is then passed through
     * QueryDocumentMinifier.minify before it is stored.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query GetBiteSizedQuery(${'$'}externalId: String!) {
        |  getContentModules(externalId: ${'$'}externalId) {
        |    __typename
        |    contentModules {
        |      __typename
        |      ...Content
        |    }
        |    externalId
        |    name
        |  }
        |}
        |fragment Content on ContentType {
        |  __typename
        |  ... on BiteSizePlacement {
        |    contentType
        |    title
        |    id
        |    ctas {
        |      __typename
        |      ...Cta
        |    }
        |    headlineText
        |    medias {
        |      __typename
        |      ...Media
        |    }
        |    personalized {
        |      __typename
        |      item {
        |        __typename
        |        headlineText
        |        ctas {
        |          __typename
        |          ...Cta
        |        }
        |        placement
        |        medias {
        |          __typename
        |          ...Media
        |        }
        |        snipeText
        |        title
        |        layout
        |      }
        |      rule
        |    }
        |    placement
        |    snipeText
        |  }
        |  ... on CarouselPlacement {
        |    contentType
        |    title
        |    id
        |    headlineText
        |    subheadlinePlainText
        |    items {
        |      __typename
        |      ...CarouselItem
        |    }
        |    placement
        |    snipeText
        |  }
        |}
        |fragment Cta on PlacementCta {
        |  __typename
        |  target
        |  targetType
        |  title
        |  displayName
        |}
        |fragment Media on PlacementMedia {
        |  __typename
        |  ... on VideoMediaType {
        |    assetType
        |    externalId
        |    previewImageExternalId
        |    videoSettings {
        |      __typename
        |      autoPlay
        |      disablePause
        |      loop
        |      mute
        |    }
        |    videoType
        |  }
        |  ... on ImageMediaType {
        |    assetType
        |    externalId
        |    height
        |    width
        |    hotspots {
        |      __typename
        |      ...Hotspot
        |    }
        |  }
        |}
        |fragment Hotspot on MediaHotspot {
        |  __typename
        |  centerX
        |  centerY
        |  coords
        |  product {
        |    __typename
        |    ...Product
        |  }
        |  target
        |  targetType
        |}
        |fragment Product on ProductInformation {
        |  __typename
        |  color
        |  externalId
        |  size
        |  sku
        |  style
        |}
        |fragment CarouselItem on CarouselPlacementItem {
        |  __typename
        |  type
        |  title
        |  cta {
        |    __typename
        |    ...Cta
        |  }
        |  headlineText
        |  subheadlinePlainText
        |  icons
        |  media {
        |    __typename
        |    ...Media
        |  }
        |  product {
        |    __typename
        |    ...Product
        |  }
        |  snipeText
        |}
        """.trimMargin()
    )

    /**
     * The name returned here has to match the operation name in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: com.apollographql.apollo.api.OperationName = object : com.apollographql.apollo.api.OperationName {
      override fun name(): String = "GetBiteSizedQuery"
    }
  }
}
