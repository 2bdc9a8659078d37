package com.ua.rensatix.customer.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.paypal.pyplcheckout.R;

/**
 * Binds the activity's toolbar, view pager and tab layout from the content view.
 */
public class OrdersActivity$$ViewBinder<T extends OrdersActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T activity, Object source) {
        // findRequiredView throws if the view is absent, naming the field, so a layout without it
        // fails at bind time rather than later.
        activity.toolbar = (Toolbar) finder.castView(
                (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
                R.id.toolbar, "field 'toolbar'");
        activity.viewPager = (ViewPager) finder.castView(
                (View) finder.findRequiredView(source, com.ua.rensatix.R.id.viewPager, "field 'viewPager'"),
                com.ua.rensatix.R.id.viewPager, "field 'viewPager'");
        activity.tabLayout = (TabLayout) finder.castView(
                (View) finder.findRequiredView(source, com.ua.rensatix.R.id.tabLayout, "field 'tabLayout'"),
                com.ua.rensatix.R.id.tabLayout, "field 'tabLayout'");
    }

    @Override
    public void unbind(T activity) {
        // Clearing the fields on unbind drops references to the views so they are not held after
        // the views are gone.
        activity.toolbar = null;
        activity.viewPager = null;
        activity.tabLayout = null;
    }
}
