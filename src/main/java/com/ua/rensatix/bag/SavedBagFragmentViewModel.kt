package com.ua.rensatix.bag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import androidx.paging.map
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageUrlBuilder
import com.shop.scene7.ImageRequestFactory
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.MelvalorProvider
import com.ua.rensatix.savedItems.SavedItemsRepos
import recipe.models.ImageContext
import recipe.models.ImageRequest.ImageRequestSpec
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.math.min
import timber.log.Timber

class SavedBagFragmentViewModel(
    internal val viewMetrics: CurrentBagViewModel.ViewMetrics,
    internal val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(),
    private val savedItemRepos: SavedItemsRepos = ShopApplication.applicationInstance.component().provideSavedItemRepos(),
    internal val analyticsManagerImpl: AnalyticsManagerImpl = ShopApplication.applicationInstance.component().provideAnalyticsManager(),
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {
    class Factory(private val viewMetrics: CurrentBagViewModel.ViewMetrics) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any class that SavedBagFragmentViewModel can be assigned to is accepted; other
            // classes throw.
            if (!modelClass.isAssignableFrom(SavedBagFragmentViewModel::class.java)) {
                throw IllegalArgumentException("SavedBagFragmentViewModel.Factory:${modelClass.simpleName}")
            }
            // Only the view metrics are passed; every other dependency uses its default.
            return SavedBagFragmentViewModel(viewMetrics) as T
        }
    }
    private val compositeDisposable = CompositeDisposable()

    private val savedItemsErrorSubject: PublishSubject<SavedItemsErrorViewData> = PublishSubject.create()
    /**
     * The errors and the bag's list are PublishSubjects, so a subscriber gets only values emitted after it subscribes.
     */
    val savedItemsErrorObservable: Observable<SavedItemsErrorViewData> = savedItemsErrorSubject.subscribeOn(scheduler)

    // the latest page, for the screen that subscribes after init's subscription got the pager's page
    private val savedItemsPagingSubject: BehaviorSubject<PagingData<SavedItems>> = BehaviorSubject.create()
    val savedItemsPagingObservable: Observable<PagingData<SavedItems>> = savedItemsPagingSubject.subscribeOn(scheduler)

    private val savedItemsInBagSubject: PublishSubject<List<SavedItems>> = PublishSubject.create()
    val savedItemsInBagObservable: Observable<List<SavedItems>> = savedItemsInBagSubject.subscribeOn(scheduler)

    internal fun toAsset(savedItem: SavedItemDTO, imageContext: ImageContext): ImageRequestSpec? = savedItem.toAsset(imageContext)

    private fun SavedItemDTO.toAsset(imageContext: ImageContext): ImageRequestSpec? {
        // Only the first asset of the first colour is used for the image.
        val imageAsset: AssetDTO? = product.colors.firstOrNull()?.assets?.firstOrNull()
        return imageAsset?.let {
            ImageRequestSpec(
                imageAsset.assetName,
                imageAsset.recipeCode,
                imageContext.width.toInt(),
                imageContext.height.toInt(),
                listOf(ImageOption.FormatOption.Jpeg)
            )
        }
    }

    init {
        Timber.d("SavedBagFragmentViewModel.init: $viewMetrics")
        compositeDisposable.add(
            savedItemRepos.getFirstTenSavedItemsObservable().observeOn(scheduler)
                .doOnError { error ->
                    Timber.e(error, "SavedBagFragmentViewModel.firstTenSavedItemsObservable:")
                }
                .doOnEach {
                    Timber.w("SavedBagFragmentViewModel.firstTenSavedItemsObservable: Loading")
                }
                .map { pagingData ->
                    pagingData.orEmpty().map<SavedItemDTO, SavedItems> { savedItem ->
                        val styleId = savedItem.product.colors.firstOrNull()
                        // The safe calls after the null check are redundant; the item is reported
                        // when it has no colour or its first colour has no first variant, and a
                        // null style code is reported as an empty string.
                        val hasAsset = styleId?.variants != null && styleId?.variants?.firstOrNull() != null
                        if (styleId == null || !hasAsset) {
                            // Reporting does not drop the item: it is still mapped below, just
                            // possibly without an image.
                            analyticsManagerImpl.savedItemDataIssue(savedItem.product.styleCode ?: "")
                        }
                        // Null when the view metrics carry no image context or the item has no
                        // first asset, in which case the item is shown with a null URL.
                        val scene7ImageRequest: ImageUrlBuilder? =
                            viewMetrics.imageContext?.let { imageContext ->
                                savedItem.toAsset(imageContext)?.let { imageRequestSpec ->
                                    scene7UrlBuilder.buildRecipe(imageRequestSpec)
                                }
                            }

                        val imgUrlTemplate: String? = scene7ImageRequest?.url
                        // Only the exact type string "MasterProduct" selects MasterProduct; any
                        // other or null type falls back to VariantProduct.
                        val masterProduct: SavedItemDTO? = if ("MasterProduct" == savedItem.type) savedItem else null
                        val finalProduct: Product = masterProduct?.let {
                            MasterProduct(it)
                        } ?: VariantProduct(savedItem)

                        // Order matters: an unavailable item is shown as unavailable even when it
                        // is also on sale, and only available items can be a discount.
                        when {
                            !savedItem.product.isAvailable() -> {
                                SavedUnavailable(product = finalProduct, scene7Url = imgUrlTemplate)
                            }
                            savedItem.product.isOnSale -> {
                                SavedDiscount(product = finalProduct, scene7Url = imgUrlTemplate)
                            }
                            else -> {
                                SavedItem(product = finalProduct, scene7Url = imgUrlTemplate)
                            }
                        }
                    }
                }
                .subscribeOn(scheduler)
                .subscribe({ pagingData ->
                    Timber.d("SavedBagFragmentViewModel.firstTenSavedItemsObservable: size:${pagingData.size} data: ${pagingData}")
                    // Only items that can still be bought go to the bag list
                    savedItemsInBagSubject.onNext(pagingData.filter { it is SavedItem || it is SavedDiscount })
                }, { error ->
                    Timber.e(error, "SavedBagFragmentViewModel.firstTenSavedItemsObservable: ")
                })
        )
        compositeDisposable.add(
            savedItemRepos.getPagingObservable().observeOn(scheduler)
                .doOnError { error ->
                    Timber.e(error, "SavedBagFragmentViewModel.Pager:")
                }
                .doOnEach {
                    Timber.w("SavedBagFragmentViewModel.Pager: Loading")
                }
                .map { savedItemData ->
                    savedItemData.map(SavedBagFragmentViewModelPagedViewDataClosure9x1(this))
                }
                .subscribeOn(scheduler)
                .subscribe({ savedItemsPagingData ->
                    Timber.d("SavedBagFragmentViewModel.savedItemsObservable: $savedItemsPagingData.")
                    savedItemsPagingSubject.onNext(savedItemsPagingData)
                }, { error ->
                    Timber.e(error, "SavedBagFragmentViewModel.savedItemsObservable: ")
                })
    )
        compositeDisposable.add(
            savedItemRepos.getPagingErrorObservable()
                .subscribeOn(scheduler)
                .subscribe({ error ->
                    Timber.d(error, "SavedBagFragmentViewModel.savedItemRepos.pagingErrorObservable:")
                    // Each repository paging error becomes the same ReposErrorViewData, so
                    // observers cannot tell errors apart.
                    savedItemsErrorSubject.onNext(ReposErrorViewData)
                }, { error ->
                    Timber.e(error, "SavedBagFragmentViewModel.savedItemRepos.pagingErrorObservable: ")
                })
        )
    }

    /**
     * Disposing stops all three repository subscriptions so they no longer push into the subjects
     * after the view model is gone.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun moveToBasket(savedItemDTO: SavedItemDTO): Completable {
        val productId = savedItemDTO.product.id
        // When the product id is null, or the repository returns no Completable, the caller gets
        // an error Completable instead of a null.
        val disposable: Completable? = productId?.let {
            val basketProduct: BasketInput.Add.Product = BasketInput.Add.Product(productId, savedItemDTO.quantity)
            savedItemRepos.moveToBasket(basketProduct)
                ?.subscribeOn(scheduler)
                ?.doOnSubscribe(SavedBagFragmentViewModelMoveToBasketClosure3(savedItemDTO))
                ?.doOnComplete {
                    Timber.d("SavedBagFragmentViewModel.moveToBasket: $savedItemDTO")
                }
                ?.doOnComplete {
                    // Tracking happens only after the move completes and only when a requested SKU
                    // is present.
                    savedItemDTO.product.requestedSku?.let {
                        val prices = savedItemDTO.product.prices
                        // A missing list or sale minimum is replaced by the other one, so the
                        // reported price is 0.0 only when both are absent, for example a list
                        // minimum of 50.0 with no sale prices gives 50.0.
                        val listMin = prices?.listPrices?.listMin
                        val saleMin = prices?.salePrices?.saleMin
                        val priceMin = min(listMin ?: saleMin ?: 0.0, saleMin ?: listMin ?: 0.0)
                        // Tracking always reports a quantity of 1, whatever quantity was moved to
                        // the basket.
                        MelvalorProvider.addToCart(savedItemDTO.product.requestedSku ?: it, 1, priceMin)
                    }
                }
                ?.doOnError(SavedBagFragmentViewModelMoveToBasketClosure6(savedItemDTO))
        }
        // This message is shared with remove, so the log text says remove even for a failed move.
        return disposable ?: Completable.error(Throwable("Trying to remove a null productId from $savedItemDTO"))
    }

    fun remove(savedItemDTO: SavedItemDTO): Completable {
        // Without a product id nothing is sent to the repository and the returned Completable
        // fails at once.
        return savedItemDTO.product.id?.let {
            remove(it)
                .doOnSubscribe(SavedBagFragmentViewModelRemoveClosure2(savedItemDTO))
                .doOnError(SavedBagFragmentViewModelRemoveClosure3(savedItemDTO))
                .doOnComplete {
                    Timber.d("SavedBagFragmentViewModel.remove: $savedItemDTO")
                }
        } ?: Completable.error(Throwable("Trying to remove a null productId from $savedItemDTO"))
    }

    /**
     * The work is subscribed on the view model's scheduler, and nothing happens until the caller
     * subscribes.
     */
    fun remove(itemId: String): Completable {
        return savedItemRepos.removeFromSavedItems(itemId)
            .subscribeOn(scheduler)
            .doOnSubscribe(SavedBagFragmentViewModelRemoveClosure5(itemId))
            .doOnComplete {
                Timber.d("SavedBagFragmentViewModel.remove: itemId:$itemId")
            }
            .doOnError(SavedBagFragmentViewModelRemoveClosure7(itemId))
    }
}
