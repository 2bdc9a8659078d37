package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

/**
 * Mirrors the RmaProductVariant fragment; nullable properties correspond to optional fields in
 * RESPONSE_FIELDS.
 */
data class RmaProductVariant(
    val __typename: String,
    val sku: String?,
    val copy: Copy,
    val size: Size?,
    val color: Color?,
    val prices: Price,
    val assets: Asset
) {
    data class Copy(
        val __typename: String,
        val name: String
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("name", "name", null, false, null)
            )

            /**
             * name is forced with !!, so a copy block without a name fails here instead of
             * producing an empty string.
             */
            operator fun invoke(reader: o): Copy {
                return Copy(
                    reader.h(RESPONSE_FIELDS[0]),
                    reader.h(RESPONSE_FIELDS[1])!!
                )
            }
        }

        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], name)
            }
        }
    }

    data class Size(
        val __typename: String,
        val size: String?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("size", "size", null, true, null)
            )

            /**
             * size is optional in the schema, so a Size object can exist with a null size value.
             */
            operator fun invoke(reader: o): Size {
                return Size(
                    reader.h(RESPONSE_FIELDS[0]),
                    reader.h(RESPONSE_FIELDS[1])
                )
            }
        }

        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], size)
            }
        }
    }

    data class Color(
        val __typename: String,
        val colorway: String?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("colorway", "colorway", null, true, null)
            )

            /**
             * colorway may be null even when the color object itself is present.
             */
            operator fun invoke(reader: o): Color {
                return Color(
                    reader.h(RESPONSE_FIELDS[0]),
                    reader.h(RESPONSE_FIELDS[1])
                )
            }
        }

        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], colorway)
            }
        }
    }

    data class Price(
        val __typename: String,
        val sale: Double,
        val discount: Double,
        val tax: Double,
        val total: Double
    ) {
        companion object {
            /**
             * All four amounts are declared non-optional, which is why the reader below never
             * expects null for them.
             */
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.f("sale", "sale", null, false, null),
                l.f("discount", "discount", null, false, null),
                l.f("tax", "tax", null, false, null),
                l.f("total", "total", null, false, null)
            )

            operator fun invoke(reader: o): Price {
                return Price(
                    reader.h(RESPONSE_FIELDS[0]),
                    reader.g(RESPONSE_FIELDS[1])!!.toDouble(),
                    reader.g(RESPONSE_FIELDS[2])!!.toDouble(),
                    reader.g(RESPONSE_FIELDS[3])!!.toDouble(),
                    reader.g(RESPONSE_FIELDS[4])!!.toDouble()
                )
            }
        }

        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.f(RESPONSE_FIELDS[1], sale)
                writer.f(RESPONSE_FIELDS[2], discount)
                writer.f(RESPONSE_FIELDS[3], tax)
                writer.f(RESPONSE_FIELDS[4], total)
            }
        }
    }

    data class Asset(
        val __typename: String,
        val images: List<Image>
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.j("images", "images", null, false, null)
            )

            /**
             * The images list is required; an absent list throws, while an empty list yields an
             * Asset with no images.
             */
            operator fun invoke(reader: o): Asset {
                return Asset(
                    reader.h(RESPONSE_FIELDS[0]),
                    reader.d(RESPONSE_FIELDS[1], RmaProductVariantAssetCompanionInvokeImagesClosure)!!
                )
            }
        }

        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                // Each image is written through its own closure, so list order in the output
                // follows the images property.
                writer.c(RESPONSE_FIELDS[1], images, RmaProductVariantAssetMarshallerClosure1x1)
            }
        }
    }

    data class Image(
        val __typename: String,
        val assetName: String?,
        val recipeCode: String?,
        val viewType: String?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("assetName", "assetName", null, true, null),
                l.l("recipeCode", "recipeCode", null, true, null),
                l.l("viewType", "viewType", null, true, null)
            )

            /**
             * Only __typename is required; assetName, recipeCode and viewType may each be null
             * independently.
             */
            operator fun invoke(reader: o): Image {
                return Image(
                    reader.h(RESPONSE_FIELDS[0]),
                    reader.h(RESPONSE_FIELDS[1]),
                    reader.h(RESPONSE_FIELDS[2]),
                    reader.h(RESPONSE_FIELDS[3])
                )
            }
        }

        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], assetName)
                writer.e(RESPONSE_FIELDS[2], recipeCode)
                writer.e(RESPONSE_FIELDS[3], viewType)
            }
        }
    }

    /**
     * Writes fields in the same index order invoke reads them; size and color pass a null
     * marshaller when absent, so their fields are written as null.
     */
    fun marshaller(): n {
        return n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], sku)
            writer.g(RESPONSE_FIELDS[2], copy.marshaller())
            writer.g(RESPONSE_FIELDS[3], size?.marshaller())
            writer.g(RESPONSE_FIELDS[4], color?.marshaller())
            writer.g(RESPONSE_FIELDS[5], prices.marshaller())
            writer.g(RESPONSE_FIELDS[6], assets.marshaller())
        }
    }

    companion object {
        /**
         * Indices 0 to 6 are shared by invoke and marshaller, so reordering this array shifts
         * which value is read or written for each field.
         */
        private val RESPONSE_FIELDS = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.l("sku", "sku", null, true, null),
            l.k("copy", "copy", null, false, null),
            l.k("size", "size", null, true, null),
            l.k("color", "color", null, true, null),
            l.k("prices", "prices", null, false, null),
            l.k("assets", "assets", null, false, null)
        )

        /**
         * The selection set here must match RESPONSE_FIELDS field for field; a field added to one
         * and not the other is either never requested or never read.
         */
        val FRAGMENT_DEFINITION: String = "fragment RmaProductVariant on OIS_VariantProduct {\n  __typename\n  sku\n  copy {\n    __typename\n    name\n  }\n  size {\n    __typename\n    size\n  }\n  color {\n    __typename\n    colorway\n  }\n  prices {\n    __typename\n    sale\n    discount\n    tax\n    total\n  }\n  assets {\n    __typename\n    images {\n      __typename\n      assetName\n      recipeCode\n      viewType\n    }\n  }\n}"

        /**
         * sku, size and color may be null, matching their optional entries; copy, prices and
         * assets are forced with !! and throw if the response omits them.
         */
        operator fun invoke(reader: o): RmaProductVariant {
            return RmaProductVariant(
                reader.h(RESPONSE_FIELDS[0])!!,
                reader.h(RESPONSE_FIELDS[1]),
                reader.b(RESPONSE_FIELDS[2], RmaProductVariantCompanionInvokeCopyClosure)!!,
                reader.b(RESPONSE_FIELDS[3], RmaProductVariantCompanionInvokeSizeClosure),
                reader.b(RESPONSE_FIELDS[4], RmaProductVariantCompanionInvokeColorClosure),
                reader.b(RESPONSE_FIELDS[5], RmaProductVariantCompanionInvokePricesClosure)!!,
                reader.b(RESPONSE_FIELDS[6], RmaProductVariantCompanionInvokeAssetsClosure)!!
            )
        }

        /**
         * The fragment is declared on OIS_VariantProduct, and these concrete types are the ones a
         * response may report in __typename.
         */
        val POSSIBLE_TYPES = arrayOf(
            "OIS_VariantProductRegular",
            "OIS_VariantProductEGiftCard"
        )
    }
}
