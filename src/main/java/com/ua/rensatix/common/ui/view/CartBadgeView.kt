/*
 * Injection happens in init, after which the view binds itself to BagBadgePresenter. The presenter
 * answers updateBadgeCount through onBadgeCount, which sets both the text and the visibility.
 */
package com.ua.rensatix.common.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.ui.BagBadgePresenter
import com.ua.rensatix.common.ui.CartBadgeContract
import com.ua.rensatix.common.ui.injection.component.DaggerViewComponent
import javax.inject.Inject

/**
 * The bag icon's count on the legacy product screens: the units in the cached basket, hidden
 * while there are none (or the basket is not cached yet).
 */
class CartBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), CartBadgeContract.View {

    @Inject
    lateinit var presenter: BagBadgePresenter

    /**
     * Injection and binding happen only when the context is an Activity, and the cast expects its
     * application to be ShopApplication.
     */
    init {
        (context as? Activity)?.application?.let {
            DaggerViewComponent.builder().shopComponent((it as ShopApplication).component()).build().inject(this)
            presenter.bindView(this)
        }
        // The badge starts hidden until the first count arrives.
        visibility = GONE
    }

    fun updateBadgeCount() {
        presenter.doBadgeCount()
    }

    override fun onBadgeCount(count: Int) {
        text = count.toString()
        // A count of zero or less hides the badge, but its text is still set.
        visibility = if (count > 0) VISIBLE else GONE
    }
}
