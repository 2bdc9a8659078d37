package com.ua.rensatix.checkout.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.snackbar.Snackbar
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.payment.PaymentMethodViewModel.ViewEvent
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentPaymentMethodBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class PaymentMethodFragment : Fragment() {

    private val viewModel: PaymentMethodViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return FragmentPaymentMethodBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding: FragmentPaymentMethodBinding = FragmentPaymentMethodBinding.bind(view)

        // Navigation UI
        NavigationUI.setupWithNavController(binding.toolbar, findNavController())

        // The view state is collected only while the fragment is at least STARTED; collection
        // stops below that and restarts from the flow's current value on return, so the UI is
        // never updated while stopped.
        viewModel.viewStateFlow.flowWithLifecycle(
            lifecycle = viewLifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED
        ).onEach { viewState ->
            Timber.d("PaymentMethodFragment.viewModel.viewStateFlow: $viewState")

            binding.loadingIndicator.isVisible = viewState.isLoading

            // While loading, the rest of the view keeps whatever the last non-loading state set;
            // only the indicator changes.
            if (!viewState.isLoading) {
                binding.creditCardSubtext.isVisible = viewState.isSelectOrAddBillingAddressVisible
                binding.creditCardIcon.setImageResource(viewState.creditCardType.iconDrawable)

                // A known last four digits wins over the generic card title resource; null falls
                // back to the title.
                binding.creditCardText.text = viewState.cardLastFourDigits?.let {
                    binding.root.context.getString(R.string.ending_in, it)
                } ?: binding.root.context.getString(viewState.creditCardTitleRes)

                // The section header shows if either alternative method is shown, and hides only
                // when both are hidden.
                binding.alternativePaymentsTitle.isVisible = viewState.displayKlarna || viewState.displayPaypal

                binding.klarnaGroup.isVisible = viewState.displayKlarna
                binding.klarnaInstallmentsDetail.text = binding.root.context.getString(
                    R.string.pay_in_4_payments_of, viewState.klarnaInstallmentsValue
                )

                binding.paypalGroup.isVisible = viewState.displayPaypal
                binding.paypalAuthorized.isGone = viewState.isPaypalAuthorized.not()
            }
        }.onCompletion {
            Timber.d("PaymentMethodFragment.onViewCreated: viewStateFlow.onCompletion")
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Events are also gated to STARTED, so dialogs, snackbars and navigation never run while
        // the fragment is stopped.
        viewModel.viewEventFlow.flowWithLifecycle(
            lifecycle = viewLifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED
        ).onEach { viewEvent ->
            when (viewEvent) {
                ViewEvent.KlarnaSelected -> {
                    // The safe controller lookup is keyed to this destination and yields null when
                    // another destination is current, so a late event makes no navigation call.
                    findSafeNavController(R.id.payment_method_fragment)?.navigateUp()
                }
                ViewEvent.PaypalAuthorized -> {
                    Timber.d("PaymentMethodFragment.onViewCreated: PaypalAuthorized")
                }
                is ViewEvent.ShowAlertDialog -> {
                    val builder = AlertDialog.Builder(binding.root.context)

                    viewEvent.title?.let { titleRes -> builder.setTitle(titleRes) }
                    builder.setMessage(viewEvent.message)
                    // Only dialogs flagged to continue start PayPal authorization; otherwise the
                    // button just dismisses.
                    builder.setPositiveButton(viewEvent.positiveButton) { _, _ ->
                        if (viewEvent.continueWithAuthorization) {
                            viewModel.authorizePayPal()
                        }
                    }

                    builder.create().show()
                }
                is ViewEvent.ShowSnackBar -> {
                    Snackbar.make(
                        binding.root,
                        binding.root.context.getString(viewEvent.messageRes),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.creditCardItem.setOnClickListener {
            // Also keyed to this destination, so a repeated tap after navigating away makes no
            // navigation call.
            findSafeNavController(R.id.payment_method_fragment)
                ?.navigate(PaymentMethodFragmentDirections.toCardListFragment())
        }
        binding.paypalItem.setOnClickListener { viewModel.onPaypal() }
        binding.klarnaItem.setOnClickListener { viewModel.selectKlarnaInBasket() }
    }
}
