package com.ua.rensatix.loyalty.detail.viewmodel

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.ua.zenvenix.ecomm.dto.product.ColorVariation
import com.ua.zenvenix.ecomm.dto.product.LengthVariation
import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.ApparelRedemption
import com.ua.rensatix.loyalty.data.ApparelRedemptionRepository
import com.ua.rensatix.loyalty.data.ApparelRedemptionRepositoryProvider
import imaging.ImageContext
import imaging.ImageRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.SingleSubject
import io.reactivex.rxjava3.subjects.a_2
import j7.b_2
import j7.c_2
import timber.log.Timber

/**
 * Holds the current color, size and length choice for one apparel reward and turns the fetched
 * product into streams for the screen. Every refresh reads the product through
 * masterProductSingleSubject, so nothing is emitted until the product load succeeds.
 */
class ApparelRedemptionFragmentViewModel(
    private val pageName: String,
    private val styleCode: String,
    private val rewardId: Int,
    private val imageContext: ImageContext?,
    private val shopConfig: ShopConfig = ShopApplication.getApplicationInstance().component().provideShopConfig(),
    private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(),
    private val repository: ApparelRedemptionRepository = ApparelRedemptionRepositoryProvider.getInstance(),
    private val scheduler: Scheduler = Schedulers.io()
) : ViewModel() {

    private var selectedColor: String? = null
    private var selectedSize: String? = null
    private var selectedExtendedSize: String? = null
    private val compositeDisposable = b_2()
    /**
     * A SingleSubject keeps its one value, so refreshes and addToBag run after the load can still
     * read the product. Calls made before the load wait and then see whatever selection is current
     * at that moment.
     */
    private val masterProductSingleSubject: SingleSubject<MasterProduct> = SingleSubject.create()
    private val titleSingleSubject: SingleSubject<String> = SingleSubject.create()
    private val colorsSingleSubject: SingleSubject<List<ColorSwatchData>> = SingleSubject.create()
    private val _imagesSubject: a_2<List<String>> = a_2.d()
    private val _colorTitleSubject: a_2<String> = a_2.d()
    private val _sizesSubject = a_2.d<Pair<List<SizeVariation>, Int>>()
    private val _sizeTitleSubject: a_2<String> = a_2.d()
    private val _extendedSizesSubject = a_2.d<List<LengthVariation>>()
    private val _isOrderableSubject: a_2<Boolean> = a_2.d()
    private val _errorSubject: io.reactivex.rxjava3.subjects.b_2<String> = io.reactivex.rxjava3.subjects.b_2.d()

    val colorsSingle: Single<List<ColorSwatchData>>
        get() = colorsSingleSubject.subscribeOn(scheduler)

    val colorTitleObservable: Observable<String>
        get() = _colorTitleSubject.subscribeOn(scheduler)

    val imagesObservable: Observable<List<String>>
        get() = _imagesSubject.subscribeOn(scheduler)

    val sizesObservable: Observable<Pair<List<SizeVariation>, Int>>
        get() = _sizesSubject.subscribeOn(scheduler)

    /**
     * Unlike the other streams, this one is built once at construction rather than on every get.
     */
    val sizeTitleObservable: Observable<String> = _sizeTitleSubject.subscribeOn(scheduler)

    val extendedSizesObservable: Observable<List<LengthVariation>>
        get() = _extendedSizesSubject.subscribeOn(scheduler)

    val isOrderableObservable: Observable<Boolean>
        get() = _isOrderableSubject.subscribeOn(scheduler)

    val errorObservable: Observable<String>
        get() = _errorSubject.subscribeOn(scheduler)

    val titleSingle: Single<String>
        get() = titleSingleSubject.subscribeOn(scheduler)

    init {
        // If the load fails, the single subjects never succeed, so titleSingle, colorsSingle and
        // addToBag never finish. Only errorObservable reports the failure.
        repository.getProductDetailByStyleCode(styleCode)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(
                {
                    Timber.d("ApparelRedemptionFragmentViewModel.getProductDetailByStyleCode")
                    masterProductSingleSubject.onSuccess(it)
                    titleSingleSubject.onSuccess(it.name)
                    // A color whose hex value cannot be parsed is left out of the swatch list.
                    colorsSingleSubject.onSuccess(parseColorSwatchData(it.colors))
                    // Preselect the first orderable variant
                    it.variants.firstOrNull { variant -> variant.orderable }?.let { masterSizeVariation ->
                        selectedColor = masterSizeVariation.color
                        // Size and length are copied from the same variant as the color, so the
                        // first selection always matches a real variant. If no variant is
                        // orderable, nothing is selected and no refresh runs.
                        selectedSize = masterSizeVariation.size
                        selectedExtendedSize = masterSizeVariation.length
                        refreshColorTitle()
                        refreshImages()
                        refreshSizes()
                        refreshSizeTitle()
                        refreshExtendedSizes()
                        refreshIsOrderable()
                    }
                },
                {
                    Timber.e(it, "ApparelRedemptionFragmentViewModel.getProductDetailByStyleCode")
                    // Throwable.message may be null. toString then sends the text "null" rather
                    // than skipping the event.
                    _errorSubject.onNext(it.message.toString())
                },
                compositeDisposable
            )
    }

    fun addToBag(): Completable {
        // The variant has to match color, size and length exactly, including a null length. If no
        // variant matches, the Completable fails and no analytics event is logged.
        return masterProductSingleSubject.flatMapCompletable { masterProduct ->
            masterProduct.variants.firstOrNull { variant ->
                variant.color == selectedColor && variant.size == selectedSize && variant.length == selectedExtendedSize
            }?.id?.let {
                repository.addApparelRewardToBasket(rewardId, it)
            } ?: Completable.error(Throwable("No VariantId Found"))
        }
            .subscribeOn(scheduler)
            .doOnComplete {
                // This is logged only after the basket call completes.
                AnalyticEvent.logEvent(ApparelRedemption(pageName))
            }
    }

    override fun onCleared() {
        // Stops the product load and every refresh subscription that is still pending, so none of
        // them push into the subjects after the ViewModel is cleared.
        compositeDisposable.d()
        super.onCleared()
    }

    /**
     * Changing the color can change which sizes, lengths and images exist, so everything that
     * depends on the color is recomputed. The size and length choices are kept, even if the new
     * color does not offer them.
     */
    fun setColor(color: String) {
        Timber.d("ApparelRedemptionFragmentViewModel.setColor: $color")
        selectedColor = color
        refreshColorTitle()
        refreshImages()
        refreshSizes()
        refreshSizeTitle()
        refreshExtendedSizes()
        refreshIsOrderable()
    }

    /**
     * The length only affects whether the item can be ordered, so only that is recomputed.
     */
    fun setExtendedSize(extendedSize: String) {
        Timber.d("ApparelRedemptionFragmentViewModel.setExtendedSize: $extendedSize")
        selectedExtendedSize = extendedSize
        refreshIsOrderable()
    }

    /**
     * The size list is rebuilt so its selected flag follows the new size.
     */
    fun setSize(size: String) {
        Timber.d("ApparelRedemptionFragmentViewModel.setSize: $size")
        selectedSize = size
        refreshSizes()
        refreshSizeTitle()
        refreshExtendedSizes()
        refreshIsOrderable()
    }

    private fun parseColorSwatchData(colors: List<ColorVariation>): List<ColorSwatchData> {
        return colors.mapNotNull {
            val color = try {
                Color.parseColor(it.hex)
            } catch (e: RuntimeException) {
                Timber.w(e, "ApparelRedemptionFragmentViewModel.parseColorSwatchData: ${it.hex}")
                return@mapNotNull null
            }
            // With no secondary hex, both gradient stops are the same color, which draws a solid
            // swatch.
            val secondaryColor = try {
                Color.parseColor(it.secondaryHex ?: it.hex)
            } catch (e: RuntimeException) {
                Timber.w(e, "ApparelRedemptionFragmentViewModel.parseColorSwatchData: ${it.secondaryHex}")
                return@mapNotNull null
            }
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                intArrayOf(color, secondaryColor)
            )
            gradientDrawable.gradientType = GradientDrawable.SWEEP_GRADIENT
            gradientDrawable.shape = GradientDrawable.OVAL
            // This puts the sweep center on the left edge, halfway down. With two colors, the
            // swatch is split into its two tones.
            gradientDrawable.setGradientCenter(-0f, 0.5f)

            // A swatch is flagged as light when either of its colors has a luminance above 0.85 on
            // the 0 to 1 scale, so a very light half is enough. An example is white, which has a
            // luminance of 1.0.
            val hasHighLuminance = (Color.luminance(color) > 0.85) || (Color.luminance(secondaryColor) > 0.85)

            ColorSwatchData(
                hasHighLuminance = hasHighLuminance,
                colorDrawable = gradientDrawable,
                color = it.color,
                orderable = it.orderable
            )
        }
    }

    /**
     * Each refresh returns null when a selection it needs is missing. The subscriptions are added
     * to compositeDisposable, so they are disposed when the ViewModel is cleared.
     */
    private fun refreshColorTitle(): c_2? {
        return selectedColor?.let { color ->
            return masterProductSingleSubject
                .map(ApparelRedemptionFragmentViewModelRefreshColorTitleClosure1x1(color))
                .subscribeOn(scheduler)
                .subscribe(
                    { _colorTitleSubject.onNext(it) },
                    ApparelRedemptionFragmentViewModelRefreshColorTitleClosure1x3,
                    compositeDisposable
                )
        }
    }

    /**
     * Nothing is emitted unless color, size and length are all set. Products with no length keep
     * the previous list.
     */
    private fun refreshExtendedSizes(): c_2? {
        return selectedColor?.let { color ->
            selectedSize?.let { size ->
                selectedExtendedSize?.let { extendedSize ->
                    return masterProductSingleSubject
                        .map(ApparelRedemptionFragmentViewModelRefreshExtendedSizesClosure1x1x1x1(extendedSize, color, size))
                        .subscribeOn(scheduler)
                        .subscribe(
                            { _extendedSizesSubject.onNext(it) },
                            ApparelRedemptionFragmentViewModelRefreshExtendedSizesClosure1x1x1x3,
                            compositeDisposable
                        )
                }
            }
        }
        return null
    }

    private fun refreshImages(): c_2? {
        // Nothing is emitted when imageContext is null.
        return selectedColor?.let { color ->
            imageContext?.let { context ->
                return masterProductSingleSubject
                    .map { productDetailResponse ->
                        productDetailResponse.colors
                            .firstOrNull { it.color == color }
                            ?.assets?.images
                            ?.mapNotNull {
                                // Images without an asset name are dropped. A missing recipe code
                                // falls back to an empty string.
                                val assetName = it.assetName
                                return@mapNotNull if (assetName != null) {
                                    ImageRequest.ImageRequestSpec(
                                        assetName,
                                        it.recipeCode ?: "",
                                        context.getImageSet().toInt(),
                                        context.getImageRecipe().toInt(),
                                        listOf(ImageOption.FormatOption.Jpeg)
                                    )
                                } else {
                                    null
                                }
                            }
                            ?.map { scene7UrlBuilder.buildRecipe(it).url }
                            ?: listOf()
                    }
                    .subscribeOn(scheduler)
                    .subscribe(
                        { _imagesSubject.onNext(it) },
                        ApparelRedemptionFragmentViewModelRefreshImagesClosure1x1x3,
                        compositeDisposable
                    )
            }
        }
    }

    private fun refreshIsOrderable(): c_2? {
        // Only color and size gate this call. The length is read from the ViewModel inside the
        // mapping function.
        return selectedColor?.let { color ->
            selectedSize?.let { size ->
                return masterProductSingleSubject
                    .map(ApparelRedemptionFragmentViewModelRefreshIsOrderableClosure1x1x1(color, size, this))
                    .subscribeOn(scheduler)
                    .subscribe(
                        { _isOrderableSubject.onNext(it) },
                        ApparelRedemptionFragmentViewModelRefreshIsOrderableClosure1x1x3,
                        compositeDisposable
                    )
            }
        }
    }

    private fun refreshSizeTitle(): c_2? {
        return selectedSize?.let { size ->
            return Single.just(size)
                .map { shopConfig.sizeDisplayNames[it] ?: it }
                .subscribeOn(scheduler)
                .subscribe(
                    { _sizeTitleSubject.onNext(it) },
                    ApparelRedemptionFragmentViewModelRefreshSizeTitleClosure1x3,
                    compositeDisposable
                )
        }
    }

    private fun refreshSizes(): c_2? {
        return selectedColor?.let { color ->
            selectedSize?.let { size ->
                return masterProductSingleSubject
                    .map(ApparelRedemptionFragmentViewModelRefreshSizesClosure1x1x1(size, color))
                    .subscribeOn(scheduler)
                    .subscribe(
                        { _sizesSubject.onNext(it) },
                        ApparelRedemptionFragmentViewModelRefreshSizesClosure1x1x3,
                        compositeDisposable
                    )
            }
        }
    }

    data class SizeVariation(
        val size: String,
        val orderable: Boolean,
        val selected: Boolean
    )

    class Factory(
        private val imageContext: ImageContext?,
        private val styleCode: String,
        private val rewardId: Int,
        private val pageName: String
    ) : ViewModelProvider.Factory {

        /**
         * Only this ViewModel class can be created. Any other class requested through this factory
         * throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            Timber.d("ApparelRedemptionFragmentViewModel.Factory.create: ${modelClass.simpleName}")
            if (modelClass.isAssignableFrom(ApparelRedemptionFragmentViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ApparelRedemptionFragmentViewModel(
                    pageName = pageName,
                    styleCode = styleCode,
                    rewardId = rewardId,
                    imageContext = imageContext
                ) as T
            } else {
                throw IllegalArgumentException("ApparelRedemptionFragmentViewModel.Factory.create: ${modelClass.simpleName}")
            }
        }
    }
}
