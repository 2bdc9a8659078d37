package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils

/**
 * A date field filled only by a picker: the keyboard is suppressed and the field sits inside an
 * inflated container whose click opens the picker.
 */
class DatePickerEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =
        0) : ArmourEditText(context, attrs, defStyleAttr) {

    private val container: RelativeLayout
    private val datePickerImageView: ImageView
    private val shouldValidate: Boolean

    init {
        shouldValidate = true
        val layoutInflater = LayoutInflater.from(context)
        val mainView = layoutInflater.inflate(R.layout.item_date_picker, this, false) as RelativeLayout
        container = mainView.findViewById<View>(R.id.container) as RelativeLayout
        datePickerImageView = mainView.findViewById<View>(R.id.date_picker) as ImageView
        // This local shadows the container property, so the edit text goes into
        // edit_text_container while click listeners attach to the outer container.
        val container = mainView.findViewById<View>(R.id.edit_text_container) as RelativeLayout

        // cleanup the view from the markup so we can add it to the container
        val editTextContainer = getChildAt(0) as LinearLayout
        removeAllViews()
        container.addView(editTextContainer)
        // The view starts disabled and afterTextChanged enables it once any text is present.
        isEnabled = false

        // now add back the fully formed view
        addView(mainView)
        editText.addTextChangedListener(this)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (s.isEmpty()) {
            isEnabled = false
        } else if (!isEnabled) {
            isEnabled = true
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun getInputType(): Int {
        // TYPE_NULL keeps the soft keyboard from treating this as a typing field.
        return InputType.TYPE_NULL
    }

    override fun onEditTextFocus(hasFocus: Boolean) {
        if (hasFocus) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Focus can still land on the edit text, so the keyboard is hidden each time it gains
            // focus.
            inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    /**
     * Need to handle the KEYCODE_BACK event so the focus removed from the
     * edittext.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            dispatchKeyEvent(event)
            clearFocus()
            // Returning false after dispatching still lets the IME handle back as usual.
            return false
        } else {
            return super.onKeyPreIme(keyCode, event)
        }
    }

    /**
     * Set the onClickListener for the date picker container.
     *
     * @param onClickListener
     */
    fun setDatePickerListener(onClickListener: OnClickListener) {
        container.setOnClickListener(onClickListener)
    }

    /**
     * Set the date on Edittext field
     *
     * @param dateString
     */
    fun setDateText(dateString: String) {
        editText.setText(dateString)
    }

    override fun validate(): Boolean {
        if (!super.validateRequired()) {
            return false
        }
        if (!shouldValidate) {
            return true
        }
        // The field counts as required when empty; otherwise the text must parse as "MMM dd, yyyy"
        // and not be in the past.
        val editable: Editable? = editText.text
        if (editable != null && editable.isEmpty()) {
            val errorMessage = resources.getString(R.string.e_gift_card_delivery_date_required)
            setErrorMessage(errorMessage)
            return false
        }

        if (EcommUiUtils.isDateInThePast("MMM dd, yyyy", editText.text.toString())) {
            val errorMessage = resources.getString(R.string.e_gift_card_wrong_delivery_date)
            setErrorMessage(errorMessage)
            return false
        }

        clearError()
        return true
    }

}
