package com.ua.rensatix.bag

import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemReposUi
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.MelvalorProvider
import com.ua.rensatix.common.data.sfmc.SFMCManager
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.firebase.data.GlobalMessage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import recipe.models.ImageContext
import recipe.models.ImageRequest.ImageRequestSpec
import timber.log.Timber

class CurrentBagFragmentViewModel(
    private val viewMetrics: ViewMetrics,
    private val scene7UrlBuilder: ImageRequestFactory = ShopApplication.applicationInstance.component()
        .provideScene7UrlBuilder(),
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    private val savedItemsRepos: SavedItemReposUi = ShopApplication.applicationInstance.component().provideSavedItemRepos(),
    private  val globalMessage: GlobalMessage? = ShopApplication.applicationInstance.component()
        .provideShopConfig().globalMessages?.currentMessage,
    private val sfmcManager: SFMCManager = ShopApplication.applicationInstance.component()
        .provideSFMCManager(),
    private val analyticsManagerImpl: AnalyticsManagerImpl = ShopApplication.applicationInstance.component()
        .provideAnalyticsManager(),
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val globalMessageSubject = PublishSubject.create<Banner>()
    val globalMessageObservable: Observable<Banner> = globalMessageSubject.subscribeOn(scheduler)
    private val basketItemsSubject = PublishSubject.create<List<BasketItems>>()
    val basketItemsObservable: Observable<List<BasketItems>> =
        basketItemsSubject.subscribeOn(scheduler)

    init {

        Timber.d("CurrentBagFragmentViewModel.init: ${viewMetrics}")

        // PublishSubject keeps no value, so this banner reaches only observers already subscribed;
        // in init there are none yet, and the banner is otherwise only shown as the first row of
        // the basket list.
        globalMessage?.toBanner()?.also {
            globalMessageSubject.onNext(it)
        }

        // Both pipelines drop repeated equal basket values, so analytics and the list only react
        // to real changes.
        compositeDisposable.add(basketRepos.basketDtoObservable
            .distinctUntilChanged()
            .map { BasketViewData(it.getOrNull()) }
            .doOnNext {
                // Analytics runs inside the stream; an error here ends this subscription, and the
                // error handler only logs it.
                analyticsManagerImpl.bagSummary(it)
            }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(
                { Timber.d("CurrentBagFragmentViewModel.analyticsManagerImpl: $it") },
                { Timber.d("CurrentBagFragmentViewModel.analyticsManagerImpl: ") }
            ))

        // A missing basket or a failed result maps to an empty list, so observers always get a
        // list, never null.
        compositeDisposable.add(basketRepos.basketDtoObservable
            .distinctUntilChanged()
            .map { basket ->
                basket.getOrNull()?.let { basketDTO ->

                    basketDTO.lineItems.map {
                        // No image context or no product asset leaves the image URI null rather
                        // than failing the row.
                        val scene7Request: ImageRequestSpec? =
                            viewMetrics.imageContext?.let { imageContext -> it.toScene(imageContext) }


                        val imageUri: String? = scene7Request?.let { request ->
                            scene7UrlBuilder.buildRecipe(request).url
                        }

                        when {
                            it.product.isEGiftCard -> {
                                EGiftCard(it, imageUri)
                            }
                            !it.isItemAvailable -> {
                                Unavailable(it, imageUri)
                            }
                            it.isDiscounted -> {
                                Discount(it, imageUri)
                            }
                            else -> {
                                Item(it, imageUri)
                            }
                        }
                    }.takeIf { it.isNotEmpty() }

                        ?.let {
                            when {
                                basketDTO.isBopis -> {
                                    return@let it + BopisFooter
                                }
                                else -> {
                                    return@let it
                                }
                            }
                        }
                        ?.let { items ->

                            val banner = globalMessage?.takeIf { items.isNotEmpty() }?.toBanner()


                            // The banner always goes before the items and the BOPIS footer, so it
                            // is the first row; with no banner the list is the items alone.
                            banner?.let { listOf(it) }?.plus(items) ?: items
                        }
                } ?: emptyList()
            }

            .subscribeOn(scheduler)
            .subscribe(
                {
                    Timber.d("CurrentBagFragmentViewModel.basketDtoObservable:${it}")

                    // The list subject keeps no value, so a subscriber that joins late waits for
                    // the next basket change.
                    basketItemsSubject.onNext(it)
                },
                CurrentBagFragmentViewModelClosure9
            ))
    }

    override fun onCleared() {
        // Disposing stops both basket subscriptions so they don't outlive the ViewModel.
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * The returned Completable is cold; nothing is removed until the caller subscribes.
     */
    fun remove(lineItemDTO: LineItemDTO) =
        basketRepos
            .removeFromBasket(
                BasketInput.Remove.Product(
                    lineItemDTO.id
                )
            )
            .subscribeOn(scheduler)
            .doOnSubscribe(CurrentBagFragmentViewModelRemoveClosure3(lineItemDTO))
            .doOnComplete {
                Timber.d("CurrentBagFragmentViewModel.remove: $lineItemDTO")
            }
            .doOnComplete {
                // Analytics is sent only after the removal completes; with no sale price the value
                // is 0.0.
                analyticsManagerImpl.removeFromCart(
                    lineItemDTO,
                    lineItemDTO.quantity,
                    lineItemDTO.product.prices.salePrices?.saleMax ?: 0.00
                )
            }
            .doOnError(CurrentBagFragmentViewModelRemoveClosure6(lineItemDTO))

    fun removeInvalidCoupons(invalidCouponIds: List<String>) =
        basketRepos
            .removePromotionsFromBasket(invalidCouponIds.map { BasketInput.Remove.Promotion(it) })
            .subscribeOn(scheduler)
            .doOnSubscribe(CurrentBagFragmentViewModelRemoveInvalidCouponsClosure3(invalidCouponIds))
            .doOnComplete {
                Timber.d("CurrentBagFragmentViewModel.removeInvalidCoupons: $invalidCouponIds")
            }
            .doOnError(CurrentBagFragmentViewModelRemoveInvalidCouponsClosure5(invalidCouponIds))

    /**
     * The product is added to saved items by variant id and removed from the basket by line-item
     * id in one call.
     */
    fun saveForLater(lineItemDTO: LineItemDTO) =
        savedItemsRepos
            .moveToSavedItems(lineItemDTO.product.variantId to BasketInput.Remove.Product(lineItemDTO.id))
            .subscribeOn(scheduler)
            .doOnSubscribe(CurrentBagFragmentViewModelSaveForLaterClosure2(lineItemDTO))
            .doOnComplete {
                Timber.d("CurrentBagFragmentViewModel.saveForLater: $lineItemDTO")
            }
            .doOnComplete {
                // Uses the SKU when present, else the variant id.
                MelvalorProvider.favorite(lineItemDTO.product.sku ?: lineItemDTO.product.variantId)
            }
            .doOnError(CurrentBagFragmentViewModelSaveForLaterClosure5(lineItemDTO))

    fun updateQuantity(itemId: String, quantity: Int): Completable {
        val b = basketRepos
            .updateBasket(BasketInput.Update.Product(itemId, quantity))
            .subscribeOn(scheduler)
        // The SFMC call is built here but runs only after the basket update completes, because of
        // andThen; if the update fails it never runs.
        val s = sfmcManager
            .saveCartStatusAttributes(false)
        // This log runs when the chain is built, not when the update happens.
        Timber.d("CurrentBagFragmentViewModel.updateQuantity." +
                "sfmcManager.saveCartStatusAttributes:")
        return b
            .andThen(s)
            .doOnSubscribe(CurrentBagFragmentViewModelUpdateQuantityClosure3(itemId, quantity))
            .doOnComplete {
                Timber.d("CurrentBagFragmentViewModel.updateQuantity: itemId:$itemId, quantity:$quantity")
            }
            .doOnError(CurrentBagFragmentViewModelUpdateQuantityClosure5(itemId, quantity))
    }


    // Returns null when the message or one of its icons is missing.
    private fun GlobalMessage.toBanner(): Banner? {

        return runCatching {
            requireNotNull(message)
            requireNotNull(iconAsset)
            requireNotNull(iconAssetAlternate)
            // Dark mode uses the alternate icon, which is why both icons must be present even
            // though only one is drawn.
            val icon = if (viewMetrics.isDarkMode) iconAssetAlternate else iconAsset
            Banner(
                message.trim(),
                viewMetrics.globalMessageIcon?.let { px ->
                    scene7UrlBuilder.buildRecipe(
                        ImageRequestSpec(
                            icon,
                            "default",
                            ImageContext(px).width.toInt(),
                            ImageContext(px).height.toInt(),
                            listOf(ImageOption.FormatOption.PngAlpha)
                        )
                    ).url
                }
            )
        }
            .onFailure {
                Timber.e(
                    it,
                    "GlobalMessage.toBanner:${this}"
                )
                // Only the requireNotNull failures are turned into a null banner; any other
                // exception, such as one from the URL builder, is rethrown out of the mapping.
                if (it !is IllegalArgumentException) {
                    throw it
                }

            }
            .getOrNull()
    }

    data class ViewMetrics(
        val imageContext: ImageContext?,
        val globalMessageIcon: Float?,
        val isDarkMode: Boolean
    )

    /**
     * Only the first product asset is used for the image; with no assets the result is null.
     */
    private fun LineItemDTO.toScene(imageContext: ImageContext): ImageRequestSpec? =
        product.assets.firstOrNull()?.let {
            val s7Request = ImageRequestSpec(
                it.assetName,
                it.recipeCode,
                imageContext.width.toInt(),
                imageContext.height.toInt()
            )
            s7Request
        }

    @Suppress("UNCHECKED_CAST")
    class Factory(private val viewMetrics: ViewMetrics) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this ViewModel type can be built; any other class throws.
            if (modelClass.isAssignableFrom(CurrentBagFragmentViewModel::class.java)) {
                return CurrentBagFragmentViewModel(viewMetrics) as T
            }
            throw IllegalArgumentException("CurrentBagFragmentViewModel.Factory:${modelClass.simpleName}")
        }
    }


}
