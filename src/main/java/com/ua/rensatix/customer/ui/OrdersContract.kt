/*
 * Declares the callbacks a presenter calls on an order or return screen. Only the return detail
 * and its typed error must be implemented; the history results, the plain errors and the toolbar
 * title have empty bodies, so a screen overrides just what it uses.
 */
package com.ua.rensatix.customer.ui

import com.ua.zenvenix.ecomm.dto.order.OrderHistoryDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnDetailDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnHistoryDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException

/**
 * The order and return screens that [OrdersPresenter] reports to.
 */
interface OrdersContract {
    interface View {
        fun onReturnDetail(returnDetail: ReturnDetailDTO?)
        fun onError(e: UacapiApolloException)

        /** The results and errors of the history requests; a screen that makes none keeps these. */
        fun onOrderHistory(orderHistory: OrderHistoryDTO?) {}
        fun onReturnHistory(returnHistory: ReturnHistoryDTO?) {}
        fun onError() {}
        fun onReturnsError() {}
        fun setToolbarTitle() {}
    }
}
