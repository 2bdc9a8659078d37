package content.dto

/**
 * Every field is nullable, so a product may arrive with no usable identifier.
 */
data class CarouselProductDTO(
  val externalId: String?,
  val color : String?,
  val size : String?,
  val sku : String?,
  val style : String?
)
