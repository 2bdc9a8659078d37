package com.ua.rensatix.customer.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;
import com.ua.rensatix.common.ui.view.PullZoomRecyclerView;

/**
 * Binds every view of the orders fragment layout, for both the orders and returns lists, plus the
 * start shopping button.
 */
public class OrdersFragment$$ViewBinder<T extends OrdersFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every lookup is required, so the layout inflated by any subclass must contain all of
        // these IDs, including the returns views.
        target.loadingIndicatorView = (LoadingIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.ordersLoadingIndicatorView, "field 'loadingIndicatorView'"), R.id.ordersLoadingIndicatorView, "field 'loadingIndicatorView'");
        target.content = (View) finder.findRequiredView(source, R.id.orders_list_container_layout, "field 'content'");
        target.ordersListRecyclerview = (PullZoomRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.ordersListRecyclerView, "field 'ordersListRecyclerview'"), R.id.ordersListRecyclerView, "field 'ordersListRecyclerview'");
        target.returnsListRecyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.returnListRecyclerView, "field 'returnsListRecyclerview'"), R.id.returnListRecyclerView, "field 'returnsListRecyclerview'");
        target.ordersHolder = (View) finder.findRequiredView(source, R.id.orders_list_holder, "field 'ordersHolder'");
        target.returnsHolder = (View) finder.findRequiredView(source, R.id.returns_list_holder, "field 'returnsHolder'");
        target.ordersEmptyView = (View) finder.findRequiredView(source, R.id.orders_list_empty_view, "field 'ordersEmptyView'");
        target.returnsEmptyView = (View) finder.findRequiredView(source, R.id.returns_list_empty_view, "field 'returnsEmptyView'");
        target.contentErrorView = (View) finder.findRequiredView(source, R.id.ordersContentErrorView, "field 'contentErrorView'");
        // This view is not kept in a field; it is only needed to attach the click listener.
        View startShoppingButton = (View) finder.findRequiredView(source, R.id.emptyViewButton, "method 'onStartShopping'");
        // The debouncing listener drops rapid repeat taps, so onStartShopping runs once per tap
        // burst instead of once per touch.
        startShoppingButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onStartShopping();
            }
        });
    }

    @Override
    public void unbind(T fragment) {
        // The click listener is not removed here; clearing the fields only releases the fragment's
        // references to its views.
        fragment.loadingIndicatorView = null;
        fragment.content = null;
        fragment.ordersListRecyclerview = null;
        fragment.returnsListRecyclerview = null;
        fragment.ordersHolder = null;
        fragment.returnsHolder = null;
        fragment.ordersEmptyView = null;
        fragment.returnsEmptyView = null;
        fragment.contentErrorView = null;
    }
}
