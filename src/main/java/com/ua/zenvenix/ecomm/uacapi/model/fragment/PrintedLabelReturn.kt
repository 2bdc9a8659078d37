package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

data class PrintedLabelReturn(
    val __typename: String,
    val returnOrder: ReturnOrder,
    val returnItems: List<ReturnItem>,
    val fragments: Fragments
) {
    fun marshaller(): n = n {
        it.e(RESPONSE_FIELDS[0], this@PrintedLabelReturn.__typename)
        it.g(RESPONSE_FIELDS[1], this@PrintedLabelReturn.returnOrder.marshaller())
        it.c(RESPONSE_FIELDS[2], this@PrintedLabelReturn.returnItems, PrintedLabelReturnMarshallerClosure1x1)
        // Fragment fields are written after the plain fields, in the same order invoke reads them.
        this@PrintedLabelReturn.fragments.marshaller().marshal(it)
    }

    data class ReturnOrder(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): n = n {
            it.e(RESPONSE_FIELDS[0], this@ReturnOrder.__typename)
            this@ReturnOrder.fragments.marshaller().marshal(it)
        }

        data class Fragments(
            val rmaOrderItem: RmaOrderItem
        ) {
            fun marshaller(): n = n {
                this@Fragments.rmaOrderItem.marshaller().marshal(it)
            }
        }

        companion object {

            /**
             * Both entries use "__typename": index 0 reads the plain string and index 1 feeds the
             * same name to the RmaOrderItem fragment reader.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: o): ReturnOrder = ReturnOrder(
                __typename = reader.h(RESPONSE_FIELDS[0]),
                fragments = reader.e(RESPONSE_FIELDS[1], PrintedLabelReturnReturnOrderCompanionInvokeFragmentsClosure)
            )
        }
    }

    data class ReturnItem(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): n = n {
            it.e(RESPONSE_FIELDS[0], this@ReturnItem.__typename)
            this@ReturnItem.fragments.marshaller().marshal(it)
        }

        data class Fragments(
            val rmaRefundItem: RmaRefundItem
        ) {
            fun marshaller(): n = n {
                this@Fragments.rmaRefundItem.marshaller().marshal(it)
            }
        }

        companion object {

            /**
             * Same layout as ReturnOrder: index 1 hands "__typename" to the RmaRefundItem fragment
             * reader.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: o): ReturnItem = ReturnItem(
                __typename = reader.h(RESPONSE_FIELDS[0]),
                fragments = reader.e(RESPONSE_FIELDS[1], PrintedLabelReturnReturnItemCompanionInvokeFragmentsClosure)
            )
        }
    }

    data class Fragments(
        val rmaData: RmaData?,
        val rmaRefundProcessed: RmaRefundProcessed?,
        val rmaShipment: RmaShipment?
    ) {
        /**
         * A null fragment writes nothing, so a type that matched no fragment marshals with only
         * the fields written before this call.
         */
        fun marshaller(): n = n {
            this@Fragments.rmaData?.marshaller()?.marshal(it)
            this@Fragments.rmaRefundProcessed?.marshaller()?.marshal(it)
            this@Fragments.rmaShipment?.marshaller()?.marshal(it)
        }
    }

    companion object {

        /**
         * Positions are fixed: invoke and marshaller index this array by number, so reordering
         * entries breaks both. Index 3 repeats "__typename" because the fragment reader is keyed
         * on the type name rather than a field of its own.
         */
        private val RESPONSE_FIELDS: Array<l> = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.k("returnOrder", "returnOrder", null, false, null),
            l.j("returnItems", "returnItems", null, false, null),
            l.l("__typename", "__typename", null, false, null)
        )

        /**
         * Must stay in step with the fields and fragment readers below: each "...Name" spread here
         * has a matching nullable member in Fragments.
         */
        val FRAGMENT_DEFINITION: String = "fragment PrintedLabelReturn on OIS_PreprintedLabelRma {\n" +
                "  __typename\n" +
                "  ...RmaData\n" +
                "  ...RmaRefundProcessed\n" +
                "  ...RmaShipment\n" +
                "  returnOrder {\n" +
                "    __typename\n" +
                "    ...RmaOrderItem\n" +
                "  }\n" +
                "  returnItems {\n" +
                "    __typename\n" +
                "    ...RmaRefundItem\n" +
                "  }\n" +
                "}"

        /**
         * Only "OIS_PreprintedLabelRma" is listed, matching the "on" type of FRAGMENT_DEFINITION.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_PreprintedLabelRma")

        operator fun invoke(reader: o): PrintedLabelReturn = PrintedLabelReturn(
            __typename = reader.h(RESPONSE_FIELDS[0]),
            returnOrder = reader.b(RESPONSE_FIELDS[1], PrintedLabelReturnCompanionInvokeReturnOrderClosure),
            returnItems = reader.d(RESPONSE_FIELDS[2], PrintedLabelReturnCompanionInvokeReturnItemsClosure),
            fragments = reader.e(RESPONSE_FIELDS[3], object :
                o.a<Fragments> {
                // conditionalType is the object's __typename. Each fragment is read only when that
                // name is in its POSSIBLE_TYPES, so any of the three may come back null.
                override fun read(conditionalType: String?, reader: o): Fragments {
                    // All three checks run independently, so a type listed by several fragments
                    // fills each of them from the same reader.
                    val rmaData: RmaData? = if (RmaData.Companion.POSSIBLE_TYPES.contains(
                            conditionalType
                        )
                    ) RmaData.invoke(reader) else null

                    val rmaRefundProcessed: RmaRefundProcessed? =
                        if (RmaRefundProcessed.Companion.POSSIBLE_TYPES.contains(conditionalType)) RmaRefundProcessed.invoke(
                            reader
                        ) else null

                    val rmaShipment: RmaShipment? = if (RmaShipment.Companion.POSSIBLE_TYPES.contains(
                            conditionalType
                        )
                    ) RmaShipment.invoke(reader) else null

                    return Fragments(rmaData, rmaRefundProcessed, rmaShipment)
                }
            })
        )
    }
}
