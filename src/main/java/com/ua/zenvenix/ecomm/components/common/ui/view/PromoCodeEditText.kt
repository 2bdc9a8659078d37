package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.util.CustomTypefaceSpan

class PromoCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ArmourEditText(context, attrs, defStyleAttr), TextWatcher {
    private var listener: PromoCodeListener? = null
    private val applyText: ArmourTextView
    private val loadingIndicator: LoadingIndicatorView
    private val checkmark: ImageView
    private val overflow: ImageView
    private var hasValidPromoCode = false
    private val errorTextView: ArmourTextView
    private var isLoading = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // No-op
    }

    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        applyText.isEnabled = s.isNotEmpty()
    }

    private fun showLoadingIndicator() {
        // While this is true, gaining focus does not bring Apply back.
        isLoading = true
        applyText.visibility = View.GONE
        loadingIndicator.visibility = View.VISIBLE
        checkmark.visibility = View.GONE
        overflow.visibility = View.GONE
        editText.isEnabled = false
    }

    private fun showOverflowMenu(overflowIcon: View) {
        val popupMenu = PopupMenu(context, overflowIcon)
        val menuInflater = popupMenu.menuInflater
        val menu = popupMenu.menu
        menuInflater.inflate(R.menu.giftcard_promo_overflow_menu, menu)

        val font = Typeface.createFromAsset(context.assets, context.getString(R.string.neue_plak_ua_text))
        menu.forEach {
            val spannableString = SpannableString(it.title)
            spannableString.setSpan(CustomTypefaceSpan("", font, context.resources.getDimension(R.dimen.overflow_menu_text)),
                    0, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            it.title = spannableString
        }

        menu.forEach {
            it.setOnMenuItemClickListener {
                // Every menu item removes the promo code.
                showLoadingIndicator()
                listener?.removePromoCode()
                true
            }
        }
        popupMenu.show()
    }

    fun clear() {
        isLoading = false
        checkmark.visibility = View.GONE
        overflow.visibility = View.GONE
        loadingIndicator.visibility = View.GONE
        hasValidPromoCode = false
        setText("")
        editText.isEnabled = true

        clearError()
    }

    override fun setErrorMessage(message: String) {
        errorTextView.text = message
        errorTextView.visibility = View.VISIBLE
        // Input is re-enabled so the code can be edited and submitted again. Any checkmark or
        // overflow already shown is left as it is.
        loadingIndicator.visibility = View.GONE
        isLoading = false
        editText.isEnabled = true
    }

    override fun clearError() {
        errorTextView.text = ""
        errorTextView.visibility = View.GONE
    }

    override fun onEditTextFocus(hasFocus: Boolean) {
        if (!isLoading) applyText.visibility = View.VISIBLE
    }

    override fun getInputType(): Int {
        return if (isMultiLine) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        }
    }

    override fun editTextFilter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Converting to String drops any spans from the filtered text. A null result still passes
        // through, which keeps the source unchanged.
        return super.editTextFilter(source, start, end, dest, dstart, dend)?.toString()
    }

    fun setListener(listener: PromoCodeListener) {
        this.listener = listener
    }

    fun showSuccess() {
        isLoading = false
        hasValidPromoCode = true

        clearError()
        loadingIndicator.visibility = View.GONE
        checkmark.visibility = View.VISIBLE
        overflow.visibility = View.VISIBLE
        applyText.visibility = View.GONE

        // After a valid code, editing is disabled and removal goes through the overflow menu.
        editText.isEnabled = false
    }

    interface PromoCodeListener {
        fun validatePromoCode(promoCode: String)
        fun removePromoCode()
    }

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.item_edit_text_promo, this, false) as LinearLayout
        applyText = layout.findViewById(R.id.promo_apply)
        loadingIndicator = layout.findViewById(R.id.loading_indicator)
        checkmark = layout.findViewById(R.id.checkmark)
        overflow = layout.findViewById(R.id.overflow)
        errorTextView = layout.findViewById(R.id.promo_error_text_view)
        editText.setTextColor(ContextCompat.getColor(context, R.color.primary_foreground))

        // move the inherited edit text layout into the promo layout's container
        val editTextContainer = layout.findViewById<RelativeLayout>(R.id.edit_text_container)
        // This assumes the superclass constructor added exactly one child at index 0 and that it
        // is a LinearLayout.
        val editTextLayout = getChildAt(0) as LinearLayout
        // The inherited layout must be detached before it is added to the container, because
        // addView throws for a child that still has a parent.
        removeAllViews()
        editTextContainer.addView(editTextLayout)
        addView(layout)

        // Apply stays disabled until afterTextChanged sees non-empty text.
        isEnabled = false
        applyText.isEnabled = false
        applyText.setOnClickListener {
            // The loading state is set before the callback, so a synchronous showSuccess or
            // setErrorMessage from the listener wins.
            showLoadingIndicator()
            clearError()
            listener?.validatePromoCode(editText.text.toString())
            // isLoading is already true here, so the focus change keeps Apply hidden.
            editText.clearFocus()
        }

        overflow.setOnClickListener {
            showOverflowMenu(it)
        }
    }
}
