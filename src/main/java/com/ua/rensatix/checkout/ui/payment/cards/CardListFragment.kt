package com.ua.rensatix.checkout.ui.payment.cards

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.snackbar.Snackbar
import com.ua.tordano.tokenization.ui.AurusActivity
import com.ua.tordano.tokenization.ui.AurusSessionResult
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.shippingAddressList.CheckoutAddressListAdapter
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentCheckoutCreditCardsBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class CardListFragment : Fragment() {

    private val viewModel by viewModels<CardListViewModel>()

    // Receives the tokenized card returned by the Aurus activity.
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled or failed Aurus flow may return no data intent or no session result. In that
        // case nothing is added to the basket.
        it?.data?.getAurusSessionResult()?.let { result ->
            viewModel.addOneTimeTokenizedCardToBasket(result)
        }
    }

    /**
     * On API 33 and up, the typed overload of getParcelableExtra is used. Older releases only have
     * the untyped form, which is deprecated on newer levels. Both forms give null when the extra
     * is absent.
     */
    private fun Intent.getAurusSessionResult(): AurusSessionResult? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra("AURUS_SESSION_RESULT", AurusSessionResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelableExtra("AURUS_SESSION_RESULT")
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        // The view is inflated here and bound again in onViewCreated, so no binding is kept as a
        // field that could outlive the view.
        return FragmentCheckoutCreditCardsBinding.inflate(inflater, container, false).root
    }

    private fun launchAurusActivity(binding: FragmentCheckoutCreditCardsBinding, aurusUrl: String) {
        Timber.d("CardListFragment.addNewCard:$aurusUrl")
        // The slide animations make the Aurus activity enter from the right, which matches forward
        // navigation within checkout.
        activityResultLauncher.launch(
            AurusActivity.createIntent(binding.root.context, aurusUrl),
            ActivityOptionsCompat.makeCustomAnimation(binding.root.context, R.anim.slide_in_right, R.anim.slide_out_left),
        )
    }

    private fun showConfirmationDialog(
        context: Context,
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) {
        AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setTitle(titleRes)
            .setMessage(subtitleRes)
            .setPositiveButton(R.string.ua_ok) { dialog, _ ->
                onPositive()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                onNegative()
                dialog.dismiss()
            }
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentCheckoutCreditCardsBinding.bind(view)
        // The toolbar up button follows the navigation graph of this fragment's NavController.
        NavigationUI.setupWithNavController(binding.toolbar, findNavController())

        val cardsAdapter = CardListAdapter { event ->
            when (event) {
                is CardListAdapter.CardListItemEvent.OnCardClicked -> viewModel.onCardSelected(event.item)
                is CardListAdapter.CardListItemEvent.OnDeleteCard -> viewModel.deleteCard(event.item)
            }
        }
        binding.creditCards.adapter = cardsAdapter

        val addressesAdapter = CheckoutAddressListAdapter { event ->
            when (event) {
                is CheckoutAddressListAdapter.CheckoutAddressItemEvent.DeleteAddress -> viewModel.deleteAddress(event.address)
                is CheckoutAddressListAdapter.CheckoutAddressItemEvent.OnAddressChecked -> viewModel.selectBillingAddress(event.address)
                is CheckoutAddressListAdapter.CheckoutAddressItemEvent.OnEditAddress -> {
                    // findSafeNavController is scoped to card_list_fragment and may return null.
                    // In that case the navigation is skipped rather than run from the wrong
                    // destination. The true argument is passed through to the address edit screen
                    // as given.
                    findSafeNavController(R.id.card_list_fragment)?.navigate(CardListFragmentDirections.toAddressEdit(event.address.id, true))
                }
            }
        }
        binding.shippingAddressList.adapter = addressesAdapter

        // flowWithLifecycle pauses collection while the fragment is below STARTED, so views are
        // not updated while the screen is hidden. Collection starts again and receives the current
        // state when the screen returns.
        viewModel.viewStateFlow
            .flowWithLifecycle(lifecycle)
            .onEach { state ->
                Timber.d("CardListFragment.onViewCreated.viewStateFlow: $state")
                cardsAdapter.submitList(state.cards)
                addressesAdapter.submitList(state.billingAddresses)
                binding.selectOrAddBillingAddress.isVisible = state.isSelectBillingAddressVisible
                // Save needs a valid form and no request in flight. This stops a second tap during
                // loading from leaving the screen before the pending change is applied.
                binding.save.isEnabled = state.isFormValid && !state.isLoading
                binding.loadingIndicator.isVisible = state.isLoading
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each event is cleared in the view model before it is handled, so it is not handled a
        // second time when the flow is collected again after the lifecycle restarts.
        viewModel.viewEventFlow
            .flowWithLifecycle(lifecycle)
            .onEach { event ->
                viewModel.clearViewEvent()
                when (event) {
                    is CardListViewModel.ViewEvent.ShowSnackBar -> Snackbar.make(
                        binding.root,
                        binding.root.context.getString(event.stringRes),
                        Snackbar.LENGTH_SHORT,
                    ).show()
                    is CardListViewModel.ViewEvent.ShowNewPaymentMethodRemovalDialog -> {
                        // Confirming adds the tapped card to the basket. Cancelling resets the
                        // selection, so the list does not show a card that was never applied.
                        showConfirmationDialog(binding.root.context,
                            R.string.remove_new_payment_method, R.string.remove_payment_message,
                            onPositive = {
                                Timber.d("CardListFragment.OnCardClicked:ok")
                                viewModel.addCardToBasket(event.item)
                            },
                            onNegative = {
                                Timber.d("CardListFragment.OnCardClicked:cancel")
                                viewModel.resetSelectedCard()
                            },
                        )
                    }
                    is CardListViewModel.ViewEvent.LaunchAurus -> {
                        launchAurusActivity(binding, event.url)
                    }
                    is CardListViewModel.ViewEvent.ShowNewPaymentMethodOverwriteDialog -> {
                        // The overwrite dialog guards the Aurus launch. A new card is only
                        // tokenized after confirmation, and cancelling leaves the current payment
                        // method untouched.
                        showConfirmationDialog(binding.root.context,
                            R.string.overwrite_payment_method, R.string.overwrite_payment_message,
                            onPositive = {
                                Timber.d("CardListFragment.addNewCard:ok")
                                launchAurusActivity(binding, event.aurusUrl)
                            },
                            onNegative = {
                                Timber.d("CardListFragment.addNewCard:cancel")
                            },
                        )
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.addNewCard.setOnClickListener {
            viewModel.onAddNewCardClicked()
        }

        binding.addNewAddress.setOnClickListener {
            // A null address id tells the address edit screen that a new address is being created,
            // not an existing one edited.
            findSafeNavController(R.id.card_list_fragment)?.navigate(CardListFragmentDirections.toAddressEdit(null, true))
        }

        binding.save.setOnClickListener {
            // Card and address selections go to the view model as they happen, so Save only needs
            // to pop back to the previous screen.
            findSafeNavController(R.id.card_list_fragment)?.popBackStack()
        }
    }
}
