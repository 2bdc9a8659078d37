package com.ua.rensatix.checkout.ui.payment.idme

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.models.PromoCodeListItem
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.BagPromoCodeAppliedToBasket
import com.ua.rensatix.common.log.BagPromoCodeFailure
import com.ua.rensatix.common.log.CheckoutPromoCodeAppliedToBasket
import com.ua.rensatix.common.log.CheckoutPromoCodeFailure
import com.ua.rensatix.common.log.PromoCodeAppliedToBasket
import com.ua.rensatix.common.log.PromoCodeFailure
import com.ua.rensatix.common.util.DispatcherProvider
import com.ua.rensatix.common.util.DispatcherProviderImpl
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import idme.IdMeScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import timber.log.Timber

/**
 * The basket repository and the dispatcher can be replaced through the constructor; the defaults
 * use the shared repository instance.
 */
class IdMeViewModel(
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    dispatcherProvider: DispatcherProvider = DispatcherProviderImpl()
) : ViewModel() {

    private val expectedIdMeDescription = "IDME Verified Users"

    private val _viewStateFlow = MutableStateFlow(ViewState())
    val viewStateFlow = _viewStateFlow.asStateFlow()

    private val _viewEventFlow = MutableSharedFlow<ViewEvent>()
    val viewEventFlow = _viewEventFlow.asSharedFlow()

    init {
        // The state follows the basket stream; distinctUntilChanged skips identical item/scope
        // pairs so unchanged emissions do not redraw.
        IdMeViewModelSpecialInlinedMapClosure2(
            IdMeViewModelSpecialInlinedMapClosure(basketRepos.basketDtoObservable.asFlow())
        )
            .distinctUntilChanged()
            .flowOn(dispatcherProvider.default)
            .onEach { (items, selectedScope) ->
                _viewStateFlow.update {
                    // The form is enabled only while no scope comes from the basket, so an already
                    // applied ID.me discount locks the selection until it is removed.
                    it.copy(
                        items = items,
                        selectedScope = selectedScope,
                        isLoading = false,
                        isFormEnabled = selectedScope == null
                    )
                }
            }.launchIn(scope = viewModelScope)
    }

    fun logAnalytics(
        basketDto: BasketDTO?,
        isFromBag: Boolean,
    ) {
        // An ID.me discount is recognised as the first price adjustment with a blank coupon code;
        // if that first one lacks the expected description, the result is null even when a later
        // blank-coded adjustment would match.
        val appliedCode = basketDto?.priceAdjustments
            ?.find {
                it.couponCode.isBlank()
            }
            ?.takeIf {
                it.description?.contains(expectedIdMeDescription, ignoreCase = true) == true
            }

        if (appliedCode == null) {
            // unexpected state. no application for analytics
            Timber.w("IdMeFragmentViewModel.logAnalytics.unexpectedState:$basketDto")
            return
        }

        // The event carries the adjustment's own coupon code, which the find above guarantees is
        // blank, and its description, which may be null.
        val analyticEvent: PromoCodeAppliedToBasket = (appliedCode.couponCode to appliedCode.description)
            .let { (couponCode, description) ->
                if (isFromBag) {
                    BagPromoCodeAppliedToBasket(
                        promoCode = couponCode,
                        promoDescription = description
                    )
                } else {
                    CheckoutPromoCodeAppliedToBasket(
                        promoCode = couponCode,
                        promoDescription = description
                    )
                }
            }
        // A throw from the analytics call is caught and turned into a failure event, so logging
        // never breaks the apply flow.
        kotlin.runCatching {
            AnalyticEvent.logEvent(analyticEvent)
        }.onFailure {
            logFailedAnalytics(isFromBag)
        }.onSuccess {
            Timber.v("IdMeFragmentViewModel.logAnalytics:$it")
        }
    }

    private fun logFailedAnalytics(
        isFromBag: Boolean,
    ) {
        val bagFailedAnalytics: PromoCodeFailure = if (isFromBag) {
            BagPromoCodeFailure()
        } else {
            CheckoutPromoCodeFailure()
        }
        // This call is outside runCatching, so if the failure event also throws, the exception
        // propagates to the caller.
        AnalyticEvent.logEvent(bagFailedAnalytics)
        Timber.w("IdMeFragmentViewModel.logFailedAnalytics:$bagFailedAnalytics")
    }

    fun addToBasket(
        accessToken: String,
        isFromBag: Boolean,
    ) {
        // The scope is read once, before launching, so a selection change while the request runs
        // does not affect which discount is added.
        val scope = _viewStateFlow.value.selectedScope
        viewModelScope.launch {
            _viewStateFlow.update {
                it.copy(isLoading = true)
            }

            // Without a selected scope there is no discount type to build; loading is cleared
            // again so the form does not stay in the loading state.
            if (scope == null) {
                Timber.e("IdMeViewModel.addToBasket:scope is null")
                _viewEventFlow.emit(ViewEvent.ShowSnackBar(R.string.oops_something_went_wrong))

                _viewStateFlow.update {
                    it.copy(isLoading = false)
                }
                return@launch
            }

            viewModelScope.launch(block = IdMeViewModelAddToBasketClosure1x4(scope))

            // The when is exhaustive over UaIdMeScope, so adding a scope requires adding its
            // discount mapping here.
            val idMeDiscount =
                when (scope) {
                    UaIdMeScope.MILITARY -> BasketInput.Add.IdMeDiscount.Troop(accessToken)
                    UaIdMeScope.RESPONDER -> BasketInput.Add.IdMeDiscount.Responder(accessToken)
                    UaIdMeScope.NURSE -> BasketInput.Add.IdMeDiscount.Nurse(accessToken)
                    UaIdMeScope.MEDICAL -> BasketInput.Add.IdMeDiscount.MedicalProvider(accessToken)
                    UaIdMeScope.TEACHER -> BasketInput.Add.IdMeDiscount.Teacher(accessToken)
                }
            // The Rx result is awaited inside runCatching, so a network error ends in the snackbar
            // path rather than escaping the coroutine.
            basketRepos.addToBasket(idMeDiscount).runCatching { await() }
                .onSuccess { session ->
                    Timber.d("IdMeViewModel.addToBasket:success")
                    _viewStateFlow.update {
                        it.copy(isLoading = false)
                    }

                    viewModelScope.launch(
                        block = IdMeViewModelAddToBasketClosure1x7x2(this@IdMeViewModel, session, isFromBag)
                    )
                }
                .onFailure {
                    Timber.e(it, "IdMeViewModel.addToBasket:")
                    _viewStateFlow.update {
                        it.copy(isLoading = false)
                    }
                    _viewEventFlow.emit(ViewEvent.ShowSnackBar(R.string.oops_something_went_wrong))
                }
        }
    }

    fun onOptionSelected(
        @IdRes checkedId: Int
    ) {
        // Unknown radio ids leave the selection unchanged rather than clearing it.
        val selectedScope = UaIdMeScope.entries.find { it.radioButtonId == checkedId }

        if (selectedScope != null) {
            _viewStateFlow.update {
                it.copy(selectedScope = selectedScope)
            }
        }
    }

    fun removeIdMeFromBasket() {
        viewModelScope.launch {
            _viewStateFlow.update {
                it.copy(isLoading = true)
            }
            basketRepos.removeFromBasket(BasketInput.Remove.IdMeDiscount).runCatching { await() }
                .onSuccess {
                    // On successful removal the selection is cleared and the form re-enabled,
                    // matching a basket without an ID.me discount.
                    _viewStateFlow.update {
                        it.copy(
                            selectedScope = null,
                            isLoading = false,
                            isFormEnabled = true
                        )
                    }
                }
                .onFailure { e ->
                    Timber.e(e, "IdMeViewModel.removeFromBasket:")
                    _viewStateFlow.update {
                        it.copy(isLoading = false)
                    }
                    _viewEventFlow.emit(ViewEvent.OnErrorRemovingIdMeFromBasket)
                }
        }
    }

    /**
     * Verification is requested only when a scope is selected; otherwise nothing is emitted.
     */
    fun startIdMeVerification() {
        viewModelScope.launch {
            val scope = _viewStateFlow.value.selectedScope
            if (scope != null) {
                _viewEventFlow.emit(ViewEvent.VerifyWithIdMe(scope = scope))
            }
        }
    }

    companion object {}

    enum class UaIdMeScope(
        @IdRes val radioButtonId: Int
    ) : IdMeScope {
        MILITARY(radioButtonId = R.id.military),
        RESPONDER(radioButtonId = R.id.first_responder),
        NURSE(radioButtonId = R.id.nurse),
        MEDICAL(radioButtonId = R.id.medical),
        TEACHER(radioButtonId = R.id.teacher);

        /**
         * The scope id is the lowercase enum name, for example MEDICAL becomes "medical", so
         * renaming a constant changes the id.
         */
        override fun getScopeId(): String = name.lowercase()
    }

    sealed interface ViewEvent {
        data class ShowSnackBar(@StringRes val messageRes: Int) : ViewEvent
        data class VerifyWithIdMe(val scope: UaIdMeScope) : ViewEvent
        data object OnErrorRemovingIdMeFromBasket : ViewEvent
    }

    data class ViewState(
        val items: List<PromoCodeListItem.IdMePromoCodeListItem> = emptyList(),
        val selectedScope: UaIdMeScope? = null,
        val isLoading: Boolean = true,
        val isFormEnabled: Boolean = true,
    )
}
