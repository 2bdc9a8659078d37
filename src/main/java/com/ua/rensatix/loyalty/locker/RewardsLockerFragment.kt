package com.ua.rensatix.loyalty.locker

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.ConcatAdapter
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.RewardsLockerFragmentViewed
import com.ua.rensatix.common.ui.LoyaltyStoreInformation
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentRewardsLockerBinding
import com.ua.rensatix.loyalty.data.RewardDetailOriginator
import com.ua.rensatix.loyalty.locker.adapter.LockerItemAdapter
import com.ua.rensatix.loyalty.locker.adapter.RewardGroupAdapter
import com.ua.rensatix.loyalty.locker.adapter.RewardGroupAdapter.ClickEvent
import com.ua.rensatix.loyalty.locker.viewmodel.RewardsLockerFragmentViewModel
import com.ua.rensatix.loyalty.locker.viewmodel.RewardsLockerFragmentViewModel.RewardNotFound
import com.ua.rensatix.loyalty.locker.viewmodel.RewardsLockerFragmentViewModel.ShowEnrollmentFlow
import com.ua.rensatix.loyalty.locker.viewmodel.RewardsLockerFragmentViewModel.ShowRewardDetail
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class RewardsLockerFragment : Fragment(R.layout.fragment_rewards_locker) {

    companion object {

        /**
         * Returns null rather than an empty bundle when there is no reward id, so callers get no
         * arguments at all.
         */
        fun deeplinkArguments(rewardId: String?): Bundle? {
            return rewardId?.let {
                Bundle().apply { putString("EXTRA_REWARD_ID", it) }
            }
        }
    }

    private val navArgs: RewardsLockerFragmentArgs by navArgs()

    private val viewModel: RewardsLockerFragmentViewModel by viewModels {
        // A reward id in the navigation arguments takes precedence. The bundle key is checked only
        // when it is null, and that key must match the one written by deeplinkArguments.
        val rewardId = navArgs.rewardId ?: arguments?.getString("EXTRA_REWARD_ID")
        RewardsLockerFragmentViewModel.Factory(rewardId)
    }

    private val rewardGroupAdapter = RewardGroupAdapter()

    private val compositeDisposable = CompositeDisposable()

    private val viewCompositeDisposable = CompositeDisposable()

    /**
     * This navigates to more_home and pops the back stack down to and including it. The locker and
     * anything opened above it are removed instead of being stacked on another more_home.
     */
    private fun popRewardsLocker() =
        findSafeNavController(R.id.rewards_locker)?.navigate(
            R.id.more_home, null, NavOptions.Builder()
                .setPopUpTo(R.id.more_home, true)
                .setEnterAnim(R.anim.enter_from_right)
                .setExitAnim(R.anim.leave_left)
                .build()
        )

    private fun availablePointsCollapsed(points: String, context: Context): Spannable {
        return SpannableStringBuilder().let { sb ->
            sb.append(points, StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.append(" ${context.getString(R.string.available_points)}")
            // The builder is frozen into an immutable SpannedString before it is wrapped. Bold
            // covers only the points text, because the span ends before the appended label.
            SpannableString.valueOf(SpannedString(sb))
        }
    }

    private fun ensureLoggedIn() {
        // When a login is required, the result listener is registered before the account dialog is
        // opened, so the result written back to this entry is not missed. A success continues to
        // the enrollment check and a failure leaves the locker.
        if (viewModel.showLoginGate()) {
            // The login result is delivered through the saved state of the current back stack entry
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
                "IS_LOGIN_SUCCESSFUL"
            )?.observe(this) { isLoginSuccess ->
                if (isLoginSuccess) {
                    ensureLoyaltyEnrolled()
                } else {
                    popRewardsLocker()
                }
            }

            viewModel.isLoyaltyEnabledObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isLoyaltyEnabled ->
                    Timber.d("RewardsLockerFragment.ensureLoggedIn:isLoyaltyEnabledObservable:isLoyaltyEnabled $isLoyaltyEnabled ")
                    // The destination can change with every emission, so each value opens the
                    // account dialog again with the current loyalty flag.
                    findSafeNavController(R.id.rewards_locker)?.navigate(
                        RewardsLockerFragmentDirections.rewardsLockerToAccountDialog(
                            showLoyaltyCheckbox = isLoyaltyEnabled, cid = navArgs.cid
                        )
                    )
                }, {
                    Timber.e(it, "RewardsLockerFragment.ensureLoggedIn:isLoyaltyEnabledObservable")
                }, {
                    Timber.w("RewardsLockerFragment.ensureLoggedIn:isLoyaltyEnabledObservable")
                }, compositeDisposable)
        } else {
            // When no login gate is needed, the code goes straight to the enrollment check, which
            // the login path reaches only after a successful login.
            ensureLoyaltyEnrolled()
        }
    }

    private fun ensureLoyaltyEnrolled() {
        viewModel.deeplinkEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("RewardsLockerFragment:ensureLoyaltyEnrolled: $it")
                when (it) {
                    is ShowEnrollmentFlow -> findSafeNavController(R.id.rewards_locker)?.navigate(
                        if (it.showZipCodeGate) {
                            // The zip code gate and the good news screen both carry the same
                            // reward id and cid, so enrollment can continue on to that reward
                            // afterwards.
                            RewardsLockerFragmentDirections.rewardsLockerFragmentToZipCodeGatingFragment(
                                viewModel.rewardId,
                                LoyaltyStoreInformation(
                                    subChannelDetail = navArgs.cid
                                )
                            )
                        } else {
                            RewardsLockerFragmentDirections.rewardsLockerFragmentToGoodNewsFragment(
                                viewModel.rewardId,
                                LoyaltyStoreInformation(
                                    subChannelDetail = navArgs.cid
                                )
                            )
                        }
                    )
                    is ShowRewardDetail -> findSafeNavController(R.id.rewards_locker)?.navigate(
                        it.reward.navigationDestination(RewardDetailOriginator.MyLocker())
                    )
                    // RewardNotFound is matched as a single object, not by type, and only shows a
                    // dialog without navigating.
                    RewardNotFound -> showNotFoundDialog()
                }
            }, {
                Timber.e(it, "RewardsLockerFragment:ensureLoyaltyEnrolled:")
            }, {
                Timber.w("RewardsLockerFragment:ensureLoyaltyEnrolled:")
            }, compositeDisposable)
    }

    /**
     * When the fragment is not attached to an activity, no dialog is shown and the result is null.
     */
    private fun showNotFoundDialog() =
        activity?.let {
            AlertDialog.Builder(it, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.reward_not_found_title))
                .setMessage(getString(R.string.reward_not_found_message))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("RewardsLockerFragment:navArgs:$navArgs")
        // This runs from onCreate, not onViewCreated, so the login and enrollment checks run once
        // per fragment instance and are not repeated when the view is recreated.
        ensureLoggedIn()
    }

    override fun onDestroyView() {
        viewCompositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // A disposed CompositeDisposable disposes anything added to it later, so subscriptions
        // made after this point stop immediately.
        compositeDisposable.dispose()
        // The adapter is created once per fragment and outlives each view, so its own
        // subscriptions are released here together with the fragment.
        rewardGroupAdapter.clearSubscriptions()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        AnalyticEvent.logEvent(RewardsLockerFragmentViewed())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentRewardsLockerBinding.bind(view)

        NavigationUI.setupWithNavController(binding.toolbar, findNavController())

        viewModel.availablePointsObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ availablePoints ->
                Timber.d("RewardsLockerFragment.availablePointsObservable: $availablePoints")
                binding.availablePoints.text =
                    getString(R.string.available_points_expanded, availablePoints)

                binding.availablePointsCollapsed.text =
                    availablePointsCollapsed(availablePoints, binding.root.context)
            }, RewardsLockerFragmentOnViewCreatedClosure1x2).also { viewCompositeDisposable.add(it) }

        binding.viewActivity.setOnClickListener {
            findSafeNavController(R.id.rewards_locker)?.navigate(
                RewardsLockerFragmentDirections.rewardsLockerFragmentToRewardPointsHistoryFragment()
            )
        }

        viewModel.isWalletPassEnabled
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                RewardsLockerFragmentOnViewCreatedClosure1x5(binding, this),
                RewardsLockerFragmentOnViewCreatedClosure1x6
            ).also { viewCompositeDisposable.add(it) }

        binding.allRewards.setOnClickListener {
            findSafeNavController(R.id.rewards_locker)?.navigate(
                RewardsLockerFragmentDirections.rewardsLockerToAllRewardsFragment()
            )
        }

        val lockerItemAdapter = LockerItemAdapter()
        // Reward groups come first and the locker items follow them in the same list, so the
        // footer actions appear below the rewards.
        binding.recyclerView.adapter = ConcatAdapter(rewardGroupAdapter, lockerItemAdapter)

        viewModel.viewDataObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("RewardsLockerFragment.viewDataObservable: $it")
                // Each new list jumps back to the top once it is shown, so the user's scroll position is
                // not kept across updates.
                rewardGroupAdapter.submitList(it) { binding.recyclerView.scrollToPosition(0) }
            }, {
                Timber.e(it, "RewardsLockerFragment.viewDataObservable:")
            }).also { viewCompositeDisposable.add(it) }

        rewardGroupAdapter.rewardCardClicks
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("RewardsLockerFragment.rewardCardClickSubject: $it")
                when (it) {
                    is ClickEvent.RewardDetail -> findSafeNavController(R.id.rewards_locker)?.navigate(
                        it.rewardsCardViewData.navigationDestination(RewardDetailOriginator.MyLocker())
                    )
                    ClickEvent.AllRewards -> findSafeNavController(R.id.rewards_locker)?.navigate(
                        RewardsLockerFragmentDirections.rewardsLockerToAllRewardsFragment()
                    )
                }
            }, {
                Timber.e(it, "RewardsLockerFragment.rewardCardClickSubject:")
            }).also { viewCompositeDisposable.add(it) }

        lockerItemAdapter.footerClickObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("RewardsLockerFragment.footerClickSubject: $it")
                when (it) {
                    LockerItemAdapter.ClickEvent.ContactUs -> {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("https://help.store.example/?cid=App%7CFAQ%7CLink")
                        }
                        // The link is opened with the view's context. The call throws if no
                        // installed app can handle the intent.
                        binding.root.context.startActivity(intent)
                    }
                    LockerItemAdapter.ClickEvent.RemoveMe -> findSafeNavController(R.id.rewards_locker)?.navigate(
                        RewardsLockerFragmentDirections.rewardsLockerFragmentToRemoveMeFragment()
                    )
                }
            }, RewardsLockerFragmentOnViewCreatedClosure1x16).also { viewCompositeDisposable.add(it) }
    }
}
