package com.ua.rensatix.checkout.discounts

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.ItemTouchHelper
import com.ua.rensatix.R
import com.ua.rensatix.checkout.SwipeToDeleteItemTouchHelper
import com.ua.rensatix.checkout.discounts.RedeemGiftCardViewModel.ViewEvent
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.databinding.FragmentRedeemGiftCardBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

/**
 * This screen enters a gift card number and PIN, applies the card to the basket, and lists applied
 * cards that can be removed by tapping or swiping.
 */
class RedeemGiftCardFragment : Fragment(R.layout.fragment_redeem_gift_card) {

    private val viewModel: RedeemGiftCardViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val binding = FragmentRedeemGiftCardBinding.bind(view)

        NavigationUI.setupWithNavController(binding.toolbar, findNavController())

        val adapter = AppliedGiftCardAdapter(viewModel::removeGiftCardFromBasket)

        binding.recyclerView.adapter = adapter

        val swipeToDeleteItemTouchHelper = SwipeToDeleteItemTouchHelper()

        // Swipes arrive as an Rx stream. Bridging it to a Flow tied to STARTED stops deletions
        // from reaching the view model while the fragment is in the background.
        swipeToDeleteItemTouchHelper.deleteIdObservable
            .asFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(viewModel::removeGiftCardFromBasket)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        ItemTouchHelper(swipeToDeleteItemTouchHelper)
            .attachToRecyclerView(binding.recyclerView)

        binding.giftCardNumberEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke pushes the full current text, so the view model always holds the
                // whole field and never a diff.
                s?.toString()?.let(viewModel::setGiftCardNumber)
            }
        })

        binding.giftCardNumberEdit.setOnFocusChangeListener { _, hasFocus ->
            viewModel.setGiftCardNumberFocus(hasFocus)
        }

        binding.giftCardNumber.setEndIconOnClickListener {

            viewModel.toggleNumberVisibility()

            // Swapping the transformation method resets the cursor. Moving it to the end of the
            // text keeps typing appending, e.g. a 16-character number leaves the cursor at 16.
            binding.giftCardNumberEdit.text?.length?.let(binding.giftCardNumberEdit::setSelection)
        }

        binding.giftCardPinEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.let(viewModel::setGiftCardPin)
            }
        })

        binding.giftCardPinEdit.setOnFocusChangeListener { _, hasFocus ->
            viewModel.setGiftCardPinFocus(hasFocus)
        }

        binding.giftCardPin.setEndIconOnClickListener {

            viewModel.togglePinVisibility()

            binding.giftCardPinEdit.text?.length?.let(binding.giftCardPinEdit::setSelection)
        }

        binding.apply.setOnClickListener {
            viewModel.addGiftCardToBasket()
        }

        viewModel.getViewStateFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { viewState ->

                binding.loadingIndicator.isVisible = viewState.isLoading
                binding.addGiftCardMessageGroup.isVisible = viewState.appliedGiftCards.isEmpty()
                // The list is shown exactly when the empty-state message is hidden, so only one of
                // the two is ever visible.
                binding.recyclerView.isVisible = !binding.addGiftCardMessageGroup.isVisible
                adapter.submitList(viewState.appliedGiftCards)

                with(binding.giftCardNumber) {
                    isEndIconVisible = viewState.giftCardNumber.isToggleIconVisible
                    // The transformation method comes from view state and decides whether the
                    // number is masked. It is reapplied on every state emission.
                    binding.giftCardNumberEdit.transformationMethod = viewState.giftCardNumber.transformationMethod
                }

                with(binding.giftCardPin) {
                    isEndIconVisible = viewState.giftCardPin.isToggleIconVisible
                    binding.giftCardPinEdit.transformationMethod = viewState.giftCardPin.transformationMethod
                }

                binding.apply.isEnabled = viewState.isApplyEnabled
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.getViewEventFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { viewEvent ->

                viewModel.clearViewEvent()
                when (viewEvent) {
                    ViewEvent.ClearInputFields -> {

                        activity?.let(::dismissKeyboard)

                        with(binding) {
                            giftCardNumberEdit.apply {
                                // Setting the text to empty fires onTextChanged, which sends an
                                // empty number and pin back to the view model.
                                setText("")
                                clearFocus()
                            }
                            giftCardPinEdit.apply {
                                setText("")
                                clearFocus()
                            }
                        }
                    }
                    is ViewEvent.ShowDialog -> {

                        // The OK button has a null listener, so tapping it only dismisses the
                        // dialog.
                        val errorDialog =
                            AlertDialog.Builder(
                                binding.root.context,
                                R.style.AlertDialogTheme
                            )
                                .setTitle(R.string.issue_with_your_gift_card)
                                .setPositiveButton(android.R.string.ok, null)

                        // Internal events carry a string resource and External events carry a
                        // ready-made message. Any other ShowDialog subtype shows the dialog with a
                        // title only.
                        when (viewEvent) {
                            is ViewEvent.ShowDialog.Internal -> {
                                errorDialog.setMessage(viewEvent.messageRes)
                            }
                            is ViewEvent.ShowDialog.External -> {
                                errorDialog.setMessage(viewEvent.message)
                            }
                            else -> {
                                // do nothing
                            }
                        }

                        errorDialog.show()
                    }
                }

            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
