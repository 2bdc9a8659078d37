package com.ua.rensatix.loyalty.mobilepass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.zenvenix.ecomm.dto.loyalty.NoToken
import com.ua.zenvenix.ecomm.dto.loyalty.UacfIdWalletTokenDTO
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentMobilePassDialogBinding
import com.ua.rensatix.loyalty.mobilepass.viewmodel.MobilePassViewModel
import com.ua.rensatix.loyalty.mobilepass.viewmodel.WalletResult
import com.ua.rensatix.loyalty.mobilepass.viewmodel.WalletResultViewModel
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class MobilePassDialogFragment : BottomSheetDialogFragment() {

    internal var payClient: PayClient? = null

    private val compositeDisposable = CompositeDisposable()

    internal val mobilePassViewModel: MobilePassViewModel by viewModels()
    private val walletResultViewModel: WalletResultViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // This subscription is made in onCreateView and cleared in onDestroyView, so a recreated
        // view subscribes again. The activity-scoped view model keeps results shared with the host
        // activity.
        compositeDisposable.add(walletResultViewModel.walletResults
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ walletResult ->
                Timber.d("MobilePassDialogFragment:walletResults: $walletResult")

                when (walletResult) {
                    // A cancelled result is only logged and shows no dialog.
                    WalletResult.Cancelled -> {
                        Timber.w("MobilePassDialogFragment:walletResults:")
                    }
                    WalletResult.Success -> showMobilePassEventDialog(R.string.mobile_pass_success_message)
                    is WalletResult.Failure -> {
                        Timber.e("MobilePassDialogFragment:walletResults: $walletResult")
                        showMobilePassEventDialog(R.string.mobile_pass_error_message)
                    }
                    else -> {
                    }
                }

            }, { throwable ->
                Timber.e(throwable, "MobilePassDialogFragment:walletResults:")
            })
        )

        val binding = FragmentMobilePassDialogBinding.inflate(inflater, container, false)

        compositeDisposable.add(mobilePassViewModel.mobilePassViewData
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewData ->
                Timber.d("MobilePassDialogFragment:mobilePassViewData: $viewData")

                Glide.with(binding.root.context)
                    .load(mobilePassViewModel.fullBleedImageUrl(binding.root.context.resources.displayMetrics.widthPixels))
                    .fallback(R.drawable.ua_logo_blue)
                    .placeholder(R.drawable.ua_logo_placeholder)
                    .error(R.drawable.ua_logo_red)
                    .into(binding.fullBleedImage)

                binding.loyaltyIdentifier.apply {
                    // A blank identifier hides the view, but its text is still assigned.
                    isVisible = viewData.loyaltyIdentifier.isNotBlank()
                    text = viewData.loyaltyIdentifier
                }

                binding.loyaltyStatusDate.apply {
                    isVisible = viewData.loyaltyStatusDate.isNotBlank()
                    // The text is formatted even when the date is blank, so the view is hidden in
                    // that case rather than showing only the label.
                    text = getString(R.string.member_since, viewData.loyaltyStatusDate)
                }

                binding.loyaltyNumber.apply {
                    text = viewData.loyaltyNumber
                }

                binding.barcode.apply {
                    setImageBitmap(viewData.barcode)
                }

                setupGoogleWallet(binding)

            }, { throwable ->
                Timber.e(throwable, "MobilePassDialogFragment:mobilePassViewData:")
            })
        )

        return binding.root
    }

    override fun onDestroyView() {
        // Clearing, unlike disposing, keeps the container usable, so a later onCreateView can add
        // subscriptions again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * This runs again on every mobilePassViewData emission, so each emission requests the
     * availability status anew and replaces payClient.
     */
    internal fun setupGoogleWallet(binding: FragmentMobilePassDialogBinding) = activity?.let { activity ->

        val client = Pay.getClient(activity)

        // Both listeners write into the passed view binding, so a result that arrives after
        // onDestroyView still touches the views of the destroyed layout.
        client.getPayApiAvailabilityStatus(3)
            .addOnSuccessListener { status ->
                Timber.d("MobilePassDialogFragment:getPayApiAvailabilityStatus: $status")
                binding.addToGoogleWallet.root.apply {
                    // the button is only shown when the status is 0
                    isVisible = status == 0
                    setOnClickListener { view ->
                        view.isEnabled = false
                        binding.addToWalletProgressIndicator.isVisible = true
                        saveToWallet(binding)
                    }
                }
            }
            .addOnFailureListener {
                Timber.e(it, "MobilePassDialogFragment:getPayApiAvailabilityStatus:")

                binding.addToGoogleWallet.root.apply {
                    visibility = View.GONE
                }
            }

        // This is set at once, before either listener fires, so saveToWallet can only run after
        // the button is tapped and payClient is already assigned.
        payClient = client
    }

    internal fun saveToWallet(binding: FragmentMobilePassDialogBinding) = activity?.let { fragmentActivity ->
        val disposable = mobilePassViewModel.uacfIdWalletPass
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ token ->
                Timber.d("MobilePassDialogFragment:uacfIdWalletPass: $token")

                binding.addToGoogleWallet.root.apply {
                    isEnabled = true
                }
                binding.addToWalletProgressIndicator.isVisible = false

                // The button and spinner are reset before the branch, so they are restored
                // whatever the token type. A token that is neither UacfIdWalletTokenDTO nor
                // NoToken gives no dialog and no save.
                if (token is UacfIdWalletTokenDTO) {
                    // Nothing is saved if payClient is still null. The request code 0x3e8 is 1000
                    // in decimal.
                    payClient?.savePassesJwt(
                        token.token,
                        fragmentActivity,
                        0x3e8
                    )
                } else if (token == NoToken) {
                    showMobilePassEventDialog(R.string.mobile_pass_error_message)
                }
            }, { throwable ->
                Timber.e(throwable, "MobilePassDialogFragment:uacfIdWalletPass:")

                // On error the button is enabled again and the progress indicator hidden, as on
                // the success path.
                binding.addToGoogleWallet.root.isEnabled = true
                binding.addToWalletProgressIndicator.isVisible = false

                showMobilePassEventDialog(R.string.mobile_pass_error_message)
            })
        // Adding the disposable ties it to onDestroyView, and returning it lets callers hold or
        // dispose this single request.
        compositeDisposable.add(disposable)
        disposable
    }

    /**
     * If the fragment is detached and context is null, no dialog is shown and null is returned.
     */
    internal fun showMobilePassEventDialog(@StringRes message: Int) = context?.let {
        AlertDialog.Builder(it, R.style.AlertDialogTheme)
            .setTitle(R.string.ua_rewards)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    companion object

}
