package content.dto

/**
 * Every field is non-null; the mapping turns missing CMS values into empty strings or lists.
 */
data class PersonalizedContentDTO(
    val title: String,
    val headline: String,
    val snipe: String,
    val layout: String,
    val ctas: List<CtaDTO>,
    val medias: List<Media>,
    val rule: String,
)
