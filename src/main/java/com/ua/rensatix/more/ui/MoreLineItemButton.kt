/*
 * Builds one More menu row. It inflates its own layout, then copies the src and text attributes
 * from XML onto its icon and label; setText can replace the label later from a string resource.
 */
package com.ua.rensatix.more.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemMoreButtonBinding

/**
 * One line of the More menu: an icon and a label (android:src and android:text in the layout).
 */
class MoreLineItemButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ItemMoreButtonBinding

    init {
        // The layout is attached to this view before bind runs, so bind can find the icon and
        // label among this view's children.
        LayoutInflater.from(context).inflate(R.layout.item_more_button, this, true)
        binding = ItemMoreButtonBinding.bind(this)
        isClickable = true
        val array = context.obtainStyledAttributes(attrs, R.styleable.MoreLineItemButton, defStyleAttr, 0)
        // The icon is set only when the attribute is present; otherwise the layout's own image
        // stays.
        array.getDrawable(R.styleable.MoreLineItemButton_android_src)?.let(binding.imageMoreIcon::setImageDrawable)
        // A missing text attribute gives null here, which leaves the label empty.
        binding.textMoreLabel.text = array.getText(R.styleable.MoreLineItemButton_android_text)
        // The TypedArray must be recycled once it has been read; none of its values are used after
        // this line.
        array.recycle()
    }

    fun setText(@StringRes textRes: Int) {
        binding.textMoreLabel.setText(textRes)
    }
}
