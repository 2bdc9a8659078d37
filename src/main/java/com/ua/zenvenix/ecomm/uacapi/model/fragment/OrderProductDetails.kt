package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.ResponseField
import b.c.a.h.ResponseFieldMarshaller
import b.c.a.h.ResponseReader

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType

/**
 * Model for the OrderProductDetails fragment. Every nested object repeats __typename as a non-null
 * first field, matching the selection set.
 */
data class OrderProductDetails(
  val __typename: String,
  val id: String,
  val style: String?,
  val sku: String?,
  val gender: String?,
  val copy: Copy?,
  val giftCardType: GiftCardType?,
  val color: Color?,
  val size: Size?,
  val currency: String?,
  val prices: Price?,
  val inventory: Inventory?,
  val assets: Asset?
) {
  /**
   * Writes the fields back in the same index order as RESPONSE_FIELDS. Null nested objects pass
   * null instead of calling their marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast mirrors the one in invoke(): index 1 must stay a forCustomType entry, or
    // writeCustom is handed the wrong field kind.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], style)
    writer.writeString(RESPONSE_FIELDS[3], sku)
    writer.writeString(RESPONSE_FIELDS[4], gender)
    writer.writeObject(RESPONSE_FIELDS[5], copy?.marshaller())
    // The enum is written back as its rawValue string, the same form that invoke() reads and maps
    // through safeValueOf.
    writer.writeString(RESPONSE_FIELDS[6], giftCardType?.rawValue)
    writer.writeObject(RESPONSE_FIELDS[7], color?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[8], size?.marshaller())
    writer.writeString(RESPONSE_FIELDS[9], currency)
    writer.writeObject(RESPONSE_FIELDS[10], prices?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[11], inventory?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[12], assets?.marshaller())
  }

  /**
   * Holds only the product name. name is optional while __typename is required.
   */
  data class Copy(
    val __typename: String,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Copy = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val name = readString(RESPONSE_FIELDS[1])
        Copy(
            __typename = __typename,
            name = name
        )
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null)
          )
    }
  }

  /**
   * colorway and code are read and written at indexes 1 and 2. They must keep the order of this
   * class's RESPONSE_FIELDS.
   */
  data class Color(
    val __typename: String,
    val colorway: String?,
    val code: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], colorway)
      writer.writeString(RESPONSE_FIELDS[2], code)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Color = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val colorway = readString(RESPONSE_FIELDS[1])
        val code = readString(RESPONSE_FIELDS[2])
        Color(
            __typename = __typename,
            colorway = colorway,
            code = code
        )
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("colorway", "colorway", null, true, null),
          ResponseField.forString("code", "code", null, true, null)
          )
    }
  }

  /**
   * The inner size string is separate from baseSizeDisplayName, and either may be null.
   */
  data class Size(
    val __typename: String,
    val size: String?,
    val baseSizeDisplayName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], size)
      writer.writeString(RESPONSE_FIELDS[2], baseSizeDisplayName)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Size = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val size = readString(RESPONSE_FIELDS[1])
        val baseSizeDisplayName = readString(RESPONSE_FIELDS[2])
        Size(
            __typename = __typename,
            size = size,
            baseSizeDisplayName = baseSizeDisplayName
        )
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("size", "size", null, true, null),
          ResponseField.forString("baseSizeDisplayName", "baseSizeDisplayName", null, true, null)
          )
    }
  }

  data class Price(
    val __typename: String,
    val list: Double?,
    val sale: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], list)
      writer.writeDouble(RESPONSE_FIELDS[2], sale)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Price = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val list = readDouble(RESPONSE_FIELDS[1])
        val sale = readDouble(RESPONSE_FIELDS[2])
        Price(
            __typename = __typename,
            list = list,
            sale = sale
        )
      }

      /**
       * list and sale are declared with forDouble, so readDouble and writeDouble must be used here
       * rather than the string methods.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("list", "list", null, true, null),
          ResponseField.forDouble("sale", "sale", null, true, null)
          )
    }
  }

  data class Inventory(
    val __typename: String,
    val orderable: Boolean?,
    val stockLevel: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], orderable)
      writer.writeInt(RESPONSE_FIELDS[2], stockLevel)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Inventory = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val orderable = readBoolean(RESPONSE_FIELDS[1])
        val stockLevel = readInt(RESPONSE_FIELDS[2])
        Inventory(
            __typename = __typename,
            orderable = orderable,
            stockLevel = stockLevel
        )
      }

      /**
       * orderable and stockLevel are optional, so each may be null independently of the other.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("orderable", "orderable", null, true, null),
          ResponseField.forInt("stockLevel", "stockLevel", null, true, null)
          )
    }
  }

  /**
   * One entry of Asset.images. Only images selected with the viewTypes argument of the parent
   * field are returned.
   */
  data class Image(
    val __typename: String,
    val assetName: String?,
    val recipeCode: String?,
    val viewType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], assetName)
      writer.writeString(RESPONSE_FIELDS[2], recipeCode)
      writer.writeString(RESPONSE_FIELDS[3], viewType)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Image = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val assetName = readString(RESPONSE_FIELDS[1])
        val recipeCode = readString(RESPONSE_FIELDS[2])
        val viewType = readString(RESPONSE_FIELDS[3])
        Image(
            __typename = __typename,
            assetName = assetName,
            recipeCode = recipeCode,
            viewType = viewType
        )
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("assetName", "assetName", null, true, null),
          ResponseField.forString("recipeCode", "recipeCode", null, true, null),
          ResponseField.forString("viewType", "viewType", null, true, null)
          )
    }
  }

  /**
   * Wraps the images list. The list itself may be null as well as the Asset.
   */
  data class Asset(
    val __typename: String,
    val images: List<Image>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // This writes the same images list shape that invoke() reads, using its own element closure.
      writer.writeList(RESPONSE_FIELDS[1], images, OrderProductDetailsAssetMarshallerClosure1x1)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Asset = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        // The list is null when the images field is absent. Each element is built by the supplied
        // closure.
        val images = readList(RESPONSE_FIELDS[1], OrderProductDetailsAssetCompanionInvokeImagesClosure)
        Asset(
            __typename = __typename,
            images = images
        )
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("images", "images",
          mapOf("viewTypes" to "[gridTileDesktop]"), true, null)
          )
    }
  }

  companion object {
    /**
     * Reads the fields in the index order of RESPONSE_FIELDS. Nested objects are built through the
     * closures passed to readObject, and each is null when its field is absent.
     */
    operator fun invoke(reader: ResponseReader): OrderProductDetails = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])
      // id is declared with forCustomType and CustomType.ID, so the cast to CustomTypeField is
      // needed for readCustomType. It would fail at runtime if index 1 stopped being a custom-type
      // field.
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      val style = readString(RESPONSE_FIELDS[2])
      val sku = readString(RESPONSE_FIELDS[3])
      val gender = readString(RESPONSE_FIELDS[4])
      // copy, color, size, prices, inventory and assets are all declared optional, so each of
      // these reads may yield null.
      val copy = readObject<Copy>(RESPONSE_FIELDS[5], OrderProductDetailsCompanionInvokeCopyClosure)
      // giftCardType arrives as a plain string because it is declared with forEnum. It is mapped
      // through GiftCardType.safeValueOf only when present, so a null field stays null.
      val giftCardType = readString(RESPONSE_FIELDS[6])?.let{ GiftCardType.safeValueOf(it) }
      val color = readObject<Color>(RESPONSE_FIELDS[7], OrderProductDetailsCompanionInvokeColorClosure)
      val size = readObject<Size>(RESPONSE_FIELDS[8], OrderProductDetailsCompanionInvokeSizeClosure)
      val currency = readString(RESPONSE_FIELDS[9])
      val prices = readObject<Price>(RESPONSE_FIELDS[10], OrderProductDetailsCompanionInvokePricesClosure)
      val inventory = readObject<Inventory>(RESPONSE_FIELDS[11], OrderProductDetailsCompanionInvokeInventoryClosure)
      val assets = readObject<Asset>(RESPONSE_FIELDS[12], OrderProductDetailsCompanionInvokeAssetsClosure)
      OrderProductDetails(
          __typename = __typename,
          id = id,
          style = style,
          sku = sku,
          gender = gender,
          copy = copy,
          giftCardType = giftCardType,
          color = color,
          size = size,
          currency = currency,
          prices = prices,
          inventory = inventory,
          assets = assets
      )
    }

    /**
     * Each field's index is shared by marshaller() and invoke(), so the order here must stay
     * matched to both. Inserting or reordering an entry shifts every later index and pairs values
     * with the wrong field. The fourth argument marks nullability: only __typename and id are
     * declared non-optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("style", "style", null, true, null),
        ResponseField.forString("sku", "sku", null, true, null),
        ResponseField.forString("gender", "gender", null, true, null),
        ResponseField.forObject("copy", "copy", null, true, null),
        ResponseField.forEnum("giftCardType", "giftCardType", null, true, null),
        ResponseField.forObject("color", "color", null, true, null),
        ResponseField.forObject("size", "size", null, true, null),
        ResponseField.forString("currency", "currency", null, true, null),
        ResponseField.forObject("prices", "prices", null, true, null),
        ResponseField.forObject("inventory", "inventory", null, true, null),
        ResponseField.forObject("assets", "assets", null, true, null)
        )

    /**
     * The query text sent to the server. Every selected field and nested object here must line up
     * with the RESPONSE_FIELDS arrays of the matching class. trimMargin strips everything up to
     * and including each leading "|".
     */
    val FRAGMENT_DEFINITION: String = """fragment OrderProductDetails on VariantProduct {
      |  __typename
      |  id
      |  style
      |  sku
      |  gender
      |  copy {
      |    __typename
      |    name
      |  }
      |  giftCardType
      |  color {
      |    __typename
      |    colorway
      |    code
      |  }
      |  size {
      |    __typename
      |    size
      |    baseSizeDisplayName
      |  }
      |  currency
      |  prices {
      |    __typename
      |    list
      |    sale
      |  }
      |  inventory {
      |    __typename
      |    orderable
      |    stockLevel
      |  }
      |  assets {
      |    __typename
      |    images(viewTypes: ["gridTileDesktop"]) {
      |      __typename
      |      assetName
      |      recipeCode
      |      viewType
      |    }
      |  }
      |}""".trimMargin()

    /**
     * The fragment is declared "on VariantProduct", so that is the only listed type it applies to.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("VariantProduct")
  }
}
