package com.ua.rensatix.checkout

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.ItemTouchHelper
import com.ua.rensatix.R
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentAddPromoCodeBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Screen for entering promo codes and removing applied ones by swiping or the row menu. Rx
 * subscriptions go into one CompositeDisposable that is disposed in onDestroy.
 */
class AddPromoCodeFragment : Fragment(R.layout.fragment_add_promo_code) {

    private val viewModel: AddPromoCodeFragmentViewModel by viewModels()
    private val navArgs: AddPromoCodeFragmentArgs by navArgs()
    private val compositeDisposable = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentAddPromoCodeBinding.bind(view)
        binding.toolbar.setupWithNavController(findNavController())

        binding.minihub.setOnClickListener {
            // Passes this screen's destination id along with the navigation request.
            findSafeNavController(R.id.add_promo_code)?.navigate(
                AddPromoCodeFragmentDirections.toMinihub()
            )
        }

        // The adapter gets the same coupon stream that drives the empty state below, so the list
        // and the empty state follow one source.
        val promoCodeAdapter = PromoCodeAdapter(viewModel.couponObservable)
        binding.recyclerView.apply {
            adapter = promoCodeAdapter
        }

        val swipeToDeleteItemTouchHelper = SwipeToDeleteItemTouchHelper()

        // Swiped rows and the row menu's Remove emit their id here, and each id starts its own
        // removal request.
        compositeDisposable.add(
            swipeToDeleteItemTouchHelper.deleteIdObservable
                .mergeWith(promoCodeAdapter.removePromoIdObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("AddPromoCodeFragment.swipeToDeleteItemTouchHelper:$it")
                        removePromoCodeFromBasket(it)
                    },
                    {
                        Timber.d("AddPromoCodeFragment.swipeToDeleteItemTouchHelper:")
                    }
                )
        )

        ItemTouchHelper(swipeToDeleteItemTouchHelper).apply {
            attachToRecyclerView(binding.recyclerView)
        }

        // The button, the Done action and the Enter key all share addPromoCodeToBasket.
        binding.apply.setOnClickListener {
            addPromoCodeToBasket(binding)
        }
        binding.promoCodeToAdd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no op
            }

            override fun afterTextChanged(s: Editable?) {
                binding.apply.isEnabled = s?.length ?: 0 > 0
            }
        })

        binding.promoCodeToAdd.setOnEditorActionListener { _, actionId, event ->
            val handled = when (actionId) {
                // Done always submits. Any other action submits only when it comes from a hardware
                // Enter key.
                EditorInfo.IME_ACTION_DONE -> true
                else -> event?.keyCode == KeyEvent.KEYCODE_ENTER
            }

            if (handled) {
                addPromoCodeToBasket(binding)
            }
            // Returning true consumes the action, so the keyboard skips its default handling.
            handled
        }
        compositeDisposable.add(
            viewModel.showMinihub
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("AddPromoCodeFragment.viewModel.showMinihub:$it")
                        binding.minihub.visibility = if (it) View.VISIBLE else View.GONE
                    },
                    {
                        Timber.e(it, "AddPromoCodeFragment.showMinihub.couponObservable:")
                    }
                )
        )
        compositeDisposable.add(
            viewModel.couponObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("AddPromoCodeFragment.viewModel.couponObservable:$it")
                        // An empty coupon list shows the empty group.
                        binding.emptyGroup.visibility =
                            if (it.isEmpty()) View.VISIBLE else View.GONE
                        // The list's visibility is derived from the empty group, so exactly one of
                        // the two is visible.
                        binding.recyclerView.visibility =
                            if (binding.emptyGroup.visibility == View.VISIBLE) View.GONE
                            else View.VISIBLE
                    },
                    {
                        Timber.e(it, "AddPromoCodeFragment.viewModel.couponObservable:")
                        // If the stream fails, the screen falls back to the empty state and hides
                        // the list.
                        binding.emptyGroup.visibility = View.VISIBLE
                        binding.recyclerView.visibility =
                            if (binding.emptyGroup.visibility == View.VISIBLE) View.GONE
                            else View.VISIBLE
                    }
                )
        )
    }

    /**
     * Submits the typed code. This call shows the spinner, and the request's result hides it.
     */
    private fun addPromoCodeToBasket(binding: FragmentAddPromoCodeBinding) {
        // The code is trimmed so stray spaces do not become part of it.
        val promoCode = binding.promoCodeToAdd.text.toString().trim()
        Timber.d("AddPromoCodeFragment.addPromoCodeToBasket:$promoCode")

        compositeDisposable.add(
            viewModel.addPromoToBasket(promoCode, navArgs.isFromBag)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { binding.loading.visibility = View.VISIBLE }
                .doOnSubscribe {
                    // Clears the previous error message before a new attempt.
                    binding.inputText.helperText = null
                }
                .doOnSubscribe {
                    // activity is null once the fragment is detached, so the keyboard is dismissed
                    // only while it is attached.
                    activity?.run { dismissKeyboard(this) }
                }
                .subscribe(
                    {
                        Timber.d("AddPromoCodeFragment.addPromoCodeToBasket:")
                        // On success the input is cleared, so the next code starts from an empty
                        // field.
                        binding.promoCodeToAdd.setText(null)
                        binding.loading.visibility = View.GONE
                    },
                    {
                        binding.loading.visibility = View.GONE
                        // Any failure is reported to the user as an invalid code.
                        binding.inputText.helperText =
                            binding.root.context.getString(R.string.code_invalid)
                        Timber.e(it, "AddPromoCodeFragment.addPromoCodeToBasket:")
                    }
                )
        )
    }

    /**
     * Removes the coupon with this id. Failures are only logged, and the list updates only through
     * couponObservable.
     */
    private fun removePromoCodeFromBasket(id: String) {
        compositeDisposable.add(
            viewModel.removePromoFromBasket(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { Timber.d("AddPromoCodeFragment.removePromoCodeFromBasket:$id") }
                .subscribe(
                    {
                        Timber.d("AddPromoCodeFragment.removePromoCodeFromBasket:")
                    },
                    {
                        Timber.e(it, "AddPromoCodeFragment.removePromoCodeFromBasket:")
                    }
                )
        )
    }

    override fun onDestroyView() {
        // Subscriptions hold the view binding, so they end with the view; onViewCreated adds them again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposing here ends every subscription added above. A disposed CompositeDisposable also
        // disposes anything added to it later.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
