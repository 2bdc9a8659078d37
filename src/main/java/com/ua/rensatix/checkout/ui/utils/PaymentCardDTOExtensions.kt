package com.ua.rensatix.checkout.ui.utils

import com.ua.zenvenix.ecomm.dto.common.PaymentCardDTO
import com.ua.rensatix.checkout.ui.models.CreditCardType

/**
 * Gets the type of credit card of this payment card
 * @return CreditCardType (defaults to CreditCardType.Unknown) or the actual CreditCardType
 */
fun PaymentCardDTO.getCreditCardType(): CreditCardType {
    // Both three-letter and four-letter codes map to the same card types; matching is
    // case-sensitive, and null or any other code yields Unknown.
    return when (cardType) {
        "AXC" -> {
            CreditCardType.AmericanExpress
        }

        "MCC" -> {
            CreditCardType.MasterCard
        }

        "NVC" -> {
            CreditCardType.Discover
        }

        "VIC" -> {
            CreditCardType.Visa
        }

        "AMEX" -> {
            CreditCardType.AmericanExpress
        }

        "DISC" -> {
            CreditCardType.Discover
        }

        "MAST" -> {
            CreditCardType.MasterCard
        }

        "VISA" -> {
            CreditCardType.Visa
        }

        else -> CreditCardType.Unknown
    }
}
