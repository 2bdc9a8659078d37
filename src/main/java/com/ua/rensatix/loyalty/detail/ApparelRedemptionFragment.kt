/*
 * Shows the detail screen for an apparel reward and lets the user pick a color, size and extended
 * size before adding it to the bag. The reward in the navigation arguments fills the fixed header.
 * The view model, built from those same arguments, supplies images, swatches, titles, orderability
 * and errors as reactive streams that onViewCreated subscribes to. Swatch taps flow back through
 * each list's index listener into the view model's setters, and the add-to-bag action ends in a
 * dialog that either opens the bag or leaves the screen, picking the navigation controller by
 * where the reward was opened from.
 */
package com.ua.rensatix.loyalty.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.imageContext
import com.ua.rensatix.databinding.DialogAddToBagBinding
import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding
import com.ua.rensatix.loyalty.data.RewardDetailOriginator
import com.ua.rensatix.loyalty.detail.adapter.ColorSwatchesAdapter
import com.ua.rensatix.loyalty.detail.adapter.ExtendedSizeSwatchesAdapter
import com.ua.rensatix.loyalty.detail.adapter.SizeSwatchesAdapter
import com.ua.rensatix.loyalty.detail.viewmodel.ApparelRedemptionFragmentViewModel
import j7.b_2
import timber.log.Timber

/**
 * Passing the layout id to the Fragment constructor lets the Fragment inflate the view itself, so
 * onViewCreated only binds to it; navigation arguments carrying rewards and originator must be
 * present.
 */
class ApparelRedemptionFragment : Fragment(R.layout.fragment_apparel_redemption) {

    // <editor-fold desc="Initialization">

    private val navArgs: ApparelRedemptionFragmentArgs by navArgs()

    /**
     * The factory lambda runs lazily on the first access to viewModel, which happens in
     * onViewCreated, so navArgs can be read by then; activity?.imageContext() yields null if the
     * fragment has no activity at that moment.
     */
    private val viewModel: ApparelRedemptionFragmentViewModel by viewModels(
        factoryProducer = {
            ApparelRedemptionFragmentViewModel.Factory(
                activity?.imageContext(),
                navArgs.rewards.productId,
                navArgs.rewards.rewardId,
                navArgs.originator.analyticsPageName
            )
        }
    )

    /**
     * Declared var so onViewCreated can swap in a new instance for each created view; every
     * subscription below is handed this field.
     */
    private var compositeDisposable = b_2()

    // </editor-fold>

    // <editor-fold desc="LifeCycle">

    override fun onDestroyView() {
        compositeDisposable.d()
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.d()
        super.onDestroy()
    }

    @Suppress(
        "LongMethod",
        "ComplexMethod"
    )
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        Timber.d("ApparelRedemptionFragment.onViewCreated:")

        // Replaced here, not only at construction, so a view recreated from the back stack gets a
        // fresh instance instead of the one d() was already called on in onDestroyView.
        compositeDisposable = b_2()

        // Binds to the view the Fragment already inflated; the binding is local, so only the
        // listeners and subscriptions created below keep it.
        val binding = FragmentApparelRedemptionBinding.bind(view)

        // region Setup UI

        // Setup Toolbar
        binding.toolbar.setupWithNavController(findNavController())

        // Bind the reward information from the navigation arguments
        with (navArgs.rewards) {
            // Glide shows the fallback when imageUrl is null, the placeholder while loading, and
            // the error drawable if the load fails.
            Glide.with(binding.apparelRedemptionImage.context)
                .load(imageUrl)
                .fallback(R.drawable.ua_logo_blue)
                .placeholder(R.drawable.ua_logo)
                .error(R.drawable.ua_logo_red)
                .into(binding.apparelRedemptionImage)
            binding.apparelRedemptionTitle.text = title
            binding.apparelRedemptionSubHeading.text = subTitle2
            binding.apparelRedemptionDescription.text = instructions
            binding.apparelRedemptionPoints.text =
                binding.root.context.getString(R.string.reward_points, rewardPointsProgressData.total)
            // Arguments are start, top, end, bottom, so lockIcon sits before the points text and
            // the zeros leave the other sides empty.
            binding.apparelRedemptionPoints.setCompoundDrawablesWithIntrinsicBounds(
                lockIcon, 0, 0, 0
            )
        }

        // Bind the image pager and attach the slider dots to it
        binding.productImageViewpager.adapter = ImagePagerAdapter(viewModel.imagesObservable)
        // The mediator creates one tab per pager page, so the tab layout acts as slider dots; the
        // configure callback only logs, leaving tabs unlabeled, and attach() is what links the two
        // views.
        TabLayoutMediator(
            binding.sliderDotsTabLayout,
            binding.productImageViewpager
        ) { tab: TabLayout.Tab, position: Int ->
            Timber.d("ApparelRedemptionFragment.onConfigureTab: tab:$tab, position:$position")
        }.attach()

        // The colors are rendered in a RecyclerView specialized to manage the selection index
        val colorsSingle = viewModel.colorsSingle
        binding.colorSwatchList.adapter = ColorSwatchesAdapter(colorsSingle)
        // Each index the list reports is forwarded to the view model, which is the only way a
        // color choice reaches it.
        binding.colorSwatchList.indexListener = { position ->
            Timber.d("ApparelRedemptionFragment.colorSwatchList.indexListener.reportIndex: $position")
            viewModel.setColor(position)
        }

        // The sizes are rendered in a RecyclerView specialized to manage the selection index
        val sizesObservable = viewModel.sizesObservable
        // Sizes pass through sizesMapper before reaching the adapter, while the scroll
        // subscription below reads the same stream through sizesIndexMapper instead.
        binding.sizeSwatchList.adapter = SizeSwatchesAdapter(sizesObservable.map { sizes -> sizesMapper(sizes) })
        binding.sizeSwatchList.indexListener = { position ->
            Timber.d("ApparelRedemptionFragment.sizeSwatchList.indexListener.reportIndex: $position")
            viewModel.setSize(position)
        }

        // The extended sizes are rendered in a RecyclerView specialized to manage the selection index
        val extendedSizesObservable = viewModel.extendedSizesObservable
        // Whether this list is shown at all is decided by the extendedSizesObservable subscription
        // further down.
        binding.extendedSizeSwatchList.adapter = ExtendedSizeSwatchesAdapter(extendedSizesObservable)
        binding.extendedSizeSwatchList.indexListener = { position ->
            Timber.d("ApparelRedemptionFragment.extendedSizeSwatchList.indexListener.reportIndex: $position")
            viewModel.setExtendedSize(position)
        }

        // Each tap starts a new addToBag chain whose subscription joins compositeDisposable; the
        // loading indicator is turned on inside the chain and turned off again on both success and
        // error.
        binding.apparelRedemptionAction.setOnClickListener {
            viewModel.addToBag()
                .s(i7.b_2.c())
                .m {
                    // Present the loading indicator
                    binding.loadingIndicator.visible(true)
                }
                .m {
                    Timber.d("ApparelRedemptionFragment.addToBag.subscribe")
                }
                .subscribe(
                    {
                        // Only a successful add leads to the confirmation dialog.
                        Timber.d("ApparelRedemptionFragment.addToBag")
                        // Dismiss the loading indicator
                        binding.loadingIndicator.visible(false)
                        // Present a confirmation dialog
                        showConfirmationDialog(context = binding.root.context)
                    },
                    { t ->
                        binding.loadingIndicator.visible(false)
                        // A failed add is only logged; no dialog is shown for it here.
                        Timber.e(t, "ApparelRedemptionFragment.addToBag")
                    },
                    compositeDisposable
                )
        }

        // endregion

        // region Load Product Data

        // Fire off the title request
        viewModel
            .titleSingle
            .z(i7.b_2.c())
            .k {
                // Hides the indicator for either outcome of the title request, even though the
                // error branch hides it as well.
                binding.loadingIndicator.visible(false)
            }
            .subscribe(
                { title ->
                    Timber.d("ApparelRedemptionFragment.titleSingle: $title")
                    // A loaded title reveals the product content and hides the error group, and a
                    // failure does the reverse, so exactly one of the two groups ends up visible.
                    binding.productGroup.visible(true)
                    binding.productErrorGroup.visible(false)
                },
                { t ->
                    // Set the loading indicator invisible
                    binding.loadingIndicator.visible(false)
                    // Present the error condition
                    binding.productGroup.visible(false)
                    binding.productErrorGroup.visible(true)
                    // Log it
                    Timber.e(t, "ApparelRedemptionFragment.titleSingle")
                }
                , compositeDisposable
            )

        viewModel
            .colorTitleObservable
            .observeOn(i7.b_2.c())
            .subscribe(
                { title ->
                    Timber.d("ApparelRedemptionFragment.colorTitleObservable: $title")
                    binding.colorSwatchTitle.text = title
                },
                { t ->
                    Timber.e(t, "ApparelRedemptionFragment.colorTitleObservable")
                },
                {
                    Timber.w("ApparelRedemptionFragment.colorTitleObservable")
                },
                compositeDisposable
            )

        // Find the index of the first orderable color, -1 if there is none
        viewModel
            .colorsSingle
            .map { colorSwatchDataList -> colorSwatchDataList.indexOfFirst { it.isOrderable } }
            .z(i7.b_2.c())
            .subscribe(
                { idx ->
                    if (idx != -1) {
                        // Example: for colors whose isOrderable flags are false, true, true, idx
                        // is 1 and the list scrolls to the second swatch; with no orderable color
                        // idx is -1 and the list stays put.
                        binding.colorSwatchList.scrollToPosition(idx)
                    }
                },
                { t ->
                    Timber.e("ApparelRedemptionFragment.colorsObservable: $t")
                },
                compositeDisposable
            )

        viewModel
            .sizesObservable
            .map { sizes -> sizesIndexMapper(sizes) }
            .observeOn(i7.b_2.c())
            .subscribe(
                { idx ->
                    if (idx != -1) {
                        // A -1 from sizesIndexMapper leaves the list where it is; any other value
                        // scrolls that size into view.
                        binding.sizeSwatchList.scrollToPosition(idx)
                    }
                },
                { t ->
                    Timber.e("ApparelRedemptionFragment.sizesObservable: $t")
                },
                {
                    Timber.w("ApparelRedemptionFragment.sizesObservable:")
                },
                compositeDisposable
            )

        viewModel
            .sizeTitleObservable
            .observeOn(i7.b_2.c())
            .subscribe(
                { string ->
                   binding.sizeSwatchTitle.text = string
                },
                { t ->
                    Timber.e("ApparelRedemptionFragment.sizeTitleObservable: $t")
                },
                {
                    Timber.w("")
                },
                compositeDisposable
            )

        // An empty extended-size list hides those swatches completely, and any non-empty list
        // shows them.
        viewModel
            .extendedSizesObservable
            .observeOn(i7.b_2.c())
            .subscribe(
                { extendedSizes ->
                    binding.extendedSizeSwatchList.visible(extendedSizes.isNotEmpty())
                },
                { t ->
                    Timber.e(t, "ApparelRedemptionFragment.extendedSizesObservable")
                },
                {
                    Timber.w("ApparelRedemptionFragment.extendedSizesObservable")
                },
                compositeDisposable
            )

        // The add-to-bag action follows the latest emitted value, so it is enabled only while that
        // value is true.
        viewModel
            .isOrderableObservable
            .observeOn(i7.b_2.c())
            .subscribe(
                { isOrderable ->
                    binding.apparelRedemptionAction.isEnabled = isOrderable
                },
                { t ->
                    Timber.e(t, "ApparelRedemptionFragment.isOrderableObservable")
                },
                {
                    Timber.w("ApparelRedemptionFragment.isOrderableObservable")
                },
                compositeDisposable
            )

        // endregion

        // region Hook Up Error Action

        viewModel
            .errorObservable
            .observeOn(i7.b_2.c())
            .subscribe(
                { message ->
                    Timber.d("ApparelRedemptionFragment.errorObservable: $message")

                    // Ensure we have a Context
                    activity?.let { context ->
                        AlertDialog.Builder(context, R.style.AlertDialogTheme)
                            .setTitle(R.string.apparel_redemption)
                            .setMessage(R.string.generic_error)
                            .setPositiveButton(com.ua.zenvenix.ecomm.components.R.string.armour_dialog_ok, null)
                            .show()
                    }
                },
                { t ->
                    Timber.e(t, "ApparelRedemptionFragment.errorObservable")
                }
            )
            .let { compositeDisposable.a(it) }

        // endregion
    }

    // </editor-fold>

    private fun showConfirmationDialog(
        context: Context
    ) {
        // Made non-cancelable so back presses and taps outside cannot close it; the user has to
        // choose one of the two actions.
        val dialog = AlertDialog.Builder(context, R.style.AlertDialogTheme).create()
        dialog.setCancelable(false)
        // The content layout is inflated without a parent and later set as the dialog's view.
        val binding = DialogAddToBagBinding.inflate(LayoutInflater.from(context))

        binding.addToBagViewBagAction.setOnClickListener {
            dialog.dismiss()
            // Both buttons dismiss before navigating. MyLocker and AllRewards look the controller
            // up by apparel_redemption_fragment, Minihub by apparel_redemption, and a null
            // controller skips navigation. The bag opens with launchSingleTop, so a bag already at
            // the top of the stack is reused rather than stacked twice.
            when (navArgs.originator) {
                is RewardDetailOriginator.MyLocker, is RewardDetailOriginator.AllRewards -> {
                    findSafeNavController(R.id.apparel_redemption_fragment)
                }
                is RewardDetailOriginator.Minihub -> {
                    findSafeNavController(R.id.apparel_redemption)
                }
            }?.navigate(R.id.bag, null, navOptions { launchSingleTop = true })
        }

        binding.addToBagDoneAction.setOnClickListener {
            dialog.dismiss()
            when (navArgs.originator) {
                is RewardDetailOriginator.MyLocker, is RewardDetailOriginator.AllRewards -> {
                    // Pops only the current destination, returning to the screen that opened this
                    // reward.
                    findSafeNavController(R.id.apparel_redemption_fragment)?.popBackStack()
                }
                is RewardDetailOriginator.Minihub -> {
                    // Pops back to add_promo_code and keeps it, since inclusive is false, so every
                    // destination above it, this screen included, is removed.
                    findSafeNavController(R.id.apparel_redemption)
                        ?.popBackStack(R.id.add_promo_code, false)
                }
            }
        }

        // The bag-action layout is attached before show(), so the dialog appears with it.
        dialog.setView(binding.root)
        dialog.show()
    }
}
