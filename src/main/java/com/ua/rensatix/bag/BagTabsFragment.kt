package com.ua.rensatix.bag

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.ua.zenvenix.ecomm.components.common.util.inflate
import com.ua.rensatix.R
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import com.ua.rensatix.databinding.FragmentBagTabsBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Two-tab pager for the current bag and saved items, with a count badge on each tab.
 */
class BagTabsFragment : Fragment(R.layout.fragment_bag_tabs) {

    private val viewModel by viewModels<BagTabsFragmentViewModel>()
    private var bagBadge: AppCompatTextView? = null
    private var savedBagBadge: AppCompatTextView? = null
    private val compositeDisposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The bag screen load trace starts at attach, before any view exists, so it also covers
        // view inflation.
        PerformanceMonitoringCustomTraces.bagScreenLoadTraceStart()
    }

    override fun onDestroy() {
        // Subscriptions live until onDestroy, not onDestroyView, so each view recreation adds
        // another subscription to the same disposable.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentBagTabsBinding.bind(view)

        binding.viewPager.adapter = ViewPagerAdapter()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Timber.d("BagTabsFragment.onPageSelected:$position")
            }
        })

        // The mediator calls this once per tab when it attaches, so the badge fields point at the
        // views of the latest attach.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabBadgeView = tab.view.inflate(R.layout.bag_tab_badge)
            tab.customView = tabBadgeView
            val badge = tabBadgeView?.findViewById<AppCompatTextView>(R.id.badge)

            // Positions must match the order of the fragments list in ViewPagerAdapter: 0 is the
            // bag, 1 is saved items.
            when (position) {
                0 -> {
                    bagBadge = badge
                    tab.setText(R.string.cart_tab_bag)
                }

                1 -> {
                    savedBagBadge = badge
                    tab.setText(R.string.cart_tab_saved_items)
                }
            }
        }.attach()

        // The view model's subject replays its latest pair at once, starting from (0, 0), so both
        // badges get a value on subscribe.
        val disposable = viewModel.badgeObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val bagCount = it.first
                    val savedItems = it.second
                    Timber.d("BagTabsFragment.onViewCreated.viewModel.badgeObservable: bag:$bagCount, savedItems:$savedItems")
                    // A count of zero or less hides the badge instead of showing "0".
                    bagBadge?.visibility = if (bagCount > 0) View.VISIBLE else View.GONE
                    bagBadge?.text = bagCount.toString()
                    savedBagBadge?.visibility = if (savedItems > 0) View.VISIBLE else View.GONE
                    savedBagBadge?.text = savedItems.toString()
                },
                {
                    Timber.e(it, "BagTabsFragment.onViewCreated.viewModel.badgeObservable:")
                }
            )
        compositeDisposable.add(disposable)
    }

    private inner class ViewPagerAdapter :
        FragmentStateAdapter(this@BagTabsFragment) {

        /**
         * Factories rather than instances, so FragmentStateAdapter gets a new fragment every time
         * it calls createFragment.
         */
        private val fragments: List<() -> Fragment> = listOf(
            { CurrentBagFragment() },
            { SavedBagFragment() }
        )

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            val fragment = fragments[position].invoke()
            Timber.d("ViewPagerAdapter.createFragment: position:$position, $fragment")
            return fragment
        }
    }
}
