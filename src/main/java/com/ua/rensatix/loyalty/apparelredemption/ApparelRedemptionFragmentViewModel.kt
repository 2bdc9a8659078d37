package com.ua.rensatix.loyalty.apparelredemption


import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider


import com.ua.zenvenix.ecomm.dto.product.ColorVariation
import com.ua.zenvenix.ecomm.dto.product.LengthVariation
import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.ApparelRedemption

import io.reactivex.rxjava3.core.Observable

import com.shop.scene7.ImageRequestFactory

import recipe.models.ImageContext

import timber.log.Timber
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.SingleSubject

/**
 * Loads one product by style code on construction and exposes the current colour, size and length
 * selection as streams. Every refresh works off the cached product, so nothing refreshes before
 * the load succeeds.
 */
class ApparelRedemptionFragmentViewModel(
    private val pageName: String,
    private val styleCode: String,
    private val rewardId: Int,
    private val imageContext: ImageContext?,
    private val shopConfig: ShopConfig = ShopApplication.getApplicationInstance().component().provideShopConfig(),
    internal val scene7UrlBuilder: ImageRequestFactory = ShopApplication.getApplicationInstance().component().provideScene7UrlBuilder(),
    private val repository: ApparelRedemptionRepository = ApparelRedemptionRepositoryProvider.instance,
    private val analyticsManager: AnalyticsManagerImpl = ShopApplication.getApplicationInstance().component().provideAnalyticsManager(),
    private val scheduler: Scheduler = Schedulers.io()
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    val titleSingle: Single<String>
        get() = titleSingleSubject.subscribeOn(scheduler)
    private val titleSingleSubject = SingleSubject.create<String>()
    val colorsSingle: Single<List<ColorSwatchData>>
        get() = colorsSingleSubject.subscribeOn(scheduler)
    private val colorsSingleSubject = SingleSubject.create<List<ColorSwatchData>>()
    val imagesObservable: Observable<List<String>>
        get() = _imagesSubject.subscribeOn(scheduler)
    private val _imagesSubject = BehaviorSubject.create<List<String>>()
    val colorTitleObservable: Observable<String>
        get() = _colorTitleSubject.subscribeOn(scheduler)
    private val _colorTitleSubject = BehaviorSubject.create<String>()
    val sizesObservable: Observable<Pair<List<SizeVariation>, Int>>
        get() = _sizesSubject.subscribeOn(scheduler)
    private val _sizesSubject = BehaviorSubject.create<Pair<List<SizeVariation>, Int>>()

    private val _sizeTitleSubject = BehaviorSubject.create<String>()
    /**
     * Built eagerly, unlike the getter-based streams above. Callers share one instance.
     */
    val sizeTitleObservable: Observable<String> = _sizeTitleSubject.subscribeOn(scheduler)

    val extendedSizesObservable: Observable<List<LengthVariation>>
        get() = _extendedSizesSubject.subscribeOn(scheduler)
    private val _extendedSizesSubject = BehaviorSubject.create<List<LengthVariation>>()

    fun isOrderableObservable(): Observable<Boolean> = _isOrderableSubject.subscribeOn(scheduler)
    private val _isOrderableSubject = BehaviorSubject.create<Boolean>()
    val errorObservable: Observable<String>
        get() = _errorSubject.subscribeOn(scheduler)
    /**
     * Unlike the other subjects, errors go through a different subject type, so late subscribers
     * do not get a replayed value in the same way.
     */
    private val _errorSubject = PublishSubject.create<String>()

    private var selectedColor: String? = null
    private var selectedSize: String? = null
    internal var selectedExtendedSize: String? = null

    /**
     * Single-value subject that caches the loaded product. Each refresh maps over it, so a refresh
     * called before the load completes waits for the product instead of failing.
     */
    private val masterProductSingleSubject = SingleSubject.create<MasterProduct>()

    init {
        repository.getProductDetailByStyleCode(this.styleCode)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(
                { masterProduct ->
                    Timber.d("ApparelRedemptionFragmentViewModel.getProductDetailByStyleCode")
                    masterProductSingleSubject.onSuccess(masterProduct)
                    titleSingleSubject.onSuccess(masterProduct.name)
                    colorsSingleSubject.onSuccess(parseColorSwatchData(masterProduct.colors))

                    // preselect the first orderable variant
                    masterProduct
                        .variants
                        .find { it.orderable }
                        ?.let {
                            selectedColor = it.color
                            selectedSize = it.size
                            // The length may be null. In that case refreshExtendedSizes emits
                            // nothing, and addToBag only matches variants whose length is also
                            // null.
                            selectedExtendedSize = it.length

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
                    // The error stream carries the message text. A throwable without a message
                    // becomes the string "null".
                    _errorSubject.onNext(it.message.toString())
                }, compositeDisposable
            )
    }

    private fun parseColorSwatchData(colorVariations: List<ColorVariation>): List<ColorSwatchData> {
        // A color whose hex value cannot be parsed is left out of the swatch list.
        return colorVariations.mapNotNull { colorVariation ->
            val primaryColor = try {
                Color.parseColor(colorVariation.hex)
            } catch (e: RuntimeException) {
                Timber.w(e, "ApparelRedemptionFragmentViewModel.parseColorSwatchData: ${colorVariation.hex}")
                return@mapNotNull null
            }
            // Without a secondary hex, both gradient stops are the primary colour, which gives a
            // solid swatch.
            val secondaryColor: Int = try {
                Color.parseColor(colorVariation.secondary_hex ?: colorVariation.hex)
            } catch (e: RuntimeException) {
                Timber.w(e, "ApparelRedemptionFragmentViewModel.parseColorSwatchData: ${colorVariation.secondary_hex}")
                return@mapNotNull null
            }
            val backgroundGradient = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, intArrayOf(primaryColor, secondaryColor)).apply {
                gradientType = GradientDrawable.SWEEP_GRADIENT
                shape = GradientDrawable.OVAL
                setGradientCenter(-0f, .5f)
            }
            // A swatch counts as light when either end of its gradient has luminance above 0.85.
            // White (luminance 1.0) qualifies, mid grey (about 0.22) does not.
            val isLight = Color.luminance(primaryColor) > 0.85 || Color.luminance(secondaryColor) > 0.85

            ColorSwatchData(isLight, backgroundGradient, colorVariation.color.orEmpty(), colorVariation.is_orderable)
        }
    }

    private fun refreshColorTitle() {
        val mSelectedColor = this.selectedColor
        if (mSelectedColor != null) {
            masterProductSingleSubject
                .map(ApparelRedemptionFragmentViewModelRefreshColorTitleClosure1x1(mSelectedColor))
                .subscribeOn(scheduler)
                .subscribe(
                    ApparelRedemptionFragmentViewModelRefreshColorTitleClosure1x2(_colorTitleSubject),
                    ApparelRedemptionFragmentViewModelRefreshColorTitleClosure1x3,
                    compositeDisposable
                )
        }
    }

    private fun refreshExtendedSizes() {
        val mSelectedColor = this.selectedColor
        val mSelectedSize = this.selectedSize
        val mSelectedExtendedSize = this.selectedExtendedSize
        if (mSelectedColor != null && mSelectedSize != null && mSelectedExtendedSize != null) {
            masterProductSingleSubject
                .map(
                    ApparelRedemptionFragmentViewModelRefreshExtendedSizesClosure1x1x1x1(
                        mSelectedExtendedSize,
                        mSelectedColor,
                        mSelectedSize
                    )
                )
                .subscribeOn(scheduler)
                .subscribe(
                    ApparelRedemptionFragmentViewModelRefreshExtendedSizesClosure1x1x1x2(_extendedSizesSubject),
                    ApparelRedemptionFragmentViewModelRefreshExtendedSizesClosure1x1x1x3,
                    compositeDisposable
                )
        }
    }

    private fun refreshImages() {
        val mSelectedColor = this.selectedColor
        val mImageContext = this.imageContext
        if (mSelectedColor != null && mImageContext != null) {
            masterProductSingleSubject
                .map(ApparelRedemptionFragmentViewModelRefreshImagesClosure1x1x1(mSelectedColor, mImageContext, this))
                .subscribeOn(scheduler)
                .subscribe(
                    ApparelRedemptionFragmentViewModelRefreshImagesClosure1x1x2(_imagesSubject),
                    ApparelRedemptionFragmentViewModelRefreshImagesClosure1x1x3,
                    compositeDisposable
                )
        }
    }

    private fun refreshIsOrderable() {
        val mSelectedColor = this.selectedColor
        val mSelectedSize = this.selectedSize
        if (mSelectedColor != null && mSelectedSize != null) {
            masterProductSingleSubject
                .map(ApparelRedemptionFragmentViewModelRefreshIsOrderableClosure1x1x1(mSelectedColor, mSelectedSize, this))
                .subscribeOn(scheduler)
                .subscribe(
                    ApparelRedemptionFragmentViewModelRefreshIsOrderableClosure1x1x2(_isOrderableSubject),
                    ApparelRedemptionFragmentViewModelRefreshIsOrderableClosure1x1x3,
                    compositeDisposable
                )
        }
    }

    /**
     * Maps the raw size code to a display name from the shop config. It falls back to the raw code
     * when no entry exists.
     */
    private fun refreshSizeTitle() {
        val mSelectedSize = this.selectedSize
        if (mSelectedSize != null) {
            Single.just(mSelectedSize).map(Function<String, String> { shopConfig.sizeDisplayNames[it] ?: it }).subscribeOn(scheduler)
                .subscribe(
                    ApparelRedemptionFragmentViewModelRefreshSizeTitleClosure1x2(_sizeTitleSubject),
                    ApparelRedemptionFragmentViewModelRefreshSizeTitleClosure1x3,
                    compositeDisposable
                )
        }
    }

    private fun refreshSizes() {
        val mSelectedColor = this.selectedColor
        val mSelectedSize = this.selectedSize
        if (mSelectedColor != null && mSelectedSize != null) {
            masterProductSingleSubject
                .map(ApparelRedemptionFragmentViewModelRefreshSizesClosure1x1x1(mSelectedSize, mSelectedColor))
                .subscribeOn(scheduler)
                .subscribe(
                    ApparelRedemptionFragmentViewModelRefreshSizesClosure1x1x2(_sizesSubject),
                    ApparelRedemptionFragmentViewModelRefreshSizesClosure1x1x3,
                    compositeDisposable
                )
        }
    }

    /**
     * A colour change can change images, available sizes and orderability. So everything that
     * depends on colour is re-emitted, not just the colour title.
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
     * A size change leaves colour-derived values (title, images) as they were. Only values that
     * depend on size, including the selected flag in the size list, are refreshed.
     */
    fun setSize(size: String) {
        Timber.d("ApparelRedemptionFragmentViewModel.setSize: $size")
        selectedSize = size
        refreshSizes()
        refreshSizeTitle()
        refreshExtendedSizes()
        refreshIsOrderable()
    }

    /**
     * The length only affects which exact variant is chosen, so only orderability needs
     * recomputing.
     */
    fun setExtendedSize(extendedSize: String) {
        Timber.d("ApparelRedemptionFragmentViewModel.setExtendedSize: $extendedSize")
        selectedExtendedSize = extendedSize
        refreshIsOrderable()
    }

    /**
     * Resolves the variant id from the current colour, size and length at subscription time, not
     * at call time. It fails with "No VariantId Found" when no variant matches all three exactly.
     */
    fun addToBag(): Completable {
        return masterProductSingleSubject
            .flatMapCompletable { masterProduct ->
                val variantId = masterProduct
                    .variants
                    .find {
                        it.color == selectedColor && it.size == selectedSize && it.length == selectedExtendedSize
                    }
                    ?.id

                if (variantId != null) {
                    repository.addApparelRewardToBasket(rewardId, variantId)
                } else {
                    Completable.error(Throwable("No VariantId Found"))
                }
            }
            .subscribeOn(scheduler)
            .doOnComplete { AnalyticEvent.logEvent(ApparelRedemption(pageName)) }
    }

    /**
     * Disposing here stops pending product and refresh subscriptions from emitting after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    class Factory(
        private val imageContext: ImageContext?,
        private val styleCode: String,
        private val rewardId: Int,
        private val pageName: String
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            Timber.d("ApparelRedemptionFragmentViewModel.Factory.create: ${modelClass.simpleName}")

            // This factory only builds this ViewModel. Any other requested class throws.
            return if (modelClass.isAssignableFrom(ApparelRedemptionFragmentViewModel::class.java)) {
                ApparelRedemptionFragmentViewModel(pageName, styleCode, rewardId, imageContext) as T
            } else {
                throw IllegalArgumentException("ApparelRedemptionFragmentViewModel.Factory.create: ${modelClass.simpleName}")
            }
        }
    }

    /**
     * Equality includes selected, so the same size with a different selection state counts as a
     * change to observers that compare lists.
     */
    class SizeVariation(val size: String, val orderable: Boolean, private val selected: Boolean) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SizeVariation) return false

            if (size != other.size) return false
            if (orderable != other.orderable) return false
            if (selected != other.selected) return false

            return true
        }

        /**
         * This must stay consistent with equals. It combines the same three fields using the usual
         * 31 multiplier.
         */
        override fun hashCode(): Int {
            var result = size.hashCode()
            result = 31 * result + (if (orderable) 1 else 0)
            result = 31 * result + (if (selected) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "SizeVariation(size=$size, " +
                    "orderable=$orderable, " +
                    "selected=$selected)"
        }
    }

}
