package com.ua.rensatix.customer.cancelorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Dialog
import androidx.annotation.IdRes
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.zenvenix.ecomm.models.CancelOrderReason
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentCancelOrderReasonDialogBinding

class CancelOrderReasonDialogFragment : BottomSheetDialogFragment() {

    /**
     * Shared with the other screens of the cancel_order graph, so the chosen reason and comment
     * remain after this sheet is dismissed.
     */
    private val viewModel: CancelOrderSubmissionViewModel by navGraphViewModels(R.id.cancel_order)

    private fun cancelReasonToRadioButtonId(reason: CancelOrderReason) = when (reason) {
        CancelOrderReason.CHANGED_MIND -> R.id.cancel_reason_changed_mind
        CancelOrderReason.WRONG_ITEM_ORDERED -> R.id.cancel_reason_wrong_item_ordered
        CancelOrderReason.INCORRECT_SHIPPING_ADDRESS -> R.id.cancel_reason_shipping_address
        CancelOrderReason.FORGOT_GIFT_CARD_OR_PROMO_CODE -> R.id.cancel_reason_missing_gc_or_promo
        CancelOrderReason.OTHER -> R.id.cancel_reason_other
    }

    /**
     * Returns null when nothing is checked, because checkedRadioButtonId is then -1.
     */
    private fun radioButtonIdToCancelReason(@IdRes radioButtonId: Int) = when (radioButtonId) {
        R.id.cancel_reason_changed_mind -> CancelOrderReason.CHANGED_MIND
        R.id.cancel_reason_wrong_item_ordered -> CancelOrderReason.WRONG_ITEM_ORDERED
        R.id.cancel_reason_shipping_address -> CancelOrderReason.INCORRECT_SHIPPING_ADDRESS
        R.id.cancel_reason_missing_gc_or_promo -> CancelOrderReason.FORGOT_GIFT_CARD_OR_PROMO_CODE
        R.id.cancel_reason_other -> CancelOrderReason.OTHER
        else -> null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.ThemeOverlay_BottomSheetDialog
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        (dialog as? BottomSheetDialog)?.apply {

            val context = dialog.context
            val resources = context.resources
            // Sets the peek height to the screen height minus the top margin, so the sheet opens
            // nearly full height. For example, 2000 px minus a 120 px margin gives 1880 px.
            behavior.peekHeight =
                resources.displayMetrics.heightPixels - resources.getDimension(R.dimen.account_top_margin)
                    .toInt()
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_cancel_order_reason_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        FragmentCancelOrderReasonDialogBinding.bind(view).apply {

            val reason = viewModel.cancelOrderReason

            // With no saved reason, no button is checked.
            if (reason != null) {
                radioGroupReasons.check(cancelReasonToRadioButtonId(reason))
            }

            textInputComment.setText(viewModel.feedbackComment)

            save.setOnClickListener {

                // With no button checked, the earlier reason stays unchanged.
                radioButtonIdToCancelReason(radioGroupReasons.checkedRadioButtonId)?.let { cancelOrderReason ->

                    viewModel.setReason(cancelOrderReason)
                }

                // The comment is always saved, even when empty, and replaces whatever was stored
                // before.
                textInputComment.text?.let {

                    viewModel.setComment(it.toString())
                }

                dismiss()
            }

            // Dismisses without writing anything back, so the earlier choices are kept.
            cancel.setOnClickListener {
                dismiss()
            }
        }
    }
}
