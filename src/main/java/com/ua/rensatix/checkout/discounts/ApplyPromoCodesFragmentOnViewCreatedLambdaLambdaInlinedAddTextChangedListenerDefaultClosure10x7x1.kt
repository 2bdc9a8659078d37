package com.ua.rensatix.checkout.discounts

import android.text.Editable
import android.text.TextWatcher
import com.ua.rensatix.databinding.FragmentApplyPromoBinding

/** Enables the apply button only while the promo code input is not empty. */
class ApplyPromoCodesFragmentOnViewCreatedLambdaLambdaInlinedAddTextChangedListenerDefaultClosure10x7x1(
    private val binding: FragmentApplyPromoBinding
) : TextWatcher {

    override fun beforeTextChanged(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Parsed as (s?.length ?: 0) > 0, so a null or empty text disables the button and a single
        // character enables it.
        binding.apply.isEnabled = s?.length ?: 0 > 0
    }
}
