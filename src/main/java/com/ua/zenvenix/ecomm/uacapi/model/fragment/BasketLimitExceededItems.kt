package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class BasketLimitExceededItems(
    val __typename: String,
    val limitExceededItems: List<LimitExceededItem>
) {
    fun marshaller(): n {
        return n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            // Each list entry is written through its own marshaller; a null list or null entry is
            // passed on as null rather than skipped.
            writer.c(RESPONSE_FIELDS[1], limitExceededItems, p.b_2 { it, listItemWriter ->
                it?.forEach { listItemWriter.b(it?.marshaller()) }
            })
        }
    }

    companion object {
        /**
         * The fragment applies only to responses whose __typename is one of these.
         */
        val POSSIBLE_TYPES = arrayOf("Basket")

        /**
         * Order matters: the marshaller and invoke read these by index, and the names must match
         * the fields selected in FRAGMENT_DEFINITION.
         */
        private val RESPONSE_FIELDS = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.j("limitExceededItems", "limitExceededItems", null, false, null)
        )

        val FRAGMENT_DEFINITION: String = """
            fragment BasketLimitExceededItems on Basket {
              __typename
              limitExceededItems {
                __typename
                itemId
                limitExceededBy
                correctQuantity
              }
            }
        """.trimIndent()

        /**
         * Builds the fragment from a response reader; each list entry is parsed with
         * LimitExceededItem.invoke.
         */
        operator fun invoke(reader: o): BasketLimitExceededItems =
            BasketLimitExceededItems(
                __typename = reader.h(RESPONSE_FIELDS[0]),
                limitExceededItems = reader.d(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.a(o.d_2 { LimitExceededItem.invoke(it) })
                }
            )
    }

    data class LimitExceededItem(
        val __typename: String,
        val itemId: String?,
        val limitExceededBy: Int?,
        val correctQuantity: Int?
    ) {
        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                this.itemId.let { writer.b(RESPONSE_FIELDS[1] as l.c_2, it) }
                // limitExceededBy and correctQuantity are nullable in the schema, so null is
                // written as is.
                writer.a(RESPONSE_FIELDS[2], limitExceededBy)
                writer.a(RESPONSE_FIELDS[3], correctQuantity)
            }
        }

        companion object {

            /**
             * Index order matches marshaller and invoke; itemId is declared with CustomType.ID, so
             * it is read and written through the custom-scalar cast to l.c_2.
             */
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.e("itemId", "itemId", null, true, CustomType.ID, null),
                l.i("limitExceededBy", "limitExceededBy", null, true, null),
                l.i("correctQuantity", "correctQuantity", null, true, null)
            )

            operator fun invoke(reader: o): LimitExceededItem =
                LimitExceededItem(
                    __typename = reader.h(RESPONSE_FIELDS[0]),
                    itemId = reader.a(RESPONSE_FIELDS[1] as l.c_2) as String?,
                    limitExceededBy = reader.c(RESPONSE_FIELDS[2]),
                    correctQuantity = reader.c(RESPONSE_FIELDS[3])
                )
        }
    }
}
