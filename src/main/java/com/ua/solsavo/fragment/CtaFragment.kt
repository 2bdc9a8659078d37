package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseField
import com.ua.solsavo.type.TargetType

/**
 * Call to action for a placement.
 */
data class CtaFragment(
  val __typename: String,
  val target: String?,
  val targetType: TargetType?,
  val title: String?,
  val displayName: String?
) {
  /**
   * Writes fields in FIELDS order; targetType is sent as its raw string, so a null enum writes
   * null rather than failing.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(FIELDS[0], __typename)
    it.writeString(FIELDS[1], target)
    it.writeString(FIELDS[2], targetType?.rawValue)
    it.writeString(FIELDS[3], title)
    it.writeString(FIELDS[4], displayName)
  }

  override fun toString(): String =
    "Cta(__typename=$__typename, target=$target, targetType=$targetType, title=$title, displayName=$displayName)"

  companion object {
    /**
     * Index positions are shared by marshaller and map, so reordering this array changes both;
     * only __typename is declared non-nullable.
     */
    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("target", "target", null, true, null),
      ResponseField.forEnum("targetType", "targetType", null, true, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forString("displayName", "displayName", null, true, null)
    )

    private val QUERY_DOCUMENT: String = """
        fragment Cta on PlacementCta {
          __typename
          target
          targetType
          title
          displayName
        }
        """.trimIndent()

    fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): CtaFragment {
      // The non-null assertion throws if the response omits __typename, since it is the one
      // required field.
      val __typename = reader.readString(FIELDS[0])!!
      val target = reader.readString(FIELDS[1])
      val targetType =
        reader.readString(FIELDS[2])
      val title = reader.readString(FIELDS[3])
      val displayName = reader.readString(FIELDS[4])
      // A targetType string is turned back into the enum only when present; null stays null.
      return CtaFragment(
        __typename = __typename,
        target = target,
        targetType = targetType?.let { TargetType.fromRawValue(it)
        },
        title = title,
        displayName = displayName
      )
    }
  }
}
