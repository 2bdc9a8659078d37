package com.ua.rensatix.pdp.viewmodel

import androidx.annotation.IntRange
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import com.ua.rensatix.pdp.data.ImageUrls
import com.ua.rensatix.pdp.data.ImageViewData
import com.ua.rensatix.pdp.data.ProductDetailDataDomain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import recipe.models.ImageRequest
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * The default scheduler and URL factory let the Factory build it from the domain alone.
 */
class ImageCarouselViewModel(
    domain: ProductDetailDataDomain,
    private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(
        ImageRequestFactory.recipeCache
    ),
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private var imageCarouselPosition: Int = 0

    private val _assetRecipeVideoListSubject: BehaviorSubject<List<AssetRecipeVideo>> =
        BehaviorSubject.create<List<AssetRecipeVideo>>()

    private val compositeDisposable = CompositeDisposable()

    init {
        val productDetailsObservable = domain.productDetailsObservable
        val currentVariantDataObservable = domain.currentVariantDataObservable

        Observable.combineLatest(
            productDetailsObservable,
            // Don't bother sending the updated asset list unless the color has changed.
            currentVariantDataObservable.map(Variant::colorCode).distinctUntilChanged(),
            { productDetails, selectedColor ->
                productDetails.colors.firstOrNull { it.code == selectedColor }?.let { color ->
                    color.assets.mapIndexed { i, asset ->
                        AssetRecipeVideo(
                            assetName = asset.assetName,
                            recipeCode = asset.recipeCode,
                            video360Url = color.video360Url.takeIf { i == 0 },
                        )
                    }
                } ?: emptyList()
            }
        )
            .subscribeOn(scheduler)
            .subscribe(
                { assetRecipeVideoList ->
                    Timber.d("ImageCarouselViewModel.init: $assetRecipeVideoList")
                    // The subject takes no completion or error, so after combineLatest ends,
                    // subscribers just stop getting updates.
                    _assetRecipeVideoListSubject.onNext(assetRecipeVideoList)
                },
                { e -> Timber.e(e, "ImageCarouselViewModel.init: ") },
                { Timber.w("ImageCarouselViewModel.init: ") },
                compositeDisposable
            )
    }

    /**
     * Stores the position read by the next list mapping, and returns it unchanged.
     */
    fun currentCarouselPosition(position: Int): Int {
        imageCarouselPosition = position
        Timber.d("ImageCarouselViewModel.updateImageCarouselPosition: $position")
        return position
    }

    fun getImageViewDataListObservable(
        @IntRange(from = 0) widthPx: Int,
        @IntRange(from = 0) heightPx: Int
    ): Observable<ImageViewData> {
        // The subject holds the latest list, so each new subscriber gets the current assets at
        // once and again after every color change.
        return _assetRecipeVideoListSubject
            .subscribeOn(scheduler)
            .map { assetRecipeVideoList ->
                if (assetRecipeVideoList.isNotEmpty()) {
                    // map each set of asset name and recipe code to a full screen
                    // and thumbnail url
                    val imageUrlsList = assetRecipeVideoList.map { assetRecipeVideo ->
                        val fullUrl = scene7UrlBuilder.buildRecipe(
                            ImageRequest.ImageRequestSpec(
                                assetRecipeVideo.assetName,
                                assetRecipeVideo.recipeCode,
                                widthPx,
                                heightPx,
                                listOf(ImageOption.FormatOption.Jpeg)
                            )
                        ).url
                        val thumbnailUrl = scene7UrlBuilder.buildRecipe(
                            ImageRequest.ImageRequestSpec(
                                assetRecipeVideo.assetName,
                                assetRecipeVideo.recipeCode,
                                (widthPx * 0.25f).roundToInt(),
                                (heightPx * 0.25f).roundToInt(),
                                listOf(ImageOption.FormatOption.Jpeg)
                            )
                        ).url
                        // build an ImageUrls using it all
                        ImageUrls(fullUrl, thumbnailUrl, assetRecipeVideo.video360Url)
                    }
                    // build a ImageViewData.Available using it all
                    ImageViewData.Available(
                        imageUrlsList = imageUrlsList,
                        position = minOf(imageCarouselPosition, imageUrlsList.lastIndex)
                    )
                } else {
                    // An empty list, as for a color with no assets or no match, is shown as
                    // Unavailable rather than an empty carousel.
                    ImageViewData.Unavailable
                }
            }
    }

    override fun onCleared() {
        // Disposing here ends the init subscription to the domain streams, which would otherwise
        // keep this object alive past its scope.
        compositeDisposable.dispose()
    }

    class Factory(private val domain: ProductDetailDataDomain) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this class, or a supertype of it, is accepted; any other class fails fast.
            if (modelClass.isAssignableFrom(ImageCarouselViewModel::class.java)) {
                return ImageCarouselViewModel(domain) as T
            } else {
                throw IllegalArgumentException("ImageCarouselViewModel.Factory:" + modelClass.simpleName)
            }
        }
    }

}
