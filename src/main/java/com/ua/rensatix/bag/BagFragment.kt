package com.ua.rensatix.bag

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.navOptions
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.snackbar.Snackbar
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.rensatix.NavGraphDirections
import com.ua.rensatix.R
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.imageContext
import com.ua.rensatix.common.util.isDarkMode
import com.ua.rensatix.databinding.FragmentBagBinding
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.product.ui.ShopGiftCardsProductDetailActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class BagFragment :
        Fragment(R.layout.fragment_bag),
        NavController.OnDestinationChangedListener {

    private var navController: NavController? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    // ViewModels
    private val subTotalViewModel: BagSubtotalViewModel by viewModels()
    private val bagFragmentViewModel: BagFragmentViewModel by viewModels()
    /**
     * The factory reads imageContext, the icon dimension and dark mode from the activity; the
     * ViewModel is created lazily on first access, so that access must happen while the fragment
     * is attached.
     */
    private val currentBagViewModel: CurrentBagViewModel by viewModels {
        CurrentBagViewModel.Factory(
                CurrentBagViewModel.ViewMetrics(
                        activity?.imageContext(),
                        activity?.resources?.getDimension(R.dimen.global_message_icon),
                        activity.isDarkMode()
                )
        )
    }

    private val savedItemsViewModel: SavedBagFragmentViewModel by viewModels {
        SavedBagFragmentViewModel.Factory(
                CurrentBagViewModel.ViewMetrics(
                        activity?.imageContext(),
                        activity?.resources?.getDimension(R.dimen.global_message_icon),
                        activity.isDarkMode()
                )
        )
    }
    private val checkoutActivityLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                Timber.d("BagFragment.checkoutActivityLauncher: ${result.data?.action}")

                // Any result other than RESULT_OK, or an unrecognised action, leaves navigation
                // unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    when (result.data?.action) {
                        "ACTION_GOTO_BROWSE" -> {
                            // findSafeNavController returns null when the fragment cannot navigate
                            // from bag_home, and then the action is silently skipped.
                            findSafeNavController(this, R.id.bag_home)?.navigate(
                                    NavGraphDirections.toBrowse(),
                                    navOptions(BagFragmentCheckoutActivityLauncherClosure1x2x1)
                            )
                        }
                        "ACTION_GOTO_REWARDS_LOCKER" -> {
                            findSafeNavController(this, R.id.bag_home)?.let {
                                // Pop back to the bag root first so the rewards locker deep link
                                // opens over a clean bag stack instead of over checkout screens.
                                it.popBackStack(R.id.bag, false)
                                it.createDeepLink()
                                        .setDestination(R.id.rewards_locker)
                                        .createPendingIntent()
                                        .send()
                            }
                        }
                    }
                }
            }

    private fun bopisDialog() {
        activity?.let {
            AlertDialog.Builder(it, R.style.AlertDialogTheme)
                    .setTitle(R.string.pickup_unavailable)
                    .setMessage(R.string.pick_up_in_store_is_unavailable)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(R.string.go_to_website) { _, _ ->
                        this.activity?.startActivity(
                                Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://www.shop.example/cart")
                                )
                        )
                    }
                    .show()
        }
    }

    private fun invalidCouponsDialog(binding: FragmentBagBinding, invalidCouponsIds: List<String>) {
        activity?.let {
            AlertDialog.Builder(it, R.style.AlertDialogTheme)
                    .setTitle(R.string.invalid_promo_code)
                    .setMessage(R.string.invalid_promo_error)
                    .setCancelable(false)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        compositeDisposable.add(
                                currentBagViewModel.removeInvalidCoupons(invalidCouponsIds)
                                        .doOnSubscribe(BagFragmentInvalidCouponsDialogClosure1x1x1(binding))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                {
                                                    Timber.d("BagFragment.invalidCouponsDialog: ")
                                                    // Hides the loading indicator shown when the removal
                                                    // was subscribed; the error path is handled by the
                                                    // failure closure.
                                                    binding.loadingIndicator.visibility = View.GONE
                                                },
                                                BagFragmentInvalidCouponsDialogClosure1x1x3(binding, this, it)
                                        )
                        )
                    }
                    .show()
        }
    }


    private fun launchQuickAddToBagDialog(activity: Activity, savedItemDTO: SavedItemDTO) {
        when {
            // Gift cards have no quick-add sheet, so they open the gift card detail screen
            // instead.
            savedItemDTO.isEGiftCard || savedItemDTO.isGiftCard -> {
                savedItemSelected(savedItemDTO)
            }
            else -> {
                // A saved item without a style code does nothing here.
                savedItemDTO.product.styleCode?.let { styleCode ->
                    findSafeNavController(this, R.id.bag_home)?.let { safeNavController ->
                        safeNavController.currentBackStackEntry?.apply {
                            // The result is read from the bag entry's own SavedStateHandle, so the
                            // quick-add dialog must write "SAVED_ITEM_ADDED_TO_CART" to the
                            // previous back stack entry for this observer to fire.
                            savedStateHandle.getLiveData<Boolean>("SAVED_ITEM_ADDED_TO_CART").removeObservers(this)
                            savedStateHandle.getLiveData<Boolean>("SAVED_ITEM_ADDED_TO_CART")
                                    .observe(this, {
                                        Timber.d("BagFragment.launchQuickAddToBagDialog SAVED_ITEM_ADDED_TO_CART : $it")
                                        // Only a true result removes the item from saved items; a
                                        // false result just clears the key.
                                        if (it) {
                                            compositeDisposable.add(
                                                    savedItemsViewModel.remove(savedItemDTO)
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe({
                                                                Timber.d("BagFragment.launchQuickAddToBagDialog.remove:")
                                                            }, BagFragmentLaunchQuickAddToBagDialogObserverClosure1x1x1x2(this@BagFragment)))
                                        }

                                        // The observer removes itself and clears the key after its
                                        // first value, so one quick-add result is handled once and
                                        // a stale true cannot remove the saved item again on a
                                        // later visit.
                                        savedStateHandle.getLiveData<Boolean>("SAVED_ITEM_ADDED_TO_CART").removeObservers(this)
                                        savedStateHandle.remove<Boolean>("SAVED_ITEM_ADDED_TO_CART")
                                    })
                        }
                    }
                    findSafeNavController(this, R.id.bag_home)?.let { safeNavController ->
                        safeNavController.navigate(
                                BagFragmentDirections.toQuickAddToBagDialog(
                                        ProductDetailNavArg.StyleColorSizeCode(styleCode)
                                )
                        )
                    }
                }
            }
        }

    }

    private fun launchSignUpSignIn(data: Login) {
        findSafeNavController(this, R.id.bag_home)?.navigate(data.navDirection)
    }

    private fun moveToBag(binding: FragmentBagBinding, savedItemDTO: SavedItemDTO) {
        compositeDisposable.add(
                savedItemsViewModel.moveToBasket(savedItemDTO)
                        .doOnSubscribe(BagFragmentMoveToBagClosure(binding))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    Timber.d("BagFragment.moveToBag: $savedItemDTO")
                                    binding.loadingIndicator.visibility = View.GONE
                                },
                                {
                                    Timber.e(it, "BagFragment.moveToBag: ")
                                    binding.loadingIndicator.visibility = View.GONE
                                    activity?.let { activity ->
                                        activity.snackBar(com.ua.zenvenix.ecomm.components.R.string.generic_error_message)
                                    }
                                })
        )
    }

    private fun moveToSavedBag(
        binding: FragmentBagBinding,
        lineItemDTO: LineItemDTO,
        position: Int
    ) {
        compositeDisposable.add(
            currentBagViewModel.saveForLater(lineItemDTO)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(BagFragmentMoveToSavedBagClosure(binding))
                .subscribe(
                    {
                        Timber.d("BagFragment.moveToSavedBag: $lineItemDTO")
                    },
                    BagFragmentMoveToSavedBagClosure3(
                        lineItemDTO,
                        binding,
                        this,
                        position
                    )
                )
        )
    }

    private fun remove(binding: FragmentBagBinding, lineItemDTO: LineItemDTO, position: Int) {
        activity?.let {
            AlertDialog.Builder(it, R.style.AlertDialogTheme)
                .setTitle(R.string.cart_remove_dialog_title)
                .setMessage(R.string.cart_remove_dialog_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.cart_remove_item) { _, _ ->
                    removeSelectedItem(binding, lineItemDTO, position)
                }
                .show()
        }
    }

    private fun removeSelectedItem(
        binding: FragmentBagBinding,
        lineItemDTO: LineItemDTO,
        position: Int
    ) {
        compositeDisposable.add(
            currentBagViewModel.remove(lineItemDTO).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(BagFragmentRemoveSelectedItemClosure(binding))
                .subscribe(
                    {
                        Timber.d("BagFragment.removeSelectedItem: $lineItemDTO")
                    },
                    BagFragmentRemoveSelectedItemClosure3(
                        lineItemDTO,
                        binding,
                        this,
                        position
                    )
                )
        )
    }

    private fun savedItemSelected(savedItemDTO: SavedItemDTO) {
        Timber.d("BagFragment.savedItemSelected: $savedItemDTO")
        when {
            savedItemDTO.isEGiftCard || savedItemDTO.isGiftCard -> {
                activity?.let {
                    Intent(it, ShopGiftCardsProductDetailActivity::class.java)
                            .putExtra("styleCode", savedItemDTO.product.styleCode)
                            .putExtra("is_e_gift_card", savedItemDTO.isEGiftCard)
                            .putExtra("is_gift_card", savedItemDTO.isGiftCard)
                            .apply {
                                // The sku is taken from the first variant of the first color when
                                // present; otherwise the extra is left out.
                                savedItemDTO.product.colors.firstOrNull()?.variants?.firstOrNull()
                                        ?.let { variants ->
                                            this.putExtra("product_sku", variants.sku)
                                        }
                            }.also { intent ->
                                it.startActivity(intent)
                                it.overridePendingTransition(
                                        R.anim.enter_from_left,
                                        R.anim.leave_right
                                )
                            }
                }
            }
            else -> {
                // requestedSku is split as style-color-size, so "1234-001-LG" gives style 1234,
                // color 001 and size LG. A missing part falls back to the product's styleCode or
                // requestedMaterialCode, and size stays null.
                val skuItems = savedItemDTO.product.requestedSku?.split('-')
                val styleCode = skuItems?.getOrNull(0) ?: savedItemDTO.product.styleCode
                val colorCode = skuItems?.getOrNull(1) ?: savedItemDTO.product.requestedMaterialCode
                val sizeCode = skuItems?.getOrNull(2)
                val navDirection =
                    styleCode?.let { ProductDetailNavArg.StyleColorSizeCode(it, colorCode, sizeCode) }?.let {
                        BagFragmentDirections.toPdp(it)
                    }
                navDirection?.let { findSafeNavController(this, R.id.bag_home)?.navigate(it) }
            }
        }
    }

    private fun selected(lineItemProductDTO: LineItemProductDTO) {
        Timber.d("BagFragment.selected: $lineItemProductDTO")
        // A line item with a null or empty sku is treated as no longer available and never opens a
        // detail screen.
        if (lineItemProductDTO.sku.isNullOrEmpty()) {
            activity?.let {
                it.snackBar(R.string.cart_product_no_longer_available)
            }
        } else {
            when {
                lineItemProductDTO.isEGiftCard || lineItemProductDTO.isGiftCard -> {
                    activity?.let {
                        Intent(it, ShopGiftCardsProductDetailActivity::class.java)
                                .putExtra("styleCode", lineItemProductDTO.style)
                                .putExtra("product_sku", lineItemProductDTO.sku)
                                .putExtra("is_e_gift_card", lineItemProductDTO.isEGiftCard)
                                .putExtra("is_gift_card", lineItemProductDTO.isGiftCard)
                                .also { intent ->
                                    it.startActivity(intent)
                                    it.overridePendingTransition(
                                            R.anim.enter_from_left,
                                            R.anim.leave_right
                                    )
                                }
                    }
                }
                else -> {
                    val navDirection =
                            lineItemProductDTO.style?.let {
                                ProductDetailNavArg.StyleColorSizeCode(
                                        it,
                                        lineItemProductDTO.colorCode,
                                        lineItemProductDTO.sizeCode
                                )
                            }?.let {
                                BagFragmentDirections.toPdp(it)
                            }
                    navDirection?.let { findSafeNavController(this, R.id.bag_home)?.navigate(it) }
                }
            }
        }
    }

    private fun showOutOfStockDialog() {
        context?.let {
            AlertDialog.Builder(it, R.style.AlertDialogTheme)
                    .setTitle(R.string.cart_changes_to_your_bag)
                    .setMessage(R.string.cart_out_of_stock_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
        }
    }

    /**
     * Shows a long snackbar in the activity's content view, using tertiary_foreground as the text
     * color.
     */
    internal fun Activity.snackBar(@StringRes message: Int) {
        val snackbar = Snackbar.make(
                this.window.decorView.findViewById(android.R.id.content),
                message,
                Snackbar.LENGTH_LONG
        )
        snackbar.setTextColor(ContextCompat.getColor(this, R.color.tertiary_foreground))
        snackbar.show()
    }

    private fun updateQuantity(binding: FragmentBagBinding, itemId: String, quantity: Int, position: Int) {
        compositeDisposable.add(
                currentBagViewModel.updateQuantity(itemId, quantity)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(BagFragmentUpdateQuantityClosure(binding))
                        .subscribe(
                                {
                                    Timber.d("BagFragment.updateQuantity: $itemId")
                                },
                                BagFragmentUpdateQuantityClosure3(
                                        itemId,
                                        binding,
                                        this,
                                        position
                                )
                        )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.d("BagFragment.onAttach:")
        // Start the load trace once the BagFragment starts loading
        PerformanceMonitoringCustomTraces.bagScreenLoadTraceStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("BagFragment.onCreate:")
        // The listener is kept with its controller so onDestroy can unregister it; otherwise the
        // controller would keep calling into a destroyed fragment.
        findSafeNavController(this, R.id.bag_home)?.let {
            navController = it
            it.addOnDestinationChangedListener(this)
        }
    }

    override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
    ) {
        // The out-of-stock dialog is hidden while the user is on a screen reached directly from
        // the bag root, and re-armed when they return to bag_home.
        when (destination.id) {
            R.id.pdp_home, R.id.minihub, R.id.discounts_and_gift_cards, R.id.saved_items_fragment -> {
                controller.previousBackStackEntry?.destination?.let {
                    // Only screens opened from bag_home suppress the dialog; the same screens
                    // reached from elsewhere leave its state alone.
                    if (it.id == R.id.bag_home) {
                        currentBagViewModel.hideDialog()
                    }
                }
            }
            R.id.bag_home -> {
                currentBagViewModel.resetDialogToShown()
            }
            else -> {
                // other fragments, ignore
            }
        }

        Timber.d(
                "BagFragment.destinationChangedListener: previousDestination:" +
                        "${controller.previousBackStackEntry?.destination}, currentDestination :${destination}"
        )
    }

    override fun onDestroy() {
        Timber.d("BagFragment.onDestroy:")
        navController?.removeOnDestinationChangedListener(this)
        navController = null
        // Dispose only when the fragment itself is finished; after this, anything added to
        // compositeDisposable is cancelled on arrival.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        Timber.d("BagFragment.onDestroyView:")
        // clear() drops the view-bound subscriptions but leaves the container usable, so
        // onViewCreated can add fresh ones when the view is recreated; dispose() here would make
        // every later add() cancel its subscription immediately.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        Timber.d("BagFragment.onPause:")
        // Re-arms the dialog state on pause so it can be shown again when the bag is next
        // displayed.
        currentBagViewModel.resetDialogToShow()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The view-cart event is logged on every resume, including returns from other screens.
        subTotalViewModel.logViewCartEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("BagFragment.onViewCreated:")

        val binding = FragmentBagBinding.bind(view)

        binding.emptyCart.contentEmpty.setData(
                onClickListener = {
                    findSafeNavController(this, R.id.bag_home)?.let {
                        // Pop back to the bag root before browsing so the empty-bag action does
                        // not stack browse on top of bag screens.
                        it.popBackStack(R.id.bag, false)
                        it.navigate(NavGraphDirections.toBrowse())
                    }
                },
                signUpSignInClickListener = {
                    launchSignUpSignIn(
                            Login(
                                    BagFragmentDirections.bagToAccount(
                                            "Checkout",
                                            showLoyaltyCheckbox = bagFragmentViewModel.isLoyaltyEnabled
                                    )
                            )
                    )
                }
        )

        binding.discountsAndGiftCards.setOnClickListener {
            findSafeNavController(this, R.id.bag_home)?.navigate(
                    BagFragmentDirections.toDiscounts(
                            true
                    )
            )
        }
        binding.rewardsLocker.setOnClickListener {
            findSafeNavController(this, R.id.bag_home)?.navigate(
                    BagFragmentDirections.toMinihub()
            )
        }

        binding.viewAllSavedItems.setOnClickListener {
            findSafeNavController(this, R.id.bag_home)?.navigate(
                    BagFragmentDirections.toSavedItems()
            )
        }
        binding.checkout.setOnClickListener {
            // Each checkout outcome from subTotalViewModel maps to exactly one dialog or
            // destination; InvalidItems and UnavailableItems share the out-of-stock dialog.
            when (val action = subTotalViewModel.checkout()) {
                is Bopis -> {
                    bopisDialog()
                }
                is InvalidItems -> {
                    showOutOfStockDialog()
                }
                is Login -> {
                    findSafeNavController(this, R.id.bag_home)?.navigate(action.navDirection)
                }
                is Checkout -> {
                    findSafeNavController(this, R.id.bag_home)
                            ?.navigate(BagFragmentDirections.toCheckout())
                }
                is InvalidCoupons -> {
                    // The dialog cannot be cancelled by tapping outside, so the user must choose
                    // either to remove the invalid coupons or cancel.
                    invalidCouponsDialog(binding, action.invalidCouponIds)
                }
                is UnavailableItems -> {
                    showOutOfStockDialog()
                }
            }
        }


        val cartRecyclerview = binding.cartRecyclerview

        val adapter = CurrentBagAdapter()

        // Adapter events and adapter data are observed through separate subscriptions.
        compositeDisposable.add(adapter.bagAdapterObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("BagFragment.bagAdapterObservable: $it")
                    when (it) {
                        is MoveToSavedBag -> {
                            moveToSavedBag(binding, it.lineItemDTO, it.position)
                        }
                        is Remove -> {
                            // Remove asks for confirmation first, while RemoveWithoutConfirmation
                            // goes straight to removeSelectedItem.
                            remove(binding, it.lineItemDTO, it.position)
                        }
                        is RemoveWithoutConfirmation -> {
                            removeSelectedItem(binding, it.lineItemDTO, it.position)
                        }
                        is Selected -> {
                            selected(it.lineItemDTO.product)
                        }
                        is UpdateQuantity -> {
                            updateQuantity(binding, it.itemId, it.newQuantity, it.position)
                        }
                        is SignUpSignIn -> {
                            launchSignUpSignIn(it.data)
                        }
                    }
                }, BagFragmentOnViewCreatedClosure1x7x2))

        // The subscribe overload that takes compositeDisposable registers this subscription there,
        // so it is cleared with the others in onDestroyView.
        bagFragmentViewModel.isLoyaltyEnabledObservable
                .subscribe(
                        BagFragmentOnViewCreatedClosure1x7x4(adapter),
                        BagFragmentOnViewCreatedClosure1x7x5,
                        {
                            Timber.w("BagFragment.onViewCreated:isLoyaltyEnabledObservable")
                        },
                        compositeDisposable
                )

        compositeDisposable.add(currentBagViewModel.basketItemsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BagFragmentOnViewCreatedClosure1x7x7(adapter), BagFragmentOnViewCreatedClosure1x7x8))

        // Swipe handling is driven by the same adapter instance that receives the basket items.
        ItemTouchHelper(SwipeController(adapter)).attachToRecyclerView(binding.cartRecyclerview)

        cartRecyclerview.adapter = adapter

        compositeDisposable.add(currentBagViewModel.itemOutOfStockObservable
                .observeOn(AndroidSchedulers.mainThread())
                .filter(BagFragmentOnViewCreatedClosure1x8)
                .subscribe {
                    Timber.d("BagFragment.onViewCreated: currentBagViewModel.cartDialogState: $it")
                    // The dialog is shown only while the fragment is visible, and dialogShown() is
                    // recorded only when it actually appears, so an event that arrives while
                    // hidden leaves the dialog still pending.
                    if (isVisible) {
                        showOutOfStockDialog()
                        currentBagViewModel.dialogShown()
                    }
                })

        // Combines the item count and the cart state so the view is updated only once both have
        // emitted, and again whenever either changes.
        compositeDisposable.add(
                Observable.combineLatest(
                        bagFragmentViewModel.itemCountObservable,
                        currentBagViewModel.cartStateObservable,
                        BagFragmentOnViewCreatedClosure1x11
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                BagFragmentOnViewCreatedClosure1x12(binding, this),
                                BagFragmentOnViewCreatedClosure1x13
                        )
        )

        val orderSummaryPromosAdapter = OrderSummaryPromosAdapter()
        binding.cartSubtotalPromoDiscountList.adapter = orderSummaryPromosAdapter

        compositeDisposable.add(subTotalViewModel.getSubtotalViewObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BagFragmentOnViewCreatedClosure1x15(binding, orderSummaryPromosAdapter), BagFragmentOnViewCreatedClosure1x16))

        val savedItemsList = binding.savedItemsList
        val savedItemsAdapter = SavedItemsInBagAdapter()
        // This subscription has no observeOn, so events are handled on whatever thread the adapter
        // emits them from.
        compositeDisposable.add(savedItemsAdapter.savedItemsInBagEventObservable.subscribe({
            Timber.d("BagFragment.savedItemsInBagEventObservable: $it")
            when (it) {
                is MoveToBag -> {
                    moveToBag(binding, it.savedItemDTO)
                }
                is MoveMasterToBag -> {
                    activity?.let { activity ->
                        launchQuickAddToBagDialog(activity, it.savedItemDTO)
                    }
                }
                is SelectItem -> {
                    savedItemSelected(it.savedItemDTO)
                }
                // Saved items in the bag offer no remove action and are never unavailable.
                is RemoveItem, UnavailableItem -> Unit
            }
        }, BagFragmentOnViewCreatedClosure1x18x2))

        // The doOnSubscribe closure runs when the subscription starts, before the first list
        // arrives; the adapter is attached to the list right after.
        compositeDisposable.add(savedItemsViewModel.savedItemsInBagObservable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(BagFragmentOnViewCreatedClosure1x19x1(binding))
                .subscribe(BagFragmentOnViewCreatedClosure1x19x2(binding, savedItemsAdapter),
                        BagFragmentOnViewCreatedClosure1x19x3(binding)))
        savedItemsList.adapter = savedItemsAdapter
    }
}
