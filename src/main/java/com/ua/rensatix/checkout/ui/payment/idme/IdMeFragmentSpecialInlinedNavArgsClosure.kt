package com.ua.rensatix.checkout.ui.payment.idme

import android.os.Bundle
import androidx.fragment.app.Fragment

class IdMeFragmentSpecialInlinedNavArgsClosure(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
}
