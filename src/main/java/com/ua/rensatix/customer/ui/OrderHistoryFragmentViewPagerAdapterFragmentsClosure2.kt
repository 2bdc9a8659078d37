package com.ua.rensatix.customer.ui

/**
 * Creates a new returns tab on each call.
 */
internal object OrderHistoryFragmentViewPagerAdapterFragmentsClosure2 : () -> OrderHistoryFragment.TabFragment {
            override fun invoke(): OrderHistoryFragment.TabFragment {
                return OrderHistoryFragment.TabFragment.ReturnsFragment()
            }
        }
