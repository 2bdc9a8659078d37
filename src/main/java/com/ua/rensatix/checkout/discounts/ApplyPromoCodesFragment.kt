package com.ua.rensatix.checkout.discounts

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.ItemTouchHelper
import com.ua.rensatix.R
import com.ua.rensatix.checkout.AddPromoCodeFragmentViewModel
import com.ua.rensatix.checkout.PromoCodeAdapter
import com.ua.rensatix.checkout.SwipeToDeleteItemTouchHelper
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.CheckoutAnalyticsEvents
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.common.util.thump
import com.ua.rensatix.databinding.FragmentApplyPromoBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class ApplyPromoCodesFragment : Fragment(R.layout.fragment_apply_promo) {
    private val compositeDisposable = CompositeDisposable()
    private val viewModel: AddPromoCodeFragmentViewModel by viewModels()

    private fun FragmentApplyPromoBinding.addPromoCodeToBasket() {
        // Surrounding whitespace is dropped before sending; an empty string is still sent as is.
        val trim = promoCodeEdit.text.toString().trim()

        Timber.d("AddPromoCodeFragment.addPromoCodeToBasket:$trim")

        viewModel.addPromoToBasket(trim, false)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingIndicator.isVisible = true }
            .doOnEvent { loadingIndicator.isVisible = false }
            .doOnSubscribe {
                promoCode.helperText = null
                promoCode.setBoxStrokeColorStateList(
                    root.context.getColorStateList(R.color.text_input_layout_color)
                )
                activity?.apply {
                    dismissKeyboard()
                }
            }
            .subscribe({
                Timber.d("ApplyPromoCodesFragment.addPromoCodeToBasket: ")
                // The field is emptied only on success; on failure the text stays so the user can
                // correct it.
                promoCodeEdit.text = null
            }, {
                Timber.e(it, "ApplyPromoCodesFragment.addPromoCodeToBasket: ")
                promoCode.helperText = root.context.getString(R.string.code_invalid)
                promoCode.boxStrokeColor = root.context.getColor(R.color.red)
            }, compositeDisposable)
    }

    override fun onDestroy() {
        // Dispose only once the fragment itself is gone; after this, anything added to the
        // container is disposed at once.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clear rather than dispose, so the same container can take new subscriptions when the
        // view is created again; every subscription holds the binding and must not outlive the
        // view.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentApplyPromoBinding.bind(view)
        val toolbar: Toolbar = binding.toolbar
        val navController = findNavController()
        NavigationUI.setupWithNavController(toolbar, navController)

        val adapter = PromoCodeAdapter(viewModel.couponObservable)

        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter

        adapter.removePromoIdObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                binding.loadingIndicator.isVisible = true
            }
            .flatMapCompletable { promoCode ->
                return@flatMapCompletable viewModel.removePromoFromBasket(promoCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        binding.loadingIndicator.isVisible = false
                        activity?.thump()
                    }
                    .onErrorComplete {
                        Timber.e(it, "ApplyPromoCodesFragment.onViewCreated: ")
                        true
                    }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("ApplyPromoCodesFragment.onViewCreated: ")
            }, {
                Timber.e(it, "ApplyPromoCodesFragment.onViewCreated: ")
            }, compositeDisposable)

        val helper = SwipeToDeleteItemTouchHelper()
        helper.deleteIdObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                binding.loadingIndicator.isVisible = true
            }
            .flatMapCompletable { promoCode ->
                return@flatMapCompletable viewModel.removePromoFromBasket(promoCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        binding.loadingIndicator.isVisible = false
                        activity?.thump()
                    }
                    .onErrorComplete {
                        Timber.e(it, "ApplyPromoCodesFragment.onViewCreated: ")
                        true
                    }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("ApplyPromoCodesFragment.onViewCreated: ")
            }, {
                Timber.e(it, "ApplyPromoCodesFragment.onViewCreated: ")
            }, compositeDisposable)

        val itemTouchHelper = ItemTouchHelper(helper)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        val promoCodeEdit = binding.promoCodeEdit
        promoCodeEdit.addTextChangedListener(
            ApplyPromoCodesFragmentOnViewCreatedLambdaLambdaInlinedAddTextChangedListenerDefaultClosure10x7x1(binding)
        )

        promoCodeEdit.setOnEditorActionListener { textView, actionId, keyEvent ->
            // Submit on the keyboard's done action or an enter key press
            val hasOnClickListeners = (actionId == EditorInfo.IME_ACTION_DONE
                    || keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)
            if (hasOnClickListeners) {
                binding.addPromoCodeToBasket()
            }
            return@setOnEditorActionListener hasOnClickListeners
        }

        val apply = binding.apply
        apply.setOnClickListener {
            binding.addPromoCodeToBasket()
        }

        viewModel.couponObservable.map {
            return@map it.isEmpty()
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("ApplyPromoCodesFragment.onViewCreated: $it")
                with(binding.addPromoCodesMessageGroup) {
                    visibility = if (it) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // Recycler list and message group are always shown opposite each other: the
                    // list appears only while the message group is GONE, which happens only when
                    // the coupon list is non-empty.
                    recyclerView.visibility =
                        if (visibility == View.GONE) View.VISIBLE else View.GONE
                }
            }, {
                Timber.e(it, "ApplyPromoCodesFragment.onViewCreated: ")
                // On an error the empty-state message is forced visible, which also hides the
                // list, so a failed coupon stream looks the same as having no codes.
                with(binding.addPromoCodesMessageGroup) {
                    visibility = View.VISIBLE
                    recyclerView.visibility =
                        if (visibility == View.GONE) View.VISIBLE else View.GONE
                }
            }, {
                Timber.w("ApplyPromoCodesFragment.onViewCreated: ")
            }, compositeDisposable)

        // Logged only on first creation, not when restored from saved state after a configuration
        // change.
        if (savedInstanceState == null) {
            AnalyticEvent.logEvent(CheckoutAnalyticsEvents.PromoCodeView())
        }
    }


}
