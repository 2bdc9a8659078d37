package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

data class ProductBaseSizes(
  val __typename: String,
  val baseSizes: List<String?>?
) {
  fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        // A null list is forwarded as is; each element, including null entries, is written as a
        // separate string item.
        writer.c(RESPONSE_FIELDS[1], baseSizes) { value, listItemWriter ->
            value?.forEach { listItemWriter.a(it) }
        }
      }
  }

  companion object {
    private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.j("baseSizes", "baseSizes", null, true, null)
    )
    val FRAGMENT_DEFINITION: String = "fragment ProductBaseSizes on MasterProduct {\n" +
        "  __typename\n" +
        "  baseSizes\n" +
        "}"
    /**
     * Sizes only exist on MasterProduct, unlike the badges fragment, which also covers
     * VariantProduct.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("MasterProduct")
    operator fun invoke(reader: o): ProductBaseSizes {
      val __typename = reader.h(ProductBaseSizes.RESPONSE_FIELDS[0])
      // Entries may be null, so the list type keeps nullable strings instead of filtering them
      // out.
      val baseSizes = reader.d(ProductBaseSizes.RESPONSE_FIELDS[1]) { it.readString() }
      return ProductBaseSizes(__typename, baseSizes)
    }
  }
}
