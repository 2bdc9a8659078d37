package com.ua.rensatix.customer.ui

/**
 * Creates a new orders tab on each call.
 */
internal object OrderHistoryFragmentViewPagerAdapterFragmentsClosure : kotlin.jvm.functions.Function0<OrderHistoryFragment.TabFragment> {
    override fun invoke() : OrderHistoryFragment.TabFragment {
        return OrderHistoryFragment.TabFragment.OrdersFragment()
    }
}
