package com.ua.rensatix.bag

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.navOptions

import com.google.android.material.snackbar.Snackbar
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.rensatix.NavGraphDirections
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.ShopCheckoutActivity
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.imageContext
import com.ua.rensatix.common.util.isDarkMode
import com.ua.rensatix.databinding.FragmentCurrentBagBinding
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.product.ui.ShopGiftCardsProductDetailActivity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import timber.log.Timber

/**
 * The Current Bag tab of the bag cluster.
 *
 * Lists the bag items and shows the subtotal and a checkout button.
 */
class CurrentBagFragment : Fragment(R.layout.fragment_current_bag) {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Attaches to the activity's content view rather than this fragment's view, so the message can
     * still be shown while the fragment's own view is being replaced.
     */
    internal fun snackBar(activity: Activity, @StringRes message: Int) {
        val snackbar = Snackbar.make(
            activity.window.decorView.findViewById(android.R.id.content),
            message,
            Snackbar.LENGTH_LONG
        )
        // Tint the snackbar text with the tertiary foreground color.
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            ?.setTextColor(ContextCompat.getColor(activity, R.color.tertiary_foreground))

        snackbar.show()
    }

    /**
     * The factory runs lazily on first access to viewModel. At that point activity may still be
     * null, so the image context and icon size become null, and isDarkMode is called on a nullable
     * receiver.
     */
    private val viewModel: CurrentBagFragmentViewModel by viewModels {
        val viewMetrics = CurrentBagFragmentViewModel.ViewMetrics(
            activity?.imageContext(),
            activity?.resources?.getDimension(R.dimen.global_message_icon),
            activity.isDarkMode()
        )
        return@viewModels CurrentBagFragmentViewModel.Factory(viewMetrics)
    }

    private val subTotalViewModel: BagSubtotalViewModel by viewModels()

    private val bagTabsFragmentViewModel: BagTabsFragmentViewModel by viewModels()

    private fun bopisDialog() {
        activity?.let {
            AlertDialog.Builder(it, R.style.AlertDialogTheme)
                .setTitle(R.string.pickup_unavailable)
                .setMessage(R.string.pick_up_in_store_is_unavailable)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.go_to_website) { _, _ ->
                    activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/cart")))
                }
                .show()
        }
    }

    /**
     * Must be registered as a property initializer. Registering a result launcher after the
     * fragment is created throws, so this cannot move into a click handler.
     */
    private val checkoutActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Timber.d("CurrentBagFragment.checkoutActivityLauncher: ${it.data?.action}")
            // Only a RESULT_OK result with a known action string leads anywhere. A cancelled
            // checkout or any other action leaves the bag as it is.
            if (it.resultCode == Activity.RESULT_OK) {
                when (it.data?.action) {
                    "ACTION_GOTO_BROWSE" -> {
                        findSafeNavController(R.id.bag_home)?.navigate(
                            NavGraphDirections.toBrowse(),
                            navOptions(CurrentBagFragmentCheckoutActivityLauncherClosure1x2x1)
                        )
                    }
                    "ACTION_GOTO_REWARDS_LOCKER" -> {
                        // The back stack is popped back to the bag destination, keeping bag
                        // itself, before the deep link is sent. This way rewards locker opens from
                        // the bag and not on top of earlier screens.
                        findSafeNavController(R.id.bag_home)?.let { navController ->
                            navController.popBackStack(R.id.bag, false)
                            navController.createDeepLink()
                                .setDestination(R.id.rewards_locker)
                                .createPendingIntent()
                                .send()
                        }
                    }
                    else -> Unit
                }
            }
        }

    private fun goToCheckoutActivity() {
        // Does nothing if the fragment is detached, because both the launch and the transition
        // need the activity.
        activity?.let {
            checkoutActivityLauncher.launch(
                Intent(it, ShopCheckoutActivity::class.java)
            )
            // The transition override has to follow the launch so that it applies to the activity
            // that was just started.
            @Suppress("DEPRECATION")
            it.overridePendingTransition(R.anim.enter_from_left, R.anim.leave_right)
        }
    }

    /**
     * The dialog can't be cancelled by tapping outside it, so the user has to pick either OK or
     * Cancel. Only OK removes the listed coupon ids from the bag.
     */
    private fun invalidCouponsDialog(binding: FragmentCurrentBagBinding, invalidCouponsIds: List<String>) {
        activity?.let {
            AlertDialog.Builder(it, R.style.AlertDialogTheme)
                .setTitle(R.string.invalid_promo_code)
                .setMessage(R.string.invalid_promo_error)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    compositeDisposable.add(
                        viewModel.removeInvalidCoupons(invalidCouponsIds)
                            .doOnSubscribe(CurrentBagFragmentInvalidCouponsDialogClosure1x1x1(binding))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    Timber.d("CurrentBagFragment.invalidCouponsDialog: ")
                                    // The loading indicator is hidden here on success. The error
                                    // callback receives the binding as well, so it presumably
                                    // handles the failure case.
                                    binding.loadingIndicator.visibility = View.GONE
                                },
                                CurrentBagFragmentInvalidCouponsDialogClosure1x1x3(binding, this, it)
                            )
                    )
                }
                .show()
        }
    }

    private fun moveToSavedBag(binding: FragmentCurrentBagBinding, lineItemDTO: LineItemDTO) {
        // Here observeOn comes before doOnSubscribe, unlike in invalidCouponsDialog. The
        // subscribe-time callback therefore runs on the subscribing thread and not through the
        // main scheduler.
        val disposable = viewModel.saveForLater(lineItemDTO)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(CurrentBagFragmentMoveToSavedBagClosure(binding))
            .subscribe(
                {
                    Timber.d("CurrentBagFragment.moveToSavedBag: $lineItemDTO")
                },
                CurrentBagFragmentMoveToSavedBagClosure3(lineItemDTO, binding)
            )
        compositeDisposable.add(disposable)
    }

    private fun remove(binding: FragmentCurrentBagBinding, lineItemDTO: LineItemDTO) {
        activity?.let {
            AlertDialog.Builder(it, R.style.AlertDialogTheme)
                .setTitle(R.string.cart_remove_dialog_title)
                .setMessage(R.string.cart_remove_dialog_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.cart_remove_item) { _, _ -> removeItem(binding, lineItemDTO) }
                .show()
        }
    }

    private fun removeItem(binding: FragmentCurrentBagBinding, lineItemDTO: LineItemDTO) {
        val disposable = viewModel.remove(lineItemDTO)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(CurrentBagFragmentRemoveClosure1x1x1(binding))
            .subscribe(
                {
                    Timber.d("CurrentBagFragment.remove: $lineItemDTO")
                },
                CurrentBagFragmentRemoveClosure1x1x3(lineItemDTO, binding)
            )
        compositeDisposable.add(disposable)
    }

    private fun selected(lineItemProductDTO: LineItemProductDTO) {
        Timber.d("CurrentBagFragment.selected: $lineItemProductDTO")
        // A null or empty sku counts as a product that is no longer sold. In that case a snackbar
        // is shown and no navigation happens.
        if (lineItemProductDTO.sku.isNullOrEmpty()) {
            // The product is no longer available
            activity?.let {
                snackBar(
                    it,
                    R.string.cart_product_no_longer_available
                )
            }
        } else {
            // Gift cards and e-gift cards open their own activity. Any other product goes through
            // the nav graph to the PDP, but only if it has a style code; without one, tapping does
            // nothing.
            lineItemProductDTO
                .takeIf {
                    it.isEGiftCard || it.isGiftCard
                }
                ?.also {
                    activity?.let {
                        val intent = Intent(activity, ShopGiftCardsProductDetailActivity::class.java)
                            .putExtra("styleCode", lineItemProductDTO.style)
                            .putExtra("product_sku", lineItemProductDTO.sku)
                            .putExtra("is_e_gift_card", lineItemProductDTO.isEGiftCard)
                            .putExtra("is_gift_card", lineItemProductDTO.isGiftCard)
                        // The result code 60 is set on the hosting activity before the gift card
                        // screen starts, so whoever started the host receives it when the host
                        // finishes.
                        it.setResult(60, intent)
                        it.startActivity(intent)
                        @Suppress("DEPRECATION")
                        it.overridePendingTransition(R.anim.enter_from_left, R.anim.leave_right)
                    }
                }
                ?: lineItemProductDTO.style?.let {
                    ProductDetailNavArg.StyleColorSizeCode(
                        it,
                        lineItemProductDTO.colorCode,
                        lineItemProductDTO.sizeCode
                    )
                }?.let {
                    BagTabsFragmentDirections.toPdp(it)
                }?.let { navDirections ->
                    findSafeNavController(R.id.bag_home)?.navigate(navDirections)
                }
        }
    }

    private fun updateQuantity(binding: FragmentCurrentBagBinding, itemId: String, quantity: Int) {
        val disposable = viewModel.updateQuantity(itemId, quantity)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(CurrentBagFragmentUpdateQuantityClosure(binding))
            .subscribe(
                {
                    Timber.d("CurrentBagFragment.updateQuantity: $itemId")
                },
                CurrentBagFragmentUpdateQuantityClosure3(itemId, binding)
            )
        compositeDisposable.add(disposable)
    }

    private fun unavailableItemsDialog() {
        activity?.let {
            AlertDialog.Builder(it, R.style.AlertDialogTheme)
                .setTitle(R.string.cart_items_not_available)
                .setMessage(R.string.cart_invalid_products_error)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /**
     * Disposes the disposable for good once the fragment is destroyed. After this, anything added
     * to it is disposed at once instead of being kept.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Only clears the subscriptions, so the disposable can still be used. When the fragment comes
     * back from the back stack, onViewCreated subscribes again with a new binding, and old
     * subscriptions would otherwise keep writing into views that no longer exist.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val binding = FragmentCurrentBagBinding.bind(view)

        // In the empty-state action, the back stack is popped to bag before navigating to browse,
        // so browse is not stacked on top of the earlier bag destinations.
        binding.emptyCart.contentEmpty.setData(
            onClickListener = {
                findSafeNavController(R.id.bag_home)?.let { navController ->
                    navController.popBackStack(R.id.bag, false)
                    navController.navigate(NavGraphDirections.toBrowse())
                }
            },
            signUpSignInClickListener = null,
        )

        //GlobalMessages
        compositeDisposable.add(
            viewModel.globalMessageObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CurrentBagFragmentOnViewCreatedClosure1x2(binding),
                    CurrentBagFragmentOnViewCreatedClosure1x3
                )
        )

        //Cart Recycler View
        binding.cartRecyclerview.adapter =
            CurrentBagAdapter().apply {
                // Each adapter event is sent back to a fragment method. Every one of these methods
                // adds its own disposable to the same composite, so all of them are cleared
                // together in onDestroyView.
                compositeDisposable.add(
                    bagAdapterObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            Timber.d("CurrentBagFragment.bagAdapterObservable: $it")
                            when (it) {
                                is MoveToSavedBag -> moveToSavedBag(binding, it.lineItemDTO)
                                is Remove -> remove(binding, it.lineItemDTO)
                                is Selected -> selected(it.lineItemDTO.product)
                                is UpdateQuantity -> updateQuantity(binding, it.itemId, it.newQuantity)
                                is RemoveWithoutConfirmation -> removeItem(binding, it.lineItemDTO)
                                is SignUpSignIn -> findSafeNavController(R.id.bag_home)?.navigate(it.data.navDirection)
                            }
                        }, CurrentBagFragmentOnViewCreatedClosure1x5x2
                    )
                )
                // The adapter and the fragment each subscribe to basketItemsObservable separately.
                // Each subscriber gets its own stream, so the list and the rest of the screen are
                // updated independently.
                compositeDisposable
                    .add(
                        viewModel.basketItemsObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                CurrentBagFragmentOnViewCreatedClosure1x5x4(this),
                                CurrentBagFragmentOnViewCreatedClosure1x5x5
                            )
                    )
            }

        compositeDisposable
            .add(
                viewModel.basketItemsObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        CurrentBagFragmentOnViewCreatedClosure1x6(binding),
                        CurrentBagFragmentOnViewCreatedClosure1x7
                    )
            )

        // Subtotal
        compositeDisposable.add(
            subTotalViewModel.getSubtotalViewObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CurrentBagFragmentOnViewCreatedClosure1x9(binding, this),
                    CurrentBagFragmentOnViewCreatedClosure1x10
                )
        )

        // Saved Items Badge
        compositeDisposable.add(
            bagTabsFragmentViewModel.badgeObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CurrentBagFragmentOnViewCreatedClosure1x12(binding),
                    CurrentBagFragmentOnViewCreatedClosure1x13
                )
        )

        // Set checkout button
        binding.checkout.setOnClickListener {
            // The subtotal view model decides which single step to take. Only the Checkout result
            // starts the checkout activity; the others show a dialog or navigate to login.
            when (val progress = subTotalViewModel.checkout()) {
                is Bopis -> {
                    bopisDialog()
                }
                is InvalidItems, is UnavailableItems -> {
                    unavailableItemsDialog()
                }
                is Login -> {
                    findSafeNavController(R.id.bag_home)?.navigate(progress.navDirection)
                }
                is Checkout -> {
                    goToCheckoutActivity()
                }
                is InvalidCoupons -> {
                    invalidCouponsDialog(binding, progress.invalidCouponIds)
                }
            }
        }
    }
}
