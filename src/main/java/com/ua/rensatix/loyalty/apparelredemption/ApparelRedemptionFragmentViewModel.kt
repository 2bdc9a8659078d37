package com.ua.rensatix.loyalty.apparelredemption

import a9.b_2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import b9.o_2

import com.ua.zenvenix.ecomm.dto.product.ColorVariation
import com.ua.zenvenix.ecomm.dto.product.LengthVariation
import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.log.ApparelRedemption

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.a0_2
import io.reactivex.rxjava3.core.z_2
import io.reactivex.rxjava3.subjects.a
import io.reactivex.rxjava3.subjects.d_2

import n7.c_2

import o7.a as ImageContext

import timber.log.Timber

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
    internal val scene7UrlBuilder: c_2 = ShopApplication.getApplicationInstance().component().provideScene7UrlBuilder(),
    private val repository: ApparelRedemptionRepository = ApparelRedemptionRepositoryProvider.instance,
    private val analyticsManager: AnalyticsManagerImpl = ShopApplication.getApplicationInstance().component().provideAnalyticsManager(),
    private val scheduler: z_2 = io.reactivex.rxjava3.schedulers.a.d()
) : ViewModel() {
    private val compositeDisposable = b_2()

    val titleSingle: a0_2<String>
        get() = titleSingleSubject.F(scheduler)
    private val titleSingleSubject = d_2.M<String>()
    val colorsSingle: a0_2<List<ColorSwatchData>>
        get() = colorsSingleSubject.F(scheduler)
    private val colorsSingleSubject = d_2.M<List<ColorSwatchData>>()
    val imagesObservable: Observable<List<String>>
        get() = _imagesSubject.subscribeOn(scheduler)
    private val _imagesSubject = a.d<List<String>>()
    val colorTitleObservable: Observable<String>
        get() = _colorTitleSubject.subscribeOn(scheduler)
    private val _colorTitleSubject = a.d<String>()
    val sizesObservable: Observable<Pair<List<SizeVariation>, Int>>
        get() = _sizesSubject.subscribeOn(scheduler)
    private val _sizesSubject = a.d<Pair<List<SizeVariation>, Int>>()

    private val _sizeTitleSubject = a.d<String>()
    /**
     * Built eagerly, unlike the getter-based streams above. Callers share one instance.
     */
    val sizeTitleObservable: Observable<String> = _sizeTitleSubject.subscribeOn(scheduler)

    val extendedSizesObservable: Observable<List<LengthVariation>>
        get() = _extendedSizesSubject.subscribeOn(scheduler)
    private val _extendedSizesSubject = a.d<List<LengthVariation>>()

    fun isOrderableObservable(): Observable<Boolean> = _isOrderableSubject.subscribeOn(scheduler)
    private val _isOrderableSubject = a.d<Boolean>()
    val errorObservable: Observable<String>
        get() = _errorSubject.subscribeOn(scheduler)
    /**
     * Unlike the other subjects, errors go through a different subject type, so late subscribers
     * do not get a replayed value in the same way.
     */
    private val _errorSubject = io.reactivex.rxjava3.subjects.b_2.d<String>()

    private var selectedColor: String? = null
    private var selectedSize: String? = null
    internal var selectedExtendedSize: String? = null

    /**
     * Single-value subject that caches the loaded product. Each refresh maps over it, so a refresh
     * called before the load completes waits for the product instead of failing.
     */
    private val masterProductSingleSubject = d_2.M<MasterProduct>()

    init {
        repository.getProductDetailByStyleCode(this.styleCode)
            .F(scheduler)
            .x(scheduler)
            .D(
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
        return colorVariations.map { colorVariation ->
            val primaryColor = Color.parseColor(colorVariation.hex)
            // Without a secondary hex, both gradient stops are the primary colour, which gives a
            // solid swatch.
            val secondaryColor: Int = Color.parseColor(colorVariation.secondaryHex ?: colorVariation.hex)
            val backgroundGradient = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, intArrayOf(primaryColor, secondaryColor)).apply {
                gradientType = GradientDrawable.SWEEP_GRADIENT
                shape = GradientDrawable.OVAL
                setGradientCenter(-0f, .5f)
            }
            // A swatch counts as light when either end of its gradient has luminance above 0.85.
            // White (luminance 1.0) qualifies, mid grey (about 0.22) does not.
            val isLight = Color.luminance(primaryColor) > 0.85 || Color.luminance(secondaryColor) > 0.85

            ColorSwatchData(isLight, backgroundGradient, colorVariation.color, colorVariation.orderable)
        }
    }

    private fun refreshColorTitle() {
        val mSelectedColor = this.selectedColor
        if (mSelectedColor != null) {
            masterProductSingleSubject
                .w(ApparelRedemptionFragmentViewModelRefreshColorTitleClosure1x1(mSelectedColor))
                .F(scheduler)
                .D(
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
                .w(
                    ApparelRedemptionFragmentViewModelRefreshExtendedSizesClosure1x1x1x1(
                        mSelectedExtendedSize,
                        mSelectedColor,
                        mSelectedSize
                    )
                )
                .F(scheduler)
                .D(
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
                .w(ApparelRedemptionFragmentViewModelRefreshImagesClosure1x1x1(mSelectedColor, mImageContext, this))
                .F(scheduler)
                .D(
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
                .w(ApparelRedemptionFragmentViewModelRefreshIsOrderableClosure1x1x1(mSelectedColor, mSelectedSize, this))
                .F(scheduler)
                .D(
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
            a0_2.v(mSelectedSize).w(o_2<String, String> { shopConfig.sizeDisplayNames[it] ?: it }).F(scheduler)
                .D(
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
                .w(ApparelRedemptionFragmentViewModelRefreshSizesClosure1x1x1(mSelectedSize, mSelectedColor))
                .F(scheduler)
                .D(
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
     * A size change leaves colour-derived values (title, images, size list) as they were. Only
     * values that depend on size are refreshed.
     */
    fun setSize(size: String) {
        Timber.d("ApparelRedemptionFragmentViewModel.setSize: $size")
        selectedSize = size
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
    fun addToBag(): io.reactivex.rxjava3.core.b_2 {
        return masterProductSingleSubject
            .p { masterProduct ->
                val variantId = masterProduct
                    .variants
                    .find {
                        it.color == selectedColor && it.size == selectedSize && it.length == selectedExtendedSize
                    }
                    ?.id

                if (variantId != null) {
                    repository.addApparelRewardToBasket(rewardId, variantId)
                } else {
                    io.reactivex.rxjava3.core.b_2.n(Throwable("No VariantId Found"))
                }
            }
            .y(scheduler)
            .h { analyticsManager.logActionEvent(ApparelRedemption(pageName)) }
    }

    /**
     * Disposing here stops pending product and refresh subscriptions from emitting after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        compositeDisposable.f()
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
