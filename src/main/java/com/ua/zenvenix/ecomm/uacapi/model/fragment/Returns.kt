package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class Returns (
    val __typename: String,
    val totalCount: Int?,
    val pageInfo: PageInfo,
    val edges: List<Edge?>
) {
    companion object {
        /**
         * Entries are indexed by position in invoke and marshaller, so reordering this array
         * shifts which field each read or write uses.
         */
        private val RESPONSE_FIELDS = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.i("totalCount", "totalCount", null, true, null),
            l.k("pageInfo", "pageInfo", null, false, null),
            l.j("edges", "edges", null, false, null)
        )
        /**
         * The query text must select every field listed in RESPONSE_FIELDS, including nested
         * __typename, or reads of non-optional fields find nothing.
         */
        val FRAGMENT_DEFINITION =
            "fragment Returns on OIS_RmasConnection {\n  __typename\n  totalCount\n  pageInfo {\n    __typename\n    hasNextPage\n    hasPreviousPage\n    startCursor\n    endCursor\n  }\n  edges {\n    __typename\n    node {\n      __typename\n      ...ItemizedRmaItem\n      ...PrintedLabelRmaItem\n      ...StoreRmaItem\n    }\n  }\n}"
        /**
         * Only OIS_RmasConnection objects can be read with this fragment.
         */
        val POSSIBLE_TYPES = arrayOf("OIS_RmasConnection")
        operator fun invoke(reader: o): Returns {
            // totalCount is the only nullable field at this level; pageInfo and edges are
            // required, though single edges may be null.
            return Returns(__typename = reader.h(RESPONSE_FIELDS[0]), totalCount = reader.c(RESPONSE_FIELDS[1]), pageInfo = reader.b(RESPONSE_FIELDS[2], ReturnsCompanionInvokePageInfoClosure), edges = reader.d(RESPONSE_FIELDS[3], ReturnsCompanionInvokeEdgesClosure))
        }
    }

    fun marshaller() = n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.a(RESPONSE_FIELDS[1], totalCount)
        writer.g(RESPONSE_FIELDS[2], pageInfo.marshaller())
        // edges may hold null entries, so the list closure must handle a missing edge.
        writer.c(RESPONSE_FIELDS[3], edges, ReturnsMarshallerClosure1x1)
    }

    data class PageInfo(
        val __typename: String,
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val startCursor: Any?,
        val endCursor: Any?
    ) {

        companion object {
            /**
             * Cursors are custom scalars of type OIS_PAGECURSOR, kept as Any? because their mapped
             * type is set by the scalar adapter, not here.
             */
            private val RESPONSE_FIELDS = arrayOf<l>(
                l.l("__typename", "__typename", null, false, null),
                l.d("hasNextPage", "hasNextPage", null, false, null),
                l.d("hasPreviousPage", "hasPreviousPage", null, false, null),
                l.e("startCursor", "startCursor", null, true, CustomType.OIS_PAGECURSOR, null),
                l.e("endCursor", "endCursor", null, true, CustomType.OIS_PAGECURSOR, null)
            )
            operator fun invoke(reader: o): PageInfo {
                return PageInfo(
                    __typename = reader.h(RESPONSE_FIELDS[0]),
                    hasNextPage = reader.f(RESPONSE_FIELDS[1]),
                    hasPreviousPage = reader.f(RESPONSE_FIELDS[2]),
                    startCursor = reader.a(RESPONSE_FIELDS[3] as l.c_2),
                    endCursor = reader.a(RESPONSE_FIELDS[4] as l.c_2)
                )
            }
        }

        fun marshaller() = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.d(RESPONSE_FIELDS[1], hasNextPage)
            writer.d(RESPONSE_FIELDS[2], hasPreviousPage)
            writer.b(RESPONSE_FIELDS[3] as l.c_2, startCursor)
            writer.b(RESPONSE_FIELDS[4] as l.c_2, endCursor)
        }
    }

    data class Edge(
        val __typename: String,
        val node: Node
    ) {

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.k("node", "node", null, false, null)
            )
            operator fun invoke(reader: o): Edge {
                return Edge(__typename = reader.h(RESPONSE_FIELDS[0]), node = reader.b(RESPONSE_FIELDS[1], ReturnsEdgeCompanionInvokeNodeClosure))
            }
        }

        fun marshaller() = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.g(RESPONSE_FIELDS[1], node.marshaller())
        }
    }

    data class Node(
        val __typename: String,
        val fragments: Fragments
    ) {

        companion object {
            // The second entry is the field the fragments are read from
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("__typename", "__typename", null, false, null)
            )
            operator fun invoke(reader: o): Node {
                // Node reads __typename, then resolves the spread fragments from the same
                // __typename field, so every fragment holder sees the concrete type name.
                return Node(
                    __typename = reader.h(RESPONSE_FIELDS[0]),
                    fragments = reader.e(RESPONSE_FIELDS[1], ReturnsNodeCompanionInvokeFragmentsClosure)
                )
            }
        }

        fun marshaller() = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            // Fragment fields are written into this node's own writer rather than a nested object,
            // matching the flat shape the spreads read from.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val itemizedRmaItem: ItemizedRmaItem?,
            val printedLabelRmaItem: PrintedLabelRmaItem?,
            val storeRmaItem: StoreRmaItem?
        ) {
            /**
             * Null fragments write nothing, so only the fragment that matched the node's concrete
             * type adds fields beside __typename.
             */
            fun marshaller() = n { writer ->
                itemizedRmaItem?.marshaller()?.marshal(writer)
                printedLabelRmaItem?.marshaller()?.marshal(writer)
                storeRmaItem?.marshaller()?.marshal(writer)
            }
        }
    }
}
