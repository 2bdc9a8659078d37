package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class ProductColors(
        val __typename: String,
        val colors: List<Color>?
) {
    fun marshaller(): n = n { writer ->
                writer.e(RESPONSE_FIELDS[0], this@ProductColors.__typename)
                // Same null handling as images: a null colors list writes nothing for its items.
                writer.c(RESPONSE_FIELDS[1], this@ProductColors.colors) { value, listItemWriter -> value?.forEach { value -> listItemWriter.a(value.marshaller()) } }
            }

    data class Color(
            val __typename: String,
            val color: String,
            val primaryColorName: String?,
            val orderable: Boolean?,
            val hex: Any?,
            val assets: Asset?,
            val video360: Video360?
    ) {
        fun marshaller(): n = n { writer ->
                    writer.e(RESPONSE_FIELDS[0], this@Color.__typename)
                    writer.e(RESPONSE_FIELDS[1], this@Color.color)
                    writer.e(RESPONSE_FIELDS[2], this@Color.primaryColorName)
                    writer.d(RESPONSE_FIELDS[3], this@Color.orderable)
                    // The hex entry is built with CustomType.HEXCOLOR, so it is cast to the
                    // custom-scalar field type here; the value stays Any? because its concrete
                    // type is decided by whatever adapter handles that scalar.
                    writer.b(RESPONSE_FIELDS[4] as l.c_2, this@Color.hex)
                    writer.g(RESPONSE_FIELDS[5], this@Color.assets?.marshaller())
                    writer.g(RESPONSE_FIELDS[6], this@Color.video360?.marshaller())
                }

        companion object {
            /**
             * Index order is the contract between invoke and marshaller; both address fields by
             * position, so inserting an entry shifts every later index in both methods.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null,
                        false, null), l.l("color", "color", null, false, null),
                    l.l("primaryColorName", "name", null, true, null), l.d("orderable",
                        "orderable", null, true, null), l.e("hex", "hex", null, true,
                        CustomType.HEXCOLOR, null), l.k("assets", "assets", null, true,
                        null), l.k("video360", "video360", null, true, null))

            /**
             * Fields are read in declaration order, mirroring marshaller, so a round trip through
             * marshaller and invoke reproduces the same Color.
             */
            operator fun invoke(reader: o): Color {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val color = reader.h(RESPONSE_FIELDS[1])
                val primaryColorName = reader.h(RESPONSE_FIELDS[2])
                val orderable = reader.f(RESPONSE_FIELDS[3])
                val hex = reader.a(RESPONSE_FIELDS[4] as l.c_2)
                val assets = reader.b(RESPONSE_FIELDS[5]) { reader -> Asset(reader) }
                val video360 = reader.b(RESPONSE_FIELDS[6]) { reader -> Video360(reader) }
                return Color(__typename, color, primaryColorName, orderable, hex, assets, video360)
            }
        }
    }

    data class Image(
            val __typename: String,
            val assetName: String?,
            val recipeCode: String?,
            val viewType: String?
    ) {
        fun marshaller(): n = n { writer ->
                    writer.e(RESPONSE_FIELDS[0], this@Image.__typename)
                    writer.e(RESPONSE_FIELDS[1], this@Image.assetName)
                    writer.e(RESPONSE_FIELDS[2], this@Image.recipeCode)
                    writer.e(RESPONSE_FIELDS[3], this@Image.viewType)
                }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null,
                        false, null), l.l("assetName", "assetName", null, true,
                        null), l.l("recipeCode", "recipeCode", null, true, null),
                    l.l("viewType", "viewType", null, true, null))

            operator fun invoke(reader: o): Image {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val assetName = reader.h(RESPONSE_FIELDS[1])
                val recipeCode = reader.h(RESPONSE_FIELDS[2])
                val viewType = reader.h(RESPONSE_FIELDS[3])
                return Image(__typename, assetName, recipeCode, viewType)
            }
        }
    }

    data class Asset(
            val __typename: String,
            val images: List<Image>?
    ) {
        fun marshaller(): n = n { writer ->
                    writer.e(RESPONSE_FIELDS[0], this@Asset.__typename)
                    // A null images list is passed through unchanged; forEach is skipped rather
                    // than writing an empty list.
                    writer.c(RESPONSE_FIELDS[1], this@Asset.images) { value, listItemWriter -> value?.forEach { value -> listItemWriter.a(value.marshaller()) } }
                }

        companion object {
            /**
             * The viewTypes argument is fixed to pdpMainDesktop, matching the query text, so
             * images only ever holds that one view type; changing it means editing both this map
             * and FRAGMENT_DEFINITION.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null,
                        false, null), l.j("images", "images", mapOf("viewTypes" to
                    "[pdpMainDesktop]"), true, null))

            operator fun invoke(reader: o): Asset {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val images = reader.d(RESPONSE_FIELDS[1]) { reader -> Image(reader) }
                return Asset(__typename, images)
            }
        }
    }

    data class Video360(
            val __typename: String,
            val video360Url: Any?
    ) {
        fun marshaller(): n = n { writer ->
                    writer.e(RESPONSE_FIELDS[0], this@Video360.__typename)
                    writer.b(RESPONSE_FIELDS[1] as l.c_2, this@Video360.video360Url)
                }

        companion object {
            /**
             * video360Url is the client-side alias for the schema field desktopMP4, typed as the
             * URI custom scalar.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null,
                        false, null), l.e("video360Url", "desktopMP4", null, true,
                        CustomType.URI, null))

            operator fun invoke(reader: o): Video360 {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val video360Url = reader.a(RESPONSE_FIELDS[1] as l.c_2)
                return Video360(__typename, video360Url)
            }
        }
    }

    companion object {
        /**
         * Must match the RESPONSE_FIELDS arrays field for field: each array entry's first argument
         * is the alias written here (primaryColorName, video360Url) and its second is the schema
         * field name, so renaming an alias on one side only makes the reader look up a key the
         * response never carries.
         */
        val FRAGMENT_DEFINITION: String = "fragment ProductColors on MasterProduct {\n" +
                "  __typename\n" +
                "  colors {\n" +
                "    __typename\n" +
                "    color\n" +
                "    primaryColorName: name\n" +
                "    orderable\n" +
                "    hex\n" +
                "    assets {\n" +
                "      __typename\n" +
                "      images(viewTypes: [\"pdpMainDesktop\"]) {\n" +
                "        __typename\n" +
                "        assetName\n" +
                "        recipeCode\n" +
                "        viewType\n" +
                "      }\n" +
                "    }\n" +
                "    video360 {\n" +
                "      __typename\n" +
                "      video360Url: desktopMP4\n" +
                "    }\n" +
                "  }\n" +
                "}"

        /**
         * The fragment applies only when the enclosing object's __typename is MasterProduct.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("MasterProduct")

        private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null, false,
                null), l.j("colors", "colors", null, true, null))

        /**
         * __typename is declared non-null, so a response missing it fails here rather than
         * yielding a partial object; colors is nullable and may come back null.
         */
        operator fun invoke(reader: o): ProductColors {
            val __typename = reader.h(RESPONSE_FIELDS[0])
            val colors = reader.d(RESPONSE_FIELDS[1]) { reader -> Color(reader) }
            return ProductColors(__typename, colors)
        }
    }
}
