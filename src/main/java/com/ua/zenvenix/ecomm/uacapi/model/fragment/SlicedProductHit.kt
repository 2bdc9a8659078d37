package com.ua.zenvenix.ecomm.uacapi.model.fragment

// Apollo GraphQL runtime classes
import b.c.a.h.l as ResponseField
import b.c.a.h.n as ResponseFieldMarshaller
import b.c.a.h.o as ResponseReader

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType

data class SlicedProductHit(
    val __typename: String,
    val product: Product?,
    val slicedProductId: String?,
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
     * Writes fields in the same order and at the same indices the reader uses, so a marshalled
     * object reads back into an equal one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.e(RESPONSE_FIELDS[0], this@SlicedProductHit.__typename)
        writer.g(RESPONSE_FIELDS[1], this@SlicedProductHit.product?.marshaller())
        writer.e(RESPONSE_FIELDS[2], this@SlicedProductHit.slicedProductId)
        writer.e(RESPONSE_FIELDS[3], this@SlicedProductHit.currency)
        writer.e(RESPONSE_FIELDS[4], this@SlicedProductHit.productName)
        writer.d(RESPONSE_FIELDS[5], this@SlicedProductHit.orderable)
        // Enums are written as their raw string value, the same form the reader passes to
        // safeValueOf.
        writer.e(RESPONSE_FIELDS[6], this@SlicedProductHit.giftCardType?.rawValue)
        // A null list passes through as null; each item is written through its own marshaller, so
        // nested objects keep their field order.
        writer.c(RESPONSE_FIELDS[7], this@SlicedProductHit.productPromotions) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.g(RESPONSE_FIELDS[8], this@SlicedProductHit.badges?.marshaller())
        writer.g(RESPONSE_FIELDS[9], this@SlicedProductHit.prices?.marshaller())
        writer.c(RESPONSE_FIELDS[10], this@SlicedProductHit.colors) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }

    /**
     * Written out by hand and lists every property; a new property must be added here too or it
     * will not show in logs.
     */
    override fun toString(): String =
        "SlicedProductHit(__typename=$__typename, " +
            "product=$product, " +
            "slicedProductId=$slicedProductId, " +
            "currency=$currency, " +
            "productName=$productName, " +
            "orderable=$orderable, " +
            "giftCardType=$giftCardType, " +
            "productPromotions=$productPromotions, " +
            "badges=$badges, " +
            "prices=$prices, " +
            "colors=$colors)"

    data class Product(
      val __typename: String,
      val id: String,
      val style: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.e(RESPONSE_FIELDS[0], this@Product.__typename)
            // The id field was declared with ResponseField.e and CustomType.ID, so it is cast to
            // the custom-scalar field kind; the cast fails if the entry at this index is changed
            // to a plain string field.
            writer.b(RESPONSE_FIELDS[1] as ResponseField.c_2, this@Product.id)
            writer.e(RESPONSE_FIELDS[2], this@Product.style)
        }

        override fun toString(): String =
            "Product(__typename=$__typename, " +
                "id=$id, " +
                "style=$style)"

        companion object {
            operator fun invoke(reader: ResponseReader): Product {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val id =
                    reader.a<String>(RESPONSE_FIELDS[1] as ResponseField.c_2)
                val style: String? = reader.h(RESPONSE_FIELDS[2])
                return Product(
                  __typename = __typename,
                  id = id,
                  style = style
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.e("id", "id",
                    null, false, CustomType.ID, null),
                ResponseField.l("style", "style", null, true, null)
            )
        }
    }

    data class ProductPromotion(
      val __typename: String,
      val promotionMsg: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.e(RESPONSE_FIELDS[0], this@ProductPromotion.__typename)
            writer.e(RESPONSE_FIELDS[1], this@ProductPromotion.promotionMsg)
        }

        override fun toString(): String =
            "ProductPromotion(__typename=$__typename, " +
                "promotionMsg=$promotionMsg)"

        companion object {
            operator fun invoke(reader: ResponseReader): ProductPromotion {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val promotionMsg: String? = reader.h(RESPONSE_FIELDS[1])
                return ProductPromotion(
                  __typename = __typename,
                  promotionMsg = promotionMsg
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.l("promotionMsg", "calloutMsg", null, true, null)
            )
        }
    }

    data class Badge(
      val __typename: String,
      val bottomLeft: String?,
      val upperLeft: String?,
      val upperLeftFlameIcon: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.e(RESPONSE_FIELDS[0], this@Badge.__typename)
            writer.e(RESPONSE_FIELDS[1], this@Badge.bottomLeft)
            writer.e(RESPONSE_FIELDS[2], this@Badge.upperLeft)
            writer.e(RESPONSE_FIELDS[3], this@Badge.upperLeftFlameIcon)
        }

        override fun toString(): String =
            "Badge(__typename=$__typename, " +
                "bottomLeft=$bottomLeft, " +
                "upperLeft=$upperLeft, " +
                "upperLeftFlameIcon=$upperLeftFlameIcon)"

        companion object {
            operator fun invoke(reader: ResponseReader): Badge {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val bottomLeft: String? = reader.h(RESPONSE_FIELDS[1])
                val upperLeft: String? = reader.h(RESPONSE_FIELDS[2])
                val upperLeftFlameIcon: String? = reader.h(RESPONSE_FIELDS[3])
                return Badge(
                  __typename = __typename,
                  bottomLeft = bottomLeft,
                  upperLeft = upperLeft,
                  upperLeftFlameIcon = upperLeftFlameIcon
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.l("bottomLeft", "bottomLeft", null, true, null),
                ResponseField.l("upperLeft", "upperLeft", null, true, null),
                ResponseField.l("upperLeftFlameIcon", "upperLeftFlameIcon", null, true, null)
            )
        }
    }

    data class Price(
      val __typename: String,
      val list: List?,
      val sale: Sale?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.e(RESPONSE_FIELDS[0], this@Price.__typename)
            writer.g(RESPONSE_FIELDS[1], this@Price.list?.marshaller())
            writer.g(RESPONSE_FIELDS[2], this@Price.sale?.marshaller())
        }

        override fun toString(): String =
            "Price(__typename=$__typename, " +
                "list=$list, " +
                "sale=$sale)"

        companion object {
            operator fun invoke(reader: ResponseReader): Price {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                // Nested objects are built by the lambda only when the server sent a non-null
                // object for the field; otherwise the value stays null.
                val list: List? = reader.b<List>(RESPONSE_FIELDS[1]) { reader ->
                    List(reader)
                }
                val sale: Sale? = reader.b<Sale>(RESPONSE_FIELDS[2]) { reader ->
                    Sale(reader)
                }
                return Price(
                  __typename = __typename,
                  list = list,
                  sale = sale
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.k("list", "list", null, true, null),
                ResponseField.k("sale", "sale", null, true, null)
            )
        }
    }

    /**
     * This class shadows kotlin.collections.List inside SlicedProductHit, which is why the real
     * list properties spell out the full kotlin.collections.List name.
     */
    data class List(
      val __typename: String,
      val min: Double?,
      val max: Double?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.e(RESPONSE_FIELDS[0], this@List.__typename)
            writer.f(RESPONSE_FIELDS[1], this@List.min)
            writer.f(RESPONSE_FIELDS[2], this@List.max)
        }

        override fun toString(): String =
            "List(__typename=$__typename, " +
                "min=$min, " +
                "max=$max)"

        companion object {
            operator fun invoke(reader: ResponseReader): List {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                // min and max are nullable doubles; a price range may have either end missing, so
                // no ordering between them is checked here.
                val min: Double? = reader.g(RESPONSE_FIELDS[1])
                val max: Double? = reader.g(RESPONSE_FIELDS[2])
                return List(
                  __typename = __typename,
                  min = min,
                  max = max
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.f("min", "min", null, true, null),
                ResponseField.f("max", "max", null, true, null)
            )
        }
    }

    data class Sale(
      val __typename: String,
      val min: Double?,
      val max: Double?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.e(RESPONSE_FIELDS[0], this@Sale.__typename)
            writer.f(RESPONSE_FIELDS[1], this@Sale.min)
            writer.f(RESPONSE_FIELDS[2], this@Sale.max)
        }

        override fun toString(): String =
            "Sale(__typename=$__typename, " +
                "min=$min, " +
                "max=$max)"

        companion object {
            operator fun invoke(reader: ResponseReader): Sale {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val min: Double? = reader.g(RESPONSE_FIELDS[1])
                val max: Double? = reader.g(RESPONSE_FIELDS[2])
                return Sale(
                  __typename = __typename,
                  min = min,
                  max = max
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.f("min", "min", null, true, null),
                ResponseField.f("max", "max", null, true, null)
            )
        }
    }

    data class Color(
      val __typename: String,
      val color: String,
      val primaryColorName: String?,
      val hex: Any?,
      val orderable: Boolean?,
      val assets: Asset?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.e(RESPONSE_FIELDS[0], this@Color.__typename)
            writer.e(RESPONSE_FIELDS[1], this@Color.color)
            writer.e(RESPONSE_FIELDS[2], this@Color.primaryColorName)
            // hex is the custom HEXCOLOR scalar, so it goes through the custom-type writer with
            // the cast, not the plain string writer; it is held as Any? because no concrete type
            // is mapped here.
            writer.b(RESPONSE_FIELDS[3] as ResponseField.c_2, this@Color.hex)
            writer.d(RESPONSE_FIELDS[4], this@Color.orderable)
            writer.g(RESPONSE_FIELDS[5], this@Color.assets?.marshaller())
        }

        override fun toString(): String =
            "Color(__typename=$__typename, " +
                "color=$color, " +
                "primaryColorName=$primaryColorName, " +
                "hex=$hex, " +
                "orderable=$orderable, " +
                "assets=$assets)"

        companion object {
            operator fun invoke(reader: ResponseReader): Color {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                // color is non-nullable both in the field declaration and in the constructor,
                // unlike the other Color fields.
                val color = reader.h(RESPONSE_FIELDS[1])
                val primaryColorName: String? = reader.h(RESPONSE_FIELDS[2])
                val hex: Any? =
                    reader.a<Any>(RESPONSE_FIELDS[3] as ResponseField.c_2)
                val orderable: Boolean? = reader.f(RESPONSE_FIELDS[4])
                val assets: Asset? = reader.b<Asset>(RESPONSE_FIELDS[5]) { reader ->
                    Asset(reader)
                }
                return Color(
                  __typename = __typename,
                  color = color,
                  primaryColorName = primaryColorName,
                  hex = hex,
                  orderable = orderable,
                  assets = assets
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.l("color", "color", null, false, null),
                ResponseField.l("primaryColorName", "name", null, true, null),
                ResponseField.e("hex", "hex",
                  null, true, CustomType.HEXCOLOR, null),
                ResponseField.d("orderable", "orderable", null, true, null),
                ResponseField.k("assets", "assets", null, true, null)
            )
        }
    }

    data class Asset(
      val __typename: String,
      val images: kotlin.collections.List<Image>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.e(RESPONSE_FIELDS[0], this@Asset.__typename)
            writer.c(RESPONSE_FIELDS[1], this@Asset.images) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        override fun toString(): String =
            "Asset(__typename=$__typename, " +
                "images=$images)"

        companion object {
            operator fun invoke(reader: ResponseReader): Asset {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                // A null images list stays null; an empty list gives an empty list.
                val images: kotlin.collections.List<Image>? = reader.d<Image>(RESPONSE_FIELDS[1]) { reader ->
                    Image(reader)
                }
                return Asset(
                  __typename = __typename,
                  images = images
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.j("images", "images",
                    mapOf<String, Any>("viewTypes" to "[gridTileDesktop]"), true, null)
            )
        }
    }

    data class Image(
      val __typename: String,
      val assetName: String?,
      val recipeCode: String?,
      val viewType: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.e(RESPONSE_FIELDS[0], this@Image.__typename)
            writer.e(RESPONSE_FIELDS[1], this@Image.assetName)
            writer.e(RESPONSE_FIELDS[2], this@Image.recipeCode)
            writer.e(RESPONSE_FIELDS[3], this@Image.viewType)
        }

        override fun toString(): String =
            "Image(__typename=$__typename, " +
                "assetName=$assetName, " +
                "recipeCode=$recipeCode, " +
                "viewType=$viewType)"

        companion object {
            operator fun invoke(reader: ResponseReader): Image {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val assetName: String? = reader.h(RESPONSE_FIELDS[1])
                val recipeCode: String? = reader.h(RESPONSE_FIELDS[2])
                val viewType: String? = reader.h(RESPONSE_FIELDS[3])
                return Image(
                  __typename = __typename,
                  assetName = assetName,
                  recipeCode = recipeCode,
                  viewType = viewType
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.l("assetName", "assetName", null, true, null),
                ResponseField.l("recipeCode", "recipeCode", null, true, null),
                ResponseField.l("viewType", "viewType", null, true, null)
            )
        }
    }

    companion object {
        /**
         * Reads fields by index into RESPONSE_FIELDS in declaration order; each index must point
         * at the entry of the matching kind (object, list, string, boolean), or the wrong reader
         * method is used for that field.
         */
        operator fun invoke(reader: ResponseReader): SlicedProductHit {
            // __typename is declared non-nullable in RESPONSE_FIELDS and is assigned to a non-null
            // String property, so a response without it cannot build this object.
            val __typename = reader.h(RESPONSE_FIELDS[0])
            val product: Product? = reader.b<Product>(RESPONSE_FIELDS[1]) { reader ->
                Product(reader)
            }
            val slicedProductId: String? = reader.h(RESPONSE_FIELDS[2])
            val currency: String? = reader.h(RESPONSE_FIELDS[3])
            val productName: String? = reader.h(RESPONSE_FIELDS[4])
            val orderable: Boolean? = reader.f(RESPONSE_FIELDS[5])
            val giftCardType: GiftCardType? =
                reader.h(RESPONSE_FIELDS[6])?.let { GiftCardType.safeValueOf(it) }
            val productPromotions: kotlin.collections.List<ProductPromotion>? =
                reader.d<ProductPromotion>(RESPONSE_FIELDS[7]) { reader ->
                    ProductPromotion(reader)
                }
            val badges: Badge? = reader.b<Badge>(RESPONSE_FIELDS[8]) { reader ->
                Badge(reader)
            }
            val prices: Price? = reader.b<Price>(RESPONSE_FIELDS[9]) { reader ->
                Price(reader)
            }
            val colors: kotlin.collections.List<Color>? =
                reader.d<Color>(RESPONSE_FIELDS[10]) { reader ->
                    Color(reader)
                }
            return SlicedProductHit(
              __typename = __typename,
              product = product,
              slicedProductId = slicedProductId,
              currency = currency,
              productName = productName,
              orderable = orderable,
              giftCardType = giftCardType,
              productPromotions = productPromotions,
              badges = badges,
              prices = prices,
              colors = colors
            )
        }

        /**
         * Order matters: marshaller() and invoke() address entries by position, so adding or
         * moving an entry means updating every index in both.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.l("__typename", "__typename", null, false, null),
            ResponseField.k("product", "product", null, true, null),
            ResponseField.l("slicedProductId", "slicedProductId", null, true, null),
            ResponseField.l("currency", "currency", null, true, null),
            ResponseField.l("productName", "productName", null, true, null),
            ResponseField.d("orderable", "orderable", null, true, null),
            ResponseField.g("giftCardType", "giftCardType", null, true, null),
            ResponseField.j("productPromotions", "productPromotions", null, true, null),
            ResponseField.k("badges", "badges", null, true, null),
            ResponseField.k("prices", "prices", null, true, null),
            ResponseField.j("colors", "colors", null, true, null)
        )

        /**
         * Only SlicingGroupSearchHit objects can carry this fragment, as the fragment header on
         * SlicingGroupSearchHit states.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("SlicingGroupSearchHit")

        /**
         * Must stay in step with every RESPONSE_FIELDS array: each selection here, including
         * aliases such as promotionMsg: calloutMsg and primaryColorName: name, and the images
         * argument, has a matching ResponseField entry, so a change to one needs the same change
         * to the other.
         */
        val FRAGMENT_DEFINITION: String = """fragment SlicedProductHit on SlicingGroupSearchHit {
      |  __typename
      |  product {
      |    __typename
      |    id
      |    style
      |  }
      |  slicedProductId
      |  currency
      |  productName
      |  orderable
      |  giftCardType
      |  productPromotions {
      |    __typename
      |    promotionMsg: calloutMsg
      |  }
      |  badges {
      |    __typename
      |    bottomLeft
      |    upperLeft
      |    upperLeftFlameIcon
      |  }
      |  prices {
      |    __typename
      |    list {
      |      __typename
      |      min
      |      max
      |    }
      |    sale {
      |      __typename
      |      min
      |      max
      |    }
      |  }
      |  colors {
      |    __typename
      |    color
      |    primaryColorName: name
      |    hex
      |    orderable
      |    assets {
      |      __typename
      |      images(viewTypes: ["gridTileDesktop"]) {
      |        __typename
      |        assetName
      |        recipeCode
      |        viewType
      |      }
      |    }
      |  }
      |}""".trimMargin()
    }
}
