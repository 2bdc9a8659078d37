package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l as ResponseField
import b.c.a.h.l.c_2 as CustomTypeField
import b.c.a.h.n as ResponseFieldMarshaller
import b.c.a.h.o as ResponseReader
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.OIS_RmaStatus

/**
 * [RmaItem] represents a GraphQL fragment object type which contains the
 * minimum amount of rma information
 */
data class RmaItem(
    val __typename: String,
    /**
     * @return The [OIS_Rma.rmaNumber]
     * which identifies the return
     */
    val rmaNumber: String,
    /**
     * @return the [OIS_RmaStatus] of this Rma
     */
    val rmaStatus: OIS_RmaStatus,
    /**
     * @return the [OIS_Rma.creationDate] of this Rma
     */
    val creationDate: Any
) {
    /**
     * Writes the fields in the same order as RESPONSE_FIELDS. The ID and date fields go through
     * the custom-type writer so their scalar adapters apply.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.e(RESPONSE_FIELDS[0], __typename)
        it.b(RESPONSE_FIELDS[1] as CustomTypeField, rmaNumber)
        it.e(RESPONSE_FIELDS[2], rmaStatus.rawValue)
        it.b(RESPONSE_FIELDS[3] as CustomTypeField, creationDate)
    }

    companion object {
        /**
         * Index order must match both marshaller() and invoke(), which address the fields by
         * position. Reordering this array without updating them would pair values with the wrong
         * fields.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.l("__typename", "__typename", null, false, null),
            ResponseField.e("rmaNumber", "rmaNumber", null, false, CustomType.ID, null),
            ResponseField.g("rmaStatus", "rmaStatus", null, false, null),
            ResponseField.e("creationDate", "creationDate", null, false, CustomType.OIS_DATETIME, null)
        )

        val FRAGMENT_DEFINITION: String = "fragment RmaItem on OIS_Rma {\n" +
                "  __typename\n" +
                "  rmaNumber\n" +
                "  rmaStatus\n" +
                "  creationDate\n" +
                "}"

        /**
         * The concrete schema types this fragment can be read from, since OIS_Rma is matched
         * through these subtypes.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_ItemizedRma", "OIS_PreprintedLabelRma", "OIS_StoreRma")
        operator fun invoke(reader: ResponseReader): RmaItem {
            val __typename: String = reader.h(RESPONSE_FIELDS[0])
            // The ID custom type is assumed to decode to a String; any other decoded type fails
            // this cast.
            val rmaNumber: String = reader.a(RESPONSE_FIELDS[1] as CustomTypeField) as String
            // The raw status text is read as a plain string and mapped through safeValueOf rather
            // than a strict lookup.
            val rmaStatus: OIS_RmaStatus = OIS_RmaStatus.safeValueOf(reader.h(RESPONSE_FIELDS[2]))
            // The date is kept as whatever the OIS_DATETIME adapter yields, hence the Any type.
            val creationDate: Any = reader.a(RESPONSE_FIELDS[3] as CustomTypeField)
            return RmaItem(
                __typename = __typename,
                rmaNumber = rmaNumber,
                rmaStatus = rmaStatus,
                creationDate = creationDate
            )
        }
    }
}
