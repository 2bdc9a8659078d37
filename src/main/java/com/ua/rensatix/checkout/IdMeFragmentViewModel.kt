package com.ua.rensatix.checkout

import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.IdMeUacapi
import com.ua.zenvenix.ecomm.components.checkout.ui.UAIDmeScope
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.BagPromoCodeAppliedToBasket
import com.ua.rensatix.common.log.BagPromoCodeFailure
import com.ua.rensatix.common.log.CheckoutPromoCodeAppliedToBasket
import com.ua.rensatix.common.log.CheckoutPromoCodeFailure
import com.ua.rensatix.common.log.IdMeLoginSuccess
import com.ua.rensatix.common.log.PromoCodeAppliedToBasket
import com.ua.rensatix.common.log.PromoCodeFailure
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.z_2
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class IdMeFragmentViewModel(
	private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
	private val scheduler: z_2 = io.reactivex.rxjava3.schedulers.a_2.a()

) : ViewModel() {

	private val compositeDisposable = CompositeDisposable()

	/**
	 * Matched case-insensitively against adjustment descriptions to pick out the ID.me coupon for
	 * analytics.
	 */
	private val expectedIdMeDescription = "IDME Verified Users"

	private val priceAdjustmentsSubject = BehaviorSubject.create<List<PromoCodeListItemData>>()

	/**
	 * Repeated equal lists from basket updates are dropped, so selection only re-emits on a real
	 * change.
	 */
	val priceAdjustmentsObservable: Observable<List<PromoCodeListItemData>> = priceAdjustmentsSubject
		.distinctUntilChanged()
		.subscribeOn(scheduler)

	val viewSelectionObservable = priceAdjustmentsObservable
		.subscribeOn(scheduler)
		.map { list ->
			list.filterIsInstance<IdMePromoCodeListItemData>()
		}
		.map { list ->
			list.getOrNull(0)?.rawValue ?: ""
		}
		.map { idMeRawValue ->
			when (idMeRawValue) {
				IdMeUacapi.TROOP -> R.id.military
				IdMeUacapi.RESPONDER -> R.id.first_responder
				IdMeUacapi.NURSE -> R.id.nurse
				IdMeUacapi.MEDICAL_PROVIDER -> R.id.medical
				IdMeUacapi.TEACHER -> R.id.teacher
				else -> -1
			}
		}

	init {
		// Held here so the basket subscription lives as long as this view model.
		compositeDisposable.addAll(
			basketRepos
				.basketDtoObservable
				.map { basketSession ->
					val idMeScope = basketSession.orNull?.idMeScope
					// A blank scope counts as no ID.me discount, giving an empty list rather than
					// an entry with an empty scope.
					if (idMeScope.isNullOrBlank()) {
						emptyList()
					} else {
						listOf(IdMePromoCodeListItemData(idMeScope))
					}
				}
				.doOnEach { Timber.d("IdMeFragmentViewModel.basketDtoObservable:${it.e()}") }
				.subscribeOn(scheduler)
				.subscribe(
					{ priceAdjustmentsSubject.onNext(it) },
					{ error -> Timber.e(error, "IdMeFragmentViewModel.basketDtoObservable:") }
				)
		)
	}

	override fun onCleared() {
		compositeDisposable.dispose()
		super.onCleared()
	}

	private fun logAnalytics(basketDto: BasketDTO?, isFromBag: Boolean): io.reactivex.rxjava3.core.b_2 {
		// Always completes, whether or not a matching coupon is found, so a missing event never
		// fails the add.
		return io.reactivex.rxjava3.core.b_2.g { emitter ->
			// Only the coupon adjustment applied by ID.me is reported
			basketDto?.priceAdjustments
				?.firstOrNull { !it.couponCode.isNullOrBlank() }
				?.takeIf { it.description?.contains(expectedIdMeDescription, ignoreCase = true) == true }
				?.let { it.couponCode to it.description }
				?.let { event ->
					val appliedEvent: PromoCodeAppliedToBasket = event.run {
						if (isFromBag) {
							BagPromoCodeAppliedToBasket(first, second)
						} else {
							CheckoutPromoCodeAppliedToBasket(
								first,
								second
							)
						}
					}
					AnalyticEvent.logEvent(appliedEvent)
					Timber.v("IdMeFragmentViewModel.logAnalytics:$appliedEvent")
					emitter.onComplete()
				} ?: run {
					Timber.w("IdMeFragmentViewModel.logAnalytics.unexpectedState:$basketDto")
					emitter.onComplete()
				}
		}
	}

	private fun logFailedAnalytics(isFromBag: Boolean) {
		val failure: PromoCodeFailure = when {
			isFromBag -> BagPromoCodeFailure()
			else -> CheckoutPromoCodeFailure()
		}
		AnalyticEvent.logEvent(failure)
		Timber.w("IdMeFragmentViewModel.logFailedAnalytics:$failure")
	}

	/**
	 * The scope picks which discount input is sent, and isFromBag picks bag or checkout analytics
	 * events.
	 */
	fun addToBasket(accessToken: String, scope: UAIDmeScope, isFromBag: Boolean): io.reactivex.rxjava3.core.b_2 {
		return basketRepos.addToBasket(
			when (scope) {
				UAIDmeScope.MILITARY -> BasketInput.Add.IdMeDiscount.Troop(accessToken)
				UAIDmeScope.RESPONDER -> BasketInput.Add.IdMeDiscount.Responder(accessToken)
				UAIDmeScope.NURSE -> BasketInput.Add.IdMeDiscount.Nurse(accessToken)
				UAIDmeScope.MEDICAL -> BasketInput.Add.IdMeDiscount.MedicalProvider(accessToken)
				UAIDmeScope.TEACHER -> BasketInput.Add.IdMeDiscount.Teacher(accessToken)
			}
		)
			.k {
				// Logged once the basket add succeeds, before the applied-coupon event.
				AnalyticEvent.logEvent(IdMeLoginSuccess(scope.scopeId))
			}
			.r { logAnalytics(basketDto = it.orNull, isFromBag = isFromBag) }
			.B(scheduler)
			.m { Timber.d("IdMeFragmentViewModel.addToBasket: scope:$scope") }
			.i { Timber.d("IdMeFragmentViewModel.addToBasket:") }
			.j {
				Timber.e(
					it,
					"IdMeFragmentViewModel.addToBasket:"
				)
				// Failure analytics follow the same bag-or-checkout split as success.
				logFailedAnalytics(isFromBag)
			}
	}

	fun removeIdMeFromBasket(): io.reactivex.rxjava3.core.b_2 {
		return basketRepos.removeFromBasket(BasketInput.Remove.IdMeDiscount)
			.B(scheduler)
			.m { Timber.d("IdMeFragmentViewModel.removeIdMeFromBasket:") }
			.i { Timber.d("IdMeFragmentViewModel.removeIdMeFromBasket:") }
	}
}
