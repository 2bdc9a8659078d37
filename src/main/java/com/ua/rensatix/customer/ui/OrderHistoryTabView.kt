package com.ua.rensatix.customer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ua.rensatix.R

class OrderHistoryTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the label inside the inflated badge layout.
     */
    private val text: TextView

    init {
        // Inflated with attachToRoot false and then added, so the LinearLayout becomes the single
        // child.
        val view = LayoutInflater.from(context).inflate(R.layout.orders_tab_text_badge, this, false) as LinearLayout
        text = view.findViewById(R.id.text)
        addView(view)
    }

    fun init(text: String) {
        this.text.text = text
    }

    /**
     * Forwards selection to the label only, so its selected-state styling follows the tab; the
     * frame's own state is left unchanged.
     */
    override fun setSelected(isSelected: Boolean) {
        text.isSelected = isSelected
    }
}
