package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

/**
 * Root of the ProductVariants fragment. Each nested class mirrors one selection set in
 * FRAGMENT_DEFINITION and has its own RESPONSE_FIELDS.
 */
data class ProductVariants(
  val __typename: String,
  val variants: List<Variant>?
) {
  fun marshaller() = n { writer ->
    writer.e(RESPONSE_FIELDS[0], __typename)
    // A null variants list is handed to the writer as null; the lambda only writes items when the
    // list is present, and each Variant writes itself as a nested object.
    writer.c(RESPONSE_FIELDS[1], variants) { value, listItemWriter ->
      value?.forEach { variant ->
        listItemWriter.a(variant.marshaller())
      }
    }
  }

  data class Variant(
    val __typename: String,
    val price: Double?,
    val orderable: Boolean?,
    val baseSizeDisplayName: String?,
    val variationValues: VariationValue?,
    val product: Product?
  ) {
    fun marshaller() = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.f(RESPONSE_FIELDS[1], price)
      writer.d(RESPONSE_FIELDS[2], orderable)
      writer.e(RESPONSE_FIELDS[3], baseSizeDisplayName)
      // A null variationValues or product makes the safe call pass null, which writes the field as
      // null instead of a nested object.
      writer.g(RESPONSE_FIELDS[4], variationValues?.marshaller())
      writer.g(RESPONSE_FIELDS[5], product?.marshaller())
    }

    companion object {
      /**
       * Entries are looked up by index in both marshaller and invoke, so the order here has to
       * match both. A field inserted or reordered without updating every index would read or write
       * the wrong key.
       */
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.f("price", "price", null, true, null),
        l.d("orderable", "orderable", null, true, null),
        l.l("baseSizeDisplayName", "baseSizeDisplayName", null, true, null),
        l.k("variationValues", "variationValues", null, true, null),
        l.k("product", "product", null, true, null)
      )

      operator fun invoke(reader: o): Variant {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val price = reader.g(RESPONSE_FIELDS[1])
        val orderable = reader.f(RESPONSE_FIELDS[2])
        val baseSizeDisplayName = reader.h(RESPONSE_FIELDS[3])
        val variationValues = reader.b(RESPONSE_FIELDS[4]) { it ->
          VariationValue(it)
        }
        val product = reader.b(RESPONSE_FIELDS[5]) { it ->
          Product(it)
        }
        return Variant(
          __typename = __typename,
          price = price,
          orderable = orderable,
          baseSizeDisplayName = baseSizeDisplayName,
          variationValues = variationValues,
          product = product
        )
      }
    }
  }

  data class VariationValue(
    val __typename: String,
    val color: String?,
    val size: String?,
    val length: String?
  ) {
    fun marshaller() = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], color)
      writer.e(RESPONSE_FIELDS[2], size)
      writer.e(RESPONSE_FIELDS[3], length)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("color", "color", null, true, null),
        l.l("size", "size", null, true, null),
        l.l("length", "length", null, true, null)
      )

      operator fun invoke(reader: o): VariationValue {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val color = reader.h(RESPONSE_FIELDS[1])
        val size = reader.h(RESPONSE_FIELDS[2])
        val length = reader.h(RESPONSE_FIELDS[3])
        return VariationValue(
          __typename = __typename,
          color = color,
          size = size,
          length = length
        )
      }
    }
  }

  /**
   * id and fragments are non-null here, while every scalar after id is nullable, matching the
   * false and true flags in RESPONSE_FIELDS.
   */
  data class Product(
    val __typename: String,
    val id: String,
    val sku: String?,
    val upc: String?,
    val style: String?,
    val isMadeForOutlet: Boolean?,
    val prices: Price?,
    val copy: Copy?,
    val sizePreferenceOption: SizePreferenceOption?,
    val fragments: Fragments
  ) {
    fun marshaller() = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // This uses the same l.c cast as the reader so id is written through the custom-type path
      // for CustomType.ID.
      writer.b(RESPONSE_FIELDS[1] as l.c, id)
      writer.e(RESPONSE_FIELDS[2], sku)
      writer.e(RESPONSE_FIELDS[3], upc)
      writer.e(RESPONSE_FIELDS[4], style)
      writer.d(RESPONSE_FIELDS[5], isMadeForOutlet)
      writer.g(RESPONSE_FIELDS[6], prices?.marshaller())
      writer.g(RESPONSE_FIELDS[7], copy?.marshaller())
      writer.g(RESPONSE_FIELDS[8], sizePreferenceOption?.marshaller())
      // Fragment fields are written straight into this object's writer, not under a separate key,
      // so the output stays flat like the query text, where the fragments are spread inline.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val colorChip: ColorChip,
      val asset: Asset,
      val variantProductInventory: VariantProductInventory
    ) {
      fun marshaller() = n { writer ->
        colorChip.marshaller().marshal(writer)
        asset.marshaller().marshal(writer)
        variantProductInventory.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Indexes 0 to 8 line up with the writes in marshaller and the reads in invoke, and index 9
       * is used only for fragments. Adding a field before index 9 means every later index must
       * shift.
       */
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.e("id", "id", null, false, CustomType.ID, null),
        l.l("sku", "sku", null, true, null),
        l.l("upc", "upc", null, true, null),
        l.l("style", "style", null, true, null),
        l.d("isMadeForOutlet", "isMadeForOutlet", null, true, null),
        l.k("prices", "prices", null, true, null),
        l.k("copy", "copy", null, true, null),
        l.k("sizePreferenceOption", "sizePreferenceOption", null, true, null),
        // The fragments are read through this field
        l.l("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o): Product {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        // The id field is declared with CustomType.ID, so it must be cast to l.c and read through
        // the custom-type path; reading it with h would skip that mapping.
        val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c)
        val sku = reader.h(RESPONSE_FIELDS[2])
        val upc = reader.h(RESPONSE_FIELDS[3])
        val style = reader.h(RESPONSE_FIELDS[4])
        val isMadeForOutlet = reader.f(RESPONSE_FIELDS[5])
        val prices = reader.b(RESPONSE_FIELDS[6]) { it ->
          Price(it)
        }
        val copy = reader.b(RESPONSE_FIELDS[7]) { it ->
          Copy(it)
        }
        val sizePreferenceOption = reader.b(RESPONSE_FIELDS[8]) { it ->
          SizePreferenceOption(it)
        }
        // Fragment data is read from this same object rather than a nested one, so ColorChip,
        // Asset and VariantProductInventory each parse their own fields from fragmentReader.
        val fragments = reader.e(RESPONSE_FIELDS[9]) { _, fragmentReader ->
          Fragments(
            colorChip = ColorChip.invoke(fragmentReader),
            asset = Asset.invoke(fragmentReader),
            variantProductInventory = VariantProductInventory.invoke(fragmentReader)
          )
        }
        return Product(
          __typename = __typename,
          id = id,
          sku = sku,
          upc = upc,
          style = style,
          isMadeForOutlet = isMadeForOutlet,
          prices = prices,
          copy = copy,
          sizePreferenceOption = sizePreferenceOption,
          fragments = fragments
        )
      }
    }
  }

  data class Price(
    val __typename: String,
    val sale: Double?,
    val list: Double?
  ) {
    fun marshaller() = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.f(RESPONSE_FIELDS[1], sale)
      writer.f(RESPONSE_FIELDS[2], list)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.f("sale", "sale", null, true, null),
        l.f("list", "list", null, true, null)
      )

      operator fun invoke(reader: o): Price {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val sale = reader.g(RESPONSE_FIELDS[1])
        val list = reader.g(RESPONSE_FIELDS[2])
        return Price(
          __typename = __typename,
          sale = sale,
          list = list
        )
      }
    }
  }

  data class Copy(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller() = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val preOrderMessage: PreOrderMessage
    ) {
      fun marshaller() = n { writer ->
        preOrderMessage.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o): Copy {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        // PreOrderMessage reads from the copy object itself, which matches the
        // "...PreOrderMessage" spread inside copy in FRAGMENT_DEFINITION.
        val fragments = reader.e(RESPONSE_FIELDS[1]) { _, fragmentReader ->
          Fragments(
            preOrderMessage = PreOrderMessage.invoke(fragmentReader)
          )
        }
        return Copy(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  data class SizePreferenceOption(
    val __typename: String,
    val size: String?,
    val sizeType: String?,
    val extendedSize: String?
  ) {
    fun marshaller() = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], size)
      writer.e(RESPONSE_FIELDS[2], sizeType)
      writer.e(RESPONSE_FIELDS[3], extendedSize)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("size", "size", null, true, null),
        l.l("sizeType", "sizeType", null, true, null),
        l.l("extendedSize", "extendedSize", null, true, null)
      )

      operator fun invoke(reader: o): SizePreferenceOption {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val size = reader.h(RESPONSE_FIELDS[1])
        val sizeType = reader.h(RESPONSE_FIELDS[2])
        val extendedSize = reader.h(RESPONSE_FIELDS[3])
        return SizePreferenceOption(
          __typename = __typename,
          size = size,
          sizeType = sizeType,
          extendedSize = extendedSize
        )
      }
    }
  }

  companion object {
    /**
     * This text must match the fields in the RESPONSE_FIELDS arrays. A field added here without a
     * matching entry and read is never parsed, and one added only to an array has no data in the
     * response.
     */
    val FRAGMENT_DEFINITION: String = """fragment ProductVariants on MasterProduct {
      |  __typename
      |  variants {
      |    __typename
      |    price
      |    orderable
      |    baseSizeDisplayName
      |    variationValues {
      |      __typename
      |      color
      |      size
      |      length
      |    }
      |    product {
      |      __typename
      |      id
      |      sku
      |      upc
      |      style
      |      isMadeForOutlet
      |      ...ColorChip
      |      ...Asset
      |      ...VariantProductInventory
      |      prices {
      |        __typename
      |        sale
      |        list
      |      }
      |      copy {
      |        __typename
      |        ...PreOrderMessage
      |      }
      |      sizePreferenceOption {
      |        __typename
      |        size
      |        sizeType
      |        extendedSize
      |      }
      |    }
      |  }
      |}""".trimMargin()

    /**
     * The fragment applies only to MasterProduct, the type named in the fragment's "on
     * MasterProduct" clause.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("MasterProduct")

    private val RESPONSE_FIELDS = arrayOf(
      l.l("__typename", "__typename", null, false, null),
      l.j("variants", "variants", null, true, null)
    )

    operator fun invoke(reader: o): ProductVariants {
      val __typename = reader.h(RESPONSE_FIELDS[0])
      // Each list item is read as an object and built by Variant(reader), so the result keeps the
      // server's order. A missing list stays null, because the field is declared nullable.
      val variants = reader.d(RESPONSE_FIELDS[1]) { listItemReader ->
        listItemReader.a { reader ->
          Variant(reader)
        }
      }
      return ProductVariants(
        __typename = __typename,
        variants = variants
      )
    }
  }
}
