package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class Orders(
  val __typename: String,
  val totalCount: Int?,
  val pageInfo: PageInfo,
  val edges: List<Edge>
) {
  fun marshaller(): n = n { writer ->
    writer.e(RESPONSE_FIELDS[0], __typename)
    // totalCount is the only nullable field at this level; its descriptor is marked optional to
    // match.
    writer.a(RESPONSE_FIELDS[1], totalCount)
    writer.g(RESPONSE_FIELDS[2], pageInfo.marshaller())
    writer.c(RESPONSE_FIELDS[3], edges, OrdersMarshallerClosure1x1)
  }

  data class PageInfo(
    val __typename: String,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: Any?,
    val endCursor: Any?
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.d(RESPONSE_FIELDS[1], hasNextPage)
      writer.d(RESPONSE_FIELDS[2], hasPreviousPage)
      // The cursors are custom scalars of type OIS_PAGECURSOR, so the descriptor is cast to the
      // custom-type form; they stay untyped because their shape is left to the scalar adapter.
      writer.b(RESPONSE_FIELDS[3] as l.c_2, startCursor)
      writer.b(RESPONSE_FIELDS[4] as l.c_2, endCursor)
    }

    companion object {
      /**
       * Entries are addressed by index below, so their order must stay in step with the marshaller
       * and invoke.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.d("hasNextPage", "hasNextPage", null, false, null),
        l.d("hasPreviousPage", "hasPreviousPage", null, false, null),
        l.e("startCursor", "startCursor", null, true, CustomType.OIS_PAGECURSOR, null),
        l.e("endCursor", "endCursor", null, true, CustomType.OIS_PAGECURSOR, null)
      )

      operator fun invoke(reader: o): PageInfo = PageInfo(
        __typename = reader.h(RESPONSE_FIELDS[0]),
        hasNextPage = reader.f(RESPONSE_FIELDS[1]),
        hasPreviousPage = reader.f(RESPONSE_FIELDS[2]),
        startCursor = reader.a(RESPONSE_FIELDS[3] as l.c_2),
        endCursor = reader.a(RESPONSE_FIELDS[4] as l.c_2)
      )
    }
  }

  data class Edge(
    val __typename: String,
    val node: Node
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], node.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.k("node", "node", null, false, null)
      )

      operator fun invoke(reader: o): Edge = Edge(
        __typename = reader.h(RESPONSE_FIELDS[0]),
        node = reader.b(RESPONSE_FIELDS[1], OrdersEdgeCompanionInvokeNodeClosure)
      )
    }
  }

  data class Node(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written straight into this node's writer rather than under a nested
      // key, matching how the fragment spread flattens them into the node.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val orderHistoryItem: OrderHistoryItem
    ) {
      fun marshaller(): n = n { writer ->
        orderHistoryItem.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Both entries are named "__typename"; the second is the descriptor under which the fragment
       * spreads are read, so the node's own fields are read twice from the same key.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o): Node {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val fragments = reader.e<Fragments>(RESPONSE_FIELDS[1], OrdersNodeCompanionInvokeFragmentsClosure)
        return Node(__typename, fragments)
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<l> = arrayOf(
      l.l("__typename", "__typename", null, false, null),
      l.i("totalCount", "totalCount", null, true, null),
      l.k("pageInfo", "pageInfo", null, false, null),
      l.j("edges", "edges", null, false, null)
    )

    /**
     * Query text for this fragment; field names and nesting must match RESPONSE_FIELDS in each
     * class, since reading and writing go by those descriptors, not by this text.
     */
    val FRAGMENT_DEFINITION: String = "fragment Orders on OIS_OrdersConnection {\n" +
        "  __typename\n" +
        "  totalCount\n" +
        "  pageInfo {\n" +
        "    __typename\n" +
        "    hasNextPage\n" +
        "    hasPreviousPage\n" +
        "    startCursor\n" +
        "    endCursor\n" +
        "  }\n" +
        "  edges {\n" +
        "    __typename\n" +
        "    node {\n" +
        "      __typename\n" +
        "      ...OrderHistoryItem\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * The fragment applies only when the returned typename is OIS_OrdersConnection.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_OrdersConnection")

    operator fun invoke(reader: o): Orders = Orders(
      __typename = reader.h(RESPONSE_FIELDS[0]),
      totalCount = reader.c(RESPONSE_FIELDS[1]),
      pageInfo = reader.b(RESPONSE_FIELDS[2], OrdersCompanionInvokePageInfoClosure),
      edges = reader.d(RESPONSE_FIELDS[3]) {
          listItemReader ->
        listItemReader.a {
            reader ->
          Edge(reader)
        }
      }
    )
  }
}
