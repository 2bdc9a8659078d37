package com.ua.zenvenix.ecomm.uacapi.model.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

/**
 * Parsed CustomerAddress fragment, including optional server-side validation data with suggested
 * alternative addresses.
 */
data class AddressWithAlternatives (
    val __typename: String = "CustomerAddress",
    val id: String,
    val firstName: String?,
    val lastName: String,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val stateCode: String?,
    val postalCode: String?,
    val postBox: String?,
    val countryCode: String,
    val validation: AddressWithAlternatives.Validation?
) {
    companion object {
        /**
         * Index order here is shared by invoke and marshaller; fields 0 through 11 must stay in
         * this order and match the selection in FRAGMENT_DEFINITION, or reads and writes land on
         * the wrong property.
         */
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
            ResponseField.forString("__typename", "__typename",  null , false, null ),
            ResponseField.forCustomType("id", "id",  null , false, CustomType.ID, null ),
            ResponseField.forString("firstName", "firstName",  null , true, null ),
            ResponseField.forString("lastName", "lastName",  null , false, null ),
            ResponseField.forString("address1", "address1",  null , true, null ),
            ResponseField.forString("address2", "address2",  null , true, null ),
            ResponseField.forString("city", "city",  null , true, null ),
            ResponseField.forString("stateCode", "stateCode",  null , true, null ),
            ResponseField.forString("postalCode", "postalCode",  null , true, null ),
            ResponseField.forString("postBox", "postBox",  null , true, null ),
            ResponseField.forString("countryCode", "countryCode",  null , false, null ),
            ResponseField.forObject("validation", "validation",  null , true, null)
        )
        
        /**
         * The GraphQL text sent for this fragment; every field selected here needs a matching
         * ResponseField entry, and nested selections under validation are read by Validation and
         * Alternative.
         */
        val FRAGMENT_DEFINITION = "fragment AddressWithAlternatives on CustomerAddress {\n" +
                "  __typename\n" +
                "  id\n" +
                "  firstName\n" +
                "  lastName\n" +
                "  address1\n" +
                "  address2\n" +
                "  city\n" +
                "  stateCode\n" +
                "  postalCode\n" +
                "  postBox\n" +
                "  countryCode\n" +
                "  validation {\n" +
                "    __typename\n" +
                "    isVerified\n" +
                "    alternatives {\n" +
                "      __typename\n" +
                "      id\n" +
                "      address1\n" +
                "      address2\n" +
                "      city\n" +
                "      stateCode\n" +
                "      countryCode\n" +
                "      postalCode\n" +
                "    }\n" +
                "  }\n" +
                "}"
        
        /**
         * Builds an instance from a response reader; throws if any non-nullable field comes back
         * null.
         */
        operator fun invoke(
            reader: ResponseReader
        ): AddressWithAlternatives {
            // Arguments are positional and must follow the constructor order, which matches
            // RESPONSE_FIELDS index by index; reordering either array or constructor silently
            // swaps values. Each !! sits on a field declared non-nullable (false) in
            // RESPONSE_FIELDS, so a null there from the response throws instead of building a
            // partial address.
            return AddressWithAlternatives(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                reader.readString(RESPONSE_FIELDS[2]),
                reader.readString(RESPONSE_FIELDS[3])!!,
                reader.readString(RESPONSE_FIELDS[4]),
                reader.readString(RESPONSE_FIELDS[5]),
                reader.readString(RESPONSE_FIELDS[6]),
                reader.readString(RESPONSE_FIELDS[7]),
                reader.readString(RESPONSE_FIELDS[8]),
                reader.readString(RESPONSE_FIELDS[9]),
                reader.readString(RESPONSE_FIELDS[10])!!,
                reader.readObject(RESPONSE_FIELDS[11], AddressWithAlternativesCompanionInvokeValidationClosure1x1)
            )
        }

        /**
         * Returns a mapper that applies invoke to each reader it is given.
         */
        fun Mapper(): ResponseFieldMapper<AddressWithAlternatives> {
            return AddressWithAlternativesCompanionMapperInlinedInvokeClosure()
        }
    }
    
    /**
     * Serialises back using the same RESPONSE_FIELDS indices, so it mirrors invoke field for
     * field.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], firstName)
                writer.writeString(RESPONSE_FIELDS[3], lastName)
                writer.writeString(RESPONSE_FIELDS[4], address1)
                writer.writeString(RESPONSE_FIELDS[5], address2)
                writer.writeString(RESPONSE_FIELDS[6], city)
                writer.writeString(RESPONSE_FIELDS[7], stateCode)
                writer.writeString(RESPONSE_FIELDS[8], postalCode)
                writer.writeString(RESPONSE_FIELDS[9], postBox)
                writer.writeString(RESPONSE_FIELDS[10], countryCode)
                // A null validation passes a null marshaller, so the field is written as null
                // rather than skipped.
                writer.writeObject(RESPONSE_FIELDS[11], validation?.marshaller())
            }
        }
    }

    /**
     * Validation result for the address; isVerified and alternatives may each be absent
     * independently.
     */
    data class Validation(
        val __typename: String = "AddressValidationData",
        val isVerified: Boolean?,
        val alternatives: List<Alternative>?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename",  null , false, null ),
                ResponseField.forBoolean("isVerified", "isVerified",  null , true, null ),
                ResponseField.forList("alternatives", "alternatives",  null , true, null)
            )
            
            operator fun invoke(
                reader: ResponseReader
            ): Validation {
                // A null alternatives list stays null, but a null element inside a present list
                // throws through !!, since Alternative entries are treated as non-null.
                return Validation(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1]),
                    reader.readList(RESPONSE_FIELDS[2], AddressWithAlternativesValidationCompanionInvokeAlternativesClosure1x1)
                        ?.map { it!! })
            }

            fun Mapper(): ResponseFieldMapper<Validation> {
                return AddressWithAlternativesValidationCompanionMapperInlinedInvokeClosure()
            }
        }
        
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeBoolean(RESPONSE_FIELDS[1], isVerified)
                    // Writes each suggestion through its own marshaller; a null list is written as
                    // null.
                    writer.writeList(RESPONSE_FIELDS[2], alternatives,
                        AddressWithAlternativesValidationMarshallerClosure1x1)
                }
            }
        }
    }

    /**
     * One suggested replacement address from validation.
     */
    data class Alternative(
        val __typename: String = "AddressSuggestion",
        val id: String,
        val address1: String,
        val address2: String?,
        val city: String,
        val stateCode: String?,
        val countryCode: String,
        val postalCode: String
    ) {
        companion object {
            /**
             * This order (countryCode before postalCode) follows the alternatives selection in the
             * parent FRAGMENT_DEFINITION, not the parent address's field order.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename",  null , false, null ),
                ResponseField.forCustomType("id", "id",  null , false, CustomType.ID, null ),
                ResponseField.forString("address1", "address1",  null , false, null ),
                ResponseField.forString("address2", "address2",  null , true, null ),
                ResponseField.forString("city", "city",  null , false, null ),
                ResponseField.forString("stateCode", "stateCode",  null , true, null ),
                ResponseField.forString("countryCode", "countryCode",  null , false, null ),
                ResponseField.forString("postalCode", "postalCode",  null , false, null)
            )
            
            operator fun invoke(
                reader: ResponseReader
            ): Alternative {
                // Eight positional reads must line up with RESPONSE_FIELDS indices 0 to 7;
                // address1, city, countryCode and postalCode are non-null here, unlike in the
                // parent address, so a suggestion missing any of them fails to parse.
                return Alternative(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4])!!,
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readString(RESPONSE_FIELDS[6])!!,
                    reader.readString(RESPONSE_FIELDS[7])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Alternative> {
                return AddressWithAlternativesAlternativeCompanionMapperInlinedInvokeClosure()
            }
        }
        
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                    writer.writeString(RESPONSE_FIELDS[2], address1)
                    writer.writeString(RESPONSE_FIELDS[3], address2)
                    writer.writeString(RESPONSE_FIELDS[4], city)
                    writer.writeString(RESPONSE_FIELDS[5], stateCode)
                    writer.writeString(RESPONSE_FIELDS[6], countryCode)
                    writer.writeString(RESPONSE_FIELDS[7], postalCode)
                }
            }
        }
    }
}
