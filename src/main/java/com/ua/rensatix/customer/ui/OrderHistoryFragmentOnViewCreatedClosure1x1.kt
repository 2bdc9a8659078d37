package com.ua.rensatix.customer.ui

import androidx.viewpager2.widget.ViewPager2
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.OrdersTabSelected
import com.ua.rensatix.common.log.ReturnsTabSelected

class OrderHistoryFragmentOnViewCreatedClosure1x1 internal constructor() : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Position 0 counts as the orders tab; every other position logs a returns tab event.
        AnalyticEvent.logEvent((if (position == 0) OrdersTabSelected() else ReturnsTabSelected()))
    }
}
