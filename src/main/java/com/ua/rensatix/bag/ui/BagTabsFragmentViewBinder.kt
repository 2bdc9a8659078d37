package com.ua.rensatix.bag.ui

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import butterknife.ButterKnife

import com.google.android.material.tabs.TabLayout
import com.ua.zenvenix.ecomm.components.R

/**
 * Binds the three required views, so a layout missing any of these IDs fails at bind time, not on
 * first use.
 */
class `BagTabsFragment$$ViewBinder`<T : BagTabsFragment> : ButterKnife.ViewBinder<T> {
    override fun bind(finder: ButterKnife.Finder, fragment: T, source: Any) {
        fragment.rootContainer = finder.castView<ViewGroup>(
            finder.findRequiredView<View>(
                source,
                R.id.root_container, "field 'rootContainer'"
            ), R.id.root_container, "field 'rootContainer'"
        )
        fragment.tabLayout = finder.castView<TabLayout>(
            finder.findRequiredView<View>(
                source,
                R.id.tab_bag, "field 'tabLayout'"
            ), R.id.tab_bag, "field 'tabLayout'"
        )
        fragment.viewPager = finder.castView<ViewPager>(
            finder.findRequiredView<View>(
                source,
                R.id.fragment_bag_view_pager, "field 'viewPager'"
            ), R.id.fragment_bag_view_pager, "field 'viewPager'"
        )
    }

    /**
     * Nulls the fields so the fragment holds no views after its view hierarchy is destroyed.
     */
    override fun unbind(fragment: T) {
        fragment.rootContainer = null
        fragment.tabLayout = null
        fragment.viewPager = null
    }
}
