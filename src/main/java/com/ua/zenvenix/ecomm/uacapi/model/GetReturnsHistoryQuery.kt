package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h
import b.c.a.h.i
import b.c.a.h.j
import b.c.a.h.k
import b.c.a.h.l
import b.c.a.h.m
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.s.f_2
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ReturnHistory
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import java.io.IOException

data class GetReturnsHistoryQuery(val after: Any) : j<GetReturnsHistoryQuery.Data, GetReturnsHistoryQuery.Data, h.b_2> {
  /**
   * Excluded from serialization; the variables object is derived from after and captures this
   * query instance.
   */
  @Transient
  private val variables = object : h.b_2() {
    override fun valueMap(): Map<String, Any> = mutableMapOf(
      "after" to after
    )

    // after is written as the OIS_PAGECURSOR custom scalar, matching the non-null $after:
    // OIS_PageCursor! declared in the query document.
    override fun marshaller(): d_2 = d_2 { writer ->
      writer.b("after", CustomType.OIS_PAGECURSOR, after)
    }
  }


  data class Data(val viewer: Viewer?) : h.a {

    override fun marshaller(): n = n { writer ->
      writer.g(RESPONSE_FIELDS[0], viewer?.marshaller())
    }

    companion object {
      /**
       * viewer is nullable, so a missing or null viewer yields Data(viewer = null).
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.k("viewer", "viewer", null, true, null)
      )

      operator fun invoke(reader: o): Data {
        return Data(
          viewer = reader.b<Viewer>(RESPONSE_FIELDS[0]) { reader ->
            Viewer.invoke(reader)
          }
        )
      }
    }
  }

  data class Viewer(val __typename: String, val fragments: Fragments) {

    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into the same writer after __typename, so they appear flat in
      // the viewer object rather than nested under a fragments key.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o): Viewer {
        return Viewer(
          __typename = reader.h(RESPONSE_FIELDS[0]),
          fragments = reader.e(RESPONSE_FIELDS[1]) { type, reader ->
            Fragments(
              returnHistory = type.takeIf { it in ReturnHistory.POSSIBLE_TYPES }?.let {
                // ReturnHistory is read only when the viewer's type is in its POSSIBLE_TYPES; for
                // any other type returnHistory stays null instead of failing the parse.
                ReturnHistory.invoke(reader)
              }
            )
          }
        )
      }
    }

    data class Fragments(val returnHistory: ReturnHistory?) {

      fun marshaller(): n = n { writer ->
            returnHistory?.marshaller()?.marshal(writer)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): i = OPERATION_NAME

  override fun variables(): h.b_2 = variables

  /**
   * The response is returned as is, with no wrapping.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): m<Data> = m { reader ->
    Data.invoke(reader)
  }

  @Throws(IOException::class)
  fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> =
      f_2.b(source, this, scalarTypeAdapters)

  /**
   * Uses the default scalar adapters; OIS_PAGECURSOR values are only handled if those adapters
   * cover them.
   */
  @Throws(IOException::class)
  fun parse(source: f.h): k<Data> = parse(source, b.c.a.p.d_2.a)

  companion object {
    // Operation ID sent with the request; it has to stay in step with QUERY_DOCUMENT, so editing
    // the query text means regenerating this value.
    const val OPERATION_ID: String =
        "851255d1d427e40ed51e59e655c3cfaa1919d6e4215de92cfc1cff5c35622d7e"

    val QUERY_DOCUMENT: String = b.c.a.m.d_2.a(
          """
        |query GetReturnsHistoryQuery(${'$'}after: OIS_PageCursor!) {
        |  viewer {
        |    __typename
        |    ...ReturnHistory
        |  }
        |}
        |fragment ReturnHistory on RegisteredCustomer {
        |  __typename
        |  rmas(after: ${'$'}after) {
        |    __typename
        |    ...Returns
        |  }
        |}
        |fragment Returns on OIS_RmasConnection {
        |  __typename
        |  totalCount
        |  pageInfo {
        |    __typename
        |    hasNextPage
        |    hasPreviousPage
        |    startCursor
        |    endCursor
        |  }
        |  edges {
        |    __typename
        |    node {
        |      __typename
        |      ...ItemizedRmaItem
        |      ...PrintedLabelRmaItem
        |      ...StoreRmaItem
        |    }
        |  }
        |}
        |fragment ItemizedRmaItem on OIS_ItemizedRma {
        |  __typename
        |  ...RmaItem
        |  returnItems {
        |    __typename
        |    ...ReturnedProduct
        |  }
        |}
        |fragment PrintedLabelRmaItem on OIS_PreprintedLabelRma {
        |  __typename
        |  ...RmaItem
        |  returnItems {
        |    __typename
        |    ...ReturnedProduct
        |  }
        |}
        |fragment StoreRmaItem on OIS_StoreRma {
        |  __typename
        |  ...RmaItem
        |  returnItems {
        |    __typename
        |    ...ReturnedProduct
        |  }
        |}
        |fragment RmaItem on OIS_Rma {
        |  __typename
        |  rmaNumber
        |  rmaStatus
        |  creationDate
        |}
        |fragment ReturnedProduct on OIS_RmaItem {
        |  __typename
        |  product {
        |    __typename
        |    assets {
        |      __typename
        |      images {
        |        __typename
        |        assetName
        |        recipeCode
        |        viewType
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: i = object : i {
      override fun name(): String = "GetReturnsHistoryQuery"
    }
  }
}
