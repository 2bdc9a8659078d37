package com.ua.zenvenix.ecomm.uacapi.model.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

/**
 * Holds one Address fragment as read from a GraphQL response; only id, address2, postBox and
 * stateCode may be null, matching the nullable flags in RESPONSE_FIELDS.
 */
data class Address(
        val __typename: String = "Address",
        val id: String?,
        val firstName: String,
        val lastName: String,
        val address1: String,
        val address2: String?,
        val postBox: String?,
        val city: String,
        val stateCode: String?,
        val postalCode: String,
        val countryCode: String
) {
    /**
     * Writes fields in the same index order invoke reads them, so both must change together when a
     * field is added or moved.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast holds only while index 1 stays a forCustomType entry; any other field type
            // there fails at run time.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], firstName)
            writer.writeString(RESPONSE_FIELDS[3], lastName)
            writer.writeString(RESPONSE_FIELDS[4], address1)
            writer.writeString(RESPONSE_FIELDS[5], address2)
            writer.writeString(RESPONSE_FIELDS[6], postBox)
            writer.writeString(RESPONSE_FIELDS[7], city)
            writer.writeString(RESPONSE_FIELDS[8], stateCode)
            writer.writeString(RESPONSE_FIELDS[9], postalCode)
            writer.writeString(RESPONSE_FIELDS[10], countryCode)
        }
    }

    companion object {
        /**
         * Must list the same fields as RESPONSE_FIELDS, or the server returns data the mapper
         * never asks for, or omits data it expects.
         */
        val FRAGMENT_DEFINITION: String = "fragment Address on Address {\n"+"  __typename\n"+"  id\n"+"  firstName\n"+"  lastName\n"+"  address1\n"+"  address2\n"+"  postBox\n"+"  city\n"+"  stateCode\n"+"  postalCode\n"+"  countryCode\n"+"}"

        // Indexes here are shared by invoke and marshaller, so the order matters.
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true,
                        CustomType.ID, null),
                ResponseField.forString("firstName", "firstName", null, false, null),
                ResponseField.forString("lastName", "lastName", null, false, null),
                ResponseField.forString("address1", "address1", null, false, null),
                ResponseField.forString("address2", "address2", null, true, null),
                ResponseField.forString("postBox", "postBox", null, true, null),
                ResponseField.forString("city", "city", null, false, null),
                ResponseField.forString("stateCode", "stateCode", null, true, null),
                ResponseField.forString("postalCode", "postalCode", null, false, null),
                ResponseField.forString("countryCode", "countryCode", null, false, null)
        )

        fun Mapper(): ResponseFieldMapper<Address> = object : ResponseFieldMapper<Address> {
            override fun map(responseReader: ResponseReader): Address {
                return invoke(responseReader)
            }
        }

        operator fun invoke(reader: ResponseReader): Address {
            // The double-bang reads throw on a null for fields declared non-null; nullable fields
            // are read without it and may stay null.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // The id comes through the CustomType.ID adapter instead of readString, so its
            // conversion depends on the registered scalar adapter.
            val id = reader.readCustomType<String>(RESPONSE_FIELDS[1]
                    as ResponseField.CustomTypeField)
            val firstName = reader.readString(RESPONSE_FIELDS[2])!!
            val lastName = reader.readString(RESPONSE_FIELDS[3])!!
            val address1 = reader.readString(RESPONSE_FIELDS[4])!!
            val address2 = reader.readString(RESPONSE_FIELDS[5])
            val postBox = reader.readString(RESPONSE_FIELDS[6])
            val city = reader.readString(RESPONSE_FIELDS[7])!!
            val stateCode = reader.readString(RESPONSE_FIELDS[8])
            val postalCode = reader.readString(RESPONSE_FIELDS[9])!!
            val countryCode = reader.readString(RESPONSE_FIELDS[10])!!
            return Address(
                    __typename = __typename,
                    id = id,
                    firstName = firstName,
                    lastName = lastName,
                    address1 = address1,
                    address2 = address2,
                    postBox = postBox,
                    city = city,
                    stateCode = stateCode,
                    postalCode = postalCode,
                    countryCode = countryCode
            )
        }
    }
}
