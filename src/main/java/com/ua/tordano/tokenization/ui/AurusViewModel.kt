/*
 * Turns the raw JSON posted by the web page into a TokenizationState and publishes it on events.
 */
package com.ua.tordano.tokenization.ui

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import org.json.JSONObject

internal class AurusViewModel(scheduler: Scheduler = Schedulers.computation()) : ViewModel() {

    private val eventSubject: PublishSubject<TokenizationState> = PublishSubject.create()

    /**
     * subscribeOn moves only the act of subscribing to the given scheduler, which defaults to
     * computation. onNext still runs on whichever thread called processRawJson.
     */
    val events: Observable<TokenizationState> = eventSubject.subscribeOn(scheduler)

    fun processRawJson(rawJson: String) {
        // Any parse error or missing key is caught and emitted as Failure instead of being thrown
        // back to the page. For example, an object without card_type produces Failure.
        runCatching {
            JSONObject(rawJson).run {
                AurusSessionResult(
                        oneTimeToken = getString("one_time_token"),
                        maskedCardNum = getString("masked_card_num"),
                        cardExpiryDate = getString("card_expiry_date"),
                        cardType = getString("card_type")
                )
            }
        }.onSuccess {
            eventSubject.onNext(TokenizationState.Success(it))
        }.onFailure {
            eventSubject.onNext(TokenizationState.Failure)
        }
    }
}
