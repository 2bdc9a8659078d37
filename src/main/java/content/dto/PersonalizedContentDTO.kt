package content.dto

/**
 * Every field is non-null; the mapping turns missing CMS values into empty strings or lists.
 */
internal data class PersonalizedContentDTO(
    val title: String,
    val headline: String,
    val snipe: String,
    val layout: String,
    val ctas: List<Tag>,
    val medias: List<Media>,
    val rule: String,
)
