package content.dto

import content.types.LayoutType

/**
 * product, cta and media are nullable, so an item may carry none of them.
 */
data class CarouselItemDTO(
  val type : LayoutType,
  val title : String,
  val headline : String,
  val subHeadline : String,
  val snipe : String,
  val icons : List<String>,
  val product : CarouselProductDTO?,
  val cta : CtaDTO?,
  val media: Media?
)
