package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.ua.zenvenix.ecomm.components.R.color as Colors
import com.ua.zenvenix.ecomm.components.R.dimen as Dimens
import com.ua.zenvenix.ecomm.components.R.drawable as Drawables
import com.ua.zenvenix.ecomm.components.R.id as Ids
import com.ua.zenvenix.ecomm.components.R.layout as Layouts
import com.ua.zenvenix.ecomm.components.R.string as Strings
import com.ua.zenvenix.ecomm.components.R.styleable as Styleable

open class ArmourEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextWatcher {

    /**
     * Delayed hint and scroll runnables are posted here and never removed, so they can still run
     * after focus is lost.
     */
    private val handler = Handler()
    protected var editText: ExtendedEditText
    private val textInputLayout: TextInputLayout
    private val errorTextView: TextView
    private val helperTextView: TextView
    private val divider: View
    private var required: Boolean = false
    private val dividerColor: Int

    private val multiLine: Boolean
    private val allCaps: Boolean
    private val errorMessage: String?

    private var helperTextSet: Boolean = false
    private var hintText: String? = null
    private var darkTheme: Boolean = false
    private val alwaysShowHint: Boolean

    private var scrollView: ScrollView? = null
    private var scrollByAmount: Int = 0

    init {
        val rootView = LayoutInflater.from(context).inflate(
            Layouts.item_edit_text, this, false
        ) as LinearLayout
        editText = rootView.findViewById(Ids.edit_text)
        textInputLayout = rootView.findViewById(Ids.text_input_layout)
        errorTextView = rootView.findViewById(Ids.error_text_view)
        helperTextView = rootView.findViewById(Ids.helper_text_view)
        this.divider = rootView.findViewById(Ids.divider)

        // The required flag defaults to true, so a field without the attribute fails validation
        // when empty.
        val ta = context.obtainStyledAttributes(attrs, Styleable.ArmourEditText, 0, 0)
        required = ta.getBoolean(Styleable.ArmourEditText_required, true)
        val hint = ta.getString(Styleable.ArmourEditText_inputTitle)
        errorMessage = ta.getString(Styleable.ArmourEditText_errorMessage)
        darkTheme = ta.getBoolean(Styleable.ArmourEditText_darkTheme, false)
        alwaysShowHint = ta.getBoolean(Styleable.ArmourEditText_alwaysShowHint, false)
        dividerColor = ta.getColor(
            Styleable.ArmourEditText_dividerColor,
            ContextCompat.getColor(context, Colors.stroke_color)
        )
        divider.setBackgroundColor(dividerColor)
        divider.visibility = if (ta.getBoolean(Styleable.ArmourEditText_showArmourDivider, true)) VISIBLE else GONE
        multiLine = ta.getBoolean(Styleable.ArmourEditText_multiLine, false)
        // A maxLength of -1 means unset, and then no length filter is added.
        val maxLength = ta.getInt(Styleable.ArmourEditText_maxLength, -1)
        allCaps = ta.getBoolean(Styleable.ArmourEditText_allCaps, false)

        if (ta.getBoolean(Styleable.ArmourEditText_normalTextColorWhenDisabled, false)) {
            editText.setTextColor(context.resources.getColorStateList(Colors.promo_edittext_selector))
        }
        ta.recycle()

        // Subclasses may override getInputType and return -1 to keep the inputType from the
        // layout.
        val inputType = getInputType()
        if (inputType != -1) {
            editText.inputType = inputType
        }

        addView(rootView)

        setupFocusListener()
        // This must run after alwaysShowHint has been read, because it decides whether the hint is
        // applied at once.
        setEditTextHint(attrs)
        applyTypeface()
        textInputLayout.hint = hint

        editText.addTextChangedListener(this)

        if (darkTheme) {
            applyDarkTheme()
        }

        // The character filter comes before the length filter, so rejected characters never count
        // toward the maximum length.
        val filters = mutableListOf<InputFilter>()
        filters.add(InputFilter { source, start, end, dest, dstart, dend ->
            editTextFilter(source, start, end, dest, dstart, dend)
        })
        if (maxLength > -1) {
            filters.add(InputFilter.LengthFilter(maxLength))
        }
        editText.filters = filters.toTypedArray()
    }

    private fun applyDarkTheme() {
        divider.setBackgroundColor(resources.getColor(Colors.common_foreground_accent))
        editText.setTextColor(resources.getColor(Colors.white))
        editText.setHintTextColor(resources.getColor(Colors.common_foreground_accent))
        // The cursor drawable is only reachable through reflection; failures are ignored
        try {
            // A failed reflective lookup leaves the default cursor in place; the dark colours
            // above are still applied.
            val f = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            f.isAccessible = true
            f.set(editText, Drawables.cursor_gray)
        } catch (ignored: Exception) {
        }

    }

    private fun setupFocusListener() {
        editText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            onFocusChanged(hasFocus)
            onEditTextFocus(hasFocus)
            // The helper text toggles with focus only after setHelperText has been called.
            if (helperTextSet && hasFocus) {
                setHelperVisible(true)
            } else if (helperTextSet) {
                setHelperVisible(false)
            }
        }
    }

    private fun showKeyboard() {
        val bottomPadding = resources.getDimensionPixelSize(Dimens.shipping_edit_text_bottom_padding_focused)
        val topPadding = resources.getDimensionPixelSize(Dimens.shipping_edit_text_top_padding_focused)

        // The top padding on the layout and the bottom padding on the field use the focused sizes;
        // resetPadding restores the unfocused ones.
        textInputLayout.setPadding(0, topPadding, 0, 0)
        editText.setPadding(
            editText.paddingLeft,
            editText.paddingTop,
            editText.paddingRight,
            bottomPadding
        )

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    private fun resetPadding() {
        val bottomPadding = resources.getDimensionPixelSize(Dimens.shipping_edit_text_bottom_padding_unfocused)
        val topPadding = resources.getDimensionPixelSize(Dimens.shipping_edit_text_top_padding_unfocused)
        textInputLayout.setPadding(0, topPadding, 0, 0)
        editText.setPadding(
            editText.paddingLeft,
            editText.paddingTop,
            editText.paddingRight,
            bottomPadding
        )
    }

    private fun setEditTextHint(attrs: AttributeSet?) {
        val attrsArray = intArrayOf(android.R.attr.hint)
        val typedArray = context.obtainStyledAttributes(attrs, attrsArray)
        try {
            hintText = typedArray.getString(0)
            if (alwaysShowHint) {
                editText.hint = hintText
            }
        } finally {
            typedArray.recycle()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Puts the hint back once the field is emptied, because losing focus may have blanked it.
        if (s.isEmpty()) {
            editText.hint = hintText
        }
    }

    /**
     * Suggestions are always disabled; allCaps picks character capitalisation, otherwise sentence
     * capitalisation.
     */
    protected open fun getInputType(): Int {
        var result = InputType.TYPE_CLASS_TEXT
        if (multiLine) {
            result = result or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        } else {
            result = result or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
        return if (allCaps) result or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        else result or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }

    protected open fun getRequiredErrorMessage(): String {

        if (!TextUtils.isEmpty(errorMessage)) {
            return errorMessage!!
        } else {
            // When the hint is null, the when subject is null and the default field name is used.
            val name = when (textInputLayout.hint?.toString()?.isNotEmpty()) {
                true -> textInputLayout.hint.toString()
                else -> resources.getString(Strings.address_error_default_field_name)
            }
            // The first character keeps its case and the rest is lowercased, so "Card Number"
            // becomes "Card number". An empty name would throw here.
            return resources.getString(
                Strings.address_error_required,
                name.substring(0, 1) + name.substring(1).lowercase()
            )
        }
    }

    val value: String
        get() = editText.text.toString()

    open fun clearError() {
        errorTextView.text = ""
        errorTextView.visibility = View.GONE
        // With the dark theme the divider keeps its accent colour, so it is not reset.
        if (!darkTheme)
            divider.setBackgroundColor(dividerColor)
    }

    // Rejects surrogate (e.g. emoji) and other symbol characters
    protected open fun editTextFilter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        // Returning "" drops the whole inserted chunk if any character is rejected; returning null
        // accepts the input unchanged.
        for (i in start until end) {
            val type = Character.getType(source[i])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                return ""
            }
        }

        return null
    }

    protected fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            if (!alwaysShowHint) {
                showKeyboard()
                if (!TextUtils.isEmpty(hintText)) {
                    // The hint is set 200 ms later rather than at once, letting the focus padding
                    // change apply first.
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            editText.hint = hintText
                        }
                    }, 200L)

                }
            }
            // Without a scroll view only the keyboard and hint handling above apply.
            if (scrollView == null) return

            handler.postDelayed(object : Runnable {
                override fun run() {
                    val scrollBounds = Rect()
                    scrollView?.getHitRect(scrollBounds)

                    // Scrolls by a fixed amount only when the divider is outside the visible part
                    // of the scroll view.
                    if (!divider.getLocalVisibleRect(scrollBounds)) {
                        scrollView?.scrollBy(0, scrollByAmount)
                    }
                }
            }, 200L)


        } else if (editText.text.toString().isEmpty()) {
            resetPadding()
            if (!alwaysShowHint) {
                editText.hint = ""
            }
        }
    }

    protected fun applyTypeface() {
        val manager = context.assets
        // Every instance loads the font again from assets.
        val tfNeuePlakUaText =
            Typeface.createFromAsset(manager, resources.getString(Strings.neue_plak_ua_text))
        textInputLayout.setTypeface(tfNeuePlakUaText)
        editText.typeface = tfNeuePlakUaText
    }

    fun setHelperVisible(visible: Boolean) {
        // Checking the current visibility means repeated calls do nothing; showing the helper also
        // clears any error.
        if (visible && helperTextView.visibility == View.GONE) {
            clearError()
            helperTextView.visibility = View.VISIBLE
        } else if (!visible && helperTextView.visibility == View.VISIBLE) {
            helperTextView.visibility = View.GONE
        }
    }

    open val isValid: Boolean
        get() = validateRequired()

    open fun validate(): Boolean = validateRequired()

    var isRequired: Boolean
        get() = required
        set(value) {
            required = value
        }

    val isMultiLine: Boolean
        get() = multiLine

    /** Called after the field gained or lost focus. */
    protected open fun onEditTextFocus(hasFocus: Boolean) {}

    fun addTextChangedListener(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    /**
     * Shows the configured error message or a generated one, and returns false only when the field
     * is required and empty.
     */
    protected fun validateRequired(): Boolean {
        if (!required) {
            return true
        }

        if (editText.text.toString().isEmpty()) {
            if (!TextUtils.isEmpty(errorMessage)) {
                setErrorMessage(errorMessage!!)
            } else {
                setErrorMessage(getRequiredErrorMessage())
            }
            return false
        }

        clearError()
        return true
    }

    fun setCursorVisible(value: Boolean) {
        editText.isCursorVisible = value
    }

    fun setCustomErrorTextParams(top: Int, bottom: Int) {
        errorTextView.setPadding(0, top, 0, bottom)
    }

    fun setEditable(value: Boolean) {
        editText.isEnabled = value
    }

    open fun setErrorMessage(errorMessage: String) {
        errorTextView.text = errorMessage
        errorTextView.visibility = View.VISIBLE
        setHelperVisible(false)
        if (!darkTheme)
            // Dark theme keeps its own divider colour, so no error colour is applied to it.
            divider.setBackgroundResource(Colors.accent_text)
    }

    fun setHelperText(hint: String) {
        helperTextView.text = hint
        helperTextSet = true
    }

    fun setImeOptionWithListener(option: Int, listener: TextView.OnEditorActionListener) {
        editText.imeOptions = option
        editText.setOnEditorActionListener(listener)
    }

    fun setScrollView(scrollView: ScrollView) {
        this.scrollView = scrollView
        this.scrollByAmount =
            resources.getDimensionPixelSize(Dimens.shipping_edit_text_scroll_by)
    }

    /**
     * Runs the focus logic as if focus had changed, so non-empty text gets focused padding and may
     * show the keyboard.
     */
    fun setText(text: String) {
        editText.setText(text)
        if (text.isEmpty()) {
            onFocusChanged(false)
        } else {
            onFocusChanged(true)
        }
    }

    /**
     * Unlike setText, this applies the focused padding without the focus logic, so there is no
     * keyboard, hint or scroll handling.
     */
    fun setValue(value: String) {
        editText.setText(value)
        val bottomPadding = resources.getDimensionPixelSize(Dimens.shipping_edit_text_bottom_padding_focused)
        val topPadding = resources.getDimensionPixelSize(Dimens.shipping_edit_text_top_padding_focused)
        textInputLayout.setPadding(0, topPadding, 0, 0)
        editText.setPadding(
            editText.paddingLeft,
            editText.paddingTop,
            editText.paddingRight,
            bottomPadding
        )
    }
}
