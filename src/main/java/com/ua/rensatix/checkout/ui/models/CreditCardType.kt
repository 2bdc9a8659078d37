package com.ua.rensatix.checkout.ui.models

import androidx.annotation.DrawableRes
import com.ua.rensatix.R

/**
 * Represents a type of credit card
 */
sealed class CreditCardType (@DrawableRes val iconDrawable: Int) {
    /**
     * Each card type carries the icon drawn for it; Unknown falls back to a generic card icon.
     */
    data object Visa : CreditCardType(R.drawable.ic_visa)
    data object AmericanExpress : CreditCardType(R.drawable.ic_amex_cc)
    data object MasterCard : CreditCardType(R.drawable.ic_mastercard)
    data object Discover : CreditCardType(R.drawable.ic_discover_cc)
    data object Unknown : CreditCardType(R.drawable.ic_credit_card)
}
