package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ua.zenvenix.ecomm.components.R

/**
 * Tab on the product detail page showing a single text label.
 */
class PdpTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the label view from the inflated layout. The layout must contain a TextView with id
     * "text".
     */
    private val pdpTabTextView: TextView

    init {
        val inflater = LayoutInflater.from(context)
        // Inflates with attachToRoot false so the LinearLayout is returned and cast, then added
        // explicitly on the next lines.
        val result = inflater.inflate(R.layout.pdp_tab_text, this, false) as LinearLayout
        pdpTabTextView = result.findViewById(R.id.text)
        addView(result)
    }

    /**
     * Sets the label text. This is separate from the Kotlin init block above, which only builds
     * the views.
     */
    fun init(text: String) {
        pdpTabTextView.text = text
    }
}
