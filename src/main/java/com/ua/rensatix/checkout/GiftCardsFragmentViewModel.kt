package com.ua.rensatix.checkout

import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

/**
 * Holds the gift card and PIN being typed, reports input errors and exposes the gift cards saved
 * on the basket as list items; work runs on the injected scheduler.
 */
class GiftCardsFragmentViewModel(
    private val basketRepos: BasketRepos = BasketRepositoryProvider.instance,
    private val scheduler: Scheduler = Schedulers.computation()) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Last card number typed with no mask characters; this is the value sent to the basket, so it
     * is never overwritten by a masked display string.
     */
    private var unmaskedEnteredGiftCardNumber = ""
    private var enteredGiftCardNumber = ""
    private var enteredPinNumber = ""
    private val maskCharacter = '*'
    private val delimiter = " "

    private val inputErrorSubject: PublishSubject<List<Any>> = PublishSubject.create()
    val inputErrorObservable: Observable<List<Any>> =
            inputErrorSubject.subscribeOn(scheduler)

    private val priceAdjustmentsSubject: PublishSubject<List<PromoCodeListItemData>> = PublishSubject.create()
    val priceAdjustmentsObservable: Observable<List<PromoCodeListItemData>> = priceAdjustmentsSubject
                .distinctUntilChanged()
                .subscribeOn(scheduler)

    init {
        compositeDisposable.add(basketRepos.basketDtoObservable
                .map { opt ->
                    opt.getOrNull()?.giftCardPayments?.mapNotNull { item ->
                        item.savedPaymentId?.let {savedPaymentId->
                            val giftCard = item.giftCard
                            // Missing balance shows as "$0.00"; a balance of 12.5 shows as
                            // "$12.50".
                            val cardAmount = String.format("$%.2f", giftCard?.balance ?: 0.0)
                            // Takes the last four characters; a missing card number leaves only
                            // the prefix.
                            val lastThreeNumbers = giftCard?.cardNumber?.takeLast(4) ?: ""
                            val cardNumber = "–**$lastThreeNumbers"
                            GiftListItemData(savedPaymentId, cardNumber, cardAmount)
                        }
                    } ?: listOf()
                }
                .doOnEach { Timber.d("GiftCardsFragmentViewModel.basketDtoObservable:${it.value}") }
                .subscribeOn(scheduler)
                .subscribe(
                        { priceAdjustmentsSubject.onNext(it) },
                        { Timber.e(it, "GiftCardsFragmentViewModel.basketDtoObservable:") }
                ))
    }

    private fun isGiftCardValid(giftCardNumber : String): Boolean {
        // 19 is sixteen digits in four groups of four plus three spaces, for example "1234 5678
        // 9012 3456".
        return giftCardNumber.length == 19
    }

    private fun isPinValid(pinNumber : String): Boolean {
        return pinNumber.length >= 4
    }

    private fun validateInputs() {
        val emittedErrors = mutableListOf<Any>()
        if(!isGiftCardValid(unmaskedEnteredGiftCardNumber)) {
            emittedErrors.add(GiftCardInvalid)
        }
        if(!isPinValid(enteredPinNumber)) {
            emittedErrors.add(PinInvalid)
        }
        // Emits on every edit, including an empty list once both inputs are valid, so listeners
        // can clear earlier errors.
        inputErrorSubject.onNext(emittedErrors)
    }

    /**
     * Spaces and any other non-digits are stripped from the card number and PIN before sending.
     */
    fun addGiftCardToBasket(): Completable =
            basketRepos.updateBasket(BasketInput.Update.GiftCard(unmaskedEnteredGiftCardNumber.filter { it.isDigit() }, enteredPinNumber.filter { it.isDigit() }))
                    .subscribeOn(scheduler)
                    .doOnSubscribe { Timber.d("GiftCardsFragmentViewModel.addGiftCardToBasket: cardNumber:****${unmaskedEnteredGiftCardNumber.takeLast(4)}") }
                    .doOnComplete { Timber.d("GiftCardsFragmentViewModel.addGiftCardToBasket:") }
                    .doOnError { Timber.e(it, "GiftCardsFragmentViewModel.addGiftCardToBasket:") }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    // While focused the full number is shown; otherwise all digits but the last four are masked.
    fun onGiftCardFocusChanged(hasFocus: Boolean): String =
            if (hasFocus) {
                unmaskedEnteredGiftCardNumber
            } else {
                // With no focus, everything but the last four characters has its digits masked;
                // "1234 5678 9012 3456" becomes "**** **** **** 3456". Strings shorter than four
                // are returned unchanged.
                null
            } ?: (enteredGiftCardNumber.takeIf { it.length >= 4 }?.let {
                it.substring(0, it.length - 4)
                        .replace("\\d".toRegex(), maskCharacter.toString()) + enteredGiftCardNumber.takeLast(4)
            } ?: enteredGiftCardNumber)

    fun onGiftCardNumberTextChanged(giftCardNumber: String): String {
        // Regroups into blocks of four separated by spaces; masked text keeps its '*' so a masked
        // display round-trips unchanged.
        enteredGiftCardNumber = giftCardNumber.filter { it.isDigit() || it == maskCharacter }.chunked(4).joinToString(delimiter)
        // Text that still contains a mask is the masked display being echoed back, so the real
        // number is kept.
        if (!enteredGiftCardNumber.contains(maskCharacter)) {
            unmaskedEnteredGiftCardNumber = enteredGiftCardNumber
        }
        validateInputs()
        return enteredGiftCardNumber
    }

    fun onPinTextChanged(pin: String) {
        enteredPinNumber = pin
        validateInputs()
    }

    fun removeGiftCardFromBasket(savedPaymentId: String): Completable =
        basketRepos.removeFromBasket(BasketInput.Remove.PaymentInstrument(savedPaymentId))
                .subscribeOn(scheduler)
                .doOnSubscribe { Timber.d("GiftCardsFragmentViewModel.removeGiftCardFromBasket:$savedPaymentId") }
                .doOnComplete { Timber.d("GiftCardsFragmentViewModel.removeGiftCardFromBasket:") }
                .doOnError { Timber.e(it, "GiftCardsFragmentViewModel.removeGiftCardFromBasket:") }
}
