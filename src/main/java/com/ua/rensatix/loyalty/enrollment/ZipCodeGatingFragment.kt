package com.ua.rensatix.loyalty.enrollment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import com.ua.zenvenix.ecomm.components.R as ComponentsR
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.SearchZipCode
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.then
import com.ua.rensatix.customer.ui.SfmcSourceCode
import com.ua.rensatix.databinding.FragmentZipcodeGatingBinding
import com.ua.rensatix.loyalty.data.LoyaltyEligibilityResult
import com.ua.rensatix.loyalty.enrollment.viewmodel.ZipCodeViewModel
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Screen that checks a postal code for loyalty eligibility, then routes to the good-news screen or
 * the wait-list screen.
 */
class ZipCodeGatingFragment : Fragment(R.layout.fragment_zipcode_gating) {
    private val compositeDisposable = CompositeDisposable()
    val zipCodeGatingViewModel: ZipCodeViewModel by viewModels()
    val args: ZipCodeGatingFragmentArgs by navArgs()

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        Timber.d("ZipCodeGatingFragment.onViewCreated: args: $args")
        val fragment = this
        val b = FragmentZipcodeGatingBinding.bind(view)

        b.toolbar.let {
            NavigationUI.setupWithNavController(it, findNavController())
            it.setNavigationIcon(ComponentsR.drawable.close_icon_white)
        }

        b.loyaltyZipcode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && b.checkZipcode.isEnabled) {
                activity?.dismissKeyboard()
                b.loadingIndicator.visible(true)
                zipCodeGatingViewModel.checkLoyaltyEligibility("${b.loyaltyZipcode.text}")
                true
            } else {
                false
            }
        }

        b.loyaltyZipcode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(zipCode: Editable) {
                // Enablement follows the view model's validity check on every edit.
                b.checkZipcode.isEnabled = zipCodeGatingViewModel.isValidZipCode(zipCode.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // Set after the watcher is attached, so a prefilled postal code also updates whether the
        // check button is enabled.
        b.loyaltyZipcode.setText(zipCodeGatingViewModel.postalCode)

        b.checkZipcode.setOnClickListener {
            b.loadingIndicator.visible(true)
            zipCodeGatingViewModel.checkLoyaltyEligibility("${b.loyaltyZipcode.text}")
        }

        // Subscribed on every onViewCreated; onDestroyView disposes it, so a recreated view never
        // keeps a subscription bound to the old binding.
        compositeDisposable.add(
            zipCodeGatingViewModel.checkZipCodeResultObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("ZipCodeGatingFragment.zipCodeGatingViewModel.checkZipCodeResultObservable:$it")
                    AnalyticEvent.logEvent(SearchZipCode("${b.loyaltyZipcode.text}"))
                    when (it) {
                        is LoyaltyEligibilityResult.Success -> {
                            // The indicator stays visible on success because the screen is about
                            // to navigate away.
                            b.loadingIndicator.visible(true)
                            // Unknown originator names fall back to Default
                            val originator = arguments?.getString("ARG_ORIGINATOR", "")?.let { value ->
                                val default = SfmcSourceCode.Originator.Default
                                SfmcSourceCode.Originator.values().firstOrNull { entry -> entry.name == value }
                                    ?: default.also { Log.w("@@", "enumFromString: value:$value, default:$default") }
                            } ?: SfmcSourceCode.Originator.Default
                            (it.isEligible.then(ZipCodeGatingFragmentDirections.zipCodeGatingFragmentToGoodNewsFragment(originator.name, loyaltyStoreInformation = args.loyaltyStoreInformation, rewardId = args.rewardId))
                                ?: ZipCodeGatingFragmentDirections.zipCodeGatingFragmentToJoinWaitListFragment("${b.loyaltyZipcode.text}")).let {
                                    // Navigation goes through findSafeNavController with this
                                    // screen's id, so a late result arriving after the screen is
                                    // no longer current navigates nowhere.
                                    fragment.findSafeNavController(R.id.zip_code_gating_fragment)?.navigate(it)
                                }
                        }
                        is LoyaltyEligibilityResult.Error ->
                            b.loadingIndicator.visible(false)
                        else -> { /* ignore */
                        }
                    }
                }, {
                    // A stream error hides the indicator so the user can retry.
                    b.loadingIndicator.visible(false)
                    Timber.e(it, "ZipCodeGatingFragment.zipCodeGatingViewModel.checkZipCodeResultObservable:")
                })
        )
    }

    companion object {
        /**
         * Stores the enum name; the result handler maps it back and falls back to Default for
         * unknown or missing names.
         */
        fun arguments(originator: SfmcSourceCode.Originator) = Bundle().apply {
            putString("ARG_ORIGINATOR", originator.name)
        }
    }
}
