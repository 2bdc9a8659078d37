package com.ua.rensatix.bag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.rensatix.NavGraphDirections
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.imageContext
import com.ua.rensatix.common.util.isDarkMode
import com.ua.rensatix.databinding.FragmentSavedBagBinding
import com.ua.rensatix.misc.ui.EmptyCartContentView
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.product.ui.ShopGiftCardsProductDetailActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SavedBagFragment : Fragment(R.layout.fragment_saved_bag, ) {

    companion object {}

    private val compositeDisposable = CompositeDisposable()

    /**
     * The factory lambda runs on first access of viewModel, so metrics come from whatever activity
     * is attached then. A detached fragment passes null for the image context and the icon size.
     */
    private val viewModel by viewModels<SavedBagFragmentViewModel> {
        SavedBagFragmentViewModel.Factory(
            viewMetrics = CurrentBagViewModel.ViewMetrics(
                imageContext = activity?.imageContext(),
                globalMessageIcon = activity?.resources?.getDimension(R.dimen.global_message_icon),
                isDarkMode = activity.isDarkMode()
            )
        )
    }

    private val bagFragmentViewModel by viewModels<BagFragmentViewModel>()

    /**
     * Every subscription made in onViewCreated goes into compositeDisposable. It is cleared in
     * onDestroyView as well as here in onDestroy, so those subscriptions end with the view.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSavedBagBinding.bind(view)

        // Toolbar up and title handling follow this fragment's NavController.
        NavigationUI.setupWithNavController(binding.toolbar, findNavController())

        binding.emptyCart.contentEmpty.setData(
            screen = EmptyCartContentView.SavedItems,
            onClickListener = {
                findSafeNavController(R.id.saved_items_fragment)?.navigate(
                    directions = NavGraphDirections.toBrowse(),
                    navOptions = navOptions { popUpTo(R.id.bag, SavedBagFragmentOnViewCreatedClosure1x1x1x1x1) }
                )
            },
            signUpSignInClickListener = null,
        )

        val adapter = SavedItemsAdapter()


        // Adapter row events only reach the handlers below while this subscription is held in
        // compositeDisposable.
        compositeDisposable.add(
            adapter.savedBagEventObservable
                .subscribe(
                    { event ->
                        Timber.d("SavedBagFragment.savedBagEventObservable: $event")

                        when (event) {
                            is MoveToBag -> moveToBag(binding, event.savedItemDTO)
                            is MoveMasterToBag -> {
                                // Quick add needs an Activity. If the fragment is detached, the
                                // event is dropped.
                                activity?.let { activity ->
                                    launchQuickAddToBagDialog(activity, event.savedItemDTO)
                                }
                            }
                            is RemoveItem -> remove(binding, event.savedItemDTO)
                            is SelectItem -> selected(event.savedItemDTO)
                            // UnavailableItem is a single object, matched by identity rather than
                            // by type.
                            UnavailableItem -> activity?.run {
                                snackBar(this)
                            }
                        }
                    },
                    { Timber.e(it, "SavedBagFragment.savedBagEventObservable:") }
                )
        )
        // Once a page is shown the list replaces the loading indicator.
        adapter.addOnPagesUpdatedListener { binding.loadingIndicator.isGone = true }
        adapter.addLoadStateListener { Timber.d("SavedBagFragment.loadState: $it") }

        // Paging results are moved onto the AndroidSchedulers.mainThread() scheduler before they reach the adapter or
        // the binding.
        compositeDisposable.add(
            viewModel.savedItemsPagingObservable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { binding.loadingIndicator.isVisible = true }
                .subscribe(
                    { adapter.submitData(viewLifecycleOwner.lifecycle, it) },
                    {
                        Timber.e(it, "SavedBagFragment.savedItemsPagingObservable:")
                        binding.loadingIndicator.isGone = true
                    }
                )
        )


        with(binding.cartRecyclerview) {

            // The RecyclerView holds the footer-wrapped adapter. Events and listeners stay on the
            // inner paging adapter.
            this.adapter = adapter.withLoadStateFooter(
                footer = com.ua.rensatix.search.LoadStateFooter()
            )
        }

        compositeDisposable.add(
            bagFragmentViewModel.itemCountObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (_, savedItems) ->
                        // With no saved items the empty view takes the list's place.
                        binding.cartRecyclerview.isVisible = savedItems > 0
                        binding.emptyCart.emptyRoot.isVisible = savedItems <= 0
                    },
                    { Timber.e(it, "SavedBagFragment.itemCountObservable:") }
                )
        )

        compositeDisposable.add(
            viewModel.savedItemsErrorObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { errorViewData ->
                        Timber.d("SavedBagFragment.savedItemsErrorObservable: $errorViewData")

                        when (errorViewData) {
                            // Only the repository error shows a dialog. Other error values are
                            // logged and ignored.
                            ReposErrorViewData -> {
                                activity?.let { activity ->
                                    AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                                        .setTitle(R.string.dialog_error_title)
                                        .setMessage(R.string.unable_to_load_saved_items)
                                        .setPositiveButton(android.R.string.ok, null)
                                        ?.show()
                                }
                            }
                        }
                    },
                    { Timber.e(it, "SavedBagFragment.savedItemsErrorObservable:") }
                )
        )
    }

    /**
     * The loading indicator is shown when the move request starts.
     */
    private fun moveToBag(binding: FragmentSavedBagBinding, savedItemDTO: SavedItemDTO) {
        compositeDisposable.add(
            viewModel.moveToBasket(savedItemDTO)
                .doOnSubscribe {
                    binding.loadingIndicator.isVisible = true
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("SavedBagFragment.moveToBag: $savedItemDTO")
                        binding.loadingIndicator.isGone = true
                    },
                    {
                        Timber.e(it, "SavedBagFragment.moveToBag: ")
                        binding.loadingIndicator.isGone = true
                        activity?.run {
                            snackBar(this, com.ua.zenvenix.ecomm.components.R.string.generic_error_message)
                        }
                    }
                )
        )
    }

    private fun remove(binding: FragmentSavedBagBinding, savedItemDTO: SavedItemDTO) {
        // Nothing is removed until the user confirms. Cancel just dismisses the dialog.
        AlertDialog.Builder(binding.root.context, R.style.AlertDialogTheme)
            .setTitle(R.string.cart_remove_dialog_title)
            .setMessage(R.string.saved_bag_remove_dialog_message)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(
                R.string.cart_remove_item
            ) { _, _ ->
                compositeDisposable.add(
                    viewModel.remove(savedItemDTO)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { binding.loadingIndicator.isVisible = true }
                        .subscribe(
                            {
                                Timber.d("SavedBagFragment.remove: $savedItemDTO")
                                binding.loadingIndicator.isGone = true
                            },
                            {
                                Timber.e(it, "SavedBagFragment.remove: $savedItemDTO")
                                binding.loadingIndicator.isGone = true
                                activity?.run { snackBar(this, com.ua.zenvenix.ecomm.components.R.string.generic_error_message) }
                            }
                        )
                )
            }.show()
    }

    private fun launchQuickAddToBagDialog(activity: Activity, savedItemDTO: SavedItemDTO) {
        // Gift cards skip quick add and open their own detail screen instead.
        if (savedItemDTO.isEGiftCard || savedItemDTO.isGiftCard) {
            selected(savedItemDTO)
        } else {
            // Without a style code the quick add dialog is never opened.
            savedItemDTO.product.styleCode?.let { styleCode ->
                findSafeNavController(R.id.saved_items_fragment)?.apply {

                    /* Sets up an observer to check when the product was moved to the cart from the dialog */
                    currentBackStackEntry?.apply {
                        // The dialog reports its result through this back stack entry's
                        // SavedStateHandle under SAVED_ITEM_ADDED_TO_CART.
                        val observer = Observer<Boolean> { savedToCartSuccessfully ->
                            Timber.d("SavedBagFragment.launchQuickAddToBagDialog SAVED_ITEM_ADDED_TO_CART : $savedToCartSuccessfully")
                            // Only a successful add removes the saved item, which completes the
                            // move. A false result leaves the item saved.
                            if (savedToCartSuccessfully) {
                                compositeDisposable.add(
                                    viewModel.remove(savedItemDTO)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                            {
                                                Timber.d("SavedBagFragment.launchQuickAddToBagDialog.remove:")
                                            },
                                            {
                                                Timber.e(it, "SavedBagFragment.launchQuickAddToBagDialog.remove:")
                                                this@SavedBagFragment.activity?.run {
                                                    snackBar(this, com.ua.zenvenix.ecomm.components.R.string.generic_error_message)
                                                }
                                            }
                                        )
                                )
                            }
                            // Observer and key are cleared after the first result. A stale value
                            // is then not replayed to the next dialog, which may be for another
                            // item.
                            savedStateHandle.getLiveData<Boolean>("SAVED_ITEM_ADDED_TO_CART").removeObservers(this)
                            savedStateHandle.remove<Boolean>("SAVED_ITEM_ADDED_TO_CART")
                        }

                        // Registered before navigating so the result is not missed. Its lifecycle
                        // owner is the back stack entry, not the fragment.
                        savedStateHandle.getLiveData<Boolean>("SAVED_ITEM_ADDED_TO_CART").removeObservers(this)
                        savedStateHandle.getLiveData<Boolean>("SAVED_ITEM_ADDED_TO_CART")
                            .observe(this, observer)
                    }

                    navigate(
                        directions = BagFragmentDirections.toQuickAddToBagDialog(
                            navArg = ProductDetailNavArg.StyleColorSizeCode(styleCode = styleCode)
                        )
                    )
                }
            }
        }
    }

    private fun selected(savedItemDTO: SavedItemDTO) {
        Timber.d("SavedBagFragment.selected: $savedItemDTO")

        // Gift cards open a separate activity outside the navigation graph.
        if (savedItemDTO.isEGiftCard || savedItemDTO.isGiftCard) {
            activity?.let { activity ->
                activity.startActivity(
                    Intent(
                        activity,
                        ShopGiftCardsProductDetailActivity::class.java
                    )
                        .putExtra("styleCode", savedItemDTO.product.styleCode)
                        .putExtra("is_e_gift_card", savedItemDTO.isEGiftCard)
                        .putExtra("is_gift_card", savedItemDTO.isGiftCard)
                        .apply {
                            // Uses the SKU of the first variant of the first color.
                            savedItemDTO.product.colors.firstOrNull()?.variants?.firstOrNull()?.let {
                                // The extra is left out when the product has no colors or the
                                // first color has no variants.
                                putExtra("product_sku", it.sku)
                            }
                        }
                )
                // Applies the custom transition to the activity launch.
                activity.overridePendingTransition(R.anim.enter_from_left, R.anim.leave_right)
            }
        } else {
            // The requested SKU has the format STYLE-COLOR-SIZE.
            val requestedSkuSegments = savedItemDTO.product.requestedSku?.split('-')
            val styleCode = requestedSkuSegments?.getOrNull(0) ?: savedItemDTO.product.styleCode
            val colorCode = requestedSkuSegments?.getOrNull(1) ?: savedItemDTO.product.requestedMaterialCode
            val sizeCode = requestedSkuSegments?.getOrNull(2)
            // Without any style code there is no product page to open.
            if (styleCode != null) {
                BagFragmentDirections.toPdp(
                    ProductDetailNavArg.StyleColorSizeCode(styleCode, colorCode, sizeCode)
                )?.let { directions ->
                    findSafeNavController(R.id.saved_items_fragment)?.navigate(directions)
                }
            }
        }
    }

    /**
     * The default message is the unavailable-product text used for UnavailableItem. Error paths
     * pass their own message.
     */
    private fun snackBar(activity: Activity, @StringRes message: Int = R.string.cart_product_no_longer_available) {
        Snackbar.make(
            activity.window.decorView.findViewById(android.R.id.content),
            message,
            Snackbar.LENGTH_LONG
        ).apply {
            setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.tertiary_foreground
                )
            )
        }
            .show()
    }

    /**
     * Holds the progress view shown in the load-state footer row.
     */
    class LoadingIndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val loadingIndicatorView: LoadingIndicatorView =
            itemView.findViewById(R.id.list_more_loading_indicator)
    }

}
