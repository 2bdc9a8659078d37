package com.ua.rensatix.checkout.shippingmethod

import android.os.Bundle
import android.view.View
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
import com.ua.rensatix.checkout.shippingmethod.ShippingMethodViewModel.ViewEvent.SaveError
import com.ua.rensatix.checkout.shippingmethod.ShippingMethodViewModel.ViewEvent.SaveSuccess
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.CheckoutAnalyticsEvents
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentShippingMethodBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class ShippingMethodFragment : Fragment(R.layout.fragment_shipping_method) {
    private val viewModel: ShippingMethodViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("ShippingMethodFragment.onViewCreated: ")
        val binding = FragmentShippingMethodBinding.bind(view)
        with(binding) {
            NavigationUI.setupWithNavController(toolbar, findNavController())
            // The adapter hands the selection to the view model, which owns the chosen method
            // until save.
            val adapter = ShippingMethodAdapter(viewModel::onSelected)
            shippingMethodList.adapter = adapter

            // Collection pauses below STARTED, so views are never touched while the fragment is
            // stopped, and it resumes with the latest state.
            viewModel.viewStateFlow
                .flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.STARTED
                )
                .onEach { state ->
                    Timber.d("ShippingMethodFragment.onViewCreated: $state")
                    loadingIndicator.isVisible = state.isLoading
                    preOrderMessage.isVisible = state.hasPreOrderableItem
                    adapter.submitList(state.shippingMethods)
                }
                .launchIn(lifecycleScope)

            viewModel.viewEventFlow
                .flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.STARTED
                )
                .onEach { event ->
                    when (event) {
                        // The lookup is tied to this destination id, so navigateUp runs only while
                        // this fragment is current; otherwise null and nothing happens.
                        SaveSuccess -> this@ShippingMethodFragment
                            .findSafeNavController(R.id.shipping_method_fragment)
                            ?.navigateUp()
                        SaveError -> {
                            Snackbar.make(
                                root,
                                root.context.getString(R.string.generic_error),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                        // A null event is the cleared state, so it shows nothing but still reaches
                        // the clear call below.
                        null -> Unit
                    }
                    // Events are cleared after handling so a replayed value is not acted on twice,
                    // for example when collection restarts after the view returns to STARTED.
                    viewModel.clearViewEvent()
                }
                .launchIn(lifecycleScope)

            save.setOnClickListener {
                viewModel.save()
            }

            // The view event is logged only on first creation; a non-null bundle means recreation
            // after a configuration change or process restore.
            if (savedInstanceState == null) {
                AnalyticEvent.logEvent(CheckoutAnalyticsEvents.ShippingMethodView())
            }
        }
    }
}
