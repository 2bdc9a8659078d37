package com.ua.rensatix.checkout

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.ItemTouchHelper
import com.ua.zenvenix.ecomm.components.R as ComponentsR
import com.ua.zenvenix.ecomm.uacapi.apollo.CheckoutUacapiError
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.databinding.FragmentGiftCardsBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class GiftCardsFragment : Fragment(R.layout.fragment_gift_cards) {

    private val viewModel: GiftCardsFragmentViewModel by viewModels()

    private val compositeDisposable = CompositeDisposable()

    private fun addGiftCardToBasket(binding: FragmentGiftCardsBinding) {
        Timber.d("GiftCardsFragment.addGiftCardToBasket:")
        // Every request is added to compositeDisposable, which is cleared when the view is
        // destroyed; the error path returns early when the fragment has no activity.
        compositeDisposable.add(viewModel.addGiftCardToBasket()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { binding.loading.visibility = View.VISIBLE }
            .doOnSubscribe { activity?.dismissKeyboard() }
            .subscribe({
                Timber.d("GiftCardsFragment.addGiftCardToBasket:")
                binding.loading.visibility = View.GONE
                // clear both fields and focus the gift card number
                binding.pinNumber.text = null
                binding.giftCardNumber.text = null
                binding.giftCardNumber.requestFocus()
            }, { error ->
                Timber.e(error, "GiftCardsFragment.onViewCreated.viewModel.addGiftCardToBasket:")
                val activity = activity ?: return@subscribe
                binding.loading.visibility = View.GONE
                // update error message
                val message: String? = when (error) {
                    is UacapiApolloException -> error.errorMessage
                    is CheckoutUacapiError -> error.uacapiMessage
                    else -> activity.getString(ComponentsR.string.generic_error_message)
                }
                // A null message from either error type shows no dialog, so the only feedback is
                // the loading indicator going away.
                if (message != null) {
                    (AlertDialog.Builder(activity, R.style.AlertDialogTheme))
                        .setTitle(ComponentsR.string.oops)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        ?.show()
                }
            }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentGiftCardsBinding.bind(view)

        val navController = findNavController()
        binding.toolbar.setupWithNavController(navController)

        // adapter
        val adapter = PromoCodeAdapter(viewModel.priceAdjustmentsObservable)
        binding.recyclerView.adapter = adapter

        // swipeToDeleteItemTouchHelper
        val swipeToDeleteItemTouchHelper = SwipeToDeleteItemTouchHelper()
        compositeDisposable.add(swipeToDeleteItemTouchHelper.deleteIdObservable
            .mergeWith(adapter.removePromoIdObservable)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach { Timber.d("GiftCardsFragment.swipeToDeleteItemTouchHelper:$it") }
            .flatMapCompletable {
                viewModel.removeGiftCardFromBasket(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { binding.recyclerView.invalidate() }
                    .onErrorComplete()
            }
            .subscribe({
                Timber.d("GiftCardsFragment.swipeToDeleteItemTouchHelper:")
            }, { error ->
                Timber.d("GiftCardsFragment.swipeToDeleteItemTouchHelper:")
                // After a failed removal the list is only redrawn, with no message.
                binding.recyclerView.invalidate()
            }))
        // The helper handles swipes on the list and passes ids to deleteIdObservable, which the
        // subscription above must listen to.
        val itemTouchHelper = ItemTouchHelper(swipeToDeleteItemTouchHelper)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        compositeDisposable.add(viewModel.inputErrorObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ inputErrorList ->
                binding.redeem.isEnabled = inputErrorList.isEmpty()
                // Only the end drawable changes: the checkmark shows unless the list holds
                // GiftCardInvalid, even while other input errors keep redeem disabled.
                binding.giftCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    if (inputErrorList.contains(GiftCardInvalid)) {
                        // clear the checkmark drawable
                        0
                    } else {
                        // show checkmark drawable
                        ComponentsR.drawable.ic_check_grey
                    },
                    0)
            }, {
                Timber.e(it, "GiftCardsFragment.inputErrorObservable")
            }))

        // The view model supplies the field's text for each focus change, so the shown number can
        // differ between focused and unfocused states.
        binding.giftCardNumber.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            val text = viewModel.onGiftCardFocusChanged(hasFocus)
            // setText here also fires the text watcher below, which passes the text to
            // onGiftCardNumberTextChanged.
            binding.giftCardNumber.setText(text)
        }

        binding.giftCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                Timber.d("GiftCardsFragment.giftCardNumber: $s")

                val text = s?.toString() ?: ""
                val newText = viewModel.onGiftCardNumberTextChanged(text)

                // check if the new text is different than the original
                val replacement: String? = if (newText != s.toString()) newText else null
                if (replacement != null && s != null) {
                    // Writing back only when the view model changed the text keeps this from
                    // looping: the replace fires afterTextChanged again, the text then matches and
                    // nothing more is replaced.
                    s.replace(0, s.length, replacement)
                }
            }
        })

        binding.pinNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                Timber.d("GiftCardsFragment.pinNumber: $s")

                val text = s?.toString() ?: ""
                viewModel.onPinTextChanged(text)
            }

        })

        binding.pinNumber.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                event?.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                // The keyboard action goes through the same enabled check as the button, so Done
                // or Enter cannot submit input that still has errors.
                if (binding.redeem.isEnabled) {
                    addGiftCardToBasket(binding)
                }
                // Done and Enter are consumed even when nothing is submitted, so the default
                // editor action never runs for them.
                true
            } else {
                false
            }
        }

        binding.redeem.setOnClickListener {
            Timber.d("GiftCardsFragment.redeem:")
            addGiftCardToBasket(binding)
        }
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
