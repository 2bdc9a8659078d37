package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.ExclusiveType
import com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType

data class VariantProductDetails(
    val __typename: String,
    val id: String,
    val style: String?,
    val sku: String?,
    val giftCardType: GiftCardType?,
    val color: Color?,
    val size: Size?,
    val currency: String?,
    val variantProductPrices: VariantProductPrice?,
    val inventory: Inventory?,
    val fragments: Fragments
) {
    /**
     * Writes fields in the same index order as RESPONSE_FIELDS, then lets the fragments write
     * themselves; the duplicate __typename at index 10 is never written directly.
     */
    fun marshaller(): n = object : n {
        override fun marshal(writer: p) {
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
            writer.e(RESPONSE_FIELDS[2], style)
            writer.e(RESPONSE_FIELDS[3], sku)
            writer.e(RESPONSE_FIELDS[4], giftCardType?.rawValue)
            writer.g(RESPONSE_FIELDS[5], color?.marshaller())
            writer.g(RESPONSE_FIELDS[6], size?.marshaller())
            writer.e(RESPONSE_FIELDS[7], currency)
            writer.g(RESPONSE_FIELDS[8], variantProductPrices?.marshaller())
            writer.g(RESPONSE_FIELDS[9], inventory?.marshaller())
            // Fragment data is marshalled last, onto the same writer, after all of this object's
            // own fields.
            fragments.marshaller().marshal(writer)
        }
    }

    data class Color(
        val __typename: String,
        val code: String?,
        val colorway: String?,
        val hex: String?
    ) {
        fun marshaller(): n = object : n {
            override fun marshal(writer: p) {
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], code)
                writer.e(RESPONSE_FIELDS[2], colorway)
                writer.e(RESPONSE_FIELDS[3], hex)
            }
        }

        companion object {
            /**
             * Only __typename is marked non-null; the other color fields may be missing from a
             * response.
             */
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("code", "code", null, true, null),
                l.l("colorway", "colorway", null, true, null),
                l.l("hex", "hex", null, true, null)
            )

            operator fun invoke(reader: o): Color = Color(
                __typename = reader.h(RESPONSE_FIELDS[0]),
                code = reader.h(RESPONSE_FIELDS[1]),
                colorway = reader.h(RESPONSE_FIELDS[2]),
                hex = reader.h(RESPONSE_FIELDS[3])
            )
        }
    }

    data class Size(
        val __typename: String,
        val size: String?,
        val baseSizeDisplayName: String?
    ) {
        fun marshaller(): n = object : n {
            override fun marshal(writer: p) {
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], size)
                writer.e(RESPONSE_FIELDS[2], baseSizeDisplayName)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("size", "size", null, true, null),
                l.l("baseSizeDisplayName", "baseSizeDisplayName", null, true, null)
            )

            operator fun invoke(reader: o): Size = Size(
                __typename = reader.h(RESPONSE_FIELDS[0]),
                size = reader.h(RESPONSE_FIELDS[1]),
                baseSizeDisplayName = reader.h(RESPONSE_FIELDS[2])
            )
        }
    }

    data class VariantProductPrice(
        val __typename: String,
        val list: Double?,
        val sale: Double?
    ) {
        fun marshaller(): n = object : n {
            override fun marshal(writer: p) {
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.f(RESPONSE_FIELDS[1], list)
                writer.f(RESPONSE_FIELDS[2], sale)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.f("list", "list", null, true, null),
                l.f("sale", "sale", null, true, null)
            )

            /**
             * The list and sale prices are read as Doubles; either may be null on its own.
             */
            operator fun invoke(reader: o): VariantProductPrice = VariantProductPrice(
                __typename = reader.h(RESPONSE_FIELDS[0]),
                list = reader.g(RESPONSE_FIELDS[1]),
                sale = reader.g(RESPONSE_FIELDS[2])
            )
        }
    }

    data class Inventory(
        val __typename: String,
        val orderable: Boolean?,
        val preorderable: Boolean?,
        val stockLevel: Int?,
        val exclusiveType: ExclusiveType,
        val inStockDate: Any?
    ) {
        fun marshaller(): n = object : n {
            override fun marshal(writer: p) {
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.d(RESPONSE_FIELDS[1], orderable)
                writer.d(RESPONSE_FIELDS[2], preorderable)
                writer.a(RESPONSE_FIELDS[3], stockLevel)
                writer.e(RESPONSE_FIELDS[4], exclusiveType.rawValue)
                // The inStockDate field is written through the custom-scalar path, matching the
                // DATETIME type in its response field.
                writer.b(RESPONSE_FIELDS[5] as l.c_2, inStockDate)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.d("orderable", "orderable", null, true, null),
                l.d("preorderable", "preorderable", null, true, null),
                l.i("stockLevel", "stockLevel", null, true, null),
                l.g("exclusiveType", "exclusiveType", null, false, null),
                l.e("inStockDate", "inStockDate", null, true, CustomType.DATETIME, null)
            )

            /**
             * Unlike the other nested fields, exclusiveType is non-null, so its raw value is
             * passed straight to safeValueOf without a null check.
             */
            operator fun invoke(reader: o): Inventory = Inventory(
                __typename = reader.h(RESPONSE_FIELDS[0]),
                orderable = reader.f(RESPONSE_FIELDS[1]),
                preorderable = reader.f(RESPONSE_FIELDS[2]),
                stockLevel = reader.c(RESPONSE_FIELDS[3]),
                exclusiveType = ExclusiveType.safeValueOf(reader.h(RESPONSE_FIELDS[4])),
                inStockDate = reader.a(RESPONSE_FIELDS[5] as l.c_2)
            )
        }
    }

    data class Fragments(
        val asset: Asset?
    ) {
        fun marshaller(): n = object : n {
            override fun marshal(writer: p) {
                // With no asset, nothing is written for the fragment; no placeholder is emitted.
                this@Fragments.asset?.marshaller()?.marshal(writer)
            }
        }
    }

    companion object {
        /**
         * The variantProductPrices field is an alias for prices, which is why its response field
         * below pairs the alias with the server name "prices".
         */
        val FRAGMENT_DEFINITION: String = "fragment VariantProductDetails on VariantProduct {\n  __typename\n  id\n  style\n  sku\n  giftCardType\n  color {\n    __typename\n    code\n    colorway\n    hex\n  }\n  size {\n    __typename\n    size\n    baseSizeDisplayName\n  }\n  currency\n  variantProductPrices: prices {\n    __typename\n    list\n    sale\n  }\n  inventory {\n    __typename\n    orderable\n    preorderable\n    stockLevel\n    exclusiveType\n    inStockDate\n  }\n  ...Asset\n}"

        /**
         * Index order here must match the marshal and invoke sequences; entry 10 repeats
         * __typename so fragment spreads can be resolved against it, making eleven entries for ten
         * data fields.
         */
        private val RESPONSE_FIELDS = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.e("id", "id", null, false, CustomType.ID, null),
            l.l("style", "style", null, true, null),
            l.l("sku", "sku", null, true, null),
            l.g("giftCardType", "giftCardType", null, true, null),
            l.k("color", "color", null, true, null),
            l.k("size", "size", null, true, null),
            l.l("currency", "currency", null, true, null),
            l.k("variantProductPrices", "prices", null, true, null),
            l.k("inventory", "inventory", null, true, null),
            l.l("__typename", "__typename", null, false, null)
        )

        /**
         * Only the VariantProduct type can carry this fragment, matching the "on VariantProduct"
         * clause in FRAGMENT_DEFINITION.
         */
        val POSSIBLE_TYPES = arrayOf("VariantProduct")

        /**
         * Reads each field by its RESPONSE_FIELDS index; the non-null result of reading entry 10
         * is asserted with !!, so a null from the reader throws instead of producing a partial
         * object.
         */
        operator fun invoke(reader: o): VariantProductDetails = VariantProductDetails(
            __typename = reader.h(RESPONSE_FIELDS[0]),
            id = reader.a(RESPONSE_FIELDS[1] as l.c_2) as String,
            style = reader.h(RESPONSE_FIELDS[2]),
            sku = reader.h(RESPONSE_FIELDS[3]),
            giftCardType = reader.h(RESPONSE_FIELDS[4])?.let(GiftCardType.Companion::safeValueOf),
            color = reader.b(RESPONSE_FIELDS[5], VariantProductDetailsCompanionInvokeColorClosure),
            size = reader.b(RESPONSE_FIELDS[6], VariantProductDetailsCompanionInvokeSizeClosure),
            currency = reader.h(RESPONSE_FIELDS[7]),
            variantProductPrices = reader.b(RESPONSE_FIELDS[8], VariantProductDetailsCompanionInvokeVariantProductPricesClosure),
            inventory = reader.b(RESPONSE_FIELDS[9], VariantProductDetailsCompanionInvokeInventoryClosure),
            // fragment spreads are read against the trailing __typename field
            fragments = reader.e(RESPONSE_FIELDS[10], VariantProductDetailsCompanionInvokeFragmentsClosure)!!
        )
    }
}
