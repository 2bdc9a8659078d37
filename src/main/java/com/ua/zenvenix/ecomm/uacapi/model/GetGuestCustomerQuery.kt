package com.ua.zenvenix.ecomm.uacapi.model

import com.apollographql.apollo.api.internal.h_2
import com.apollographql.apollo.api.internal.k_2
import com.apollographql.apollo.api.internal.q_2
import com.apollographql.apollo.api.m_2
import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.s_2
import com.ua.zenvenix.ecomm.uacapi.model.fragment.GuestCustomer
import java.io.IOException
import okio.f_2
import okio.i_2

class GetGuestCustomerQuery : o_2<GetGuestCustomerQuery.Data, GetGuestCustomerQuery.Data, m_2.c_2> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query takes no arguments, so an empty variable set is used.
     */
    override fun variables(): m_2.c_2 = m_2.b

    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: okio.h_2, scalarTypeAdapters: s_2): p_2<Data> {
        return q_2.b(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: i_2, scalarTypeAdapters: s_2): p_2<Data> {
        // Copies the bytes into an okio buffer so both byte and stream input go through the same
        // stream parser.
        return parse(f_2().M(byteString), scalarTypeAdapters)
    }

    /**
     * Uses s_2.d_4 as the adapters when the caller supplies none.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.h_2): p_2<Data> =
            parse(source, s_2.d_4)

    @Throws(IOException::class)
    override fun parse(byteString: i_2): p_2<Data> =
            parse(byteString, s_2.d_4)

    /**
     * false and true mean the query text is always sent and persisted-query lookup is not used.
     */
    override fun composeRequestBody(scalarTypeAdapters: s_2): i_2 = h_2.a(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: s_2): i_2 = h_2.a(
            this, autoPersistQueries, withQueryDocument, scalarTypeAdapters
    )

    /**
     * Same defaults as the other overloads: full query text, no persisted lookup, and s_2.d_4
     * adapters.
     */
    override fun composeRequestBody(): i_2 = h_2.a(this, false, true, s_2.d_4)

    override fun name(): n_2 = OPERATION_NAME

    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.m_2<Data> = com.apollographql.apollo.api.internal.m_2 { responseReader -> Data.invoke(responseReader) }

    data class Viewer(
            val __typename: String = "Customer",
            val fragments: Fragments
    ) {
        fun marshaller(): com.apollographql.apollo.api.internal.n_2 = com.apollographql.apollo.api.internal.n_2 { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.q_2> = arrayOf(
                    com.apollographql.apollo.api.q_2.g.i("__typename", "__typename", null, false, null),

                    com.apollographql.apollo.api.q_2.g.i("__typename", "__typename", null, false, null)
            )

            operator fun invoke(responseReader: com.apollographql.apollo.api.internal.o_2): Viewer {
                // Declared non-null, so a response without __typename fails here with a
                // NullPointerException instead of producing a Viewer.
                val __typename = responseReader.j(RESPONSE_FIELDS[0])!!
                // Fragment fields are read from the same reader as the viewer's own fields, not
                // from a nested object, so both must come from one viewer record.
                val fragments = Fragments.invoke(responseReader)

                return Viewer(__typename, fragments)
            }

            fun Mapper(): com.apollographql.apollo.api.internal.m_2<Viewer> = com.apollographql.apollo.api.internal.m_2 { responseReader -> Viewer.invoke(responseReader) }
        }

        data class Fragments(
                val guestCustomer: GuestCustomer?
        ) {
            fun marshaller(): com.apollographql.apollo.api.internal.n_2 = com.apollographql.apollo.api.internal.n_2 { writer ->
                writer.d(guestCustomer?.marshaller())
            }

            companion object {
                // The GuestCustomer fragment is only read when the viewer's type matches
                private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.q_2> = arrayOf(
                        com.apollographql.apollo.api.q_2.g.e("__typename", "__typename",
                                listOf(com.apollographql.apollo.api.q_2.c_2.a.a(arrayOf("GuestCustomer"))))
                )

                operator fun invoke(responseReader: com.apollographql.apollo.api.internal.o_2): Fragments {
                    // Yields null when the viewer is not a GuestCustomer. The marshaller then
                    // writes null for the fragment, so a round trip keeps the absence.
                    val guestCustomer = responseReader.a(RESPONSE_FIELDS[0]) { value -> GuestCustomer.invoke(value) }

                    return Fragments(guestCustomer)
                }

                fun Mapper(): com.apollographql.apollo.api.internal.m_2<Fragments> = com.apollographql.apollo.api.internal.m_2 { responseReader -> Fragments.invoke(responseReader) }
            }
        }
    }

    data class Data(val viewer: Viewer?) : m_2.b_2 {
        override fun marshaller(): com.apollographql.apollo.api.internal.n_2 = com.apollographql.apollo.api.internal.n_2 { writer ->
            writer.f(RESPONSE_FIELDS[0], viewer?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.q_2> = arrayOf(
                    com.apollographql.apollo.api.q_2.g.h("viewer", "viewer", null, true, null)
            )

            operator fun invoke(responseReader: com.apollographql.apollo.api.internal.o_2): Data {
                // The field is declared nullable, so a null or absent viewer gives Data(null) and
                // is not an error.
                val viewer = responseReader.g(RESPONSE_FIELDS[0]) { value -> Viewer.invoke(value) }

                return Data(viewer)
            }
            fun Mapper(): com.apollographql.apollo.api.internal.m_2<Data> = com.apollographql.apollo.api.internal.m_2 { responseReader -> Data.invoke(responseReader) }
        }
    }

    companion object {
        /**
         * Must stay in step with QUERY_DOCUMENT. When the body is composed with persisted queries,
         * the server finds the query by this id rather than by its text, so editing the document
         * without changing the id sends mismatched requests.
         */
        const val OPERATION_ID: String = "861a3079564da3b054b7a37a419af33c174a7a281b922a593db8923c0f98b4a7"

        /**
         * trimMargin runs first and strips the "|" prefixes, so k_2.a receives the plain GraphQL
         * text.
         */
        val QUERY_DOCUMENT: String = k_2.a(
                """
      |query GetGuestCustomer {
      |  viewer {
      |    __typename
      |    ... GuestCustomer
      |  }
      |}
      |fragment GuestCustomer on GuestCustomer {
      |  __typename
      |  uiHints {
      |    __typename
      |    isLoyaltyEnabled
      |  }
      |}
      """.trimMargin()
        )

        val OPERATION_NAME: n_2 = object : n_2 {
            // Must match the operation name declared in QUERY_DOCUMENT ("query GetGuestCustomer").
            override fun name(): String = "GetGuestCustomer"
        }
    }
}
