package com.ua.rensatix.checkout.ui.giftOrder

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.snackbar.Snackbar
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentCheckoutGiftOrderBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GiftOrderFragment : Fragment() {

    private val viewModel: GiftOrderViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        val binding = FragmentCheckoutGiftOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView's binding is not kept, so the views are bound again from the returned root.
        val binding = FragmentCheckoutGiftOrderBinding.bind(view)

        NavigationUI.setupWithNavController(binding.toolbar, findNavController())

        binding.giftMessageEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Every edit goes to the view model, including the setText from InitializeMessage,
                // so the initial message is validated the same way as typed text.
                viewModel.onMessageTextChanged(s.toString())
            }
        })

        binding.save.setOnClickListener { viewModel.saveGiftMessage() }

        // flowWithLifecycle stops collecting below STARTED, so bindings are only touched while the
        // view is visible.
        viewModel.viewStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                binding.loadingIndicator.isVisible = state.isLoading
                // Saving is blocked while a request is in flight, which prevents a double tap from
                // sending the message twice.
                binding.save.isEnabled = !state.hasSpecialCharacters && !state.isLoading

                binding.giftMessage.apply {
                    // The error and the disabled save button both follow hasSpecialCharacters, so
                    // a message flagged as invalid can never be saved.
                    error = if (state.hasSpecialCharacters) getString(R.string.enter_message_without_special_characters) else null
                    isErrorEnabled = state.hasSpecialCharacters
                    // The helper text is left unchanged while an error is shown
                    if (!state.hasSpecialCharacters) {
                        // A null remainingCharCount clears the helper text instead of leaving an
                        // old count.
                        helperText = state.remainingCharCount?.let { remainingCharCount ->
                            binding.root.context.getString(R.string.gift_remaining_chars, remainingCharCount)
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.viewEventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                when (event) {
                    GiftOrderViewModel.ViewEvent.PopBackStack -> findSafeNavController(R.id.gift_order_fragment)?.popBackStack()
                    is GiftOrderViewModel.ViewEvent.ShowError -> Snackbar.make(binding.root, R.string.oops_something_went_wrong, Snackbar.LENGTH_SHORT).show()
                    is GiftOrderViewModel.ViewEvent.InitializeMessage -> binding.giftMessageEdit.setText(event.message)
                    // Posting waits for the next layout pass, so bottom reflects the field's final
                    // height after the text is set.
                    GiftOrderViewModel.ViewEvent.ScrollToBottom -> binding.giftMessage.post {
                        binding.scrollView.smoothScrollTo(0, binding.giftMessage.bottom)
                    }
                }
                // Clears the handled event so a later collection, such as after the view returns
                // to STARTED, does not replay it.
                viewModel.consumeEvent()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
