package com.ua.rensatix.pdp.data

import com.ua.zenvenix.ecomm.components.common.data.UserSelectedSizePreference
import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import com.ua.zenvenix.ecomm.models.GetProductInput
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.size.SizePreferencesRepo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

class ProductDetailDataDomainImpl(
    navArg: ProductDetailNavArg,
    productDetailsRepository: ProductDetailsRepository = ShopApplication.applicationInstance
        .component()
        .provideProductRepository(),
    private val sizePreferencesRepository: SizePreferencesRepo = ShopApplication.applicationInstance
        .component()
        .provideSizePreferencesRepository(),
    private val scheduler: Scheduler = Schedulers.computation(),
) : ProductDetailDataDomain {

    private val productDetailsSubject = BehaviorSubject.create<ProductDetails>()
    override val productDetailsObservable: Observable<ProductDetails> = productDetailsSubject.subscribeOn(scheduler)

    private val currentVariantDataSubject = BehaviorSubject.create<Variant>()
    override val currentVariantDataObservable: Observable<Variant> = currentVariantDataSubject.subscribeOn(scheduler)

    private val compositeDisposable = CompositeDisposable()

    init {
        Timber.d("ProductDetailDataDomainImpl.init: $navArg")
        val getProductInput = when (navArg) {
            is ProductDetailNavArg.StyleColorSizeCode -> GetProductInput.StyleCode(navArg.styleCode)
            is ProductDetailNavArg.UniversalProductCode -> GetProductInput.UpcCode(navArg.upcCode)
        }
        // Each product emission is paired, in order, with one size preference emission, so the
        // starting variant is always chosen using the preferences.
        productDetailsRepository.getProductDetails(getProductInput)
            .doOnNext {
                Timber.d("ProductDetailDataDomainImpl.init: $it")
                // Details are published before the zip so that observers get them even if no size
                // preference has been emitted yet.
                productDetailsSubject.onNext(it)
            }
            .zipWith(sizePreferencesRepository.userSelectedSizePreferenceObservable, ::Pair)
            .subscribeOn(scheduler)
            .subscribe({
                val productDetails = it.first
                val preferredSizes = it.second
                // Keep the current selection if it still exists, otherwise pick a starting variant
                // from the nav argument, the user's size preferences and orderability.
                val startingVariant = currentVariantDataSubject.value?.let { currentVariant ->
                    productDetails.variants.firstOrNull { variant ->
                        variant.colorCode == currentVariant.colorCode &&
                            variant.sizeCode == currentVariant.sizeCode &&
                            variant.extendedSizeCode == currentVariant.extendedSizeCode
                    }
                } ?: run {
                    // The color from the nav argument is kept only if that color has assets.
                    // Otherwise the first orderable color with assets is used. If neither exists,
                    // initColor is null and no color filter applies.
                    val initColor = when (navArg) {
                        is ProductDetailNavArg.StyleColorSizeCode -> navArg.colorCode
                        is ProductDetailNavArg.UniversalProductCode -> {
                            productDetails.variants.firstOrNull { it.upc == navArg.upcCode }?.colorCode
                        }
                    }.let { colorCode ->
                        if (colorCode == null || productDetails.colors.none { it.code == colorCode && it.assets.isNotEmpty() }) {
                            null
                        } else {
                            colorCode
                        }
                    }.let { colorCode ->
                        colorCode ?: productDetails.colors.firstOrNull { it.isOrderable && it.assets.isNotEmpty() }?.code
                    }
                    ((navArg as? ProductDetailNavArg.StyleColorSizeCode)?.sizeCode?.let { sizeCode ->
                        productDetails.variants.firstOrNull {
                            (initColor == null || it.colorCode == initColor) &&
                                it.sizeCode == sizeCode &&
                                it.isOrderable
                        }
                    } ?: productDetails.findPreferredSizeVariant(preferredSizes, initColor)
                        ?: productDetails.variants.firstOrNull { (initColor == null || initColor == it.colorCode) && it.isOrderable }
                        ?: productDetails.variants.firstOrNull { initColor == null || initColor == it.colorCode })
                }
                // If the product has no matching variant, the current variant is left unchanged
                // and nothing is emitted.
                startingVariant?.let {
                    currentVariantDataSubject.onNext(it)
                }
            }, {
                Timber.e(it, "ProductDetailDataDomainImpl.init: ")
            }, {
                Timber.w("ProductDetailDataDomainImpl.init: ")
            }, compositeDisposable)
    }

    private fun getSizeAndExtendedSizePreference(): Single<Pair<UserSelectedSizePreference, UserSelectedSizePreference?>> {
        // This takes the latest cached product details and current variant. It waits until both
        // subjects have emitted once.
        return Single.zip(productDetailsObservable.firstOrError(), currentVariantDataObservable.firstOrError()) { productDetails, currentVariant ->
            val currentSize = productDetails.sizes.firstOrNull {
                it.code == currentVariant.sizeCode
            }?.let { size ->
                if (productDetails.sizePreferenceValues?.productType == "Footwear") {
                    size.code
                } else {
                    size.displayName
                }
            }.orEmpty()
            UserSelectedSizePreference(
                gender = productDetails.sizePreferenceValues?.gender.orEmpty(),
                productType = productDetails.sizePreferenceValues?.productType.orEmpty(),
                sizeType = productDetails.sizePreferenceValues?.sizeType.orEmpty(),
                currentSize,
            ) to currentVariant.extendedSizeCode.takeIf { it.isNotBlank() }?.let { extendedSize ->
                UserSelectedSizePreference(
                    gender = productDetails.sizePreferenceValues?.gender.orEmpty(),
                    productType = productDetails.sizePreferenceValues?.productType.orEmpty(),
                    sizeType = "SizeExtension",
                    extendedSize,
                )
            }
        }
    }

    /**
     * This reads one snapshot of the details and the current variant, then emits at most one
     * replacement variant.
     */
    private fun updateVariantWhere(matcher: (Variant, Variant) -> Boolean) {
        Observable
            .combineLatest(productDetailsObservable, currentVariantDataSubject, ProductDetailDataDomainImplUpdateVariantWhereClosure(matcher))
            .firstOrError()
            .observeOn(scheduler)
            .doOnSubscribe(ProductDetailDataDomainImplUpdateVariantWhereClosure2)
            .subscribe({
                Timber.d("ProductDetailDataDomainImpl.updateVariantWhere: $it")
                currentVariantDataSubject.onNext(it)
            }, ProductDetailDataDomainImplUpdateVariantWhereClosure4, compositeDisposable)
    }

    override fun clear() {
        // Pending subscriptions, including the initial product load, are disposed. The composite
        // can still accept new subscriptions afterwards.
        compositeDisposable.clear()
    }

    override fun mergeCurrentPreferredSize(): Completable {
        return getSizeAndExtendedSizePreference()
            .flatMapCompletable { sizeAndExtendedSizeComposite ->
                val (size, extendedSize) = sizeAndExtendedSizeComposite
                val extendedSizeCompletable = extendedSize.run {
                    // With no extended size, only the base size preference is written.
                    this ?: return@run Completable.complete()
                    // A null result from the repository is treated as nothing to do.
                    sizePreferencesRepository.updateSizePreferenceSelection(this) ?: Completable.complete()
                }
                // The base size is written first. The extended size is written only after that
                // completes, and it is skipped if the base write fails.
                sizePreferencesRepository.updateSizePreferenceSelection(size)
                    .andThen(
                        extendedSizeCompletable,
                    )
            }.subscribeOn(scheduler)
    }

    override fun saveCurrentPreferredSize(): Completable {
        return getSizeAndExtendedSizePreference()
            .flatMapCompletable { sizeAndExtendedSizeComposite ->
                val (size, extendedSize) = sizeAndExtendedSizeComposite
                val extendedSizeCompletable = extendedSize.run {
                    this ?: return@run Completable.complete()
                    sizePreferencesRepository.saveSizePreference(this) ?: Completable.complete()
                }
                // This uses the same ordering as the merge: the base size is saved before the
                // extended size.
                sizePreferencesRepository.saveSizePreference(size)
                    .andThen(
                        extendedSizeCompletable,
                    )
            }
            .subscribeOn(scheduler)
    }

    override fun setColor(color: String) {
        Timber.d("ProductDetailDataDomainImpl.setColor: $color")
        // Changing the color keeps the current size and extended size, and only a variant matching
        // all three is selected.
        updateVariantWhere { currentVariant, newVariant ->
            newVariant.colorCode == color &&
                newVariant.sizeCode == currentVariant.sizeCode &&
                newVariant.extendedSizeCode == currentVariant.extendedSizeCode
        }
    }

    override fun setExtendedSize(extendedSize: String) {
        Timber.d("ProductDetailDataDomainImpl.setExtendedSize: $extendedSize")
        updateVariantWhere(ProductDetailDataDomainImplSetExtendedSizeClosure(extendedSize))
    }

    override fun setSize(size: String) {
        Timber.d("ProductDetailDataDomainImpl.setSize: $size")
        updateVariantWhere(ProductDetailDataDomainImplSetSizeClosure(size))
    }
}
