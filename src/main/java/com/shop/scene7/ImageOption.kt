package com.shop.scene7

sealed class ImageOption(private val key: String?, private val arguments: String?) {

    /**
     * Built once at construction; options with a null key and null arguments render as
     * "null=null".
     */
    private val segment: String = "$key=$arguments"

    fun toSegment(): String = segment

    companion object

    /**
     * Zero or negative sizes throw IllegalArgumentException when the option is created, not when
     * the URL is built.
     */
    data class Height(val value: Int) : ImageOption("hei", value.toString()) {
        init {
            require(value > 0)
        }
    }

    data class Width(val value: Int) : ImageOption("wid", value.toString()) {
        init {
            require(value > 0)
        }
    }

    /**
     * Quality outside 1 to 100 throws at construction.
     */
    data class Quality(val value: Int) : ImageOption("qlt", value.toString()) {
        init {
            require(value in 1..100)
        }
    }

    // resMode

    sealed class ResamplingMode(mode: String) : ImageOption("resMode", mode) {
        object Sharp2 : ResamplingMode("sharp2")
    }

    // cache

    sealed class CacheOption(value: String) : ImageOption("cache", value) {

        /**
         * A null server flag omits the second value, so Enable(true, null) gives "cache=on" and
         * Enable(true, false) gives "cache=on,off".
         */
        data class Enable(
            val client: Boolean,
            val server: Boolean?,
        ) : CacheOption("${if (client) "on" else "off"}${server?.let { ",${if (it) "on" else "off"}" } ?: ""}")
    }


    // background fill color

    data class BackgroundColor(
        val r: Int,
        val g: Int,
        val b: Int
    ) : ImageOption("bgc", "$r,$g,$b") {
        init {
            // Each channel must fit in one byte, so 0..255; BackgroundColor(255, 0, 0) renders as
            // "bgc=255,0,0".
            require((r in 0..255) && (g in 0..255) && (b in 0..255))
        }
    }

    // Flip

    sealed class Flip : ImageOption(null,null)

    // Scale

    data class Scale(
        val scale: Double
    ) : ImageOption("scl", scale.toString()) {
        /**
         * Double.toString is used for the value, so Scale(0.5) renders as "scl=0.5" and Scale(2.0)
         * as "scl=2.0".
         */
        init {
            require(scale > 0)
        }
    }

    // Rotate

    class Rotate protected constructor() : ImageOption(null,null)

    // format

    sealed class FormatOption(value: String) : ImageOption("fmt", value) {
        data object Jpeg: FormatOption("jpeg")
        data object PngAlpha: FormatOption("png-alpha")
    }


    // perspective

    class Perspective protected constructor() : ImageOption(null, null)

    // fit

    sealed class FitMode(mode: String, upscale: Boolean) : ImageOption(
        "fit",
        "$mode,${if (upscale) "1" else "0"}"
    ) {
        /**
         * Upscale is encoded as 1 or 0, so Crop() renders as "fit=crop,0" and Crop(true) as
         * "fit=crop,1".
         */
        data class Crop(val upscale: Boolean = false) : FitMode("crop", upscale)
        data class Wrap(val upscale: Boolean = false) : FitMode("wrap", upscale)
    }

    // extend

    data class Extend(
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int
    ) : ImageOption("extend", "$left,$top,$right,$bottom")

    // align

    class Align protected constructor() : ImageOption(null, null)


    /**
     * Zero is accepted here, unlike Width and Height, which need a positive value.
     */
    data class Size(val width: Int, val height: Int): ImageOption("size", "$width,$height") {
        init {
            require(width >= 0)
            require(height >= 0)
        }
    }

}
