package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

/**
 * Model for the ProductCopyContent fragment. Only __typename is non-null, so every other field may
 * be absent.
 */
data class ProductCopyContent(
    val __typename: String,
    val techBannerHeader: String?,
    val techBannerSubHeader: String?,
    val dna: List<String>?,
    val specs: List<String>?,
    val whatsItDo: String?,
    val fragments: Fragments
) {
    data class Fragments(
        val preOrderMessage: PreOrderMessage?
    ) {
        /**
         * Writes nothing when preOrderMessage is null, so the writer sees no fields from that
         * fragment.
         */
        fun marshaller(): n {
            return n { writer ->
                preOrderMessage?.marshaller()?.marshal(writer)
            }
        }
    }

    /**
     * Fields are written in RESPONSE_FIELDS order, and the fragments are written last, after
     * whatsItDo.
     */
    fun marshaller(): n {
        return n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], techBannerHeader)
            writer.e(RESPONSE_FIELDS[2], techBannerSubHeader)
            // Each string entry is written as is, so a null entry stays null.
            writer.c(RESPONSE_FIELDS[3], dna, object : p.b_2<String> {
                override fun write(value: List<String?>?, listItemWriter: p.a) {
                    value?.forEach { item ->
                        listItemWriter.a(item)
                    }
                }
            })
            writer.c(RESPONSE_FIELDS[4], specs, object : p.b_2<String> {
                override fun write(value: List<String?>?, listItemWriter: p.a) {
                    value?.forEach { item ->
                        listItemWriter.a(item)
                    }
                }
            })
            writer.e(RESPONSE_FIELDS[5], whatsItDo)
            // The fragment fields are written into the same writer rather than under a separate
            // key.
            fragments.marshaller().marshal(writer)
        }
    }

    companion object {
        val FRAGMENT_DEFINITION: String =
            "fragment ProductCopyContent on ProductCopy {\n" +
            "  __typename\n" +
            "  techBannerHeader\n" +
            "  techBannerSubHeader\n" +
            "  dna\n" +
            "  specs\n" +
            "  whatsItDo\n" +
            "  ...PreOrderMessage\n" +
            "}"

        val POSSIBLE_TYPES: Array<String> = arrayOf("ProductCopy")
        /**
         * Indices are positional: invoke and marshaller address fields by index 0 to 6, so
         * reordering entries breaks both.
         */
        private val RESPONSE_FIELDS: Array<l> = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.l("techBannerHeader", "techBannerHeader", null, true, null),
            l.l("techBannerSubHeader", "techBannerSubHeader", null, true, null),
            l.j("dna", "dna", null, true, null),
            l.j("specs", "specs", null, true, null),
            l.l("whatsItDo", "whatsItDo", null, true, null),
            l.l("__typename", "__typename", null, false, null)
        )

        operator fun invoke(reader: o): ProductCopyContent {
            return reader.run {
                val __typename = h(RESPONSE_FIELDS[0])
                val techBannerHeader = h(RESPONSE_FIELDS[1])
                val techBannerSubHeader = h(RESPONSE_FIELDS[2])
                val dna = d(RESPONSE_FIELDS[3], object : o.c_2<String> {
                    override fun read(listItemReader: o.b_2): String? {
                        return listItemReader.readString()
                    }
                })
                val specs = d(RESPONSE_FIELDS[4], object : o.c_2<String> {
                    override fun read(listItemReader: o.b_2): String? {
                        return listItemReader.readString()
                    }
                })
                val whatsItDo = h(RESPONSE_FIELDS[5])
                // The PreOrderMessage fragment is only read when the conditional type matches.
                val fragments = e(RESPONSE_FIELDS[6], object : o.a<Fragments> {
                    override fun read(conditionalType: String, reader: o): Fragments {
                        // Any type name not listed in PreOrderMessage.POSSIBLE_TYPES leaves
                        // preOrderMessage null, though Fragments is still built.
                        val preOrderMessage = if (PreOrderMessage.POSSIBLE_TYPES.contains(conditionalType)) {
                            PreOrderMessage(reader)
                        } else {
                            null
                        }
                        return Fragments(preOrderMessage)
                    }
                })

                // Argument order must match the constructor, not the read order, if reads are
                // rearranged.
                ProductCopyContent(__typename, techBannerHeader, techBannerSubHeader, dna, specs, whatsItDo, fragments)
            }
        }
    }
}
