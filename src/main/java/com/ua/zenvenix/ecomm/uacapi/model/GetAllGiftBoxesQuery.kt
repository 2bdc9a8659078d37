package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.h
import b.c.a.h.i
import b.c.a.h.j
import b.c.a.h.k
import b.c.a.h.l
import b.c.a.h.m
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.s.f_2
import b.c.a.m.d_2

import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketProductDetails

import java.io.IOException

class GetAllGiftBoxesQuery : j<GetAllGiftBoxesQuery.Data, GetAllGiftBoxesQuery.Data, h.b_2> {

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): i {
        return OPERATION_NAME
    }

    override fun wrapData(data: Data): Data {
        return data
    }

    @Throws(IOException::class)
    fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> {
        return f_2.b(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(source: f.h): k<Data> {
        // Uses the default scalar adapters; pass your own through the other overload when custom
        // scalars must be decoded.
        return parse(source, b.c.a.p.d_2.a)
    }

    /**
     * The query declares no variables, so the shared empty value is returned on every call.
     */
    override fun variables(): h.b_2 {
        return h.a
    }

    override fun responseFieldMapper(): m<Data> {
        return m { Data.invoke(it) }
    }

    companion object {
        /**
         * This id must change whenever QUERY_DOCUMENT changes, because the two identify the same
         * operation.
         */
        const val OPERATION_ID: String = "c5dbf34701521d3495b081c5c008ba7948463371393d621ff0beb9df009df874"
        /**
         * The GraphQL query document in minified form.
         */
        val QUERY_DOCUMENT: String = d_2.a(
                """
        query getAllGiftBoxesQuery {
          __typename
          giftBoxes {
            __typename
            ...BasketProductDetails
          }
        }
        fragment BasketProductDetails on VariantProduct {
          __typename
          id
          style
          sku
          gender
          lineItemQuantityLimit
          copy {
            __typename
            name
          }
          isMadeForOutlet
          giftCardType
          color {
            __typename
            colorway
            code
          }
          size {
            __typename
            size
            baseSizeDisplayName
          }
          currency
          prices {
            __typename
            list
            sale
          }
          inventory {
            __typename
            orderable
            stockLevel
            exclusiveType
          }
          assets {
            __typename
            images(viewTypes: ["gridTileDesktop"]) {
              __typename
              assetName
              recipeCode
              viewType
            }
          }
        }
        """.trimIndent()
        )

        val OPERATION_NAME: i = object : i {
            override fun name(): String {
                // Must match the operation name written in QUERY_DOCUMENT.
                return "getAllGiftBoxesQuery"
            }
        }
    }

    data class Data(
            val giftBoxes: List<GiftBox>?
    ) : h.a {
        // Writes this object's fields to the response writer.
        override fun marshaller(): n {
            // Both the list and its items may be null. A null list writes nothing per item, and a
            // null item passes a null marshaller to the list writer.
            return n { writer -> writer.c(RESPONSE_FIELDS[0], giftBoxes) { value, listItemWriter -> value?.forEach { listItemWriter.b(it?.marshaller()) } } }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                    l.j("giftBoxes", "giftBoxes", null, true, null)
            )

            operator fun invoke(reader: o): Data {
                return Data(
                        giftBoxes = reader.d(RESPONSE_FIELDS[0]) { listItemReader -> listItemReader.a { reader -> GiftBox.Companion.invoke(reader) } }
                )
            }
        }
    }

    data class GiftBox(
            val __typename: String,
            val fragments: Fragments
    ) {
        // Writes this object's fields to the response writer.
        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                // The fragment writes after the typename into the same writer, so the output
                // mirrors the read order.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
                val basketProductDetails: BasketProductDetails
        ) {
            // Writes the fragment's fields to the response writer.
            fun marshaller(): n {
                return n { writer -> basketProductDetails.marshaller().marshal(writer) }
            }
        }

        companion object {
            /**
             * Entries are read by position, so the order must stay fixed: index 0 feeds the
             * typename and index 1 feeds the fragment read below.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                    l.l("__typename", "__typename", null, false, null),
                    l.l("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: o): GiftBox {
                return GiftBox(
                        __typename = reader.h(RESPONSE_FIELDS[0]),
                        fragments = reader.e(RESPONSE_FIELDS[1]) { _, reader -> Fragments(BasketProductDetails.Companion.invoke(reader)) }
                )
            }
        }
    }
}
