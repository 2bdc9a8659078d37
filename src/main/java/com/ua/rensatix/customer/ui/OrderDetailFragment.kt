package com.ua.rensatix.customer.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.loginGate
import com.ua.rensatix.customer.viewmodel.OrderDetailFragmentViewModel
import com.ua.rensatix.databinding.FragmentOrderDetailsBinding
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.product.ui.ShopGiftCardsProductDetailActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class OrderDetailFragment : Fragment(R.layout.fragment_order_details) {
    private var loadingIndicatorView: LoadingIndicatorView? = null
    private var orderListRecyclerview: RecyclerView? = null
    private var ordersErrorView: LinearLayout? = null
    private var shopConfig: ShopConfig = ShopApplication.getApplicationInstance().shopConfig
    private val navArgs by navArgs<OrderDetailFragmentArgs>()
    private val viewModel: OrderDetailFragmentViewModel by viewModels {
        OrderDetailFragmentViewModel.Factory(navArgs.orderNumber)
    }
    private val disposable = CompositeDisposable()

    private fun displayErrorView() {
        if (ordersErrorView != null) {
            ordersErrorView!!.visible()
        }
        if (loadingIndicatorView != null) {
            loadingIndicatorView!!.visible(false)
        }
        if (orderListRecyclerview != null) {
            orderListRecyclerview!!.visible(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged-out users are sent through the login gate before any view is created; the home
        // destination is passed along with the account dialog direction.
        if (!viewModel.isUserLoggedIn()) {
            findSafeNavController(R.id.order_detail_fragment)?.let { nav ->
                nav.loginGate(R.id.more_home, OrderDetailFragmentDirections.orderDetailToAccountDialog())
            }
        }
    }

    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentOrderDetailsBinding.bind(view)

        binding.toolbar.let { toolbar ->
            NavigationUI.setupWithNavController(toolbar, findNavController())
        }

        loadingIndicatorView = binding.loadingIndicatorView
        ordersErrorView = binding.contentOrdersError.root
        orderListRecyclerview = binding.orderListRecyclerview

        binding.contentOrdersError.errorMessage.text =
            view.context.getString(
                R.string.page_error_message,
                view.context.getString(R.string.order_details_toolbar_title)
            )

        // A blank order number is treated like a missing one: no adapter or subscriptions are set
        // up and the error view is shown instead.
        val orderNumber = navArgs.orderNumber.takeIf { it.isNotBlank() }
        if (orderNumber != null) {

            if (orderListRecyclerview != null) {
                val adapter = OrderDetailAdapter(viewModel.orderDetailItemListObservable)

                // The same click stream is split in two: review clicks go through an async
                // analytics lookup before navigating, and the second subscription filters them out
                // so each click is handled once.
                adapter.orderProductClickedObservable
                    .ofType(WriteAReview::class.java)
                    .flatMapMaybe { writeAReview ->
                        viewModel.getWriteReviewAnalyticData(writeAReview.styleColorSizeCode.styleCode)
                            .map { analytic ->
                                OrderDetailFragmentDirections.toWriteAReview(
                                    writeAReview.styleColorSizeCode,
                                    "order history", analytic
                                )
                            }
                            .doOnError { error ->
                                Timber.e(error, "OrderDetailFragment.onViewCreated.orderProductClickedObservable.writeAReview: ")
                            }
                            .toMaybe()
                            .onErrorComplete()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ navDirections ->
                        Timber.d("OrderDetailFragment.onViewCreated.orderProductClickedObservable.writeAReview: $navDirections")
                        // Navigation goes through findSafeNavController, so a result arriving
                        // after the fragment has left the graph is dropped rather than navigating
                        // from the wrong destination.
                        findSafeNavController(R.id.order_detail_fragment)?.navigate(navDirections)
                    }, { error ->
                        Timber.e(error, "OrderDetailFragment.onViewCreated.orderProductClickedObservable.writeAReview: ")
                    }, {
                        // A completed click stream is unexpected here, so it is only logged as a
                        // warning.
                        Timber.w("OrderDetailFragment.onViewCreated.orderProductClickedObservable.writeAReview: ")
                    }, disposable)

                adapter.orderProductClickedObservable
                    .filter { it !is WriteAReview }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ orderProduct ->
                        Timber.d("OrderDetailFragment.onViewCreated.orderProductClickedObservable:$orderProduct")
                        if (orderProduct is GiftCard) {
                            onGiftCardItemClick(orderProduct.sku)
                        } else if (orderProduct is Product) {
                            onOrderProductItemClick(orderProduct.sku)
                        } else if (orderProduct is Returns) {
                            findSafeNavController(R.id.order_detail_fragment)?.navigate(
                                OrderDetailFragmentDirections.orderDetailToReturnItems(
                                    orderProduct.orderNumber,
                                    orderProduct.productList.toTypedArray()
                                )
                            )
                        } else if (orderProduct == LearnMore) {
                            findSafeNavController(R.id.order_detail_fragment)?.navigate(OrderDetailFragmentDirections.orderDetailToReturnPolicy())
                        } else if (orderProduct is Cancel) {
                            findSafeNavController(R.id.order_detail_fragment)?.navigate(
                                OrderDetailFragmentDirections.orderDetailToCancelOrder(
                                    orderNumber
                                )
                            )
                        } else {
                            // Click types with no handler are logged and otherwise ignored.
                            Timber.w("OrderDetailFragment.onViewCreated.orderProductClickedObservable: Undefined Order Type Click Event $orderProduct")
                        }

                    }, { error ->
                        Timber.e(error, "OrderDetailActivity.orderProductClickedObservable:")
                        // A failure in the click stream ends that subscription, so later item
                        // clicks no longer respond; the error view makes this visible.
                        displayErrorView()
                    }).let { disposable.add(it) }

                orderListRecyclerview?.adapter = adapter
            }

            // Subscribing here is what triggers the load; doOnSubscribe runs on the subscribing
            // thread before any item arrives, so the spinner shows at once and the list stays
            // hidden until the first emission.
            viewModel.orderDetailItemListObservable
                .doOnSubscribe { startLoadingIndicator() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Every emission, including later refreshes, re-shows the list and hides the
                    // spinner; the adapter receives the same items through its own subscription.
                    stopLoadingIndicator()
                }, { error ->
                    Timber.e(error, "OrderDetailActivity.onCreate.viewModel.orderDetailItemListObservable")
                    displayErrorView()
                }).let { disposable.add(it) }
        } else {
            displayErrorView()
        }
    }

    private fun onOrderProductItemClick(sku: String) {
        Timber.d("OrderDetailActivity.onOrderProductItemClick:$sku")
        // Open Product Detail
        val splitStyleColorSizeCode = sku.split("-".toRegex())

        // split always returns at least one element, so this is non-null in practice and the
        // dialog opens even for an empty SKU.
        val styleColorSizeCode = splitStyleColorSizeCode.firstOrNull()?.let {
            ProductDetailNavArg.StyleColorSizeCode(
                it, splitStyleColorSizeCode.getOrNull(1), splitStyleColorSizeCode.getOrNull(2)
            )
        }

        styleColorSizeCode?.let { code ->
            findSafeNavController(R.id.order_detail_fragment)?.navigate(
                OrderDetailFragmentDirections.toMiniProductDetailDialog(code)
            )
        }
    }

    private fun onGiftCardItemClick(sku: String) {
        Timber.d("OrderDetailActivity.onGiftCardItemClick:$sku")
        val styleCode = shopConfig.giftCardIdentifiers.giftCard.styleCode
        val eGiftCardStyleCode = shopConfig.giftCardIdentifiers.eGiftCard.styleCode
        // This is skipped when the fragment is not attached to an activity, so the click does
        // nothing.
        activity?.apply {
            val intent = Intent(this, ShopGiftCardsProductDetailActivity::class.java)

            // Only an exact match with a configured style code sets a gift card flag; any other
            // SKU opens the activity with neither flag set.
            if (sku == styleCode) {
                intent.putExtra("is_gift_card", true)
            } else if (sku == eGiftCardStyleCode) {
                intent.putExtra("is_e_gift_card", true)
            }
            // The same SKU is sent both as the style code and as the product SKU.
            intent.putExtra("styleCode", sku)
            intent.putExtra("product_sku", sku)
            intent.putExtra("clearance_product", false)

            this@OrderDetailFragment.startActivity(intent)
        }
    }

    /**
     * The three views are toggled together so exactly one of error, spinner or list is shown at a
     * time.
     */
    private fun startLoadingIndicator() {
        ordersErrorView?.visible(false)
        loadingIndicatorView?.visible()
        orderListRecyclerview?.visible(false)
    }

    private fun stopLoadingIndicator() {
        ordersErrorView?.visible(false)
        loadingIndicatorView?.visible(false)
        orderListRecyclerview?.visible()
    }
}
