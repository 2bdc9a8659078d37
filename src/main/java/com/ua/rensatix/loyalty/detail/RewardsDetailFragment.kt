package com.ua.rensatix.loyalty.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.navigation.ui.NavigationUI
import com.bumptech.glide.Glide
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.DialogAddToBagBinding
import com.ua.rensatix.databinding.FragmentRewardsDetailBinding
import com.ua.rensatix.loyalty.data.DonateToCharity
import com.ua.rensatix.loyalty.data.InStoreDollarOff
import com.ua.rensatix.loyalty.data.MemberPerkMmr
import com.ua.rensatix.loyalty.data.MemberPerkNoFlow
import com.ua.rensatix.loyalty.data.MemberPerkProfilePage
import com.ua.rensatix.loyalty.data.MemberPerkUrlCta
import com.ua.rensatix.loyalty.data.OnlineDollarOff
import com.ua.rensatix.loyalty.data.RewardCardViewData
import com.ua.rensatix.loyalty.data.RewardCardViewItem
import com.ua.rensatix.loyalty.data.RewardDetailOriginator
import com.ua.rensatix.loyalty.detail.viewmodel.RewardDetailViewModel
import com.ua.rensatix.misc.ui.InternalWebViewActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import java.util.Locale

/**
 * Shows one reward or member perk passed in the navigation arguments; the branch taken in
 * onViewCreated depends only on the runtime type of navArgs.rewards.
 */
class RewardsDetailFragment : Fragment(R.layout.fragment_rewards_detail) {

    private val navArgs: RewardsDetailFragmentArgs by navArgs()

    /**
     * The factory needs the originator's analytics page name, so the view model can only be built
     * after the navigation arguments are available.
     */
    private val rewardDetailViewModel: RewardDetailViewModel by viewModels {
        RewardDetailViewModel.Factory(navArgs.originator.analyticsPageName)
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * Clearing, not disposing, keeps the CompositeDisposable usable when the view is recreated,
     * while still cancelling requests that would otherwise touch the old binding.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("RewardsDetailFragment.onViewCreated:$this")

        val binding = FragmentRewardsDetailBinding.bind(view)
        NavigationUI.setupWithNavController(binding.toolbar, findNavController())

        val reward = navArgs.rewards
        when (reward) {
            is RewardCardViewItem -> {
                binding.rewardDetailPoints.text =
                    view.context.getString(
                        R.string.reward_points,
                        reward.rewardPointsProgressData.total
                    )
                binding.rewardDetailProgress.text = view.context.getString(
                    R.string.reward_progress,
                    reward.rewardPointsProgressData.progress,
                    reward.rewardPointsProgressData.total
                )
                binding.rewardDetailProgressbar.max =
                    reward.rewardPointsProgressData.total
                binding.rewardDetailProgressbar.progress =
                    reward.rewardPointsProgressData.progress
                binding.rewardDetailPoints.setCompoundDrawablesWithIntrinsicBounds(
                    reward.lockIcon, 0, 0, 0
                )
            }
            is MemberPerkUrlCta -> {
                binding.rewardDetailPoints.text =
                    view.context.getString(reward.free).uppercase(Locale.ROOT)
                binding.rewardDetailPoints.setCompoundDrawablesWithIntrinsicBounds(
                    reward.lockIcon, 0, 0, 0
                )
                binding.rewardDetailAction.setOnClickListener {
                    rewardDetailViewModel.claimReward(reward.isBirthdayReward)
                    val navController = findSafeNavController(R.id.rewards_detail_fragment)
                    navController?.run {
                        // Pops back to R.id.a_more, keeping it, before sending the deep link, so
                        // the browse grid opens above that destination rather than on top of this
                        // detail screen.
                        popBackStack(R.id.a_more, false)
                        // Opens the browse grid for the perk's category through a deep link
                        createDeepLink()
                            .setDestination(R.id.browse_grid, Bundle().apply {
                                // For this perk the ctaUrl is passed as the category id and the
                                // title as the category name.
                                putString("categoryId", reward.ctaUrl)
                                putString("categoryName", reward.title)
                            })
                            .createPendingIntent()
                            .send()
                    }
                }
            }
            is OnlineDollarOff -> {
                binding.rewardDetailPoints.text = view.context.getString(
                    R.string.reward_points,
                    reward.rewardPointsProgressData.total
                )
                binding.rewardDetailProgress.text = view.context.getString(
                    R.string.reward_progress,
                    reward.rewardPointsProgressData.progress,
                    reward.rewardPointsProgressData.total
                )
                binding.rewardDetailProgressbar.max = reward.rewardPointsProgressData.total
                binding.rewardDetailProgressbar.progress = reward.rewardPointsProgressData.progress
                binding.rewardDetailPoints.setCompoundDrawablesWithIntrinsicBounds(
                    reward.lockIcon,
                    0,
                    0,
                    0
                )
                binding.rewardDetailAction.setOnClickListener {
                    rewardDetailViewModel.addRewardToBasket(reward.rewardId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(RewardsDetailFragmentOnViewCreatedClosure1x1x2x1(binding))
                        .doOnEvent(RewardsDetailFragmentOnViewCreatedClosure1x1x2x2(binding))
                        .subscribe(
                            {
                                Timber.d("RewardsDetailFragment.addRewardToBasket:")
                                // When the reward was opened from checkout, confirming returns
                                // straight to the checkout destination instead of offering the bag
                                // or done choices.
                                if (navArgs.isFromCheckout) {
                                    // Not cancelable, so the user can only leave through OK, which
                                    // does the navigation back to checkout.
                                    val dialog = AlertDialog.Builder(binding.root.context, R.style.AlertDialogTheme)
                                        .setCancelable(false)
                                        .setTitle(R.string.reward_added)
                                        .setMessage(R.string.score_this_reward_has_been_added)
                                        .setPositiveButton(android.R.string.ok) { _, _ ->
                                            findSafeNavController(R.id.reward_detail)?.popBackStack(
                                                R.id.checkout_fragment,
                                                false
                                            )
                                        }.create()
                                    dialog.show()
                                } else {
                                    showConfirmationDialog(
                                        binding.root.context,
                                        reward.title,
                                        binding.root.context.getString(R.string.score)
                                    )
                                }
                            },
                            RewardsDetailFragmentOnViewCreatedClosure1x1x2x4(binding),
                            compositeDisposable
                        )
                }
            }
            is InStoreDollarOff -> {
                binding.rewardDetailPoints.text = view.context.getString(
                    R.string.reward_points,
                    reward.rewardPointsProgressData.total
                )
                binding.rewardDetailProgress.text = view.context.getString(
                    R.string.reward_progress,
                    reward.rewardPointsProgressData.progress,
                    reward.rewardPointsProgressData.total
                )
                binding.rewardDetailProgressbar.max = reward.rewardPointsProgressData.total
                binding.rewardDetailProgressbar.progress = reward.rewardPointsProgressData.progress
                binding.rewardDetailPoints.setCompoundDrawablesWithIntrinsicBounds(
                    reward.lockIcon,
                    0,
                    0,
                    0
                )
                binding.rewardDetailAction.setOnClickListener {
                    // The in-store claim passes the sweepstakes flag along, so the redeem screen
                    // can tell the two cases apart.
                    claimOfflineReward(binding, reward, reward.isSweepstakes)
                }
                binding.rewardDetailSweepstakesOfficialRules.apply {
                    // The official rules link is shown only for sweepstakes rewards. Otherwise the
                    // view keeps the visibility set in the layout.
                    if (reward.isSweepstakes) {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            startActivity(
                                InternalWebViewActivity.newIntent(
                                    it.context,
                                    it.context.getString(R.string.official_rules_url, reward.rewardId)
                                )
                            )
                        }
                    }
                }
            }
            is MemberPerkMmr -> {
                binding.rewardDetailPoints.text =
                    view.context.getString(reward.free).uppercase(Locale.ROOT)
                // Member perks of this kind carry no lock icon, so any start drawable is cleared.
                binding.rewardDetailPoints.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.rewardDetailAction.setOnClickListener {
                    // Hands the perk URL to whatever app handles ACTION_VIEW for it, outside this
                    // app.
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(reward.ctaUrl)))
                }
            }
            is MemberPerkProfilePage -> {
                binding.rewardDetailPoints.text =
                    view.context.getString(reward.free).uppercase(Locale.ROOT)
                binding.rewardDetailPoints.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.rewardDetailAction.setOnClickListener {
                    findSafeNavController(R.id.rewards_detail_fragment)?.navigate(
                        RewardsDetailFragmentDirections.rewardDetailToProfile()
                    )
                }
            }
            is MemberPerkNoFlow -> {
                // This perk shows no points line, and its action only returns to the previous
                // screen.
                binding.rewardDetailPoints.visibility = View.GONE
                binding.rewardDetailAction.setOnClickListener {
                    findSafeNavController(R.id.rewards_detail_fragment)?.popBackStack()
                }
            }
            is DonateToCharity -> {
                binding.rewardDetailPoints.setCompoundDrawablesWithIntrinsicBounds(
                    reward.lockIcon, 0, 0, 0
                )
                binding.rewardDetailPoints.text =
                    view.context.getString(
                        R.string.reward_points,
                        reward.rewardPointsProgressData.total
                    )
                binding.rewardDetailProgress.text = view.context.getString(
                    R.string.reward_progress,
                    reward.rewardPointsProgressData.progress,
                    reward.rewardPointsProgressData.total
                )
                binding.rewardDetailProgressbar.max =
                    reward.rewardPointsProgressData.total
                binding.rewardDetailProgressbar.progress =
                    reward.rewardPointsProgressData.progress
                binding.rewardDetailAction.setOnClickListener {
                    // Donations use the id-and-title overload, which always claims with
                    // isSweepstakes set to false and ends in a thank-you dialog rather than the
                    // redeem screen.
                    claimOfflineReward(binding, reward.rewardId, reward.title)
                }
            }
            else -> {
                // Unknown reward types only get logged. The shared setup below still fills in the
                // title, image and text.
                Timber.w("RewardsDetailFragment.onViewCreated: $reward")
            }
        }

        // These shared fields run after the type-specific branch for every reward type, including
        // the fallback case.
        binding.toolbar.title = reward.title

        Glide.with(binding.rewardDetailImage.context)
            .load(reward.imageUrl)
            .fallback(R.drawable.ua_logo_blue)
            .placeholder(R.drawable.ua_logo)
            .error(R.drawable.ua_logo_red)
            .into(binding.rewardDetailImage)
        binding.rewardDetailTitle.text = reward.title
        binding.rewardDetailSubHeading.text = reward.subTitle2
        binding.rewardDetailDescription.text = reward.instructions
        binding.rewardDetailAction.text = reward.rewardCta
        // Progress and the action are mutually exclusive: locked rewards show progress and no
        // action button, unlocked rewards show only the action. So the click listeners set above
        // are reachable only for unlocked rewards.
        binding.rewardDetailProgress.isVisible = !reward.isUnlocked
        binding.rewardDetailProgressbar.isVisible = !reward.isUnlocked
        binding.rewardDetailAction.isVisible = reward.isUnlocked
    }

    /**
     * Claims an in-store reward and, on success, opens the redeem screen with the reward's image,
     * instructions, title and sweepstakes flag.
     */
    private fun claimOfflineReward(
        binding: FragmentRewardsDetailBinding,
        data: RewardCardViewData,
        isSweepstakes: Boolean
    ) {
        // Results are observed on the main thread because the success and error callbacks change
        // views and navigate.
        rewardDetailViewModel.claimOfflineReward(data.rewardId, isSweepstakes)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(RewardsDetailFragmentClaimOfflineRewardClosure6(binding))
            .doOnSubscribe(RewardsDetailFragmentClaimOfflineRewardClosure7(data))
            .subscribe(
                {
                    Timber.d("RewardsDetailFragment.claimOfflineReward:")
                    // The animated image is hidden only on success here. The error path is handled
                    // by the closure passed as the second argument.
                    binding.animatedImage.isGone = true
                    findSafeNavController(R.id.rewards_detail_fragment)?.navigate(
                        RewardsDetailFragmentDirections.rewardDetailsFragmentToRedeemFragment(
                            data.imageUrl,
                            data.instructions,
                            data.title,
                            isSweepstakes
                        )
                    )
                },
                RewardsDetailFragmentClaimOfflineRewardClosure9(binding)
            ).also { compositeDisposable.add(it) }
    }

    /**
     * Claims a charity donation by id. Unlike the other overload, this one hides the loading
     * indicator and shows a thank-you confirmation instead of navigating.
     */
    private fun claimOfflineReward(
        binding: FragmentRewardsDetailBinding,
        rewardId: Int,
        title: String
    ) = rewardDetailViewModel.claimOfflineReward(rewardId, false)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(RewardsDetailFragmentClaimOfflineRewardClosure(binding))
        .doOnSubscribe(RewardsDetailFragmentClaimOfflineRewardClosure2(rewardId))
        .subscribe(
            {
                Timber.d("RewardsDetailFragment.claimOfflineReward:")
                binding.loadingIndicator.isGone = true
                showConfirmationDialog(
                    binding.root.context,
                    title,
                    binding.root.context.getString(R.string.thank_you_for_your_donation)
                )
            },
            RewardsDetailFragmentClaimOfflineRewardClosure4(binding)
        ).also { compositeDisposable.add(it) }

    /**
     * Builds a non-cancelable dialog, so the view-bag and done buttons are the only way out, and
     * each dismisses before navigating.
     */
    private fun showConfirmationDialog(context: Context, title: String, message: String) {
        AlertDialog.Builder(context, R.style.AlertDialogTheme).create().apply {
            setCancelable(false)
            val dialogBinding = DialogAddToBagBinding.inflate(LayoutInflater.from(context))
            dialogBinding.rewardAddedToBag.text = title
            dialogBinding.addToBagMessage.text = message
            dialogBinding.addToBagViewBagAction.setOnClickListener {
                dismiss()
                // The nav controller is looked up by a different destination id depending on where
                // the detail screen was opened from. The when must cover every originator subtype.
                val navController = when (navArgs.originator) {
                    is RewardDetailOriginator.MyLocker,
                    is RewardDetailOriginator.AllRewards -> {
                        findSafeNavController(R.id.rewards_detail_fragment)
                    }
                    is RewardDetailOriginator.Minihub -> {
                        findSafeNavController(R.id.reward_detail)
                    }
                }
                navController?.navigate(
                    R.id.bag,
                    null,
                    navOptions(RewardsDetailFragmentShowConfirmationDialogClosure1x1x1x1)
                )
            }
            dialogBinding.addToBagDoneAction.setOnClickListener {
                dismiss()
                when (navArgs.originator) {
                    is RewardDetailOriginator.MyLocker,
                    is RewardDetailOriginator.AllRewards -> {
                        findSafeNavController(R.id.rewards_detail_fragment)?.popBackStack()
                    }
                    is RewardDetailOriginator.Minihub -> {
                        findSafeNavController(R.id.reward_detail)?.popBackStack(
                            R.id.add_promo_code,
                            false
                        )
                    }
                }
            }
            // setView is called after create() but before show(), so the custom layout is in place
            // when the dialog is first displayed.
            setView(dialogBinding.root)
            show()
        }
    }

    private companion object
}
