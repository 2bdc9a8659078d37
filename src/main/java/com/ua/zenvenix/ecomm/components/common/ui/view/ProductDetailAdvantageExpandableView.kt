package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.product.detail.data.ExpandableCardViewAnalyticsHelper
import java.net.URLDecoder
import timber.log.Timber

public class ProductDetailAdvantageExpandableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var productDetailAdvCardView: ExpandableCardView? = null
    private var advantageTextView: TextView? = null

    init {
        initViews()
    }

    private fun initViews() {
        View.inflate(getContext(), R.layout.product_detail_card_expandable_advantage, this)
        productDetailAdvCardView = findViewById(R.id.product_detail_advantage_card)
        advantageTextView = findViewById(R.id.advantage_text_view)
        productDetailAdvCardView?.let {
            it.setCardConfig(ExpandableCardViewConfigEnum.PDP_ADVANTAGE)
            // The body is declared inside the card layout, then detached so the card can own it
            // through setBody.
            val advantageBodyView = it.findViewById<LinearLayout>(R.id.advantage_body)
            advantageBodyView?.let {
                productDetailAdvCardView?.removeView(advantageBodyView)
                // Starts expanded, so the caret shows up and the body is attached immediately.
                productDetailAdvCardView?.setBody(advantageBodyView, true)
            }
        }
    }

    public fun populateProductAdvantage(
        message: String?,
        expandableCardDisplayAnalytics: ExpandableCardViewAnalyticsHelper
    ) {
        try {
            // Server text arrives URL-encoded; for example "a%20b" becomes "a b". A null message
            // makes decode throw, which falls to the catch.
            advantageTextView?.text = URLDecoder.decode(message, "UTF-8")
        } catch (e: Exception) {
            Timber.w("Unexpected error(%s) when decoding why to buy message text. Will display text as-is from server", e.message)
            // On any decode failure the raw text is shown unchanged.
            advantageTextView?.text = message
        }
        productDetailAdvCardView?.setCardToggleAnalyticsInstance(expandableCardDisplayAnalytics)
    }
}
