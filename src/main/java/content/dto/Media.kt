package content.dto

/**
 * Sealed: every media item is either a video or an image with hotspots.
 */
sealed interface Media {
  data class VideoDTO(
    val externalId: String,
    val previewImageExternalId: String,
    val videoType: String,
    val autoPlay: Boolean,
    val disablePause: Boolean,
    val loop: Boolean,
    val mute: Boolean,
  ) : Media

  data class ImageDTO(
    val externalId: String,
    val height: Float?,
    val width: Float?,
    val hotspots: List<HotspotsDTO>,
  ) : Media
}
