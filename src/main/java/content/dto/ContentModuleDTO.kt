package content.dto

/**
 * Defaults to an empty list, so a module can be built without contents.
 */
data class ContentModuleDTO(
  val contents: List<Content> = emptyList(),
)
