package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.ResponseField
import b.c.a.h.ResponseMarshaller
import b.c.a.h.ResponseReader

/**
 * Model of the PrintedLabelRmaItem fragment; fields mirror FRAGMENT_DEFINITION and are read and
 * written in responseFields order.
 */
data class PrintedLabelRmaItem(
    val __typename: String,

    val returnItems: List<ReturnItem>,

    val fragments: Fragments
) {

    fun marshaller(): ResponseMarshaller {
        // Writes __typename and returnItems, then lets the matched fragment write its own fields
        // into the same object.
        return ResponseMarshaller { writer ->
            writer.writeString(responseFields[0], __typename)

            // Null list elements become null objects, keeping the list length unchanged.
            writer.writeList(responseFields[1], returnItems) { list, listItemWriter ->
                list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }

            // When rmaItem is null, nothing from the RmaItem fragment is written.
            fragments.marshaller().marshal(writer)

        }
    }

    companion object {
        // The second "__typename" field is the one the fragments are read from.
        private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("returnItems", "returnItems", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        /**
         * Spread fragments must match POSSIBLE_TYPES checks below, or their fields stay unread.
         */
        val FRAGMENT_DEFINITION: String = """
            |fragment PrintedLabelRmaItem on OIS_PreprintedLabelRma {
            |  __typename
            |  ...RmaItem
            |  returnItems {
            |    __typename
            |    ...ReturnedProduct
            |  }
            |}
            """.trimMargin()

        val POSSIBLE_TYPES = arrayOf(
            "OIS_PreprintedLabelRma"
        )

        /**
         * Reads in responseFields order, and a non-null field that is missing fails here.
         */
        operator fun invoke(reader: ResponseReader): PrintedLabelRmaItem {
            return PrintedLabelRmaItem(
                __typename = reader.readString(responseFields[0]),

                returnItems = reader.readList(responseFields[1]) { listItemReader ->
                    listItemReader.readObject { reader -> ReturnItem(reader) }
                },

                fragments = reader.readFragment(responseFields[2]) { fragmentTypeName, reader ->
                    Fragments(
                        rmaItem = if (RmaItem.POSSIBLE_TYPES.contains(fragmentTypeName)) RmaItem(
                            reader
                        ) else null
                    )
                }
            )
        }
    }

    /**
     * One entry of returnItems; its own fields come only through the ReturnedProduct fragment.
     */
    data class ReturnItem(
        val __typename: String,

        val fragments: Fragments
    ) {

        fun marshaller(): ResponseMarshaller {
            return ResponseMarshaller { writer ->
                writer.writeString(responseFields[0], __typename)

                fragments.marshaller().marshal(writer)

            }
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ReturnItem {
                return ReturnItem(
                    __typename = reader.readString(responseFields[0]),

                    fragments = reader.readFragment(responseFields[1]) { fragmentTypeName, reader ->
                        Fragments(
                            returnedProduct = if (ReturnedProduct.POSSIBLE_TYPES.contains(
                                    fragmentTypeName
                                )
                            ) ReturnedProduct(
                                reader
                            ) else null
                        )
                    }
                )
            }
        }

        data class Fragments(
            val returnedProduct: ReturnedProduct?
        ) {

            /**
             * A null returnedProduct writes nothing, so the item carries only __typename.
             */
            fun marshaller(): ResponseMarshaller {
                return ResponseMarshaller { writer ->
                    returnedProduct?.marshaller()?.marshal(writer)
                }
            }
        }
    }

    data class Fragments(
        val rmaItem: RmaItem?
    ) {

        fun marshaller(): ResponseMarshaller {
            return ResponseMarshaller { writer ->
                rmaItem?.marshaller()?.marshal(writer)
            }
        }
    }
}
