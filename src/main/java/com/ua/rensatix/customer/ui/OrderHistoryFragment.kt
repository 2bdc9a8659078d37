package com.ua.rensatix.customer.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.PopUpToBuilder
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.navigation.ui.setupWithNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ua.rensatix.NavGraphDirections
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.loginGate
import com.ua.rensatix.customer.ui.OrderHistoryFragment.TabFragment.OrdersFragment
import com.ua.rensatix.customer.ui.OrderHistoryFragment.TabFragment.ReturnsFragment
import com.ua.rensatix.customer.viewmodel.OrderHistoryViewModel
import com.ua.rensatix.customer.viewmodel.ReturnHistoryViewModel
import com.ua.rensatix.databinding.FragmentOrderHistoryBinding
import com.ua.rensatix.databinding.FragmentOrderHistoryTabBinding
import com.ua.rensatix.databinding.FragmentReturnsTabBinding
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class OrderHistoryFragment : Fragment(R.layout.fragment_order_history) {
    private val viewModel: OrderHistoryFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The login check runs in onCreate, before any view exists, so a signed-out user is sent
        // to the account dialog before the tabs are built. If no nav controller is found, nothing
        // happens and the screen loads as usual.
        if (viewModel.isUserLoggedIn().not()) {
            findSafeNavController(R.id.order_history)?.loginGate(
                R.id.more_home,
                OrderHistoryFragmentDirections.orderHistoryToAccountDialog()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentOrderHistoryBinding.bind(view).apply {
            toolbar.setupWithNavController(findNavController())

            viewPager.adapter = ViewPagerAdapter()

            viewPager.registerOnPageChangeCallback(OrderHistoryFragmentOnViewCreatedClosure1x1())

            // The tab titles depend on position, so positions 0 and 1 must stay in the same order
            // as the adapter's list: orders first, then returns.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                when (position) {
                    0 -> tab.text = tab.view.resources.getString(R.string.order_list_tab_title)
                    1 -> tab.text = tab.view.resources.getString(R.string.return_list_tab_title)
                }
            }.attach()
        }
    }

    private inner class ViewPagerAdapter : FragmentStateAdapter(this) {
        private val fragments =
            listOf(
                ::OrdersFragment,
                ::ReturnsFragment
            )

        /**
         * This count (2) must match the positions labelled by the TabLayoutMediator. A third entry
         * would get a tab with no title.
         */
        override fun getItemCount(): Int = fragments.size

        /**
         * Each call builds a new instance from its constructor reference, so the pager never gets
         * the same fragment object back for a position.
         */
        override fun createFragment(position: Int): Fragment = fragments[position].invoke()
    }

    /**
     * The private constructor means only the nested tab classes can extend this type. Each one
     * adds its subscriptions to the shared disposable, which is cleared when the view is
     * destroyed.
     */
    abstract class TabFragment private constructor(@LayoutRes layoutId: Int) : Fragment(layoutId) {
        protected val disposable = CompositeDisposable()

        override fun onDestroyView() {
            super.onDestroyView()
            // Clearing here stops all tab subscriptions when the view goes away, so no callback
            // can touch bindings from a destroyed view; the fragment lives on and adds to it again.
            disposable.clear()
        }

        class OrdersFragment : TabFragment(R.layout.fragment_order_history_tab) {
            private val viewModel: OrderHistoryViewModel by viewModels()

            override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                with(FragmentOrderHistoryTabBinding.bind(view)) {
                    contentOrdersEmpty.startShopping.setOnClickListener {
                        Timber.d("OrdersFragment.OnClickListener: ")
                        // If no nav controller is found, the click does nothing.
                        findSafeNavController(R.id.order_history)?.apply {
                            Timber.d("OrdersFragment.onViewCreated: $currentDestination")
                            navigate(
                                NavGraphDirections.toBrowse(),
                                navOptions {
                                    // The back stack is popped to the R.id.a_more destination
                                    // before browse opens, so Back from browse goes there rather
                                    // than to this history screen.
                                    popUpTo(R.id.a_more) {
                                        PopUpToBuilder().inclusive = false
                                    }
                                    anim {
                                        enter = R.anim.enter_from_right
                                        exit = R.anim.leave_left
                                    }
                                }
                            )
                        }
                    }

                    // This subscription and the adapter below share the same observable. This one
                    // only switches between the loading, list and empty states.
                    val itemsDisposable = viewModel.orderHistoryItemListObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { items ->
                                loadingIndicator.isVisible = false
                                // An empty list hides the recycler so the "start shopping" view
                                // can show in its place.
                                recyclerView.isVisible = items.isNotEmpty()
                                // This reads the visibility set on the line above, so the two
                                // lines must stay in this order.
                                contentOrdersEmpty.root.isVisible = recyclerView.isVisible.not()
                            },
                            { e ->
                                Timber.e(e, "OrdersFragment.viewModel.orderHistoryItemListObservable:")
                                // On error all three views are hidden, so the user sees neither
                                // the list nor the empty-state prompt.
                                loadingIndicator.isVisible = false
                                recyclerView.isVisible = false
                                contentOrdersEmpty.root.isVisible = false
                            }
                        )

                    // This is released in onDestroyView together with the adapter's subscriptions.
                    disposable.add(itemsDisposable)

                    with(recyclerView) {
                        // The adapter gets its own reference to the same item stream. It exposes
                        // clicks and page requests back to this fragment.
                        val adapter = HistoryAdapter(viewModel.orderHistoryItemListObservable).apply {
                            itemClickedObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    { orderNumber ->
                                        Timber.d("OrdersFragment.itemClickedObservable:$orderNumber")
                                        // The clicked order number is passed as the detail
                                        // argument. If no nav controller is found, the click is
                                        // dropped.
                                        findSafeNavController(R.id.order_history)?.navigate(
                                            OrderHistoryFragmentDirections.orderHistoryToOrderDetail(
                                                orderNumber
                                            )
                                        )
                                    },
                                    { e -> Timber.e(e, "OrdersFragment.itemClickedObservable:") }
                                ).also {
                                    disposable.add(it)
                                }

                            paginationObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    {
                                        Timber.d("OrdersFragment.paginationObservable:")

                                        // Each event from the adapter asks the view model for the
                                        // next page. The new items arrive through the same list
                                        // observable.
                                        viewModel.fetchNextPage()
                                    },
                                    { e -> Timber.e(e, "OrdersFragment.paginationObservable:") }
                                ).also {
                                    disposable.add(it)
                                }
                        }

                        this.adapter = adapter
                    }
                }
            }
        }

        class ReturnsFragment : TabFragment(R.layout.fragment_returns_tab) {
            private val viewModel: ReturnHistoryViewModel by viewModels()

            override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                with(FragmentReturnsTabBinding.bind(view)) {
                    val itemsDisposable = viewModel.returnHistoryItemListObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            OrderHistoryFragmentTabFragmentReturnsFragmentOnViewCreatedClosure1x1(this),
                            OrderHistoryFragmentTabFragmentReturnsFragmentOnViewCreatedClosure1x2(this)
                        )

                    // This is disposed along with the other tab subscriptions in onDestroyView.
                    disposable.add(itemsDisposable)

                    with(recyclerView) {
                        // This mirrors the orders tab, but uses the returns stream and opens
                        // return detail by RMA number.
                        val adapter = HistoryAdapter(viewModel.returnHistoryItemListObservable).apply {
                            itemClickedObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    { rmaNumber ->
                                        Timber.d("ReturnsFragment.itemClickedObservable:$rmaNumber")
                                        findSafeNavController(R.id.order_history)?.navigate(
                                            OrderHistoryFragmentDirections.toReturnDetail(
                                                rmaNumber
                                            )
                                        )
                                    },
                                    OrderHistoryFragmentTabFragmentReturnsFragmentOnViewCreatedClosure1x4x2
                                ).also {
                                    disposable.add(it)
                                }

                            paginationObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    {
                                        Timber.d("ReturnsFragment.paginationObservable:")

                                        // Paging for returns is driven the same way as for orders,
                                        // one fetch per adapter event.
                                        viewModel.fetchNextPage()
                                    },
                                    OrderHistoryFragmentTabFragmentReturnsFragmentOnViewCreatedClosure1x4x5
                                ).also {
                                    disposable.add(it)
                                }
                        }

                        this.adapter = adapter
                    }
                }
            }
        }
    }
}
