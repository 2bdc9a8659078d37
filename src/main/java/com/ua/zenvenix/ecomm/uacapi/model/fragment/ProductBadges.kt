package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

/**
 * Mirrors the ProductBadges fragment; the field order in the definition matches RESPONSE_FIELDS.
 */
data class ProductBadges(
  val __typename: String,
  val badges: Badge?
) {
  fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        // A null badges passes a null marshaller, so the field is written as absent instead of as
        // an empty object.
        writer.g(RESPONSE_FIELDS[1], badges?.marshaller())
      }
  }

  data class Badge(
    val __typename: String,
    val bottomLeft: String?,
    val upperLeft: String?,
    val upperLeftFlameIcon: String?
  ) {
    fun marshaller(): n = object : n {
        override fun marshal(writer: p) {
          writer.e(RESPONSE_FIELDS[0], __typename)
          writer.e(RESPONSE_FIELDS[1], bottomLeft)
          writer.e(RESPONSE_FIELDS[2], upperLeft)
          writer.e(RESPONSE_FIELDS[3], upperLeftFlameIcon)
        }
    }

    companion object {
      /**
       * Entry order must match the indexes used in marshal and invoke; reordering swaps values
       * between fields silently.
       */
      private val RESPONSE_FIELDS = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.l("bottomLeft", "bottomLeft", null, true, null),
          l.l("upperLeft", "upperLeft", null, true, null),
          l.l("upperLeftFlameIcon", "upperLeftFlameIcon", null, true, null)
      )
      operator fun invoke(reader: o): Badge {
        val __typename = reader.h(Badge.RESPONSE_FIELDS[0])
        val bottomLeft = reader.h(Badge.RESPONSE_FIELDS[1])
        val upperLeft = reader.h(Badge.RESPONSE_FIELDS[2])
        val upperLeftFlameIcon = reader.h(Badge.RESPONSE_FIELDS[3])
        return Badge(__typename, bottomLeft, upperLeft, upperLeftFlameIcon)
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.k("badges", "badges", null, true, null)
    )
    val FRAGMENT_DEFINITION: String = "fragment ProductBadges on Product {\n" +
        "  __typename\n" +
        "  badges {\n" +
        "    __typename\n" +
        "    bottomLeft\n" +
        "    upperLeft\n" +
        "    upperLeftFlameIcon\n" +
        "  }\n" +
        "}"
    /**
     * The fragment only applies to these concrete product types, so another type name should not
     * be read with it.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("VariantProduct", "MasterProduct")
    operator fun invoke(reader: o): ProductBadges {
      val __typename = reader.h(ProductBadges.RESPONSE_FIELDS[0])
      // The nested reader yields null when the badges object is absent, matching the nullable
      // field declared at index 1.
      val badges = reader.b(ProductBadges.RESPONSE_FIELDS[1]) { reader -> Badge.invoke(reader) }
      return ProductBadges(__typename, badges)
    }
  }
}
