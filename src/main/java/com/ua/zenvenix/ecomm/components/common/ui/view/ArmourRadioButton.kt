package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.ua.zenvenix.ecomm.components.R

public class ArmourRadioButton : AppCompatRadioButton {
    public constructor(context: Context) : this(context, null, 0)

    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.radioButtonStyle)

    /**
     * Reads the font path from the ArmourTextView styleable, so the same typeface attribute works
     * on radio buttons.
     */
    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArmourTextView, 0, 0)
        try {
            val fontName = typedArray.getString(R.styleable.ArmourTextView_typeface)
            // createFromAsset throws if the asset path does not exist; without the attribute the
            // default typeface stays.
            if (fontName != null) typeface = Typeface.createFromAsset(context.assets, fontName)
        } finally {
            // Recycled in finally so the TypedArray is returned even when loading the font throws.
            typedArray.recycle()
        }
    }
}
