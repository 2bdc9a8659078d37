package com.ua.rensatix.returns

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.ConcatAdapter
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.ReturnConfirmEmailViewed
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentReturnConfirmEmailBinding
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.core.util.PatternsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.dto.returns.RmaRequest
import com.ua.zenvenix.ecomm.dto.returns.RmaRequestItem
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Screen that collects the email address for a return label, submits the return, then navigates to
 * the confirmation or error screen.
 */
class ReturnConfirmEmailFragment : Fragment(R.layout.fragment_return_confirm_email) {

    private val navArgs by navArgs<ReturnConfirmEmailFragmentArgs>()

    private val viewModel: ReturnConfirmEmailViewModel by viewModels {
        // The factory reads navArgs lazily, so the arguments bundle is parsed only when the view
        // model is first requested.
        ReturnConfirmEmailViewModel.Factory(navArgs.returnCandidate)
    }

    private val compositeDisposable = CompositeDisposable()

    private var binding: FragmentReturnConfirmEmailBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentReturnConfirmEmailBinding.bind(view).apply {
            NavigationUI.setupWithNavController(toolbar, findNavController())
            recyclerview.adapter = ConcatAdapter(
                ConfirmReturnItemsAdapter(viewModel.returnItems),
                ConfirmReturnFooterAdapter(viewModel.footerObservable)
            )
            viewModel.emailObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { emailAddress ->
                        Timber.d("ReturnConfirmEmailFragment.onViewCreated.viewModel.emailObservable:$emailAddress")
                        // Each emission overwrites whatever the user has typed so far.
                        editEmail.email.setText(emailAddress)
                    },
                    { throwable ->
                        Timber.e(throwable, "ReturnConfirmEmailFragment.onViewCreated.viewModel.emailObservable:")
                    }
                ).let(compositeDisposable::add)
            // The listener fires for every editor action, not only Send, and each one submits;
            // returning true only for Send consumes just that action.
            editEmail.email.setOnEditorActionListener { _, actionId, _ ->
                Timber.d("ReturnConfirmEmailFragment.editEmail.email.actionId:${actionId == EditorInfo.IME_ACTION_SEND}")
                activity?.dismissKeyboard()
                submitReturns()
                actionId == EditorInfo.IME_ACTION_SEND
            }

            submitReturn.setOnClickListener {
                Timber.d("ReturnConfirmEmailFragment.onViewCreated.submitReturn:")
                submitReturns()
            }
            // Stored after setup so submitReturns can reach the views; it stays set until
            // onDestroy rather than onDestroyView.
            this@ReturnConfirmEmailFragment.binding = this
        }
    }

    private fun submitReturns() {
        // A submission already in progress shows the loading indicator; no second one starts.
        if (binding?.loadingIndicator?.isVisible == true) return
        // Nothing is submitted when any link in the chain is null. A blank field still submits an
        // empty string after trimming.
        binding?.editEmail?.email?.text?.toString()?.trim()?.let { emailAddress ->
            binding?.emailError?.isVisible = false
            // Each call starts a new subscription; the indicator check above keeps them from
            // overlapping.
            viewModel.submitReturn(emailAddress)
                .doOnSubscribe {
                    // Runs on the subscribing thread, before the result is moved to the main
                    // thread.
                    binding?.loadingIndicator?.isVisible = true
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { labelEmailRecipient ->
                        Timber.d("ReturnConfirmEmailFragment.submitReturns:$labelEmailRecipient")
                        binding?.loadingIndicator?.isVisible = false
                        // Navigation goes ahead only if the current destination is still this
                        // screen, so late results after leaving do not navigate.
                        findSafeNavController(R.id.return_confirm_email)?.navigate(
                            ReturnConfirmEmailFragmentDirections.confirmEmailToReturnConfirmation(emailAddress)
                        )
                    },
                    { throwable ->
                        Timber.e(throwable, "ReturnConfirmEmailFragment.submitReturns:")
                        binding?.loadingIndicator?.isVisible = false
                        // An invalid address keeps the user here with an inline error; any other
                        // failure goes to the generic error screen.
                        if (throwable is InvalidEmailError) {
                            binding?.emailError?.isVisible = true
                        } else {
                            findSafeNavController(R.id.return_confirm_email)?.navigate(
                                ReturnConfirmEmailFragmentDirections.confirmEmailToErrorFragment(
                                    activity?.getString(R.string.error_submitting_your_return)
                                )
                            )
                        }
                    }
                ).let(compositeDisposable::add)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticEvent.logEvent(ReturnConfirmEmailViewed())
    }

    override fun onPause() {
        // Hides the keyboard before the pause so it does not stay open over the next screen.
        activity?.dismissKeyboard()
        super.onPause()
    }

    override fun onDestroyView() {
        // Drops the view's subscriptions but keeps the container usable for the next view
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding = null
        compositeDisposable.dispose()
        super.onDestroy()
    }
}

/**
 * The items chosen for return with their totals, the address the return label goes to, and the
 * submission of the return.
 */
class ReturnConfirmEmailViewModel(
    private val returnCandidate: ReturnCandidate,
    private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    private val identityManager: IdentityManager = ShopApplication.applicationInstance.component().provideIdentityManager(),
    private val scheduler: Scheduler = Schedulers.io(),
) : ViewModel() {

    val returnItems: List<ReturnItem> = returnCandidate.itemsToBeReturned

    /**
     * Prices are per unit, so each item counts with its picked quantity.
     */
    val footerObservable: Observable<FooterViewData> = Observable.fromCallable {
        val subtotal = returnItems.sumOf { it.salePrice * it.pickedQuantity }
        val taxes = returnItems.sumOf { it.tax * it.pickedQuantity }
        FooterViewData(returnItems.sumOf { it.pickedQuantity }, subtotal, taxes, subtotal + taxes)
    }.subscribeOn(scheduler)

    /**
     * The signed-in customer's address; a guest gets none and types it.
     */
    val emailObservable: Observable<String> =
        Observable.fromIterable(listOfNotNull(identityManager.getCurrentUserEmail())).subscribeOn(scheduler)

    /**
     * Fails with [InvalidEmailError] when the address is not an e-mail address. A signed-in
     * customer's return is made on the account; a guest's on the order found by its number and
     * this address. Emits the e-mail address the commerce API reports for the return.
     */
    fun submitReturn(emailAddress: String): Single<String?> {
        if (!PatternsCompat.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
            return Single.error(InvalidEmailError(emailAddress))
        }
        val isGuest = !identityManager.isUserLoggedIn()
        val rmaRequest = RmaRequest(
            orderNumber = returnCandidate.orderNumber,
            email = identityManager.getCurrentUserEmail()?.takeUnless { isGuest } ?: emailAddress,
            labelEmailRecipient = emailAddress,
            rmaItems = returnItems.map {
                RmaRequestItem(it.sku, ReturnReasonResources.toReturnReason(it.returnReason), it.feedback, it.pickedQuantity)
            }
        )
        return (if (isGuest) uacapi.createGuestItemizedRma(rmaRequest) else uacapi.createItemizedRma(rmaRequest))
            .subscribeOn(scheduler)
            .doOnSubscribe { Timber.d("ReturnConfirmEmailViewModel.submitReturn:$rmaRequest") }
    }

    class Factory(private val returnCandidate: ReturnCandidate) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ReturnConfirmEmailViewModel(returnCandidate) as T
    }
}
