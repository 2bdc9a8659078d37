package com.ua.rensatix.checkout.ui.shippingAddressList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.snackbar.Snackbar
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.CheckoutAnalyticsEvents
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentCheckoutShippingAddressListBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class ShippingAddressListFragment : Fragment() {

    private val compositeDisposable = CompositeDisposable()

    private val viewModel: ShippingAddressListViewModel by viewModels { ShippingAddressListViewModel.Factory() }

    override fun onDestroyView() {
        // Disposing before super releases both view-state subscriptions while the binding they
        // write to is still valid; a later view gets fresh subscriptions in onViewCreated.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentCheckoutShippingAddressListBinding.bind(view)

        val toolbar = binding.toolbar
        NavigationUI.setupWithNavController(toolbar, findNavController())

        val adapter = CheckoutAddressListAdapter { event ->
            when (event) {
                is CheckoutAddressListAdapter.CheckoutAddressItemEvent.OnEditAddress -> {
                    // Navigation goes through findSafeNavController with this screen's id; a null
                    // result means navigation is skipped, so a double tap does not navigate twice.
                    findSafeNavController(this, R.id.shipping_address_list_fragment)?.navigate(
                        ShippingAddressListFragmentDirections.toAddressEditFragment(
                            addressId = event.address.id
                        )
                    )
                }
                is CheckoutAddressListAdapter.CheckoutAddressItemEvent.DeleteAddress -> {
                    // An address without an id cannot be deleted, so a null id makes the tap do
                    // nothing.
                    event.address.id?.let {
                        viewModel.deleteAddress(it)
                    }
                }

                is CheckoutAddressListAdapter.CheckoutAddressItemEvent.OnAddressChecked -> {
                    // Checking an address with a null id is ignored, leaving the basket's shipping
                    // address as it was.
                    event.address.id?.let {
                        viewModel.updateShippingAddressInBasket(it)
                    }
                }
            }
        }

        binding.shippingAddressList.adapter = adapter

        // Calling without an addressId passes null, which the edit screen receives as the argument
        // for a new address.
        binding.addNewAddress.setOnClickListener {
            findSafeNavController(this, R.id.shipping_address_list_fragment)?.navigate(
                ShippingAddressListFragmentDirections.toAddressEditFragment()
            )
        }

        binding.save.setOnClickListener {
            findSafeNavController(this, R.id.shipping_address_list_fragment)?.popBackStack()
        }

        // The subscriber writes to this view's adapter and binding, so the disposable is added to
        // compositeDisposable and cleared in onDestroyView.
        val stateDisposable = viewModel.viewStateObservable
            .subscribe({ viewState ->
                Timber.d("ShippingAddressListFragment.onViewCreated: $viewState")

                adapter.submitList(viewState.addressList)
                binding.loadingIndicator.isVisible = viewState.isLoading
            }, { throwable: Throwable ->
                Timber.e(throwable, "ShippingAddressListFragment.onViewCreated: ")
            })

        compositeDisposable.add(stateDisposable)

        val eventDisposable = viewModel.viewEventObservable
            .subscribe({ viewEvent ->
                Timber.d("ShippingAddressListFragment.onViewCreated: $viewEvent")
                when (viewEvent) {
                    is ShippingAddressListViewModel.ViewEvent.ShowSnackBar -> {
                        Snackbar.make(
                            binding.root,
                            binding.root.context.getString(viewEvent.stringRes),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
            }, { throwable ->
                Timber.e(throwable, "ShippingAddressListFragment.onViewCreated: ")
            })

        compositeDisposable.add(eventDisposable)

        // A null savedInstanceState means first creation, so the view is logged once and not again
        // after rotation or restore.
        if (savedInstanceState == null) {
            AnalyticEvent.logEvent(
                CheckoutAnalyticsEvents.ShippingAddressView()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // The binding is inflated here only to return its root; onViewCreated binds the same view
        // again to reach its children.
        val binding = FragmentCheckoutShippingAddressListBinding.inflate(
            inflater,
            container, false
        )

        return binding.root
    }
}
