package com.ua.rensatix.common.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ua.rensatix.R

class UrlEditText(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val editText: EditText
    private val clearButton: ImageView
    private val doneButton: Button
    
    init {
        // Inflating with this as the root attaches the layout's children directly to this
        // FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.url_edit_text, this)
        editText = view.findViewById(R.id.et_url)
        clearButton = view.findViewById(R.id.iv_clear)
        doneButton = view.findViewById(R.id.btn_done)
        clearButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // The clear button removes both the text and any error shown on the field.
                editText.error = null
                editText.setText("")
            }
        })
        setFonts()
    }
    
    fun displayText(text: String?) {
        editText.setText(text)
        // The error is cleared after setText so that text shown again starts without an old error.
        editText.error = null
        visibility = View.VISIBLE
    }
    
    var text: String?
        get() = editText.text.toString()
        set(text) {
            editText.setText(text)
        }
    
    fun setDoneClickListener(doneClickListener: OnClickListener?) {
        editText.error = null
        // Only one listener is ever attached, and passing null removes any existing one.
        doneButton.setOnClickListener(null)
        doneButton.setOnClickListener(doneClickListener)
    }
    
    fun setFonts() {
        // The string resource holds the asset path of the font file, which is loaded again each
        // time this is called.
        val typeface = Typeface.createFromAsset(getContext().assets, resources.getString(R.string.neue_plak_ua_text))
        editText.setTypeface(typeface)
    }
    
    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener?) {
        // Setting a listener also clears any error that is showing.
        editText.error = null
        editText.setOnEditorActionListener(onEditorActionListener)
    }
    
    fun showError(error: String?) {
        editText.error = error
    }
}
