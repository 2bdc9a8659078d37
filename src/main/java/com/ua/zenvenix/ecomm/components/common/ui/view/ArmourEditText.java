package com.ua.zenvenix.ecomm.components.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.databinding.ItemEditTextBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The library's labelled text field (R.layout.item_edit_text): a hint title, a divider, an error line and a
 * helper line, with a required check that subclasses extend through validate(). The same field stands in
 * com.ua.tordano.tokenization.ui.view.ArmourEditText for the card form.
 */
public class ArmourEditText extends FrameLayout implements TextWatcher {

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected ExtendedEditText editText;
    private final TextInputLayout textInputLayout;
    private final TextView errorTextView;
    private final TextView helperTextView;
    private final View divider;
    private boolean required;
    private final int dividerColor;
    private final boolean multiLine;
    private final boolean allCaps;
    private final boolean adjustHeight;
    private String errorMessage;
    private boolean helperTextSet;
    private String hintText;
    private final boolean darkTheme;
    private final boolean alwaysShowHint;
    private ScrollView scrollView;
    private int scrollByAmount;

    public ArmourEditText(@NonNull Context context) {
        this(context, null);
    }

    public ArmourEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArmourEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ItemEditTextBinding binding = ItemEditTextBinding.inflate(LayoutInflater.from(context), this, false);
        editText = binding.editText;
        textInputLayout = binding.textInputLayout;
        errorTextView = binding.errorTextView;
        helperTextView = binding.helperTextView;
        divider = binding.divider;

        // A field without the required attribute counts as required.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArmourEditText, 0, 0);
        required = ta.getBoolean(R.styleable.ArmourEditText_required, true);
        String title = ta.getString(R.styleable.ArmourEditText_inputTitle);
        errorMessage = ta.getString(R.styleable.ArmourEditText_errorMessage);
        darkTheme = ta.getBoolean(R.styleable.ArmourEditText_darkTheme, false);
        alwaysShowHint = ta.getBoolean(R.styleable.ArmourEditText_alwaysShowHint, false);
        dividerColor = ta.getColor(R.styleable.ArmourEditText_dividerColor,
                ContextCompat.getColor(context, R.color.stroke_color));
        divider.setBackgroundColor(dividerColor);
        divider.setVisibility(ta.getBoolean(R.styleable.ArmourEditText_showArmourDivider, true) ? VISIBLE : GONE);
        multiLine = ta.getBoolean(R.styleable.ArmourEditText_multiLine, false);
        int maxLength = ta.getInt(R.styleable.ArmourEditText_maxLength, -1);
        allCaps = ta.getBoolean(R.styleable.ArmourEditText_allCaps, false);
        adjustHeight = ta.getBoolean(R.styleable.ArmourEditText_adjustHeight, false);
        if (ta.getBoolean(R.styleable.ArmourEditText_normalTextColorWhenDisabled, false)) {
            editText.setTextColor(ContextCompat.getColorStateList(context, R.color.promo_edittext_selector));
        }
        ta.recycle();

        // A subclass returns -1 to keep the inputType of the layout.
        int inputType = getInputType();
        if (inputType != -1) {
            editText.setInputType(inputType);
        }
        addView(binding.getRoot());

        editText.setOnFocusChangeListener((v, hasFocus) -> {
            onFocusChanged(hasFocus);
            onEditTextFocus(hasFocus);
            if (helperTextSet) {
                setHelperVisible(hasFocus);
            }
        });
        setEditTextHint(attrs);
        applyTypeface();
        textInputLayout.setHint(title);
        editText.addTextChangedListener(this);
        if (darkTheme) {
            applyDarkTheme();
        }

        // Rejected characters never count toward the maximum length: the character filter runs first.
        List<InputFilter> filters = new ArrayList<>();
        filters.add(this::editTextFilter);
        if (maxLength > -1) {
            filters.add(new InputFilter.LengthFilter(maxLength));
        }
        editText.setFilters(filters.toArray(new InputFilter[0]));
    }

    private void applyDarkTheme() {
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_foreground_accent));
        editText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        editText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.common_foreground_accent));
    }

    private void setEditTextHint(@Nullable AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        try {
            hintText = typedArray.getString(0);
            if (alwaysShowHint) {
                editText.setHint(hintText);
            }
        } finally {
            typedArray.recycle();
        }
    }

    private void setFocusedPadding(boolean focused) {
        int top = getResources().getDimensionPixelSize(focused
                ? (adjustHeight ? R.dimen.adjusted_edit_text_top_padding_focused : R.dimen.shipping_edit_text_top_padding_focused)
                : R.dimen.shipping_edit_text_top_padding_unfocused);
        int bottom = getResources().getDimensionPixelSize(focused
                ? R.dimen.shipping_edit_text_bottom_padding_focused : R.dimen.shipping_edit_text_bottom_padding_unfocused);
        textInputLayout.setPadding(0, top, 0, 0);
        editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), editText.getPaddingRight(), bottom);
    }

    private void onFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            if (!alwaysShowHint) {
                setFocusedPadding(true);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
                if (!TextUtils.isEmpty(hintText)) {
                    handler.postDelayed(() -> editText.setHint(hintText), 200L);
                }
            }
            if (scrollView == null) {
                return;
            }
            handler.postDelayed(() -> {
                Rect scrollBounds = new Rect();
                scrollView.getHitRect(scrollBounds);
                if (!divider.getLocalVisibleRect(scrollBounds)) {
                    scrollView.scrollBy(0, scrollByAmount);
                }
            }, 200L);
        } else if (editText.getText().toString().isEmpty()) {
            setFocusedPadding(false);
            if (!alwaysShowHint) {
                editText.setHint("");
            }
        }
    }

    /** Called after the field gained or lost focus. */
    protected void onEditTextFocus(boolean hasFocus) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Puts the hint back once the field is emptied, because losing focus may have blanked it.
        if (s.length() == 0) {
            editText.setHint(hintText);
        }
    }

    /** Suggestions are off; allCaps picks character capitalisation, otherwise sentences. */
    protected int getInputType() {
        int result = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        if (multiLine) {
            result |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        return allCaps ? result | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS : result | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
    }

    /** Rejects surrogates (emoji) and other symbols: returns "" to drop the insertion, null to keep it. */
    @Nullable
    protected CharSequence editTextFilter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }

    protected String getRequiredErrorMessage() {
        if (!TextUtils.isEmpty(errorMessage)) {
            return errorMessage;
        }
        CharSequence hint = textInputLayout.getHint();
        String name = hint != null && hint.length() > 0
                ? hint.toString() : getResources().getString(R.string.address_error_default_field_name);
        return getResources().getString(R.string.address_error_required,
                name.substring(0, 1) + name.substring(1).toLowerCase(Locale.getDefault()));
    }

    /** Shows the required error and returns false only when the field is required and empty. */
    protected boolean validateRequired() {
        if (!required) {
            return true;
        }
        if (editText.getText().toString().isEmpty()) {
            setErrorMessage(getRequiredErrorMessage());
            return false;
        }
        clearError();
        return true;
    }

    public boolean validate() {
        return validateRequired();
    }

    @NonNull
    public String getValue() {
        return editText.getText().toString();
    }

    public void setValue(String value) {
        editText.setText(value);
        setFocusedPadding(true);
    }

    public void setText(String text) {
        editText.setText(text);
        onFocusChanged(!text.isEmpty());
    }

    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    /** Shows the message under the field in the error colour. */
    public void setErrorMessage(String message) {
        errorTextView.setText(message);
        errorTextView.setVisibility(View.VISIBLE);
        setHelperVisible(false);
        if (!darkTheme) {
            divider.setBackgroundResource(R.color.accent_text);
        }
    }

    public void clearError() {
        errorTextView.setText("");
        errorTextView.setVisibility(View.GONE);
        if (!darkTheme) {
            divider.setBackgroundColor(dividerColor);
        }
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isMultiLine() {
        return multiLine;
    }

    public void setHelperVisible(boolean visible) {
        if (visible && helperTextView.getVisibility() == View.GONE) {
            clearError();
            helperTextView.setVisibility(View.VISIBLE);
        } else if (!visible && helperTextView.getVisibility() == View.VISIBLE) {
            helperTextView.setVisibility(View.GONE);
        }
    }

    public void setHelperText(String hint) {
        helperTextView.setText(hint);
        helperTextSet = true;
    }

    public boolean isCursorVisible() {
        return editText.isCursorVisible();
    }

    public void setCursorVisible(boolean value) {
        editText.setCursorVisible(value);
    }

    public void setImeOptionWithListener(int option, TextView.OnEditorActionListener listener) {
        editText.setImeOptions(option);
        editText.setOnEditorActionListener(listener);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
        this.scrollByAmount = getResources().getDimensionPixelSize(R.dimen.shipping_edit_text_scroll_by);
    }

    protected void applyTypeface() {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                getResources().getString(R.string.neue_plak_ua_text));
        textInputLayout.setTypeface(typeface);
        editText.setTypeface(typeface);
    }
}
