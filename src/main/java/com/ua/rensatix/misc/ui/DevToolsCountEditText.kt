/*
 * Builds its row in code: a label, a number field that takes the remaining width and an OK button,
 * laid out horizontally. The owner sets the label and the shown text, reads text back, and hooks
 * the button and the keyboard's Done action separately, so each must be wired to act on the value.
 */
package com.ua.rensatix.misc.ui

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A developer-tools row for a stored count: its label, a number field and a Done button.
 */
class DevToolsCountEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val label = TextView(context)
    private val editText = EditText(context).apply {
        // No signed or decimal flag is set, so the keyboard offers plain digits, and its action
        // key is Done.
        inputType = InputType.TYPE_CLASS_NUMBER
        imeOptions = EditorInfo.IME_ACTION_DONE
    }
    private val doneButton = Button(context).apply { setText(android.R.string.ok) }

    /** What the field holds now. */
    val text: String get() = editText.text.toString()

    init {
        orientation = HORIZONTAL
        addView(label)
        // A width of 0 with weight 1 lets the field take whatever space the label and the button
        // leave.
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(doneButton)
    }

    fun setLabel(text: String) {
        label.text = text
    }

    fun displayText(text: String) = editText.setText(text)

    fun setDoneClickListener(listener: () -> Unit) = doneButton.setOnClickListener { listener() }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) = editText.setOnEditorActionListener(listener)
}
