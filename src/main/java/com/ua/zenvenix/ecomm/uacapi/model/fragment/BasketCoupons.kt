package com.ua.zenvenix.ecomm.uacapi.model.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseReader
import com.ua.zenvenix.ecomm.uacapi.model.type.CouponStatusCode
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class BasketCoupons(
  val __typename: String,
  val couponItems: List<CouponItem>
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(RESPONSE_FIELDS[0], __typename)
    // Null list entries are handed to writeObject as null rather than skipped, keeping positions
    // in step with the list.
    it.writeList(RESPONSE_FIELDS[1], couponItems) { value, listItemWriter ->                        if (value != null) {
                                                                                                                                                                                                                            value.forEach {
                                                                                                                                                                                                                              listItemWriter.writeObject(it?.marshaller())
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                          }
    }
  }

  data class CouponItem(
    val __typename: String,
    val id: String,
    val code: String,
    val statusCode: CouponStatusCode?,
    val valid: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The id field is declared as the custom scalar CustomType.ID, so it must go through
      // writeCustom with a cast to CustomTypeField rather than writeString.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeString(RESPONSE_FIELDS[2], code)
      // The enum is written as its raw string; a null status writes null, which the nullable
      // statusCode field allows.
      it.writeString(RESPONSE_FIELDS[3], statusCode?.rawValue)
      it.writeBoolean(RESPONSE_FIELDS[4], valid)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): CouponItem = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val code = readString(RESPONSE_FIELDS[2])
        // Unknown status strings are mapped by safeValueOf instead of failing the parse; a missing
        // status stays null.
        val statusCode = readString(RESPONSE_FIELDS[3])?.let { CouponStatusCode.safeValueOf(it) }
        val valid = readBoolean(RESPONSE_FIELDS[4])
        CouponItem(
          __typename = __typename,
          id = id,
          code = code,
          statusCode = statusCode,
          valid = valid
        )
      }
      /**
       * Entry order is fixed: marshaller and reader address fields by index 0..4, so reordering or
       * inserting here shifts every use.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
                                                                                                                                   CustomType.ID, null), ResponseField.forString("code", "code", null, false, null), ResponseField.forEnum("statusCode", "statusCode", null, true, null), ResponseField.forBoolean("valid", "valid", null, false, null))
    }
  }

  companion object {
    operator fun invoke(reader: ResponseReader): BasketCoupons = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])
      // Each list element is read as a nested object and built by CouponItem's reader, which uses
      // its own field table.
      val couponItems = readList<CouponItem>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<CouponItem> { reader -> CouponItem(reader) } }
      BasketCoupons(
        __typename = __typename,
        couponItems = couponItems
      )
    }

    /**
     * This text must select the same fields, nesting and order as the RESPONSE_FIELDS tables, or
     * reads will not line up with the response.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment BasketCoupons on Basket {\n" + "  __typename\n" + "  couponItems {\n" + "    __typename\n" + "    id\n" + "    code\n" + "    statusCode\n" + "    valid\n" + "  }\n" + "}"

    /**
     * Index 0 is __typename and index 1 is couponItems; marshaller and reader depend on this
     * order.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("couponItems", "couponItems", null, false,
                                                                                                                             null))
    /**
     * The fragment applies only when the response's __typename is Basket.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("Basket")
  }
}
