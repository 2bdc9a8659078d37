package com.ua.rensatix.returns

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.ReturnItemsViewed
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentReturnItemsBinding
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Lists an order's items for return, checks the choices and moves on to email confirmation.
 */
class ReturnItemsFragment : Fragment(R.layout.fragment_return_items) {

    /**
     * Subscriptions are held until onDestroyView, so they end with the view that created them.
     */
    private val compositeDisposable = CompositeDisposable()

    private val navArgs: ReturnItemsFragmentArgs by navArgs()

    private lateinit var viewModel: ReturnItemsFragmentViewModel

    private var recyclerView: RecyclerView? = null
    private var returnsError: AppCompatTextView? = null

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        AnalyticEvent.logEvent(ReturnItemsViewed())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("ReturnItemsFragment.onViewCreated: ${navArgs.orderDetails.toList()}")

        val binding = FragmentReturnItemsBinding.bind(view)

        val toolbar = binding.toolbar

        NavigationUI.setupWithNavController(toolbar, findNavController())
        recyclerView = binding.recyclerview
        returnsError = binding.returnsError
        // The listener reads viewModel only on a click, and that is assigned at the end of this
        // method, so it is set by then.
        binding.continueBtn.setOnClickListener { viewModel.validate() }

        val vm = ViewModelProvider(
            this,
            ReturnItemsFragmentViewModel.Factory(
                orderNumber = navArgs.orderNumber,
                orderProductDtoList = navArgs.orderDetails.toList()
            )
        )[ReturnItemsFragmentViewModel::class.java]

        // View state is observed on the scheduler from AndroidSchedulers.mainThread() before it touches any views.
        compositeDisposable.add(vm.viewStateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                if (it == ReturnItemState.Valid) {
                    returnsError?.visibility = View.GONE
                } else if (it == ReturnItemState.NothingSelected) {
                    returnsError?.setText(R.string.return_initiation_error_message)
                    returnsError?.visibility = View.VISIBLE
                } else if (it is ReturnItemState.ReasonNotChosen) {
                    returnsError?.setText(R.string.please_choose_return)
                    returnsError?.visibility = View.VISIBLE
                    // position is the item's index in the view model's list, while the header
                    // adapter comes first in the ConcatAdapter, so the item's row is one further.
                    recyclerView?.smoothScrollToPosition(it.position + 1)
                } else if (it is ReturnItemState.Validated) {
                    returnsError?.visibility = View.GONE
                    // findSafeNavController is called with the return_items id, and navigation is
                    // skipped when it returns null.
                    findSafeNavController(R.id.return_items)?.navigate(
                        ReturnItemsFragmentDirections.returnItemsToConfirmEmail(
                            it.returnCandidate
                        )
                    )
                }


            }, { Timber.e(it, "ReturnItemsFragment.onViewCreated.viewStateObservable:") })
        )

        // recyclerView was assigned from the binding above, so this block runs on every view
        // creation.
        recyclerView?.let {
            val headerAdapter = ReturnHeaderAdapter(navArgs.orderNumber)

            val adapter = ReturnItemsAdapter(vm.viewDataObservable)
            compositeDisposable.add(
                adapter.clickObservable.subscribe(
                    { event ->

                        Timber.d("ReturnItemsFragment.ReturnItemsAdapter.clickObservable:${event}")
                        when (event) {
                            is ChooseReason -> {
                                Timber.w("ReturnItemsFragment.ReturnItemsAdapter.clickObservable:${event.position}")
                                // The dialog is attached with childFragmentManager so that it
                                // belongs to this fragment.
                                ReturnReasonSelectionFragment.getInstance(event).show(childFragmentManager, "CHOOSE_REASON")
                            }
                            is Selection -> vm.setSelection(event.position)
                            is Quantity -> vm.setQuantity(event.position, event.sku)
                        }
                    },
                    {
                        Timber.d("ReturnItemsFragment.ReturnItemsAdapter.clickObservable:")
                    }
                )
            )
            // The header row comes first, so adapter positions are offset by one from the view
            // model's indexes.
            it.adapter = ConcatAdapter(headerAdapter, adapter)
        }


        // Assigned after the subscriptions, so the continue button is the only earlier code that
        // uses viewModel, and only once it is clicked.
        viewModel = vm
    }
}
