package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

/**
 * Maps the ColorChip GraphQL fragment on VariantProduct; color is null when the response omits it.
 */
data class ColorChip(
    val __typename: String,
    val color: Color?
) {
    fun marshaller(): n = n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        // A null color writes a null object field rather than skipping the field.
        writer.g(RESPONSE_FIELDS[1], color?.marshaller())
    }

    data class Color(
        val __typename: String,
        val code: String?,
        val hex: String?,
        val secondaryHex: String?,
        val logoHex: String?,
        val colorway: String?
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], code)
            writer.e(RESPONSE_FIELDS[2], hex)
            writer.e(RESPONSE_FIELDS[3], secondaryHex)
            writer.e(RESPONSE_FIELDS[4], logoHex)
            writer.e(RESPONSE_FIELDS[5], colorway)
        }

        companion object {
            /**
             * Index order must match both marshaller writes and invoke reads; only __typename is
             * declared non-optional.
             */
            private val RESPONSE_FIELDS: Array<l> =
                arrayOf(
                    l.l(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    l.l("code", "code", null, true, null),
                    l.l("hex", "hex", null, true, null),
                    l.l(
                        "secondaryHex",
                        "secondaryHex",
                        null,
                        true,
                        null
                    ),
                    l.l("logoHex", "logoHex", null, true, null),
                    l.l("colorway", "colorway", null, true, null)
                )

            /**
             * Reads fields by RESPONSE_FIELDS index, so reordering the array shifts every value.
             */
            operator fun invoke(reader: o): Color {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val code = reader.h(RESPONSE_FIELDS[1])
                val hex = reader.h(RESPONSE_FIELDS[2])
                val secondaryHex = reader.h(RESPONSE_FIELDS[3])
                val logoHex = reader.h(RESPONSE_FIELDS[4])
                val colorway = reader.h(RESPONSE_FIELDS[5])
                return Color(__typename, code, hex, secondaryHex, logoHex, colorway)
            }
        }
    }

    companion object {
        /**
         * Query text sent with operations using this fragment; its field set must match
         * RESPONSE_FIELDS.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment ColorChip on VariantProduct {\n  __typename\n  color {\n    __typename\n    code\n    hex\n    secondaryHex\n    logoHex\n    colorway\n  }\n}"

        private val RESPONSE_FIELDS: Array<l> =
            arrayOf(
                l.l(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                l.k("color", "color", null, true, null)
            )

        /**
         * The fragment applies only when the response __typename is one of these.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("VariantProduct")

        operator fun invoke(reader: o): ColorChip {
            val __typename = reader.h(RESPONSE_FIELDS[0])
            // The nested reader passed to the lambda shadows the outer one and reads only the
            // color object.
            val color = reader.b(RESPONSE_FIELDS[1]) { reader ->
                ColorChip.Color.invoke(reader)
            }
            return ColorChip(__typename, color)
        }
    }
}
