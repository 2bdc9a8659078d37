package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ua.zenvenix.ecomm.components.R

class ProductDetailDnaView @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet? = null,
                                                              defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private var bullets: BulletsView? = null
    private var productDnaSku: TextView? = null

    init {
        // Runs after the LinearLayout constructor, so context is ready for inflation.
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.product_detail_card_dna, this)
        productDnaSku = findViewById(R.id.product_detail_dna_sku)
        bullets = findViewById(R.id.bullets)
    }

    fun populateProductDna(styleCode: String?, bullets: List<String>?, fabricLegals: List<String>?) {
        val productDnaSubject = resources.getString(R.string.product_detail_dna_style, styleCode)
        productDnaSku?.text = productDnaSubject

        // Style bullets come before fabric legals. A null list adds nothing, and both null gives
        // an empty list.
        val bulletsAndLegals: MutableList<String> = mutableListOf()
        bullets?.let {
            bulletsAndLegals.addAll(it)
        }
        fabricLegals?.let {
            bulletsAndLegals.addAll(it)
        }
        // The bullets parameter shadows the field, so this. is needed to reach the view.
        this.bullets?.setText(bulletsAndLegals)
    }
}
