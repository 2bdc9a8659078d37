package content.dto

/**
 * The center coordinates are optional, while coords is always present as a string.
 */
data class HotspotsDTO(
  val centerX: Float?,
  val centerY: Float?,
  val coords: String,
  val product : CarouselProductDTO?,
  val cta : CtaDTO?
)
