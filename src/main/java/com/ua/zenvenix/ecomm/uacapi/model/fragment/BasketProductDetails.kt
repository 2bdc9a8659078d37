package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.ExclusiveType
import com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType

/**
 * Response model for the BasketProductDetails fragment. Only __typename and id are required, and
 * every other field may be absent in a response.
 */
data class BasketProductDetails(
  val __typename: String,
  val id: String,
  val style: String?,
  val sku: String?,
  val gender: String?,
  val lineItemQuantityLimit: Int?,
  val copy: Copy?,
  val isMadeForOutlet: Boolean?,
  val giftCardType: GiftCardType?,
  val color: Color?,
  val size: Size?,
  val currency: String?,
  val prices: Price?,
  val inventory: Inventory?,
  val assets: Asset?
) {
  /**
   * Writes fields in the same index order as RESPONSE_FIELDS. Nested objects delegate to their own
   * marshaller, and null objects are passed as null rather than skipped.
   */
  fun marshaller(): n = n { writer ->
    writer.e(RESPONSE_FIELDS[0], __typename)
    // The id is written through the custom-type path, matching how it is read in invoke.
    writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
    writer.e(RESPONSE_FIELDS[2], style)
    writer.e(RESPONSE_FIELDS[3], sku)
    writer.e(RESPONSE_FIELDS[4], gender)
    writer.a(RESPONSE_FIELDS[5], lineItemQuantityLimit)
    writer.g(RESPONSE_FIELDS[6], copy?.marshaller())
    writer.d(RESPONSE_FIELDS[7], isMadeForOutlet)
    // Enums are written by rawValue, the same string that safeValueOf accepts when reading.
    writer.e(RESPONSE_FIELDS[8], giftCardType?.rawValue)
    writer.g(RESPONSE_FIELDS[9], color?.marshaller())
    writer.g(RESPONSE_FIELDS[10], size?.marshaller())
    writer.e(RESPONSE_FIELDS[11], currency)
    writer.g(RESPONSE_FIELDS[12], prices?.marshaller())
    writer.g(RESPONSE_FIELDS[13], inventory?.marshaller())
    writer.g(RESPONSE_FIELDS[14], assets?.marshaller())
  }

  data class Copy(
    val __typename: String,
    val name: String?
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], name)
    }

    companion object {
      /**
       * Each nested class keeps its own RESPONSE_FIELDS, so indices are local to that class and
       * not shared with the parent array.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("name", "name", null, true, null)
      )

      operator fun invoke(reader: o): Copy = Copy(
          reader.h(RESPONSE_FIELDS[0]),
          reader.h(RESPONSE_FIELDS[1])
      )
    }
  }

  data class Color(
    val __typename: String,
    val colorway: String?,
    val code: String?
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], colorway)
      writer.e(RESPONSE_FIELDS[2], code)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("colorway", "colorway", null, true, null),
        l.l("code", "code", null, true, null)
      )

      operator fun invoke(reader: o): Color = Color(
          reader.h(RESPONSE_FIELDS[0]),
          reader.h(RESPONSE_FIELDS[1]),
          reader.h(RESPONSE_FIELDS[2])
      )
    }
  }

  data class Size(
    val __typename: String,
    val size: String?,
    val baseSizeDisplayName: String?
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], size)
      writer.e(RESPONSE_FIELDS[2], baseSizeDisplayName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("size", "size", null, true, null),
        l.l("baseSizeDisplayName", "baseSizeDisplayName", null, true, null)
      )

      operator fun invoke(reader: o): Size = Size(
          reader.h(RESPONSE_FIELDS[0]),
          reader.h(RESPONSE_FIELDS[1]),
          reader.h(RESPONSE_FIELDS[2])
      )
    }
  }

  /**
   * Prices are read and written as nullable Doubles. list and sale may each be missing
   * independently.
   */
  data class Price(
    val __typename: String,
    val list: Double?,
    val sale: Double?
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.f(RESPONSE_FIELDS[1], list)
      writer.f(RESPONSE_FIELDS[2], sale)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.f("list", "list", null, true, null),
        l.f("sale", "sale", null, true, null)
      )

      operator fun invoke(reader: o): Price = Price(
          reader.h(RESPONSE_FIELDS[0]),
          reader.g(RESPONSE_FIELDS[1]),
          reader.g(RESPONSE_FIELDS[2])
      )
    }
  }

  data class Inventory(
    val __typename: String,
    val orderable: Boolean?,
    val stockLevel: Int?,
    val exclusiveType: ExclusiveType
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.d(RESPONSE_FIELDS[1], orderable)
      writer.a(RESPONSE_FIELDS[2], stockLevel)
      // exclusiveType is non-null, so rawValue is written unconditionally, unlike giftCardType in
      // the parent.
      writer.e(RESPONSE_FIELDS[3], exclusiveType.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.d("orderable", "orderable", null, true, null),
        l.i("stockLevel", "stockLevel", null, true, null),
        l.g("exclusiveType", "exclusiveType", null, false, null)
      )

      /**
       * exclusiveType is declared non-nullable, so the reader is expected to return a value for
       * RESPONSE_FIELDS[3].
       */
      operator fun invoke(reader: o): Inventory = Inventory(
          reader.h(RESPONSE_FIELDS[0]),
          reader.f(RESPONSE_FIELDS[1]),
          reader.c(RESPONSE_FIELDS[2]),
          ExclusiveType.safeValueOf(reader.h(RESPONSE_FIELDS[3]))
      )
    }
  }

  data class Image(
    val __typename: String,
    val assetName: String?,
    val recipeCode: String?,
    val viewType: String?
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], assetName)
      writer.e(RESPONSE_FIELDS[2], recipeCode)
      writer.e(RESPONSE_FIELDS[3], viewType)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("assetName", "assetName", null, true, null),
        l.l("recipeCode", "recipeCode", null, true, null),
        l.l("viewType", "viewType", null, true, null)
      )

      operator fun invoke(reader: o): Image = Image(
          reader.h(RESPONSE_FIELDS[0]),
          reader.h(RESPONSE_FIELDS[1]),
          reader.h(RESPONSE_FIELDS[2]),
          reader.h(RESPONSE_FIELDS[3])
      )
    }
  }

  data class Asset(
    val __typename: String,
    val images: List<Image>?
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // A null images list is written as-is. Otherwise each Image is written through its own
      // marshaller, in list order.
      writer.c(RESPONSE_FIELDS[1], images) { value, listItemWriter ->
          value?.forEach { listItemWriter.a(it.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.j("images", "images", mapOf<String, Any>("viewTypes" to "[gridTileDesktop]"), true, null)
      )

      operator fun invoke(reader: o): Asset = Asset(
          reader.h(RESPONSE_FIELDS[0]),
          reader.d(RESPONSE_FIELDS[1]) { reader ->
              reader.a { reader -> Image(reader) }
          }
      )
    }
  }

  companion object {
    /**
     * Order matters: indices 0 to 14 are referenced positionally by both marshaller and invoke.
     * Adding, removing or reordering an entry requires updating both functions and the constructor
     * together.
     */
    private val RESPONSE_FIELDS: Array<l> = arrayOf(
      l.l("__typename", "__typename", null, false, null),
      l.e("id", "id", null, false, CustomType.ID, null),
      l.l("style", "style", null, true, null),
      l.l("sku", "sku", null, true, null),
      l.l("gender", "gender", null, true, null),
      l.i("lineItemQuantityLimit", "lineItemQuantityLimit", null, true, null),
      l.k("copy", "copy", null, true, null),
      l.d("isMadeForOutlet", "isMadeForOutlet", null, true, null),
      l.g("giftCardType", "giftCardType", null, true, null),
      l.k("color", "color", null, true, null),
      l.k("size", "size", null, true, null),
      l.l("currency", "currency", null, true, null),
      l.k("prices", "prices", null, true, null),
      l.k("inventory", "inventory", null, true, null),
      l.k("assets", "assets", null, true, null)
    )

    /**
     * The query text sent for this fragment. Its selections correspond one-to-one with
     * RESPONSE_FIELDS here and in the nested classes.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment BasketProductDetails on VariantProduct {\n" +
        "  __typename\n" +
        "  id\n" +
        "  style\n" +
        "  sku\n" +
        "  gender\n" +
        "  lineItemQuantityLimit\n" +
        "  copy {\n" +
        "    __typename\n" +
        "    name\n" +
        "  }\n" +
        "  isMadeForOutlet\n" +
        "  giftCardType\n" +
        "  color {\n" +
        "    __typename\n" +
        "    colorway\n" +
        "    code\n" +
        "  }\n" +
        "  size {\n" +
        "    __typename\n" +
        "    size\n" +
        "    baseSizeDisplayName\n" +
        "  }\n" +
        "  currency\n" +
        "  prices {\n" +
        "    __typename\n" +
        "    list\n" +
        "    sale\n" +
        "  }\n" +
        "  inventory {\n" +
        "    __typename\n" +
        "    orderable\n" +
        "    stockLevel\n" +
        "    exclusiveType\n" +
        "  }\n" +
        "  assets {\n" +
        "    __typename\n" +
        "    images(viewTypes: [\"gridTileDesktop\"]) {\n" +
        "      __typename\n" +
        "      assetName\n" +
        "      recipeCode\n" +
        "      viewType\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * The fragment applies only to VariantProduct, matching the type condition in
     * FRAGMENT_DEFINITION.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("VariantProduct")

    /**
     * Builds the fragment from a response reader. Fields are read through RESPONSE_FIELDS by
     * index, so the argument order here must match both that array and the constructor's parameter
     * order.
     */
    operator fun invoke(reader: o): BasketProductDetails = BasketProductDetails(
        reader.h(RESPONSE_FIELDS[0]),
        reader.a(RESPONSE_FIELDS[1] as l.c_2) as String,
        reader.h(RESPONSE_FIELDS[2]),
        reader.h(RESPONSE_FIELDS[3]),
        reader.h(RESPONSE_FIELDS[4]),
        reader.c(RESPONSE_FIELDS[5]),
        reader.b(RESPONSE_FIELDS[6]) { reader ->
            Copy(reader)
        },
        reader.f(RESPONSE_FIELDS[7]),
        reader.h(RESPONSE_FIELDS[8])?.let { GiftCardType.safeValueOf(it) },
        reader.b(RESPONSE_FIELDS[9]) { reader ->
            Color(reader)
        },
        reader.b(RESPONSE_FIELDS[10]) { reader ->
            Size(reader)
        },
        reader.h(RESPONSE_FIELDS[11]),
        reader.b(RESPONSE_FIELDS[12]) { reader ->
            Price(reader)
        },
        reader.b(RESPONSE_FIELDS[13]) { reader ->
            Inventory(reader)
        },
        reader.b(RESPONSE_FIELDS[14]) { reader ->
            Asset(reader)
        }
    )
  }
}
