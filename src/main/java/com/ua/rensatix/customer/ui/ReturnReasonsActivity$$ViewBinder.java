package com.ua.rensatix.customer.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.paypal.pyplcheckout.R;

public class ReturnReasonsActivity$$ViewBinder<T extends ReturnReasonsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
                R.id.toolbar, "field 'toolbar'");
        target.selectedReturnItemsRecyclerView = finder.castView(finder.findRequiredView(source,
                com.ua.rensatix.R.id.selected_return_items_recyclerview, "field 'selectedReturnItemsRecyclerView'"),
                com.ua.rensatix.R.id.selected_return_items_recyclerview, "field 'selectedReturnItemsRecyclerView'");
        // A single lookup serves both the continueButton field and the click handler.
        // findRequiredView fails if the view is missing.
        View view = finder.findRequiredView(source, com.ua.rensatix.R.id.continue_return_button,
                "field 'continueButton' and method 'call'");
        target.continueButton = finder.castView(view, com.ua.rensatix.R.id.continue_return_button,
                "field 'continueButton'");
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps calls call()
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.call();
            }
        });
    }

    /**
     * Unbinding clears the view fields so the activity stops holding those views.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.selectedReturnItemsRecyclerView = null;
        target.continueButton = null;
    }
}
