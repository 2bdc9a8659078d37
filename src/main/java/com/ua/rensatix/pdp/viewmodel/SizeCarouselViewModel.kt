package com.ua.rensatix.pdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.data.UserSelectedSizePreference
import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.pdp.data.ProductDetailDataDomain
import com.ua.rensatix.pdp.data.SizeViewData
import com.ua.rensatix.pdp.data.findPreferredSizeVariant
import com.ua.rensatix.size.SizePreferencesRepo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class SizeCarouselViewModel internal constructor(
    private val domain: ProductDetailDataDomain,
    private val scheduler: Scheduler = Schedulers.computation(),
    shopConfig: ShopConfig = ShopApplication.getApplicationInstance().component().provideShopConfig(),
    sizePreferencesRepo: SizePreferencesRepo = ShopApplication.getApplicationInstance()
        .component()
        .provideSizePreferencesRepository()
) : ViewModel() {

    val sizeTitleStatusObservable: Observable<SizeTitleStatus>
    val sizes: Observable<List<SizeViewData.Regular>>
    val extendedSizes: Observable<ExtendedSizesStatus>
    val preferredSizeIndicatorStateObservable: Observable<PreferredSizeIndicatorState>

    /**
     * Emits only after both the product details and the user's saved size preferences have emitted
     * at least once, then again whenever either changes.
     */
    private val preferredSizeVariantObservable: Observable<PreferredSizeVariant> = Observable.combineLatest(
        domain.productDetailsObservable,
        sizePreferencesRepo.userSelectedSizePreferenceObservable,
        { productDetails: ProductDetails, sizePreferences: Set<UserSelectedSizePreference> ->
            Timber.d("SizeCarouselViewModel.isPreferredSizeSelected.combineLatest: ")
            PreferredSizeVariant(
                productDetails.findPreferredSizeVariant(
                    sizePreferences
                )
            )
        }
    )
        .subscribeOn(scheduler)

    init {
        this.sizeTitleStatusObservable = domain.currentVariantDataObservable
            .map(SizeCarouselViewModelSizeTitleStatusObservableClosure(shopConfig))
            .subscribeOn(scheduler)

        // The sizes, extended sizes and indicator streams all wait for a first emission from
        // product details, the current variant and the preferred variant before emitting anything.
        this.sizes = Observable.combineLatest(
            domain.productDetailsObservable,
            domain.currentVariantDataObservable,
            preferredSizeVariantObservable,
            SizeCarouselViewModelSizesClosure
        )
            .subscribeOn(scheduler)

        this.extendedSizes = Observable.combineLatest(
            domain.productDetailsObservable,
            domain.currentVariantDataObservable,
            preferredSizeVariantObservable,
            ({ productDetails, currentVariant, preferredSizeVariant ->
                Timber.d("SizeCarouselViewModel.extendedSizes.combineLatest: ")
                if (productDetails.hasExtendedSizes) {
                    val currentColorVariants = productDetails.variants
                        .filter { it.colorCode == currentVariant.colorCode }

                    val sizeVariants = productDetails.extendedSizes
                        .mapNotNull { extendedSize ->
                            val currentSizeCode = currentVariant.sizeCode
                                .removeSuffix(currentVariant.extendedSizeCode)
                            // Only variants of the current color are searched, so orderability
                            // reflects the color being viewed.
                            currentColorVariants
                                .firstOrNull { it.extendedSizeCode == extendedSize.code && it.sizeCode.contains(currentSizeCode) }
                        }

                    val res = productDetails.extendedSizes
                        .map { extendedSize ->
                            val infoStringResId = when (extendedSize.displayName) {
                                "SHORT" -> R.string.product_detail_extended_size_short_info
                                "TALL" -> R.string.product_detail_extended_size_tall_info
                                else -> null
                            }
                            val code = extendedSize.code
                            // Display names are shown in title case, so "TALL" becomes "Tall".
                            val title =
                                extendedSize.displayName.lowercase().replaceFirstChar { it.titlecase() }
                            // A matching variant's orderability wins; without one, the extended
                            // size's own flag is used.
                            val isOrderable =
                                sizeVariants.find { it.extendedSizeCode == extendedSize.code }?.isOrderable
                                    ?: extendedSize.isOrderable
                            val isSelected = extendedSize.code == currentVariant.extendedSizeCode
                            val isPreferred =
                                extendedSize.code == preferredSizeVariant.variant?.extendedSizeCode
                            SizeViewData.WithInfoHeader(
                                code,
                                title,
                                isOrderable,
                                isSelected,
                                isPreferred,
                                infoStringResId
                            )
                        }
                    // The list keeps the order of productDetails.extendedSizes and holds one entry
                    // per extended size, even when no variant of the current color matches it.
                    ExtendedSizesStatus.Available(res)
                } else ExtendedSizesStatus.None
            })
        )
            .subscribeOn(scheduler)

        this.preferredSizeIndicatorStateObservable = Observable.combineLatest(
            domain.productDetailsObservable,
            domain.currentVariantDataObservable,
            preferredSizeVariantObservable,
            sizePreferencesRepo.sizePreferenceOptions.toObservable(),
            { productDetails, currentVariant, preferredSizeVariant, sizePreferenceOptions ->
                if (preferredSizeVariant.variant?.sizeCode == currentVariant.sizeCode &&
                    preferredSizeVariant.variant?.extendedSizeCode == currentVariant.extendedSizeCode) {
                    PreferredSizeIndicatorState.Preferred
                } else {
                    // When the selection differs from the preferred variant, offer "set as
                    // preferred" only if the product's gender, product type and size type all
                    // appear in the size preference options; otherwise Invalid. A null
                    // sizePreferenceValues matches only options whose fields are null too.
                    PreferredSizeIndicatorState.SetAsPreferred.takeIf {
                        val currentGender = productDetails.sizePreferenceValues?.gender
                        val currentProductType = productDetails.sizePreferenceValues?.productType
                        val currentSizeType = productDetails.sizePreferenceValues?.sizeType
                        sizePreferenceOptions
                            .filter { it.gender == currentGender }
                            .flatMap { it.productTypes }
                            .filter { it.productType == currentProductType }
                            .flatMap { it.sizeTypes }
                            .takeIf {
                                // The takeIf yields null when no size type matches, which turns
                                // the outer takeIf false and falls through to Invalid.
                                it.any { it.sizeType == currentSizeType }
                            } != null
                    } ?: PreferredSizeIndicatorState.Invalid
                }
            }
        )
            .distinctUntilChanged()
            .subscribeOn(scheduler)
    }

    /**
     * Writes straight to the domain, which drives currentVariantDataObservable and so every stream
     * here.
     */
    fun selectExtendedSize(extendedSize: String) {
        domain.setExtendedSize(extendedSize)
    }

    fun selectSize(size: String) {
        domain.setSize(size)
    }

    /**
     * Takes only the first product details emission; the Single fails if the stream completes
     * without one, and an empty string stands in for a missing gender.
     */
    fun getPreferredSizeGroup(): Single<String> =
        domain.productDetailsObservable
            .map { productDetail ->
                productDetail.sizePreferenceValues?.gender ?: ""
            }
            .firstOrError()
            .subscribeOn(scheduler)

    fun setAsPreferred(): Completable = domain.saveCurrentPreferredSize().subscribeOn(scheduler)

    sealed interface SizeTitleStatus {
        data class Available(val displayName: String) : SizeTitleStatus

        object Unavailable : SizeTitleStatus
    }

    sealed interface ExtendedSizesStatus {
        data class Available(val extendedSizes: List<SizeViewData.WithInfoHeader>) :
            ExtendedSizesStatus

        object None : ExtendedSizesStatus
    }

    sealed interface PreferredSizeIndicatorState {
        object SetAsPreferred : PreferredSizeIndicatorState
        object Preferred : PreferredSizeIndicatorState
        object Invalid : PreferredSizeIndicatorState
    }

    @Suppress("UNCHECKED_CAST")
    class Factory internal constructor(private val domain: ProductDetailDataDomain) :
        ViewModelProvider.Factory {

        /**
         * Accepts SizeCarouselViewModel or any supertype of it; any other class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SizeCarouselViewModel::class.java)) {
                return SizeCarouselViewModel(domain) as T
            }
            throw IllegalArgumentException("SizeCarouselViewModel.Factory:" + modelClass.simpleName)
        }
    }
    /**
     * Wraps a nullable variant so "no preferred size" can still be emitted as a value through the
     * combined streams.
     */
    internal data class PreferredSizeVariant(
        val variant: Variant?,
    )
}
