package com.ua.rensatix.bag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.shop.scene7.ImageOption.FormatOption
import com.shop.scene7.ImageRequestFactory
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemReposUi
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.MelvalorProvider
import com.ua.rensatix.common.data.sfmc.SFMCManager
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.firebase.data.GlobalMessage
import recipe.models.ImageContext
import recipe.models.ImageRequest.ImageRequestSpec
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

class CurrentBagViewModel constructor(
  private val viewMetrics: ViewMetrics,
  private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(),
  private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
  private val savedItemsRepos: SavedItemReposUi = ShopApplication.getApplicationInstance()
    .component()
    .provideSavedItemRepos(),
  private val globalMessage: GlobalMessage? = ShopApplication.getApplicationInstance()
    .component().provideShopConfig().globalMessages?.currentMessage,
  private val sfmcManager: SFMCManager = ShopApplication.getApplicationInstance().component()
    .provideSFMCManager(),
  private val analyticsManagerImpl: AnalyticsManagerImpl = ShopApplication.getApplicationInstance()
    .component().provideAnalyticsManager(),
  customerRepos: CustomerRepos = ShopApplication.getApplicationInstance().component()
    .provideCustomerRepository(),
  private val scheduler: Scheduler = Schedulers.computation(),
) : ViewModel() {

  private val compositeDisposable = CompositeDisposable()

  private val basketItemsSubject = BehaviorSubject.create<List<BasketItems>>()
  val basketItemsObservable: Observable<List<BasketItems>> =
    basketItemsSubject.subscribeOn(scheduler)

  private val cartStateSubject = BehaviorSubject.create<CartState>()
  val cartStateObservable: Observable<CartState> = cartStateSubject
    .subscribeOn(scheduler)

  /**
   * Starts at Show so the dialog state is defined before any user action.
   */
  private val cartDialogStateSubject: BehaviorSubject<CartDialogState> = BehaviorSubject.createDefault(Show)
  private val itemOutOfStockSubject = BehaviorSubject.create<Boolean>()
  /**
   * Emits only when both the stock flag and the dialog state have a value; the dialog state starts
   * at Show, so the first stock flag is enough to pass combineLatest.
   */
  val itemOutOfStockObservable: Observable<Boolean> = Observable
    .combineLatest(itemOutOfStockSubject, cartDialogStateSubject,
      CurrentBagViewModelItemOutOfStockObservableClosure)
    .filter(CurrentBagViewModelItemOutOfStockObservableClosure2)
    .subscribeOn(scheduler)

  init {
    Timber.d("CurrentBagViewModel.init: $viewMetrics")
    // Only CustomerDTO emissions pass, so the cart state and the item list stay silent until a
    // customer is known.
    val customerObservable = customerRepos.customerObservable
      .ofType(CustomerDTO::class.java)

    // Combine the basket items with the customer into the cart state
    compositeDisposable.add(
      Observable
        .combineLatest(
          basketItemsObservable.distinctUntilChanged(),
          customerObservable,
          CurrentBagViewModelClosure
        )
        .map(CurrentBagViewModelClosure2)
        .subscribeOn(scheduler)
        .observeOn(scheduler)
        .subscribe({
          Timber.d("CurrentBagViewModel.cartStateSubject: $it")
          cartStateSubject.onNext(it)
        }, CurrentBagViewModelClosure4)
    )

    compositeDisposable.add(basketRepos.basketDtoObservable
      .distinctUntilChanged()
      .map(CurrentBagViewModelClosure6)
      .doOnNext(analyticsManagerImpl::bagSummary)
      .subscribeOn(scheduler)
      .observeOn(scheduler)
      .subscribe(CurrentBagViewModelClosure8, CurrentBagViewModelClosure9)
    )

    Observable.combineLatest(
      customerObservable,
      basketRepos.basketDtoObservable.distinctUntilChanged(),
      BiFunction<CustomerDTO, BasketSession, List<BasketItems>> { customer, basketSession ->

        val basketDTO = basketSession.orNull
        // An empty session yields an empty list, so no sign-in prompt or banner is shown even for
        // a guest.
        basketDTO
          ?.let { basket ->
            val lineItems = basket.lineItems
              .map { lineItem ->
                val imageContext = viewMetrics.imageContext

                // Without an image context or a first product asset, no URL is built and the row
                // gets a null image.
                val imageRequestSpec = imageContext?.let { lineItem.toAsset(it) }

                val imageRequest = imageRequestSpec?.let { scene7UrlBuilder.buildRecipe(it) }

                val image = imageRequest?.url

                // Identify the type of each item to display
                when {
                  lineItem.product.isEGiftCard -> EGiftCard(lineItem, image)
                  lineItem.isItemAvailable.not() -> Unavailable(lineItem, image)
                  lineItem.isDiscounted -> Discount(lineItem, image)
                  else -> Item(lineItem, image)
                }
              }
              .let {
                // For BOPIS
                val bopisFooterIfNeeded = it.isNotEmpty().let { must ->
                  if (must && basket.isBopis) BopisFooter else null
                }

                // The footer is appended only when the basket has at least one line item and is
                // BOPIS, so an empty BOPIS basket gets no footer.
                bopisFooterIfNeeded?.let { footer -> it + footer } ?: it
              }

            lineItems
              .let {
                // For Guest, prompt for Sign in
                if (customer.isGuest) listOf(SignInPrompt(false)) + it
                else it
              }
              .let {
                // If there is a global message and at least one item, add it.
                val message = globalMessage?.takeIf { _ -> lineItems.isNotEmpty() }
                  ?.toBanner()

                // The banner goes first, ahead of the sign-in prompt, so a guest with items sees
                // banner, prompt, then the items and any BOPIS footer.
                message?.let { errors -> listOf(errors) + it } ?: it
              }
          }
          ?: emptyList()
      })
      .doOnNext(Consumer {
        // The flag is pushed before the list reaches basketItemsSubject, so the out-of-stock
        // stream is updated ahead of the items for each basket change.
        val isOutOfStock = it.any { item -> item is Unavailable }
        itemOutOfStockSubject.onNext(isOutOfStock)
        Timber.w("CurrentBagViewModel.itemOutOfStockSubject: $isOutOfStock")
      })

      .subscribeOn(scheduler)
      .subscribe({
        Timber.d("CurrentBagViewModel.basketDtoObservable:$it")
        basketItemsSubject.onNext(it)
      }, CurrentBagViewModelClosure14,
        { Timber.w("CurrentBagViewModel.basketDtoObservable:") }, compositeDisposable)
  }

  fun dialogShown() = cartDialogStateSubject.onNext(Shown)

  fun hideDialog() = cartDialogStateSubject.onNext(Hide)

  override fun onCleared() {
    // clear() disposes every subscription made in init, including the basket items chain added
    // through the subscribe overload that takes the composite.
    compositeDisposable.clear()
    super.onCleared()
  }

  fun remove(lineItemDTO: LineItemDTO): Completable {
    // Remove the item from the basket
    val product = BasketInput.Remove.Product(lineItemDTO.id)
    return basketRepos.removeFromBasket(product)
      .subscribeOn(scheduler)
      .doOnSubscribe(CurrentBagViewModelRemoveClosure3(lineItemDTO))
      .doOnComplete {
        Timber.d("CurrentBagViewModel.remove: $lineItemDTO")
      }
      .doOnComplete {
        analyticsManagerImpl
          .removeFromCart(lineItemDTO,
            lineItemDTO.quantity,
            lineItemDTO.product.prices.salePrices?.saleMax ?: 0.0)
      }
      .doOnComplete {
        // Falls back to the variant id when the product has no SKU.
        MelvalorProvider.removeFromCart(
          lineItemDTO.product.sku ?: lineItemDTO.product.variantId,
          lineItemDTO.quantity)
      }
      .doOnError(CurrentBagViewModelRemoveClosure7(lineItemDTO))
  }

  fun removeInvalidCoupons(invalidCouponIds: List<String>): Completable {
    val product = invalidCouponIds.map { BasketInput.Remove.Promotion(it) }
    return basketRepos.removePromotionsFromBasket(product)
      .subscribeOn(scheduler)
      .doOnSubscribe(CurrentBagViewModelRemoveInvalidCouponsClosure3(invalidCouponIds))
      .doOnComplete {
        Timber.d("CurrentBagViewModel.removeInvalidCoupons: $invalidCouponIds")
      }
      .doOnError(CurrentBagViewModelRemoveInvalidCouponsClosure5(invalidCouponIds))
  }

  /**
   * Moves to Show from any state but Hide, so a hidden dialog stays hidden; returns null when
   * nothing was emitted.
   */
  fun resetDialogToShow(): Unit? = cartDialogStateSubject
    .takeIf { it.value != Hide }
    ?.onNext(Show)

  /**
   * Only a hidden dialog is moved to Shown; returns null when nothing was emitted.
   */
  fun resetDialogToShown(): Unit? = cartDialogStateSubject
    .takeIf { it.value == Hide }
    ?.onNext(Shown)

  fun saveForLater(lineItemDTO: LineItemDTO): Completable {
    // The variant id is saved and the line item is removed in one repository call.
    return savedItemsRepos.moveToSavedItems(lineItemDTO.product.variantId to BasketInput.Remove.Product(lineItemDTO.id))
      .subscribeOn(scheduler)
      .doOnSubscribe(CurrentBagViewModelSaveForLaterClosure2(lineItemDTO))
      .doOnComplete { Timber.d("CurrentBagViewModel.saveForLater: $lineItemDTO") }
      .doOnComplete {
        MelvalorProvider.favorite(lineItemDTO.product.sku ?: lineItemDTO.product.variantId)
      }
      .doOnComplete {
        MelvalorProvider.removeFromCart(
          lineItemDTO.product.sku ?: lineItemDTO.product.variantId,
          lineItemDTO.quantity)
      }
      .doOnError(CurrentBagViewModelSaveForLaterClosure6(lineItemDTO))
  }

  fun updateQuantity(itemId: String, quantity: Int): Completable {
    val product = BasketInput.Update.Product(itemId, quantity)
    // The SFMC cart status is saved only after the basket update completes; if the update fails,
    // it is skipped and the error reaches doOnError.
    return basketRepos.updateBasket(product)
      .subscribeOn(scheduler)
      .andThen(
        sfmcManager.saveCartStatusAttributes(false)
          .also { Timber.d("CurrentBagViewModel.updateQuantity.sfmcManager.saveCartStatusAttributes:") }
      )
      .doOnSubscribe(CurrentBagViewModelUpdateQuantityClosure3(itemId, quantity))
      .doOnComplete { Timber.d("CurrentBagViewModel.updateQuantity: itemId:$itemId, quantity:$quantity") }
      .doOnError(CurrentBagViewModelUpdateQuantityClosure5(itemId, quantity))
  }

  private fun LineItemDTO.toAsset(imageContext: ImageContext): ImageRequestSpec? {
    // The first asset of the product is used; with no assets the result is null.
    val lastAsset = product.assets.firstOrNull()

    return lastAsset?.let {
      ImageRequestSpec(
        value = it.assetName,
        recipeCode = it.recipeCode,
        width = imageContext.width.toInt(),
        height = imageContext.height.toInt(),
        attributes = listOf(FormatOption.Jpeg),
      )
    }
  }

  /**
   * A missing message or either icon asset makes requireNotNull throw IllegalArgumentException,
   * which is logged and turned into null so the bag shows no banner; any other throwable is logged
   * and rethrown.
   */
  private fun GlobalMessage.toBanner(): Banner? = try {
    val message = requireNotNull(this.message)
    val iconAsset = requireNotNull(this.iconAsset)
    val iconAssetAlternate = requireNotNull(this.iconAssetAlternate)

    val asset = if (viewMetrics.isDarkMode) iconAssetAlternate else iconAsset
    val icon = viewMetrics.globalMessageIcon?.let {
      // The icon size is built from globalMessageIcon; without it the banner keeps its text and
      // has a null icon URL.
      val imageContext = ImageContext(it)
      val spec = ImageRequestSpec(
        value = asset,
        recipeCode = "default",
        width = imageContext.width.toInt(),
        height = imageContext.height.toInt(),
        attributes = listOf(FormatOption.PngAlpha),
      )
      scene7UrlBuilder.buildRecipe(spec)
    }

    Banner(message = message.trim(), scene7Url = icon?.url)
  } catch (th: Throwable) {
    Timber.e(th, "GlobalMessage.toBanner:$this")
    if (th is IllegalArgumentException) {
      null
    } else {
      throw th
    }
  }

  class Factory(private val viewMetrics: ViewMetrics) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // Only CurrentBagViewModel or a supertype of it can be requested; any other class throws.
      if (!modelClass.isAssignableFrom(CurrentBagViewModel::class.java)) {
        throw IllegalArgumentException("CurrentBagViewModel.Factory:${modelClass.simpleName}")
      }
      return CurrentBagViewModel(viewMetrics) as T
    }
  }

  data class ViewMetrics(
    val imageContext: ImageContext?,
    val globalMessageIcon: Float?,
    val isDarkMode: Boolean,
  )
}
