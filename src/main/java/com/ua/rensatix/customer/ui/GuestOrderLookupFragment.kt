package com.ua.rensatix.customer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.zenvenix.ecomm.dto.order.OrderDetailDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.customer.viewmodel.GuestOrderLookupViewModel
import com.ua.rensatix.databinding.FragmentGuestOrderLookupBinding
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 *  Fragment for the order lookup screen that prompts and takes in order number and email address
 */
class GuestOrderLookupFragment : Fragment() {
    private var _binding: FragmentGuestOrderLookupBinding? = null
    // This property is valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    private val guestOrderLookupViewModel: GuestOrderLookupViewModel by viewModels()
    /**
     * Collects the lookup subscriptions so onDestroyView can drop them all at once.
     */
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports the screen view once per fragment instance, not on each view recreation.
        ShopApplication.applicationInstance.component().provideAnalyticsManager().orderTrackingViewed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGuestOrderLookupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Subscriptions are dropped before the binding is cleared, so no late result can reach the
        // null binding through the binding getter.
        disposable.clear()
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        NavigationUI.setupWithNavController(binding.toolbar, findNavController())

        with(binding.inputEmail) {
            // After Done on the email field, the keyboard is hidden and the lookup runs, just as
            // with the button.
            setImeOptionWithListener(EditorInfo.IME_ACTION_DONE) { _, actionId, _ ->
                activity?.dismissKeyboard()
                trackOrder()
                // Reports the action as handled only when it is IME_ACTION_DONE.
                actionId == EditorInfo.IME_ACTION_DONE
            }
        }

        // Track order button
        binding.orderTrackingButton.setOnClickListener { trackOrder() }

    }


    private fun trackOrder() {
        // Clears any earlier error before a new attempt.
        binding.orderTrackingErrorText.visible(false)

        // Validate input data first
        if (binding.inputOrderNumber.validate() and binding.inputEmail.validate()) {
            binding.loadingIndicator.visible()

            disposable.add(guestOrderLookupViewModel
                .getGuestOrderDetail(
                    orderNumber = binding.inputOrderNumber.value,
                    email = binding.inputEmail.value
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { orderDetail: OrderDetailDTO ->
                        onOrderDetailSuccess(orderDetail)
                    },
                    { throwable: Throwable ->
                        onOrderDetailError(throwable)
                    })
            )
        }
    }

    private fun onOrderDetailError(throwable: Throwable) : Boolean {
        // Logs the entered order number and email with the failure.
        Timber.e(
            throwable,
            "GuestOrderLookupFragment.guestOrderLookupViewModel.getGuestOrderDetail: orderNumber: ${binding.inputOrderNumber.value}, email: ${binding.inputEmail.value}"
        )
        // The loading indicator is hidden only on error; on success the screen is left by
        // navigating away.
        binding.loadingIndicator.visible(false)
        return binding.orderTrackingErrorText.visible()
    }

    private fun onOrderDetailSuccess(orderDetail: OrderDetailDTO) {
        // Navigates only if the controller is still on guest_order_lookup, so a repeated result
        // does not navigate twice or crash.
        findSafeNavController(R.id.guest_order_lookup)?.navigate(
            GuestOrderLookupFragmentDirections.orderTrackingToOrderDetail(
                orderDetail
            )
        )
    }
}
