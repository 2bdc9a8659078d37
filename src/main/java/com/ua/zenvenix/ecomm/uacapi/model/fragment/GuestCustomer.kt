package com.ua.zenvenix.ecomm.uacapi.model.fragment

import com.apollographql.apollo.api.internal.m_2
import com.apollographql.apollo.api.internal.n_2
import com.apollographql.apollo.api.internal.o_2
import com.apollographql.apollo.api.internal.p_2
import com.apollographql.apollo.api.q_2

data class GuestCustomer(
    val __typename: String = "GuestCustomer",
    val uiHints: UiHints
) {
    fun marshaller(): n_2 {
        return n_2 { writer: p_2 ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.f(RESPONSE_FIELDS[1], uiHints.marshaller())
        }
    }

    companion object {
        val FRAGMENT_DEFINITION: String = "fragment GuestCustomer on GuestCustomer {\n" +
                "  __typename\n" +
                "  uiHints {\n" +
                "    __typename\n" +
                "    isLoyaltyEnabled\n" +
                "  }\n" +
                "}"

        fun Mapper(): m_2<GuestCustomer> = m_2 { reader ->
            GuestCustomer(reader)
        }

        /**
         * Order matters: marshaller and invoke index this array, so slot 0 is __typename and slot
         * 1 uiHints.
         */
        private val RESPONSE_FIELDS = arrayOf(
            q_2.g.i("__typename", "__typename", null, false, null),
            q_2.g.h("uiHints", "uiHints", null, false, null)
        )

        operator fun invoke(
            reader: o_2
        ): GuestCustomer {
            // __typename is declared non-null, so a missing value throws here rather than building
            // a partial object.
            val __typename = reader.j(RESPONSE_FIELDS[0])!!
            // uiHints is a required nested object; the nested reader delegates to UiHints.invoke
            // and a null result throws.
            val uiHints = reader.g(RESPONSE_FIELDS[1]) { reader ->
                UiHints.invoke(reader)
            }!!
            return GuestCustomer(
                __typename = __typename,
                uiHints = uiHints
            )
        }
    }

    data class UiHints(
        val __typename: String = "CustomerUiHints",
        val isLoyaltyEnabled: Boolean?
    ) {
        fun marshaller(): n_2 {
            return n_2 { writer: p_2 ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.g(RESPONSE_FIELDS[1], isLoyaltyEnabled)
            }
        }

        companion object {
            fun Mapper(): m_2<UiHints> = m_2 { reader ->
                UiHints(reader)
            }

            /**
             * Same index contract as the outer array: slot 0 __typename, slot 1 the optional
             * isLoyaltyEnabled flag.
             */
            private val RESPONSE_FIELDS = arrayOf(
                q_2.g.i("__typename", "__typename", null, false, null),
                q_2.g.a("isLoyaltyEnabled", "isLoyaltyEnabled", null, true, null)
            )

            operator fun invoke(
                reader: o_2
            ): UiHints {
                val __typename = reader.j(RESPONSE_FIELDS[0])!!
                // Declared nullable in the field list, so no assertion; null means the flag was
                // not sent.
                val isLoyaltyEnabled = reader.d(RESPONSE_FIELDS[1])
                return UiHints(
                    __typename = __typename,
                    isLoyaltyEnabled = isLoyaltyEnabled
                )
            }
        }
    }
}
