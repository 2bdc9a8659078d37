package com.ua.zenvenix.ecomm.components.common.util

import android.util.DisplayMetrics
import android.widget.ImageView

import kotlin.math.roundToInt

import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder

import com.ua.zenvenix.ecomm.components.scene7.model.ImageContext
import com.ua.zenvenix.ecomm.components.scene7.model.Scene

object Scene7Utils {

    // Take the size of the ImageView into account when building the Scene7 url
    @JvmStatic
    fun getScene7UrlForCartBannerImage(
        scene7UrlBuilder: Scene7UrlBuilder,
        imageView: ImageView,
        assetName: String?
    ): String {
        // These read 0 if the view has not been laid out yet, so call this only after layout.
        val width = imageView.width
        val height = imageView.height
        val device = ImageContext(width, height, 1.0f, 0)
        // Use the "default" index
        val s7Asset = Scene(assetName, "default", null, device)
        // The cart banner uses png-alpha, and the asset is looked up by name rather than by
        // absolute URL.
        return scene7UrlBuilder.getImageUrl(s7Asset, "png-alpha")
    }

    /*
    A Url will be built based on screen width and image height ratio
     */
    @JvmStatic
    fun getScene7UrlForExploreImage(
        absoluteAssetUrl: String,
        imageHeightRatio: Double,
        displayMetrics: DisplayMetrics,
        scene7UrlBuilder: Scene7UrlBuilder
    ): String {
        val width = displayMetrics.widthPixels
        // toInt() truncates toward zero, e.g. ImageContext width of 1080 and ImageContext ratio of 0.5625 give 607.5,
        // which becomes 607.
        val intImageHeightRatio = (width * imageHeightRatio).toInt()
        val device = ImageContext(width, intImageHeightRatio, 1.0f, 0)
        // Use the "default" index
        val s7Asset = Scene(null, "default", absoluteAssetUrl, device)
        return scene7UrlBuilder.getImageUrl(s7Asset, "jpg")
    }

    /*
    Width is 87% of the screen width, height is 17% of that width.
     */
    @JvmStatic
    fun getScene7UrlForTitleImage(
        absoluteAssetUrl: String,
        displayMetrics: DisplayMetrics,
        scene7UrlBuilder: Scene7UrlBuilder
    ): String {
        // Height is taken from the unrounded scaled width, e.g. 1080 * 0.87 = 939.6, giving ImageContext
        // width of 940 and ImageContext height of 939.6 * 0.17 = 159.73, rounded to 160.
        val scaledWidth = displayMetrics.widthPixels * 0.87
        val width = scaledWidth.roundToInt()
        val height = (scaledWidth * 0.17).roundToInt()
        val device = ImageContext(width, height, 1.0f, 0)
        // Use the "default" index
        val s7Asset = Scene(null, "default", absoluteAssetUrl, device)
        return scene7UrlBuilder.getImageUrl(s7Asset, "png-alpha")
    }

    /**
     * Dimensions are passed through unchanged, and the caller chooses the image format string.
     */
    @JvmStatic
    fun getScene7UrlForImage(
        absoluteAssetUrl: String?,
        imageWidth: Int,
        imageHeight: Int,
        scene7UrlBuilder: Scene7UrlBuilder,
        imageFormat: String
    ): String {
        val device = ImageContext(imageWidth, imageHeight, 1.0f, 0)
        val s7Asset = Scene(null, "default", absoluteAssetUrl, device)
        return scene7UrlBuilder.getImageUrl(s7Asset, imageFormat)
    }

    /**
     * Assumes ImageContext square image.
     */
    @JvmStatic
    fun getPrefImageUrl(imageUrl: String, scene7UrlBuilder: Scene7UrlBuilder, imageSize: Int): String {
        // Width and height are both imageSize.
        val device = ImageContext(
            imageSize,
            imageSize,
            1.0f,
            0
        )
        val s7Asset = Scene(null, "default", imageUrl, device)
        return scene7UrlBuilder.getImageUrl(s7Asset, "jpg")
    }
}
