package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import com.ua.zenvenix.ecomm.components.R
import java.util.regex.Pattern

/**
 * Accepts only digits and dashes, in the form 12345 or 12345-6789.
 */
class ZipEditText(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ArmourEditText(context, attrs, defStyleAttr) {

	constructor(context: Context): this(context, null)
	constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

	init {
		// This key listener limits typed or pasted characters to digits and '-', but the regex
		// below still checks the format.
		editText.keyListener = DigitsKeyListener.getInstance("0123456789-")
	}

	override fun validate(): Boolean {
		// An empty or missing value fails here first, before the zip format check runs.
		if (!super.validateRequired()) {
			return false
		}

		val isValidZip = Pattern.compile(zipRegex).matcher(editText.text.toString()).matches()
		if (!isValidZip) {
			setErrorMessage(resources.getString(R.string.address_error_zip_malformed))
			return false
		}

		clearError()
		return true
	}

	override fun getInputType() = InputType.TYPE_CLASS_NUMBER

	companion object {
		private const val zipRegex = "^[0-9]{5}(?:-[0-9]{4})?$"
	}
}
