package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

data class Asset(
    val __typename: String,
    val assets: Asset1?
) {
    fun marshaller(): n {
        return n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.g(RESPONSE_FIELDS[1], assets?.marshaller())
        }
    }

    data class Image(
        val __typename: String,
        val assetName: String?,
        val recipeCode: String?,
        val viewType: String?
    ) {
        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], assetName)
                writer.e(RESPONSE_FIELDS[2], recipeCode)
                writer.e(RESPONSE_FIELDS[3], viewType)
            }
        }

        companion object {
            /**
             * Each marshaller and invoke reads these fields by index, so the array order is the
             * wire order; reordering it without updating both sides swaps values between fields.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("assetName", "assetName", null, true, null),
                l.l("recipeCode", "recipeCode", null, true, null),
                l.l("viewType", "viewType", null, true, null)
            )

            operator fun invoke(reader: o): Image {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val assetName = reader.h(RESPONSE_FIELDS[1])
                val recipeCode = reader.h(RESPONSE_FIELDS[2])
                val viewType = reader.h(RESPONSE_FIELDS[3])
                return Image(
                    __typename = __typename,
                    assetName = assetName,
                    recipeCode = recipeCode,
                    viewType = viewType
                )
            }
        }
    }

    data class Asset1(
        val __typename: String,
        val title: String?,
        val alt: String?,
        val images: List<Image?>?
    ) {
        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], title)
                writer.e(RESPONSE_FIELDS[2], alt)
                // A null images list is passed through as is, and each null entry is written as a
                // null item, so list length and item positions survive a round trip.
                writer.c(RESPONSE_FIELDS[3], images) { list, listItemWriter ->
                    list?.forEach {
                        listItemWriter.b(it?.marshaller())
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("title", "title", null, true, null),
                l.l("alt", "alt", null, true, null),
                l.j(
                    "images",
                    "images",
                    mapOf("viewTypes" to "[pdpMainDesktop]"),
                    true,
                    null
                )
            )

            operator fun invoke(reader: o): Asset1 {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val title = reader.h(RESPONSE_FIELDS[1])
                val alt = reader.h(RESPONSE_FIELDS[2])
                // Entries are kept in server order and may be null; a missing images field yields
                // null rather than an empty list.
                val images = reader.d<Image>(RESPONSE_FIELDS[3]) { listItemReader ->
                    listItemReader.a<Image> { reader ->
                        Image(reader)
                    }
                }
                return Asset1(
                    __typename = __typename,
                    title = title,
                    alt = alt,
                    images = images
                )
            }
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<l> = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.k("assets", "assets", null, true, null)
        )

        /**
         * This text must stay in step with RESPONSE_FIELDS at every level; a field added here but
         * not there is fetched and then dropped when read.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment Asset on VariantProduct {\n  __typename\n  assets {\n    __typename\n    title\n    alt\n    images(viewTypes: [\"pdpMainDesktop\"]) {\n      __typename\n      assetName\n      recipeCode\n      viewType\n    }\n  }\n}"

        /**
         * Only responses whose __typename is VariantProduct match this fragment.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("VariantProduct")

        operator fun invoke(reader: o): Asset {
            val __typename = reader.h(RESPONSE_FIELDS[0])
            // The assets object is nullable in RESPONSE_FIELDS, so a missing object becomes null
            // instead of failing the read.
            val assets = reader.b<Asset1>(RESPONSE_FIELDS[1]) { reader ->
                Asset1(reader)
            }
            return Asset(
                __typename = __typename,
                assets = assets
            )
        }
    }
}
