package com.ua.rensatix.misc.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.paypal.pyplcheckout.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;

/**
 * Binds the activity's annotated fields and click methods to views in the layout.
 */
public class InboxMessagesActivity$$ViewBinder<T extends InboxMessagesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder binder, final T target, Object source) {
        // findRequiredView reports the field named in the message when a view id is missing from
        // the layout.
        target.emptyMessagesContentView = (View) binder.findRequiredView(source, R.id.empty_view, "field 'emptyMessagesContentView'");
        target.messageListRecyclerView = (RecyclerView) binder.castView((View) binder.findRequiredView(source, R.id.message_list_recyclerview, "field 'messageListRecyclerView'"), R.id.message_list_recyclerview, "field 'messageListRecyclerView'");
        target.loadingIndicatorView = (LoadingIndicatorView) binder.castView((View) binder.findRequiredView(source, R.id.loadingIndicatorView, "field 'loadingIndicatorView'"), R.id.loadingIndicatorView, "field 'loadingIndicatorView'");
        target.toolbar = (Toolbar) binder.castView((View) binder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.toolbarTitle = (TextView) binder.castView((View) binder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'"), R.id.toolbarTitle, "field 'toolbarTitle'");
        // One lookup serves both the deleteButton field and the deleteMessages click handler.
        View view = (View) binder.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'deleteMessages'");
        target.deleteButton = (ImageButton) binder.castView(view, R.id.deleteButton, "field 'deleteButton'");
        // A DebouncingOnClickListener drops fast repeat taps, so a double tap does not start two
        // deletes or two delayed refreshes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.deleteMessages();
            }
        });
        ((View) binder.findRequiredView(source, R.id.goToExplore, "method 'goToExplore'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goToExplore();
            }
        });
    }

    /**
     * Clears view references only; click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.emptyMessagesContentView = null;
        target.messageListRecyclerView = null;
        target.loadingIndicatorView = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.deleteButton = null;
    }
}
