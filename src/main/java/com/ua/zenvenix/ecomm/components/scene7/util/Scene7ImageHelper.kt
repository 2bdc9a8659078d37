package com.ua.zenvenix.ecomm.components.scene7.util

import android.view.ViewTreeObserver
import android.widget.ImageView
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.R
import recipe.models.ImageRequest
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt

@Singleton
class Scene7ImageHelper @Inject constructor(
    internal val picasso: Picasso,
    private val scene7UrlBuilder: ImageRequestFactory,
) {

    /**
     * Height is width × 1.333 rounded, e.g. width 300 gives 400. Throws IllegalArgumentException
     * when the request spec rejects the values, such as a zero width on an unmeasured view.
     */
    private fun getScene7Url(imageView: ImageView, assetName: String, assetRecipeCode: String?): String {
        val width = imageView.width
        val imageRequestSpec = ImageRequest.ImageRequestSpec(
                assetName,
                recipeCode = assetRecipeCode ?: "",
                width = width,
                height = (width * 1.333).roundToInt(),
                attributes = listOf(ImageOption.FormatOption.Jpeg)
        )
        return scene7UrlBuilder.buildRecipe(imageRequestSpec).toUrl()
    }

    /**
     * A null recipe code is sent as an empty recipe.
     */
    fun loadListProductImage(imageView: ImageView, assetName: String, assetRecipeCode: String?) {
        // Waits for the view to be measured so its width can size the image
        imageView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed at once so this runs only on the first pre-draw, not on every frame.
                imageView.viewTreeObserver.removeOnPreDrawListener(this)
                // Forces the view height to width × 1.23, e.g. width 300 gives 369. The requested
                // image still uses the 1.333 ratio and is fitted by Picasso into this view.
                if (imageView.height != (imageView.width * 1.23f).toInt()) {
                    imageView.layoutParams.height = (imageView.width * 1.23F).toInt()
                    imageView.requestLayout()
                }
                // The width is read during this same pre-draw, before the requested relayout has
                // run; a failed build is logged and no image is loaded.
                val scene7Url = try {
                    getScene7Url(imageView, assetName, assetRecipeCode)
                } catch (e: IllegalArgumentException) {
                    Timber.e("ImageView not inflated %s", e.toString())
                    null
                }
                Timber.d("Scene 7 URL: %s", scene7Url)
                scene7Url?.let {
                    picasso.load(it)
                        .placeholder(R.drawable.product_ua_logo_placeholder_cart)
                        .into(imageView)
                }
                // Returning true lets this frame draw as it is.
                return true
            }
        })
    }

    /**
     * Builds the URL without a view for the given width. Returns null when the request spec
     * rejects the arguments; errors from building the URL itself are not caught.
     */
    fun loadListProductImage(width: Int, assetName: String, assetRecipeCode: String): String? {
        return runCatching {
            Timber.i(
                "Scene7ImageHelper.loadListProductImage: width:$width, assetName:$assetName, assetRecipeCode:$assetRecipeCode"
            )

            ImageRequest.ImageRequestSpec(
                assetName,
                recipeCode = assetRecipeCode,
                width = width,
                height = (width * 1.333).roundToInt(),
                attributes = listOf(ImageOption.FormatOption.Jpeg)
            )
        }.onFailure {
            Timber.e(
                it,
                "Scene7ImageHelper.loadListProductImage: width:$width, assetName:$assetName, assetRecipeCode:$assetRecipeCode",
            )
        }.getOrNull()?.let { scene7UrlBuilder.buildRecipe(it).toUrl() }
    }

}
