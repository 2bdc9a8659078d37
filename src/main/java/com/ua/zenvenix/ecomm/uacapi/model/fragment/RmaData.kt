package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l as ResponseField
import b.c.a.h.l.c_2 as CustomTypeField
import b.c.a.h.n as Marshaller
import b.c.a.h.o as ResponseReader

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.OIS_RmaStatus

data class RmaData(
    val __typename: String,
    val rmaNumber: String,
    val rmaStatus: OIS_RmaStatus,
    val creationDate: Any,
    val currency: String,
    val receivedDate: Any?,
    val processedDate: Any?
) {
    /**
     * Indexes into RESPONSE_FIELDS must match the array order; the custom scalar fields (ID,
     * datetime, date-only) need the CustomTypeField cast to be written.
     */
    fun marshaller(): Marshaller = Marshaller { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.b(RESPONSE_FIELDS[1] as CustomTypeField, rmaNumber)
        writer.e(RESPONSE_FIELDS[2], rmaStatus.rawValue)
        writer.b(RESPONSE_FIELDS[3] as CustomTypeField, creationDate)
        writer.e(RESPONSE_FIELDS[4], currency)
        writer.b(RESPONSE_FIELDS[5] as CustomTypeField, receivedDate)
        writer.b(RESPONSE_FIELDS[6] as CustomTypeField, processedDate)
    }

    companion object {
        /**
         * Order here fixes the indexes used by marshaller and invoke; receivedDate and
         * processedDate are the only optional fields.
         */
        private val RESPONSE_FIELDS = arrayOf(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.e("rmaNumber", "rmaNumber", null, false, CustomType.ID, null),
                ResponseField.g("rmaStatus", "rmaStatus", null, false, null),
                ResponseField.e("creationDate", "creationDate", null, false, CustomType.OIS_DATETIME, null),
                ResponseField.l("currency", "currency", null, false, null),
                ResponseField.e("receivedDate", "receivedDate", null, true, CustomType.OIS_DATEONLY, null),
                ResponseField.e("processedDate", "processedDate", null, true, CustomType.OIS_DATETIME, null)
        )

        val FRAGMENT_DEFINITION: String = "fragment RmaData on OIS_Rma {\n" +
                "  __typename\n" +
                "  rmaNumber\n" +
                "  rmaStatus\n" +
                "  creationDate\n" +
                "  currency\n" +
                "  receivedDate\n" +
                "  processedDate\n" +
                "}"

        /**
         * Concrete types this fragment can apply to.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_ItemizedRma",
                "OIS_PreprintedLabelRma",
                "OIS_StoreRma")

        /**
         * Reads in RESPONSE_FIELDS order; rmaStatus goes through safeValueOf rather than a plain
         * enum lookup on the raw string.
         */
        operator fun invoke(reader: ResponseReader): RmaData = RmaData(
                __typename = reader.h(RESPONSE_FIELDS[0]),
                rmaNumber = reader.a<String>(RESPONSE_FIELDS[1] as CustomTypeField),
                rmaStatus = reader.h(RESPONSE_FIELDS[2]).let { OIS_RmaStatus.safeValueOf(it) },
                creationDate = reader.a<Any>(RESPONSE_FIELDS[3] as CustomTypeField),
                currency = reader.h(RESPONSE_FIELDS[4]),
                receivedDate = reader.a<Any?>(RESPONSE_FIELDS[5] as CustomTypeField),
                processedDate = reader.a<Any?>(RESPONSE_FIELDS[6] as CustomTypeField)
        )
    }
}
