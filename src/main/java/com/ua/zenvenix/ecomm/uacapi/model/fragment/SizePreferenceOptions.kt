package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class SizePreferenceOptions (
    val __typename: String,
    val id: String,
    val gender: String,
    val title: String,
    val productTypes: List<ProductType>
) {

    fun marshaller(): b.c.a.h.n = b.c.a.h.n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        // The same cast is needed when writing, so the value goes through the custom-type adapter
        // for ID.
        writer.b(RESPONSE_FIELDS[1] as l.c, id)
        writer.e(RESPONSE_FIELDS[2], gender)
        writer.e(RESPONSE_FIELDS[3], title)
        // Each list item writes itself with its own marshaller, so nesting follows ProductType,
        // then SizeType, then Option; a null list writes no items.
        writer.c(RESPONSE_FIELDS[4], productTypes) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.a(item.marshaller()) }
        }
    }

    data class ProductType (
        val __typename: String,
        val title: String,
        val productType: String,
        val sizeChartCode: String,
        val sizeTypes: List<SizeType>
    ) {

        fun marshaller(): b.c.a.h.n = b.c.a.h.n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], title)
            writer.e(RESPONSE_FIELDS[2], productType)
            writer.e(RESPONSE_FIELDS[3], sizeChartCode)
            writer.c(RESPONSE_FIELDS[4], sizeTypes) { value, listItemWriter ->
                value?.forEach { item -> listItemWriter.a(item.marshaller()) }
            }
        }

        companion object {
            /**
             * The first four entries are scalar descriptors and the last is a list descriptor; the
             * indices used in marshaller and invoke depend on this order.
             */
            private val RESPONSE_FIELDS: Array<b.c.a.h.l> = arrayOf(
                b.c.a.h.l.l("__typename", "__typename", null, false, null),
                b.c.a.h.l.l("title", "title", null, false, null),
                b.c.a.h.l.l("productType", "productType", null, false, null),
                b.c.a.h.l.l("sizeChartCode", "sizeChartCode", null, false, null),
                b.c.a.h.l.j("sizeTypes", "sizeTypes", null, false, null)
            )

            operator fun invoke(reader: b.c.a.h.o): ProductType = with(reader) {
                val __typename = h(RESPONSE_FIELDS[0])
                val title = h(RESPONSE_FIELDS[1])
                val productType = h(RESPONSE_FIELDS[2])
                val sizeChartCode = h(RESPONSE_FIELDS[3])
                val sizeTypes = d<SizeType>(RESPONSE_FIELDS[4]) { listItemReader ->
                    listItemReader.a<SizeType> { itemReader -> SizeType(itemReader) }
                }
                ProductType(
                    __typename,
                    title,
                    productType,
                    sizeChartCode,
                    sizeTypes
                )
            }
        }
    }

    data class SizeType(
        val __typename: String,
        val title: String,
        val sizeType: String,
        val options: List<Option>
    ) {
        companion object {
            /**
             * Indices 0..3 map to __typename, title, sizeType and options; reordering them breaks
             * both invoke and marshaller.
             */
            private val RESPONSE_FIELDS: Array<b.c.a.h.l> = arrayOf(
                b.c.a.h.l.l("__typename", "__typename", null, false, null),
                b.c.a.h.l.l("title", "title", null, false, null),
                b.c.a.h.l.l("sizeType", "sizeType", null, false, null),
                b.c.a.h.l.j("options", "options", null, false, null)
            )

            operator fun invoke(reader: b.c.a.h.o): SizeType = with(reader) {
                val __typename = h(RESPONSE_FIELDS[0])
                val title = h(RESPONSE_FIELDS[1])
                val sizeType = h(RESPONSE_FIELDS[2])
                val options = d<Option>(RESPONSE_FIELDS[3]) { listItemReader ->
                    listItemReader.a<Option> { itemReader -> Option(itemReader) }
                }
                SizeType(
                    __typename,
                    title,
                    sizeType,
                    options
                )
            }
        }

        fun marshaller(): b.c.a.h.n = b.c.a.h.n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], title)
            writer.e(RESPONSE_FIELDS[2], sizeType)
            writer.c(RESPONSE_FIELDS[3], options) { value, listItemWriter ->
                value?.forEach { item -> listItemWriter.a(item.marshaller()) }
            }
        }
    }

    /**
     * Option is a leaf of the tree and holds only scalar string fields.
     */
    data class Option (
      val __typename: String,
        val size: String,
        val displayName: String
    ) {

        fun marshaller(): b.c.a.h.n = b.c.a.h.n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], size)
            writer.e(RESPONSE_FIELDS[2], displayName)
        }

        companion object {
            /**
             * Indices 0..2 map to __typename, size and displayName.
             */
            private val RESPONSE_FIELDS: Array<b.c.a.h.l> = arrayOf(
                b.c.a.h.l.l("__typename", "__typename", null, false, null),
                b.c.a.h.l.l("size", "size", null, false, null),
                b.c.a.h.l.l("displayName", "displayName", null, false, null)
            )

            operator fun invoke(reader: b.c.a.h.o): Option = with(reader) {
                val __typename = h(RESPONSE_FIELDS[0])
                val size = h(RESPONSE_FIELDS[1])
                val displayName = h(RESPONSE_FIELDS[2])
                Option(
                    __typename,
                    size,
                    displayName
                )
            }
        }
    }

    companion object {
        /**
         * Builds the fragment from a response reader; the fields are read in the same order as
         * RESPONSE_FIELDS.
         */
        operator fun invoke(reader: b.c.a.h.o): SizePreferenceOptions = with(reader) {
            val __typename = h(RESPONSE_FIELDS[0])
            // The id is read through the custom-type path because its descriptor was built with
            // CustomType.ID; reading it as a plain string here would not match that declaration.
            val id = a<String>(RESPONSE_FIELDS[1] as l.c)
            val gender = h(RESPONSE_FIELDS[2])
            val title = h(RESPONSE_FIELDS[3])
            // Each item is built by ProductType's invoke, which reads SizeType and Option the same
            // way, so one call parses the whole tree.
            val productTypes = d<ProductType>(RESPONSE_FIELDS[4]) { listItemReader ->
                listItemReader.a<ProductType> { itemReader -> ProductType(itemReader) }
            }
            SizePreferenceOptions(
                __typename,
                id,
                gender,
                title,
                productTypes
            )
        }

        /**
         * The query text must request every field listed in the RESPONSE_FIELDS arrays, including
         * each nested __typename, or the readers will find those fields absent.
         */
        val FRAGMENT_DEFINITION: String = """
            fragment sizePreferenceOptions on SizePreferenceOptions {
              __typename
              id
              gender
              title
              productTypes {
                __typename
                title
                productType
                sizeChartCode
                sizeTypes {
                  __typename
                  title
                  sizeType
                  options {
                    __typename
                    size
                    displayName
                  }
                }
              }
            }
            """.trimIndent()

        /**
         * This fragment applies only to objects whose __typename is SizePreferenceOptions.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf(
            "SizePreferenceOptions"
        )

        /**
         * Order matters: marshaller and invoke address these descriptors by index, so entries 0..4
         * must stay aligned with __typename, id, gender, title and productTypes, and with the
         * fields in FRAGMENT_DEFINITION.
         */
        private val RESPONSE_FIELDS: Array<b.c.a.h.l> = arrayOf(
            b.c.a.h.l.l("__typename", "__typename", null, false, null), 
            b.c.a.h.l.e("id", "id", null, false, CustomType.ID, null),
            b.c.a.h.l.l("gender", "gender", null, false, null), 
            b.c.a.h.l.l("title", "title", null, false, null), 
            b.c.a.h.l.j("productTypes", "productTypes", null, false, null)
        )
    }
}
