package com.ua.zenvenix.ecomm.components.scene7

import android.graphics.Color
import android.util.DisplayMetrics

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.ua.zenvenix.ecomm.components.scene7.model.ImageContext
import com.ua.zenvenix.ecomm.components.scene7.model.RecipeParameters
import com.ua.zenvenix.ecomm.components.scene7.model.Scene
import com.ua.zenvenix.ecomm.components.scene7.model.Scene7Recipes
import com.ua.zenvenix.ecomm.components.scene7.model.UrlQueryParameter
import com.ua.zenvenix.ecomm.components.scene7.util.JsonReaderUtil

import java.io.InputStream

import javax.inject.Inject

import kotlin.math.roundToInt

/**
 * Builds the URL for a Scene7 asset using the available data on the Scene7
 * asset.
 */
@Instrumented
class Scene7UrlBuilder @Inject constructor(
    fileInputStream: InputStream
) {
    private val recipeCache: Scene7Recipes
    private val defaultRecipeParams = RecipeParameters(1.0f, 0.5f)

    init {
        // Recipes are parsed once at construction; a parse failure aborts construction.
        recipeCache = GsonInstrumentation.fromJson(Gson(), JsonReaderUtil.fetchJsonFromFile(fileInputStream), Scene7Recipes::class.java)
    }

    private fun addDefaultValueQueryParams(queryParameters: MutableList<UrlQueryParameter>) {
        queryParameters.add(UrlQueryParameter("scl", "1"))
        queryParameters.add(UrlQueryParameter("cache", "on,off"))
        queryParameters.add(UrlQueryParameter("resMode", "sharp2"))
    }

    private fun addDimensQueryParams(scene: Scene, queryParams: MutableList<UrlQueryParameter>) {
        // Height is the context height times scale, e.g. 400 x 1.5 = 600; a null scale or height
        // leaves "hei" out.
        val imageHeight = scene.imageContext?.scale?.let { scale -> scene.imageContext?.height?.times(scale) }
        val heightStr = imageHeight?.roundToInt()?.toString()
        heightStr?.let { queryParams.add(UrlQueryParameter("hei", it)) }
        val imageWidth = scene.imageContext?.scale?.let { scale -> scene.imageContext?.width?.times(scale) }
        // Unlike height, a missing width is not skipped: the null becomes the literal text "null"
        // and "wid" is still added.
        val widthStr = imageWidth?.roundToInt().toString()
        queryParams.add(UrlQueryParameter("wid", widthStr))

        val recipeParameters = getRecipeParameters(scene)

        // Extend needs both dimensions; if either is missing no "extend" parameter is added.
        if (imageHeight != null) {
            imageWidth?.let {
                addExtendQueryParameter(queryParams, imageHeight,
                        it, recipeParameters)
            }
        }

        // Zoom scales the requested size; e.g. height 400 with zoom 1.0 stays 400.
        val zoomedHeight: Int? = imageHeight?.times(recipeParameters.zoom)?.roundToInt()
        val zoomedWidth: Int? = imageWidth?.times(recipeParameters.zoom)?.roundToInt()
        // "%d" prints a null Int as "null", so a missing scale or dimension gives a "size" like
        // "null,null" rather than omitting it.
        val sizeStr = String.format("%d,%d", zoomedWidth, zoomedHeight)

        queryParams.add(UrlQueryParameter("size", sizeStr))
    }

    private fun addExtendQueryParameter(queryParams: MutableList<UrlQueryParameter>,
                                        rawImageContextHeight: Float,
                                        rawImageContextWidth: Float,
                                        recipeParams: RecipeParameters) {
        // Extend offset measured from the recipe center: center 0.5 gives 0; center 0.4 on height
        // 1000 gives 1000 - 800 = 200.
        val bufferHeight = rawImageContextHeight - (recipeParams.center * rawImageContextHeight * 2).toFloat()
        val scaledY: Int = Math.round(bufferHeight * recipeParams.zoom)

        var extendParameter = ""
        // A positive offset pads the top edge; zero or negative pads the bottom with the absolute
        // value, so zero yields "0,0,0,0".
        if (scaledY > 0) {
            Math.round(scaledY.toFloat()).let {
                extendParameter = String.format("0,%d,0,0", it)
            }
        } else {
            Math.round(scaledY.toFloat()).let {
                extendParameter = String.format("0,0,0,%d", it * -1)
            }
        }
        queryParams.add(UrlQueryParameter("extend", extendParameter)
        )
    }

    @Throws(IllegalArgumentException::class)
    private fun addQueryParameterForImageFormat(scene: Scene,
                                                imageFormat: String,
                                                queryParameters: MutableList<UrlQueryParameter>) {
        // Only these four format names are accepted; anything else throws.
        when (imageFormat) {
            "jpg" -> {
                queryParameters.add(UrlQueryParameter("fmt", "jpg"))
                queryParameters.add(UrlQueryParameter("qlt", "85"))
            }
            "png" -> queryParameters.add(UrlQueryParameter("fmt", "png"))
            "png-alpha" -> queryParameters.add(UrlQueryParameter("fmt", "png-alpha"))
            "background-color" -> addQueryParametersForImageWithBackgroundColor(scene, queryParameters)
            else -> throw IllegalArgumentException("Unrecognized image format requested")
        }
    }

    private fun addQueryParametersForImageWithBackgroundColor(scene: Scene, queryParameters: MutableList<UrlQueryParameter>) {
        // A fully transparent background still goes out as JPEG with a zero "bgc"; only partial
        // alpha below 255 selects png-alpha.
        if (scene.imageContext?.backgroundColor == Color.TRANSPARENT) {
            queryParameters.add(UrlQueryParameter("fmt", "jpg"))
            queryParameters.add(UrlQueryParameter("qlt", "85"))
            queryParameters.add(UrlQueryParameter("bgc", "0,0,0,0"))
        } else {
            val red = scene.imageContext?.backgroundColor?.let { android.graphics.Color.red(it) }
            val green = scene.imageContext?.backgroundColor?.let { android.graphics.Color.green(it) }
            val blue = scene.imageContext?.backgroundColor?.let { android.graphics.Color.blue(it) }
            val alpha = scene.imageContext?.backgroundColor?.let { android.graphics.Color.alpha(it) }
            // With no image context or color, each channel prints as "null".
            val backgroundColor = "$red,$green,$blue,$alpha"

            queryParameters.add(UrlQueryParameter("bgc", backgroundColor))

            // A null alpha adds no "fmt" at all, so the URL carries no format parameter.
            if (alpha != null) {
                if (alpha < 255) {
                    queryParameters.add(UrlQueryParameter("fmt", "png-alpha"))
                } else {
                    queryParameters.add(UrlQueryParameter("fmt", "jpg"))
                    queryParameters.add(UrlQueryParameter("qlt", "85"))
                }
            }
        }
    }

    private fun getRecipeParameters(scene: Scene): RecipeParameters {
        // Any recipe code absent from the loaded map falls back to zoom 1.0, center 0.5.
        if (recipeCache.recipeMap == null || !recipeCache.recipeMap!!.containsKey(scene.assetRecipeCode)) {
            return defaultRecipeParams
        }

        val recipe = recipeCache.recipeMap!![scene.assetRecipeCode] ?: return defaultRecipeParams

        var recipeParameter: RecipeParameters? = null

        if (recipe.defaultRecipeParameters != null) {
            recipeParameter = recipe.defaultRecipeParameters
        }
        // Variant parameters override the recipe default only when present; "filter-swatch-image"
        // forces the default even if null, which then falls back below.
        when (scene.assetRecipeCode) {
            "full_hero" -> if (recipe.fullHeroRecipeParameters != null) {
                recipeParameter = recipe.fullHeroRecipeParameters
            }
            "hero" -> if (recipe.heroRecipeParameters != null) {
                recipeParameter = recipe.heroRecipeParameters
            }
            "filter-swatch-image" -> recipeParameter = recipe.defaultRecipeParameters
        }

        return recipeParameter ?: defaultRecipeParams
    }

    private fun getScene7Url(baseUrl: String?, queryParameters: List<UrlQueryParameter?>): String {
        // A null base URL leaves the builder null, and the result becomes the text "null".
        val requestBuilder = baseUrl?.let { StringBuilder(it) }
        var isFirstItem = true
        requestBuilder?.append("?")
        for (queryParameter in queryParameters) {
            // Null entries and empty names or values are dropped without emitting a separator.
            if (queryParameter == null || queryParameter.paramName.isEmpty() || queryParameter.paramValue.isEmpty()) {
                continue
            }

            if (!isFirstItem) {
                requestBuilder?.append("&")
            }
            requestBuilder?.append(queryParameter.paramName)
            requestBuilder?.append("=")
            requestBuilder?.append(queryParameter.paramValue)
            isFirstItem = false
        }
        return requestBuilder.toString()
    }

    /**
     * @param scene - the Scene object corresponding to the Asset image.
     * @param imageFormat - the format/mime-type of the image associated with the asset.
     *
     * @return - the url that points to the image on scene7
     */
    @Throws(IllegalArgumentException::class)
    fun getImageUrl(scene: Scene?, imageFormat: String?): String {
        if (scene == null || imageFormat == null) {
            throw IllegalArgumentException("Image Url cannot be derived with null Scene or Image Format.")
        }
        val queryParams: MutableList<UrlQueryParameter> = ArrayList()
        // An absolute asset URL wins over the catalog path built from the asset image name.
        val baseUrl: String? = if (scene.absoluteAssetUrl != null) {
            scene.absoluteAssetUrl
        } else {
            "https://images.example/is/image/Catalog/" + scene.assetImage
        }
        // Order sets parameter order in the URL: defaults, then format, then dimensions.
        addDefaultValueQueryParams(queryParams)
        addQueryParameterForImageFormat(scene, imageFormat, queryParams)
        addDimensQueryParams(scene, queryParams)
        return getScene7Url(baseUrl, queryParams)
    }

    companion object {
        @JvmStatic
        fun getScene7UrlForGiftCardHeaderImage(absoluteAssetUrl: String?,
                                               displayMetrics: DisplayMetrics,
                                               scene7UrlBuilder: Scene7UrlBuilder
        ): String {
            val screenWidth = displayMetrics.widthPixels
            // Header height is 0.5232 of screen width, e.g. 1080 px wide gives 565 px, with scale
            // 1.
            val imageContext = ImageContext(screenWidth, (screenWidth * 0.5232).toInt(), 1f, 0)
            val scene = Scene(null, "default", absoluteAssetUrl, imageContext)
            return scene7UrlBuilder.getImageUrl(scene, "jpg")
        }
    }
}
