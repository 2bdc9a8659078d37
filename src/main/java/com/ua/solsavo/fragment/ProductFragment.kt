package com.ua.solsavo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ProductFragment(
  val __typename: String,
  val color: String?,
  val externalId: String?,
  val size: String?,
  val sku: String?,
  val style: String?
) {
  /**
   * Each write uses the RESPONSE_FIELDS slot at the same index as in fromReader, so reordering one
   * side without the other swaps values.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], color)
    writer.writeString(RESPONSE_FIELDS[2], externalId)
    writer.writeString(RESPONSE_FIELDS[3], size)
    writer.writeString(RESPONSE_FIELDS[4], sku)
    writer.writeString(RESPONSE_FIELDS[5], style)
  }

  // The string form carries the GraphQL fragment's name, not the class name
  override fun toString(): String = "Product(__typename=" + __typename + ", color=" + color + ", externalId=" + externalId +
      ", size=" + size + ", sku=" + sku + ", style=" + style + ")"

  companion object {
    /**
     * Only __typename is declared non-optional; the other five may come back null, matching the
     * nullable properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("color", "color", null, true, null), ResponseField.forString("externalId", "externalId", null, true, null), ResponseField.forString("size", "size", null, true, null), ResponseField.forString("sku", "sku", null, true, null), ResponseField.forString("style", "style", null, true, null))

    /**
     * The selection here must list the same fields as RESPONSE_FIELDS, or the reader looks for
     * fields the query never asked for.
     */
    val FRAGMENT_DEFINITION: String = "fragment Product on ProductInformation {\n" +
        "  __typename\n" +
        "  color\n" +
        "  externalId\n" +
        "  size\n" +
        "  sku\n" +
        "  style\n" +
        "}"


    // Reads the fragment's fields from a response in the order of RESPONSE_FIELDS
    fun fromReader(reader: ResponseReader): ProductFragment {
      // The !! throws if a response lacks __typename, the one required field.
      return ProductFragment(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]))
    }
  }
}
