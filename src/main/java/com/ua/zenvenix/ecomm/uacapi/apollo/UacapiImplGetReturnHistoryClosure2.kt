package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.mapping.toTransactionHistory
import com.ua.zenvenix.ecomm.models.TransactionHistory
import com.ua.zenvenix.ecomm.uacapi.model.GetReturnHistoryQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Mapper to map the apollo response to [TransactionHistory]
 */
internal object UacapiImplGetReturnHistoryClosure2 : Function<Response<GetReturnHistoryQuery.Data>, TransactionHistory> {
    /**
     * A missing viewer, a viewer that is not a registered customer, or a null returnHistory all
     * throw the same parsing exception.
     */
    override fun apply(it: Response<GetReturnHistoryQuery.Data>): TransactionHistory {
        // The exception message embeds the whole data object so the null link can be found.
        return it.data?.viewer?.asRegisteredCustomer?.returnHistory?.toTransactionHistory()
            ?: throw UacapiParsingException("Parsing GetReturnHistoryQuery.Data:${it.data}")
    }
}
