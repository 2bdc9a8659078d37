package com.ua.rensatix.checkout.ui

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.ShopConfig

/**
 * Bottom sheet that shows the employee order terms and conditions from the shop config.
 */
class EmployeeTermsDialogFragment : BottomSheetDialogFragment() {
    private val shopConfig: ShopConfig = ShopApplication.applicationInstance.component().provideShopConfig()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.ThemeOverlay_BottomSheetDialog
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = super.onCreateDialog(savedInstanceState)
        // Only a BottomSheetDialog exposes a behavior; any other dialog is returned unchanged.
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            val height = dialog.context.resources.displayMetrics.heightPixels
            val padding = dialog.context.resources.getDimension(R.dimen.account_top_margin).toInt()
            // Peek height is the screen height minus the top margin, e.g. 2400 px minus 96 px
            // gives 2304, so the sheet opens almost fully expanded.
            behavior.peekHeight = height - padding
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(
        R.layout.dialog_employee_terms_and_conditions,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the config has no employee terms, the title, header and terms views keep their layout
        // defaults.
        shopConfig.employeeOrderTermsAndConditions?.let { terms ->
            view.findViewById<TextView>(R.id.title)?.text = terms.title
            view.findViewById<TextView>(R.id.header)?.text = terms.header
            view.findViewById<TextView>(R.id.terms)?.let { textView ->
                val termsSpannable = SpannableStringBuilder()
                with(terms) {
                    // Each term becomes its own SpannableString so a bullet can span its full
                    // length.
                    arrayOf(
                        *this.terms.map { SpannableString(it) }.toTypedArray()
                    ).forEach { term ->
                        term.setSpan(
                            BulletSpan(
                                24
                            ), 0, term.length, 0
                        )
                        // A blank line follows every term, including the last one.
                        termsSpannable.append(term).append("\n\n")
                    }
                    // With an empty terms list the text view is set to an empty string.
                    textView.text = termsSpannable
                }
            }
        }
        // The close button is wired even when no terms are configured.
        view.findViewById<AppCompatImageView>(R.id.close_button)?.setOnClickListener { dismiss() }
    }
}
