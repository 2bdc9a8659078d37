package com.ua.rensatix.pdp.viewmodel

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ColorSwatchViewData
import com.ua.rensatix.pdp.data.ProductDetailDataDomain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import recipe.models.ImageRequest
import timber.log.Timber

@SuppressLint("CheckResult")
class ColorSwatchCarouselViewModel(
    private val domain: ProductDetailDataDomain,
    private val swatchSize: Int,
    private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(ImageRequestFactory.recipeCache),
    scheduler: Scheduler = Schedulers.computation(),
) : ViewModel() {

    private val viewTypeSwatch = "swatch"

    /**
     * Emits the current variant's color code on every variant change, so both streams below
     * recompute even when only the variant changes.
     */
    private val selectedColorObservable: Observable<String> =
        domain.currentVariantDataObservable
            .map { currentVariantData -> currentVariantData.colorCode }

    /**
     * Emits nothing until both the product details and a selected color have arrived. The title is
     * empty when no color in the product matches the selected code.
     */
    val selectedColorTitle: Observable<String> = Observable
        .combineLatest(
            domain.productDetailsObservable,
            selectedColorObservable,
            BiFunction { productDetails, selectedColor ->
                val colorTitle = productDetails.colors
                    .firstOrNull { color ->
                        color.code == selectedColor
                    }?.displayName
                    ?: ""
                Timber.d("ColorSwatchCarouselViewModel.selectedColorTitle: $colorTitle")
                return@BiFunction colorTitle
            }
        ).subscribeOn(scheduler)

    /**
     * Builds one swatch per product color, in product order. Only the color whose code matches the
     * selected color is marked selected.
     */
    val swatches: Observable<List<ColorSwatchViewData>> = Observable
        .combineLatest(
            domain.productDetailsObservable,
            selectedColorObservable,
            BiFunction { masterProduct, selectedColor ->
                return@BiFunction masterProduct.colors.map { color ->
                    Timber.d("ColorSwatchCarouselViewModel.swatches: $color")

                    // Only an asset with view type "swatch" yields an image. A missing asset or a
                    // null result from buildRecipe leaves the URL null, and the swatch then shows
                    // the hex colors only.
                    val assetUrl = color
                        .assets
                        .firstOrNull { asset ->
                            asset.viewType == viewTypeSwatch
                        }
                        ?.let { asset ->
                            val request =
                                ImageRequest.ImageRequestSpec(
                                    asset.assetName,
                                    asset.recipeCode,
                                    swatchSize,
                                    swatchSize,
                                    listOf(ImageOption.FormatOption.PngAlpha)
                                )
                            val result = scene7UrlBuilder.buildRecipe(request)

                            result?.url
                        }
                    // The short overlay is used when a swatch image exists; it is only shown for colors that can't be ordered
                    val drawableShape = R.drawable.ic_square_swatch_unavailable_short
                        .takeUnless { assetUrl.isNullOrEmpty() }
                        ?: R.drawable.ic_square_swatch_unavailable
                    // Color.parseColor throws on a malformed hex, which ends this stream with an
                    // error. A missing secondary hex falls back to the primary, giving a solid
                    // swatch.
                    ColorSwatchViewData(
                        color.code,
                        Color.parseColor(color.hex),
                        Color.parseColor(color.secondaryHex ?: color.hex),
                        color.isOrderable,
                        drawableShape.takeUnless { color.isOrderable },
                        color.code == selectedColor,
                        color.displayName,
                        assetUrl,
                    )
                }
            }
        )
        .subscribeOn(scheduler)

    /**
     * The domain is released together with this view model, so it must not be shared with a
     * longer-lived owner.
     */
    override fun onCleared() {
        domain.clear()
    }

    fun selectColor(color: String) {
        domain.setColor(color)
    }

    class Factory(
        private val domain: ProductDetailDataDomain,
        private val swatchSize: Int,
    ) : ViewModelProvider.Factory {
        /**
         * Only this view model class, or a supertype of it, can be created here. Any other class
         * throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                modelClass.isAssignableFrom(ColorSwatchCarouselViewModel::class.java) -> ColorSwatchCarouselViewModel(
                    domain,
                    swatchSize
                ) as T
                else -> throw IllegalArgumentException("ProductFitViewModel.Factory:${modelClass.simpleName}")
            }
        }
    }
}
