package com.ua.rensatix.customer.cancelorder

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.setupWithNavController
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.customer.cancelorder.CancelOrderSubmissionViewModel.ViewState.Feedback
import com.ua.rensatix.customer.cancelorder.CancelOrderSubmissionViewModel.ViewState.NoReasonProvidedError
import com.ua.rensatix.customer.cancelorder.CancelOrderSubmissionViewModel.ViewState.Reason
import com.ua.rensatix.customer.cancelorder.CancelOrderSubmissionViewModel.ViewState.SubmissionResult
import com.ua.rensatix.customer.cancelorder.CancelOrderSubmissionViewModel.ViewState.Submitting
import com.ua.rensatix.databinding.FragmentCancelOrderSubmissionBinding

class CancelOrderSubmissionFragment : Fragment(R.layout.fragment_cancel_order_submission) {

    private val safeArgs: CancelOrderSubmissionFragmentArgs by navArgs()

    /**
     * Scoped to the cancel_order graph, so the dialog reached from this screen and this fragment
     * share one view model instance until that graph leaves the back stack.
     */
    private val viewModel: CancelOrderSubmissionViewModel by navGraphViewModels(R.id.cancel_order) {
        CancelOrderSubmissionViewModel.Factory(safeArgs.orderNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentCancelOrderSubmissionBinding.bind(view)
        binding.toolbar.setupWithNavController(findNavController())

        binding.textPleaseSelectReason.text =
            resources.getString(R.string.cancel_order_submission_header, safeArgs.orderNumber)

        binding.buttonChooseReason.setOnClickListener {
            findSafeNavController(
                R.id.cancel_order_submission
            )?.navigate(CancelOrderSubmissionFragmentDirections.showCancelReasonDialog())
        }

        binding.buttonContinue.setOnClickListener {
            viewModel.submit()
        }

        // Observed with viewLifecycleOwner so updates stop when the view is destroyed and the
        // binding captured here is never touched afterwards.
        val viewStateLiveData = viewModel.viewStateFlow.asLiveData(lifecycleScope.coroutineContext)
        viewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is Reason -> {
                    updateReason(binding, viewState.reasonId)
                }
                is Feedback -> {
                    updateFeedback(binding, viewState.comment)
                }
                is NoReasonProvidedError -> {
                    showNoReasonProvidedError(binding, show = true)
                }
                is Submitting -> {
                    // The indicator is only ever shown here; nothing in this screen hides it
                    // again, the screen is left on a result instead.
                    binding.loadingIndicator.visibility = View.VISIBLE
                }
                is SubmissionResult -> {
                    // findSafeNavController returns null when the current destination is no longer
                    // this screen, so a repeated result emission skips the navigation instead of
                    // firing the action twice.
                    findSafeNavController(R.id.cancel_order_submission)?.navigate(
                        CancelOrderSubmissionFragmentDirections.cancelOrderSubmissionToResult(viewState.success)
                    )
                }
            }
        }
    }

    private fun showNoReasonProvidedError(binding: FragmentCancelOrderSubmissionBinding, show: Boolean) {
        binding.textErrorChooseReason.visibility = if (show) View.VISIBLE else View.GONE

        // Both dividers share one colour so the accent marks the whole reason block while the
        // error is shown.
        val color = ContextCompat.getColor(
            binding.root.context,
            if (show) com.ua.zenvenix.ecomm.components.R.color.accent_text else R.color.quinary_background
        )

        binding.dividerChooseReason.setBackgroundColor(color)
        binding.dividerPleaseSelectReason.setBackgroundColor(color)
    }

    private fun updateFeedback(binding: FragmentCancelOrderSubmissionBinding, comment: String) {
        // An empty comment hides the line, since the formatted string would otherwise show only
        // its surrounding template text.
        binding.textFeedbackComment.visibility = if (comment.isNotEmpty()) View.VISIBLE else View.GONE
        binding.textFeedbackComment.text =
            binding.root.resources.getString(R.string.cancel_order_submission_feedback, comment)
    }

    private fun updateReason(binding: FragmentCancelOrderSubmissionBinding, @StringRes reasonId: Int) {
        // Choosing a reason clears any earlier missing-reason error, restoring the divider colour
        // and hiding the error text.
        showNoReasonProvidedError(binding, show = false)
        binding.textChosenReason.setText(reasonId)

        binding.textChooseReason.visibility = View.GONE
        binding.chosenReasonAndHeader.visibility = View.VISIBLE
    }
}
