package com.ua.rensatix.loyalty.apparelredemption

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavArgsLazy
import androidx.navigation.navOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.imageContext
import com.ua.rensatix.databinding.DialogAddToBagBinding
import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding
import com.ua.rensatix.loyalty.data.RewardDetailOriginator
import com.ua.rensatix.loyalty.detail.ApparelRedemptionFragmentArgs
import com.ua.rensatix.loyalty.detail.ApparelRedemptionFragmentViewModelStoreProducer
import com.ua.rensatix.loyalty.detail.ViewModelStoreOwnerProvider
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ApparelRedemptionFragment :
    Fragment(R.layout.fragment_apparel_redemption) {

    private val navArgs: ApparelRedemptionFragmentArgs by NavArgsLazy(
        ApparelRedemptionFragmentArgs::class,
        ApparelRedemptionFragmentSpecialInlinedNavArgsClosure(this)
    )

    /**
     * The view model is created through a factory fed from the nav args, so navArgs must be
     * readable at first access of viewModel; the owner lookup is not synchronised and must only
     * run on the main thread.
     */
    private val viewModel: ApparelRedemptionFragmentViewModel by run {
        val owner = lazy(
            LazyThreadSafetyMode.NONE,
            ViewModelStoreOwnerProvider(
                ApparelRedemptionFragmentSpecialInlinedViewModelsDefaultClosure(this)
            )
        )
        createViewModelLazy(
            ApparelRedemptionFragmentViewModel::class,
            ApparelRedemptionFragmentViewModelStoreProducer(owner),
        ) {
            ApparelRedemptionFragmentViewModel.Factory(
                imageContext = activity?.imageContext(),
                styleCode = navArgs.rewards.productId,
                rewardId = navArgs.rewards.rewardId,
                pageName = navArgs.originator.analyticsPageName,
            )
        }
    }
    /**
     * Holds every subscription made in onViewCreated; cleared in onDestroyView so subscriptions
     * never outlive the view they update, and disposed in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clear subscriptions before the superclass teardown so no callback touches the fragment
        // after it is destroyed.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("ApparelRedemptionFragment.onViewCreated:")
        val binding = FragmentApparelRedemptionBinding.bind(view)

        NavigationUI.setupWithNavController(binding.toolbar, findNavController())

        // rewards
        val rewards = navArgs.rewards
        Glide.with(binding.apparelRedemptionImage.context)
            .load(rewards.imageUrl)
            .fallback(R.drawable.ua_logo_blue)
            .placeholder(R.drawable.ua_logo)
            .error(R.drawable.ua_logo_red)
            .into(binding.apparelRedemptionImage)
        binding.apparelRedemptionTitle.text = rewards.title
        binding.apparelRedemptionSubHeading.text = rewards.subTitle2
        binding.apparelRedemptionDescription.text = rewards.instructions
        binding.apparelRedemptionPoints.text =
            getString(R.string.reward_points, rewards.rewardPointsProgressData.total)

        // image pager
        binding.productImageViewpager.adapter = ImagePagerAdapter(viewModel.imagesObservable)

        // The mediator links the dot indicators to the pager pages; tabs need no setup beyond
        // logging.
        TabLayoutMediator(
            binding.sliderDotsTabLayout,
            binding.productImageViewpager
        ) { tab, position ->
            Timber.d("ApparelRedemptionFragment.onConfigureTab: tab:$tab, position:$position")
        }.attach()

        // color swatch list
        binding.colorSwatchList.adapter = ColorSwatchesAdapter(viewModel.colorsSingle)
        // Swatch selections are forwarded as list positions; the view model maps each index back
        // to its colour, size or extended size.
        binding.colorSwatchList.setIndexListener { index ->
            Timber.d("ApparelRedemptionFragment.colorSwatchList.indexListener.reportIndex: $index")
            viewModel.setColor(index)
        }

        // size swatch list
        binding.sizeSwatchList.adapter =
            SizeSwatchesAdapter(
                viewModel.sizesObservable.map { it.first }
            )
        binding.sizeSwatchList.setIndexListener { index ->
            Timber.d("ApparelRedemptionFragment.sizeSwatchList.indexListener.reportIndex: $index")
            viewModel.setSize(index)
        }

        // extended size swatch list
        binding.extendedSizeSwatchList.adapter =
            ExtendedSizeSwatchesAdapter(viewModel.extendedSizesObservable)
        binding.extendedSizeSwatchList.setIndexListener { index ->
            Timber.d("ApparelRedemptionFragment.extendedSizeSwatchList.indexListener.reportIndex: $index")
            viewModel.setExtendedSize(index)
        }

        // Each tap starts a new add-to-bag call; results are delivered on the scheduler from
        // AndroidSchedulers and the subscription is tracked in compositeDisposable.
        binding.apparelRedemptionAction.setOnClickListener {
            viewModel.addToBag()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ApparelRedemptionFragmentOnViewCreatedClosure1x7x1(binding))
                .doOnSubscribe(ApparelRedemptionFragmentOnViewCreatedClosure1x7x2)
                .subscribe({
                    Timber.d("ApparelRedemptionFragment.addToBag")
                    binding.loadingIndicator.visible(false)
                    // The confirmation dialog is shown only after a successful add, once the
                    // loading indicator is hidden.
                    showConfirmationDialog(binding.root.context)
                }, ApparelRedemptionFragmentOnViewCreatedClosure1x7x4(binding, this), compositeDisposable)
        }


        // A failure loading the title is treated as a failure of the whole product: the product
        // views are hidden and the error group is shown instead.
        viewModel.titleSingle.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ApparelRedemptionFragmentOnViewCreatedClosure1x8(binding))
            .subscribe(
                ApparelRedemptionFragmentOnViewCreatedClosure1x9(binding),
                {
                    binding.loadingIndicator.visible(false)
                    binding.productGroup.visible(false)
                    binding.productErrorGroup.visible(true)
                    Timber.e(it, "ApparelRedemptionFragment.titleSingle")
                },
                compositeDisposable
            )

        viewModel.colorTitleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("ApparelRedemptionFragment.colorTitleObservable: $it")
                    binding.colorSwatchTitle.text = it
                },
                {
                    Timber.e(it, "ApparelRedemptionFragment.colorTitleObservable")
                },
                {
                    Timber.w("ApparelRedemptionFragment.colorTitleObservable")
                },
                compositeDisposable
            )

        // Maps the colour list to the index of the first orderable swatch; indexOfFirst gives -1
        // when no colour is orderable, so the consumer receives -1 in that case.
        viewModel.colorsSingle.map {
            it.indexOfFirst { colorSwatchData -> colorSwatchData.isOrderable }
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ApparelRedemptionFragmentOnViewCreatedClosure1x15(binding),
                ApparelRedemptionFragmentOnViewCreatedClosure1x16,
                compositeDisposable
            )

        viewModel.sizesObservable
            .map { it.second }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ApparelRedemptionFragmentOnViewCreatedClosure1x18(binding),
                ApparelRedemptionFragmentOnViewCreatedClosure1x19,
                {
                    Timber.w("ApparelRedemptionFragment.sizesObservable:")
                },
                compositeDisposable
            )

        viewModel.sizeTitleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { binding.sizeSwatchTitle.text = it },
                ApparelRedemptionFragmentOnViewCreatedClosure1x22,
                { Timber.w("") },
                compositeDisposable
            )

        viewModel.extendedSizesObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ApparelRedemptionFragmentOnViewCreatedClosure1x24(binding),
                ApparelRedemptionFragmentOnViewCreatedClosure1x25,
                { Timber.w("ApparelRedemptionFragment.extendedSizesObservable") },
                compositeDisposable,
            )

        viewModel.isOrderableObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ApparelRedemptionFragmentOnViewCreatedClosure1x27(binding),
                ApparelRedemptionFragmentOnViewCreatedClosure1x28,
                { Timber.w("ApparelRedemptionFragment.isOrderableObservable") },
                compositeDisposable,
            )

        // Any error emitted by the view model shows a generic dialog; nothing is shown if the
        // fragment is no longer attached to an activity.
        viewModel.errorObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("ApparelRedemptionFragment.errorObservable: $it")
                    activity?.let {
                        AlertDialog.Builder(it, R.style.AlertDialogTheme)
                            .setTitle(R.string.apparel_redemption)
                            .setMessage(R.string.generic_error)
                            .setPositiveButton(R.string.armour_dialog_ok, null)
                            ?.show()
                    }
                },
                ApparelRedemptionFragmentOnViewCreatedClosure1x31
            )
            .let { compositeDisposable.add(it) }
    }

    @SuppressLint("InflateParams")
    private fun showConfirmationDialog(
        context: Context,
    ) {
        // The dialog cannot be dismissed by back or outside taps, so the user must choose one of
        // the two actions.
        val dialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .create()
            .apply { setCancelable(false) }

        // Inflated without a parent because the dialog supplies its own container.
        val binding = DialogAddToBagBinding.inflate((LayoutInflater.from(context)))
        binding.addToBagViewBagAction.setOnClickListener {
            dialog.dismiss()
            // The originator decides which destination the controller is looked up from, since the
            // Minihub flow hosts this screen under a different graph id; a null controller skips
            // navigation.
            when (navArgs.originator) {
                is RewardDetailOriginator.MyLocker,
                is RewardDetailOriginator.AllRewards,
                -> {
                    findSafeNavController(
                        R.id.apparel_redemption_fragment
                    )
                }
                is RewardDetailOriginator.Minihub -> {
                    findSafeNavController(
                        R.id.apparel_redemption
                    )
                }
            }?.navigate(R.id.bag, null, navOptions(ApparelRedemptionFragmentShowConfirmationDialogClosure1x1x1x1))
        }
        binding.addToBagDoneAction.setOnClickListener {
            dialog.dismiss()
            when (navArgs.originator) {
                is RewardDetailOriginator.MyLocker,
                is RewardDetailOriginator.AllRewards,
                -> {
                    findSafeNavController(
                        R.id.apparel_redemption_fragment
                    )?.popBackStack()
                }
                is RewardDetailOriginator.Minihub -> {
                    // From the Minihub flow, Done pops back to the add-promo-code destination and
                    // keeps it on the stack (inclusive = false), rather than popping just this
                    // screen.
                    findSafeNavController(
                        R.id.apparel_redemption
                    )?.popBackStack(R.id.add_promo_code, false)
                }
            }
        }
        dialog.setView(binding.root)
        dialog.show()
    }
}
