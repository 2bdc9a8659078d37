package com.ua.zenvenix.ecomm.uacapi.model.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseReader

data class BasketCustomerInfo(
  val __typename: String,
  val customerInfo: CustomerInfo?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(RESPONSE_FIELDS[0], __typename)
    // A null customerInfo writes a null object, which the nullable field at index 1 allows.
    it.writeObject(RESPONSE_FIELDS[1],
        customerInfo?.marshaller())
  }

  data class CustomerInfo(
    val __typename: String,
    val customerNo: String?,
    val customerName: String?,
    val email: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], customerNo)
      it.writeString(RESPONSE_FIELDS[2], customerName)
      it.writeString(RESPONSE_FIELDS[3], email)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): CustomerInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val customerNo = readString(RESPONSE_FIELDS[1])
        val customerName = readString(RESPONSE_FIELDS[2])
        val email = readString(RESPONSE_FIELDS[3])
        CustomerInfo(
          __typename = __typename,
          customerNo = customerNo,
          customerName = customerName,
          email = email
        )
      }
      /**
       * Only __typename is required; customerNo, customerName and email may each be null
       * independently.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("customerNo", "customerNo", null, true, null), ResponseField.forString("customerName", "customerName", null, true, null), ResponseField.forString("email", "email", null, true, null))
    }
  }

  companion object {
    operator fun invoke(reader: ResponseReader): BasketCustomerInfo = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])
      // Returns null when customerInfo is absent, in which case the nested reader is not called.
      val customerInfo = readObject<CustomerInfo>(RESPONSE_FIELDS[1]) { reader -> CustomerInfo(reader) }
      BasketCustomerInfo(
        __typename = __typename,
        customerInfo = customerInfo
      )
    }

    /**
     * Must match the field tables in name, nesting and order, since readers index fields by
     * position.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment BasketCustomerInfo on Basket {\n" + "  __typename\n" + "  customerInfo {\n" + "    __typename\n" + "    customerNo\n" + "    customerName\n" + "    email\n" + "  }\n" + "}"

    /**
     * The customerInfo object is nullable, so a basket without customer data still parses.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("customerInfo", "customerInfo", null,
        true, null))
    /**
     * Applies only to responses typed as Basket.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("Basket")
  }
}
