package com.ua.rensatix.pdp.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemReposUi
import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.product.OutfitDTO
import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.MelvalorProvider
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import com.ua.rensatix.pdp.data.ProductDetailDataDomain
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.min
import timber.log.Timber

class ProductDetailsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val domain: ProductDetailDataDomain,
    private val customerRepos: CustomerRepos = CustomerRepositoryProvider.getInstance(),
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    private val savedItemReposUi: SavedItemReposUi = ShopApplication.applicationInstance.component()
        .provideSavedItemReposUi(),
    private val scheduler: Scheduler = Schedulers.computation(),
    private val uacapi: Uacapi = ShopApplication.applicationInstance.component()
        .provideUacapi()
) : ViewModel() {

    private val isSavedItemSubject: Subject<Boolean> = BehaviorSubject.create<Boolean>()
    /**
     * A BehaviorSubject replays the latest saved flag to new observers, and distinctUntilChanged
     * suppresses repeats, such as the optimistic value followed by the same value on variant
     * re-emission.
     */
    val isSavedItemObservable: Observable<Boolean> = isSavedItemSubject
        .subscribeOn(scheduler)
        .distinctUntilChanged()

    /**
     * Starts as Unknown so observers always get a state before the product data loads.
     */
    private val addToBagStateSubject: Subject<AddToBagViewData> =
        BehaviorSubject.createDefault<AddToBagViewData>(AddToBagViewData.Unknown)
    val addToBagStateObservable: Observable<AddToBagViewData> = addToBagStateSubject
        .subscribeOn(scheduler)
        .distinctUntilChanged()

    private val shareUrlSubject =
        BehaviorSubject.create<String>()
    val shareUrlObservable: Observable<String> = shareUrlSubject
        .subscribeOn(scheduler)

    private val compositeDisposable = CompositeDisposable()
    private var currentVariant: Variant? = null

    private val availableOutfitSubject: Subject<List<OutfitDTO>> =
        BehaviorSubject.create<List<OutfitDTO>>()
    val stoVisibilityObservable: Observable<Boolean> = availableOutfitSubject
        .map(ProductDetailsViewModelStoVisibilityObservableClosure)
        .subscribeOn(scheduler)

    private val hasSTOVariantSubject = BehaviorSubject.create<Boolean>()
    /**
     * This emits only the first value, so it waits until the outfit pipeline first combines all
     * three sources. It fails if the subject completes without a value.
     */
    val hasSTOVariantSingle: Single<Boolean> = hasSTOVariantSubject
        .firstOrError()
        .subscribeOn(scheduler)

    /**
     * Kept in SavedStateHandle under "delta", so it survives process death. It defaults to 0 when
     * unset.
     */
    var toolbarOpacity: Float
        get() = savedStateHandle.get<Float?>("delta") ?: 0f
        set(value) {
            savedStateHandle["delta"] = value
        }

    fun getAvailableOutfitsSingle() = availableOutfitSubject
        .firstOrError()
        .subscribeOn(scheduler)

    var shouldAnimateSTO: Boolean = true

    init {
        compositeDisposable.add(
            Observable.combineLatest(
                domain.productDetailsObservable,
                domain.currentVariantDataObservable
            ) { productDetails, currentVariant ->
                shareUrl(currentVariant, productDetails)
            }
                .subscribeOn(scheduler)
                .subscribe({ url ->
                    Timber.d("ProductDetailsViewModel.shareUrl: $url")
                    shareUrlSubject.onNext(url)
                }, ProductDetailsViewModelClosure3)
        )
        // This chain registers itself with compositeDisposable through the subscribe overload, so
        // it is disposed in onCleared.
        Observable.combineLatest(
            domain
                .currentVariantDataObservable
                .doOnNext { variant ->
                    currentVariant = variant
                    // Saved state is read synchronously on every variant change, so switching size
                    // or colour refreshes the heart before any toggle.
                    savedItemReposUi.isSaved(variant.id).also { isSaved ->
                        Timber.d("ProductDetailsViewModel.domain.currentVariantDataObservable: isSaved:$isSaved")
                        isSavedItemSubject.onNext(isSaved)
                    }
                    // This side effect sits inside doOnNext, so it fires once per emitted variant,
                    // even if that variant repeats.
                    MelvalorProvider.viewItemDetail(variant.sku)
                },
            domain.productDetailsObservable,
            customerRepos.customerObservable
        ) { variant, productDetails, customer ->
            Timber.d("ProductDetailsViewModel.domain.productDetailsObservable: $productDetails")
            when {
                // Order matters. A loyalty-exclusive variant shows the early-access modal to
                // non-enrolled customers even when it is orderable or pre-orderable.
                variant.isLoyaltyExclusive && !customer.isLoyaltyEnrolled() ->
                    AddToBagViewData.EarlyAccessModal(customer.isGuest())
                variant.isPreOrderable -> AddToBagViewData.PreOrderAvailable
                variant.isOrderable -> AddToBagViewData.Available
                variant.isComingSoon -> AddToBagViewData.Unavailable(
                    com.ua.zenvenix.ecomm.components.R.string.product_detail_coming_soon
                )
                else -> AddToBagViewData.Unavailable(
                    productDetails.variants.filter {
                        // Other sizes of the same colour decide the message. If any of them is
                        // orderable, the size-specific text is shown, otherwise the generic
                        // not-available text.
                        it.colorCode == variant.colorCode
                    }.run {
                        when {
                            // another size in the same color can still be ordered
                            isNotEmpty() && any { it.isOrderable } ->
                                R.string.product_detail_size_not_available
                            else -> com.ua.zenvenix.ecomm.components.R.string.product_detail_not_available
                        }
                    }
                )
            }
        }
            .subscribeOn(scheduler)
            .subscribe({
                Timber.d("ProductDetailsViewModel.init: $it")
                addToBagStateSubject.onNext(it)
            }, ProductDetailsViewModelClosure8, {
                Timber.w("ProductDetailsViewModel.init:")
            }, compositeDisposable)

        val recommendedOutfits = domain
            .productDetailsObservable
            .map(ProductDetailsViewModelRecommendedStyleCodesObservableClosure)
            .distinctUntilChanged()

        val orderableStyleCodesObservable = domain
            .productDetailsObservable
            .map(ProductDetailsViewModelOrderableStyleCodesObservableClosure)
            .flatMapSingle(ProductDetailsViewModelOrderableStyleCodesObservableClosure2(uacapi))
            .map(ProductDetailsViewModelOrderableStyleCodesObservableClosure3)
            .distinctUntilChanged()

        val selectedColorObservable = domain
            .currentVariantDataObservable
            .map(ProductDetailsViewModelSamIoReactivexRxjava3FunctionsFunctionClosure0(Variant::colorCode))

        Observable.combineLatest(
            selectedColorObservable,
            recommendedOutfits,
            orderableStyleCodesObservable
        ) { selectedColor: String, recommended: Map<String, List<OutfitDTO>>, orderableStyleCodes: List<String> ->
            hasSTOVariantSubject.onNext(
                recommended.isNotEmpty()
            )

            // Only the selected colour's outfits are kept, and only those whose style code is in
            // the orderable list. A colour with no entry yields an empty list, not an error.
            recommended[selectedColor].orEmpty().filter { orderableStyleCodes.contains(it.styleCode) }

        }
            .subscribeOn(scheduler)
            .subscribe({
                Timber.d("ProductDetailsViewModel.init:availableOutfitSubject : $it")
                availableOutfitSubject.onNext(it)
            }, ProductDetailsViewModelClosure13, {
                Timber.w("ProductDetailsViewModel.init:")
            }, compositeDisposable)
    }

    private fun Customer.isLoyaltyEnrolled(): Boolean = orNull?.isLoyaltyEnrolled ?: false
    private fun Customer.isGuest(): Boolean = orNull?.isGuest ?: true

    fun addToBag() {
        (currentVariant?.id?.let { BasketInput.Add.Product(it) }
            ?.let {
                basketRepos.addToBasket(it)
            }
            ?.subscribeOn(scheduler)
            ?.doOnSuccess {
                currentVariant?.let { variant ->
                    MelvalorProvider.addToCart(
                        variant.sku,
                        1,
                        min(variant.salePrice, variant.listPrice)
                    )
                }
            }
            ?.flatMapCompletable {
                // The result of merging the preferred size is discarded. Only its success or
                // failure affects the add-to-bag outcome.
                domain.mergeCurrentPreferredSize().doOnError(ProductDetailsViewModelAddToBagClosure4x1)
            }
            ?.doOnSubscribe {
                Timber.d("ProductDetailsViewModel.addToBag: ${currentVariant?.id}")
            }
            ?.doOnSubscribe {
                addToBagStateSubject.onNext(AddToBagViewData.AddingToBag)
            }
            ?: Completable
                .error(Throwable("ProductDetailsViewModel.addToBag: "))
                .also { addToBagStateSubject.onNext(AddToBagViewData.AddToBagError) })
            .subscribe({
                Timber.d("ProductDetailsViewModel.addToBag: ${currentVariant?.id}")
                addToBagStateSubject.onNext(AddToBagViewData.AddToBagComplete)
                val availabilityState =
                    if (currentVariant?.isPreOrderable == true) AddToBagViewData.PreOrderAvailable
                    else AddToBagViewData.Available
                // After 2 seconds the button returns from the complete or error state to an
                // orderable state. The delay is not tracked by compositeDisposable, so it can
                // still fire after onCleared.
                scheduler.scheduleDirect(
                    {
                        addToBagStateSubject.onNext(availabilityState)
                    },
                    2L,
                    TimeUnit.SECONDS
                )
            }, {
                Timber.e(it, "ProductDetailsViewModel.addToBag: ")
                addToBagStateSubject.onNext(AddToBagViewData.AddToBagError)
                val availabilityState =
                    if (currentVariant?.isPreOrderable == true) AddToBagViewData.PreOrderAvailable
                    else AddToBagViewData.Available
                scheduler.scheduleDirect(
                    {
                        addToBagStateSubject.onNext(availabilityState)
                    },
                    2L,
                    TimeUnit.SECONDS
                )
            }, compositeDisposable)
    }

    @Throws(IOException::class)
    private fun shareUrl(
        variant: Variant,
        productDetails: ProductDetails
    ): String {
        // A missing or blank UPC gives an empty string instead of a URL.
        return variant.upc
            ?.takeIf {
                it.isNotBlank()
            }
            ?.let { upc ->
                buildString {
                    append("https://www.shop.example/en-us/p/")
                    // The slug is the lowercased name split on single spaces, with everything but
                    // letters, digits and '-' removed, and empty pieces dropped. For example,
                    // "Men's UA Tech 2.0 Tee" becomes "mens-ua-tech-20-tee".
                    append(
                        productDetails.name
                            .lowercase()
                            .split(" ")
                            .map {
                                it.filter { char ->
                                    char.isLetterOrDigit() || char == '-'
                                }
                            }
                            .filter { e ->
                                e.isNotBlank()
                            }
                            .joinToString("-")
                    )
                    append("/")
                    append(upc)
                    append(".html")
                }
            }
            ?: ""
    }

    fun toggleSavedItem(checked: Boolean): Completable {
        Timber.d("ProductDetailsViewModel.toggleSavedItem: $checked")
        return when (checked) {
            true -> currentVariant
                ?.id
                ?.let(savedItemReposUi::addToSavedItems)
                ?.subscribeOn(scheduler)
                ?.doOnSubscribe {
                    Timber.d("ProductDetailsViewModel.toggleSavedItem.add: ${currentVariant?.id}")
                }
                // optimistic update, reverted on error
                ?.doOnSubscribe {
                    // The optimistic update happens on subscribe, so nothing changes until the
                    // caller subscribes to the returned Completable.
                    isSavedItemSubject.onNext(true)
                }
                ?.doOnError {
                    isSavedItemSubject.onNext(false)
                }
                ?.doOnError(ProductDetailsViewModelToggleSavedItemClosure5)
                ?.doOnComplete {
                    Timber.d("ProductDetailsViewModel.toggleSavedItem.add: ${currentVariant?.id}")
                }
                ?.doOnComplete {
                    currentVariant?.sku?.let(MelvalorProvider::favorite)
                }
                ?: Completable
                    .error(Throwable("ProductDetailsViewModel.toggleSavedItem.add: ${currentVariant?.id}"))
                    .subscribeOn(scheduler)
                    .also {
                        isSavedItemSubject.onNext(false)
                    }


            else -> currentVariant
                ?.id
                ?.takeIf {
                    // Removal is skipped when the item is not saved, and the fallback error branch
                    // below then emits false.
                    savedItemReposUi.isSaved(it)
                }
                ?.let(savedItemReposUi::removeFromSavedItems)
                ?.subscribeOn(scheduler)
                ?.doOnSubscribe {
                    Timber.d("ProductDetailsViewModel.toggleSavedItem.remove: ${currentVariant?.id}")
                }
                // optimistic update, reverted on error
                ?.doOnSubscribe {
                    isSavedItemSubject.onNext(false)
                }
                ?.doOnError {
                    isSavedItemSubject.onNext(true)
                }
                ?.doOnError {
                    Timber.e(it, "ProductDetailsViewModel.toggleSavedItem.remove: ${currentVariant?.id}")
                }
                ?.doOnComplete {
                    Timber.d("ProductDetailsViewModel.toggleSavedItem.remove: ${currentVariant?.id}")
                }
                ?: Completable
                    .error(Throwable("ProductDetailsViewModel.toggleSavedItem.remove: ${currentVariant?.id}"))
                    .subscribeOn(scheduler)
                    .also {
                        isSavedItemSubject.onNext(false)
                    }
        }
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    companion object

    class Factory(
        private val domain: ProductDetailDataDomain
    ): ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Any class that ProductDetailsViewModel is not assignable to is rejected. The
            // unchecked cast below relies on this check.
            if(!modelClass.isAssignableFrom(ProductDetailsViewModel::class.java)) {
                throw IllegalArgumentException("ProductDetailsViewModel.Factory:"
                        + modelClass.simpleName)
            }

            // The other dependencies use their default providers, and only the saved state and
            // domain come from here.
            return ProductDetailsViewModel(
                extras.createSavedStateHandle(),
                domain
            ) as T
        }
    }
}
