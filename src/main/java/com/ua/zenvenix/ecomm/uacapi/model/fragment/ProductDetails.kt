package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l as ResponseField
import b.c.a.h.n as ResponseFieldMarshaller
import b.c.a.h.o as ResponseReader
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType
import com.ua.zenvenix.ecomm.uacapi.model.type.ProductExemptions

data class ProductDetails(
  val __typename: String,
  val id: String,
  val style: String?,
  val gender: String?,
  val copy: Copy?,
  val primaryCategory: PrimaryCategory?,
  val isMadeForOutlet: Boolean?,
  val giftCardType: GiftCardType?,
  val prices: Price?,
  val currency: String?,
  val exemptions: kotlin.collections.List<ProductExemptions>?,
  val sizePreferenceType: SizePreferenceType?
) {
  /**
   * Fields are written in the same index order that invoke reads them. Null nested objects pass a
   * null marshaller rather than being skipped.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.e(RESPONSE_FIELDS[0], __typename)
    writer.b(RESPONSE_FIELDS[1] as ResponseField.c, id)
    writer.e(RESPONSE_FIELDS[2], style)
    writer.e(RESPONSE_FIELDS[3], gender)
    writer.g(RESPONSE_FIELDS[4], copy?.marshaller())
    writer.g(RESPONSE_FIELDS[5], primaryCategory?.marshaller())
    writer.d(RESPONSE_FIELDS[6], isMadeForOutlet)
    // Only rawValue is written back, so a value that safeValueOf mapped on read is written back as
    // that mapped rawValue, not the original string.
    writer.e(RESPONSE_FIELDS[7], giftCardType?.rawValue)
    writer.g(RESPONSE_FIELDS[8], prices?.marshaller())
    writer.e(RESPONSE_FIELDS[9], currency)
    // The exemptions list keeps its own nullability: a null list stays null, while an empty list
    // stays empty.
    writer.c(RESPONSE_FIELDS[10], exemptions, ProductDetailsMarshallerClosure1x1)
    writer.g(RESPONSE_FIELDS[11], sizePreferenceType?.marshaller())
  }

  data class Copy(
    val __typename: String,
    val name: String?,
    val sizeCalloutMessage: String?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], name)
      writer.e(RESPONSE_FIELDS[2], sizeCalloutMessage)
      // The fragment writes its fields into the same writer right after the Copy fields.
      // ProductCopyContent therefore appears flattened into Copy, matching how it is read in
      // invoke.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val productCopyContent: ProductCopyContent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        this@Fragments.productCopyContent.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.l("__typename", "__typename", null, false, null),
          ResponseField.l("name", "name", null, true, null),
          ResponseField.l("sizeCalloutMessage", "sizeCalloutMessage", null, true, null),
          ResponseField.l("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is declared non-nullable, and fragments is cast to the non-null Fragments type.
       * A Copy object is therefore expected to always carry the ProductCopyContent data.
       */
      operator fun invoke(reader: ResponseReader): Copy = reader.run {
        Copy(
            __typename = h(RESPONSE_FIELDS[0]),
            name = h(RESPONSE_FIELDS[1]),
            sizeCalloutMessage = h(RESPONSE_FIELDS[2]),
            fragments = e(RESPONSE_FIELDS[3], ProductDetailsCopyCompanionInvokeFragmentsClosure) as Fragments
        )
      }
    }
  }

  data class PrimaryCategory(
    val __typename: String,
    val name: String?,
    val description: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], name)
      writer.e(RESPONSE_FIELDS[2], description)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.l("__typename", "__typename", null, false, null),
          ResponseField.l("name", "displayName", null, true, null),
          ResponseField.l("description", "description", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PrimaryCategory = reader.run {
        PrimaryCategory(
            __typename = h(RESPONSE_FIELDS[0]),
            name = h(RESPONSE_FIELDS[1]),
            description = h(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  /**
   * This nested class is named List, so inside ProductDetails a bare List means this type. The
   * exemptions property therefore spells out kotlin.collections.List.
   */
  data class List(
    val __typename: String,
    val min: Double?,
    val max: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.f(RESPONSE_FIELDS[1], min)
      writer.f(RESPONSE_FIELDS[2], max)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.l("__typename", "__typename", null, false, null),
          ResponseField.f("min", "min", null, true, null),
          ResponseField.f("max", "max", null, true, null)
      )

      /**
       * min and max are read as Double? and may be null independently of each other.
       */
      operator fun invoke(reader: ResponseReader): List = reader.run {
        List(
            __typename = h(RESPONSE_FIELDS[0]),
            min = g(RESPONSE_FIELDS[1]),
            max = g(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  data class Sale(
    val __typename: String,
    val min: Double?,
    val max: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.f(RESPONSE_FIELDS[1], min)
      writer.f(RESPONSE_FIELDS[2], max)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.l("__typename", "__typename", null, false, null),
          ResponseField.f("min", "min", null, true, null),
          ResponseField.f("max", "max", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Sale = reader.run {
        Sale(
            __typename = h(RESPONSE_FIELDS[0]),
            min = g(RESPONSE_FIELDS[1]),
            max = g(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  /**
   * Either price range may be null independently, for example a product with a list price but no
   * sale price.
   */
  data class Price(
    val __typename: String,
    val list: List?,
    val sale: Sale?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // A null list or sale range passes a null marshaller, mirroring the nullable reads in
      // invoke.
      writer.g(RESPONSE_FIELDS[1], list?.marshaller())
      writer.g(RESPONSE_FIELDS[2], sale?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.l("__typename", "__typename", null, false, null),
          ResponseField.k("list", "list", null, true, null),
          ResponseField.k("sale", "sale", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Price = reader.run {
        Price(
            __typename = h(RESPONSE_FIELDS[0]),
            list = b(RESPONSE_FIELDS[1], ProductDetailsPriceCompanionInvokeListClosure) as List?,
            sale = b(RESPONSE_FIELDS[2], ProductDetailsPriceCompanionInvokeSaleClosure) as Sale?
        )
      }
    }
  }

  data class SizePreferenceType(
    val __typename: String,
    val gender: String?,
    val productType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], gender)
      writer.e(RESPONSE_FIELDS[2], productType)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.l("__typename", "__typename", null, false, null),
          ResponseField.l("gender", "gender", null, true, null),
          ResponseField.l("productType", "productType", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SizePreferenceType = reader.run {
        SizePreferenceType(
            __typename = h(RESPONSE_FIELDS[0]),
            gender = h(RESPONSE_FIELDS[1]),
            productType = h(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  companion object {
    /**
     * This text has to list the same fields, nesting and alias as the RESPONSE_FIELDS arrays
     * below. A field added here without a matching entry is fetched but never read.
     */
    val FRAGMENT_DEFINITION: String = """
    |fragment ProductDetails on MasterProduct {
    |  __typename
    |  id
    |  style
    |  gender
    |  copy {
    |    __typename
    |    name
    |    sizeCalloutMessage
    |    ...ProductCopyContent
    |  }
    |  primaryCategory {
    |    __typename
    |    name: displayName
    |    description
    |  }
    |  isMadeForOutlet
    |  giftCardType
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
    |  currency
    |  exemptions
    |  sizePreferenceType {
    |    __typename
    |    gender
    |    productType
    |  }
    |}
    """.trimMargin()

    /**
     * Only "MasterProduct" is listed, which matches the "on MasterProduct" type condition of the
     * fragment.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf(
        "MasterProduct"
    )

    /**
     * Index order is a contract: marshaller and invoke both address fields by position 0..11.
     * Inserting, removing or reordering an entry shifts every later field, so all three places
     * must change together with FRAGMENT_DEFINITION.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.l("__typename", "__typename", null, false, null),
        ResponseField.e("id", "id", null, false, CustomType.ID, null),
        ResponseField.l("style", "style", null, true, null),
        ResponseField.l("gender", "gender", null, true, null),
        ResponseField.k("copy", "copy", null, true, null),
        ResponseField.k("primaryCategory", "primaryCategory", null, true, null),
        ResponseField.d("isMadeForOutlet", "isMadeForOutlet", null, true, null),
        ResponseField.g("giftCardType", "giftCardType", null, true, null),
        ResponseField.k("prices", "prices", null, true, null),
        ResponseField.l("currency", "currency", null, true, null),
        ResponseField.j("exemptions", "exemptions", null, true, null),
        ResponseField.k("sizePreferenceType", "sizePreferenceType", null, true, null)
    )

    /**
     * Only __typename and id are declared non-nullable (false in their entries). Every other field
     * tolerates an absent or null value from the server.
     */
    operator fun invoke(reader: ResponseReader): ProductDetails = reader.run {
      ProductDetails(
          __typename = h(RESPONSE_FIELDS[0]),
          id = a<String>(RESPONSE_FIELDS[1] as ResponseField.c),
          style = h(RESPONSE_FIELDS[2]),
          gender = h(RESPONSE_FIELDS[3]),
          copy = b(RESPONSE_FIELDS[4], ProductDetailsCompanionInvokeCopyClosure) as Copy?,
          primaryCategory = b(RESPONSE_FIELDS[5], ProductDetailsCompanionInvokePrimaryCategoryClosure) as PrimaryCategory?,
          isMadeForOutlet = f(RESPONSE_FIELDS[6]),
          giftCardType = h(RESPONSE_FIELDS[7])?.let { GiftCardType.safeValueOf(it) },
          prices = b(RESPONSE_FIELDS[8], ProductDetailsCompanionInvokePricesClosure) as Price?,
          currency = h(RESPONSE_FIELDS[9]),
          exemptions = d(RESPONSE_FIELDS[10], ProductDetailsCompanionInvokeExemptionsClosure),
          sizePreferenceType = b(RESPONSE_FIELDS[11], ProductDetailsCompanionInvokeSizePreferenceTypeClosure) as SizePreferenceType?
      )
    }
  }
}
