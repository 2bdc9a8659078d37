package com.ua.rensatix.common.ui

import android.util.LruCache
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import javax.inject.Inject
import timber.log.Timber

class BagBadgePresenter @Inject constructor(private val lruCache: LruCache<Any, Any>) {

    private var badgeView: CartBadgeContract.View? = null

    /**
     * Bind a view to the presenter.
     * @param view Should be the fragment in control of the view.
     */
    fun bindView(view: CartBadgeContract.View) {
        badgeView = view
    }

    fun doBadgeCount() {
        // Count the number of items in the cache from the basket
        val cachedBasketViewData: BasketViewData? = EcommUtils.getCachedBasketViewData(lruCache)
        if (cachedBasketViewData == null) {
            Timber.d("Basket data not cached yet! returning default count")
            // -999 means "basket not cached yet" and is kept apart from a real empty basket (0);
            // views must treat it specially.
            badgeView?.onBadgeCount(-999)
            return
        } else if (cachedBasketViewData.items == null || cachedBasketViewData.items?.size == 0) {
            Timber.d("Basket data empty, returning 0")
            badgeView?.onBadgeCount(0)
            return
        }
        var count = 0
        // The badge counts units, not lines: items with quantities 2 and 3 give 5.
        cachedBasketViewData.items?.forEach({ count += it.quantity })
        Timber.e("Updating badge count to %d", count)
        badgeView?.onBadgeCount(count)
    }
}
