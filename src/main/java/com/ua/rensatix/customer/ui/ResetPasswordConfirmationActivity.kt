package com.ua.rensatix.customer.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.databinding.ActivityResetPasswordConfirmationBinding

/**
 * Role: An activity that shows reset password confirmation message.
 */
class ResetPasswordConfirmationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityResetPasswordConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        component().inject(this)
        // The layout text is a format string that receives the email address; the address is shown in bold.
        val email = intent.getStringExtra("email")
        // A null email is formatted as the text "null", and no bold span is applied.
        val message = String.format(binding.confirmationText.text.toString(), email)
        val spannableText = SpannableString(message)
        val boldStyle = StyleSpan(Typeface.BOLD)
        // indexOf finds the first match; if the template text already contains the address
        // earlier, that earlier occurrence is bolded. A miss gives -1, not null.
        val index = email?.let { message.indexOf(it) }

        index?.let { i ->
            email?.let {
                // Exclusive-exclusive keeps the bold from spreading to text inserted at either
                // edge.
                spannableText.setSpan(boldStyle, i, i + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        binding.confirmationText.text = spannableText
        binding.doneButton.setOnClickListener { finish() }
    }
}
