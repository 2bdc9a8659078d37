/*
 * Maps each emission on its own: Success values pass through unchanged, and the first Error ends
 * the stream, so later emissions never arrive.
 */
package com.ua.ralmeno.mapping

import io.constructor.data.ConstructorData
import io.reactivex.rxjava3.core.Observable

/**
 * Unwraps the search client's answers: a success gives its data, an error is emitted as the stream's error.
 */
object ResponseMapper {
    fun <T : Any> map(observable: Observable<ConstructorData<T>>): Observable<T> =
        observable.map { data ->
            when (data) {
                is ConstructorData.Success -> data.data
                is ConstructorData.Error -> throw data.throwable
            }
        }
}
