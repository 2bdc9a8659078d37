package com.shop.scene7

import kotlinx.serialization.json.Json
import kotlin.math.abs
import recipe.models.ImageRequest
import recipe.models.Recipe
import recipe.models.RecipeParameters
import recipe.models.Scene7Recipes

/**
 * Instances built with the public no-arg constructor get an empty RecipeCache, so every key misses
 * and the default ScaleFactors apply. The decoded companion cache is a separate value and is never
 * passed in here.
 */
class ImageRequestFactory(
	private val recipeCache: Scene7Recipes,
) {

    /**
     * Create a new instance of [ImageRequestFactory].
     */
    constructor() : this(Scene7Recipes())

    companion object Config {

        /**
         * Lazy-loaded [RecipeCache].
         */
        val recipeCache: Scene7Recipes by lazy {
            // Any decode failure is swallowed and replaced by an empty cache, so a bad recipe
            // payload gives default scaling rather than an exception.
            runCatching {
                Json.decodeFromString<Scene7Recipes>(RecipeMap.getRecipeMap())
            }.getOrDefault(Scene7Recipes())
        }

        /** The decoded [recipeCache], the form the callers ask for the default configuration in. */
        fun defaultConfig(): Scene7Recipes = recipeCache

        object ProductionMode {
            private val flag = ValueHolder(true)

            fun isProduction(): Boolean = flag.value

            fun setProduction(isProd: Boolean) {
                // Passing the current value as the expected one makes the swap succeed unless
                // another thread changes the flag in between. A concurrent change makes this call
                // a no-op.
                flag.compareAndSet(isProduction(), isProd)
            }
        }

        /**
         * @return the base URL for the current mode.
         */
        private fun getBaseUrl(): String = if (ProductionMode.isProduction()) {
            "https://brand.scene7.example/is/image/Brand/"
        } else {
            "https://branddamstage.scene7.example/is/image/BrandDAMStage/"
        }

        /**
         * Returns the acceptable image formats for this platform.
         */
        fun getAcceptHeaders(): Map<String, String> {
            val info = create()
            return when (info.platform) {
                PlatformType.IOS -> mapOf("Accept" to "image/avif,image/webp,image/apng")
                PlatformType.ANDROID -> {
                    // Only Android major version 31 and above advertise AVIF. Older versions get
                    // WebP and APNG only.
                    if (info.majorVersion >= 31) {
                        mapOf("Accept" to "image/avif,image/webp,image/apng")
                    } else {
                        mapOf("Accept" to "image/webp,image/apng")
                    }
                }

                else -> emptyMap()
            }
        }
    }

    /**
     * Parses the input request and returns an [ImageUrlBuilder] instance.
     */
    fun buildRecipe(input: ImageRequest): ImageUrlBuilder {
        // Build the basic URL
        val url: String = if (input is ImageRequest.ImageRequestSpec) {
            // Spec requests are relative to the mode-dependent base URL. Any other request kind is
            // taken as a full URL unchanged.
            getBaseUrl() + input.value
        } else {
            input.value
        }

        // Lookup the RecipeEntry
        val recipe: Recipe? = recipeCache.recipeMap[input.recipeCode]
        // Use existing scale and padding, or defaults
        val scaleFactors = recipe?.default ?: RecipeParameters(1.0f, 0.5f)

        // Calculate the actual height after scale
        val extendHeight: Int = (input.height - input.height * scaleFactors.center * 2.0f).times(
            scaleFactors.zoom
        )
            .toInt()

        // Get the format option (or use JPEG as default)
        val format = input.attributes.filterIsInstance<ImageOption.FormatOption>()
            .lastOrNull() ?: ImageOption.FormatOption.Jpeg
        
        // Get the fit mode
        val fitMode = input.attributes.filterIsInstance<ImageOption.FitMode>().lastOrNull()
        
        // Get the cache option - use enable=true by default
        val cache = input.attributes
            .filterIsInstance<ImageOption.CacheOption.Enable>()
            .lastOrNull() ?: ImageOption.CacheOption.Enable(client = true, server = false)
        
        // Get quality - default of 85 only if format is JPEG
        val quality = input.attributes.filterIsInstance<ImageOption.Quality>().lastOrNull()
            ?: if (format == ImageOption.FormatOption.Jpeg) ImageOption.Quality(85) else null
        
        // Get resampling mode - use Sharp2 as default
        val resampling = input.attributes
            .filterIsInstance<ImageOption.ResamplingMode>()
            .lastOrNull() ?: ImageOption.ResamplingMode.Sharp2

        // Get background color - use light gray as default
        val backgroundColor = input.attributes
            .filterIsInstance<ImageOption.BackgroundColor>()
            .lastOrNull() ?: ImageOption.BackgroundColor(240, 240, 240)

        // Get scale - needed when fit mode is not present
        val scale = input.attributes.filterIsInstance<ImageOption.Scale>().lastOrNull()
            ?: ImageOption.Scale(1.0)
        
        // When fit mode is present, scale should be null
        val finalScale = if (fitMode != null) null else scale

        // Padding is removed from both sides before scaling. For example, height 400 with padding
        // 0.1 and scale 1.0 gives (400 - 80) * 1.0 = 320. With the default padding 0.5 the result
        // is 0. A padding above 0.5 goes negative and is moved to the fourth extend value as its
        // absolute size. Size truncates toward zero: width 333 at scale 0.5 gives 166.
        return ImageUrlBuilder(
            baseUrl = url,
            cache = cache,
            format = format,
            quality = quality,
            resamplingMode = resampling,
            backgroundColor = backgroundColor,
            fit = fitMode,
            height = ImageOption.Height(input.height),
            scale = finalScale,
            width = ImageOption.Width(input.width),
            // Positive heights extend the second side, negative ones the fourth
            extend = ImageOption.Extend(
                0,
                if (extendHeight >= 0) extendHeight else 0,
                0,
                if (extendHeight < 0) abs(extendHeight) else 0,
            ),
            // Add size parameter with the scaled dimensions
            size = ImageOption.Size(
                width = (input.width * scaleFactors.zoom).toInt(),
                height = (input.height * scaleFactors.zoom).toInt()
            ),
        )
    }

    /**
     * Constructs the asset content URL.
     *
     * @param assetCode the asset code
     * @return the constructed [String]
     */
    fun buildAssetUrl(assetCode: String): String {
        // The content URL always uses the production host, whatever ProductionMode says.
        return "https://brand.scene7.example/is/content/Brand/$assetCode"
    }
}
