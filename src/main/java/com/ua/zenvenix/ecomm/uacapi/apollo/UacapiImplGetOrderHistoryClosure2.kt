package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.mapping.toTransactionHistory
import com.ua.zenvenix.ecomm.models.TransactionHistory
import com.ua.zenvenix.ecomm.uacapi.model.GetOrderHistoryQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Only a registered-customer viewer has order history. Any other viewer, or missing history,
 * throws UacapiParsingException with the data object in the message.
 */
internal object UacapiImplGetOrderHistoryClosure2 : Function<Response<GetOrderHistoryQuery.Data>, TransactionHistory> {
    override fun apply(it: Response<GetOrderHistoryQuery.Data>): TransactionHistory {
        return it.data?.viewer?.asRegisteredCustomer?.orderHistory
            ?.let { transactionHistory ->
                transactionHistory.toTransactionHistory()
            } ?: throw UacapiParsingException("Parsing GetOrderHistoryQuery.Data:${it.data}")
    }
}
