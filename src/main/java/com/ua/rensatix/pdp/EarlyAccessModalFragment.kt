package com.ua.rensatix.pdp

import android.os.Bundle
import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.screenWidth
import com.ua.rensatix.customer.ui.SfmcSourceCode
import com.ua.rensatix.databinding.FragmentEarlyAccessModalBinding
import com.ua.rensatix.pdp.viewmodel.EarlyAccessModalViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import timber.log.Timber

class EarlyAccessModalFragment  : BottomSheetDialogFragment() {

    /**
     * Scoped to the loyalty_signup graph, so every destination in that graph shares this view
     * model instance.
     */
    private val viewModel: EarlyAccessModalViewModel by navGraphViewModels(R.id.loyalty_signup) {
        // Falls back to a width of 0 when the fragment is not attached to an activity, so the
        // factory always gets a number.
        EarlyAccessModalViewModel.Factory(activity?.screenWidth() ?: 0)
    }

    private val navArgs: EarlyAccessModalFragmentArgs by navArgs()
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.let {
            // Peek height is the full screen height minus the top margin, so the sheet opens
            // almost fully expanded. For example, 2400 px minus a 96 px margin gives 2304 px.
            it.behavior.peekHeight = it.context.resources.let { resources -> resources.displayMetrics.heightPixels - resources.getDimension(R.dimen.account_top_margin).toInt() }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentEarlyAccessModalBinding.inflate(inflater, container, false)

        Glide.with(binding.root.context)
            .load(viewModel.joinImage)
            .fallback(R.drawable.ua_logo_blue)
            .thumbnail(Glide.with(binding.root.context).load(viewModel.joinLoadingImage))
            .placeholder(R.drawable.ua_logo_placeholder)
            .error(R.drawable.ua_logo_red)
            .into(binding.image)

        binding.join.setText(if (navArgs.isGuestCustomer) R.string.join_and_create_account else R.string.join_now_to_unlock_access)
        binding.join.setOnClickListener {

            // A signed-in customer is enrolled directly, while a guest must first go through the
            // account dialog.
            if (!navArgs.isGuestCustomer) {
                // Unknown originator names fall back to Default
                val originator = SfmcSourceCode.Originator.values().firstOrNull { it.name == navArgs.originator }
                    ?: SfmcSourceCode.Originator.Default.also {
                        Log.w("@@", "enumFromString: value:${navArgs.originator}, default:$it")
                    }
                val sourceCode = SfmcSourceCode (
                    originator = originator,
                    accountOperation = SfmcSourceCode.AccountOperation.ExistingAccount,
                    enrollCustomerIntoLoyalty = true
                )

                // The button stays disabled while the request runs, which blocks a second
                // enrolment from repeated taps. On error it is re-enabled so the user can retry.
                val disposable = viewModel.enrollCustomerIntoLoyalty(sourceCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        binding.join.isEnabled = false
                        binding.progressIndicator.visibility = View.VISIBLE
                    }
                    .doOnError {
                        binding.join.isEnabled = true
                        binding.progressIndicator.visibility = View.GONE
                    }
                    .subscribe({
                        // Navigation only happens while this destination is current, which guards
                        // against navigating from a stale screen.
                        findSafeNavController(R.id.early_access_modal)?.apply {
                            navigate(EarlyAccessModalFragmentDirections.toEarlyAccessResult())
                        }
                    }, {
                        Timber.e(it, "EarlyAccessModalFragment.enrollCustomerIntoLoyalty:")
                        Toast.makeText(binding.root.context, R.string.please_try_again, Toast.LENGTH_SHORT).show()
                    })

                compositeDisposable.add(disposable)
            } else {
                findSafeNavController(R.id.early_access_modal)?.apply {
                    // Go on to the result screen once the account dialog reports a successful login
                    val result = currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("IS_LOGIN_SUCCESSFUL")
                    // This is registered before navigating away, so the flag set by the account
                    // dialog is seen on return. Only a true value moves on to the result screen.
                    result?.removeObservers(currentBackStackEntry!!)
                    result?.observe(currentBackStackEntry!!) {
                        if (it) {
                            navigate(EarlyAccessModalFragmentDirections.toEarlyAccessResult())
                        }
                    }

                    navigate(EarlyAccessModalFragmentDirections.toAccountDialog(navArgs.originator, showLoyaltyCheckbox = viewModel.isLoyaltyEnabled))
                }
            }
        }

        binding.login.setText(if (navArgs.isGuestCustomer) R.string.already_have_an_account else R.string.not_right_now_underline)
        binding.login.setOnClickListener {
            if (navArgs.isGuestCustomer) {
                findSafeNavController(R.id.early_access_modal)?.apply {
                    // Go on to the result screen once the account dialog reports a successful login
                    val result = currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("IS_LOGIN_SUCCESSFUL")
                    result?.removeObservers(currentBackStackEntry!!)
                    result?.observe(currentBackStackEntry!!) {
                        if (it) {
                            navigate(EarlyAccessModalFragmentDirections.toEarlyAccessResult())
                        }
                    }

                    // Unknown originator names fall back to Default
                    val sourceCode = SfmcSourceCode.Originator.values().firstOrNull { it.name == navArgs.originator }
                        ?: SfmcSourceCode.Originator.Default.also {
                            Log.w("@@", "enumFromString: value:${navArgs.originator}, default:$it")
                        }
                    // This passes the resolved enum name rather than the raw argument, so an
                    // unknown originator reaches the dialog as Default.
                    navigate(EarlyAccessModalFragmentDirections.toAccountDialog(sourceCode.name, 1, viewModel.isLoyaltyEnabled))
                }
            } else {
                dismiss()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // This disposes pending enrolments so their callbacks never touch the destroyed binding;
        // clear() leaves the container open for a click on a recreated view.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
