package content.dto

import content.types.ContentType
import content.types.Position

/**
 * Sealed, so a when over Content must handle both kinds below.
 */
sealed interface Content{
  val contentType: ContentType

  data class CarouselContent(
    override val contentType: ContentType,
    val headline: String,
    val subHeadline:String,
    val title: String,
    val snipe: String,
    val placement: Position,
    val items: List<CarouselItemDTO>
  ) : Content

  /**
   * personalizedContent is the only nullable field. The lists may be empty.
   */
  data class BiteSizedContent(
    override val contentType: ContentType,
    val ctas: List<CtaDTO>,
    val headline:String,
    val title:String,
    val snipe:String,
    val placement: Position,
    val medias: List<Media>,
    val personalizedContent: PersonalizedContentDTO?
  ) : Content
}
