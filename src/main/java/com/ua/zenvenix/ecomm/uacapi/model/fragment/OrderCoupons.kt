package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

import com.ua.zenvenix.ecomm.uacapi.model.type.CouponStatusCode
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class OrderCoupons(
    val __typename: String,
    val couponItems: List<CouponItem>) {
    /**
     * Writes fields in RESPONSE_FIELDS order; each coupon item is written through its own
     * marshaller.
     */
    fun marshaller(): n = n { writer ->
        writer.e(RESPONSE_FIELDS[0], this@OrderCoupons.__typename)
        writer.c(RESPONSE_FIELDS[1],
            this@OrderCoupons.couponItems) { value, listItemWriter ->
            value?.forEach { value ->
                listItemWriter.b(value?.marshaller())
            }
        }
    }

    data class CouponItem(
        val __typename: String,
        val id: String,
        val code: String,
        val statusCode: CouponStatusCode?,
        val valid: Boolean) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], this@CouponItem.__typename)
            writer.b(RESPONSE_FIELDS[1] as l.c_2,
                this@CouponItem.id)
            writer.e(RESPONSE_FIELDS[2], this@CouponItem.code)
            writer.e(RESPONSE_FIELDS[3], this@CouponItem.statusCode?.rawValue)
            writer.d(RESPONSE_FIELDS[4], this@CouponItem.valid)
        }

        companion object {
            /**
             * Indices here must match the writer and reader calls above; statusCode is the only
             * nullable field.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.e("id", "id", null, false,
                    CustomType.ID, null),
                l.l("code", "code", null, false, null),
                l.g("statusCode", "statusCode", null, true, null),
                l.d("valid", "valid", null, false, null))

            /**
             * Reads fields in the same order as RESPONSE_FIELDS; id is read as a custom ID scalar
             * and cast to String.
             */
            operator fun invoke(reader: o): OrderCoupons.CouponItem = reader.run {
                OrderCoupons.CouponItem(h(RESPONSE_FIELDS[0]), a(RESPONSE_FIELDS[1] as
                    l.c_2) as String, h(RESPONSE_FIELDS[2]), h(RESPONSE_FIELDS[3])?.let {
                    // A null statusCode stays null; a present one goes through safeValueOf. valid
                    // is non-null here, so a missing value throws.
                    CouponStatusCode.safeValueOf(it) }, f(RESPONSE_FIELDS[4])!!)
            }
        }
    }

    companion object {
        val FRAGMENT_DEFINITION: String =
            "fragment OrderCoupons on BasketOrder {\n  __typename\n  couponItems {\n    __typename\n    id\n    code\n    statusCode\n    valid\n  }\n}"

        private val RESPONSE_FIELDS: Array<l> = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.j("couponItems", "couponItems", null, false, null))

        /**
         * Types this fragment may be read from, although the definition text names BasketOrder.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("Basket",
            "OrderReceipt")

        operator fun invoke(reader: o): OrderCoupons = reader.run {
            // Each list entry is read as an object and built with CouponItem's invoke.
            OrderCoupons(h(RESPONSE_FIELDS[0]), d(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.a { reader ->
                    OrderCoupons.CouponItem(reader)
                } as OrderCoupons.CouponItem })
        }
    }
}
