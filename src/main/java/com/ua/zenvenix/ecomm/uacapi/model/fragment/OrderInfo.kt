package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

import com.ua.zenvenix.ecomm.uacapi.model.type.ChannelTypeCode
import com.ua.zenvenix.ecomm.uacapi.model.type.CurrencyCode
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.OrderPaymentStatus
import com.ua.zenvenix.ecomm.uacapi.model.type.OrderStatus
import com.ua.zenvenix.ecomm.uacapi.model.type.TaxationCode

/**
 * Fields mirror the OrderInfo fragment on OrderReceipt; every field is read and written through
 * RESPONSE_FIELDS, so both must stay in the same order.
 */
data class OrderInfo(
  val __typename: String,
  val id: String,
  val orderNo: String,
  val status: OrderStatus,
  val paymentStatus: OrderPaymentStatus,
  val channelType: ChannelTypeCode?,
  val creationDate: Any?,
  val currency: CurrencyCode?,
  val lastModified: Any?,
  val sourceCode: String?,
  val taxation: TaxationCode?
) {
  /**
   * Writes each field at the same index the reader uses; enum fields are written as their rawValue
   * strings, and a null optional enum writes null.
   */
  fun marshaller(): n = n { writer: p ->
    writer.e(RESPONSE_FIELDS[0], this@OrderInfo.__typename)
    // Custom-typed fields go through the custom-scalar writer, so this cast must match the l.e
    // entries declaring CustomType.ID and DATETIME.
    writer.b(RESPONSE_FIELDS[1] as l.c_2, this@OrderInfo.id)
    writer.e(RESPONSE_FIELDS[2], this@OrderInfo.orderNo)
    writer.e(RESPONSE_FIELDS[3], this@OrderInfo.status.rawValue)
    writer.e(RESPONSE_FIELDS[4], this@OrderInfo.paymentStatus.rawValue)
    writer.e(RESPONSE_FIELDS[5], this@OrderInfo.channelType?.rawValue)
    writer.b(RESPONSE_FIELDS[6] as l.c_2, this@OrderInfo.creationDate)
    writer.e(RESPONSE_FIELDS[7], this@OrderInfo.currency?.rawValue)
    writer.b(RESPONSE_FIELDS[8] as l.c_2, this@OrderInfo.lastModified)
    writer.e(RESPONSE_FIELDS[9], this@OrderInfo.sourceCode)
    writer.e(RESPONSE_FIELDS[10], this@OrderInfo.taxation?.rawValue)
  }

  companion object {
    /**
     * Non-nullable fields use !!, so a response missing __typename, id, orderNo, status or
     * paymentStatus throws here instead of building a partial object.
     */
    operator fun invoke(reader: o): OrderInfo = OrderInfo(
        __typename = reader.h(RESPONSE_FIELDS[0])!!,
        id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)!!,
        orderNo = reader.h(RESPONSE_FIELDS[2])!!,
        status = reader.h(RESPONSE_FIELDS[3])!!.let { OrderStatus.safeValueOf(it) },
        paymentStatus = reader.h(RESPONSE_FIELDS[4])!!.let { OrderPaymentStatus.safeValueOf(it) },
        channelType = reader.h(RESPONSE_FIELDS[5])?.let { ChannelTypeCode.safeValueOf(it) },
        creationDate = reader.a<Any>(RESPONSE_FIELDS[6] as l.c_2),
        currency = reader.h(RESPONSE_FIELDS[7])?.let { CurrencyCode.safeValueOf(it) },
        lastModified = reader.a<Any>(RESPONSE_FIELDS[8] as l.c_2),
        sourceCode = reader.h(RESPONSE_FIELDS[9]),
        taxation = reader.h(RESPONSE_FIELDS[10])?.let { TaxationCode.safeValueOf(it) }
    )

    /**
     * Index order is the contract shared by invoke and marshaller; inserting an entry shifts every
     * later index in both.
     */
    private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.e("id", "id", null, false, CustomType.ID, null),
        l.l("orderNo", "orderNo", null, false, null),
        l.g("status", "status", null, false, null),
        l.g("paymentStatus", "paymentStatus", null, false, null),
        l.g("channelType", "channelType", null, true, null),
        l.e("creationDate", "creationDate", null, true, CustomType.DATETIME, null),
        l.g("currency", "currency", null, true, null),
        l.e("lastModified", "lastModified", null, true, CustomType.DATETIME, null),
        l.l("sourceCode", "sourceCode", null, true, null),
        l.g("taxation", "taxation", null, true, null)
    )

    /**
     * Text must list the same fields as RESPONSE_FIELDS for the query to return what invoke reads.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment OrderInfo on OrderReceipt {\n  __typename\n  id\n  orderNo\n  status\n  paymentStatus\n  channelType\n  creationDate\n  currency\n  lastModified\n  sourceCode\n  taxation\n}"

    val POSSIBLE_TYPES: Array<String> = arrayOf("OrderReceipt")
  }
}
