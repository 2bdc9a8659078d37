package content.dto

import content.types.LinkType

/**
 * All four fields are non-null, and targetType classifies the target string.
 */
data class CtaDTO(
  val title: String,
  val target: String,
  val targetType: LinkType,
  val displayName: String
)
