package com.ua.rensatix.checkout.orderconfirmation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.shop.scene7.ImageRequestFactory
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTOV2
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.util.DispatcherProvider
import com.ua.rensatix.common.util.DispatcherProviderImpl
import com.ua.rensatix.loyalty.data.LoyaltyConfigurationRepository
import com.ua.rensatix.loyalty.data.LoyaltyConfigurationRepositoryProvider
import com.ua.rensatix.loyalty.data.ZipCodeRepository
import com.ua.rensatix.loyalty.data.ZipCodeRepositoryProvider
import recipe.models.ImageContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.asFlow

/**
 * The repository and image builder defaults come from application singletons, so creating this
 * class outside a running ShopApplication needs them passed in explicitly.
 */
class OrderConfirmationViewModel internal constructor(
  orderConfirmation: OrderConfirmationDTOV2,
  internal val imageContext: ImageContext?,
  internal val scene7UrlBuilder: ImageRequestFactory =
    ShopApplication.getApplicationInstance().component().provideScene7UrlBuilder(),
  loyaltyConfigurationRepository: LoyaltyConfigurationRepository =
    LoyaltyConfigurationRepositoryProvider.instance,
  internal val zipCodeRepository: ZipCodeRepository =
    ZipCodeRepositoryProvider.instance,
  dispatcherProvider: DispatcherProvider = DispatcherProviderImpl(),
) : ViewModel() {
  /**
   * Starts with ShowAppReviewAlert already pending and isLoading true, so the review event is
   * queued before any loyalty data arrives and survives until onViewEvent clears it.
   */
  private val _viewStateFlow = MutableStateFlow(
    ViewState(viewEvent = ViewEvent.ShowAppReviewAlert),
  )
  val viewStateFlow: Flow<ViewState> = _viewStateFlow

  internal val viewState: ViewState get() = _viewStateFlow.value

  /**
   * Derives events from the state; distinctUntilChanged keeps a repeated state emission from
   * delivering the same pending event twice in a row.
   */
  val viewEventFlow: Flow<ViewEvent> = OrderConfirmationViewModelSpecialInlinedMapNotNullClosure(viewStateFlow)
    .distinctUntilChanged()
    .flowOn(dispatcherProvider.default)

  init {
    // Each loyalty configuration emission rebuilds the whole ViewState from the order, replacing
    // the current state. A rebuilt state can bring back an event that onViewEvent already cleared.
    OrderConfirmationViewModelSpecialInlinedMapClosure(
      loyaltyConfigurationRepository
        .loyaltyProgramConfiguration()
        .asFlow(),
      orderConfirmation,
      this,
    )
      .flowOn(dispatcherProvider.default)
      .onEach { viewState -> _viewStateFlow.emit(viewState) }
      .launchIn(viewModelScope)
  }

  // Clears the pending view event once it has been handled.
  fun onViewEvent() {
    // update applies the change atomically, so it cannot overwrite a state emitted at the same
    // moment by the init collector.
    _viewStateFlow.update { viewState ->
      viewState.copy(viewEvent = null)
    }
  }

  data class ViewState(
    val customerName: String = "",
    val orderNumber: String = "",
    val customerEmail: String = "",
    val loyaltyBannerViewState: LoyaltyBannerViewState = LoyaltyBannerViewState(),
    val estimatedArrival: String = "",
    val formattedShippingAddress: String = "",
    val isGiftCardPaymentMethodVisible: Boolean = false,
    val paymentMethod: PaymentMethodViewData? = null,
    val itemCount: Int = 0,
    val products: List<OrderConfirmationProduct> = emptyList(),
    val subtotal: String = "",
    val isGiftCardSectionVisible: Boolean = false,
    @StringRes
    val giftCardTitle: Int = R.string.gift_card,
    val giftCardTotal: String = "",
    val promos: List<OrderConfirmationPromo> = emptyList(),
    val shipping: String = "",
    val taxes: String = "",
    val isPointsYoullEarnVisible: Boolean = false,
    val pointsYoullEarn: String = "",
    val total: TotalViewData? = null,
    val viewEvent: ViewEvent? = null,
    val isLoading: Boolean = true,
  )

  data class LoyaltyBannerViewState(
    val isNonMemberVisible: Boolean = false,
    val isMemberVisible: Boolean = false,
    val isMemberPointsVisible: Boolean = false,
    val estimatedLoyaltyPointsEarned: Int = 0,
  )

  sealed interface PaymentMethodViewData {
    val icon: Int

    data class CreditCard(
      @DrawableRes override val icon: Int,
      val lastFour: String,
    ) : PaymentMethodViewData

    data class Alternate(
      @DrawableRes override val icon: Int,
      @StringRes val label: Int,
    ) : PaymentMethodViewData
  }

  sealed interface TotalViewData {
    val total: String

    data class Default(
      override val total: String,
    ) : TotalViewData

    /**
     * Klarna adds an installment string next to the total.
     */
    data class Klarna(
      override val total: String,
      val installment: String,
    ) : TotalViewData
  }

  sealed interface ViewEvent {
    data object ShowAppReviewAlert : ViewEvent
  }

  /**
   * Creates the view model with default dependencies and passes through only the order and image
   * context.
   */
  class Factory(
    private val orderConfirmation: OrderConfirmationDTOV2,
    private val imageContext: ImageContext?,
  ) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // isAssignableFrom also accepts requests for a supertype such as ViewModel. The unchecked
      // cast holds because the created instance is then always a T.
      if (modelClass.isAssignableFrom(OrderConfirmationViewModel::class.java)) {
        return OrderConfirmationViewModel(
          orderConfirmation = orderConfirmation,
          imageContext = imageContext,
        ) as T
      } else {
        // Any other requested class is rejected, and the message names it.
        throw IllegalArgumentException("OrderConfirmationViewModel.Factory:${modelClass.simpleName}")
      }
    }
  }
}
