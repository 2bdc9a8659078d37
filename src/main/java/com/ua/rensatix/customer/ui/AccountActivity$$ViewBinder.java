package com.ua.rensatix.customer.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ua.rensatix.R;

public class AccountActivity$$ViewBinder<T extends AccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each view is required, so binding fails at once if the layout lacks any of these ids.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source,
                com.paypal.pyplcheckout.R.id.toolbar, "field 'toolbar'"), com.paypal.pyplcheckout.R.id.toolbar,
                "field 'toolbar'");
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout,
                "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.account_view_pager,
                "field 'viewPager'"), R.id.account_view_pager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references on unbind stops the binder from keeping the views of a destroyed
        // activity reachable.
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
