package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.ua.zenvenix.ecomm.components.R

/**
 * JvmOverloads lets XML inflation call the two-argument constructor.
 */
class ProductDetailWhyToBuyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var whyToBuyMessageTextView: TextView? = null

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        // Inflates into this view, so the layout's root children become children of this
        // LinearLayout.
        inflate(context, R.layout.product_detail_card_why_to_buy, this)
        // The cast throws if the layout lacks this id or it is not a TextView.
        whyToBuyMessageTextView = findViewById<View>(R.id.product_detail_why_to_buy_message) as TextView
    }
}
