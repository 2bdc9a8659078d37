package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType

/**
 * Parsed search hit for the MasterProductHit fragment; every field except __typename is nullable
 * because the schema entries mark them optional.
 */
data class MasterProductHit(
  val __typename: String,
  val product: Product?,
  val style: String?,
  val currency: String?,
  val productName: String?,
  val orderable: Boolean?,
  val giftCardType: GiftCardType?,
  val productPromotions: kotlin.collections.List<ProductPromotion>?,
  val badges: Badge?,
  val prices: Price?,
  val colors: kotlin.collections.List<Color>?
) {
  /**
   * Writes fields back in the same index order that invoke reads them; nested objects are written
   * via their own marshaller, and a null child is passed as null.
   */
  fun marshaller(): n = n { writer: p ->
    writer.e(RESPONSE_FIELDS[0], __typename)
    writer.g(RESPONSE_FIELDS[1], product?.marshaller())
    writer.e(RESPONSE_FIELDS[2], style)
    writer.e(RESPONSE_FIELDS[3], currency)
    writer.e(RESPONSE_FIELDS[4], productName)
    writer.d(RESPONSE_FIELDS[5], orderable)
    writer.e(RESPONSE_FIELDS[6], giftCardType?.rawValue)
    writer.c(RESPONSE_FIELDS[7], productPromotions, MasterProductHitMarshallerClosure1x1)
    writer.g(RESPONSE_FIELDS[8], badges?.marshaller())
    writer.g(RESPONSE_FIELDS[9], prices?.marshaller())
    writer.c(RESPONSE_FIELDS[10], colors, MasterProductHitMarshallerClosure1x2)
  }

  companion object {
    /**
     * Builds the hit from a response reader; nested objects and lists are delegated to per-type
     * closures that call the nested invoke operators.
     */
    operator fun invoke(reader: o): MasterProductHit {
      val __typename = reader.h(RESPONSE_FIELDS[0])
      val product = reader.b<Product>(RESPONSE_FIELDS[1], MasterProductHitCompanionInvokeProductClosure)
      val style = reader.h(RESPONSE_FIELDS[2])
      val currency = reader.h(RESPONSE_FIELDS[3])
      val productName = reader.h(RESPONSE_FIELDS[4])
      val orderable = reader.f(RESPONSE_FIELDS[5])
      // An unrecognised gift card value is passed to safeValueOf rather than failing the read; a
      // null raw value stays null because let is skipped.
      val giftCardType = reader.h(RESPONSE_FIELDS[6])?.let(GiftCardType.Companion::safeValueOf)
      val productPromotions = reader.d<ProductPromotion>(RESPONSE_FIELDS[7],
          MasterProductHitCompanionInvokeProductPromotionsClosure)
      val badges = reader.b<Badge>(RESPONSE_FIELDS[8], MasterProductHitCompanionInvokeBadgesClosure)
      val prices = reader.b<Price>(RESPONSE_FIELDS[9], MasterProductHitCompanionInvokePricesClosure)
      val colors = reader.d<Color>(RESPONSE_FIELDS[10], MasterProductHitCompanionInvokeColorsClosure)

      return MasterProductHit(
        __typename, product, style, currency, productName, orderable, giftCardType, productPromotions, badges, prices,
          colors
      )
    }

    /**
     * Query text sent to the server; every field selected here needs a matching RESPONSE_FIELDS
     * entry at the same position, including aliases and the images argument.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment MasterProductHit on MasterProductSearchHit {\n" +
        "  __typename\n" +
        "  product {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "  style\n" +
        "  currency\n" +
        "  productName\n" +
        "  orderable\n" +
        "  giftCardType\n" +
        "  productPromotions {\n" +
        "    __typename\n" +
        "    promotionMsg: calloutMsg\n" +
        "  }\n" +
        "  badges {\n" +
        "    __typename\n" +
        "    bottomLeft\n" +
        "    upperLeft\n" +
        "    upperLeftFlameIcon\n" +
        "  }\n" +
        "  prices {\n" +
        "    __typename\n" +
        "    list {\n" +
        "      __typename\n" +
        "      min\n" +
        "      max\n" +
        "    }\n" +
        "    sale {\n" +
        "      __typename\n" +
        "      min\n" +
        "      max\n" +
        "    }\n" +
        "  }\n" +
        "  colors {\n" +
        "    __typename\n" +
        "    color\n" +
        "    primaryColorName: name\n" +
        "    hex\n" +
        "    orderable\n" +
        "    assets {\n" +
        "      __typename\n" +
        "      images(viewTypes: [\"gridTileDesktop\"]) {\n" +
        "        __typename\n" +
        "        assetName\n" +
        "        recipeCode\n" +
        "        viewType\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * The fragment applies only when the response __typename is "MasterProductSearchHit", the type
     * named in the fragment's "on" clause.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("MasterProductSearchHit")

    /**
     * Order is load-bearing: marshaller() writes and invoke() reads these by fixed index (0..10),
     * so inserting or reordering an entry shifts every field and must be mirrored in both places
     * and in FRAGMENT_DEFINITION.
     */
    private val RESPONSE_FIELDS: Array<l> = arrayOf(
      l.l("__typename", "__typename", null, false, null),
      l.k("product", "product", null, true, null),
      l.l("style", "style", null, true, null),
      l.l("currency", "currency", null, true, null),
      l.l("productName", "productName", null, true, null),
      l.d("orderable", "orderable", null, true, null),
      l.g("giftCardType", "giftCardType", null, true, null),
      l.j("productPromotions", "productPromotions", null, true, null),
      l.k("badges", "badges", null, true, null),
      l.k("prices", "prices", null, true, null),
      l.j("colors", "colors", null, true, null)
    )
  }

  data class Product(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): n = n { writer: p ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // Custom scalars go through the l.c overload so the CustomType adapter is used instead of
      // plain string writing.
      writer.b(RESPONSE_FIELDS[1] as l.c, id)
    }

    companion object {
      operator fun invoke(reader: o): Product {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        // Read as a custom scalar with the same cast as in marshaller, keeping both directions in
        // step.
        val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c)

        return Product(
          __typename, id
        )
      }

      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.e("id", "id", null, false, CustomType.ID, null)
      )
    }
  }

  data class ProductPromotion(
    val __typename: String,
    val promotionMsg: String?
  ) {
    fun marshaller(): n = n { writer: p ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], promotionMsg)
    }

    companion object {
      operator fun invoke(reader: o): ProductPromotion {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val promotionMsg = reader.h(RESPONSE_FIELDS[1])

        return ProductPromotion(
          __typename, promotionMsg
        )
      }

      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("promotionMsg", "calloutMsg", null, true, null)
      )
    }
  }

  data class Badge(
    val __typename: String,
    val bottomLeft: String?,
    val upperLeft: String?,
    val upperLeftFlameIcon: String?
  ) {
    fun marshaller(): n = n { writer: p ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], bottomLeft)
      writer.e(RESPONSE_FIELDS[2], upperLeft)
      writer.e(RESPONSE_FIELDS[3], upperLeftFlameIcon)
    }

    companion object {
      operator fun invoke(reader: o): Badge {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val bottomLeft = reader.h(RESPONSE_FIELDS[1])
        val upperLeft = reader.h(RESPONSE_FIELDS[2])
        val upperLeftFlameIcon = reader.h(RESPONSE_FIELDS[3])

        return Badge(
          __typename, bottomLeft, upperLeft, upperLeftFlameIcon
        )
      }

      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("bottomLeft", "bottomLeft", null, true, null),
        l.l("upperLeft", "upperLeft", null, true, null),
        l.l("upperLeftFlameIcon", "upperLeftFlameIcon", null, true, null)
      )
    }
  }

  /**
   * Price range for list prices; this class name shadows kotlin.collections.List inside
   * MasterProductHit, which is why list-typed properties spell out the full package name.
   */
  data class List(
    val __typename: String,
    val min: Double?,
    val max: Double?
  ) {
    /**
     * min and max are written as doubles via the same index order invoke uses.
     */
    fun marshaller(): n = n { writer: p ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.f(RESPONSE_FIELDS[1], min)
      writer.f(RESPONSE_FIELDS[2], max)
    }

    companion object {
      operator fun invoke(reader: o): List {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val min = reader.g(RESPONSE_FIELDS[1])
        val max = reader.g(RESPONSE_FIELDS[2])

        return List(
          __typename, min, max
        )
      }

      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.f("min", "min", null, true, null),
        l.f("max", "max", null, true, null)
      )
    }
  }

  /**
   * Same shape as List but for sale prices; the two are kept separate because each maps to its own
   * selection in the fragment.
   */
  data class Sale(
    val __typename: String,
    val min: Double?,
    val max: Double?
  ) {
    fun marshaller(): n = n { writer: p ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.f(RESPONSE_FIELDS[1], min)
      writer.f(RESPONSE_FIELDS[2], max)
    }

    companion object {
      operator fun invoke(reader: o): Sale {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val min = reader.g(RESPONSE_FIELDS[1])
        val max = reader.g(RESPONSE_FIELDS[2])

        return Sale(
          __typename, min, max
        )
      }

      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.f("min", "min", null, true, null),
        l.f("max", "max", null, true, null)
      )
    }
  }

  data class Price(
    val __typename: String,
    val list: List?,
    val sale: Sale?
  ) {
    fun marshaller(): n = n { writer: p ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], list?.marshaller())
      writer.g(RESPONSE_FIELDS[2], sale?.marshaller())
    }

    companion object {
      operator fun invoke(reader: o): Price {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        // list and sale are independent nullable objects; either may be absent without the other.
        val list = reader.b<List>(RESPONSE_FIELDS[1], MasterProductHitPriceCompanionInvokeListClosure)
        val sale = reader.b<Sale>(RESPONSE_FIELDS[2], MasterProductHitPriceCompanionInvokeSaleClosure)

        return Price(
          __typename, list, sale
        )
      }

      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.k("list", "list", null, true, null),
        l.k("sale", "sale", null, true, null)
      )
    }
  }

  data class Image(
    val __typename: String,
    val assetName: String?,
    val recipeCode: String?,
    val viewType: String?
  ) {
    fun marshaller(): n = n { writer: p ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], assetName)
      writer.e(RESPONSE_FIELDS[2], recipeCode)
      writer.e(RESPONSE_FIELDS[3], viewType)
    }

    companion object {
      operator fun invoke(reader: o): Image {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val assetName = reader.h(RESPONSE_FIELDS[1])
        val recipeCode = reader.h(RESPONSE_FIELDS[2])
        val viewType = reader.h(RESPONSE_FIELDS[3])

        return Image(
          __typename, assetName, recipeCode, viewType
        )
      }

      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("assetName", "assetName", null, true, null),
        l.l("recipeCode", "recipeCode", null, true, null),
        l.l("viewType", "viewType", null, true, null)
      )
    }
  }

  /**
   * Holds only the images filtered by the viewTypes argument declared in RESPONSE_FIELDS.
   */
  data class Asset(
    val __typename: String,
    val images: kotlin.collections.List<Image>?
  ) {
    fun marshaller(): n = n { writer: p ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.c(RESPONSE_FIELDS[1], images, MasterProductHitAssetMarshallerClosure1x1)
    }

    companion object {
      operator fun invoke(reader: o): Asset {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val images = reader.d<Image>(RESPONSE_FIELDS[1], MasterProductHitAssetCompanionInvokeImagesClosure)

        return Asset(
          __typename, images
        )
      }

      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.j("images", "images", mapOf<String, Any>("viewTypes" to "[gridTileDesktop]"), true, null)
      )
    }
  }

  /**
   * color is the only non-null field besides __typename; a response missing it would not satisfy
   * this constructor.
   */
  data class Color(
    val __typename: String,
    val color: String,
    val primaryColorName: String?,
    val hex: Any?,
    val orderable: Boolean?,
    val assets: Asset?
  ) {
    fun marshaller(): n = n { writer: p ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], color)
      writer.e(RESPONSE_FIELDS[2], primaryColorName)
      writer.b(RESPONSE_FIELDS[3] as l.c, hex)
      writer.d(RESPONSE_FIELDS[4], orderable)
      writer.g(RESPONSE_FIELDS[5], assets?.marshaller())
    }

    companion object {
      operator fun invoke(reader: o): Color {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val color = reader.h(RESPONSE_FIELDS[1])
        val primaryColorName = reader.h(RESPONSE_FIELDS[2])
        // hex is typed Any? because HEXCOLOR is a custom scalar; its concrete type depends on the
        // adapter registered for that CustomType.
        val hex = reader.a<Any>(RESPONSE_FIELDS[3] as l.c)
        val orderable = reader.f(RESPONSE_FIELDS[4])
        val assets = reader.b<Asset>(RESPONSE_FIELDS[5], MasterProductHitColorCompanionInvokeAssetsClosure)

        return Color(
          __typename, color, primaryColorName, hex, orderable, assets
        )
      }

      /**
       * Index 1 ("color") is declared non-null and index 3 ("hex") is a custom scalar; marshaller
       * and invoke cast index 3 to l.c, so replacing that entry with a plain scalar factory would
       * make the cast fail at runtime.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("color", "color", null, false, null),
        l.l("primaryColorName", "name", null, true, null),
        l.e("hex", "hex", null, true, CustomType.HEXCOLOR, null),
        l.d("orderable", "orderable", null, true, null),
        l.k("assets", "assets", null, true, null)
      )
    }
  }
}
