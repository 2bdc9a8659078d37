package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.product.detail.data.ExpandableCardViewAnalyticsHelper

public class ProductDetailDnaExpandableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var productDetailDnaCardView: ExpandableCardView? = null
    private var bulletsView: BulletsView? = null
    private var productDnaSku: TextView? = null

    init {
        initViews()
    }

    private fun initViews() {
        View.inflate(getContext(), R.layout.product_detail_card_expandable_dna, this)
        productDetailDnaCardView = findViewById(R.id.product_detail_dna_card)
        // Looked up through the card before setBody detaches the body, so these references stay
        // valid after the move.
        productDnaSku = productDetailDnaCardView?.findViewById(R.id.product_detail_dna_sku)
        bulletsView = productDetailDnaCardView?.findViewById(R.id.bullets_alt)
        productDetailDnaCardView?.let {
            it.setCardConfig(ExpandableCardViewConfigEnum.PDP_DNA)
            val dnaBodyView = it.findViewById<LinearLayout>(R.id.dna_body)
            dnaBodyView?.let {
                productDetailDnaCardView?.removeView(dnaBodyView)
                // Starts collapsed, so the body is attached only when the user expands the card.
                productDetailDnaCardView?.setBody(dnaBodyView, false)
            }
        }
    }

    public fun populateProductDna(
        styleCode: String?,
        bullets: List<String>?,
        fabricLegals: List<String>?,
        expandableCardDisplayAnalytics: ExpandableCardViewAnalyticsHelper
    ) {
        // A null styleCode is formatted as the text "null".
        val formattedDna = resources.getString(R.string.product_detail_dna_style, styleCode)
        productDnaSku?.text = formattedDna

        // Bullets come first, then fabric legal lines; either list may be null and is skipped.
        val joinedBullets: MutableList<String> = mutableListOf()
        bullets?.let { joinedBullets.addAll(it) }
        fabricLegals?.let { joinedBullets.addAll(it) }

        bulletsView?.setText(joinedBullets)
        productDetailDnaCardView?.setCardToggleAnalyticsInstance(expandableCardDisplayAnalytics)
    }

    public fun updateStyleCode(styleCode: String?) {
        val formattedStyleCode = resources.getString(R.string.product_detail_dna_style, styleCode)
        productDnaSku?.text = formattedStyleCode
    }
}
