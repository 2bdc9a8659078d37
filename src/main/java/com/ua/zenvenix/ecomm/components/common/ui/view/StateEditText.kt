package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.EcommUiConstants

class StateEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ArmourEditText(context, attrs, defStyleAttr) {

    init {

        // Add filter that converts lower case to upper case
        editText.let { view ->
            view.filters = view.filters + InputFilter.AllCaps()
        }
    }

    override fun onKeyPreIme(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Back is dispatched to the view and focus is cleared, and false is returned so the IME
        // still handles back and closes the keyboard.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            dispatchKeyEvent(event)
            clearFocus()
            return false
        }
        return super.onKeyPreIme(keyCode, event)
    }

    override fun validate(): Boolean {
        // The required check runs first, so an empty field gets that error and not the invalid
        // state message.
        if (!super.validateRequired()) {
            return false
        }

        // Only an exact match counts. The AllCaps filter means lower-case typing still matches
        // upper-case abbreviations.
        return EcommUiConstants.STATE_ABBREVIATIONS.contains(value).also {
            if (it) {
                clearError()
            } else {
                setErrorMessage(resources.getString(R.string.state_invalid))
            }
        }
    }

    override fun getInputType(): Int {
        return InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
    }
}
