package com.ua.rensatix.loyalty.enrollment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IntRange
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.JoinProgram
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.customer.ui.SfmcSourceCode
import com.ua.rensatix.databinding.FragmentGoodNewsBinding
import com.ua.rensatix.loyalty.enrollment.viewmodel.GoodNewsViewModel
import timber.log.Timber
import com.ua.zenvenix.ecomm.components.R as ComponentsR
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class GoodNewsFragment : Fragment(R.layout.fragment_good_news) {

    private val goodNewsViewModel: GoodNewsViewModel by viewModels()

    private val args: GoodNewsFragmentArgs by navArgs()

    /**
     * Subscriptions made in onViewCreated are added here and cleared in onDestroyView, so a
     * recreated view starts with a fresh set of subscriptions.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Dispose runs before super so the subscriptions stop before the fragment is torn down.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("GoodNewsFragment.onViewCreated: args: $args")

        val binding = FragmentGoodNewsBinding.bind(view)

        val navController = findNavController()

        NavigationUI.setupWithNavController(binding.toolbar, navController)

        // Switches between the logged-in and guest layout groups. Exactly one of the two is
        // visible for any state.
        goodNewsViewModel.userStateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { userState ->
                    Timber.d("GoodNewsFragment.onViewCreated.userStateObservable: $userState")
                    val isLoggedIn = (userState is IdentityManager.UserState.LoggedIn)
                    binding.goodNewsLayoutGroupLoggedInUser.isVisible = isLoggedIn
                    binding.goodNewsLayoutGroupGuestUser.isVisible = !isLoggedIn
                },
                { throwable ->
                    Timber.e(
                        throwable,
                        "GoodNewsFragment.onViewCreated.userStateObservable: "
                    )
                }
            )
            .also { compositeDisposable.add(it) }

        setTnCText(binding.termsOfService)

        // Only shows the loader and starts enrollment. The outcome arrives through
        // enrollCustomerIntoLoyalResultObservable, which is subscribed further down.
        binding.joinUaRewardLocker.setOnClickListener {
            binding.loadingIndicator.visible(true)

            // The consent here is fixed: it is always recorded as an existing account with the
            // newsletter subscribed.
            goodNewsViewModel
                .enrollCustomerIntoLoyalty(
                    loyaltyStoreInformation = args.loyaltyStoreInformation,
                    sfmcSourceCode = SfmcSourceCode(
                        originator = SfmcSourceCode.Originator.Default.enumFromString(args.originator),
                        accountOperation = SfmcSourceCode.AccountOperation.ExistingAccount,
                        enrollCustomerIntoLoyalty = true
                    )
                )
        }

        binding.login.setOnClickListener {
            // Store the current login state on this entry and watch it for the result of the login flow.
            findNavController().currentBackStackEntry?.apply {
                // Seeds the key with the current login state, so the observer below fires at once
                // with it. When the login flow writes a new value back under the same key, the
                // observer fires again with that value.
                savedStateHandle.set(
                    "IS_LOGIN_SUCCESSFUL", goodNewsViewModel.isUserLoggedIn()
                )

                // Navigates to the confirmation screen only when login succeeded and the customer
                // is already enrolled. Otherwise the observer just removes itself and the user
                // stays here.
                val observer = { isLoggedInSuccessfully: Boolean ->
                    Timber.d("GoodNewsFragment.observer: $isLoggedInSuccessfully")
                    if(isLoggedInSuccessfully && goodNewsViewModel.isLoyaltyEnrolled) {
                        findSafeNavController(R.id.good_news_fragment)?.navigate(
                            GoodNewsFragmentDirections.goodNewsFragmentToYouAreInFragment(
                                rewardId = args.rewardId
                            )
                        )
                    }
                    savedStateHandle.getLiveData<Boolean>("IS_LOGIN_SUCCESSFUL")
                        .removeObservers(this@GoodNewsFragment)
                }
                // Observed with the fragment as owner, so it is not tied to the view lifecycle.
                // The observer removes every observer on this key after its first call, so each
                // click reacts once. That call is normally the seeded value, before the login flow
                // has written anything back.
                savedStateHandle.getLiveData<Boolean>("IS_LOGIN_SUCCESSFUL")
                    .observe(this, observer)
            }
            // Tab 1 opens the dialog on the Login tab.
            showAccountFragmentDialog(
                1,
                SfmcSourceCode.Originator.Default.enumFromString(args.originator)
            )
        }

        binding.createAccount.setOnClickListener {
            // Store the current login state on this entry and watch it for the result of the account flow.
            findNavController().currentBackStackEntry?.apply {
                savedStateHandle.set(
                    "IS_LOGIN_SUCCESSFUL", goodNewsViewModel.isUserLoggedIn()
                )
                // Same one-shot pattern as the login button. It differs only in which account tab
                // the dialog opens on.
                val observer = { isLoggedInSuccessfully: Boolean ->
                    Timber.d("GoodNewsFragment.observer: $isLoggedInSuccessfully")
                    if(isLoggedInSuccessfully && goodNewsViewModel.isLoyaltyEnrolled) {
                        findSafeNavController(R.id.good_news_fragment)?.navigate(
                            GoodNewsFragmentDirections.goodNewsFragmentToYouAreInFragment(args.rewardId)
                        )
                    }
                    savedStateHandle.getLiveData<Boolean>("IS_LOGIN_SUCCESSFUL")
                        .removeObservers(this@GoodNewsFragment)
                }
                savedStateHandle.getLiveData<Boolean>("IS_LOGIN_SUCCESSFUL")
                    .observe(this, observer)
            }
            // Leaves initialTab at its default 0, which opens on the Create Account tab.
            showAccountFragmentDialog(
                originator = SfmcSourceCode.Originator.Default.enumFromString(args.originator)
            )
        }

        goodNewsViewModel.enrollCustomerIntoLoyalResultObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { enrollCustomerIntoLoyaltyResult ->
                    Timber.d("GoodNewsFragment.goodNewsViewModel.enrollCustomerIntoLoyalResultObservable:$enrollCustomerIntoLoyaltyResult")
                    // The indicator is hidden for every result before the branches run, so both
                    // Success and Error leave it off.
                    binding.loadingIndicator.visible(false)
                    when (enrollCustomerIntoLoyaltyResult) {
                        is GoodNewsViewModel.EnrollCustomerIntoLoyaltyResult.Success -> {

                            // A successful call may still report that the customer was not
                            // enrolled. That case shows a retry toast instead of navigating.
                            if (enrollCustomerIntoLoyaltyResult.isEnrolledLoyalty) {
                                findSafeNavController(R.id.good_news_fragment)?.navigate(
                                    GoodNewsFragmentDirections.goodNewsFragmentToYouAreInFragment(
                                        rewardId = args.rewardId
                                    )
                                )
                                // The join is logged only on the enrolled path.
                                AnalyticEvent.logEvent(JoinProgram("joined-yes"))
                            } else {
                                Toast.makeText(
                                    view.context,
                                    view.context.getString(R.string.please_try_again),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        is GoodNewsViewModel.EnrollCustomerIntoLoyaltyResult.Error -> {
                            // Once the fragment is detached there is no activity to host the
                            // dialog, so the result is dropped.
                            val activity = activity ?: return@subscribe
                            AlertDialog.Builder(
                                activity,
                                R.style.AlertDialogTheme
                            )
                                .setTitle(ComponentsR.string.oops)
                                .setMessage(
                                    enrollCustomerIntoLoyaltyResult.error
                                        ?: activity.getString(R.string.please_try_again)
                                )
                                .setPositiveButton(R.string.saved_items_prompt_button_ok, null)
                                .show()
                        }
                    }
                },
                { throwable ->
                    binding.loadingIndicator.visible(false)
                    Timber.e(
                        throwable,
                        "GoodNewsFragment.goodNewsViewModel.enrollCustomerIntoLoyalResultObservable:"
                    )
                }
            )
            .also { compositeDisposable.add(it) }

    }

    /**
     * Builds the consent text with three tappable phrases, each tinted with primary_foreground.
     * Returns early when the view has no context.
     */
    private fun setTnCText(termsOfService: TextView) {
        val termsOfServiceContext = termsOfService.context ?: return
        val termsOfServiceTextA =
            termsOfServiceContext.getString(R.string.by_joining_ua_rewards_locker)
        val termsOfServiceTextB =
            termsOfServiceContext.getString(R.string.ua_rewards_terms_and_conditions)
        val termsOfServiceTextC = termsOfServiceContext.getString(R.string.terms_and_conditions)
        val termsOfServiceTextD = termsOfServiceContext.getString(R.string.privacy_policy)
        val spanString = SpannableString(termsOfServiceTextA)
        val uaColorRes = ContextCompat.getColor(
            termsOfServiceContext,
            R.color.primary_foreground
        )
        val uaRewardsClickSpan = GoodNewsFragmentSetTnCTextUaRewardsClickSpanClosure1x1(uaColorRes)
        val termsAndConditionClickSpan = GoodNewsFragmentSetTnCTextTermsAndConditionClickSpanClosure1x1(uaColorRes)
        val privacyPolicyClickSpan = GoodNewsFragmentSetTnCTextPrivacyPolicyClickSpanClosure1x1(uaColorRes)
        // If a phrase is not found in the full text, indexOf returns -1 and setSpan is given a
        // negative start. Each phrase string must therefore appear inside the
        // by_joining_ua_rewards_locker text.
        spanString.setSpan(
            uaRewardsClickSpan,
            termsOfServiceTextA.indexOf(termsOfServiceTextB),
            termsOfServiceTextA.indexOf(termsOfServiceTextB) + termsOfServiceTextB.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Uses lastIndexOf, so the link goes on the last occurrence of the terms-and-conditions
        // phrase. That phrase may also appear earlier, for example inside the rewards terms
        // phrase.
        spanString.setSpan(
            termsAndConditionClickSpan,
            termsOfServiceTextA.lastIndexOf(termsOfServiceTextC),
            termsOfServiceTextA.lastIndexOf(termsOfServiceTextC) + termsOfServiceTextC.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spanString.setSpan(
            privacyPolicyClickSpan,
            termsOfServiceTextA.indexOf(termsOfServiceTextD),
            termsOfServiceTextA.indexOf(termsOfServiceTextD) + termsOfServiceTextD.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Without LinkMovementMethod, the clickable spans receive no taps.
        termsOfService.movementMethod = LinkMovementMethod.getInstance()
        termsOfService.text = spanString
    }

    /**
     * Redirects the User to the Login/Create account dialog Fragment
     * when the User is not logged in yet.
     *
     * @param initialTab the initial Tab to focus after the account fragment is initialized.
     * [0] Create Account Tab - same as default argument
     * [1] Login Tab
     */
    private fun showAccountFragmentDialog(
        @IntRange(from = 0, to = 1) initialTab: Int = 0,
        originator: SfmcSourceCode.Originator
    ) {
        // Navigates only while no user is logged in. For a logged-in user the click only registers
        // the observer and nothing else happens.
        findSafeNavController(R.id.good_news_fragment)?.takeIf {
            !goodNewsViewModel.isUserLoggedIn()
        }?.run {
            navigate(
                GoodNewsFragmentDirections.goodNewsFragmentToAccountFragment(
                    originator.name,
                    initialTab,
                    goodNewsViewModel.isLoyaltyEnrolled
                )
            )
        }
    }


}
