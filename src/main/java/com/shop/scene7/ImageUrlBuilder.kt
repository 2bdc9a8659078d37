package com.shop.scene7

class ImageUrlBuilder(
  baseUrl: String,
  cache: ImageOption.CacheOption? = null,
  format: ImageOption.FormatOption? = null,
  quality: ImageOption.Quality? = null,
  resamplingMode: ImageOption.ResamplingMode? = null,
  align: ImageOption.Align? = null,
  backgroundColor: ImageOption.BackgroundColor? = null,
  fit: ImageOption.FitMode? = null,
  height: ImageOption.Height? = null,
  scale: ImageOption.Scale? = null,
  width: ImageOption.Width? = null,
  extend: ImageOption.Extend? = null,
  size: ImageOption.Size? = null,
  flip: ImageOption.Flip? = null,
  rotate: ImageOption.Rotate? = null,
  perspective: ImageOption.Perspective? = null
) {

  /**
   * Segments follow the fixed parameter order below, not the order the caller passed them, and
   * null options are dropped; with no options the URL ends in a bare "?".
   */
  val url = baseUrl + "?" + (listOfNotNull(
    cache,
    format,
    quality,
    resamplingMode,
    align,
    backgroundColor,
    fit,
    height,
    scale,
    width,
    extend,
    size,
    flip,
    rotate,
    perspective
  )).map(ImageOption::toSegment).joinToString("&")

  fun toUrl(): String = url
}
