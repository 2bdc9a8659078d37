package com.ua.rensatix.checkout.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import com.google.android.material.snackbar.Snackbar
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentKlarnaPaymentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Hosts the Klarna payment view for one basket. A successful authorization posts "klarna_result"
 * with klarna_authorized = true, then navigates up.
 */
class KlarnaPaymentFragment : Fragment() {

    private val args: KlarnaPaymentFragmentArgs by navArgs()
    private var binding: FragmentKlarnaPaymentBinding? = null

    /**
     * The factory runs on first access, after navArgs can be read. The basket id and saved payment
     * id are fixed for this ViewModel's lifetime.
     */
    internal val viewModel by viewModels<KlarnaPaymentViewModel> {
        KlarnaPaymentViewModel.Factory(
            args.basketId,
            args.klarnaSavedPaymentId
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Only the root is returned. The binding is rebuilt with bind() in onViewCreated.
        return FragmentKlarnaPaymentBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = FragmentKlarnaPaymentBinding.bind(view)
        NavigationUI.setupWithNavController(b.toolbar, findNavController())

        // Stays visible until the onLoaded callback hides it.
        b.loadingIndicator.isVisible = true

        b.klarnaPaymentView.apply {
            setCategory("pay_over_time")
            registerPaymentViewCallback(KlarnaViewCallback())
            initialize(args.klarnaToken, "uashop://")
        }

        // flowWithLifecycle stops collecting below STARTED, so Snackbars and navigation never run
        // while the screen is stopped.
        viewModel.viewEventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                when {
                    event == KlarnaPaymentViewModel.ViewEvent.FailedToInitializeKlarna -> {
                        Snackbar.make(
                            b.root,
                            b.root.context.getString(R.string.error_init_klarna),
                            Snackbar.LENGTH_LONG
                        ).show()
                        // Uses this fragment's destination id. The safe call skips navigation when
                        // no controller is returned.
                        findSafeNavController(R.id.klarna_payment_fragment)?.navigateUp()
                    }

                    event == KlarnaPaymentViewModel.ViewEvent.FailedToAuthorizeKlarna -> {
                        Snackbar.make(
                            b.root,
                            b.root.context.getString(R.string.error_authorize_klarna),
                            Snackbar.LENGTH_LONG
                        ).show()
                        b.loadingIndicator.isVisible = false
                    }

                    event == KlarnaPaymentViewModel.ViewEvent.KlarnaAuthorized -> {
                        // Set before navigateUp so the previous screen can read the result once it
                        // resumes.
                        setFragmentResult(
                            "klarna_result",
                            bundleOf("klarna_authorized" to true)
                        )
                        findSafeNavController(R.id.klarna_payment_fragment)?.navigateUp()
                    }
                }

                // Runs after every event, even one no branch matches, so an event is not handled
                // again when collection restarts.
                viewModel.consumeEvent()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        b.payWithKlarna.setOnClickListener {
            // When false, the button pops back to checkout_fragment without starting
            // authorization. Passing false keeps checkout_fragment on the stack.
            if (args.shouldAuthorizeKlarna) {
                b.loadingIndicator.isVisible = true
                b.klarnaPaymentView.authorize(true, null)
            } else {
                findSafeNavController(R.id.klarna_payment_fragment)
                    ?.popBackStack(R.id.checkout_fragment, false)
            }
        }
        // Assigned last. Callbacks read binding with safe calls, so they do nothing until this
        // runs and after onDestroyView clears it.
        binding = b
    }

    override fun onDestroyView() {
        // Cleared so SDK callbacks that arrive after the view is gone touch no stale views.
        binding = null
        super.onDestroyView()
    }

    companion object {}

    inner class KlarnaViewCallback : KlarnaPaymentViewCallback {
        override fun onLoadPaymentReview(view: KlarnaPaymentView, showForm: Boolean) {}

        override fun onInitialized(view: KlarnaPaymentView) {
            view.load(null)
        }

        override fun onAuthorized(
            view: KlarnaPaymentView,
            approved: Boolean,
            authToken: String?,
            finalizedRequired: Boolean?
        ) {
            Timber.d("KlarnaPaymentFragment.KlarnaViewCallback.onAuthorized")
            // Needs both approval and a token. Anything else counts as a cancel: the indicator is
            // hidden so the user can press the button again.
            if (authToken != null && approved) {
                viewModel.onKlarnaAuthorized(authToken)
            } else {
                Timber.d("KlarnaPaymentFragment.KlarnaViewCallback.onAuthorized - Cancelled")
                binding?.loadingIndicator?.isVisible = false
            }
        }

        override fun onReauthorized(
            view: KlarnaPaymentView,
            approved: Boolean,
            authToken: String?
        ) {
        }

        override fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError) {
            // Errors are not shown here. The ViewModel decides which view event, if any, to emit.
            viewModel.onKlarnaError(error)
        }

        override fun onLoaded(view: KlarnaPaymentView) {
            binding?.loadingIndicator?.isVisible = false
        }

        override fun onFinalized(
            view: KlarnaPaymentView,
            approved: Boolean,
            authToken: String?
        ) {
        }
    }
}
